/*
 * Parses one points-mall gift from JSON. Scalar values go straight to fields, and the nested
 * "detailPhotos" array of objects is flattened into a list of url strings. The getters return the
 * fields, and getDetailPhotos returns the list field itself.
 */
package com.fq.fangtai.entity;

import com.fq.lib.json.JSONArray;
import com.fq.lib.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A gift of the points mall; price is in points.
 */
public class GoodsDetail extends FangTaiEntity implements Serializable {
    private int id;
    private String name;
    private String photoUrl;
    private int price;
    private String description;
    private ArrayList<String> detailPhotos;

    @Override
    public void setAttributeWithJson(JSONObject obj) {
        if (obj == null) {
            return;
        }
        id = obj.optInt("id");
        name = obj.optString("name");
        photoUrl = obj.optString("photo");
        // price is an int, unlike the string fee fields of the course entities.
        price = obj.optInt("price");
        description = obj.optString("description");
        // A new list on each non-null call keeps repeated parses from stacking urls.
        detailPhotos = new ArrayList<String>();
        JSONArray detailPhotosArray = obj.optJSONArray("detailPhotos");
        // Unlike the store pictures, an element for which optJSONObject gives null is skipped, so
        // the list can be shorter than the array. For [{photo:a}, 5, {photo:b}] with the middle
        // giving null, the result is [a, b].
        for (int i = 0; detailPhotosArray != null && i < detailPhotosArray.length(); i++) {
            JSONObject one = detailPhotosArray.optJSONObject(i);
            if (one != null) {
                detailPhotos.add(one.optString("photo"));
            }
        }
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

    public int getPrice() {
        return price;
    }

    public String getDescription() {
        return description;
    }

    public ArrayList<String> getDetailPhotos() {
        return detailPhotos;
    }
}
