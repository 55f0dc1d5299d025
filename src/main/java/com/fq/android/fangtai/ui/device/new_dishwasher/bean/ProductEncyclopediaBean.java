package com.fq.android.fangtai.ui.device.new_dishwasher.bean;

/**
 * One tile of the dishwasher's product encyclopedia: picture, resource id ("linkId" for a plain
 * link), title and the content api it comes from.
 */
public class ProductEncyclopediaBean {
    private String imgUrl;
    private String resourceId;
    private String commodityName;
    private String api;

    public ProductEncyclopediaBean(String imgUrl, String resourceId, String commodityName, String api) {
        this.imgUrl = imgUrl;
        this.resourceId = resourceId;
        this.commodityName = commodityName;
        this.api = api;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public String getApi() {
        return api;
    }
}
