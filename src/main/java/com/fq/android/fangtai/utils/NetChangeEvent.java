package com.fq.android.fangtai.utils;

/**
 * EventBus event of a change of the network: the text shown and the kind, 1 = no network,
 * 2 = Wi-Fi, 3 = mobile, 4 = both.
 */
public class NetChangeEvent {
    private String msg;
    private int type;

    public NetChangeEvent(String msg, int type) {
        this.msg = msg;
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public int getType() {
        return type;
    }
}
