package com.fq.android.fangtai.data;

/**
 * One saved search: the keyword and when it was searched (yyyy-MM-dd HH:mm:ss).
 */
public class SearchHisModel {
    private String name;
    private String time;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
