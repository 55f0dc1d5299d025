/*
 * Parses a hot article of the theme tab from a server JSON object into id, name, comment, photo
 * and link. The link comes from the "url" key and the photo from "photo"; missing keys read as 0
 * or empty strings.
 */
package com.fq.fangtai.entity;

import com.fq.lib.json.JSONObject;

import java.io.Serializable;

/**
 * A hot article of the theme tab, opened as a web page.
 */
public class ThemeHot extends FangTaiEntity implements Serializable {
    private int id;
    private String name;
    private String comment;
    private String photoUrl;
    private String linkUrl;

    @Override
    public void setAttributeWithJson(JSONObject obj) {
        if (obj == null) {
            return;
        }
        id = obj.optInt("id");
        name = obj.optString("name");
        comment = obj.optString("comment");
        photoUrl = obj.optString("photo");
        linkUrl = obj.optString("url");
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getComment() {
        return comment;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
