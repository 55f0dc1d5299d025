/*
 * Reads a seasoning's name and amount from a JSON object; a null object leaves both unchanged.
 */
package com.fq.fangtai.entity;

import com.fq.lib.json.JSONObject;

import java.io.Serializable;

/**
 * A seasoning of a recipe and its amount.
 */
public class AssistMaterial extends FangTaiEntity implements Serializable {
    private String name;
    private String weight;

    @Override
    public void setAttributeWithJson(JSONObject obj) {
        if (obj == null) {
            return;
        }
        name = obj.optString("name");
        // The amount is read as a string, so it is kept as given rather than parsed as a number.
        weight = obj.optString("weight");
    }

    public String getName() {
        return name;
    }

    public String getWeight() {
        return weight;
    }
}
