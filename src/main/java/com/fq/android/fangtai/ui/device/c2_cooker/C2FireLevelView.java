/*
 * Draws a fixed-size gauge made of three stroked arcs: a thin gray outer arc, a thicker gray inner
 * track, and a pink arc drawn over the track. The pink arc's sweep is set from outside through
 * setRedScanAngle, which stores the angle and calls invalidate so that onDraw repaints. Every
 * constructor calls init, which converts all dp sizes to pixels once, so onDraw only works in
 * pixels. One Paint and one RectF are reused for each arc on every draw.
 */
package com.fq.android.fangtai.ui.device.c2_cooker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.fq.android.fangtai.R;

/**
 * 功能: C2档位的UI实现类
 */
public class C2FireLevelView extends View {
    /**
     * Angles are in degrees, measured clockwise from the 3 o'clock direction as Canvas.drawArc
     * expects; the outer arc runs from 150 through 240 degrees and ends at 30 (150+240=390).
     */
    private float bgStartAngle = 150;//起始角度
    private float bgScanAngle = 240;//扫描角度

    /**
     * The inner arcs both start at 135; only the pink sweep changes, through setRedScanAngle.
     */
    private float redStartAngle = 135;
    private float redScanAngle = 120;

    /**
     * The gray inner track sweeps 270 and ends at 45 (135+270=405), so a pink sweep above 270 runs
     * past the track.
     */
    private float inBgScanAngle = 270;

    /**
     * These hold dp values until init rewrites them in pixels; they give the right and bottom
     * edges of each arc's bounding oval.
     */
    private float outRetangleWidth = 144;
    private float insideRetangleWidth = 127;

    private float outSrokeWidth = 1;//外环线宽
    private float inSrokeWidth = 3;//内环线宽

    private Paint paint = null;
    private RectF rectF = null;

    public C2FireLevelView(Context context) {
        super(context);
        init();
    }

    public C2FireLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public C2FireLevelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 初始化画笔
     */
    private void init() {
        // Each conversion overwrites its field in place, so init must run exactly once per
        // instance; a second call would scale the values again.
        outRetangleWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, outRetangleWidth, getResources().getDisplayMetrics());
        insideRetangleWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, insideRetangleWidth, getResources().getDisplayMetrics());
        outSrokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, outSrokeWidth, getResources().getDisplayMetrics());
        inSrokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, inSrokeWidth, getResources().getDisplayMetrics());
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        rectF = new RectF();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(getResources().getColor(R.color.c2_circle_gray_out));
        paint.setStrokeWidth(outSrokeWidth);
        // The left and top edges are inset by 1 pixel because the stroke is centred on the oval's
        // edge and half of it would otherwise fall outside the view.
        rectF.left = 1;
        rectF.top = 1;
        rectF.right = outRetangleWidth;
        rectF.bottom = outRetangleWidth;
        canvas.drawArc(rectF, bgStartAngle, bgScanAngle, false, paint);
        paint.setStrokeWidth(inSrokeWidth);
        paint.setColor(getResources().getColor(R.color.c2_circle_gray_inside));
        // The inner oval runs from out-in to in on both axes; with 144 and 127 dp that is 17 to
        // 127 dp, giving a 110 dp oval centred at 72 dp, about the outer arc's centre.
        rectF.left = outRetangleWidth - insideRetangleWidth;
        rectF.top = outRetangleWidth - insideRetangleWidth;
        rectF.right = insideRetangleWidth;
        rectF.bottom = insideRetangleWidth;
        // The gray track is drawn before the pink arc, so the pink arc paints over its start.
        canvas.drawArc(rectF, redStartAngle, inBgScanAngle, false, paint);//内环灰色圈
        paint.setColor(getResources().getColor(R.color.c2_circle_pink));
        canvas.drawArc(rectF, redStartAngle, redScanAngle, false, paint);//内环粉色圈
    }

    /**
     * 外部UI更新实现,不涉及数据处理
     *
     * @param redScanAngle
     */
    public void setRedScanAngle(float redScanAngle) {
        // The value is not clamped. Canvas draws a full oval once the sweep reaches 360 degrees.
        this.redScanAngle = redScanAngle;
        invalidate();
    }
}
