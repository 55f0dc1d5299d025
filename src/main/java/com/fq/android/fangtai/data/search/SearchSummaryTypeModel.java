package com.fq.android.fangtai.data.search;

/**
 * A search category suggested under the search box, with its hint line.
 */
public class SearchSummaryTypeModel {
    private String type;
    private String hintInfo;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHintInfo() {
        return hintInfo;
    }

    public void setHintInfo(String hintInfo) {
        this.hintInfo = hintInfo;
    }
}
