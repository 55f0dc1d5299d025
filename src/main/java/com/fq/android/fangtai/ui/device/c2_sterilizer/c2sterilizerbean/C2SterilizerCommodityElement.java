package com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizerbean;

/**
 * One tutorial tile of the C2 sterilizer: its picture, content id and name.
 */
public class C2SterilizerCommodityElement {
    private String imgUrl;
    private String id;
    private String name;

    public C2SterilizerCommodityElement(String imgUrl, String id, String name) {
        this.imgUrl = imgUrl;
        this.id = id;
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
