/*
 * Read-only record of a problem; its id is a String, unlike the int problem ids elsewhere, and its
 * creation time is a long in milliseconds.
 */
package com.fq.android.fangtai.ui.health.db.dao;

/**
 * 问题详情中的问题本身。status: "n" 未接单, "a" 已回答, "c" 已关闭 (ChatConstants).
 */
public class Problem {
    private String id;
    private String status;
    private String ask;
    private long created_time_ms;

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getAsk() {
        return ask;
    }

    public long getCreated_time_ms() {
        return created_time_ms;
    }
}
