package com.fq.android.fangtai.data.msginfo;

/**
 * Push of a changed device authority in a home (notify type 11): authority "RW", "R" or empty for none.
 */
public class HomeAuthorizationChangedBean {
    private String home_id;
    private int device_id;
    private String authority;

    public String getHome_id() {
        return home_id;
    }

    public int getDevice_id() {
        return device_id;
    }

    public String getAuthority() {
        return authority;
    }
}
