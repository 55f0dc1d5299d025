/*
 * Adds the problem id to the common error fields; an unfilled id reads 0.
 */
package com.fq.android.fangtai.ui.health.db.response;

/**
 * 提问、追问的回答：成功时带问题 id。
 */
public class AskProblemResponse extends CommonResponse {
    private int problem_id;

    public int getProblem_id() {
        return problem_id;
    }
}
