/*
 * Holds one coupon as strings for id, number, title, remark, status, type and a date range, plus a
 * boolean checked flag, each with plain accessors and no checks.
 */
package com.fq.android.fangtai.data;

/**
 * A coupon as the coupon lists show it.
 */
public class CouponModel {
    private String id;
    private String voucherNo;
    private String title;
    private String remark;
    private String status;
    private String type;
    /**
     * Dates are strings with no format fixed here; order them only after parsing, since text order
     * need not match time order.
     */
    private String startDate;
    private String endDate;
    /**
     * The getter shares the field's name, is_checked(), rather than an isX or getX form, so code
     * looking for isIs_checked or getIs_checked will not find it; the flag starts false.
     */
    private boolean is_checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVoucherNo() {
        return voucherNo;
    }

    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public void setIs_checked(boolean is_checked) {
        this.is_checked = is_checked;
    }

    public boolean is_checked() {
        return is_checked;
    }
}
