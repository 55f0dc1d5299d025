/*
 * Holds one store of a list: setAttributeWithJson copies id, name, city and picture from a JSON
 * object and the getters return them.
 */
package com.fq.fangtai.entity;

import com.fq.lib.json.JSONObject;

import java.io.Serializable;

/**
 * An experience store (a shop where courses are held).
 */
public class ExperienceStore extends FangTaiEntity implements Serializable {
    private int id;
    private String name;
    private String city;
    private String photoUrl;

    @Override
    public void setAttributeWithJson(JSONObject obj) {
        // On null the fields keep their earlier values, which are 0 and null for a new instance.
        if (obj == null) {
            return;
        }
        id = obj.optInt("id");
        name = obj.optString("name");
        city = obj.optString("city");
        // The picture url comes from the "photo" key.
        photoUrl = obj.optString("photo");
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }
}
