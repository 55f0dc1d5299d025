/*
 * Holds one teacher entry as three strings with plain getters and setters; nothing is checked, so
 * each field stays null until set.
 */
package com.fq.android.fangtai.data;

/**
 * One followed teacher: name, introduction and follow state.
 */
public class CareTeacherInfo {
    private String name;
    private String content;
    /**
     * Follow state is kept as free text; this class defines no allowed values.
     */
    private String state;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
