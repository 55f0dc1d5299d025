package com.fq.fangtai.entity;

import com.fq.lib.json.JSONObject;

import java.io.Serializable;

/**
 * A banner of the old home page: what it shows and the item (recipe, course, activity, gift, theme) a tap opens.
 */
public class Advertise extends FangTaiEntity implements Serializable {
    private String name;
    private String content;
    private String photoUrl;
    private String itemType;
    private int itemId;

    @Override
    public void setAttributeWithJson(JSONObject obj) {
        if (obj == null) {
            return;
        }
        name = obj.optString("name");
        content = obj.optString("content");
        photoUrl = obj.optString("photo");
        itemType = obj.optString("type");
        itemId = obj.optInt("itemId");
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getItemType() {
        return itemType;
    }

    public int getItemId() {
        return itemId;
    }
}
