package com.fq.android.fangtai.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.fq.android.fangtai.MyApplication;

/**
 * The app's own preferences file: small values kept across restarts (last home, Wi-Fi passwords
 * by SSID, message watermarks, the recipe and feedback tokens). Texts and numbers are kept as
 * text; a missing text reads as "".
 */
public class SharedPreferencesUtil {
    private static final String NAME = "fotile_shared";
    private static final String RECIPES_TOKEN = "RECIPES_TOKEN";
    private static final String FEEKBACK_ACCESSTOKEN = "FEEKBACK_ACCESSTOKEN";

    private SharedPreferencesUtil() {
    }

    private static SharedPreferences prefs() {
        return MyApplication.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void keepShared(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void keepShared(String key, long value) {
        keepShared(key, String.valueOf(value));
    }

    public static void keepShared(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static String queryValue(String key) {
        return prefs().getString(key, "");
    }

    public static boolean queryBooleanValue(String key) {
        return prefs().getBoolean(key, false);
    }

    public static String getRecipesToken() {
        return queryValue(RECIPES_TOKEN);
    }

    public static void setRecipesToken(String token) {
        keepShared(RECIPES_TOKEN, token);
    }

    public static String getFeekbackAccesstoken() {
        return queryValue(FEEKBACK_ACCESSTOKEN);
    }

    public static void setFeekbackAccesstoken(String token) {
        keepShared(FEEKBACK_ACCESSTOKEN, token);
    }
}
