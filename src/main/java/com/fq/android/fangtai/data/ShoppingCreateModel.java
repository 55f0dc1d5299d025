/*
 * Plain holder of four String fields with getters and setters. count stays text, and any field
 * that is not set stays null, including voucherNo when no voucher is given.
 */
package com.fq.android.fangtai.data;

/**
 * One item of the userShoppingCartList sent to /order/createByCash.
 */
public class ShoppingCreateModel {
    private String refId;
    private String type;
    private String count;
    private String voucherNo;

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getVoucherNo() {
        return voucherNo;
    }

    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }
}
