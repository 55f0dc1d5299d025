/*
 * Holds the parsed coupon reply: a status string beside a Data object whose two lists split the
 * vouchers into usable and expired. Every field is private, with getters only and no constructor,
 * so values arrive only by reflection, as a JSON mapper does; an instance built by hand holds
 * nothing but nulls.
 */
package com.fq.android.fangtai.data;

import java.util.List;

/**
 * Reply of /voucher/list: the user's usable and expired coupons.
 */
public class CouponsBean {
    private String status;
    private Data data;

    public String getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    /**
     * Nothing initialises either list, so each stays null when nothing fills it; check for that
     * before iterating.
     */
    public static class Data {
        private List<Voucher> voucherListNormal;
        private List<Voucher> voucherListExpired;

        public List<Voucher> getVoucherListNormal() {
            return voucherListNormal;
        }

        public List<Voucher> getVoucherListExpired() {
            return voucherListExpired;
        }
    }

    public static class Voucher {
        private String id;
        private String voucherNo;
        private String title;
        private String desc;
        private String status;
        private String type;
        /**
         * Start and end dates are kept as the raw strings sent, not parsed.
         */
        private String startDate;
        private String endDate;

        public String getId() {
            return id;
        }

        public String getVoucherNo() {
            return voucherNo;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }
    }
}
