/*
 * Pairs a picture id with its description; setPictureId stores its picId argument in pictureId.
 */
package com.fq.android.fangtai.data;

public class FeedBackPictureInfo{
    private String pictureId;
    private String picDesc;

    public String getPicDesc() {
        return picDesc;
    }

    public void setPicDesc(String picDesc) {
        this.picDesc = picDesc;
    }

    public String getPictureId() {
        return pictureId;
    }

    public void setPictureId(String picId) {
        this.pictureId = picId;
    }
}
