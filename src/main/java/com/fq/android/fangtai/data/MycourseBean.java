/*
 * Models the booked-classes page. The top-level count is an int summary, and data is a list of
 * Data entries, each describing one booking with a nested Picture and Store. Store holds the venue
 * name, address and coordinates, all as Strings. The two counts differ in type: MycourseBean.count
 * is an int, while Data.count is a String. All members are plain fields with getters and setters
 * and no logic.
 */
package com.fq.android.fangtai.data;

import java.util.List;

/**
 * A page of the user's booked classes (upcoming or ended); count is how many ended ones are not rated yet.
 */
public class MycourseBean {
    /**
     * Defaults to 0 when never set, which reads the same as having no unrated classes.
     */
    private int count;
    private List<Data> data;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data {
        private String id;
        private String orderId;
        private String curriculumName;
        /**
         * startTime and endTime are Strings. Comparing them as text gives time order only when
         * both share one fixed-width format, so parse them before any ordering.
         */
        private String startTime;
        private String endTime;
        /**
         * A String, unlike the outer int count, so parse it before arithmetic:
         * Integer.parseInt("2") gives 2, while null or "" throws NumberFormatException.
         */
        private String count;
        /**
         * paidAmount and amount are text. For sums or differences, new BigDecimal("19.90") keeps
         * exact cents, where adding doubles can introduce rounding.
         */
        private String paidAmount;
        private String amount;
        private String url;
        private String urlEvaluate;
        private Picture picture;
        private Store store;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getCurriculumName() {
            return curriculumName;
        }

        public void setCurriculumName(String curriculumName) {
            this.curriculumName = curriculumName;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getPaidAmount() {
            return paidAmount;
        }

        public void setPaidAmount(String paidAmount) {
            this.paidAmount = paidAmount;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrlEvaluate() {
            return urlEvaluate;
        }

        public void setUrlEvaluate(String urlEvaluate) {
            this.urlEvaluate = urlEvaluate;
        }

        public Picture getPicture() {
            return picture;
        }

        public void setPicture(Picture picture) {
            this.picture = picture;
        }

        public Store getStore() {
            return store;
        }

        public void setStore(Store store) {
            this.store = store;
        }
    }

    /**
     * Read through Data.getStore, which may return null, so check it before reading venue fields.
     */
    public static class Store {
        private String storeName;
        private String detailAddress;
        /**
         * lat and lng are text: Double.parseDouble("31.23") gives 31.23, while null throws
         * NullPointerException and "" throws NumberFormatException.
         */
        private String lat;
        private String lng;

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

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }
    }
}
