/*
 * Draws a horizontal row of filled dots, centred in the view, with one dot painted in the selected
 * colour. Each dot's diameter equals the view height, and the dots are separated by
 * mPageIndicatorGap pixels. The count, gap and colour setters only store values that the next draw
 * reads; only setSelIndex forces a redraw.
 */
package com.fq.android.fangtai.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Filename:    PageIndicatorView
 * Description: 页面指示器的View
 *
 *
 */
public class PageIndicatorView extends View {

    private Paint mNormPaint;

    private Paint mSelPaint;

    private int mPageIndicatorNum = 3;

    /**
     * One-based: 1 highlights the leftmost dot, and 0 or any value above the count highlights
     * none.
     */
    private int mCurrentIndex = 1;

    private int mPageIndicatorGap = 10;

    public PageIndicatorView(Context context) {
        super(context);
        initPaint();
    }

    public PageIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public PageIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        mNormPaint = new Paint();
        mNormPaint.setAntiAlias(true);
        mNormPaint.setStrokeWidth(3.0f);
        mNormPaint.setStyle(Paint.Style.FILL);
        mNormPaint.setColor(Color.parseColor("#000000"));
        mSelPaint = new Paint();
        mSelPaint.setAntiAlias(true);
        mSelPaint.setStrokeWidth(3.0f);
        mSelPaint.setStyle(Paint.Style.FILL);
        mSelPaint.setColor(Color.parseColor("#ffffff"));
    }

    public void initSelector(String normalColor, String selColor, int pageIndicatorNum,
                             int gapValue) {
        setSelectorColor(normalColor, selColor);
        setIndicatorNum(pageIndicatorNum);
        setIndicatorGap(gapValue);
    }

    public void setSelectorColor(String normalColor, String selColor) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse. If only
        // selColor fails, the normal colour has already been changed.
        mNormPaint.setColor(Color.parseColor(normalColor));
        mSelPaint.setColor(Color.parseColor(selColor));
    }

    public void setSelectorColor(@ColorInt int normalColor, @ColorInt int selColor) {
        mNormPaint.setColor(normalColor);
        mSelPaint.setColor(selColor);
    }

    public void setIndicatorGap(int gapValue) {
        mPageIndicatorGap = gapValue;
    }

    public void setIndicatorNum(int pageIndicatorNum) {
        mPageIndicatorNum = pageIndicatorNum;
    }

    public void setSelIndex(int index) {
        mCurrentIndex = index;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final int width = getWidth();
        final int height = getHeight();
        final int gapAllValue = mPageIndicatorGap * (mPageIndicatorNum - 1);
        final int targetWValue = gapAllValue + mPageIndicatorNum * height;
        // Example: width 200, height 10, 3 dots and gap 10 give gaps of 20, a row width of 50 and
        // a start of 75, so the centres fall at 80, 100 and 120 with radius 5. A row wider than
        // the view gives a negative start and is clipped on both sides.
        final int startPos = (width - targetWValue) / 2;
        final int yPos = height / 2;
        final int rValue = height / 2;
        for (int i = 0; i < mPageIndicatorNum; i++) {
            int tIndex = i + 1;
            // Centre of dot i: half a diameter in from the row start, plus i diameters and i gaps.
            int xPos = height / 2 + startPos + height * i + mPageIndicatorGap * i;
            if (tIndex == mCurrentIndex) {
                canvas.drawCircle(xPos, yPos, rValue, mSelPaint);
            } else {
                canvas.drawCircle(xPos, yPos, rValue, mNormPaint);
            }
        }
    }
}
