package com.fq.fangtai.util;

import android.util.Log;

import com.fq.fangtai.logic.FangTaiLogicBaseInterface;
import com.fq.lib.json.JSONArray;
import com.fq.lib.json.JSONException;
import com.fq.lib.json.JSONObject;

import java.util.Map;

/**
 * Request bodies and answers of the older server: a body is a JSON object of the request's
 * parameters; an answer is {"response_code":0,"msg":..,"results":..} where 0 means success.
 */
public class JsonHelper {

    private JsonHelper() {
    }

    /**
     * The parameters as a JSON object; null gives an empty one.
     */
    public static JSONObject createJson(Map<String, Object> params) {
        JSONObject json = new JSONObject();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                try {
                    json.put(entry.getKey(), entry.getValue());
                } catch (JSONException e) {
                    Log.e("JsonHelper", "createJson " + entry.getKey(), e);
                }
            }
        }
        return json;
    }

    /**
     * The "results" array of a successful answer. A failed answer is reported to inf as
     * (response_code, msg) and gives null, as does an answer without the array.
     */
    public static JSONArray parseJsonArray(JSONObject json, FangTaiLogicBaseInterface inf) {
        if (!isSuccess(json, inf)) {
            return null;
        }
        return json.optJSONArray("results");
    }

    /**
     * The "results" object of a successful answer; otherwise as parseJsonArray.
     */
    public static JSONObject parseJsonObject(JSONObject json, FangTaiLogicBaseInterface inf) {
        if (!isSuccess(json, inf)) {
            return null;
        }
        return json.optJSONObject("results");
    }

    /**
     * The "results" array of an answer given as text; null when the text is not such an answer.
     */
    public static JSONArray parseJsonArray(String json) {
        try {
            return new JSONObject(json).optJSONArray("results");
        } catch (JSONException e) {
            return null;
        }
    }

    private static boolean isSuccess(JSONObject json, FangTaiLogicBaseInterface inf) {
        if (json == null) {
            return false;
        }
        int code = json.optInt("response_code", -1);
        if (code != 0) {
            if (inf != null) {
                inf.onError(code, json.optString("msg"));
            }
            return false;
        }
        return true;
    }
}
