/*
 * Read-only list item; its problem id is an int, unlike Problem's String id, and its creation time
 * is a String rather than Problem's long, so it must be parsed before any arithmetic.
 */
package com.fq.android.fangtai.ui.health.db.response;

/**
 * 历史问题列表中的一项（问题列表接口 problem_list 的元素，也缓存在 HistoryListDB 中）。
 */
public class Problem_list {
    private int problemId;
    private String ask;
    private String doctorName;
    private String status;
    private String createdTimeMs;

    public int getProblemId() {
        return problemId;
    }

    public String getAsk() {
        return ask;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getStatus() {
        return status;
    }

    public String getCreatedTimeMs() {
        return createdTimeMs;
    }
}
