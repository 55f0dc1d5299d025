package com.fq.android.fangtai.utils;

import android.content.Context;

/**
 * Screen sizes for layouts that are sized in code; the same measures as DisplayUtil.
 */
public class ScreenUtils {

    private ScreenUtils() {
    }

    public static int dip2px(Context context, float dpValue) {
        return DisplayUtil.dip2px(context, dpValue);
    }

    /**
     * Width of the screen in pixels; 0 without a context.
     */
    public static int getScreenWidth(Context context) {
        return DisplayUtil.getScreenWidth(context);
    }
}
