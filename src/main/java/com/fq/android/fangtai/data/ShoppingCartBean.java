/*
 * Two-level reply shape: an outer status and a list of Data rows, each of which may carry one
 * nested Voucher. No class here has a setter or constructor, so fields can only be filled by
 * reflection, and any value absent from the reply stays null. A row's voucher can therefore be
 * null, so check it before reading title, type or voucherNo.
 */
package com.fq.android.fangtai.data;

import java.util.List;

/**
 * Reply of /shoppingCart/listSimple: the course cart rows with their coupon.
 */
public class ShoppingCartBean {
    private String status;
    /**
     * Nothing initialises this list, so it is null rather than empty when the reply lacks it.
     */
    private List<Data> data;

    public String getStatus() {
        return status;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String id;
        private String classId;
        private String className;
        private String refId;
        private String picturepath;
        private String name;
        private String starttime;
        private String endtime;
        private String address1;
        private String address2;
        /**
         * num and stock are both Strings, so comparing a quantity with the stock means parsing
         * both first.
         */
        private String num;
        private String stock;
        private String type;
        private String remark;
        /**
         * Both prices stay as the text received; no code here relates newprice to oldprice or
         * computes a discount.
         */
        private String newprice;
        private String oldprice;
        private String lat;
        private String lng;
        /**
         * A nested object, not flat fields; a row whose reply has no voucher leaves it null.
         */
        private Voucher voucher;

        public String getId() {
            return id;
        }

        public String getClassId() {
            return classId;
        }

        public String getClassName() {
            return className;
        }

        public String getRefId() {
            return refId;
        }

        public String getPicturepath() {
            return picturepath;
        }

        public String getName() {
            return name;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getAddress1() {
            return address1;
        }

        public String getAddress2() {
            return address2;
        }

        public String getNum() {
            return num;
        }

        public String getStock() {
            return stock;
        }

        public String getType() {
            return type;
        }

        public String getRemark() {
            return remark;
        }

        public String getNewprice() {
            return newprice;
        }

        public String getOldprice() {
            return oldprice;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public Voucher getVoucher() {
            return voucher;
        }
    }

    /**
     * Declared static, so it can be created without an outer ShoppingCartBean instance.
     */
    public static class Voucher {
        private String title;
        private String type;
        private String voucherNo;

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getVoucherNo() {
            return voucherNo;
        }
    }
}
