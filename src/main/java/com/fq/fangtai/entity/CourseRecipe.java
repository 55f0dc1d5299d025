/*
 * Holds one recipe of an offline course parsed from JSON. setAttributeWithJson copies id, name,
 * picture and category into fields, and the getters return them unchanged.
 */
package com.fq.fangtai.entity;

import com.fq.lib.json.JSONObject;

import java.io.Serializable;

/**
 * A recipe taught in an offline course.
 */
public class CourseRecipe extends FangTaiEntity implements Serializable {
    private int id;
    private String name;
    private String photoUrl;
    private String categoryname;

    @Override
    public void setAttributeWithJson(JSONObject obj) {
        if (obj == null) {
            return;
        }
        id = obj.optInt("id");
        name = obj.optString("name");
        // The picture url is read from the "photo" key, not "photoUrl".
        photoUrl = obj.optString("photo");
        categoryname = obj.optString("categoryname");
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
}
