/*
 * Holds one recipe comment read from a JSON object. setAttributeWithJson copies five values into
 * fields and the getters only read them back, so each instance is filled by that call and then
 * read.
 */
package com.fq.fangtai.entity;

import com.fq.lib.json.JSONObject;

import java.io.Serializable;

/**
 * A user's comment on a recipe.
 */
public class CommentMenu extends FangTaiEntity implements Serializable {
    private int id;
    private String userName;
    private String photo;
    private String content;
    private String commentTime;

    /**
     * JSON keys differ from field names here: "name" fills userName and "time" fills commentTime.
     */
    @Override
    public void setAttributeWithJson(JSONObject obj) {
        // A null object returns before any field is touched, so earlier values stay; on a new
        // instance those are 0 and null.
        if (obj == null) {
            return;
        }
        id = obj.optInt("id");
        userName = obj.optString("name");
        photo = obj.optString("photo");
        content = obj.optString("content");
        commentTime = obj.optString("time");
    }

    public int getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhoto() {
        return photo;
    }

    public String getContent() {
        return content;
    }

    public String getCommentTime() {
        return commentTime;
    }
}
