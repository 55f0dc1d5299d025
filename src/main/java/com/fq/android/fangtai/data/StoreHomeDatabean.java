/*
 * Reply shape nested three deep: a status, then one DataBean per merchandise type, each with its
 * list of MerchandisesBean goods. MerchandisePicture, which wraps a Picture, is declared directly
 * in this class rather than inside DataBean, and StoreAssortListDatabean uses it too. There are
 * only getters, so absent values stay null and an absent merchandiseType reads 0.
 */
package com.fq.android.fangtai.data;

import java.util.List;

/**
 * Reply of /merchandise/home: the store's goods grouped by merchandiseType (1 kitchen appliances, 2 food, 3 kitchenware, 4 other).
 */
public class StoreHomeDatabean {
    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An int, so a missing value becomes 0, which matches none of the four listed types.
         */
        private int merchandiseType;
        private List<MerchandisesBean> merchandises;

        public int getMerchandiseType() {
            return merchandiseType;
        }

        public List<MerchandisesBean> getMerchandises() {
            return merchandises;
        }

        public static class MerchandisesBean {
            private String id;
            private String title;
            private String desc;
            private String model;
            private String paidAmount;
            private String url;
            private MerchandisePicture merchandisePicture;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getDesc() {
                return desc;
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

            public MerchandisePicture getMerchandisePicture() {
                return merchandisePicture;
            }
        }
    }

    /**
     * An extra wrapper level: the image is reached through getMerchandisePicture().getPicture(),
     * and both calls may return null.
     */
    public static class MerchandisePicture {
        private Picture picture;

        public Picture getPicture() {
            return picture;
        }
    }
}
