/*
 * Formats chart Y-axis values with grouping separators and exactly one decimal place, so 1234.56
 * becomes "1,234.6"; the axis argument is ignored.
 */
package com.fq.android.fangtai.ui.device.waterfilter;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;

import java.text.DecimalFormat;

/**
 * 自定义y轴数据格式化器
 */

public class MyYAxisValueFormatter implements YAxisValueFormatter
{
    private DecimalFormat mFormat;

    public MyYAxisValueFormatter() {
        mFormat = new DecimalFormat("###,###,###,##0.0");
    }

    @Override
    public String getFormattedValue(float value, YAxis yAxis) {
        return mFormat.format(value) + "";
    }
}
