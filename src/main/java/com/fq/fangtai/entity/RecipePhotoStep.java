/*
 * Parses one picture step of a recipe, its photo address and its description, from a server JSON
 * object.
 */
package com.fq.fangtai.entity;

import com.fq.lib.json.JSONObject;

import java.io.Serializable;

/**
 * A step of a recipe: its picture and what to do.
 */
public class RecipePhotoStep extends FangTaiEntity implements Serializable {
    private String photo;
    private String description;

    @Override
    public void setAttributeWithJson(JSONObject obj) {
        if (obj == null) {
            return;
        }
        photo = obj.optString("photo");
        description = obj.optString("description");
    }

    public String getPhoto() {
        return photo;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns the same photo field as getPhoto, so the two getters always agree.
     */
    public String getPhotoUrl() {
        return photo;
    }
}
