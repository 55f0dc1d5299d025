/*
 * Write-only request body: setters and no getters, so its values are read only by reflection. Both
 * ids are boxed Integers, so an unset one stays null, not 0.
 */
package com.fq.android.fangtai.ui.health.db.request;

/**
 * 追问：type "text" 的文字，或 "image"/"audio" 已上传文件的地址。
 */
public class AskProblemContinueQrquest {
    private Integer userId;
    private Integer problemId;
    private String type;
    private String text;

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setProblemId(Integer problemId) {
        this.problemId = problemId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setText(String text) {
        this.text = text;
    }
}
