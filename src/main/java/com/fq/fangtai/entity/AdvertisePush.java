/*
 * Copies a start-up ad's fields from a JSON object into private fields that are read through
 * getters. A null object leaves every field as it was.
 */
package com.fq.fangtai.entity;

import com.fq.lib.json.JSONObject;

import java.io.Serializable;

/**
 * The start-up activity ad of the course tab; start is 1 when it is to be shown.
 */
public class AdvertisePush extends FangTaiEntity implements Serializable {
    private int start;
    private String photoUrl;
    private String linkUrl;
    private String name;

    @Override
    public void setAttributeWithJson(JSONObject obj) {
        if (obj == null) {
            return;
        }
        // The keys differ from the field names: "photo" fills photoUrl and "url" fills linkUrl.
        start = obj.optInt("start");
        photoUrl = obj.optString("photo");
        linkUrl = obj.optString("url");
        name = obj.optString("name");
    }

    public int getStart() {
        return start;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getName() {
        return name;
    }
}
