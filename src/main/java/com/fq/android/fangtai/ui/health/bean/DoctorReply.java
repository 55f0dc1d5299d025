package com.fq.android.fangtai.ui.health.bean;

/**
 * 医生回复：推送 doctor_reply 的消息体（也用于把医嘱转成一条文字回复）。
 * type is "text", "image" or "audio"; text holds the words, or the address of the picture or sound.
 */
public class DoctorReply {
    private Integer problem_id;
    private String doctor_id;
    private String type;
    private String text;
    private String reply_time;

    public Integer getProblem_id() {
        return problem_id;
    }

    public void setProblem_id(Integer problem_id) {
        this.problem_id = problem_id;
    }

    public String getDoctor_id() {
        return doctor_id;
    }

    public void setDoctor_id(String doctor_id) {
        this.doctor_id = doctor_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getReply_time() {
        return reply_time;
    }

    public void setReply_time(String reply_time) {
        this.reply_time = reply_time;
    }
}
