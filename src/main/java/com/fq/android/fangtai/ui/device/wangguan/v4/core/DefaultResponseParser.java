/*
 * Identity parser that hands back the received Cmd unchanged as the result.
 */
package com.fq.android.fangtai.ui.device.wangguan.v4.core;

public class DefaultResponseParser implements ResponseParser<Cmd> {

    @Override
    public Cmd parse(Cmd cmd) {
        return cmd;
    }
}
