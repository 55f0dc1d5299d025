/*
 * Models a page of activities as a wrapper list of DataBean entries, each with an id, title,
 * description, link, display time, status, two counters and a Picture. Every scalar is a String,
 * so any numeric use needs parsing by the caller. The getters return the stored references
 * untouched.
 */
package com.fq.android.fangtai.data;

import java.util.List;

/**
 * A page of events and activities (/activity/list); the counts come as strings.
 */
public class MoreActivitiesBean {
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
        private String desc;
        private String url;
        /**
         * time1 is text shown as given, not a timestamp. By contrast, OnLineActBean keeps long
         * startDate and endDate values beside its own time1.
         */
        private String time1;
        /**
         * Free text, and its allowed values are not fixed by this class.
         */
        private String status;
        /**
         * viewCount and commentCount are Strings: Integer.parseInt("12") gives 12, but null, "" or
         * non-numeric text throws NumberFormatException.
         */
        private String viewCount;
        private String commentCount;
        /**
         * May be null, so check it before reading from it.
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

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTime1() {
            return time1;
        }

        public void setTime1(String time1) {
            this.time1 = time1;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getViewCount() {
            return viewCount;
        }

        public void setViewCount(String viewCount) {
            this.viewCount = viewCount;
        }

        public String getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(String commentCount) {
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
