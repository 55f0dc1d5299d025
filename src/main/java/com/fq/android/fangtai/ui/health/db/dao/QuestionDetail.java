/*
 * Maps the problemlist table, one row per asked question, holding its question id, the doctor's
 * detail and advice, the chat log, a state string and question metadata. The detail, advice and
 * chat columns hold whole objects, which the converters in the columnconverter package turn into
 * JSON text. A new instance starts with non-null nested objects, state chat_new_problem and
 * no_doctor true.
 */
package com.fq.android.fangtai.ui.health.db.dao;

import com.fq.android.fangtai.ui.health.bean.ChatMessageInfo;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题实体类
 */
@Table(name = "problemlist")
public class QuestionDetail {
    @Column(column = "id")
    private Long id; //id
    @Column(column = "problem_id")
    private int problem_id;//问题id
    /**
     * These are created eagerly, so on a new instance getDetail, getAdvice and getMessage_info
     * return objects rather than null.
     */
    @Column(column = "detail")
    private ProblemDetail detail = new ProblemDetail(); //医生反馈-详情
    @Column(column = "advice")
    private Advice advice = new Advice();//医生反馈-建议
    @Column(column = "chat_message_info")
    private List<ChatMessageInfo> message_info = new ArrayList<>(); //聊天信息
    /**
     * New questions start in the chat_new_problem state; other values come only through setState.
     */
    @Column(column = "state")
    private String state = "chat_new_problem";//状态
    @Column(column = "ask_content")
    private String ask_content;//问题描述
    @Column(column = "ask_success_time")
    private String ask_success_time;//提问成功时间
    @Column(column = "level")
    private String level;//级别
    /**
     * Defaults to true for every new instance until setNo_doctor changes it.
     */
    @Column(column = "no_doctor")
    private boolean no_doctor = true;//nodoctor问题
    public QuestionDetail( ) {

    }

    /**
     * The Integer argument is unboxed into the int field, so passing null throws
     * NullPointerException.
     */
    public QuestionDetail(Integer problem_id) {
        this.problem_id = problem_id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Same unboxing as the Integer constructor, so a null argument throws here too.
     */
    public void setProblem_id(Integer problem_id) {
        this.problem_id = problem_id;
    }

    public int getProblem_id() {
        return problem_id;
    }

    public void setProblem_id(int problem_id) {
        this.problem_id = problem_id;
    }

    public ProblemDetail getDetail() {
        return detail;
    }

    public void setDetail(ProblemDetail detail) {
        this.detail = detail;
    }

    public Advice getAdvice() {
        return advice;
    }

    public void setAdvice(Advice advice) {
        this.advice = advice;
    }

    public List<ChatMessageInfo> getMessage_info() {
        return message_info;
    }

    public void setMessage_info(List<ChatMessageInfo> message_info) {
        this.message_info = message_info;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
    public String getAsk_content() {
        return ask_content;
    }

    public void setAsk_content(String ask_content) {
        this.ask_content = ask_content;
    }

    public String getAsk_success_time() {
        return ask_success_time;
    }

    public void setAsk_success_time(String ask_success_time) {
        this.ask_success_time = ask_success_time;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public boolean isNo_doctor() {
        return no_doctor;
    }

    public void setNo_doctor(boolean no_doctor) {
        this.no_doctor = no_doctor;
    }


    @Override
    public String toString() {
        // Lists every column except no_doctor; detail, advice and message_info print through their
        // own toString.
        final StringBuffer sb = new StringBuffer("QuestionDetail{");
        sb.append("id=").append(id);
        sb.append(", problem_id=").append(problem_id);
        sb.append(", detail=").append(detail);
        sb.append(", advice=").append(advice);
        sb.append(", message_info=").append(message_info);
        sb.append(", state='").append(state).append('\'');
        sb.append(", ask_content='").append(ask_content).append('\'');
        sb.append(", ask_success_time='").append(ask_success_time).append('\'');
        sb.append(", level='").append(level).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
