/*
 * Holds one saved recipe for display: a short title, an address and a path as strings, two
 * counters and an int type, each with a getter and setter and no checks.
 */
package com.fq.android.fangtai.data;

/**
 * One saved recipe shown in the saved-recipes list.
 */
public class CookBookModel {

    private String shortTitle;
    private String address;
    private String path;
    /**
     * View and favorite counts are longs, so counts past 2147483647 do not overflow as an int
     * would; both start at 0.
     */
    private long viewCount;
    private long favorite;
    /**
     * Type is a bare int with no values defined in this class.
     */
    private int type;

    public String getShortTitle() {
        return shortTitle;
    }

    public void setShortTitle(String shortTitle) {
        this.shortTitle = shortTitle;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getViewCount() {
        return viewCount;
    }

    public void setViewCount(long viewCount) {
        this.viewCount = viewCount;
    }

    public long getFavorite() {
        return favorite;
    }

    public void setFavorite(long favorite) {
        this.favorite = favorite;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
