/*
 * Covers the area below it with a solid color and cuts a transparent, outlined circular hole, so
 * content beneath (such as a camera preview) shows only through the circle. addDrawColor supplies
 * the colors, line width and radius, and doDraw repaints the whole surface. The first draw happens
 * in surfaceChanged, and addDrawColor redraws at once only after that. The center and size are
 * captured on the first draw and then kept, so the getters return null before it.
 */
package com.fq.android.fangtai.view.widget.cut;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * 盖住截取框区域外的view并带圆形开口
 */
public class CutCircleView extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * Fill paint; it is left in CLEAR mode between draws so each pass first wipes the surface with
     * drawPaint.
     */
    private Paint mPaint;
    private int mLineColor, mBgColor;
    private Paint mLinePaint;
    //半径
    private int mRValue;
    private Point mCenterPoint;
    private int mLineWidth = 3;
    private Point mSizePoint;
    /**
     * Set once surfaceChanged has run and the surface can be locked; only then does addDrawColor
     * redraw immediately.
     */
    private boolean doDrawing = false;

    public CutCircleView(Context context) {
        super(context);
        initPaint();
    }

    public CutCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public CutCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        // Keeps the surface above the window; the translucent format below lets cleared pixels
        // stay transparent.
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
     * 初始化圆框的颜色，线宽
     *
     * @param colorLine ——边框颜色
     * @param lineWidth ——边框宽
     */
    private void initLinePaint(@ColorInt int colorLine, int lineWidth) {
        mLinePaint = new Paint();
        mLinePaint.setAntiAlias(true);
        mLinePaint.setStyle(Paint.Style.STROKE);
        //设置圆框线的颜色
        mLinePaint.setColor(colorLine);
        mLinePaint.setStrokeWidth(lineWidth);
    }

    /**
     * 获取圆心
     *
     * @return ——圆心坐标
     */
    @Nullable
    public Point getCenterPoint() {
        return mCenterPoint;
    }

    @Nullable
    public Point getSizePoint() {
        return mSizePoint;
    }

    /**
     * 添加绘制的圆框。由于SurfaceView特殊性，绘制必须在surfaceChanged方法之后
     *
     * @param lineColor ——圆框边框颜色
     * @param BgColor   ——背景色
     * @param lineWidth ——线宽
     * @param rValue    ——半径
     */
    public void addDrawColor(
            @ColorInt int lineColor,
            @ColorInt int BgColor,
            int lineWidth,
            int rValue) {
        this.mLineColor = lineColor;
        this.mBgColor = BgColor;
        this.mLineWidth = lineWidth;
        this.mRValue = rValue;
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
            // Reached when the surface is sized before addDrawColor: colors are still 0 (fully
            // transparent) and the radius 0, so nothing visible is drawn until addDrawColor
            // redraws.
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
        // 绘制透明背景（上一次的圆）
        canvas.drawPaint(mPaint);
        // 绘制选择区外颜色背景
        mPaint.setXfermode(null);
        // Order matters: the background is filled in normal mode, then CLEAR is restored so the
        // circle drawn next erases that fill; CLEAR ignores the color.
        mPaint.setColor(mBgColor);
        canvas.drawRect(0, 0, getWidth(), getHeight(), mPaint);
        // 通过xfermode让cameraview中间显示出来
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        // 圆点
        if (mCenterPoint == null) {
            int width = getWidth();
            int height = getHeight();
            // Computed only once, e.g. a 1080x1920 view gives (540, 960); later size changes do
            // not move it.
            mCenterPoint = new Point(width / 2, height / 2);
        }
        // 宽高
        if (mSizePoint == null) {
            int width = getWidth();
            int height = getHeight();
            mSizePoint = new Point(width, height);
        }

        Path path = new Path();
        //1：圆心的Widget坐标。2：R。3：CW顺时针、CCW逆时针。
        path.addCircle(mCenterPoint.x, mCenterPoint.y, mRValue, Path.Direction.CW);
        //绘制园
        canvas.drawPath(path, mPaint);
        // With radius 300 the cleared disk spans x 240 to 840; the stroke is centered on the
        // circle edge, so half of it lies inside the hole.
        canvas.drawPath(path, mLinePaint);

        // 解锁画布显示
        holder.unlockCanvasAndPost(canvas);
    }
}
