package com.fq.android.fangtai.utils;

import android.content.Context;

/**
 * dp to pixels for margins set in code; the same conversion as DisplayUtil.
 */
public class UIUtils {

    private UIUtils() {
    }

    public static int dip2px(Context context, float dpValue) {
        return DisplayUtil.dip2px(context, dpValue);
    }
}
