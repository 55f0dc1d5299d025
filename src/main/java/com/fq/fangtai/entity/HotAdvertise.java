/*
 * Holds one ad of a hot list: setAttributeWithJson copies id, name, picture and share link from
 * JSON, and the getters return them.
 */
package com.fq.fangtai.entity;

import com.fq.lib.json.JSONObject;

import java.io.Serializable;

/**
 * An ad of the course tab's hot list.
 */
public class HotAdvertise extends FangTaiEntity implements Serializable {
    private int id;
    private String name;
    private String photoUrl;
    private String shareurl;

    @Override
    public void setAttributeWithJson(JSONObject obj) {
        if (obj == null) {
            return;
        }
        id = obj.optInt("id");
        name = obj.optString("name");
        photoUrl = obj.optString("photo");
        // The key is lowercase "shareurl".
        shareurl = obj.optString("shareurl");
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

    public String getShareurl() {
        return shareurl;
    }
}
