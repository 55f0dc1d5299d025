package com.fq.android.fangtai.helper;

import android.util.Log;

/**
 * The app's log: every line goes to android.util.Log under one tag. c() is the line kept for the
 * HTTP trail (request urls and raw answers), logged under its own tag so it can be filtered.
 */
public class LogHelper {
    public static final String TAG = "FT";
    private static final String HTTP_TAG = "FT-HTTP";

    private LogHelper() {
    }

    public static void v(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String msg, Throwable tr) {
        Log.d(TAG, String.valueOf(msg), tr);
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void w(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String msg, Throwable tr) {
        Log.e(TAG, String.valueOf(msg), tr);
    }

    public static void c(String msg) {
        Log.i(HTTP_TAG, String.valueOf(msg));
    }
}
