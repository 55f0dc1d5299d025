/*
 * Holds the display data for one recipe card: image URL, name, view and collect counts as text, a
 * new-recipe badge flag, ids, a link, titles and a path. Every String field starts as the empty
 * string and the int as 0. As a result, the no-argument and int constructors leave the text
 * non-null, while the longer constructors store whatever they receive, null included. The adapter
 * reads imgUrl, name, scanNum, collectNum, newRecipeFlag and recipeId when it binds a row or
 * fetches a detail.
 */
package com.fq.android.fangtai.ui.device.communal;

public class C2RecyclerViewElement {
    private String imgUrl = "";
    private int resourceId = 0;
    private String name = "";
    /**
     * Counts are kept as preformatted strings so a TextView can show them directly, with no number
     * formatting at bind time.
     */
    private String scanNum = "";
    private String collectNum = "";
    private boolean newRecipeFlag = false;

    private String requstId = "";

    private String link = "";
    private String shortTitle = "";
    /**
     * Sent as _id in the detail query when a card is tapped in recipes mode.
     */
    private String recipeId = "";
    private String longTitle = "";

    private String path = "";

    public C2RecyclerViewElement() {
    }

    /**
     * Leaves link, both titles, recipeId and path as empty strings. A card built this way
     * therefore sends an empty id when tapped.
     */
    public C2RecyclerViewElement(String imgUrl, String name, String scanNum, String collectNum, boolean newRecipeFlag,String requstId) {
        this.imgUrl = imgUrl;
        this.name = name;
        this.scanNum = scanNum;
        this.collectNum = collectNum;
        this.newRecipeFlag = newRecipeFlag;
        this.requstId = requstId;
    }


    public C2RecyclerViewElement(String imgUrl, String name, String scanNum, String collectNum, boolean newRecipeFlag,String requstId,String link, String shortTitle, String recipeId, String longTitle, String path) {
        this.imgUrl = imgUrl;
        this.name = name;
        this.scanNum = scanNum;
        this.collectNum = collectNum;
        this.newRecipeFlag = newRecipeFlag;
        this.requstId = requstId;
        this.link = link;
        this.shortTitle = shortTitle;
        this.recipeId = recipeId;
        this.longTitle = longTitle;
        this.path = path;
    }

    /**
     * Sets only resourceId. Every text field stays empty and the flag stays false.
     */
    public C2RecyclerViewElement(int resourceId) {
        this.resourceId = resourceId;
    }

    public boolean isNewRecipeFlag() {
        return newRecipeFlag;
    }


    public int getResourceId() {
        return resourceId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public String getScanNum() {
        return scanNum;
    }

    public String getCollectNum() {
        return collectNum;
    }

    public String getRequstId() {
        return requstId;
    }

    public String getLink() {
        return link;
    }

    public String getShortTitle() {
        return shortTitle;
    }

    public String getRecipeId() {
        return recipeId;
    }

    public String getLongTitle() {
        return longTitle;
    }

    public String getPath() {
        return path;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScanNum(String scanNum) {
        this.scanNum = scanNum;
    }

    public void setCollectNum(String collectNum) {
        this.collectNum = collectNum;
    }

    public void setNewRecipeFlag(boolean newRecipeFlag) {
        this.newRecipeFlag = newRecipeFlag;
    }

    public void setRequstId(String requstId) {
        this.requstId = requstId;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setShortTitle(String shortTitle) {
        this.shortTitle = shortTitle;
    }

    public void setRecipeId(String recipeId) {
        this.recipeId = recipeId;
    }

    public void setLongTitle(String longTitle) {
        this.longTitle = longTitle;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
