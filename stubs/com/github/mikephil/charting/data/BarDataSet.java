// Stand-in for the MPAndroidChart 2.x BarDataSet: entries with a label, a colour and the share of
// each x slot left empty between bars (percent).
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet {
    private final List<BarEntry> entries;
    private final String label;
    private int color = 0xff8cebff;
    private float barSpacePercent = 15f;

    public BarDataSet(List<BarEntry> yVals, String label) {
        this.entries = yVals;
        this.label = label;
    }

    public List<BarEntry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setBarSpacePercent(float percent) {
        barSpacePercent = percent;
    }

    public float getBarSpacePercent() {
        return barSpacePercent;
    }
}
