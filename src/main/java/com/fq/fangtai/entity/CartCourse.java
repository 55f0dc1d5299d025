/*
 * Reads a cart course's id, name, date, time and fee from a JSON object and adds a selection flag
 * that the cart screen sets. A null object leaves the fields unchanged.
 */
package com.fq.fangtai.entity;

import com.fq.lib.json.JSONObject;

import java.io.Serializable;

/**
 * A course in the shopping cart; isSelect is the check box of the cart screen.
 */
public class CartCourse extends FangTaiEntity implements Serializable {
    private int id;
    private String name;
    private String date;
    private String time;
    private String fee;
    /**
     * Not read from JSON: a new object starts unselected, and reloading its JSON keeps the flag as
     * it was.
     */
    private boolean isSelect;

    @Override
    public void setAttributeWithJson(JSONObject obj) {
        if (obj == null) {
            return;
        }
        id = obj.optInt("id");
        name = obj.optString("name");
        date = obj.optString("date");
        time = obj.optString("time");
        // The fee is read as a string, not a number.
        fee = obj.optString("fee");
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getFee() {
        return fee;
    }

    public boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
