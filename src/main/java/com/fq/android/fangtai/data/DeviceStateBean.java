package com.fq.android.fangtai.data;

/**
 * Push of a device's state (Xlink notify type 7): state "1" is online.
 */
public class DeviceStateBean {
    private String device_id;
    private String state;

    public String getDevice_id() {
        return device_id;
    }

    public String getState() {
        return state;
    }
}
