package com.fq.android.fangtai.model;

/**
 * Push of a device going on- or offline (Xlink notify type 5): type "online" or another word for offline.
 */
public class DeviceStateNotify {
    private String device_id;
    private String type;

    public String getDevice_id() {
        return device_id;
    }

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        return "DeviceStateNotify{device_id='" + device_id + "', type='" + type + "'}";
    }
}
