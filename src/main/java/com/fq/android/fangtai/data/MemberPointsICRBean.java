/*
 * Read-only holder of the merchandise reply: a status, then a DataBean whose showProductList holds
 * one ShowProductListBean per product. Only getters are declared at each level. Callers read the
 * tree from the top down and must handle a null data or list themselves, since no field is
 * initialised.
 */
package com.fq.android.fangtai.data;

import java.util.List;

/**
 * Reply of /user/merchandise: the products shown on the member points card.
 */
public class MemberPointsICRBean {
    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ShowProductListBean> showProductList;

        public List<ShowProductListBean> getShowProductList() {
            return showProductList;
        }

        public static class ShowProductListBean {
            private String id;
            private String title;
            private String url;
            /**
             * price and paidPrice are plain ints; no unit or conversion is applied here.
             */
            private int price;
            private int paidPrice;
            private Picture picture;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public int getPrice() {
                return price;
            }

            public int getPaidPrice() {
                return paidPrice;
            }

            public Picture getPicture() {
                return picture;
            }
        }
    }
}
