// Stand-in for the AChartEngine BarChart: draws the dataset's series as bars, STACKED (every
// series' bar at the same place, from zero, later series over earlier ones) or DEFAULT (side by
// side), with axes, labels, chart values, titles and legend as the renderer says.
package org.achartengine.chart;

import android.graphics.Canvas;
import android.graphics.Paint;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.SimpleSeriesRenderer;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

import java.util.Map;

public class BarChart {
    public enum Type {
        DEFAULT, STACKED
    }

    private final XYMultipleSeriesDataset dataset;
    private final XYMultipleSeriesRenderer renderer;
    private final Type type;

    public BarChart(XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer, Type type) {
        this.dataset = dataset;
        this.renderer = renderer;
        this.type = type;
    }

    public void draw(Canvas canvas, int x, int y, int width, int height, Paint paint) {
        XYMultipleSeriesRenderer r = renderer;
        int[] m = r.getMargins();
        float labelsSize = r.getLabelsTextSize();
        float bottomRoom = r.isShowLegend() ? height / 5f : labelsSize * 4 / 3 + r.getAxisTitleTextSize();
        float left = x + m[1];
        float top = y + m[0];
        float right = x + width - m[3];
        float bottom = y + height - m[2] - bottomRoom;
        if (r.getMarginsColor() != 0) {
            paint.setColor(r.getMarginsColor());
            canvas.drawRect(x, y, x + width, y + height, paint);
        }
        if (r.isApplyBackgroundColor()) {
            paint.setColor(r.getBackgroundColor());
            canvas.drawRect(left, top, right, bottom, paint);
        }
        double minX = Double.MAX_VALUE;
        double maxX = -Double.MAX_VALUE;
        double minY = 0;
        double maxY = 0;
        for (int i = 0; i < dataset.getSeriesCount(); i++) {
            XYSeries s = dataset.getSeriesAt(i);
            for (int k = 0; k < s.getItemCount(); k++) {
                minX = Math.min(minX, s.getX(k) - 0.5);
                maxX = Math.max(maxX, s.getX(k) + 0.5);
                minY = Math.min(minY, s.getY(k));
                maxY = Math.max(maxY, s.getY(k));
            }
        }
        minX = Double.isNaN(r.getXAxisMin()) ? minX : r.getXAxisMin();
        maxX = Double.isNaN(r.getXAxisMax()) ? maxX : r.getXAxisMax();
        minY = Double.isNaN(r.getYAxisMin()) ? minY : r.getYAxisMin();
        maxY = Double.isNaN(r.getYAxisMax()) ? maxY : r.getYAxisMax();
        if (maxX <= minX) {
            maxX = minX + 1;
        }
        if (maxY <= minY) {
            maxY = minY + 1;
        }
        float xScale = (float) ((right - left) / (maxX - minX));
        float yScale = (float) ((bottom - top) / (maxY - minY));
        paint.setColor(r.getAxesColor());
        canvas.drawLine(left, bottom, right, bottom, paint);
        canvas.drawLine(left, top, left, bottom, paint);
        paint.setTextSize(labelsSize);
        paint.setColor(r.getXLabelsColor());
        paint.setTextAlign(r.getXLabelsAlign());
        float labelY = bottom + labelsSize * 4 / 3 + r.getXLabelsPadding();
        for (Map.Entry<Double, String> label : r.getXTextLabels().entrySet()) {
            if (label.getKey() >= minX && label.getKey() <= maxX) {
                canvas.drawText(label.getValue(), left + (float) (label.getKey() - minX) * xScale, labelY, paint);
            }
        }
        // Numeric labels here, and the y labels below, sit at even steps between the range's ends
        // (5 labels over 0..8 give 0, 2, 4, 6, 8), unlike AChartEngine, which rounds them to neat
        // values.
        for (int i = 0; i < r.getXLabels(); i++) {
            double v = minX + (maxX - minX) * i / Math.max(1, r.getXLabels() - 1);
            canvas.drawText(text(v), left + (float) (v - minX) * xScale, labelY, paint);
        }
        paint.setColor(r.getLabelsColor());
        paint.setTextAlign(r.getYLabelsAlign());
        for (int i = 0; i < r.getYLabels(); i++) {
            double v = minY + (maxY - minY) * i / Math.max(1, r.getYLabels() - 1);
            canvas.drawText(text(v), left - r.getYLabelsPadding(), bottom - (float) (v - minY) * yScale + labelsSize / 3, paint);
        }
        int count = dataset.getSeriesCount();
        float barWidth = (float) (xScale / (1 + r.getBarSpacing()));
        if (type == Type.DEFAULT) {
            barWidth /= Math.max(1, count);
        }
        float zero = bottom - (float) (Math.max(minY, 0) - minY) * yScale;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(r.getChartValuesTextSize());
        for (int i = 0; i < count; i++) {
            XYSeries s = dataset.getSeriesAt(i);
            SimpleSeriesRenderer sr = r.getSeriesRendererAt(i);
            paint.setColor(sr.getColor());
            for (int k = 0; k < s.getItemCount(); k++) {
                if (s.getX(k) < minX || s.getX(k) > maxX) {
                    continue;
                }
                float cx = left + (float) (s.getX(k) - minX) * xScale;
                if (type == Type.DEFAULT) {
                    cx += (i - (count - 1) / 2f) * barWidth;
                }
                float yv = bottom - (float) (s.getY(k) - minY) * yScale;
                canvas.drawRect(cx - barWidth / 2, Math.max(top, Math.min(yv, zero)), cx + barWidth / 2, Math.max(yv, zero), paint);
                if (sr.isDisplayChartValues()) {
                    canvas.drawText(text(s.getY(k)), cx, Math.min(yv, zero) - 3.5f, paint);
                }
            }
        }
        paint.setColor(r.getLabelsColor());
        paint.setTextSize(r.getChartTitleTextSize());
        canvas.drawText(r.getChartTitle(), x + width / 2f, y + r.getChartTitleTextSize(), paint);
        paint.setTextSize(r.getAxisTitleTextSize());
        canvas.drawText(r.getXTitle(), (left + right) / 2, labelY + r.getAxisTitleTextSize(), paint);
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(r.getYTitle(), left, top - r.getAxisTitleTextSize() / 2, paint);
        if (r.isShowLegend()) {
            float lx = left;
            float ly = y + height - m[2] - bottomRoom / 2;
            for (int i = 0; i < count; i++) {
                paint.setColor(r.getSeriesRendererAt(i).getColor());
                canvas.drawRect(lx, ly - labelsSize / 2, lx + labelsSize, ly + labelsSize / 2, paint);
                lx += labelsSize * 1.5f;
                paint.setTextSize(labelsSize);
                canvas.drawText(dataset.getSeriesAt(i).getTitle(), lx, ly + labelsSize / 3, paint);
                lx += paint.measureText(dataset.getSeriesAt(i).getTitle()) + labelsSize;
            }
        }
    }

    /** Whole numbers are written without decimals, as AChartEngine does. */
    private static String text(double value) {
        return value == Math.round(value) ? String.valueOf(Math.round(value)) : String.valueOf(value);
    }
}
