/*
 * Holds a list of city entries, each with a code, a name, a long creation time and a boolean flag,
 * exposed through getters and setters with no checks.
 */
package com.fq.android.fangtai.data;

import java.util.List;

/**
 * The cities with experience halls (/city/getAllOpenCity); tag marks the chosen one.
 */
public class CookCollegeCityBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String cityCode;
        private String cityName;
        private long createTime;
        /**
         * The flag defaults to false and is read through isTag(); nothing in this class keeps it
         * true for only one entry, so callers that want a single chosen city must clear the others
         * themselves.
         */
        private boolean tag;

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

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public boolean isTag() {
            return tag;
        }

        public void setTag(boolean tag) {
            this.tag = tag;
        }
    }
}
