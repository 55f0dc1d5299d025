/*
 * Holds only the closed problem's id, an int that reads 0 until it is set.
 */
package com.fq.android.fangtai.ui.health.bean;

/**
 * 问题关闭：推送 problem_close 的消息体。
 */
public class ProblemClose {
    private int problem_id;

    public int getProblem_id() {
        return problem_id;
    }

    public void setProblem_id(int problem_id) {
        this.problem_id = problem_id;
    }
}
