/*
 * Every method delegates to the held org.json object. put unwraps this package's wrappers before
 * storing, while opt, getJSONObject, getJSONArray and the optJSON methods wrap what comes out, so
 * callers only ever see com.fq.lib.json types. Checked org.json failures become this package's
 * JSONException, and the opt methods fall back to defaults instead of throwing.
 */
package com.fq.lib.json;

import java.util.Iterator;

/**
 * The JSON object of the older server code (com.fq.fangtai.logic, com.fq.http.async): the
 * org.json API, held by an android org.json.JSONObject, with org.json's failures thrown as this
 * package's checked JSONException. Nested objects and arrays come back as this package's types.
 */
public class JSONObject {
    final org.json.JSONObject inner;

    public JSONObject() {
        inner = new org.json.JSONObject();
    }

    /**
     * A NullPointerException raised inside org.json, as null text can cause, is caught with the
     * parse error, so callers deal with JSONException alone.
     */
    public JSONObject(String json) throws JSONException {
        try {
            inner = new org.json.JSONObject(json);
        } catch (org.json.JSONException | NullPointerException e) {
            throw new JSONException(e.getMessage());
        }
    }

    /**
     * Wraps the given org.json object itself, so changing a nested object taken with getJSONObject
     * or optJSONObject changes the parent too.
     */
    JSONObject(org.json.JSONObject inner) {
        this.inner = inner;
    }

    /**
     * Turns this package's wrappers back into their org.json objects before they are stored. Other
     * values pass through, so put("a", new JSONObject()) stores a real nested JSON object.
     */
    static Object unwrap(Object value) {
        if (value instanceof JSONObject) {
            return ((JSONObject) value).inner;
        }
        if (value instanceof JSONArray) {
            return ((JSONArray) value).inner;
        }
        return value;
    }

    static Object wrap(Object value) {
        if (value instanceof org.json.JSONObject) {
            return new JSONObject((org.json.JSONObject) value);
        }
        if (value instanceof org.json.JSONArray) {
            return new JSONArray((org.json.JSONArray) value);
        }
        return value;
    }

    public JSONObject put(String name, Object value) throws JSONException {
        try {
            inner.put(name, unwrap(value));
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
        return this;
    }

    public boolean has(String name) {
        return inner.has(name);
    }

    public Iterator<String> keys() {
        return inner.keys();
    }

    /**
     * Unlike optString and optInt, this returns the raw value, wrapped, or null for a missing key.
     * FQHttpParams turns each such value into a form field with String.valueOf, so a nested object
     * becomes its JSON text.
     */
    public Object opt(String name) {
        return wrap(inner.opt(name));
    }

    public String getString(String name) throws JSONException {
        try {
            return inner.getString(name);
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
    }

    /**
     * getInt also accepts a numeric string such as "12", because org.json coerces it; a missing
     * key, or text like "abc", throws.
     */
    public int getInt(String name) throws JSONException {
        try {
            return inner.getInt(name);
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
    }

    public boolean getBoolean(String name) throws JSONException {
        try {
            return inner.getBoolean(name);
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
    }

    public JSONObject getJSONObject(String name) throws JSONException {
        try {
            return new JSONObject(inner.getJSONObject(name));
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
    }

    public JSONArray getJSONArray(String name) throws JSONException {
        try {
            return new JSONArray(inner.getJSONArray(name));
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
    }

    /**
     * A missing key gives an empty string, and a JSON null gives the text "null".
     */
    public String optString(String name) {
        return inner.optString(name);
    }

    public String optString(String name, String fallback) {
        return inner.optString(name, fallback);
    }

    /**
     * A missing or non-numeric value gives 0, and a double is cut toward zero, so 3.9 reads as 3.
     */
    public int optInt(String name) {
        return inner.optInt(name);
    }

    public int optInt(String name, int fallback) {
        return inner.optInt(name, fallback);
    }

    public double optDouble(String name, double fallback) {
        return inner.optDouble(name, fallback);
    }

    public boolean optBoolean(String name) {
        return inner.optBoolean(name);
    }

    /**
     * Returns null unless the value is an object, so a string or an array under the key also gives
     * null.
     */
    public JSONObject optJSONObject(String name) {
        org.json.JSONObject value = inner.optJSONObject(name);
        return value == null ? null : new JSONObject(value);
    }

    /**
     * The same null rule applies to arrays; ThemeDetail relies on it by treating a null "items" as
     * no items.
     */
    public JSONArray optJSONArray(String name) {
        org.json.JSONArray value = inner.optJSONArray(name);
        return value == null ? null : new JSONArray(value);
    }

    @Override
    public String toString() {
        return inner.toString();
    }
}
