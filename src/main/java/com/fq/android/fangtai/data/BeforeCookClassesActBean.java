/*
 * Holder for one month's activities and classes of a city: data wraps two lists, ActivityListBean
 * for activities and CurriculumnListBean for classes, and each entry is a plain bean with a getter
 * and setter per field. Values are stored as given; nothing here sorts the lists, filters them by
 * month or checks that a start comes before its end. The class entries borrow their store and cook
 * types from CookColleageBean, so both replies share one shape for those parts.
 */
package com.fq.android.fangtai.data;

import java.util.List;

/**
 * One month of a city's activities and classes (/city/listCurriculumnAndActivityByMonth).
 */
public class BeforeCookClassesActBean {
    /**
     * This stays null until set; without it, neither list can be reached.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Either list may be null when absent, which differs from an empty list meaning there are
         * no entries that month.
         */
        private List<ActivityListBean> activityList;
        private List<CurriculumnListBean> curriculumnList;

        public List<ActivityListBean> getActivityList() {
            return activityList;
        }

        public void setActivityList(List<ActivityListBean> activityList) {
            this.activityList = activityList;
        }

        public List<CurriculumnListBean> getCurriculumnList() {
            return curriculumnList;
        }

        public void setCurriculumnList(List<CurriculumnListBean> curriculumnList) {
            this.curriculumnList = curriculumnList;
        }

        public static class ActivityListBean {
            private String id;
            private String title;
            private String address;
            private String url;
            /**
             * The status is kept as raw text; no values are checked or mapped here.
             */
            private String status;
            /**
             * Primitive longs, so a missing date reads as 0; the unit is whatever the reply sends.
             */
            private long startDate;
            private long endDate;
            /**
             * The same Picture type that AdvModel uses, so changes to it reach every reply built
             * on it.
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

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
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

        /**
         * Named with the reply's spelling Curriculumn. Its field names differ from the activity
         * bean (startTime and endTime against startDate and endDate), so code reading both must
         * use each bean's own getters.
         */
        public static class CurriculumnListBean {
            private String id;
            private String curriculumName;
            private String url;
            private long startTime;
            private long endTime;
            /**
             * Two separate counts, both 0 when absent. For example, 8 and 20 are stored as sent,
             * and any free-place figure such as 12 must be worked out by the caller.
             */
            private int currentCount;
            private int totalCount;
            /**
             * A double, so amounts such as 0.1 are held in binary floating point and may not sum
             * exactly.
             */
            private double price;
            private Picture picture;
            /**
             * Borrowed from CookColleageBean: a change to StoreBean or CookBean there changes what
             * this reply can hold.
             */
            private CookColleageBean.DataBean.CurriculumnListBean.StoreBean store;
            /**
             * This is null when absent; it holds one entry per cook of the class.
             */
            private List<CookColleageBean.DataBean.CurriculumnListBean.CookBean> cooks;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCurriculumName() {
                return curriculumName;
            }

            public void setCurriculumName(String curriculumName) {
                this.curriculumName = curriculumName;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public long getStartTime() {
                return startTime;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }

            public long getEndTime() {
                return endTime;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }

            public int getCurrentCount() {
                return currentCount;
            }

            public void setCurrentCount(int currentCount) {
                this.currentCount = currentCount;
            }

            public int getTotalCount() {
                return totalCount;
            }

            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public Picture getPicture() {
                return picture;
            }

            public void setPicture(Picture picture) {
                this.picture = picture;
            }

            public CookColleageBean.DataBean.CurriculumnListBean.StoreBean getStore() {
                return store;
            }

            public void setStore(CookColleageBean.DataBean.CurriculumnListBean.StoreBean store) {
                this.store = store;
            }

            public List<CookColleageBean.DataBean.CurriculumnListBean.CookBean> getCooks() {
                return cooks;
            }

            public void setCooks(List<CookColleageBean.DataBean.CurriculumnListBean.CookBean> cooks) {
                this.cooks = cooks;
            }
        }
    }
}
