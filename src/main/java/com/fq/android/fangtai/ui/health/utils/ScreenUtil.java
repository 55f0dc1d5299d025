package com.fq.android.fangtai.ui.health.utils;

import android.content.Context;

import com.fq.android.fangtai.utils.ScreenUtils;

/**
 * Screen sizes for the chat's dialogs (the app's ScreenUtils).
 */
public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return ScreenUtils.getScreenWidth(context);
    }
}
