/*
 * Holds the list of featured venues. Each DataBean pairs a venue's id, name, street address and
 * image with the code and the name of its city. No method does more than get or set one field, and
 * nothing is checked or derived.
 */
package com.fq.android.fangtai.data;

import java.util.List;

/**
 * The featured venues (/store/topStore403), each with its city.
 */
public class TopStoreInfo {
    /**
     * Null until it is set or filled; an empty list means there is no featured venue to show.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String storeId;
        private String storeName;
        private String detailAddress;
        /**
         * cityCode and cityName are separate strings; nothing here checks that they belong to the
         * same city.
         */
        private String cityCode;
        private String cityName;
        /**
         * The image is a plain string, not a Picture object like in the other beans.
         */
        private String image;

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
