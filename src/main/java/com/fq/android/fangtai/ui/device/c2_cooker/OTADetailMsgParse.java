package com.fq.android.fangtai.ui.device.c2_cooker;

/**
 * The decrypted upgrade detail: the newest firmware version of the device's package and where the
 * device downloads it.
 */
public class OTADetailMsgParse {
    private String version;
    private String url;
    private String md5;

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    public String getMd5() {
        return md5;
    }
}
