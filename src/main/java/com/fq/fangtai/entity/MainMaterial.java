/*
 * Holds an ingredient name and amount read from JSON, plus an exist flag. Unlike most entities
 * here it has setters, so callers can edit or tick off an item after parsing.
 */
package com.fq.fangtai.entity;

import com.fq.lib.json.JSONObject;

import java.io.Serializable;

/**
 * An ingredient of a recipe and its amount; exist marks one the user already has (shopping list).
 */
public class MainMaterial extends FangTaiEntity implements Serializable {
    private String name;
    private String weight;
    private boolean exist;

    @Override
    public void setAttributeWithJson(JSONObject obj) {
        if (obj == null) {
            return;
        }
        name = obj.optString("name");
        // weight is kept as whatever string the server sent; no unit or number parsing happens
        // here.
        weight = obj.optString("weight");
        // exist is read with optBoolean, so it is a true boolean rather than a 0/1 int.
        exist = obj.optBoolean("exist");
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public boolean isExist() {
        return exist;
    }

    public void setExist(boolean exist) {
        this.exist = exist;
    }
}
