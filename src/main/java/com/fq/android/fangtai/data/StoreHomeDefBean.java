/*
 * Reply shape of a status and a list of featured blocks, each with its own list of
 * FeaturedProductListBean products. StoreHomeBaseBean uses FeaturedProductListBean for its data
 * list, so a change here changes both replies. There are only getters, so absent values stay null
 * and template reads 0.
 */
package com.fq.android.fangtai.data;

import java.util.List;

/**
 * Reply of /featured/product/home/v410: the store home's featured blocks (template 1-3) with their products (price in cents).
 */
public class StoreHomeDefBean {
    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String uuid;
        private String name;
        private String imgUrl;
        private String url;
        /**
         * An int, so a missing value reads 0, which is outside 1 to 3; code that picks a layout by
         * it meets a value no template covers.
         */
        private int template;
        private List<FeaturedProductListBean> featuredProductList;

        public String getUuid() {
            return uuid;
        }

        public String getName() {
            return name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getUrl() {
            return url;
        }

        public int getTemplate() {
            return template;
        }

        public List<FeaturedProductListBean> getFeaturedProductList() {
            return featuredProductList;
        }

        public static class FeaturedProductListBean {
            private String uuid;
            private String productShowName;
            private String remark;
            /**
             * The price is text, not a number. Showing it in whole units means parsing it and
             * dividing by 100, so "1999" becomes 19.99.
             */
            private String price;
            private String imgUrl;
            private String url;

            public String getUuid() {
                return uuid;
            }

            public String getProductShowName() {
                return productShowName;
            }

            public String getRemark() {
                return remark;
            }

            public String getPrice() {
                return price;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
