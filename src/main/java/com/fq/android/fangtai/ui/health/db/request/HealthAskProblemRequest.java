/*
 * Write-only request; unlike the follow-up request it carries no problem id, and an unset userId
 * stays null.
 */
package com.fq.android.fangtai.ui.health.db.request;

/**
 * 提问（新问题）：type "text" 的首条文字。
 */
public class HealthAskProblemRequest {
    private Integer userId;
    private String type;
    private String text;

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setText(String text) {
        this.text = text;
    }
}
