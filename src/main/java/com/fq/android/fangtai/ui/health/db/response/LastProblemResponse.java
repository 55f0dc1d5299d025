/*
 * Serializable holder for a user's most recent fast and emergency problems, each kept as an
 * integer id plus a status string, with a toString that prints all five fields for logging.
 */
package com.fq.android.fangtai.ui.health.db.response;

import java.io.Serializable;

/**
 * 获取用户最近的问题
 */
public class LastProblemResponse implements Serializable {

    /**
     * Int ids default to 0, so an id that was never set reads as 0.
     */
    private int fastProblemId;
    private int userId;
    /**
     * Status strings stay null until set.
     */
    private String fastProblemStatus;
    private int emergencyProblemId;
    private String emergencyProblemStatus;

    public int getFastProblemId() {
        return fastProblemId;
    }

    public void setFastProblemId(int fastProblemId) {
        this.fastProblemId = fastProblemId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getFastProblemStatus() {
        return fastProblemStatus;
    }

    public void setFastProblemStatus(String fastProblemStatus) {
        this.fastProblemStatus = fastProblemStatus;
    }

    public int getEmergencyProblemId() {
        return emergencyProblemId;
    }

    public void setEmergencyProblemId(int emergencyProblemId) {
        this.emergencyProblemId = emergencyProblemId;
    }

    public String getEmergencyProblemStatus() {
        return emergencyProblemStatus;
    }

    public void setEmergencyProblemStatus(String emergencyProblemStatus) {
        this.emergencyProblemStatus = emergencyProblemStatus;
    }

    @Override
    public String toString() {
        // The text is built in one pass; a null status prints as null inside the quotes, e.g.
        // fastProblemStatus='null'.
        final StringBuffer sb = new StringBuffer("LastProblemResponse{");
        sb.append("fastProblemId=").append(fastProblemId);
        sb.append(", userId=").append(userId);
        sb.append(", fastProblemStatus='").append(fastProblemStatus).append('\'');
        sb.append(", emergencyProblemId=").append(emergencyProblemId);
        sb.append(", emergencyProblemStatus='").append(emergencyProblemStatus).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
