/*
 * Parses one offline course in full from JSON: the scalar details, a favourite flag and a nested
 * list of Recipe objects. setAttributeWithJson copies the scalars, maps the favourite number to a
 * boolean, then builds a fresh Recipe for each element of "recipes" and lets it parse itself. The
 * getters return the fields; getRecipes returns the list field itself.
 */
package com.fq.fangtai.entity;

import com.fq.lib.json.JSONArray;
import com.fq.lib.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An offline course in full: when, where, who teaches, the recipes, the enrolment.
 */
public class OffiineClassDetial extends FangTaiEntity implements Serializable {
    private int id;
    private String name;
    private String description;
    private String date;
    private String time;
    private String address;
    private String latitude;
    private String teacher;
    private String fee;
    private int enrollNum;
    private int totalNum;
    private boolean favorite;
    private ArrayList<Recipe> recipes;

    @Override
    public void setAttributeWithJson(JSONObject obj) {
        if (obj == null) {
            return;
        }
        id = obj.optInt("id");
        name = obj.optString("name");
        description = obj.optString("description");
        date = obj.optString("date");
        time = obj.optString("time");
        address = obj.optString("address");
        // latitude is kept as the raw string; no number parsing happens here.
        latitude = obj.optString("latitude");
        teacher = obj.optString("teacher");
        fee = obj.optString("fee");
        // enrollNum and totalNum are separate ints; nothing here checks that enrollNum stays at or
        // below totalNum.
        enrollNum = obj.optInt("enrollNum");
        totalNum = obj.optInt("totalNum");
        // Only the value 1 counts as favourite: 1 gives true, while 0, 2 or any other value gives
        // false.
        favorite = obj.optInt("isFavorite") == 1;
        // A new list on each non-null call keeps repeated parses from stacking recipes.
        recipes = new ArrayList<Recipe>();
        JSONArray recipesArray = obj.optJSONArray("recipes");
        // A missing array runs zero iterations, leaving an empty list. Every element is added,
        // even one for which optJSONObject gives null, so the list size equals the array length.
        for (int i = 0; recipesArray != null && i < recipesArray.length(); i++) {
            Recipe item = new Recipe();
            item.setAttributeWithJson(recipesArray.optJSONObject(i));
            recipes.add(item);
        }
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getAddress() {
        return address;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getTeacher() {
        return teacher;
    }

    public String getFee() {
        return fee;
    }

    public int getEnrollNum() {
        return enrollNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public ArrayList<Recipe> getRecipes() {
        return recipes;
    }
}
