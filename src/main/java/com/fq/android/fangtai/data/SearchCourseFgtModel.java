/*
 * Mutable card data for one course result: title, remark, image, link, time, address, price and
 * video length as text, plus one cook's name, image and user id. A caller copies these in and
 * reads them back for display; the class does no formatting or checking. The cook_more boolean is
 * set separately and stays false until set.
 */
package com.fq.android.fangtai.data;

/**
 * One class card of the search tab: the class, its time, place and price, and its first teacher.
 */
public class SearchCourseFgtModel {
    private String title;
    private String remark;
    private String image_path;
    private String link_url;
    /**
     * One string for the time, with no start and end split like the course entries of
     * SearchResultModel.
     */
    private String time;
    private String address;
    /**
     * Price is text, so a value such as "0" or "99.00" is stored exactly as set, with no currency
     * formatting here.
     */
    private String price;
    private String videoLong;
    private String cook_name;
    private String cook_imgurl;
    /**
     * cookUserId breaks the snake_case pattern of cook_name and cook_imgurl; each getter and
     * setter follows its own field's spelling.
     */
    private String cookUserId;
    /**
     * Its getter is isCook_more rather than a get method; the value starts false.
     */
    private boolean cook_more;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getVideoLong() {
        return videoLong;
    }

    public void setVideoLong(String videoLong) {
        this.videoLong = videoLong;
    }

    public String getCook_name() {
        return cook_name;
    }

    public void setCook_name(String cook_name) {
        this.cook_name = cook_name;
    }

    public String getCook_imgurl() {
        return cook_imgurl;
    }

    public void setCook_imgurl(String cook_imgurl) {
        this.cook_imgurl = cook_imgurl;
    }

    public String getCookUserId() {
        return cookUserId;
    }

    public void setCookUserId(String cookUserId) {
        this.cookUserId = cookUserId;
    }

    public boolean isCook_more() {
        return cook_more;
    }

    public void setCook_more(boolean cook_more) {
        this.cook_more = cook_more;
    }
}
