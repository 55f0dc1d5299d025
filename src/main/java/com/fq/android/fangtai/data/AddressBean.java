/*
 * Read-only holder for the address-list reply: a reply status plus one Data per address, with the
 * names and ids of province, city and area kept side by side.
 */
package com.fq.android.fangtai.data;

import java.util.List;

/**
 * Reply of /receiptAddress/list: the user's delivery addresses; status "EBL" marks the default one.
 */
public class AddressBean {
    /**
     * Status of the whole reply, separate from each address's own status field.
     */
    private String status;
    /**
     * Nothing in this class sets it, so it stays null until it is filled from outside, and getData
     * then returns null.
     */
    private List<Data> data;

    public String getStatus() {
        return status;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String id;
        private String userName;
        private String tel;
        private String provinceId;
        private String provinceName;
        private String cityId;
        private String cityName;
        private String areaId;
        private String areaName;
        private String detailAddress;
        private String postcode;
        /**
         * Per-address status, the same value that AddressInfo keeps in is_default.
         */
        private String status;

        public String getId() {
            return id;
        }

        public String getUserName() {
            return userName;
        }

        public String getTel() {
            return tel;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public String getAreaId() {
            return areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public String getPostcode() {
            return postcode;
        }

        public String getStatus() {
            return status;
        }
    }
}
