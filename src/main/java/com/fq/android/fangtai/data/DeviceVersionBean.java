package com.fq.android.fangtai.data;

/**
 * A device's firmware versions: the one it runs and the newest one published.
 */
public class DeviceVersionBean {
    private String current;
    private String newest;

    public String getCurrent() {
        return current;
    }

    public String getNewest() {
        return newest;
    }
}
