/*
 * Models a page of online activities: a wrapper list of DataBean entries, each with an id, title,
 * a text display time, link, status, start and end dates held as longs, and a Picture. The long
 * dates allow ordering and range checks without parsing, unlike time1, which is text.
 */
package com.fq.android.fangtai.data;

import java.util.List;

/**
 * A page of online activities.
 */
public class OnLineActBean {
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
        private String time1;
        private String url;
        /**
         * Free text, and its values are not fixed by this class.
         */
        private String status;
        /**
         * Both dates are primitives, so an absent value reads 0 rather than null. A check like
         * startDate <= now && now <= endDate then treats a missing endDate as already past.
         */
        private long startDate;
        private long endDate;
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

        public String getTime1() {
            return time1;
        }

        public void setTime1(String time1) {
            this.time1 = time1;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public long getStartDate() {
            return startDate;
        }

        public void setStartDate(long startDate) {
            this.startDate = startDate;
        }

        public long getEndDate() {
            return endDate;
        }

        public void setEndDate(long endDate) {
            this.endDate = endDate;
        }

        public Picture getPicture() {
            return picture;
        }

        public void setPicture(Picture picture) {
            this.picture = picture;
        }
    }
}
