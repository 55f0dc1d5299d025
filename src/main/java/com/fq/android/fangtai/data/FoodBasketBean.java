/*
 * Holds one food basket row as six text fields with plain getters and setters. Every value, the
 * counts and the price included, stays a String, so any sum or comparison must parse it first and
 * handle null or non-numeric text.
 */
package com.fq.android.fangtai.data;

/**
 * One row of the food basket list.
 */
public class FoodBasketBean {
    private String name;
    /**
     * rec_num and num are separate count fields; like every field here, each reads as null until
     * set.
     */
    private String rec_num;
    private String checked_name;
    private String num;
    private String remark;
    private String price;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRec_num() {
        return rec_num;
    }

    public void setRec_num(String rec_num) {
        this.rec_num = rec_num;
    }

    public String getChecked_name() {
        return checked_name;
    }

    public void setChecked_name(String checked_name) {
        this.checked_name = checked_name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
