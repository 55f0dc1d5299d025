/*
 * Holds one online course: setAttributeWithJson copies id, name, picture, category, agree and
 * favorite counts and share link from JSON, and the getters return them.
 */
package com.fq.fangtai.entity;

import com.fq.lib.json.JSONObject;

import java.io.Serializable;

/**
 * An online course (a recipe to learn).
 */
public class OnLineCourse extends FangTaiEntity implements Serializable {
    private int id;
    private String name;
    private String photoUrl;
    private String categoryname;
    private int agree;
    private int favorite;
    private String shareUrl;

    @Override
    public void setAttributeWithJson(JSONObject obj) {
        if (obj == null) {
            return;
        }
        id = obj.optInt("id");
        name = obj.optString("name");
        photoUrl = obj.optString("photo");
        categoryname = obj.optString("categoryname");
        agree = obj.optInt("agree");
        // favorite here is an int as sent. The offline detail entities instead read "isFavorite"
        // and compare it with 1.
        favorite = obj.optInt("favorite");
        // The key is lowercase "shareurl" while the field is shareUrl.
        shareUrl = obj.optString("shareurl");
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

    public String getCategoryname() {
        return categoryname;
    }

    public int getAgree() {
        return agree;
    }

    public int getFavorite() {
        return favorite;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
