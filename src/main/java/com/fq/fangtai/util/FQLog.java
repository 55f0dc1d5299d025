package com.fq.fangtai.util;

import android.util.Log;

/**
 * The log of the old server layer, written to the Android log.
 */
public class FQLog {

    private FQLog() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
