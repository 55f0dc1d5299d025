package com.fq.android.fangtai.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The preferences of the older screens (saved phone and password, "islogin", "isFirstLogin",
 * guide flags), in their own file. A missing text reads as "" unless a default is given.
 */
public class PrefsUtil {
    private static final String NAME = "fangtai_prefs";

    private PrefsUtil() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void savePreference(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void savePreference(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static String getPreference(Context context, String key) {
        return getPreference(context, key, "");
    }

    public static String getPreference(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static boolean getBooleanPreference(Context context, String key) {
        return getBooleanPreference(context, key, false);
    }

    public static boolean getBooleanPreference(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }
}
