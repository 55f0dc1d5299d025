/*
 * Draws a stroked ring inside the view's padding. onDraw paints a full circle in the ring colour,
 * then a clockwise arc from the top whose sweep is progress/max of 360 degrees. The max and
 * progress setters are synchronized and use postInvalidate, so a worker thread may call them. The
 * colour setters use invalidate and must be called on the UI thread.
 */
package com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The ring around a device's cooking panel: a faint full circle with an arc over it that grows
 * clockwise from the top as progress goes from 0 to max (100 unless set).
 */
public class RoundProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max = 100;
    private int progress = 0;
    private int ringColor = 0x33FFFFFF;
    private int progressColor = Color.WHITE;
    private float ringWidth;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke is 4 dp converted to pixels by the screen density; for example, density 3
        // gives 12 px.
        ringWidth = 4 * context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public synchronized int getMax() {
        return max;
    }

    public synchronized void setMax(int max) {
        // A zero or negative max is ignored, which keeps the division in onDraw from dividing by
        // zero.
        if (max > 0) {
            this.max = max;
            postInvalidate();
        }
    }

    public synchronized int getProgress() {
        return progress;
    }

    /** Values outside 0..max are clamped. */
    public synchronized void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        postInvalidate();
    }

    public void setRingColor(int color) {
        ringColor = color;
        invalidate();
    }

    public void setProgressColor(int color) {
        progressColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the oval's edge, so insetting the oval by half the stroke keeps
        // the whole stroke inside the padded area.
        float half = ringWidth / 2;
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        paint.setStrokeWidth(ringWidth);
        paint.setColor(ringColor);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(progressColor);
        // -90 degrees is the top of the ring; for example, progress 250 of max 1000 sweeps 90
        // degrees, a quarter ring.
        canvas.drawArc(oval, -90, 360f * progress / max, false, paint);
    }
}
