/*
 * Plain data holder for the version check's JSON, filled by Gson through JsonUtil.jsonToBean. Gson
 * matches keys to these field names, so renaming a field leaves that value unset; keys missing
 * from the JSON leave the text fields null.
 */
package com.fq.android.fangtai.utils;

/**
 * A published app version (parsed from the version check's JSON): its code, name, size, description and download address.
 */
public class VersionInfo {
    private String id;
    private String versionName;
    /**
     * Size is kept as the text received; nothing here turns it into a number.
     */
    private String versionSize;
    private String versionDesc;
    private String downloadUrl;
    /**
     * An int, so a missing key leaves 0, and Gson fails on a value that is not a number.
     */
    private int versionCode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getVersionSize() {
        return versionSize;
    }

    public void setVersionSize(String versionSize) {
        this.versionSize = versionSize;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    public void setVersionDesc(String versionDesc) {
        this.versionDesc = versionDesc;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
