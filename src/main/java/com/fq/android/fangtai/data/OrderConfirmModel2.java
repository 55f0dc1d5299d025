/*
 * Carries one quick-purchase product from the H5 page to the confirm screen as String fields, and
 * is Serializable so it can travel as an Intent extra. It holds three price strings (oldPrice,
 * newPrice and price), a quantity, a start time, two address lines and a voucher number, and
 * computes nothing from them.
 */
package com.fq.android.fangtai.data;

import java.io.Serializable;

/**
 * What an H5 goods page hands to OrderConfirmActivity2 for a quick purchase.
 */
public class OrderConfirmModel2 implements Serializable {
    private String productId;
    private String title;
    private String imagePath;
    /**
     * The three price fields have no link to each other in code. A screen showing a discount must
     * parse oldPrice and newPrice itself, e.g. "99" and "79" give a saving of 20.
     */
    private String oldPrice;
    private String newPrice;
    private String price;
    /**
     * Quantity as text: Integer.parseInt gives the count, and throws NumberFormatException on null
     * or "".
     */
    private String number;
    private String statsTime;
    /**
     * address1 and address2 are kept as two separate strings and never joined here, so the caller
     * decides how to show or combine them.
     */
    private String address1;
    private String address2;
    private String voucherNumber;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getNewPrice() {
        return newPrice;
    }

    public void setNewPrice(String newPrice) {
        this.newPrice = newPrice;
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

    public String getStatsTime() {
        return statsTime;
    }

    public void setStatsTime(String statsTime) {
        this.statsTime = statsTime;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getVoucherNumber() {
        return voucherNumber;
    }

    public void setVoucherNumber(String voucherNumber) {
        this.voucherNumber = voucherNumber;
    }
}
