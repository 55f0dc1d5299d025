/*
 * Mutable pair of an image address and its description, both strings set and read through getters
 * and setters; either stays null until it is set.
 */
package com.fq.android.fangtai.data;

/**
 * One uploaded picture of an after-sales request.
 */
public class PhotoModel {
    private String imgUrl;
    private String description;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
