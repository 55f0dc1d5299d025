/*
 * Holds one reply's list of stories. Each DataBean carries an id, a title, the body text, a link,
 * a Picture object, and view and favourite counts. Every member is a plain getter or setter with
 * no checks, so any field can be null when the reply leaves it out.
 */
package com.fq.android.fangtai.data;

import java.util.List;

/**
 * A page of life stories (articles): title, text, picture and counts.
 */
public class StoryListBean {
    /**
     * Stays null until it is set or filled, so a caller must check it before iterating; an empty
     * list means the page has no stories.
     */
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
        private String content;
        private String url;
        /**
         * Both counts are long, so totals beyond the int range still fit.
         */
        private long viewCount;
        private long favoriteCount;
        /**
         * Uses the shared Picture type rather than a local picture class.
         */
        private Picture picture;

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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public long getViewCount() {
            return viewCount;
        }

        public void setViewCount(long viewCount) {
            this.viewCount = viewCount;
        }

        public long getFavoriteCount() {
            return favoriteCount;
        }

        public void setFavoriteCount(long favoriteCount) {
            this.favoriteCount = favoriteCount;
        }

        public Picture getPicture() {
            return picture;
        }

        public void setPicture(Picture picture) {
            this.picture = picture;
        }
    }
}
