/*
 * Wraps Android Log at the error, debug and info levels under one tag, writing only when IS_DEBUG
 * is set and the message is non-empty.
 */
package com.fq.android.fangtai.utils;

import android.text.TextUtils;
import android.util.Log;

/**
 * Debug Log 辅助类
 */

public class FTDebugLogUtil {


    /**
     * 是否debug模式
     */
    private static final boolean IS_DEBUG = true;

    private static final String TAG = "App_tag";

    /**
     * log error
     *
     * @param msg
     */
    public static void E(String msg) {
        // Null or empty messages are dropped silently; because IS_DEBUG is the constant true,
        // whether anything is logged depends only on the message.
        if (IS_DEBUG) {
            if (!TextUtils.isEmpty(msg)) {
                Log.e(TAG, msg);
            }
        }
    }

    /**
     * log DEBUG
     *
     * @param msg
     */
    public static void D(String msg) {
        if (IS_DEBUG) {
            if (!TextUtils.isEmpty(msg)) {
                Log.d(TAG, msg);
            }
        }
    }

    /**
     * log info
     *
     * @param msg
     */
    public static void I(String msg) {
        if (IS_DEBUG) {
            if (!TextUtils.isEmpty(msg)) {
                Log.i(TAG, msg);
            }
        }
    }
}
