/*
 * Maps the day reply into a DataBean that holds two independent lists, one of activities and one
 * of classes, each item carrying its own Picture. Every field here has a setter, so instances can
 * be built or patched in code as well as filled from the reply. Nothing links an activity to a
 * class; the two lists are read side by side.
 */
package com.fq.android.fangtai.data;

import java.util.List;

/**
 * One day of the college calendar (/city/listByDay): the activities and the classes that start on that day.
 */
public class CurriculumBean2 {
    /**
     * Null until set or filled from the reply; getData() does not guard against that.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The two lists are separate and may differ in length; either stays null when nothing fills
     * it.
     */
    public static class DataBean {
        private List<Activitys> activitys;
        private List<Curriculums> curriculums;

        public List<Activitys> getActivitys() {
            return activitys;
        }

        public void setActivitys(List<Activitys> activitys) {
            this.activitys = activitys;
        }

        public List<Curriculums> getCurriculums() {
            return curriculums;
        }

        public void setCurriculums(List<Curriculums> curriculums) {
            this.curriculums = curriculums;
        }
    }

    /**
     * One activity of the day: id, title, description, a link and its date range, plus a picture.
     */
    public static class Activitys {
        private String id;
        private String title;
        private String desc;
        private String url;
        /**
         * Dates are raw strings here, whereas HomePageModel.ActivityBean holds its dates as long
         * values, so moving a date between the two needs parsing.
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
     * One class starting that day, with name, description, link, time range and picture.
     */
    public static class Curriculums {
        private String id;
        private String curriculumName;
        private String curriculumDesc;
        private String url;
        /**
         * Times are strings here, while HotCurriculumListBean stores them as long milliseconds, so
         * the same class cannot be copied across without conversion.
         */
        private String startTime;
        private String endTime;
        private Picture picture;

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
    }
}
