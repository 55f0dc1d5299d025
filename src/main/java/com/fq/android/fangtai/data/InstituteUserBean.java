package com.fq.android.fangtai.data;

/**
 * The answer of the device cloud's login (user_auth2): tokens, the authorize key and the numeric user id.
 */
public class InstituteUserBean {
    private String access_token;
    private String refresh_token;
    private String authorize;
    private int user_id;

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getAuthorize() {
        return authorize;
    }

    public int getUser_id() {
        return user_id;
    }
}
