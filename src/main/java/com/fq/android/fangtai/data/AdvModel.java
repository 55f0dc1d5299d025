/*
 * Holder for the ad-list reply: a list of DataBean ads, each with an id, ad code, description,
 * three tag strings, target url, creation value and Picture, all readable and settable field by
 * field.
 */
package com.fq.android.fangtai.data;

import java.util.List;

/**
 * The ad-list reply (/ad/getAdList): the ads of one position, each with its picture, text, tags and the page it opens.
 */
public class AdvModel {
    /**
     * This is null when absent, while an empty list means a reply with no ads.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String adCode;
        private String adDesc;
        /**
         * Three independent tag strings; nothing here splits, joins or checks them.
         */
        private String tags;
        private String tags1;
        private String tags2;
        private String url;
        /**
         * A primitive long, so an absent value reads as 0 rather than null.
         */
        private long createat;
        /**
         * The same Picture type that BeforeCookClassesActBean uses for its activities and classes,
         * so a change to it affects both.
         */
        private Picture picture;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAdCode() {
            return adCode;
        }

        public void setAdCode(String adCode) {
            this.adCode = adCode;
        }

        public String getAdDesc() {
            return adDesc;
        }

        public void setAdDesc(String adDesc) {
            this.adDesc = adDesc;
        }

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public String getTags1() {
            return tags1;
        }

        public void setTags1(String tags1) {
            this.tags1 = tags1;
        }

        public String getTags2() {
            return tags2;
        }

        public void setTags2(String tags2) {
            this.tags2 = tags2;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public long getCreateat() {
            return createat;
        }

        public void setCreateat(long createat) {
            this.createat = createat;
        }

        public Picture getPicture() {
            return picture;
        }

        public void setPicture(Picture picture) {
            this.picture = picture;
        }
    }
}
