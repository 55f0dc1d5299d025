/*
 * Holds one notice, with its id, text and time, copied from JSON by setAttributeWithJson and read
 * back by the getters.
 */
package com.fq.fangtai.entity;

import com.fq.lib.json.JSONObject;

import java.io.Serializable;

/**
 * A notice to the user.
 */
public class MyNotify extends FangTaiEntity implements Serializable {
    private int id;
    private String message;
    private String time;

    @Override
    public void setAttributeWithJson(JSONObject obj) {
        if (obj == null) {
            return;
        }
        id = obj.optInt("id");
        message = obj.optString("message");
        // time is kept as the string sent.
        time = obj.optString("time");
    }

    public int getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public String getTime() {
        return time;
    }
}
