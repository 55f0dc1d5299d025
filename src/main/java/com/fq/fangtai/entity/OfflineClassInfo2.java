/*
 * Holds one offline course of a paged city list, with day and month as separate strings.
 * setAttributeWithJson copies every value from JSON, and the getters return them unchanged.
 */
package com.fq.fangtai.entity;

import com.fq.lib.json.JSONObject;

import java.io.Serializable;

/**
 * An offline course of the paged city list (day and month shown apart).
 */
public class OfflineClassInfo2 extends FangTaiEntity implements Serializable {
    private int id;
    private String name;
    private String tittle;
    private String photo;
    private String tag;
    private String day;
    private String month;
    private String time;
    private double fee;
    private String totalnum;
    private int enrollNum;
    private String isBuy;

    @Override
    public void setAttributeWithJson(JSONObject obj) {
        if (obj == null) {
            return;
        }
        id = obj.optInt("id");
        name = obj.optString("name");
        // The field is named tittle but reads the "title" key.
        tittle = obj.optString("title");
        photo = obj.optString("photo");
        tag = obj.optString("tag");
        day = obj.optString("day");
        month = obj.optString("month");
        time = obj.optString("time");
        // fee is a double with an explicit fallback of 0, while the other course entities keep fee
        // as a string.
        fee = obj.optDouble("fee", 0);
        // totalnum is a string while enrollNum is an int, so comparing the two needs a parse
        // first.
        totalnum = obj.optString("totalnum");
        enrollNum = obj.optInt("enrollNum");
        // isBuy stays a string as sent; it is not turned into a boolean.
        isBuy = obj.optString("isBuy");
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTittle() {
        return tittle;
    }

    public String getPhoto() {
        return photo;
    }

    public String getTag() {
        return tag;
    }

    public String getDay() {
        return day;
    }

    public String getMonth() {
        return month;
    }

    public String getTime() {
        return time;
    }

    public double getFee() {
        return fee;
    }

    public String getTotalnum() {
        return totalnum;
    }

    public int getEnrollNum() {
        return enrollNum;
    }

    public String getIsBuy() {
        return isBuy;
    }
}
