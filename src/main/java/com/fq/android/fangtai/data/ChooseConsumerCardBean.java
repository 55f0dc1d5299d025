/*
 * Wraps a list of ticket entries under data, each a flat DataBean of fields with getters and
 * setters and no logic, and the list stays null if never set, so callers should check getData()
 * before iterating.
 */
package com.fq.android.fangtai.data;

import java.util.List;

/**
 * The user's experience tickets that can pay for a class (/voucher/availableList); status EBL marks a usable one.
 */
public class ChooseConsumerCardBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String voucherNo;
        private String title;
        private String desc;
        private String status;
        /**
         * Price is a double here, unlike the int price in ConsumerCardBean's entries, so
         * fractional amounts survive.
         */
        private double price;
        /**
         * Start and end are raw long values with no unit or time zone fixed in this class, and
         * both are 0 when unset.
         */
        private long startDate;
        private long endDate;

        public String getVoucherNo() {
            return voucherNo;
        }

        public void setVoucherNo(String voucherNo) {
            this.voucherNo = voucherNo;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public long getStartDate() {
            return startDate;
        }

        public void setStartDate(long startDate) {
            this.startDate = startDate;
        }

        public long getEndDate() {
            return endDate;
        }

        public void setEndDate(long endDate) {
            this.endDate = endDate;
        }
    }
}
