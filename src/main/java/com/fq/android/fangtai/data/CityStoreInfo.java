/*
 * Holds a list of city entries, each pairing a code and display name with a plain list of
 * venue-name strings, through getters and setters that validate nothing.
 */
package com.fq.android.fangtai.data;

import java.util.List;

/**
 * The cities where the college is open (/city/getAllOpenCity), each with the names of its venues.
 */
public class CityStoreInfo {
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
        /**
         * Venue names only, with no ids or addresses; an entry whose list was never set returns
         * null, not an empty list.
         */
        private List<String> storeList;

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

        public List<String> getStoreList() {
            return storeList;
        }

        public void setStoreList(List<String> storeList) {
            this.storeList = storeList;
        }
    }
}
