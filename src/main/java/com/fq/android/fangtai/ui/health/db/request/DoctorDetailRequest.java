/*
 * Write-only request; the doctor id is a String, matching Doctor.getId, while the user id is an
 * Integer.
 */
package com.fq.android.fangtai.ui.health.db.request;

/**
 * 医生详情。
 */
public class DoctorDetailRequest {
    private Integer userId;
    private String doctorId;

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }
}
