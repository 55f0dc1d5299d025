package com.fq.android.fangtai.utils.jpush;

/**
 * Helpers of the JPush receivers.
 */
public class ExampleUtil {

    /** True for null, "" and blank text. */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
