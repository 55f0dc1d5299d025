/*
 * Text view that draws a horizontal line through its vertical middle, on top of the rendered text,
 * to show a struck-through price.
 */
package com.fq.android.fangtai.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.fq.android.fangtai.utils.StoreUtil;

/**
 * 带删除线的价格
 */
public class DiscardThePriceTextView extends AppCompatTextView {
    private Paint mPaint;

    public DiscardThePriceTextView(Context context) {
        super(context);
        intPaint();
    }

    public DiscardThePriceTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        intPaint();
    }

    public DiscardThePriceTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        intPaint();
    }

    /**
     * 设置标记的颜色
     *
     * @param colorInt
     */
    public void setMarkedColor(int colorInt) {
        mPaint.setColor(colorInt);
    }

    /**
     * 设置标记线条的宽
     *
     * @param width
     */
    public void setMarkedWidth(float width) {
        mPaint.setStrokeWidth(width);
    }

    /**
     * 初始化画笔
     */
    private void intPaint() {
        mPaint = new Paint();
        mPaint.setStrokeWidth(StoreUtil.dip2px(getContext(), 1));
        // The line colour is copied from the text colour at construction, so a later text colour
        // change does not recolour the line; only setMarkedColor does. The default width is 1 dp,
        // converted to pixels by StoreUtil.dip2px.
        mPaint.setColor(getCurrentTextColor());
        mPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing after super.onDraw puts the line on top of the text. The line spans the whole
        // view width, padding included, at half the height by integer division; a height of 41
        // gives y = 20.
        super.onDraw(canvas);
        int height = getHeight();
        canvas.drawLine(0, height / 2, getWidth(), height / 2, mPaint);
    }
}
