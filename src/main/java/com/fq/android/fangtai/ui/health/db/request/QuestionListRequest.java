/*
 * Write-only paging request; an unset pageNum or pageSize stays 0, below the first page, while an
 * unset userId stays null.
 */
package com.fq.android.fangtai.ui.health.db.request;

/**
 * 历史问题列表，按页取（pageNum 从 1 起）。
 */
public class QuestionListRequest {
    private Integer userId;
    private int pageNum;
    private int pageSize;

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
