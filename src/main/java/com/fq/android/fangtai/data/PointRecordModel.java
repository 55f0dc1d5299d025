/*
 * Mutable view row for one points entry, with four strings set one by one. They mirror
 * PointRecordBean.Data's four fields, with score and createat under the names point and time, so a
 * caller copies each value across; no value is checked.
 */
package com.fq.android.fangtai.data;

/**
 * One points record as PointRecordAdapter shows it.
 */
public class PointRecordModel {
    private String point;
    private String remark;
    private String time;
    private String type;

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
