/*
 * Holds one user address parsed from JSON. Every field has a setter, so callers can edit the
 * address or change which one is chosen after parsing.
 */
package com.fq.fangtai.entity;

import com.fq.lib.json.JSONObject;

import java.io.Serializable;

/**
 * An address of the user; isSelect is 1 for the chosen one.
 */
public class MyAddress extends FangTaiEntity implements Serializable {
    private String name;
    private String phone;
    private String address;
    private int isSelect;

    @Override
    public void setAttributeWithJson(JSONObject obj) {
        if (obj == null) {
            return;
        }
        name = obj.optString("name");
        phone = obj.optString("phone");
        address = obj.optString("address");
        // isSelect stays an int. Nothing in this class keeps only one address selected across
        // several instances.
        isSelect = obj.optInt("isSelect");
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }
}
