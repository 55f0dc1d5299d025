/*
 * Holds one department choice; the three values are given once to the constructor and there are no
 * setters, so a built instance never changes.
 */
package com.fq.android.fangtai.ui.health.bean;

/**
 * 可选的科室：名称、图标和科室编号（clinic_no）。
 */
public class ChooseBean {
    private String name;
    private int icon;
    private String clinicNo;

    public ChooseBean(String name, int icon, String clinicNo) {
        this.name = name;
        this.icon = icon;
        this.clinicNo = clinicNo;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public String getClinicNo() {
        return clinicNo;
    }
}
