/*
 * Holds the log tag NetOkHttp uses when it reports errors.
 */
package com.fq.android.fangtai.http.okhttp;

public class NetOkHttpConstance {
    public static final String TAG = "ft_ok_http";
    public static final boolean DE_BUG = false;
}
