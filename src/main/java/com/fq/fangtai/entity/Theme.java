/*
 * Parses one theme issue from a server JSON object into id, name, title, photo, comment and
 * address. Only setAttributeWithJson writes these fields, and the getters read them.
 */
package com.fq.fangtai.entity;

import com.fq.lib.json.JSONObject;

import java.io.Serializable;

/**
 * An issue of the life magazine (theme).
 */
public class Theme extends FangTaiEntity implements Serializable {
    private int id;
    private String name;
    private String title;
    private String photoUrl;
    private String comment;
    private String addressurl;

    @Override
    public void setAttributeWithJson(JSONObject obj) {
        if (obj == null) {
            return;
        }
        id = obj.optInt("id");
        name = obj.optString("name");
        title = obj.optString("title");
        photoUrl = obj.optString("photo");
        comment = obj.optString("comment");
        // This reads the key "addressurl", not the "url" key that the other web-page entities
        // read, so a server object carrying only "url" leaves this field empty.
        addressurl = obj.optString("addressurl");
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getComment() {
        return comment;
    }

    public String getAddressurl() {
        return addressurl;
    }
}
