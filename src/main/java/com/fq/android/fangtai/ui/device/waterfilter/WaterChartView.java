/*
 * Custom bar chart that draws one rounded white bar per data value above a baseline, with a label
 * under each bar placed differently for type 0, 1 and 2. Callers set values, labels, range type
 * and a maximum through the update methods, which store references and mostly ask for a redraw.
 * onDraw works out all of the layout from those fields. Bar heights are scaled so the largest
 * value fills 70% of the view height, and only the baseline is drawn until both values and labels
 * are set.
 */
package com.fq.android.fangtai.ui.device.waterfilter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.fq.android.fangtai.R;

/**
 * 类型描述：自定义条形图
 */

public class WaterChartView extends View {

    private Paint axisLinePaint;
    private Paint hLinePaint;
    private Paint titlePaint;
    private Paint recPaint;
    private double[] thisData;
    private String[] textData;
    private int paintAlpha = 102;
    private int marginY = 320;
    private int type = 0;
    private double perHeight = 0;
    private double maxData = 100;
    private double[] tmpData;


    public WaterChartView(Context context) {
        super(context);
        init(context, null);
    }

    public WaterChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        axisLinePaint = new Paint();
        hLinePaint = new Paint();
        titlePaint = new Paint();
        recPaint = new Paint();
        axisLinePaint.setColor(Color.DKGRAY);
        hLinePaint.setColor(Color.LTGRAY);
        titlePaint.setColor(Color.BLACK);
    }

    public void updateThisData(double[] data) {
        this.thisData = data;
        // tmpData matches the data length. onDraw fills its own array of this length with bar heights in pixels.
        tmpData = new double[data.length];
        postInvalidate();
    }

    public void updateXText(String[] data) {
        this.textData = data;
        postInvalidate();
    }

    public void updateMaxData(int data) {
        this.maxData = data;
        postInvalidate();
    }

    public void updateType(int type) {
        // Stores the type without asking for a redraw, so it shows only when another update or
        // layout change redraws the view.
        this.type = type;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        perHeight = (height - 90) / maxData;
        axisLinePaint.setColor(getResources().getColor(R.color.white));
        axisLinePaint.setAlpha(paintAlpha);
        // The baseline runs the full width 80 px above the bottom; bars end 10 px above it, and
        // labels sit 30 px above the bottom.
        canvas.drawLine(0, height - 80, width, height - 80, axisLinePaint);
        hLinePaint.setTextAlign(Paint.Align.CENTER);
        float temp = titlePaint.getFontMetrics().descent;
        titlePaint.setTextAlign(Paint.Align.RIGHT);
        titlePaint.setTextSize(40f);
        titlePaint.setColor(getResources().getColor(R.color.white));
        titlePaint.setAlpha(paintAlpha);
        // 110 px of the width is kept out of the column spacing.
        int xaxislen = width - 110;
        double[] thisData = this.thisData;
        String[] textData = this.textData;
        // Both arrays are needed, so a chart given only one of them shows just the baseline.
        if (thisData == null || textData == null) {
            return;
        }
        // Bar heights go into this local array, which hides the field of the same name.
        double[] tmpData = new double[thisData.length];
        int columnCount = textData.length;


        double maxValue = 0;
        double real_rate = 0;
        //最高可显示百分比
        double the_most_rate = 0.7;

        // 获得ThisDat中最大值
        for (int i = 0; i < thisData.length; i++) {
            if (thisData[i] > maxValue) {
                maxValue = thisData[i];
            }
        }
        // 获得实际比率
        if (maxValue > 0) {
            // maxValue与canvas.getHeight() * xxx之间的比率 与 Math.min(thisData[i],maxValue) *
            // * xxx 与的之间的比率相同
            real_rate = canvas.getHeight() * the_most_rate / maxValue;
        }

        for (int i = 0; i < thisData.length; i++) {
            // For a view 500 px tall whose largest value is 20, the rate is 500 * 0.7 / 20 = 17.5,
            // so a value of 10 gives a 175 px bar. If no value is above 0, the rate stays 0 and
            // every bar is flat.
            tmpData[i] = thisData[i] * real_rate;
        }

        if (columnCount > 0) {
            // Integer division: 890 px of axis over 24 columns gives a 37 px step.
            int step = xaxislen / columnCount;
            if (thisData != null && thisData.length > 0) {
                for (int j = 0, thisCount = thisData.length; j < thisCount; j++) {
                    // Values without a matching label are skipped, so at most textData.length bars
                    // are drawn.
                    if (j <= textData.length - 1) {
                        double columnData = thisData[j];
                        recPaint.setColor(getResources().getColor(R.color.white));
                        recPaint.setAlpha(paintAlpha);
                        RectF rect = new RectF();

                        //数据在X轴上面的坐标
                        if (type == 1) {
                            // Bars are 20 px wide and centred on (j + 1) * step, shifted 50 px
                            // right for every type except the week. With a 37 px step, the first
                            // bar of the day type spans 77 to 97.
                            rect.left = (j + 1) * step - 10;
                            rect.right = (j + 1) * step + 10;
                        } else {
                            rect.left = (j + 1) * step + 50 - 10;
                            rect.right = (j + 1) * step + 50 + 10;
                        }
                        //柱高度
                        int columnHeight = (int) tmpData[j];

                        if (type == 0) {
                            if (j == 0) {
                                // Labels are right-aligned, so these offsets set where each label
                                // ends relative to its bar; the first and last labels get wider
                                // offsets than the rest.
                                canvas.drawText(textData[0], rect.left + 65, height - 30, titlePaint);
                            } else if (j == textData.length - 1) {
                                canvas.drawText(textData[j], rect.left + 70, height - 30, titlePaint);
                            } else {
                                canvas.drawText(textData[j], rect.left + 19, height - 30, titlePaint);
                            }
                        } else if (type == 1) {
                            if (j == 0) {
                                canvas.drawText(textData[j], rect.left + 90, height - 30, titlePaint);
                            } else if (j == textData.length - 1) {
                                canvas.drawText(textData[j], rect.left + 110, height - 30, titlePaint);
                            } else {
                                canvas.drawText(textData[j], rect.left + 38, height - 30, titlePaint);
                            }
                        } else if (type == 2) {
                            if (j == 0) {
                                canvas.drawText(textData[0], rect.left + 80, height - 30, titlePaint);
                            } else if (j == textData.length - 1) {
                                canvas.drawText(textData[j], rect.left + 80, height - 30, titlePaint);
                            } else {
                                canvas.drawText(textData[j], rect.left + 32, height - 30, titlePaint);
                            }
                        }
                        rect.bottom = height - 90;
                        // columnHeight is truncated to whole pixels, so a value that scales to
                        // under 1 px gives a bar with no height.
                        rect.top = rect.bottom - columnHeight;
                        if (type == 1) {


                        }
                        // The corner radius of 10 px is half the bar width, so bar ends are fully
                        // rounded.
                        canvas.drawRoundRect(rect, 10, 10, recPaint);
                    }
                }
            }

        }
    }

}
