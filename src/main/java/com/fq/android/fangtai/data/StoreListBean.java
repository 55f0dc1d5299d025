/*
 * Reply shape of a status and a list of product rows. There are only getters, so absent values
 * stay null.
 */
package com.fq.android.fangtai.data;

import java.util.List;

/**
 * Reply of /product/search/v410 by classification: one page of products (price in cents).
 */
public class StoreListBean {
    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Has the same fields as StoreSearchResultBean.DataBean, but it is a separate type, and
     * neither can be assigned to the other.
     */
    public static class DataBean {
        private String uuid;
        private String name;
        /**
         * The price is text, so "2500" must be parsed and divided by 100 to give 25.00; no
         * conversion happens here.
         */
        private String price;
        private String productImg;
        private String url;

        public String getUuid() {
            return uuid;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getProductImg() {
            return productImg;
        }

        public String getUrl() {
            return url;
        }
    }
}
