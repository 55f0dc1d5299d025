/*
 * Labels chart X-axis values as whole numbers.
 */
package com.fq.android.fangtai.ui.device.waterheater.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class CustomXValueFormatter implements IAxisValueFormatter {


    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The int cast truncates toward zero, so 3.9 shows as "3" and -2.7 as "-2".
        return String.valueOf((int) (value));
    }
}
