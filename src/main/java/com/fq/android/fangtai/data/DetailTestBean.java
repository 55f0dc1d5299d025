package com.fq.android.fangtai.data;

import java.util.List;

/**
 * The answers of a health questionnaire (basic or detailed test) as they are posted: the user and
 * the answers in question order.
 */
public class DetailTestBean {
    private String userId;
    private List<String> scores;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setScores(List<String> scores) {
        this.scores = scores;
    }
}
