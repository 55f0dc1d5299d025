package com.fq.fangtai.entity;

import com.fq.lib.json.JSONObject;

import java.io.Serializable;

/**
 * A hot search word of the recipe search and its label code.
 */
public class HotSearchLabel extends FangTaiEntity implements Serializable {
    private int code;
    private String label;

    @Override
    public void setAttributeWithJson(JSONObject obj) {
        if (obj == null) {
            return;
        }
        code = obj.optInt("code");
        label = obj.optString("label");
    }

    public int getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }
}
