/*
 * Keeps the fields of one request as mutable properties with plain getters and setters. Nothing
 * here checks or trims a value, so any field may be null. setImgs stores the caller's list itself,
 * not a copy, so later edits to that list also show through getImgs.
 */
package com.fq.android.fangtai.data;

import java.util.List;

/**
 * An after-sales request for one ordered sku, with its pictures.
 */
public class IndentServiceModel {
    private String skuUuid;
    private String name;
    private String phone;
    private String description;
    /**
     * Null until setImgs is called; an empty list and null are both accepted and kept as given.
     */
    private List<PhotoModel> imgs;

    public String getSkuUuid() {
        return skuUuid;
    }

    public void setSkuUuid(String skuUuid) {
        this.skuUuid = skuUuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<PhotoModel> getImgs() {
        return imgs;
    }

    public void setImgs(List<PhotoModel> imgs) {
        this.imgs = imgs;
    }
}
