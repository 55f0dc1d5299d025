package com.fq.android.fangtai.utils;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON helpers of the update check: a text as a JSONObject, and a JSON text as a bean (Gson).
 */
public class JsonUtil {

    public static JSONObject stringToJson(String text) throws JSONException {
        return new JSONObject(text);
    }

    public static <T> T jsonToBean(String json, Class<T> clazz) {
        return new Gson().fromJson(json, clazz);
    }
}
