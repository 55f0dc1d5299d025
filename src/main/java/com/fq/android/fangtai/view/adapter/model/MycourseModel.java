/*
 * A plain mutable holder for one course row, filled through setters and read through getters, with
 * no validation and no link between fields. Every value except checked is a String, so times,
 * prices, counts and coordinates keep whatever text they were given and must be parsed by the code
 * that uses them. A new instance has all Strings null and checked false.
 */
package com.fq.android.fangtai.view.adapter.model;

/**
 * One row of My courses: the class, when and where it is, what was paid, its pages, the order it came from and whether it is ticked for rating.
 */
public class MycourseModel {
    /**
     * id and orderid are separate fields; nothing here ties one to the other or checks either for
     * null.
     */
    private String id;
    private String img_url;
    private String name;
    /**
     * start_time and endTime are stored as text with no order check, so an end before the start is
     * kept as given.
     */
    private String start_time;
    private String endTime;
    private String detailAddress;
    private String storeAddress;
    /**
     * number, price and oldprice are text; comparing or summing them needs parsing first, and a
     * null or non-numeric value passes through unchanged.
     */
    private String number;
    private String price;
    private String oldprice;
    private String link_url;
    private String evaluate_url;
    /**
     * The three reminder times are independent fields; setting one leaves the others as they were.
     */
    private String remindTime1;
    private String remindTime2;
    private String remindTime3;
    /**
     * lat and lng are kept as text, so a caller building a location must convert both and handle
     * null.
     */
    private String lat;
    private String lng;
    private String orderid;
    /**
     * checked starts false and only setChecked changes it.
     */
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOldprice() {
        return oldprice;
    }

    public void setOldprice(String oldprice) {
        this.oldprice = oldprice;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public String getEvaluate_url() {
        return evaluate_url;
    }

    public void setEvaluate_url(String evaluate_url) {
        this.evaluate_url = evaluate_url;
    }

    public String getRemindTime1() {
        return remindTime1;
    }

    public void setRemindTime1(String remindTime1) {
        this.remindTime1 = remindTime1;
    }

    public String getRemindTime2() {
        return remindTime2;
    }

    public void setRemindTime2(String remindTime2) {
        this.remindTime2 = remindTime2;
    }

    public String getRemindTime3() {
        return remindTime3;
    }

    public void setRemindTime3(String remindTime3) {
        this.remindTime3 = remindTime3;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
