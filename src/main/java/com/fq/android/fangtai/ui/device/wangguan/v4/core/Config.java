/*
 * Shared constants; TASK_TIMEOUT is in milliseconds, 10000 being 10 s.
 */
package com.fq.android.fangtai.ui.device.wangguan.v4.core;

public class Config {

    // 10s
    public static final int TASK_TIMEOUT = 10000;
}
