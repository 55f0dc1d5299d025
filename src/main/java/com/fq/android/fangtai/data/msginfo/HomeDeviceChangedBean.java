package com.fq.android.fangtai.data.msginfo;

/**
 * Push of a device added to or removed from a home (notify type 13): type "add" or "remove".
 */
public class HomeDeviceChangedBean {
    private String home_id;
    private int device_id;
    private String type;

    public String getHome_id() {
        return home_id;
    }

    public int getDevice_id() {
        return device_id;
    }

    public String getType() {
        return type;
    }
}
