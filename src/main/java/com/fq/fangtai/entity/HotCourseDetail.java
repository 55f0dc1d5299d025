/*
 * Holds one entry of the course tab's hot lists. Its fields are the union of those in
 * OffLineCourse (city, date, time, fee, total) and OnLineCourse (category, agree, favorite, share
 * link). setAttributeWithJson fills all of them from one JSON object and the getters return them.
 */
package com.fq.fangtai.entity;

import com.fq.lib.json.JSONObject;

import java.io.Serializable;

/**
 * A course or recipe of the course tab's hot lists; type tells which.
 */
public class HotCourseDetail extends FangTaiEntity implements Serializable {
    private int id;
    private int type;
    private String name;
    private String photoUrl;
    private String categoryname;
    private String cityname;
    private String date;
    private String time;
    private String fee;
    private int total;
    private int agree;
    private int favorite;
    private String shareUrl;

    @Override
    public void setAttributeWithJson(JSONObject obj) {
        if (obj == null) {
            return;
        }
        id = obj.optInt("id");
        // type is stored as the raw int. Nothing here checks it or clears the fields that do not
        // fit that kind of entry.
        type = obj.optInt("type");
        name = obj.optString("name");
        photoUrl = obj.optString("photo");
        categoryname = obj.optString("categoryname");
        cityname = obj.optString("cityname");
        date = obj.optString("date");
        time = obj.optString("time");
        // fee stays a string, as in OffLineCourse, while total, agree and favorite are ints.
        fee = obj.optString("fee");
        total = obj.optInt("total");
        agree = obj.optInt("agree");
        favorite = obj.optInt("favorite");
        // The key is lowercase "shareurl" while the field is shareUrl.
        shareUrl = obj.optString("shareurl");
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getCategoryname() {
        return categoryname;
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

    public int getAgree() {
        return agree;
    }

    public int getFavorite() {
        return favorite;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
