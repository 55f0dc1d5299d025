/*
 * Carries a reply status and a DataBean with two card lists, one for cards in use and one for
 * expired ones. Both lists hold VoucherListExpiredBean entries. The class has getters only, so
 * nothing here sets its fields; they stay null or 0 unless filled from outside the class.
 */
package com.fq.android.fangtai.data;

import java.util.List;

/**
 * Reply of /voucher/list with a type: consumer and gift cards, usable and expired.
 */
public class ConsumerCardBean {
    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<VoucherListExpiredBean> voucherListNormal;
        /**
         * Despite the type's name, normal entries use it too, so code that reads one list can read
         * the other unchanged.
         */
        private List<VoucherListExpiredBean> voucherListExpired;

        public List<VoucherListExpiredBean> getVoucherListNormal() {
            return voucherListNormal;
        }

        public List<VoucherListExpiredBean> getVoucherListExpired() {
            return voucherListExpired;
        }

        public static class VoucherListExpiredBean {
            private String voucherNo;
            private String title;
            private String desc;
            private String status;
            /**
             * Price is an int here, so a fractional amount cannot be held, unlike the double price
             * in ChooseConsumerCardBean.
             */
            private int price;
            private long startDate;
            private long endDate;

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

            public int getPrice() {
                return price;
            }

            public long getStartDate() {
                return startDate;
            }

            public long getEndDate() {
                return endDate;
            }
        }
    }
}
