/*
 * Parses into two list levels. The outer list holds sections, and each section holds its own
 * entries in a field also named data. That name clash at both levels is why the classes are
 * DataBeanX and DataBean. All levels are mutable beans with plain accessors, lists are stored by
 * reference, and every field is null or 0 until set.
 */
package com.fq.android.fangtai.data;

import java.util.List;

/**
 * The life-log home reply (/wantFeel/home): its sections, each with a title, a layout position and its articles.
 */
public class LifeLogModel {
    private List<DataBeanX> data;

    public List<DataBeanX> getData() {
        return data;
    }

    public void setData(List<DataBeanX> data) {
        this.data = data;
    }

    public static class DataBeanX {
        private String title;
        /**
         * An int taken as given; this class does not check its range or that two sections have
         * different positions.
         */
        private int position;
        /**
         * The entries of one section; null until set, and setData keeps the caller's list rather
         * than a copy.
         */
        private List<DataBean> data;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            private String id;
            private String title;
            /**
             * A second title kept beside title; no rule here links them or requires either.
             */
            private String title2;
            /**
             * tags is one string, not a list; any splitting into separate tags is left to callers.
             */
            private String tags;
            private String content;
            private String url;
            /**
             * Spelled createat as it stands; a long, 0 until set, with no unit fixed by this
             * class.
             */
            private long createat;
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

            public String getTitle2() {
                return title2;
            }

            public void setTitle2(String title2) {
                this.title2 = title2;
            }

            public String getTags() {
                return tags;
            }

            public void setTags(String tags) {
                this.tags = tags;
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

            public long getCreateat() {
                return createat;
            }

            public void setCreateat(long createat) {
                this.createat = createat;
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
