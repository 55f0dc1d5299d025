package com.fq.android.fangtai.view.personal.health.bean;

import java.util.List;

/**
 * One health test question with its answers.
 */
public class HealthTestBean {
    private String question;
    private List<Answer> answer;

    public String getQuestion() {
        return question;
    }

    public List<Answer> getAnswer() {
        return answer;
    }
}
