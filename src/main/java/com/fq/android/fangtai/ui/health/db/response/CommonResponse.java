/*
 * Read-only; error is a boxed Integer, so an unfilled error reads null, which is neither 0 nor a
 * failure code.
 */
package com.fq.android.fangtai.ui.health.db.response;

/**
 * 健康服务器的通用回答：error 为 0 表示成功，否则 error_msg 说明原因（HealthHttpCode）。
 */
public class CommonResponse {
    private Integer error;
    private String error_msg;

    public Integer getError() {
        return error;
    }

    public String getError_msg() {
        return error_msg;
    }
}
