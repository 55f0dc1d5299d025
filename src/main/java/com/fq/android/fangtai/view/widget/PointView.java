/*
 * Fills the largest circle that fits the view, centred, in black unless another colour comes from
 * the PointView styleable or from setSloidColor.
 */
package com.fq.android.fangtai.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.fq.android.fangtai.R;

public class PointView extends View {

    /**
     * Holds the last colour passed to setSloidColor; drawing reads the paint, not this field.
     */
    private int mColorValue = Color.parseColor("#000000");

    private Paint mPaint;

    private Point mCenterPoint;

    public PointView(Context context) {
        super(context);
        makePoint(null);
    }

    public PointView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        makePoint(attrs);
    }

    public PointView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        makePoint(attrs);
    }

    private void makePoint(AttributeSet attrs) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        // Any exception while reading the attributes leaves the paint black.
        try {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.PointView);
            // first attribute of the PointView styleable holds the fill color
            int colorValue = typedArray.getColor(0, Color.parseColor
                    ("#000000"));
            mPaint.setColor(colorValue);
            typedArray.recycle();
        } catch (Exception e) {
            mPaint.setColor(Color.parseColor("#000000"));
        }
    }

    /**
     * Takes a packed ARGB colour int, not a resource id.
     */
    public void setSloidColor(@ColorInt int color) {
        mColorValue = color;
        if (mPaint != null) {
            mPaint.setColor(mColorValue);
        }
        // Before the first draw mCenterPoint is null, so no redraw is requested; the first onDraw
        // uses the new paint colour anyway.
        if (mCenterPoint != null) {
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A 100x60 view gives r = 30, centred at (50, 30), so the circle touches the top and
        // bottom edges.
        final int r = Math.min(getWidth(), getHeight()) / 2;
        // The centre is created once and updated on every draw, so it follows size changes like
        // the radius.
        if (mCenterPoint == null) {
            mCenterPoint = new Point(getWidth() / 2, getHeight() / 2);
        } else {
            mCenterPoint.set(getWidth() / 2, getHeight() / 2);
        }
        canvas.drawCircle(mCenterPoint.x, mCenterPoint.y, r, mPaint);
    }
}
