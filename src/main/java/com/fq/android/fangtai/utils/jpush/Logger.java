package com.fq.android.fangtai.utils.jpush;

import android.util.Log;

/**
 * Log lines of the JPush receivers.
 */
public class Logger {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
