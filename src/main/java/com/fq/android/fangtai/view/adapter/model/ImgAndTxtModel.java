/*
 * A plain mutable holder: each field is read and written only through its own getter and setter,
 * with no checks, conversions or links between fields. A new instance has every String null, type
 * and position 0 and flag false until a setter runs, so code that reads a card must allow for
 * nulls. There is no equals or hashCode, so two cards with the same values still compare as
 * different objects.
 */
package com.fq.android.fangtai.view.adapter.model;

/**
 * One picture-and-text card of the home, college and life-log lists: titles, picture, the page it opens and the line shown under it.
 */
public class ImgAndTxtModel {
    private String path;
    private String shortTitle;
    private String longTitle;
    private String title2;
    private String link;
    private String linkType;
    private String description;
    /**
     * modyfidate stays a String exactly as given; nothing here parses or checks it, so any date
     * handling happens in the code that reads it.
     */
    private String modyfidate;
    private String tags;
    private String recipeId;
    private String storename;
    /**
     * type and position are plain ints with no range check; whatever value a caller sets is kept.
     */
    private int type;
    private int position;
    /**
     * flag starts false and changes only through setFlag.
     */
    private boolean flag;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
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

    public String getTitle2() {
        return title2;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getModyfidate() {
        return modyfidate;
    }

    public void setModyfidate(String modyfidate) {
        this.modyfidate = modyfidate;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getRecipeId() {
        return recipeId;
    }

    public void setRecipeId(String recipeId) {
        this.recipeId = recipeId;
    }

    public String getStorename() {
        return storename;
    }

    public void setStorename(String storename) {
        this.storename = storename;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
