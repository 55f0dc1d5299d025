package com.fq.android.fangtai.helper;

import org.json.JSONObject;

/**
 * Null-safe reads of the server's JSON answers: a missing key or a JSON null gives null, not an
 * exception.
 */
public class JsonHelper {

    private JsonHelper() {
    }

    public static String getString(JSONObject json, String key) {
        if (json == null || !json.has(key) || json.isNull(key)) {
            return null;
        }
        return json.optString(key);
    }

    /**
     * Null also when the value is not a number.
     */
    public static Integer getInt(JSONObject json, String key) {
        if (json == null || !json.has(key) || json.isNull(key)) {
            return null;
        }
        Object value = json.opt(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return Integer.valueOf(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
