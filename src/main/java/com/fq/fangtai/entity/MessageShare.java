/*
 * Holds one shared message parsed from JSON, with the viewer's favourite and praise state and the
 * praise and comment counts. setAttributeWithJson fills the scalar fields. The photo list is never
 * parsed here and stays null until setPhotoList is called. The setters on the state and count
 * fields let callers change them in place without parsing again.
 */
package com.fq.fangtai.entity;

import com.fq.lib.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A message users share (text and photos), with its praise and comment counts.
 */
public class MessageShare extends FangTaiEntity implements Serializable {
    private int id;
    private int messageId;
    private String username;
    private String photoUrl;
    private String time;
    private String content;
    private int isFavorite;
    private int isPraise;
    private int praiseNum;
    private int commentNum;
    private ArrayList<String> photoList;

    @Override
    public void setAttributeWithJson(JSONObject obj) {
        if (obj == null) {
            return;
        }
        // id comes from the "clientId" key, not "id"; the message's own id is the separate
        // messageId.
        id = obj.optInt("clientId");
        messageId = obj.optInt("messageId");
        username = obj.optString("username");
        photoUrl = obj.optString("photo");
        time = obj.optString("time");
        content = obj.optString("content");
        // isFavorite and isPraise stay ints; nothing here maps them to booleans.
        isFavorite = obj.optInt("isFavorite");
        isPraise = obj.optInt("isPraise");
        praiseNum = obj.optInt("praiseNum");
        commentNum = obj.optInt("commentNum");
    }

    public int getId() {
        return id;
    }

    public int getMessageId() {
        return messageId;
    }

    public String getUsername() {
        return username;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    /**
     * No range check: the count is stored as given.
     */
    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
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
