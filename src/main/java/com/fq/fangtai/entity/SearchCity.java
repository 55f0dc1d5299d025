/*
 * Parses one city search result's id and name from a server JSON object; missing keys read as 0
 * and an empty string.
 */
package com.fq.fangtai.entity;

import com.fq.lib.json.JSONObject;

import java.io.Serializable;

/**
 * A city found by the city search.
 */
public class SearchCity extends FangTaiEntity implements Serializable {
    private int id;
    private String name;

    @Override
    public void setAttributeWithJson(JSONObject obj) {
        if (obj == null) {
            return;
        }
        id = obj.optInt("id");
        name = obj.optString("name");
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
