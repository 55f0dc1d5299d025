package com.fq.fangtai.entity;

import com.fq.lib.json.JSONObject;

import java.io.Serializable;

/**
 * A city of the old server (id and name), as the course and activity lists are filtered by.
 */
public class City extends FangTaiEntity implements Serializable {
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

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * A copy, so that a screen may change its city without changing the located one.
     */
    public City coyp() {
        City city = new City();
        city.id = id;
        city.name = name;
        return city;
    }
}
