/*
 * Reply shape of a status and a list of goods rows. There are only getters, so fields come from
 * reflection or stay null.
 */
package com.fq.android.fangtai.data;

import java.util.List;

/**
 * Reply of /merchandise/listByCash: the goods of one category.
 */
public class StoreAssortListDatabean {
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
        private String model;
        /**
         * The amount is kept as text; no unit conversion happens here.
         */
        private String paidAmount;
        private String url;
        /**
         * Reuses StoreHomeDatabean.MerchandisePicture, so the picture sits two levels deep,
         * reached through getMerchandisePicture().getPicture(), and either level may be null.
         */
        private StoreHomeDatabean.MerchandisePicture merchandisePicture;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getModel() {
            return model;
        }

        public String getPaidAmount() {
            return paidAmount;
        }

        public String getUrl() {
            return url;
        }

        public StoreHomeDatabean.MerchandisePicture getMerchandisePicture() {
            return merchandisePicture;
        }
    }
}
