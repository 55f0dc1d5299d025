/*
 * Mutable holder for one product line. Each field is a String or boolean set through its own
 * setter, with no validation or conversion, so price and number keep whatever text the caller
 * passes in.
 */
package com.fq.android.fangtai.data;

/**
 * One product line of a goods order as the order lists show it.
 */
public class ShoopingCartItemModel {
    private String productName;
    private String imgurl;
    private String price;
    /**
     * The count is kept as text, so any arithmetic on it means parsing it first.
     */
    private String number;
    private String description;
    /**
     * Defaults to false until setChecked is called; nothing in the class reads or changes it.
     */
    private boolean checked;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
