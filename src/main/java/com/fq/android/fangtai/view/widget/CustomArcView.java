/*
 * Custom view that fills a downward-bulging arc spanning its full width, in a paint colour that
 * callers can change.
 */
package com.fq.android.fangtai.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class CustomArcView extends View {
    private Paint mPaint;
    /**
     * 当前view的高。
     */
    private int mHeight = 0;

    public CustomArcView(Context context) {
        super(context);
        initPint();
    }

    public CustomArcView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPint();
    }

    public CustomArcView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPint();
    }

    /**
     * The paint starts black and anti-aliased. Its default fill style means the stroke width has
     * no effect on the filled shape.
     */
    private void initPint() {
        mPaint = new Paint();
        mPaint.setColor(Color.BLACK);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(3);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();

        // The path starts at the top-left corner, curves down and back up to the top-right corner,
        // and close() joins the ends along the top edge. With the control point at (w/2, 2h), the
        // curve's midpoint lies at y = h. For example, width 200 and height 100 put the lowest
        // point at (100, 100), exactly on the bottom edge.
        Path path = new Path();
        //移动到指定的位置
        path.lineTo(0, 0);
        // 以底部中点下方为控制点画二次贝塞尔曲线，形成向下的弧
        path.quadTo(width / 2, height * 2, width, 0);
        path.close();
        canvas.drawPath(path, mPaint);
    }


    public void runAnimMMMMMM() {
    }

    /**
     * 设置画笔
     *
     * @param color
     */
    public void setPaintColor(@ColorInt int color) {
        // Takes effect on the next draw, since onDraw reads mPaint; nothing here calls invalidate.
        mPaint.setColor(color);
    }

    /**
     * 设置显示区域高度
     *
     * @param height
     */
    public void setShowHeight(int height) {
        // Non-positive heights are ignored. The view must already have layout params, because
        // getLayoutParams is used without a null check.
        if (height > 0) {
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.height = height;
            setLayoutParams(layoutParams);
        }
    }
}
