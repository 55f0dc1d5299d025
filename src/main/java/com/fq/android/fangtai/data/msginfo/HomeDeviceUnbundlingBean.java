package com.fq.android.fangtai.data.msginfo;

/**
 * Push of an unbound device (notify type 6): sub is non-zero for a sub-device; with admin_id 0 the removal is announced.
 */
public class HomeDeviceUnbundlingBean {
    private long device_id;
    private int sub;
    private int admin_id;

    public long getDevice_id() {
        return device_id;
    }

    public int getSub() {
        return sub;
    }

    public int getAdmin_id() {
        return admin_id;
    }
}
