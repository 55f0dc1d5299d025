/*
 * Parses a commenting user's id, name and photo address from a server JSON object, reading the
 * "name" key into userName. An object holding only {"name": ...} therefore yields id 0 and an
 * empty photo.
 */
package com.fq.fangtai.entity;

import com.fq.lib.json.JSONObject;

import java.io.Serializable;

/**
 * A user who commented on a recipe.
 */
public class SimpleUserInfo extends FangTaiEntity implements Serializable {
    private int id;
    private String userName;
    private String photoUrl;

    @Override
    public void setAttributeWithJson(JSONObject obj) {
        if (obj == null) {
            return;
        }
        id = obj.optInt("id");
        userName = obj.optString("name");
        photoUrl = obj.optString("photo");
    }

    public int getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }
}
