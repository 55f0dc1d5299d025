package com.fq.fangtai.entity;

import com.fq.lib.json.JSONObject;

import java.io.Serializable;

/**
 * A kitchen appliance a recipe uses (id 1 to 7 picks its icon) and its page.
 */
public class ToolInfo extends FangTaiEntity implements Serializable {
    private int id;
    private String toolid;
    private String toolUrl;

    @Override
    public void setAttributeWithJson(JSONObject obj) {
        if (obj == null) {
            return;
        }
        id = obj.optInt("id");
        toolid = obj.optString("name");
        toolUrl = obj.optString("url");
    }

    public int getId() {
        return id;
    }

    public String getToolid() {
        return toolid;
    }

    public String getToolUrl() {
        return toolUrl;
    }
}
