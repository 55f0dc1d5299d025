package com.fq.android.fangtai.view.personal.health.bean;

/**
 * One answer of a health test question, and whether the user chose it.
 */
public class Answer {
    private String answer;
    private boolean select;

    public String getAnswer() {
        return answer;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
