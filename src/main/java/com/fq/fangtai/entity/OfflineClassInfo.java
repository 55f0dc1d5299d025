/*
 * Holds a short form of an offline course: setAttributeWithJson copies id, city id, name and
 * picture from JSON, and the getters return them.
 */
package com.fq.fangtai.entity;

import com.fq.lib.json.JSONObject;

import java.io.Serializable;

/**
 * An offline course as the city lists and the favourites show it.
 */
public class OfflineClassInfo extends FangTaiEntity implements Serializable {
    private int id;
    private int cityId;
    private String name;
    private String photo;

    @Override
    public void setAttributeWithJson(JSONObject obj) {
        if (obj == null) {
            return;
        }
        id = obj.optInt("id");
        // cityId is an int key, unlike the cityname strings of other course entities.
        cityId = obj.optInt("cityId");
        name = obj.optString("name");
        photo = obj.optString("photo");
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
}
