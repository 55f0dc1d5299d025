/*
 * Holds a list of venue rows. Unlike the reply beans around it, it has no status field, and every
 * field has a setter, so it can be filled by reflection or built by hand.
 */
package com.fq.android.fangtai.data;

import java.util.List;

/**
 * The venues of a city (/store/search403).
 */
public class StoreSearchInfo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * An int, so a missing id reads 0. StoreModel keeps store_id as a String, so moving an id
         * between the two needs a conversion such as String.valueOf.
         */
        private int id;
        private String storeName;
        private String detailAddress;
        /**
         * A city code is stored on each row, and nothing here filters the list by it.
         */
        private String cityCode;
        private String url;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
