/*
 * Holds the reply of an order-creating call, and is Serializable down to its nested types, so the
 * whole tree can be passed between screens. The top level pairs a String status with a Data. Data
 * carries the totals as Strings, the course name and description, start and end times as longs,
 * and an OrderList of created orders, each with an id and an order number. Every nested class must
 * stay Serializable, or writing the tree into a Bundle fails with NotSerializableException.
 */
package com.fq.android.fangtai.data;

import java.util.List;
import java.io.Serializable;

/**
 * Reply of the order-creating calls (/order/createByCash ...): the new orders and what is to pay; also built by MIntentUtil.makeOrderConfirmBean.
 */
public class OrderConfirmbean implements Serializable {
    /**
     * A String here, unlike the int status in MyAnswerBean, so compare with equals, e.g.
     * "200".equals(getStatus()).
     */
    private String status;
    private Data data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {
        /**
         * prictTotal and actuallyPriceTotal are text, so showing their difference needs parsing,
         * e.g. "120" minus "100" gives 20.
         */
        private String prictTotal;
        private String actuallyPriceTotal;
        private String curriculumName;
        private String curriculumDesc;
        /**
         * Primitive longs read 0 when absent, so a reply without course times gives 0 for both;
         * format them only when they are nonzero.
         */
        private long curriculumStartTime;
        private long curriculumEndTime;
        /**
         * One entry per created order. It may be null or empty, so check it before calling get(0).
         */
        private List<OrderList> orderList;

        public String getPrictTotal() {
            return prictTotal;
        }

        public void setPrictTotal(String prictTotal) {
            this.prictTotal = prictTotal;
        }

        public String getActuallyPriceTotal() {
            return actuallyPriceTotal;
        }

        public void setActuallyPriceTotal(String actuallyPriceTotal) {
            this.actuallyPriceTotal = actuallyPriceTotal;
        }

        public String getCurriculumName() {
            return curriculumName;
        }

        public void setCurriculumName(String curriculumName) {
            this.curriculumName = curriculumName;
        }

        public String getCurriculumDesc() {
            return curriculumDesc;
        }

        public void setCurriculumDesc(String curriculumDesc) {
            this.curriculumDesc = curriculumDesc;
        }

        public long getCurriculumStartTime() {
            return curriculumStartTime;
        }

        public void setCurriculumStartTime(long curriculumStartTime) {
            this.curriculumStartTime = curriculumStartTime;
        }

        public long getCurriculumEndTime() {
            return curriculumEndTime;
        }

        public void setCurriculumEndTime(long curriculumEndTime) {
            this.curriculumEndTime = curriculumEndTime;
        }

        public List<OrderList> getOrderList() {
            return orderList;
        }

        public void setOrderList(List<OrderList> orderList) {
            this.orderList = orderList;
        }
    }

    /**
     * Static nested and Serializable in its own right, which the list inside Data needs in order
     * to serialize.
     */
    public static class OrderList implements Serializable {
        private String id;
        private String orderNumber;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }
    }
}
