package com.fq.android.fangtai.model.sku;

/**
 * Price and stock of one SKU, or the summed stock of every SKU that contains a set of members.
 */
public class BaseSkuModel {

    private double price;
    private long stock;

    public BaseSkuModel(double price, long stock) {
        this.price = price;
        this.stock = stock;
    }

    public double getPrice() {
        return price;
    }

    public long getStock() {
        return stock;
    }

    public void setStock(long stock) {
        this.stock = stock;
    }
}
