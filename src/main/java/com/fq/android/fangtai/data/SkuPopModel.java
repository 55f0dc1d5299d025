/*
 * Holds the five values shown in the add-to-cart popup as Strings: name, image url, chosen
 * quantity, price and stock.
 */
package com.fq.android.fangtai.data;

/**
 * Description:点击加入购物车弹出框
 */
public class SkuPopModel {
    private String SkuName ;
    private String SkuImgUrl ;
    private String SkuNum;
    private String Price ;
    private String StockNum ;

    public String getSkuName() {
        return SkuName;
    }

    /**
     * Assigning SkuName without this works because Java names are case-sensitive, so the parameter
     * skuName does not hide the field.
     */
    public void setSkuName(String skuName) {
        SkuName = skuName;
    }

    public String getSkuImgUrl() {
        return SkuImgUrl;
    }

    public void setSkuImgUrl(String skuImgUrl) {
        SkuImgUrl = skuImgUrl;
    }

    public String getSkuNum() {
        return SkuNum;
    }

    public void setSkuNum(String skuNum) {
        SkuNum = skuNum;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getStockNum() {
        return StockNum;
    }

    public void setStockNum(String stockNum) {
        StockNum = stockNum;
    }
}
