package com.fq.android.fangtai.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.fq.android.fangtai.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * One named SharedPreferences file of the app, for the int settings the device screens keep
 * between runs (last target temperature, mode, steam state).
 */
public class SPUtils {

    private static final Map<String, SPUtils> INSTANCES = new HashMap<>();

    private final SharedPreferences sp;

    private SPUtils(String name) {
        sp = MyApplication.getApp().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static synchronized SPUtils getInstance(String name) {
        SPUtils utils = INSTANCES.get(name);
        if (utils == null) {
            utils = new SPUtils(name);
            INSTANCES.put(name, utils);
        }
        return utils;
    }

    /** The app's default settings file. */
    public static SPUtils getInstance() {
        return getInstance("spUtils");
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public int getInt(String key) {
        return getInt(key, -1);
    }

    public int getInt(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }
}
