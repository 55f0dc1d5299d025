/*
 * Holds one list of entries, each a mutable bean with plain accessors. Unlike the entries in
 * LifeLogModel, these carry view, favorite and comment counts but have no second title. Nothing is
 * validated, and every field is null or 0 until set.
 */
package com.fq.android.fangtai.data;

import java.util.List;

/**
 * A page of life-log articles or topics (/wantFeel/queryWantFeels, queryWantFeelTopics, /index/wantFeel403).
 */
public class LifeLogTopicBean {
    /**
     * Null until set; setData keeps the caller's list itself, so an empty page and a missing page
     * look different, an empty list against null.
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
        /**
         * tags is a single string, not a list; this class does not split it.
         */
        private String tags;
        private String url;
        /**
         * A long named createat, 0 until set; its unit is not fixed here.
         */
        private long createat;
        /**
         * viewCount and favoriteCount are long and commentCount an int, so a sum mixing them is
         * computed as long.
         */
        private long viewCount;
        private long favoriteCount;
        private int commentCount;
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

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public long getCreateat() {
            return createat;
        }

        public void setCreateat(long createat) {
            this.createat = createat;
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

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public Picture getPicture() {
            return picture;
        }

        public void setPicture(Picture picture) {
            this.picture = picture;
        }
    }
}
