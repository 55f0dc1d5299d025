/*
 * Plain holder for four lists of string readings: organic matter, total purified water, original
 * TDS and purified TDS, going by the field comments. Each setter stores the list reference it is
 * given, and each getter returns that same reference, or null until set.
 */
package com.fq.android.fangtai.ui.device.waterfilter;

import java.util.List;

public class DataCounterParse {
    private List<String> organicMatter;//有机物
    private List<String> singleFlowTotal;//总净水量
    private List<String> TDS1;//原始TDS
    private List<String> TDS2;//净水TDS

    public void setOrganicMatter(List<String> organicMatter) {
        this.organicMatter = organicMatter;
    }

    public void setSingleFlowTotal(List<String> singleFlowTotal) {
        this.singleFlowTotal = singleFlowTotal;
    }

    public void setTDS1(List<String> TDS1) {
        this.TDS1 = TDS1;
    }

    public void setTDS2(List<String> TDS2) {
        this.TDS2 = TDS2;
    }

    public List<String> getOrganicMatter() {
        return organicMatter;
    }

    public List<String> getSingleFlowTotal() {
        return singleFlowTotal;
    }

    public List<String> getTDS1() {
        return TDS1;
    }

    public List<String> getTDS2() {
        return TDS2;
    }
}
