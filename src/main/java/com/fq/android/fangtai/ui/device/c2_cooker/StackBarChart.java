package com.fq.android.fangtai.ui.device.c2_cooker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;

import com.fq.android.fangtai.R;

/**
 * Draws up to seven daily bars over eight date slots. Slot 0 holds the origin label under the y
 * axis and never gets a bar, so the bar at slot i takes its value from index i - 1.
 */
public class StackBarChart extends View{

    private Paint paint;

    // one dp in pixels
    private float oneDp = 1;
    // draw arrow angle length
    private float arrowAngle = 3;
    // draw arrow line length
    private float arrowLen = 5;
    // draw axis width
    private float axisWidth = 1;
    // y axis len
    private float axisYLen = 160;
    // x axis len
    private float axisXLen = 300;
    // y axis label means
    private String labelY1Text = "\u65f6\u957f";
    // y axis label info, units
    private String labelY2Text = "(min)";
    // y axis label measured text height
    private int labelY1TextHeight = 0;
    // y axis label measured text width
    private int labelY1TextWidth = 0;
    // y axis text size
    private int labelY1TextSize = 11;
    // y axis unit label measured size and text size
    private int labelY2TextHeight = 0;
    private int labelY2TextWidth = 0;
    private int labelY2TextSize = 9;
    // x label, means
    private String labelXText = "\u65e5\u671f";
    // x label measured text height
    private int labelXTextHeight = 0;
    // x label measured text width
    private int labelXTextWidth = 0;
    // x axis scale text size
    private int scaleXTextSize = 9;
    // x axis label size
    private int labelXTextSize = 11;
    // date
    private String[] mDate = {"0", "0", "0", "0", "0", "0", "0", "0"};
    // per day text width, one more than used time
    private float[] perDayLen = new float[8];
    // sum of all dates string len
    private float allTextLen = 0;
    // used time
    private double[] mUsedTime = {0, 0, 0, 0, 0, 0, 0};
    // used time scaled to bar height
    private double[] mUsedTimeTmp = new double[7];
    // used time string form
    private String[] mUsedTimeStr = new String[7];
    // per time text width
    private float[] perTimeLen = new float[7];
    // padding left
    private float paddingLeft = 24;
    // paddingRight
    private float paddingRight = 50;
    // each bar width
    private float barWidth = 20;
    // bar chart texts
    private String barString = "1-1";
    // axis color
    private int axisColor = R.color.c2_cooker_axis_color;
    // textColor
    private int textColor = R.color.c2_cooker_text_color;
    // bar chart color
    private int barChartColor = R.color.c2_cooker_bar_color;

    public StackBarChart(Context context) {
        super(context);
        initPaint();
    }

    public StackBarChart(Context context, AttributeSet atts) {
        super(context, atts);
        initPaint();
    }

    public StackBarChart(Context context, AttributeSet atts, int defStyleAttrs) {
        super(context, atts, defStyleAttrs);
        initPaint();
    }

    /**
     * set used all time eg.30 14 39 44 29 58 79
     */
    public void setmUsedTime(double[] mUsedTime) {
        // The array is kept, not copied, and must have exactly seven entries: fewer fails when
        // initData reads it, more overflows mUsedTimeStr.
        this.mUsedTime = mUsedTime;
        initData();
        invalidate();
    }

    /**
     * set date eg.7-4 7-5 7-6 7-7 7-8 7-9 7-10
     */
    public void setmDate(String[] mDate) {
        // Dates land in slots 1..7 after the fixed origin label, so at most seven fit; the slot-0
        // label stays "0".
        System.arraycopy(mDate, 0, this.mDate, 1, mDate.length);
        initData();
        invalidate();
    }

    /**
     * initialize paint and dimensions.
     */
    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        // calculate all dimensions
        oneDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, oneDp, getResources().getDisplayMetrics());
        arrowAngle = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, arrowAngle, getResources().getDisplayMetrics());
        arrowLen = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, arrowLen, getResources().getDisplayMetrics());
        axisWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, axisWidth, getResources().getDisplayMetrics());
        axisYLen = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, axisYLen, getResources().getDisplayMetrics());
        axisXLen = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, axisXLen, getResources().getDisplayMetrics());
        labelY1TextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, labelY1TextSize, getResources().getDisplayMetrics());
        labelY2TextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, labelY2TextSize, getResources().getDisplayMetrics());
        scaleXTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, scaleXTextSize, getResources().getDisplayMetrics());
        labelXTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, labelXTextSize, getResources().getDisplayMetrics());

        // Paddings are scaled by the truncated oneDp rather than converted, e.g. 50 * 2 = 100 px
        // at density 2.75.
        paddingRight = paddingRight * oneDp;
        paddingLeft = paddingLeft * oneDp;
        WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // axisXLen becomes the x where the horizontal axis ends. E.g. on a 1080 px screen at
        // density 3, 900 px fits, so the axis ends at 1080 - 150 = 930.
        if (axisXLen > width) {
            axisXLen = width;
        } else {
            axisXLen = width - paddingRight;
        }

        // measure text width and height.
        paint.setTextSize(labelY1TextSize);
        Rect rect = new Rect();
        paint.getTextBounds(labelY1Text, 0, labelY1Text.length(), rect);
        labelY1TextHeight = rect.height();
        labelY1TextWidth = rect.width();
        // The x label is measured at labelY1TextSize, which equals labelXTextSize only while both
        // are 11 dp.
        paint.getTextBounds(labelXText, 0, labelXText.length(), rect);
        labelXTextHeight = rect.height();
        labelXTextWidth = rect.width();
        paint.setTextSize(labelY2TextSize);
        paint.getTextBounds(labelY2Text, 0, labelY2Text.length(), rect);
        labelY2TextHeight = rect.height();
        labelY2TextWidth = rect.width();
        paint.setTextSize(labelXTextSize);
        paint.getTextBounds(barString, 0, barString.length(), rect);
        // Bars are as wide as the text "1-1" at the x label size, plus 2 dp.
        barWidth = rect.width() + 2 * oneDp;
        initData();

    }

    /**
     * process all data
     */
    private void initData() {
        // measure date text length
        Rect rect = new Rect();
        for (int i = 0; i < mDate.length; i++) {
            // Widths use whatever text size the shared paint holds: labelXTextSize before the
            // first draw, scaleXTextSize after one.
            paint.getTextBounds(mDate[i], 0, mDate[i].length(), rect);
            perDayLen[i] = rect.width();
        }
        allTextLen = 0;
        for (float tmp : perDayLen) {
            allTextLen += tmp;
        }
        // get used time string form
        for (int i = 0; i < mUsedTime.length; i++) {
            // Fractions are dropped, so 29.9 shows as "29".
            mUsedTimeStr[i] = "" + (int) mUsedTime[i];
        }
        // get used time text width.
        for (int i = 0; i < mUsedTime.length; i++) {
            paint.getTextBounds(mUsedTimeStr[i], 0, mUsedTimeStr[i].length(), rect);
            perTimeLen[i] = rect.width();
        }
        // get biggest time
        double biggestTime = 0;
        for (int i = 0; i < mUsedTimeTmp.length; i++) {
            mUsedTimeTmp[i] = mUsedTime[i];
        }
        for (int i = 0; i < mUsedTimeTmp.length; i++) {
            if (mUsedTimeTmp[i] > biggestTime) {
                biggestTime = mUsedTimeTmp[i];
            }
        }
        // scale used time so the biggest bar takes 3/4 of the y axis
        double scale = biggestTime > 0 ? ((axisYLen * 3) / 4) / biggestTime : 0;
        // E.g. axisYLen 480 px and a top value of 80 give scale 4.5, so 40 min draws 180 px high.
        // With no positive value the scale is 0 and every bar is flat.
        for (int i = 0; i < mUsedTime.length; i++) {
            mUsedTimeTmp[i] = mUsedTimeTmp[i] * scale;
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // y axis text x
        float labelY2StartX = paddingLeft;
        // The width difference is halved in integer math, e.g. 7 px shifts the title right by 3.
        float labelY1StartX = labelY2StartX + (Math.abs(labelY1TextWidth - labelY2TextWidth)) / 2;
        // y axis text
        paint.setColor(getResources().getColor(textColor));
        paint.setTextSize(labelY1TextSize);
        // drawText takes the baseline, so passing the text height puts the title's top near y = 0.
        canvas.drawText(labelY1Text, labelY1StartX, labelY1TextHeight, paint);
        paint.setTextSize(labelY2TextSize);
        canvas.drawText(labelY2Text, labelY2StartX, labelY1TextHeight + labelY2TextHeight + 2 * oneDp, paint);
        // draw axis
        paint.setStrokeWidth(axisWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(getResources().getColor(axisColor));
        // axis Y , and y direction arrow
        float speak = oneDp * 5;
        // startX is the y axis position, right of the title plus a 5 dp gap. The arrow tip sits at
        // y = oneDp and the axis runs down to axisYLen, which is also the y of the x axis.
        float startX = labelY1StartX + labelY1TextWidth + speak + arrowAngle;
        float endX = startX - arrowAngle;
        float startY = oneDp;
        float endY = startY + arrowLen;
        float upArrowStartX = startX;
        float upArrowEndX = upArrowStartX + arrowAngle;
        float upArrowStartY = startY;
        float upArrowEndY = endY;
        canvas.drawLine(startX, startY, endX, endY, paint);
        canvas.drawLine(upArrowStartX, upArrowStartY, upArrowEndX, upArrowEndY, paint);
        canvas.drawLine(startX, startY, startX, axisYLen, paint);
        // axis x and x direction arrow
        float startXAxisBottom = startX;
        float endXAxisBottom = axisXLen;
        float startYAxisBottom = axisYLen;
        float endYAxisBottom = startYAxisBottom;
        canvas.drawLine(startXAxisBottom, startYAxisBottom, endXAxisBottom, endYAxisBottom, paint);
        float rightArrowStartX = endXAxisBottom;
        float rightArrowEendX = rightArrowStartX - arrowLen;
        float rightArrowStartY = startYAxisBottom;
        float rightArrowEndY = rightArrowStartY - arrowAngle;
        // Two strokes back from the right end form the arrowhead, one above and one below the
        // axis.
        canvas.drawLine(rightArrowStartX, rightArrowStartY, rightArrowEendX, rightArrowEndY, paint);
        float downArrowStartX = endXAxisBottom;
        float downArrowEendX = downArrowStartX - arrowLen;
        float downArrowStartY = startYAxisBottom;
        float downArrowEndY = downArrowStartY + arrowAngle;
        canvas.drawLine(downArrowStartX, downArrowStartY, downArrowEendX, downArrowEndY, paint);

        // axis X label text
        paint.setColor(getResources().getColor(textColor));
        paint.setTextSize(labelXTextSize);
        paint.setStrokeWidth(0);
        // Right-aligned to the arrow tip, with its baseline one label size plus 5 dp below the
        // axis.
        canvas.drawText(labelXText, rightArrowStartX - labelXTextWidth, labelXTextSize + rightArrowStartY + speak, paint);
        paint.setTextSize(scaleXTextSize);

        // text x and text position
        float perPixel = (endXAxisBottom - startXAxisBottom - allTextLen - labelXTextWidth) / mDate.length;
        float perDayStartX = startXAxisBottom;
        // Half the size difference lowers the smaller date text so it lines up with the x label.
        float dayStartY = startYAxisBottom + speak + (labelXTextSize - scaleXTextSize) / 2;

        // draw text x and draw bar chart
        for (int i = 0; i < mDate.length; i++) {
            float barStartX, barEndX, barStartY, barEndtY;
            paint.setColor(getResources().getColor(textColor));
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawText(mDate[i], perDayStartX, dayStartY + scaleXTextSize, paint);
            if (i >= 1) {
                // bar chart
                barStartX = perDayStartX + ((perDayLen[i] - barWidth) / 2);
                barEndX = barStartX + barWidth;
                // Raised by half the stroke width so the bar rests on the axis line instead of
                // covering it.
                barStartY = (float) (startYAxisBottom - mUsedTimeTmp[i - 1]) - axisWidth / 2;
                barEndtY = startYAxisBottom - axisWidth / 2;
                paint.setColor(getResources().getColor(barChartColor));
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRect(barStartX, barStartY, barEndX, barEndtY, paint);
                // bar chart text
                paint.setColor(getResources().getColor(axisColor));
                paint.setStyle(Paint.Style.STROKE);
                paint.setTextSize(scaleXTextSize);
                // Value text is centred over the bar, shifted 2 px left, with its baseline 3 dp
                // above the bar top.
                float barTextStartX = barStartX + (barWidth - perTimeLen[i - 1]) / 2 - 2;
                float barTextStartY = barStartY - 3 * oneDp;
                paint.setColor(getResources().getColor(textColor));
                canvas.drawText(mUsedTimeStr[i - 1], barTextStartX, barTextStartY, paint);

            }
            perDayStartX += perDayLen[i] + perPixel;
        }
    }


}
