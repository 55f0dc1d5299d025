/*
 * Flat, mutable row with one String field per value plus a checked flag. Its field names differ
 * from ShoppingCartBean.Data: img_url against picturepath, remarks against remark, price and
 * old_price against newprice and oldprice. It has no voucher object, only three flat coupon
 * strings, and nothing here converts between the two types. Implementing Serializable lets it be
 * written with Java serialization; every field is a String or boolean, and both of those are
 * serializable themselves.
 */
package com.fq.android.fangtai.data;

import java.io.Serializable;

/**
 * One row of the course cart (ShoppingCartActivity, ShoppingCourseFragment), built from ShoppingCartBean.
 */
public class ShoppingCartModel implements Serializable {
    private String id;
    private String classId;
    private String classname;
    private String refId;
    private String img_url;
    private String name;
    private String starttime;
    private String endtime;
    private String address1;
    private String address2;
    /**
     * num and stock are text, and this class never compares them.
     */
    private String num;
    private String stock;
    private String type;
    /**
     * Three flat coupon strings stand in for a nested voucher; each is null until its own setter
     * is called, independently of the other two.
     */
    private String coupons;
    private String coupons_type;
    private String coupons_no;
    private String remarks;
    /**
     * Prices are kept as the text given; no unit or format is applied here.
     */
    private String price;
    private String old_price;
    private String lat;
    private String lng;
    /**
     * The getter is getChecked, not isChecked as in ShoppingCartModel2 and ShoopingCartItemModel,
     * so code that binds to it by name must use that spelling.
     */
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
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

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCoupons() {
        return coupons;
    }

    public void setCoupons(String coupons) {
        this.coupons = coupons;
    }

    public String getCoupons_type() {
        return coupons_type;
    }

    public void setCoupons_type(String coupons_type) {
        this.coupons_type = coupons_type;
    }

    public String getCoupons_no() {
        return coupons_no;
    }

    public void setCoupons_no(String coupons_no) {
        this.coupons_no = coupons_no;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOld_price() {
        return old_price;
    }

    public void setOld_price(String old_price) {
        this.old_price = old_price;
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

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean getChecked() {
        return checked;
    }
}
