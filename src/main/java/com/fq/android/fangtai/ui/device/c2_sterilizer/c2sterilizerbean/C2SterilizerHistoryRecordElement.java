/*
 * Holds one history record: an integer action code, a date string and a duration string, all set
 * by the constructor and read or replaced through plain getters and setters.
 */
package com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizerbean;

public class C2SterilizerHistoryRecordElement {
    private int actionType;//动作
    private String dataRecord;//时间
    private String timeRecord;//时长

    /**
     * The arguments are stored as given, with no validation, and any of them may be null or empty.
     */
    public C2SterilizerHistoryRecordElement(int actionType, String dataRecord, String timeRecord) {
        this.actionType = actionType;
        this.dataRecord = dataRecord;
        this.timeRecord = timeRecord;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public String getDataRecord() {
        return dataRecord;
    }

    public void setDataRecord(String dataRecord) {
        this.dataRecord = dataRecord;
    }

    public String getTimeRecord() {
        return timeRecord;
    }

    public void setTimeRecord(String timeRecord) {
        this.timeRecord = timeRecord;
    }
}
