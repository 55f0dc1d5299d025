/*
 * Plain holder of three String fields with getters and setters; nothing is checked or converted,
 * so count stays text and any field that is not set stays null.
 */
package com.fq.android.fangtai.data;

/**
 * One cart line sent to the /indent/carriage, /indent/check and /indent/create calls.
 */
public class ShopCartDetailModel {
    private String uuid;
    private String skuUuid;
    private String count;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getSkuUuid() {
        return skuUuid;
    }

    public void setSkuUuid(String skuUuid) {
        this.skuUuid = skuUuid;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
