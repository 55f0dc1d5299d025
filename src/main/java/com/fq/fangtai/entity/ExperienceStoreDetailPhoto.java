/*
 * Wraps a single picture url of a store, read from the "photo" key; a null object leaves the url
 * as it was, which is null for a new instance.
 */
package com.fq.fangtai.entity;

import com.fq.lib.json.JSONObject;

import java.io.Serializable;

/**
 * A picture of an experience store.
 */
public class ExperienceStoreDetailPhoto extends FangTaiEntity implements Serializable {
    private String photoUrl;

    @Override
    public void setAttributeWithJson(JSONObject obj) {
        if (obj == null) {
            return;
        }
        photoUrl = obj.optString("photo");
    }

    public String getPhotoUrl() {
        return photoUrl;
    }
}
