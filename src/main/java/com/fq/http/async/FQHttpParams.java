package com.fq.http.async;

import com.fq.lib.json.JSONObject;

import java.util.Iterator;

/**
 * The parameters of a request to the older server, built from its JSON body: each top-level key
 * becomes one form field, with a nested object or array sent as its JSON text. Files and more
 * fields can be added with put as for any RequestParams; timeout and upload progress come from
 * ParamsWrapper.
 */
public class FQHttpParams extends ParamsWrapper {

    public FQHttpParams(JSONObject json) {
        if (json == null) {
            return;
        }
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = json.opt(key);
            if (value != null) {
                put(key, String.valueOf(value));
            }
        }
    }
}
