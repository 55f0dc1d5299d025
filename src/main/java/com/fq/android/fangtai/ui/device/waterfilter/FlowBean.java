package com.fq.android.fangtai.ui.device.waterfilter;

import java.util.List;

/**
 * The cloud's water-flow statistics of a filter (getWaterFilterDataBy…): per date the flow as text.
 */
public class FlowBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String date;
        private String singleFlow;

        public String getDate() {
            return date;
        }

        public String getSingleFlow() {
            return singleFlow;
        }
    }
}
