/*
 * Covers the view with a background color and clears a rectangular hole around its center,
 * outlined by a stroke. addDrawColor stores the colors, line width and box size, and redraws at
 * once only after surfaceChanged has run; otherwise surfaceChanged performs the first draw. The
 * center and overall size are fixed on the first draw, so both getters return null before it. Each
 * draw wipes the surface, refills the background, then clears and outlines the box.
 */
package com.fq.android.fangtai.view.widget.cut;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * 盖住截取框区域外的view并带矩形开口
 */
public class CutRectView extends SurfaceView implements SurfaceHolder.Callback {
    private Paint mPaint;
    private int mLineColor, mBgColor;
    private Paint mLinePaint;
    //size代表矩形宽高 X-宽，Y-高度
    private Point mRecSize = new Point(0, 0);
    private Point mCenterPoint;
    private int mLineWidth = 3;
    private Point mSizePoint;
    /**
     * Set once surfaceChanged has run; only then does addDrawColor redraw immediately.
     */
    private boolean doDrawing = false;

    public CutRectView(Context context) {
        super(context);
        initPaint();
    }

    public CutRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public CutRectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        // Keeps the surface above the window; the translucent format lets cleared pixels stay
        // transparent.
        setZOrderOnTop(true);
        //设置背景透明，这样既能显示底部界面，又能显示cameraview
        getHolder().setFormat(PixelFormat.TRANSLUCENT);

        getHolder().addCallback(this);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        //取两层绘制交集。显示下层。
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    /**
     * 获取盒子中心点
     *
     * @return ——坐标点
     */
    @Nullable
    public Point getCenterPoint() {
        return mCenterPoint;
    }

    /**
     * 获取总面积
     *
     * @return ——坐标
     */
    @Nullable
    public Point getSizePoint() {
        return mSizePoint;
    }

    /**
     * 初始化矩形框的颜色，线宽
     *
     * @param colorLine ——边框颜色
     * @param lineWidth ——边框宽
     */
    private void initLinePaint(@ColorInt int colorLine, int lineWidth) {
        mLinePaint = new Paint();
        mLinePaint.setAntiAlias(true);
        mLinePaint.setStyle(Paint.Style.STROKE);
        //设置矩形线的颜色
        mLinePaint.setColor(colorLine);
        mLinePaint.setStrokeWidth(lineWidth);
    }

    /**
     * 添加绘制的矩形框。由于SurfaceView特殊性，绘制必须在surfaceChanged方法之后
     *
     * @param lineColor ——矩形边框颜色
     * @param BgColor   ——背景色
     * @param lineWidth ——线宽
     * @param recSize   ——矩形框大小
     */
    public void addDrawColor(
            @ColorInt int lineColor,
            @ColorInt int BgColor,
            int lineWidth,
            Point recSize) {
        this.mLineColor = lineColor;
        this.mBgColor = BgColor;
        this.mLineWidth = lineWidth;
        this.mRecSize = recSize;
        //当前paint未实例化。主动调用
        if (mLinePaint == null) {
            initLinePaint(lineColor, lineWidth);
        } else {
            mLinePaint.setColor(lineColor);
            mLinePaint.setStrokeWidth(lineWidth);
        }
        //当前已处于被绘制状态。主动调用
        if (doDrawing) {
            doDraw();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        doDrawing = true;
        //当前paint已实例。主动调用
        if (mLinePaint != null) {
            doDraw();
        } else {
            // Reached when the surface is ready before addDrawColor: both colors are still 0,
            // fully transparent, so the first pass shows nothing.
            initLinePaint(mLineColor, mLineWidth);
            doDraw();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    private void doDraw() {
        //holder 代表surfaceview上的控制器
        final SurfaceHolder holder = getHolder();
        //使用画笔在画布上绘画
        final Canvas canvas = holder.lockCanvas();
        // 绘制透明背景（上一次的矩形）
        canvas.drawPaint(mPaint);
        // 绘制选择区外颜色背景
        mPaint.setXfermode(null);
        // The background must be filled in normal mode before CLEAR is restored, or the box drawn
        // next would not erase it.
        mPaint.setColor(mBgColor);
        canvas.drawRect(0, 0, getWidth(), getHeight(), mPaint);
        // 通过xfermode让cameraview中间显示出来
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        //矩形半宽、半高
        int xR = mRecSize.x / 2;
        // Integer division drops odd pixels, e.g. a width of 601 gives xR 300 and a box 600 wide.
        int yR = mRecSize.y / 2;
        // 圆点及宽高
        if (mCenterPoint == null) {
            int width = getWidth();
            int height = getHeight();
            mCenterPoint = new Point(width / 2, height / 2);
            // The size point is set only together with the center, on the first draw.
            mSizePoint = new Point(width, height);
        }

        //绘制矩形
        //通过画笔宽度，确定矩形位置。
        final float width = mLinePaint.getStrokeWidth() / 2;
        // Example: center (540, 960), size 600x400 and stroke 3 give 1.5 and, after truncation to
        // int, the rect (238, 758, 841, 1161).
        Rect rect =
                new Rect(
                        (int) (mCenterPoint.x - xR - width),
                        (int) (mCenterPoint.y - yR - width),
                        (int) (mCenterPoint.x + xR + width),
                        (int) (mCenterPoint.y + yR + width));
        // The cleared area is the widened rect, so the hole reaches under the whole stroke before
        // the line paint draws over it.
        canvas.drawRect(rect, mPaint);

        canvas.drawRect(rect, mLinePaint);

        // 解锁画布显示
        holder.unlockCanvasAndPost(canvas);
    }
}
