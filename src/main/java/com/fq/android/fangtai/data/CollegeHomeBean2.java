/*
 * Models a city home reply: one DataBean under data names the city by code and name with its
 * coordinates, and carries a list of activities and a list of classes. Each class entry also nests
 * a small StoreBean naming the venue that hosts it. Unlike CookColleageBean, which models the same
 * kind of reply, this class keeps class dates, seat counts and prices as strings, so callers must
 * parse them before any arithmetic or comparison. All members are plain getters and setters, and
 * unset objects and lists read as null.
 */
package com.fq.android.fangtai.data;

import java.util.List;

/**
 * The college home reply (/city/storeInfo403): the city it is for, with that city's activities and hot classes.
 */
public class CollegeHomeBean2 {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String cityCode;
        private String cityName;
        /**
         * Latitude and longitude are doubles that default to 0.0; no range is checked, so 0.0
         * cannot be told apart from a value that was never set.
         */
        private double lat;
        private double lng;
        private List<ActivityListBean> activityList;
        /**
         * The name curriculumnList is spelled the same in the field, getter and setter; changing
         * one without the others breaks the bean naming pattern.
         */
        private List<CurriculumnListBean> curriculumnList;

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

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

        /**
         * One activity of the city with its own address text; no venue object is nested here,
         * unlike the class entries.
         */
        public static class ActivityListBean {
            private String id;
            private String title;
            private String desc;
            private String address;
            private String url;
            /**
             * Start and end dates are strings here, whereas CollageHomeBean and CookColleageBean
             * hold activity dates as long; compare them only after parsing, since string order
             * need not match time order.
             */
            private String startDate;
            private String endDate;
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

            public String getStartDate() {
                return startDate;
            }

            public void setStartDate(String startDate) {
                this.startDate = startDate;
            }

            public String getEndDate() {
                return endDate;
            }

            public void setEndDate(String endDate) {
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
         * One class offered in the city, with seat counts, price and time range all held as text,
         * plus a picture and its hosting venue.
         */
        public static class CurriculumnListBean {
            private String id;
            private String curriculumName;
            private String curriculumDesc;
            /**
             * Seat counts are strings, so a full-or-not check needs parsing first: currentCount
             * "12" and totalCount "12" must become 12 and 12 before 12 >= 12 can be tested, and a
             * null or non-numeric value makes Integer.parseInt throw.
             */
            private String currentCount;
            private String totalCount;
            /**
             * Price is text; the class keeps whatever form it was given, with no rounding or
             * currency handling.
             */
            private String price;
            private String url;
            /**
             * Start and end times are strings too, with no format fixed here.
             */
            private String startTime;
            private String endTime;
            private Picture picture;
            /**
             * Hosting venue; it may be null, so check getStore() before calling its getters.
             */
            private StoreBean store;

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

            public String getCurriculumDesc() {
                return curriculumDesc;
            }

            public void setCurriculumDesc(String curriculumDesc) {
                this.curriculumDesc = curriculumDesc;
            }

            public String getCurrentCount() {
                return currentCount;
            }

            public void setCurrentCount(String currentCount) {
                this.currentCount = currentCount;
            }

            public String getTotalCount() {
                return totalCount;
            }

            public void setTotalCount(String totalCount) {
                this.totalCount = totalCount;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public Picture getPicture() {
                return picture;
            }

            public void setPicture(Picture picture) {
                this.picture = picture;
            }

            public StoreBean getStore() {
                return store;
            }

            public void setStore(StoreBean store) {
                this.store = store;
            }

            /**
             * Only the venue's name and address are held here, with no id or link, unlike the
             * StoreBean in CookColleageBean.
             */
            public static class StoreBean {
                private String storeName;
                private String detailAddress;

                public String getStoreName() {
                    return storeName;
                }

                public void setStoreName(String storeName) {
                    this.storeName = storeName;
                }

                public String getDetailAddress() {
                    return detailAddress;
                }

                public void setDetailAddress(String detailAddress) {
                    this.detailAddress = detailAddress;
                }
            }
        }
    }
}
