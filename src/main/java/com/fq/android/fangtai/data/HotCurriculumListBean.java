/*
 * Holds one class as flat fields with getters and setters: text for name, description, price and
 * link, long values for counts and times, and a Picture. Counts and times default to 0 when unset,
 * and the price stays a String that display code must parse.
 */
package com.fq.android.fangtai.data;

/**
 * A class of a venue (older college tab); times in milliseconds.
 */
public class HotCurriculumListBean {
    private String id;
    private String curriculumName;
    private String curriculumDesc;
    private String price;
    private String url;
    /**
     * No ratio is computed here; if one is, say 12 of 20 giving 0.6, a totalCount of 0 must be
     * checked first.
     */
    private long currentCount;
    private long totalCount;
    /**
     * startTime and endTime are milliseconds, so their difference gives the length: for example,
     * 5,400,000 ms is 90 minutes.
     */
    private long startTime;
    private long endTime;
    private Picture picture;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCurriculumName() {
        return curriculumName;
    }

    public void setCurriculumName(String curriculumName) {
        this.curriculumName = curriculumName;
    }

    public String getCurriculumDesc() {
        return curriculumDesc;
    }

    public void setCurriculumDesc(String curriculumDesc) {
        this.curriculumDesc = curriculumDesc;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getCurrentCount() {
        return currentCount;
    }

    public void setCurrentCount(long currentCount) {
        this.currentCount = currentCount;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public Picture getPicture() {
        return picture;
    }

    public void setPicture(Picture picture) {
        this.picture = picture;
    }
}
