/*
 * A plain data holder with no logic: a no-argument constructor and a getter and setter per field.
 * Being Serializable, it can travel whole as one Intent or Bundle extra, and all its fields are
 * Strings or primitives, so nothing else needs to be serializable. Every field is null, 0 or 0.0
 * until set, so readers must handle those values.
 */
package com.fq.android.fangtai.view.adapter.model;

import java.io.Serializable;

/**
 * One tile of the content lists (recipes, topics, classes, activities, venues, goods): titles,\npicture path, the web link it opens and the recipe id, plus the counts and facts each list shows.\nmodyfidate holds the line shown under the title.
 */
public class CollegeClassesModel implements Serializable {

    /**
     * Both ids are kept as strings with no numeric parsing here, and either may be null.
     */
    private String id;
    private String recipeId;
    private String shortTitle;
    private String longTitle;
    /**
     * Plain text, not a parsed date, so any formatting must happen before it is set.
     */
    private String modyfidate;
    private String path;
    private String link;
    /**
     * Defaults to 0, so an unset type cannot be told apart from type 0.
     */
    private int type;
    /**
     * The counts are longs, and zero is both their default and a real count.
     */
    private long viewCount;
    private long favorite;
    private long commentCount;
    /**
     * Text shown as given. Nothing here parses or checks it.
     */
    private String price;
    private String status;
    private String address;
    private String storeName;
    private String time1;
    /**
     * A long with no unit fixed by this class, so code that formats it must know the unit its
     * source used.
     */
    private long startDate;
    /**
     * The two numbers are independent, and nothing here keeps current at or below total.
     */
    private long currentNumber;
    private long totalNumber;
    /**
     * The coordinates default to 0.0, so an unset position reads as 0,0 and the caller must decide
     * whether that means missing.
     */
    private double lat;
    private double lng;

    public CollegeClassesModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRecipeId() {
        return recipeId;
    }

    public void setRecipeId(String recipeId) {
        this.recipeId = recipeId;
    }

    public String getShortTitle() {
        return shortTitle;
    }

    public void setShortTitle(String shortTitle) {
        this.shortTitle = shortTitle;
    }

    public String getLongTitle() {
        return longTitle;
    }

    public void setLongTitle(String longTitle) {
        this.longTitle = longTitle;
    }

    public String getModyfidate() {
        return modyfidate;
    }

    public void setModyfidate(String modyfidate) {
        this.modyfidate = modyfidate;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public long getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(long commentCount) {
        this.commentCount = commentCount;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getTime1() {
        return time1;
    }

    public void setTime1(String time1) {
        this.time1 = time1;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getCurrentNumber() {
        return currentNumber;
    }

    public void setCurrentNumber(long currentNumber) {
        this.currentNumber = currentNumber;
    }

    public long getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(long totalNumber) {
        this.totalNumber = totalNumber;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

}
