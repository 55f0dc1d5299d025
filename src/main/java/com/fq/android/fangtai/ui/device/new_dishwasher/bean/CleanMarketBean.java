/*
 * Serializable holder for one washing-market entry: a new-product flag, image URL, title, wash
 * type, collected flag and collection count. The accessors read and write the fields directly,
 * with no checks or conversion.
 */
package com.fq.android.fangtai.ui.device.new_dishwasher.bean;

import java.io.Serializable;

/**
 * 功能描述：洗涤超级市场 实体
 */
public class CleanMarketBean implements Serializable {
    //是否显示新品
    private boolean isNewProduce;         //boolean类型
    //展示的图片
    private String imageUrl;              //String类型
    //描述
    private String titleStr;              //String类型
    //洗涤类型
    private int washType;
    //收藏个数
    private int collectionNum;
    //是否已收藏
    private boolean isCollected;

    /**
     * The fields keep their Java defaults (false, null, 0) until setters fill them.
     */
    public CleanMarketBean() {

    }

    //构造方法
    public CleanMarketBean(boolean isNewProduce, String imageUrl, String titleStr, int washType, boolean isCollected, int collectionNum) {
        // The parameter order differs from the field order: isCollected comes before
        // collectionNum. The first and fifth arguments are both booleans, so swapping them still
        // compiles.
        this.isNewProduce = isNewProduce;
        this.imageUrl = imageUrl;
        this.titleStr = titleStr;
        this.washType = washType;
        this.isCollected = isCollected;
        this.collectionNum = collectionNum;
    }

    public int getCollectionNum() {
        return collectionNum;
    }

    public void setCollectionNum(int collectionNum) {
        this.collectionNum = collectionNum;
    }

    public boolean isNewProduce() {
        return isNewProduce;
    }

    /**
     * The setter name drops the "is" prefix but writes isNewProduce.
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

    public int getWashType() {
        return washType;
    }

    public void setWashType(int washType) {
        this.washType = washType;
    }

    public boolean isCollected() {
        return isCollected;
    }

    /**
     * Writes isCollected, which the constructor takes as its fifth argument.
     */
    public void setCollected(boolean collected) {
        isCollected = collected;
    }
}
