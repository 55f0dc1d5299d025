/*
 * Turns a response command into its raw bytes through cmd.toBytes(), leaving decoding to callers
 * such as the key validators.
 */
package com.fq.android.fangtai.ui.device.wangguan.v4.impl;

import com.fq.android.fangtai.ui.device.wangguan.v4.core.Cmd;
import com.fq.android.fangtai.ui.device.wangguan.v4.core.ResponseParser;

public class GatewayPayloadResponseParser implements ResponseParser<byte[]> {

    @Override
    public byte[] parse(Cmd cmd) {
        return cmd.toBytes();
    }

}
