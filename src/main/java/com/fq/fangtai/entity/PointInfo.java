/*
 * Holds one entry of the points history parsed from JSON. Every field also has a plain setter, so
 * callers can build or change an entry without JSON.
 */
package com.fq.fangtai.entity;

import com.fq.lib.json.JSONObject;

import java.io.Serializable;

/**
 * A change of the user's points (type 0 gained, 1 spent).
 */
public class PointInfo extends FangTaiEntity implements Serializable {
    private int id;
    private int type;
    private String content;
    private String date;
    private int number;

    @Override
    public void setAttributeWithJson(JSONObject obj) {
        if (obj == null) {
            return;
        }
        id = obj.optInt("id");
        // type is stored as given; nothing here checks that it is 0 or 1.
        type = obj.optInt("type");
        content = obj.optString("content");
        date = obj.optString("date");
        // number is an int stored as sent. Its sign is not tied to type here, so a spent entry may
        // still carry a positive number.
        number = obj.optInt("number");
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
