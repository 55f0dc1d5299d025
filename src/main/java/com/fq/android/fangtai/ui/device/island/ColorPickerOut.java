/*
 * Draws one filled, anti-aliased circle in a custom fill colour. init reads the radius from the
 * first color_picker styled attribute (230 px when absent) and places the centre at (radius,
 * radius). onMeasure sizes the view to a square of twice the radius, so the circle exactly fills
 * it. setSelfBackground only stores the colour; onDraw copies it into the paint on each pass, so a
 * new colour appears at the next redraw.
 */
package com.fq.android.fangtai.ui.device.island;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.fq.android.fangtai.R;

/**
 * 以自定义背景色绘制一个实心大圆
 */
public class ColorPickerOut extends View {
    /**
     * Field initializers run after the View super constructor returns, so getResources already
     * works here.
     */
    private int selfColor = getResources().getColor(R.color.atmosphere_bg);;
    private int bigCircle;
    private Paint mPaint;
    private Point centerPoint;
    private Context context;

    public ColorPickerOut(Context context) {
        super(context);
        this.context = context;
        init(null);
    }

    public ColorPickerOut(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(attrs);
    }

    public ColorPickerOut(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        TypedArray types = context.obtainStyledAttributes(attrs, R.styleable.color_picker);
        try {
            // Index 0 is the first attribute of the color_picker styleable; the one-argument
            // constructor passes null attrs, which yields the 230 px default.
            bigCircle = types.getDimensionPixelOffset(0, 230);
        } finally {
            types.recycle();
        }

        //圆心位于 (半径, 半径)
        centerPoint = new Point(bigCircle, bigCircle);

        mPaint = new Paint();
        mPaint.setColor(selfColor);
        mPaint.setAntiAlias(true);
    }

    public void setSelfBackground(int color){
        selfColor = color;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //设置背景色
        mPaint.setColor(selfColor);
        //画大圆
        canvas.drawCircle(centerPoint.x,centerPoint.y,bigCircle,mPaint);
        Log.i("devlog","============= onDraw");
    }

    /**
     * Both measure specs are ignored; a radius of 230 gives a fixed 460 by 460 view whatever the
     * parent offers.
     */
    @Override
    protected void onMeasure(int wms, int hms) {
        //根据大圆半径得到尺寸
        setMeasuredDimension(bigCircle * 2,bigCircle * 2);
    }

}
