package com.fq.android.fangtai.ui.health.bean;

/**
 * Sticky event for FullImageActivity: the picture to show, and where its thumbnail sat on screen
 * (kept for an opening animation; the screen shows the picture full size).
 */
public class FullImageInfo {
    private int locationX;
    private int locationY;
    private int width;
    private int height;
    private int titleBarHeight;
    private boolean left;
    private String imageUrl;

    public void setLocationX(int locationX) {
        this.locationX = locationX;
    }

    public void setLocationY(int locationY) {
        this.locationY = locationY;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setTitleBarHeight(int titleBarHeight) {
        this.titleBarHeight = titleBarHeight;
    }

    public void setLeft(boolean left) {
        this.left = left;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
