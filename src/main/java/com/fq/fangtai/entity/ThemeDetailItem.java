/*
 * Parses one item of a theme from a server JSON object: its id, its type text from the "type" key,
 * and its name, title and photo.
 */
package com.fq.fangtai.entity;

import com.fq.lib.json.JSONObject;

import java.io.Serializable;

/**
 * An item of a theme: a recipe, course, activity, gift or theme that a tap opens.
 */
public class ThemeDetailItem extends FangTaiEntity implements Serializable {
    private int id;
    private String itemType;
    private String name;
    private String title;
    private String photoUrl;

    @Override
    public void setAttributeWithJson(JSONObject obj) {
        if (obj == null) {
            return;
        }
        id = obj.optInt("id");
        // The type stays as the server's raw text and is not checked against any known kinds; a
        // missing key gives an empty string.
        itemType = obj.optString("type");
        name = obj.optString("name");
        title = obj.optString("title");
        photoUrl = obj.optString("photo");
    }

    public int getId() {
        return id;
    }

    public String getItemType() {
        return itemType;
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
}
