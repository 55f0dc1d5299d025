/*
 * Wraps a single data object that holds the list of cards. Because of the extra level, callers
 * reach the cards through getData().getShowProductList(), and either step may return null. Every
 * class is a mutable bean with plain accessors and no validation, and setters keep the objects
 * passed in rather than copies.
 */
package com.fq.android.fangtai.data;

import java.util.List;

/**
 * The card carousel of the "learn to cook" page: each card's title, subtitle, picture and state icon.
 */
public class LeanToCookCardBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ShowProductListBean> showProductList;

        public List<ShowProductListBean> getShowProductList() {
            return showProductList;
        }

        public void setShowProductList(List<ShowProductListBean> showProductList) {
            this.showProductList = showProductList;
        }

        /**
         * One card. Its picture uses the package's Picture type rather than a class nested here,
         * so that type is shared with the other beans in this package.
         */
        public static class ShowProductListBean {
            /**
             * A numeric id, unlike the String ids of several other beans in this package; it is 0
             * until set.
             */
            private int id;
            private String title;
            /**
             * A second text kept beside title; nothing here requires either to be set or ties the
             * two together.
             */
            private String showTitle;
            private String iconUrl;
            private String url;
            private Picture picture;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getShowTitle() {
                return showTitle;
            }

            public void setShowTitle(String showTitle) {
                this.showTitle = showTitle;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public Picture getPicture() {
                return picture;
            }

            public void setPicture(Picture picture) {
                this.picture = picture;
            }
        }
    }
}
