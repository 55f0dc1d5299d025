/*
 * Supplies the login URL and a download URL chosen by type.
 */
package com.fq.android.fangtai.http.impt;

public interface ICoreUrls {

    //登录获取token
    String login();

    //下载文件
    String getDownloadUrl(String type);
}
