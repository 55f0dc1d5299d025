/*
 * Holds a parsed topic list: one data list of DataBean entries, each with id, title, picture
 * address and a count. Unlike the reply beans that expose only getters, every field here has a
 * setter, so a caller can build or edit the list directly, and no status field is kept.
 */
package com.fq.android.fangtai.data;

import java.util.List;

/**
 * Recipe topics: {"data": [{id, title, picture, specialCount}]}.
 */
public class RecipeTopicsListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        private String title;
        private String picture;
        /**
         * An int, so a missing key reads as 0 instead of null, and no count above 2147483647 fits.
         */
        private int specialCount;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public int getSpecialCount() {
            return specialCount;
        }

        public void setSpecialCount(int specialCount) {
            this.specialCount = specialCount;
        }
    }
}
