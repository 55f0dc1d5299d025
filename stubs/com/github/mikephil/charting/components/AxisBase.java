// Stand-in for the MPAndroidChart 2.x AxisBase: settings shared by the x and y axes.
package com.github.mikephil.charting.components;

public abstract class AxisBase {
    protected boolean drawGridLines = true;

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }
}
