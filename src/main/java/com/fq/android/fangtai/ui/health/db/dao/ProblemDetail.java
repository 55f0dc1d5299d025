/*
 * Mutable holder of the problem, its doctor and its messages; setters store and getters return the
 * same references, so changing a list taken from getContent changes this detail too.
 */
package com.fq.android.fangtai.ui.health.db.dao;

import java.util.List;

/**
 * 问题详情：问题、接诊医生（未接单时为空）和全部对话内容。
 */
public class ProblemDetail {
    private Problem problem;
    private Doctor doctor;
    private List<Content> content;

    public Problem getProblem() {
        return problem;
    }

    public void setProblem(Problem problem) {
        this.problem = problem;
    }

    public Doctor getDoctor() {
        return doctor;
    }

    public void setDoctor(Doctor doctor) {
        this.doctor = doctor;
    }

    public List<Content> getContent() {
        return content;
    }

    public void setContent(List<Content> content) {
        this.content = content;
    }
}
