/*
 * Holds a message the user posted, parsed from JSON. Compared with MessageShare it has no
 * clientId, avatar, favourite or praise state. The photo list is not parsed here and stays null
 * until setPhotoList is called.
 */
package com.fq.fangtai.entity;

import com.fq.lib.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A message the user shared.
 */
public class MyMessageShare extends FangTaiEntity implements Serializable {
    private int messageId;
    private String username;
    private String time;
    private String content;
    private int praiseNum;
    private int commentNum;
    private ArrayList<String> photoList;

    @Override
    public void setAttributeWithJson(JSONObject obj) {
        if (obj == null) {
            return;
        }
        // messageId is the only id read here.
        messageId = obj.optInt("messageId");
        username = obj.optString("username");
        time = obj.optString("time");
        content = obj.optString("content");
        praiseNum = obj.optInt("praiseNum");
        // Of the two counts, only commentNum has a setter; praiseNum is fixed at its parsed value.
        commentNum = obj.optInt("commentNum");
    }

    public int getMessageId() {
        return messageId;
    }

    public String getUsername() {
        return username;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public ArrayList<String> getPhotoList() {
        return photoList;
    }

    public void setPhotoList(ArrayList<String> photoList) {
        this.photoList = photoList;
    }
}
