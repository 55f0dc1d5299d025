/*
 * Read-only record of one doctor: seven String fields with getters and no setters or value
 * constructor, so they can be filled only by reflection, as JSON mapping does; until then each
 * getter returns null.
 */
package com.fq.android.fangtai.ui.health.db.dao;

/**
 * 医生信息：问题详情中的医生，也是医生详情接口回答的主体。
 */
public class Doctor {
    private String id;
    private String name;
    private String image;
    private String title;
    private String clinic_name;
    private String hospital_name;
    private String description;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getClinic_name() {
        return clinic_name;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public String getDescription() {
        return description;
    }
}
