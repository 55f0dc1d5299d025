/*
 * Holds a list of recipe entries, each with a name, two int counts and a list of image addresses.
 * All fields have setters, so a caller can build or replace the list as well as have it filled
 * from a reply; no status field is kept.
 */
package com.fq.android.fangtai.data;

import java.util.List;

/**
 * Today's recommended recipes, as listed by RecommendedTodayRcAdapter.
 */
public class RecommendedTodayBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;
        private int collect_count;
        private int pageviews;
        /**
         * A list rather than one address; showing one picture needs a check that it is non-null
         * and non-empty, since get(0) on an empty list throws IndexOutOfBoundsException.
         */
        private List<String> images;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCollect_count() {
            return collect_count;
        }

        public void setCollect_count(int collect_count) {
            this.collect_count = collect_count;
        }

        public int getPageviews() {
            return pageviews;
        }

        public void setPageviews(int pageviews) {
            this.pageviews = pageviews;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }
    }
}
