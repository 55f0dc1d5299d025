/*
 * Parses one video step of a recipe from a server JSON object, taking the address from the "video"
 * key and the text from "description". A null object leaves both null.
 */
package com.fq.fangtai.entity;

import com.fq.lib.json.JSONObject;

import java.io.Serializable;

/**
 * A video step of a recipe.
 */
public class RecipeVideo extends FangTaiEntity implements Serializable {
    private String videoUrl;
    private String description;

    @Override
    public void setAttributeWithJson(JSONObject obj) {
        if (obj == null) {
            return;
        }
        videoUrl = obj.optString("video");
        description = obj.optString("description");
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getDescription() {
        return description;
    }
}
