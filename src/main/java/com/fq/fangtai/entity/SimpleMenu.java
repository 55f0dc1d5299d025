/*
 * Parses the summary of a recipe shown in lists from a server JSON object: id, name, photo
 * address, benefit and cooking time.
 */
package com.fq.fangtai.entity;

import com.fq.lib.json.JSONObject;

import java.io.Serializable;

/**
 * A recipe as the recipe lists show it.
 */
public class SimpleMenu extends FangTaiEntity implements Serializable {
    private int id;
    private String name;
    private String photourl;
    private String benefit;
    private String time;

    @Override
    public void setAttributeWithJson(JSONObject obj) {
        if (obj == null) {
            return;
        }
        id = obj.optInt("id");
        name = obj.optString("name");
        // The "photo" key lands in photourl, which is read back through getPhotourl.
        photourl = obj.optString("photo");
        benefit = obj.optString("benefit");
        // The time is kept as the server's text and is not parsed, so any format passes through as
        // given.
        time = obj.optString("time");
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhotourl() {
        return photourl;
    }

    public String getBenefit() {
        return benefit;
    }

    public String getTime() {
        return time;
    }
}
