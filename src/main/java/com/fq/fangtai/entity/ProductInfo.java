/*
 * Parses a normal-list product from a server JSON object. setAttributeWithJson is the only writer
 * of its six fields, and the getters read them back as given.
 */
package com.fq.fangtai.entity;

import com.fq.lib.json.JSONObject;

import java.io.Serializable;

/**
 * A product of the shop tab's normal list, opened as a web page.
 */
public class ProductInfo extends FangTaiEntity implements Serializable {
    private int id;
    private String name;
    private String photoUrl;
    private String linkUrl;
    private String version;
    private String fee;

    @Override
    public void setAttributeWithJson(JSONObject obj) {
        if (obj == null) {
            return;
        }
        id = obj.optInt("id");
        name = obj.optString("name");
        photoUrl = obj.optString("photo");
        linkUrl = obj.optString("url");
        version = obj.optString("version");
        // The fee stays as the server's text, for example "199"; optString turns a numeric fee
        // into its decimal string instead of failing.
        fee = obj.optString("fee");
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

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getVersion() {
        return version;
    }

    public String getFee() {
        return fee;
    }
}
