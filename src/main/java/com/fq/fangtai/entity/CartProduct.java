/*
 * Reads a cart product's id, name, picture address, fee and number from a JSON object; a null
 * object leaves the fields unchanged.
 */
package com.fq.fangtai.entity;

import com.fq.lib.json.JSONObject;

import java.io.Serializable;

/**
 * A product in the shopping cart.
 */
public class CartProduct extends FangTaiEntity implements Serializable {
    private int id;
    private String name;
    private String photoUrl;
    private String fee;
    private int number;

    @Override
    public void setAttributeWithJson(JSONObject obj) {
        if (obj == null) {
            return;
        }
        id = obj.optInt("id");
        name = obj.optString("name");
        // The "photo" key fills photoUrl.
        photoUrl = obj.optString("photo");
        fee = obj.optString("fee");
        // The number is read as an int, while the fee stays a string.
        number = obj.optInt("number");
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

    public String getFee() {
        return fee;
    }

    public int getNumber() {
        return number;
    }
}
