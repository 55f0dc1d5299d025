/*
 * Holds one comment on a shared message: setAttributeWithJson copies id, author, avatar, text and
 * time from JSON, and the getters return them.
 */
package com.fq.fangtai.entity;

import com.fq.lib.json.JSONObject;

import java.io.Serializable;

/**
 * A comment on a shared message.
 */
public class MessageComment extends FangTaiEntity implements Serializable {
    private int id;
    private String username;
    private String photoUrl;
    private String comment;
    private String time;

    @Override
    public void setAttributeWithJson(JSONObject obj) {
        if (obj == null) {
            return;
        }
        id = obj.optInt("id");
        // The key is all lowercase "username"; the avatar url comes from "photo".
        username = obj.optString("username");
        photoUrl = obj.optString("photo");
        comment = obj.optString("comment");
        time = obj.optString("time");
    }

    public int getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getComment() {
        return comment;
    }

    public String getTime() {
        return time;
    }
}
