package com.fq.android.fangtai.ui.health.db.dao;

/**
 * 问题详情中的一条对话内容。type: "p" 患者, "d" 医生; content is a JSON array of TypeOfContent
 * (e.g. [{"type":"text","text":"..."}]), of which the first element is the message.
 */
public class Content {
    private long id;
    private String type;
    private String content;
    private long created_time_ms;
    private Integer doctor_uid;

    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public long getCreated_time_ms() {
        return created_time_ms;
    }

    public Integer getDoctor_uid() {
        return doctor_uid;
    }

    @Override
    public String toString() {
        return "Content{id=" + id + ", type='" + type + "', content='" + content + "', created_time_ms=" + created_time_ms + '}';
    }
}
