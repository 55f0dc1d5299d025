/*
 * Mutable form of one address for the list screens. Every field has a plain getter and setter that
 * store and return the value unchanged, with no checks, so null or empty strings pass through.
 * Compared with AddressBean.Data, it adds a separate address string and a local checked flag, and
 * it renames userName to name.
 */
package com.fq.android.fangtai.data;

/**
 * One delivery address as the address lists show it; is_default holds the server's status ("EBL" = default).
 */
public class AddressInfo {
    private String id;
    private String name;
    /**
     * Stored as given; no format or length is enforced on the phone number.
     */
    private String tel;
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;
    private String areaId;
    private String areaName;
    /**
     * Kept apart from detailAddress; neither setter changes the other.
     */
    private String address;
    private String detailAddress;
    private String postcode;
    /**
     * A String, not a boolean: it holds the server's status text, so test it by comparing the text
     * rather than treating it as a flag.
     */
    private String is_default;
    /**
     * Selection state of the row, not part of the server reply; it starts false and changes only
     * through setChecked.
     */
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
