/*
 * Custom view that draws a horizontal progress strip along its bottom edge, with the percentage as
 * text above it. setProgress clamps the value and invalidates. onDraw then paints, in order, the
 * background strip, the filled strip scaled by current/max, and the centred percent text, all with
 * one shared Paint and RectF. Width and height are cached in onLayout and refilled in onDraw if
 * still zero.
 */
package com.fq.android.fangtai.view.numberprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.fq.android.fangtai.utils.ScreenUtils;

public class NumberProgressBar extends View {
    private int height;
    private int width;
    private int progressColor;
    private int textSize;
    private int textColor;
    private int barSize;
    private int bgColor;
    /**
     * Always set to the same clamped value as curProgress; getProgress reads it for the label.
     */
    private int settingProgress;
    private int curProgress;
    /**
     * Defaults to 1000 in init, so setProgress(500) without a setMaxProgress call shows 50%.
     */
    private int maxProgress;
    /**
     * Shared by all draw steps. Each step sets its colour first, and the text settings applied in
     * drawText stay on the paint afterwards.
     */
    private Paint paint = new Paint();
    /**
     * Reused for both the background strip and the progress strip, so no rectangle is allocated
     * per draw.
     */
    private RectF mUnreachedRectF = new RectF(0, 0, 0, 0);

    public NumberProgressBar(Context context) {
        super(context);
        init();
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NumberProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    
    private void init() {
        progressColor = Color.BLUE;
        bgColor = Color.TRANSPARENT;
        textSize = ScreenUtils.dip2px(getContext(), 16);
        textColor = Color.WHITE;
        barSize = ScreenUtils.dip2px(getContext(), 4);
        maxProgress = 1000;
        curProgress = 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Covers a draw that happens before onLayout has stored the size.
        if (height == 0 || width == 0) {
            width = getWidth();
            height = getHeight();
        }
        drawbg(canvas);
        drawProgress(canvas);
        drawText(canvas);
    }

    private void drawbg(Canvas canvas) {
        paint.setColor(bgColor);
        mUnreachedRectF.left = getPaddingLeft() + 0;
        mUnreachedRectF.right = getWidth() - getPaddingRight();
        // The bar occupies the bottom barSize pixels of the view, 4 dp by default.
        mUnreachedRectF.top = height - barSize;
        mUnreachedRectF.bottom = height;
        canvas.drawRoundRect(mUnreachedRectF, 0, 0, paint);
    }

    /**
     * 根绝progress绘制进度
     *
     * @param canvas canvas
     */
    private void drawProgress(Canvas canvas) {
        paint.setColor(progressColor);
        mUnreachedRectF.left = getPaddingLeft() + 0;
        // The right edge is the progress fraction of the full width minus right padding. For
        // example, 500 of 1000 on a 400 px view with no padding ends at 200.
        mUnreachedRectF.right = ((float) curProgress / (float)maxProgress) * width - getPaddingRight();
        mUnreachedRectF.top = height - barSize;
        mUnreachedRectF.bottom = height;
        canvas.drawRoundRect(mUnreachedRectF, 0, 0, paint);
    }

    /**
     * The label's baseline sits textSize above the top of the bar, at height - barSize - textSize.
     */
    private void drawText(Canvas canvas) {
        paint.setAntiAlias(true);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);

        float positon = 0;
        // maxProgress / 20 is integer division, so with max 1000 the label is pinned at x =
        // textSize below 50 (5%). Above 92.5% (925 of 1000) it stops at 92.5% of the width, so the
        // centred text stays inside the view.
        if (curProgress < maxProgress / 20) {
            //超过0 小于5的时候 文字显示在第0+textSize
            positon = textSize;
        } else if (curProgress > maxProgress * 18.5f / 20) {
            //超过92.5%的时候，文字显示在width*92.5%的地方
            positon = width * 0.925f;
        } else {
            // Otherwise the label's centre follows the end of the filled strip; for example, 500
            // of 1000 on 400 px gives x = 200.
            positon = ((float) curProgress / (float)maxProgress) * width;
        }

        //画文字
        canvas.drawText(getProgress() + "%", positon, height - barSize - textSize, paint);
    }

    public int getProgress() {
        // Truncates toward zero: 333 of 1000 gives 33.3, shown as 33.
        return (int) ((float) settingProgress / (float) maxProgress * 100);
    }

    /**
     * 设置最大进度
     *
     * @param maxProgress
     */
    public void setMaxProgress(int maxProgress) {
        // Neither reclamps the current progress nor invalidates, so the new maximum shows only on
        // the next draw.
        this.maxProgress = maxProgress;
    }

    /**
     * 设置进度
     *
     * @param curProgress
     */
    public void setProgress(int curProgress) {
        // Out-of-range values are clamped: -5 becomes 0, and 1200 with max 1000 becomes 1000.
        if (curProgress > maxProgress) {
            curProgress = maxProgress;
        } else if (curProgress < 0) {
            curProgress = 0;
        }
        this.curProgress = curProgress;
        settingProgress = curProgress;
        invalidate();
    }

    public void setProgressColor(int color) {
        progressColor = color;
        invalidate();
    }
}
