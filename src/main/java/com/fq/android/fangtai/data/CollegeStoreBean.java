/*
 * Lists venues in two groups under one DataBean: storeList and shopList both hold StoreListBean
 * entries, so code that reads one list can read the other. Each entry carries an id, name,
 * address, link, coordinates and a title picture. Every member is a plain getter and setter pair,
 * and unset lists read as null.
 */
package com.fq.android.fangtai.data;

import java.util.List;

/**
 * The venues (/store/list, older chooser): experience halls and shops.
 */
public class CollegeStoreBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<StoreListBean> storeList;
        /**
         * Shops reuse StoreListBean rather than a type of their own, so any change to that type
         * affects both lists.
         */
        private List<StoreListBean> shopList;

        public List<StoreListBean> getStoreList() {
            return storeList;
        }

        public void setStoreList(List<StoreListBean> storeList) {
            this.storeList = storeList;
        }

        public List<StoreListBean> getShopList() {
            return shopList;
        }

        public void setShopList(List<StoreListBean> shopList) {
            this.shopList = shopList;
        }

        public static class StoreListBean {
            /**
             * The id is a String here, while CollageHomeBean keeps a venue id as an int.
             */
            private String id;
            private String storeName;
            private String detailAddress;
            private String url;
            /**
             * Coordinates are doubles defaulting to 0.0; no range check is made, so an unset point
             * and a point at 0.0 read the same.
             */
            private double lat;
            private double lng;
            /**
             * Title picture of the venue, null unless set; check it before loading the image.
             */
            private Picture titlePicture;

            public String getId() {
                return id;
            }

            public void setId(String id) {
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

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public double getLat() {
                return lat;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public double getLng() {
                return lng;
            }

            public void setLng(double lng) {
                this.lng = lng;
            }

            public Picture getTitlePicture() {
                return titlePicture;
            }

            public void setTitlePicture(Picture titlePicture) {
                this.titlePicture = titlePicture;
            }
        }
    }
}
