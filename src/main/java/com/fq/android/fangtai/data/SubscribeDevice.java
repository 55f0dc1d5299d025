package com.fq.android.fangtai.data;

/**
 * A device of a home as the device cloud lists it (GET /v2/home/{home_id}/devices); HomeDeviceManage.toXdevice builds the XDevice from it.
 */
public class SubscribeDevice {
    private int id;
    private String mac;
    private String name;
    private String product_id;
    private int access_key;
    private int mcu_version;
    private String authority;

    public int getId() {
        return id;
    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }

    public String getProduct_id() {
        return product_id;
    }

    public int getAccess_key() {
        return access_key;
    }

    public int getMcu_version() {
        return mcu_version;
    }

    public String getAuthority() {
        return authority;
    }
}
