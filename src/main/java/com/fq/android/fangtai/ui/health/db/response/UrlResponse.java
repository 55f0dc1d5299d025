/*
 * Read-only holder of one file address; toString prints it as UrlResponse{url='...'}.
 */
package com.fq.android.fangtai.ui.health.db.response;

/**
 * 上传图片、语音的回答：文件的地址。
 */
public class UrlResponse {
    private String url;

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "UrlResponse{url='" + url + "'}";
    }
}
