// Stand-in for the MPAndroidChart 2.x BarChart as the app sets it up: a View that keeps the bar
// data and the axis/legend settings and draws the bars, value texts, y labels from the axes'
// formatters, grid lines, x labels and the legend in onDraw. It has no touch zoom or highlighting.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.text.DecimalFormat;
import java.util.List;

public class BarChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private BarData data;
    private String description = "Description";
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    private boolean drawGridBackground = true;
    private int maxVisibleValueCount = 100;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    public void setDescription(String desc) {
        description = desc;
    }

    /** Value texts are drawn only while the chart has fewer entries than this. */
    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    /** This chart has no zoom, so pinch zoom is never on. */
    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    private float textHeight() {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float pad = 8 * density;
        paint.setTextSize(10 * density);
        paint.setColor(0xff000000);
        if (data == null) {
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        List<String> xVals = data.getXVals();
        List<BarDataSet> sets = data.getDataSets();
        int slots = xVals.size();
        int entries = 0;
        float min = 0;
        float max = 0;
        for (BarDataSet set : sets) {
            for (BarEntry e : set.getEntries()) {
                min = Math.min(min, e.getVal());
                max = Math.max(max, e.getVal());
                slots = Math.max(slots, e.getXIndex() + 1);
                entries++;
            }
        }
        // Both y axes share one range and label positions, taken from the left axis's space-top
        // and label count, so the right axis's own settings are not used for the range;
        // MPAndroidChart works out a range for each y axis from that axis's own settings.
        float top = max + (max - min) * axisLeft.getSpaceTop() / 100f;
        if (top <= min) {
            top = min + 1;
        }
        float textH = textHeight();
        int labels = axisLeft.getLabelCount();
        float leftW = labelWidth(axisLeft, min, top);
        float rightW = labelWidth(axisRight, min, top);
        float legendH = legend.getFormSize() * density + 2 * pad;
        boolean xBottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float l = pad + leftW;
        float r = getWidth() - pad - rightW;
        float t = pad + textH / 2 + (xBottom ? 0 : textH);
        float b = getHeight() - legendH - (xBottom ? textH + pad / 2 : textH / 2);
        if (drawGridBackground) {
            paint.setColor(0xfff0f0f0);
            canvas.drawRect(l, t, r, b, paint);
        }
        for (int i = 0; i < labels; i++) {
            float v = min + (top - min) * i / (labels - 1);
            float y = b - (v - min) / (top - min) * (b - t);
            paint.setColor(0xffc0c0c0);
            if (axisLeft.isDrawGridLinesEnabled() || axisRight.isDrawGridLinesEnabled()) {
                canvas.drawLine(l, y, r, y, paint);
            }
            paint.setColor(0xff000000);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(axisLeft.getFormattedLabel(v), l - pad / 2, y + textH / 3, paint);
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(axisRight.getFormattedLabel(v), r + pad / 2, y + textH / 3, paint);
        }
        paint.setColor(0xff808080);
        canvas.drawLine(l, t, l, b, paint);
        canvas.drawLine(r, t, r, b, paint);
        canvas.drawLine(l, xBottom ? b : t, r, xBottom ? b : t, paint);
        float slot = (r - l) / Math.max(1, slots);
        float zero = b - (Math.max(min, 0) - min) / (top - min) * (b - t);
        DecimalFormat valueFormat = new DecimalFormat("###,###,##0.0");
        for (int k = 0; k < sets.size(); k++) {
            BarDataSet set = sets.get(k);
            float space = slot * set.getBarSpacePercent() / 100f;
            float barW = (slot - space) / sets.size();
            for (BarEntry e : set.getEntries()) {
                float x0 = l + e.getXIndex() * slot + space / 2 + k * barW;
                float y = b - (e.getVal() - min) / (top - min) * (b - t);
                if (drawBarShadow) {
                    paint.setColor(0xffd7d7d7);
                    canvas.drawRect(x0, t, x0 + barW, b, paint);
                }
                paint.setColor(set.getColor());
                canvas.drawRect(x0, Math.min(y, zero), x0 + barW, Math.max(y, zero), paint);
                if (entries < maxVisibleValueCount) {
                    paint.setColor(0xff000000);
                    paint.setTextSize(data.getValueTextSize() * density);
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(valueFormat.format(e.getVal()), x0 + barW / 2,
                            drawValueAboveBar ? Math.min(y, zero) - pad / 2 : Math.min(y, zero) + textHeight(), paint);
                    paint.setTextSize(10 * density);
                }
            }
        }
        paint.setColor(0xff000000);
        paint.setTextAlign(Paint.Align.CENTER);
        float widest = 0;
        for (String x : xVals) {
            widest = Math.max(widest, paint.measureText(x));
        }
        int step = Math.max(1, (int) Math.ceil((widest + xAxis.getSpaceBetweenLabels() * paint.measureText("h")) / slot));
        for (int i = 0; i < xVals.size(); i += step) {
            float cx = l + (i + 0.5f) * slot;
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(0xffc0c0c0);
                canvas.drawLine(cx, t, cx, b, paint);
                paint.setColor(0xff000000);
            }
            canvas.drawText(xVals.get(i), cx, xBottom ? b + textH : t - pad / 2, paint);
        }
        drawLegend(canvas, sets, pad);
        if (description != null && description.length() > 0) {
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, getWidth() - pad, getHeight() - pad, paint);
        }
    }

    private float labelWidth(YAxis axis, float min, float top) {
        if (axis.getLabelPosition() == YAxis.YAxisLabelPosition.INSIDE_CHART) {
            return 0;
        }
        float w = 0;
        for (int i = 0; i < axis.getLabelCount(); i++) {
            w = Math.max(w, paint.measureText(axis.getFormattedLabel(min + (top - min) * i / (axis.getLabelCount() - 1))));
        }
        return w + 8 * density;
    }

    private void drawLegend(Canvas canvas, List<BarDataSet> sets, float pad) {
        float form = legend.getFormSize() * density;
        paint.setTextSize(legend.getTextSize() * density);
        paint.setTextAlign(Paint.Align.LEFT);
        float total = 0;
        for (BarDataSet set : sets) {
            total += form + pad / 2 + paint.measureText(set.getLabel() == null ? "" : set.getLabel()) + legend.getXEntrySpace() * density;
        }
        float x = legend.getPosition() == Legend.LegendPosition.BELOW_CHART_LEFT ? pad
                : legend.getPosition() == Legend.LegendPosition.BELOW_CHART_RIGHT ? getWidth() - pad - total : (getWidth() - total) / 2;
        float y = getHeight() - pad - form;
        for (BarDataSet set : sets) {
            paint.setColor(set.getColor());
            if (legend.getForm() == Legend.LegendForm.CIRCLE) {
                canvas.drawCircle(x + form / 2, y + form / 2, form / 2, paint);
            } else {
                canvas.drawRect(x, y, x + form, y + form, paint);
            }
            x += form + pad / 2;
            String label = set.getLabel() == null ? "" : set.getLabel();
            paint.setColor(0xff000000);
            canvas.drawText(label, x, y + form, paint);
            x += paint.measureText(label) + legend.getXEntrySpace() * density;
        }
        paint.setTextSize(10 * density);
    }
}
