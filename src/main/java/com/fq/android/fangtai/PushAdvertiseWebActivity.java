package com.fq.android.fangtai;

/**
 * The page of the start-up ad of the course tab (its address in "URL_WEB_ADVERTISE").
 */
public class PushAdvertiseWebActivity extends CommonWebActivity {

    @Override
    protected String getUrlExtra() {
        return "URL_WEB_ADVERTISE";
    }
}
