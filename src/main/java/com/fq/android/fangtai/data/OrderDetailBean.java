/*
 * Holds one parsed order reply: a status text and a nested Data with the order, its receiver, its
 * product and its money amounts. No setter or constructor writes any field, so values get in only
 * by reflection, as a JSON mapper fills private fields; otherwise each getter returns null. Every
 * amount and count is kept as text, so a caller must parse it before any arithmetic.
 */
package com.fq.android.fangtai.data;

/**
 * Reply of /order/detailSimple: one order with its buyer, product and prices.
 */
public class OrderDetailBean {
    /**
     * Kept as text, so a check against a code compares strings, not numbers; null when the reply
     * lacks the key.
     */
    private String status;
    /**
     * Null when the key is absent, so callers must check it before reading any order field through
     * it.
     */
    private Data data;

    public String getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String orderNumber;
        private String orderType;
        private String orderStatus;
        private String createTime;
        private String userName;
        private String telNumber;
        private String address;
        private String productTitle;
        private String imagePath;
        /**
         * Price, count and the three amounts below are all strings; turning "12.50" into 12.5
         * needs Double.parseDouble, which throws on null and on text that is not a number, so
         * guard before converting.
         */
        private String price;
        private String productNum;
        private String freightPrice;
        private String discountPrice;
        private String actuallyPrice;

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUserName() {
            return userName;
        }

        public String getTelNumber() {
            return telNumber;
        }

        public String getAddress() {
            return address;
        }

        public String getProductTitle() {
            return productTitle;
        }

        public String getImagePath() {
            return imagePath;
        }

        public String getPrice() {
            return price;
        }

        public String getProductNum() {
            return productNum;
        }

        public String getFreightPrice() {
            return freightPrice;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public String getActuallyPrice() {
            return actuallyPrice;
        }
    }
}
