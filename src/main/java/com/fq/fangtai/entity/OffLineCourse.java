/*
 * Holds one offline course of a list: setAttributeWithJson copies id, name, picture, city, date,
 * time, fee and total from JSON, and the getters return them unchanged.
 */
package com.fq.fangtai.entity;

import com.fq.lib.json.JSONObject;

import java.io.Serializable;

/**
 * An offline course (held in a city at a date and time).
 */
public class OffLineCourse extends FangTaiEntity implements Serializable {
    private int id;
    private String name;
    private String photoUrl;
    private String cityname;
    private String date;
    private String time;
    private String fee;
    private int total;

    @Override
    public void setAttributeWithJson(JSONObject obj) {
        if (obj == null) {
            return;
        }
        id = obj.optInt("id");
        name = obj.optString("name");
        // The picture url comes from the "photo" key.
        photoUrl = obj.optString("photo");
        cityname = obj.optString("cityname");
        date = obj.optString("date");
        time = obj.optString("time");
        // fee stays text as sent, while total is an int. Date and time are separate strings, so
        // nothing here joins or compares them as a moment in time.
        fee = obj.optString("fee");
        total = obj.optInt("total");
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getCityname() {
        return cityname;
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

    public int getTotal() {
        return total;
    }
}
