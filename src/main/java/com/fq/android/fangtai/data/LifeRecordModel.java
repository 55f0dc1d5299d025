/*
 * Five text fields with plain getters and setters. The two counts are strings, so they need
 * parsing before any arithmetic, and they may hold non-numeric text.
 */
package com.fq.android.fangtai.data;

/**
 * One saved life record row: picture, title, text and its two counts (comments, views).
 */
public class LifeRecordModel {
    private String img_url;
    private String title;
    private String content;
    /**
     * Stored exactly as given; an empty or null value reaches the reader unchanged through getNum1
     * or getNum2.
     */
    private String num1;
    private String num2;

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNum1() {
        return num1;
    }

    public void setNum1(String num1) {
        this.num1 = num1;
    }

    public String getNum2() {
        return num2;
    }

    public void setNum2(String num2) {
        this.num2 = num2;
    }
}
