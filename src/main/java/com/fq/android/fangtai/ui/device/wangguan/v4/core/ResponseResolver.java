/*
 * Handles responses that match no tracked task, as ResponseDispatcher calls it.
 */
package com.fq.android.fangtai.ui.device.wangguan.v4.core;

import io.xlink.wifi.sdk.XDevice;

public interface ResponseResolver {
    void resolve(XDevice device, Cmd cmd);
}
