/*
 * Holds a parsed order list: a status text and a list of DataBean rows, each one order with title,
 * picture, amounts, count and return flag. Every row field, numbers included, is a String, so
 * values arrive as text and must be parsed before comparing or adding. No setters exist, so fields
 * are filled only by reflection, and a missing key reads as null.
 */
package com.fq.android.fangtai.data;

import java.util.List;

/**
 * Reply of /order/orderListSimple: the user's orders, each with its prices, status and type.
 */
public class OrderToPayBean {
    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String orderNumber;
        private String orderType;
        private String status;
        private String title;
        private String imagePath;
        private String price;
        /**
         * Count as text: "2" must go through Integer.parseInt before multiplying with a price, and
         * that throws NumberFormatException on non-numeric text.
         */
        private String number;
        private String freightPrice;
        private String discountPrice;
        private String actuallyPrice;
        /**
         * Text here but an int in the course-order row; its values are not defined in this class.
         */
        private String canReturn;

        public String getId() {
            return id;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getImagePath() {
            return imagePath;
        }

        public String getPrice() {
            return price;
        }

        public String getNumber() {
            return number;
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

        public String getCanReturn() {
            return canReturn;
        }
    }
}
