/*
 * Models a city's experience-hall home: one DataBean under data holds the city code and name plus
 * three lists, of activities, classes and venues. Each class entry nests its hosting venue as a
 * StoreBean and its teachers as a list of CookBean, each teacher with a Picture. Unlike
 * CollegeHomeBean2, times, seat counts and price are typed here as long, int and double, so
 * callers can compare and compute without parsing. Every member is a plain getter and setter pair;
 * unset objects and lists read as null and numbers as 0.
 */
package com.fq.android.fangtai.data;

import java.util.List;

/**
 * The experience-hall home of a city (/city/storeInfo403, v4.6): its activities, its classes and its venues.
 */
public class CookColleageBean {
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
         * The three lists are independent; nothing here links an activity or class to an entry of
         * storeList, though each class names its own venue in store.
         */
        private List<ActivityListBean> activityList;
        private List<CurriculumnListBean> curriculumnList;
        /**
         * Venues of the city; the list may be null until set, so check before iterating.
         */
        private List<StoreListBean> storeList;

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

        public List<StoreListBean> getStoreList() {
            return storeList;
        }

        public void setStoreList(List<StoreListBean> storeList) {
            this.storeList = storeList;
        }

        /**
         * One activity of the city; unlike the activities in CollegeHomeBean2 it carries a status
         * string and holds its dates as long.
         */
        public static class ActivityListBean {
            private String id;
            private String title;
            private String desc;
            private String address;
            private String url;
            /**
             * Status is free text; this class defines no allowed values and does not relate it to
             * the dates below.
             */
            private String status;
            /**
             * Start and end are raw long values with no unit fixed here; both are 0 until set, and
             * nothing checks that end follows start.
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
         * One venue of the city list; its id is a String, as in the nested StoreBean of class
         * entries.
         */
        public static class StoreListBean {
            private String id;
            private String storeName;
            private String detailAddress;
            /**
             * The venue image is a plain string rather than the Picture type used elsewhere in
             * this file, so readers must not expect a Picture here.
             */
            private String image;
            private String url;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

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

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * One class with its timing, seats, price, picture, hosting venue and teachers.
         */
        public static class CurriculumnListBean {
            private String id;
            private String curriculumName;
            private String curriculumDesc;
            private String url;
            /**
             * Start and end are long values, 0 until set; the unit is not fixed in this class.
             */
            private long startTime;
            private long endTime;
            /**
             * Seat counts are ints, so fullness is a direct test: currentCount 12 and totalCount
             * 12 give 12 >= 12, a full class, while 8 of 12 leaves 12 - 8 = 4 seats; a totalCount
             * of 0, the default, makes an int ratio such as currentCount / totalCount throw
             * ArithmeticException.
             */
            private int currentCount;
            private int totalCount;
            /**
             * Price is a double, so a value such as 99.5 keeps its fraction, but doubles cannot
             * hold every decimal exactly, so sums of prices may show small rounding errors.
             */
            private double price;
            private Picture picture;
            /**
             * Hosting venue; it may be null, so check getStore() before using its fields.
             */
            private StoreBean store;
            /**
             * Teacher entries for the class; the list may be null or empty and keeps the order it
             * was given.
             */
            private List<CookBean> cooks;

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

            public StoreBean getStore() {
                return store;
            }

            public void setStore(StoreBean store) {
                this.store = store;
            }

            public List<CookBean> getCooks() {
                return cooks;
            }

            public void setCooks(List<CookBean> cooks) {
                this.cooks = cooks;
            }

            /**
             * A teacher of the class.
             */
            public static class CookBean {
                /**
                 * Teacher id is an int, while venue and class ids in this file are strings.
                 */
                private int id;
                private String cookName;
                /**
                 * Picture of the teacher, null unless set.
                 */
                private Picture picture;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getCookName() {
                    return cookName;
                }

                public void setCookName(String cookName) {
                    this.cookName = cookName;
                }

                public Picture getPicture() {
                    return picture;
                }

                public void setPicture(Picture picture) {
                    this.picture = picture;
                }
            }

            /**
             * The hosting venue carries its own id, name, address and link, more than the
             * name-and-address StoreBean in CollegeHomeBean2.
             */
            public static class StoreBean {
                private String id;
                private String storeName;
                private String detailAddress;
                private String url;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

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

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }
    }
}
