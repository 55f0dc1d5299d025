/*
 * Adds the detail and the advice to the common error fields; both are read-only references that
 * stay null until a reflection-based mapper fills them.
 */
package com.fq.android.fangtai.ui.health.db.response;

import com.fq.android.fangtai.ui.health.db.dao.Advice;
import com.fq.android.fangtai.ui.health.db.dao.ProblemDetail;

/**
 * 问题详情的回答：问题详情和医嘱（没有医嘱时为空）。
 */
public class QuestionDetailResponse extends CommonResponse {
    private ProblemDetail problem_detail;
    private Advice advice_detail;

    public ProblemDetail getProblem_detail() {
        return problem_detail;
    }

    public Advice getAdvice_detail() {
        return advice_detail;
    }
}
