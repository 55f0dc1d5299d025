/*
 * Serializable holder for one product encyclopedia entry: a new-product flag, image URL, title,
 * view count and collection count. The accessors read and write the fields with no validation, and
 * the five-argument constructor fills them all in field order.
 */
package com.fq.android.fangtai.ui.device.new_dishwasher.bean;

import java.io.Serializable;

/**
 * 功能描述：产品百科 实体
 */
public class ProductEncycBean implements Serializable {
    //是否显示新品
    private boolean isNewProduce;
    //展示的图片
    private String imageUrl;
    //描述
    private String titleStr;
    //浏览次数
    private int pageviewsNum;
    //收藏个数
    private int collectionNum;

    /**
     * The fields keep their defaults (false, null, 0) until setters fill them.
     */
    public ProductEncycBean() {

    }

    //构造方法
    public ProductEncycBean(boolean isNewProduce, String imageUrl, String titleStr, int pageviewsNum, int collectionNum) {
        // The two int arguments come last: view count, then collection count. Both are ints, so
        // swapping them compiles silently.
        this.isNewProduce = isNewProduce;
        this.imageUrl = imageUrl;
        this.titleStr = titleStr;
        this.pageviewsNum = pageviewsNum;
        this.collectionNum = collectionNum;
    }

    public boolean isNewProduce() {
        return isNewProduce;
    }

    /**
     * The setter name lacks the "is" prefix but writes isNewProduce.
     */
    public void setNewProduce(boolean newProduce) {
        isNewProduce = newProduce;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitleStr() {
        return titleStr;
    }

    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
    }

    public int getPageviewsNum() {
        return pageviewsNum;
    }

    public void setPageviewsNum(int pageviewsNum) {
        this.pageviewsNum = pageviewsNum;
    }

    public int getCollectionNum() {
        return collectionNum;
    }

    public void setCollectionNum(int collectionNum) {
        this.collectionNum = collectionNum;
    }
}
