/*
 * Holds one offline activity parsed from JSON. setAttributeWithJson copies its ids, text, date
 * range, address and enrolment counts, and turns the favourite number into a boolean. The getters
 * return the fields unchanged.
 */
package com.fq.fangtai.entity;

import com.fq.lib.json.JSONObject;

import java.io.Serializable;

/**
 * An offline cooking activity (from a date to a date, at an address).
 */
public class OfflineActivityInfo extends FangTaiEntity implements Serializable {
    private int id;
    private int cityId;
    private String name;
    private String photo;
    private String dateFrom;
    private String dateTo;
    private String address;
    private String description;
    private int enrollNum;
    private int totalNum;
    private boolean favorite;

    @Override
    public void setAttributeWithJson(JSONObject obj) {
        if (obj == null) {
            return;
        }
        id = obj.optInt("id");
        cityId = obj.optInt("cityId");
        name = obj.optString("name");
        photo = obj.optString("photo");
        // dateFrom and dateTo are kept as strings; nothing here checks their order or format.
        dateFrom = obj.optString("dateFrom");
        dateTo = obj.optString("dateTo");
        address = obj.optString("address");
        description = obj.optString("description");
        // enrollNum and totalNum are independent ints, with no check that one stays at or below
        // the other.
        enrollNum = obj.optInt("enrollNum");
        totalNum = obj.optInt("totalNum");
        // Only 1 counts as favourite; for example 0 or 2 gives false.
        favorite = obj.optInt("isFavorite") == 1;
    }

    public int getId() {
        return id;
    }

    public int getCityId() {
        return cityId;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getDateFrom() {
        return dateFrom;
    }

    public String getDateTo() {
        return dateTo;
    }

    public String getAddress() {
        return address;
    }

    public String getDescription() {
        return description;
    }

    public int getEnrollNum() {
        return enrollNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public boolean isFavorite() {
        return favorite;
    }
}
