/*
 * Write-only request of the user id and a clinic number String, the same form as ChooseBean's
 * clinicNo.
 */
package com.fq.android.fangtai.ui.health.db.request;

/**
 * 快速咨询下单：所选科室，服务器据此建立问题并返回问题 id。
 */
public class VipAskProblemRequest {
    private Integer userId;
    private String clinicNo;

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setClinicNo(String clinicNo) {
        this.clinicNo = clinicNo;
    }
}
