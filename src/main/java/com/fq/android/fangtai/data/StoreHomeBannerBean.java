/*
 * Reply shape of a status and a list of slides, each with a name, an image link and a target link.
 * There are only getters, so missing values stay null.
 */
package com.fq.android.fangtai.data;

import java.util.List;

/**
 * Reply of /featured/slideshow/list/v410: the store home's slides.
 */
public class StoreHomeBannerBean {
    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String imgUrl;
        private String url;

        public String getName() {
            return name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        /**
         * The target link, kept apart from imgUrl; either may be null on its own.
         */
        public String getUrl() {
            return url;
        }
    }
}
