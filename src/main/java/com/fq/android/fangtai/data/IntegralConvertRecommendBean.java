/*
 * Exposes a status string and a list of goods entries through getters only. No setter or
 * constructor in this file writes a field, so each value stays null or 0 unless something outside
 * fills it, for instance by reflection.
 */
package com.fq.android.fangtai.data;

import java.util.List;

/**
 * Reply of /user/merchandiseByIntegral: goods the user can take for points.
 */
public class IntegralConvertRecommendBean {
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
        private String title;
        private String url;
        /**
         * The two point amounts are plain ints, 0 until filled; no rule between integral and
         * paidIntegral is enforced here.
         */
        private int integral;
        private int paidIntegral;
        private StoreHomeDatabean.MerchandisePicture merchandisePicture;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public int getIntegral() {
            return integral;
        }

        public int getPaidIntegral() {
            return paidIntegral;
        }

        public StoreHomeDatabean.MerchandisePicture getMerchandisePicture() {
            return merchandisePicture;
        }
    }
}
