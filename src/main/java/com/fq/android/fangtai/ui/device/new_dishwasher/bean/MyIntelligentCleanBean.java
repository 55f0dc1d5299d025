/*
 * Serializable holder for one intelligent-clean entry: an own-choice flag, title, image URL, view
 * count and like count. The five-argument constructor fills every field; the accessors read and
 * write them unchecked.
 */
package com.fq.android.fangtai.ui.device.new_dishwasher.bean;

import java.io.Serializable;

/**
 * 功能描述：超智能清洗的实体类
 */
public class MyIntelligentCleanBean implements Serializable {
    //显示自选标志
    private boolean isOwnChoice;
    //描述
    private String title;
    //展示的图片
    private String imageUrl;
    //浏览次数
    private int pageviewsNum;
    //喜欢次数
    private int likesNum;

    /**
     * The fields stay at false, null and 0 until setters fill them.
     */
    public MyIntelligentCleanBean() {

    }

    //构造方法
    public MyIntelligentCleanBean(boolean isOwnChoic, String title, String imageUrl, int pageviewsNum, int likesNum) {
        // The first argument, spelled isOwnChoic, sets isOwnChoice. The temporary service passes
        // true for every even loop index.
        this.isOwnChoice = isOwnChoic;
        this.title = title;
        this.imageUrl = imageUrl;
        this.pageviewsNum = pageviewsNum;
        this.likesNum = likesNum;
    }

    public boolean isOwnChoice() {
        return isOwnChoice;
    }

    /**
     * The setter is named without the "is" prefix but writes isOwnChoice.
     */
    public void setOwnChoice(boolean ownChoic) {
        isOwnChoice = ownChoic;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getPageviewsNum() {
        return pageviewsNum;
    }

    public void setPageviewsNum(int pageviewsNum) {
        this.pageviewsNum = pageviewsNum;
    }

    public int getLikesNum() {
        return likesNum;
    }

    public void setLikesNum(int likesNum) {
        this.likesNum = likesNum;
    }
}
