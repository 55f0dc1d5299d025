/*
 * Each method delegates to the held org.json array. JSONObject.unwrap and the package-private
 * constructor let the two wrapper classes pass their inner objects between them.
 */
package com.fq.lib.json;

/**
 * The JSON array beside this package's JSONObject: the org.json API over an android
 * org.json.JSONArray, failures thrown as this package's checked JSONException.
 */
public class JSONArray {
    final org.json.JSONArray inner;

    public JSONArray() {
        inner = new org.json.JSONArray();
    }

    /**
     * A NullPointerException from org.json, as null text can raise, is caught along with the parse
     * error, so callers handle JSONException alone.
     */
    public JSONArray(String json) throws JSONException {
        try {
            inner = new org.json.JSONArray(json);
        } catch (org.json.JSONException | NullPointerException e) {
            throw new JSONException(e.getMessage());
        }
    }

    JSONArray(org.json.JSONArray inner) {
        this.inner = inner;
    }

    public int length() {
        return inner.length();
    }

    public JSONArray put(Object value) {
        inner.put(JSONObject.unwrap(value));
        return this;
    }

    public JSONObject getJSONObject(int index) throws JSONException {
        try {
            return new JSONObject(inner.getJSONObject(index));
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
    }

    /**
     * An index out of range, or an element that is not an object, gives null instead of an
     * exception.
     */
    public JSONObject optJSONObject(int index) {
        org.json.JSONObject value = inner.optJSONObject(index);
        return value == null ? null : new JSONObject(value);
    }

    @Override
    public String toString() {
        return inner.toString();
    }
}
