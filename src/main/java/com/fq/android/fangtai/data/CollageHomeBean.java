/*
 * Describes one venue's page: a single DataBean under data carries the venue's id, name,
 * description, address, link and title picture, plus a list of activities and a list of hot
 * classes. Activities are ActivityListBean entries with their own id, title, link, time range and
 * picture. All members are plain getter and setter pairs with no checks, so unset objects and
 * lists read as null and numbers as 0.
 */
package com.fq.android.fangtai.data;

import java.util.List;

/**
 * One venue's college page (older college tab): the venue, its activities and its hot classes.
 */
public class CollageHomeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The venue id is an int, while ids of the activities below are strings, so the two cannot
         * be compared directly.
         */
        private int id;
        private String storeName;
        private String storeDesc;
        private String detailAddress;
        private String url;
        /**
         * Title picture in the shared Picture type; it is null unless set, so check it before
         * loading an image.
         */
        private Picture titlePicture;
        private List<ActivityListBean> activityList;
        /**
         * Hot classes; the list may be null until set, so check before reading its size or items.
         */
        private List<HotCurriculumListBean> hotCurriculumList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getStoreDesc() {
            return storeDesc;
        }

        public void setStoreDesc(String storeDesc) {
            this.storeDesc = storeDesc;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public Picture getTitlePicture() {
            return titlePicture;
        }

        public void setTitlePicture(Picture titlePicture) {
            this.titlePicture = titlePicture;
        }

        public List<ActivityListBean> getActivityList() {
            return activityList;
        }

        public void setActivityList(List<ActivityListBean> activityList) {
            this.activityList = activityList;
        }

        public List<HotCurriculumListBean> getHotCurriculumList() {
            return hotCurriculumList;
        }

        public void setHotCurriculumList(List<HotCurriculumListBean> hotCurriculumList) {
            this.hotCurriculumList = hotCurriculumList;
        }

        /**
         * One activity at the venue, with no address or description of its own, unlike the
         * activities in CollegeHomeBean2.
         */
        public static class ActivityListBean {
            private String id;
            private String title;
            private String url;
            /**
             * Start and end are raw long values, 0 by default, with no unit fixed here; nothing
             * checks that end is not before start.
             */
            private long startDate;
            private long endDate;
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

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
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
}
