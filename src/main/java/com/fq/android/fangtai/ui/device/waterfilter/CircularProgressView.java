/*
 * Draws a ring as a custom view: a light grey full circle with an arc in the circleBg colour laid
 * over it, whose sweep comes from degree. Callers change the arc through setDegree or setCircleBg,
 * which request a redraw. Each onDraw rebuilds the bounding square and redraws both arcs from the
 * current fields.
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

public class CircularProgressView extends View {
    private static final String TAG = "CircleProgressBar";

    private final Context mContext;
    private int mMaxProgress = 100;

    // 画圆所在的距形区域
    private final RectF mRectF;
    private final Paint mPaint;

    private final int mCircleLineStrokeWidth = 8;
    private final int mTxtStrokeWidth = 2;

    private String mTxtHint2;
    private String mTxtHint1;

    private String mProgressText = getResources().getString(R.string.surf_cleaning);

    private int mProgress = 0;
    private int textColor = 0xFF000000;
    private int circleBg = getResources().getColor(R.color.waterfilter_bg2);
    private float degree = 0;

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mRectF = new RectF();
        mPaint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        /*
         * 初始化高宽
         */
        int mXCenter = getWidth();
        int mYCenter = getHeight();
        // The ring is kept round by using the shorter side for both axes, so a 300 by 200 view
        // draws in a 200 by 200 square anchored at the top left.
        if (mXCenter != mYCenter) {
            mXCenter = mYCenter = Math.min(mXCenter, mYCenter);
        }

        mPaint.setAntiAlias(true); // 设置画笔为抗锯齿
        mPaint.setColor(Color.rgb(201, 201, 201)); // 设置画笔颜色
        canvas.drawColor(0); // 透明背景

        /*
        画圆圈
         */
        // 设置画笔宽度为8px
        mPaint.setStrokeWidth(mCircleLineStrokeWidth);
        // 空心
        mPaint.setStyle(Paint.Style.STROKE);
        // A stroke is centred on the oval's edge, so insetting by half the 8 px stroke keeps the
        // whole stroke inside the view; for a 200 px square the oval runs from 4 to 196.
        mRectF.left = mCircleLineStrokeWidth / 2; // 左上角x
        mRectF.top = mCircleLineStrokeWidth / 2; // 左上角y
        mRectF.right = mXCenter - mCircleLineStrokeWidth / 2; // 右下角x
        mRectF.bottom = mYCenter - mCircleLineStrokeWidth / 2; // 右下角y
        // 画出圆弧
        canvas.drawArc(mRectF, -90, 360, false, mPaint);
        mPaint.setColor(circleBg); // 设置画笔颜色
        // A negative sweep runs counter-clockwise from twelve o'clock, so a degree of 90 colours
        // the top-left quarter, and the grey circle drawn first shows over the rest.
        canvas.drawArc(mRectF, -90, -degree, false, mPaint);
    }


    public int getMaxProgress() {
        return mMaxProgress;
    }


    public void setMaxProgress(int maxProgress) {
        mMaxProgress = maxProgress;
    }

    public float getDegree() {
        return degree;
    }

    public void setDegree(float degree) {
        this.degree = degree;
        invalidate();
    }

    /**
     * 该方法为非UI线程使用，用于刷新View
     *
     * @param progress 进度
     */
    public void setProgressNotInUiThread(int progress) {
        this.mProgress = progress;
        // postInvalidate queues the redraw on the UI thread, unlike invalidate in the other
        // setters, which must be called from the UI thread.
        postInvalidate();
    }

    public void setText(String text) {
        this.mProgressText = text;
        invalidate();
    }

    public void setTextColor(int color) {
        this.textColor = color;
        invalidate();
    }

    public void setCircleBg(int color) {
        this.circleBg = color;
        invalidate();
    }
}
