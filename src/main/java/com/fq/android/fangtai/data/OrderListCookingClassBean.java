/*
 * Carries a parsed order list: a status text and a list of DataBean rows, each one order with its
 * store, receipt address, amounts, points paid and start and end times. Unlike the all-string
 * order beans beside it, a row here keeps its amounts, counts and times as int, double or long, so
 * a missing key reads as 0 rather than null. DataBean is Serializable, so a row can be written
 * with Java serialization and read back as a copy; the outer class does not implement
 * Serializable.
 */
package com.fq.android.fangtai.data;

import java.util.List;
import java.io.Serializable;

/**
 * Reply of /order/orderListSimple by orderType: the user's course, activity and points orders (prices in yuan, times in ms).
 */
public class OrderListCookingClassBean {
    private String status;
    /**
     * Null if the key is absent; callers iterating it must check first.
     */
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Holds only String and primitive fields, so serializing a row needs no other Serializable
     * type; adding a field of a non-serializable type would make writing a row throw
     * NotSerializableException. No serialVersionUID is declared, so the JVM derives one from the
     * class shape, and changing the fields makes rows written earlier fail to read back.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String orderNumber;
        /**
         * An int here but a String in the other order beans, so compare it as a number.
         */
        private int orderType;
        /**
         * status and orderStatus are two separate fields; nothing in the class ties one to the
         * other.
         */
        private String status;
        private String orderStatus;
        private String title;
        private String imagePath;
        private String storeName;
        private String storeAddress;
        private String receiptAddress;
        /**
         * Amounts are double, so 0.1 + 0.2 gives 0.30000000000000004; round or format before
         * showing a sum.
         */
        private double price;
        private int number;
        private double freightPrice;
        private double discountPrice;
        private double actuallyPrice;
        private int paidIntegral;
        /**
         * A number rather than a boolean; the class gives no meaning for its values.
         */
        private int canReturn;
        /**
         * Kept as long because millisecond times overflow int, whose top value 2147483647 covers
         * only about 24.8 days of milliseconds.
         */
        private long startTime;
        private long endTime;

        public String getId() {
            return id;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public int getOrderType() {
            return orderType;
        }

        public String getStatus() {
            return status;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getTitle() {
            return title;
        }

        public String getImagePath() {
            return imagePath;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getStoreAddress() {
            return storeAddress;
        }

        public String getReceiptAddress() {
            return receiptAddress;
        }

        public double getPrice() {
            return price;
        }

        public int getNumber() {
            return number;
        }

        public double getFreightPrice() {
            return freightPrice;
        }

        public double getDiscountPrice() {
            return discountPrice;
        }

        public double getActuallyPrice() {
            return actuallyPrice;
        }

        public int getPaidIntegral() {
            return paidIntegral;
        }

        public int getCanReturn() {
            return canReturn;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }
    }
}
