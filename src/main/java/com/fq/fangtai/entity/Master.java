/*
 * Holds a teacher's profile parsed from JSON together with a recipe list. setAttributeWithJson
 * fills only the profile values. The recipe list is never read from JSON here and is supplied
 * through setmList, so getmList returns null until that call.
 */
package com.fq.fangtai.entity;

import com.fq.lib.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A master (teacher) with the recipes he teaches.
 */
public class Master extends FangTaiEntity implements Serializable {
    private int id;
    private String name;
    private String photo;
    private String status;
    private String expertise;
    private String experience;
    private int isFavorite;
    private ArrayList<Recipe> mList;

    @Override
    public void setAttributeWithJson(JSONObject obj) {
        if (obj == null) {
            return;
        }
        id = obj.optInt("id");
        name = obj.optString("name");
        photo = obj.optString("photo");
        status = obj.optString("status");
        expertise = obj.optString("expertise");
        experience = obj.optString("experience");
        // isFavorite stays an int. OffiineClassDetial and OfflineActivityInfo instead turn the
        // same key into a boolean by comparing it with 1.
        isFavorite = obj.optInt("isFavorite");
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getStatus() {
        return status;
    }

    public String getExpertise() {
        return expertise;
    }

    public String getExperience() {
        return experience;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public ArrayList<Recipe> getmList() {
        return mList;
    }

    public void setmList(ArrayList<Recipe> mList) {
        this.mList = mList;
    }
}
