/*
 * setMax and setProgress clamp and store their values, then invalidate so that onDraw repaints.
 * onDraw sizes the stroke from the view and draws a grey full ring, then a blue arc over it.
 */
package com.fq.android.fangtai.view.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The dishwasher's wash progress: a ring (an ellipse in a non-square view) filled clockwise from
 * the top in proportion to progress / max.
 */
public class EllipseProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max = 100;
    private int progress = 0;

    public EllipseProgressBar(Context context) {
        this(context, null);
    }

    public EllipseProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setMax(int max) {
        // Kept at least 1 so that the sweep never divides by zero.
        this.max = Math.max(1, max);
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Clamped to the range 0 to max; for example, 150 with max 100 stores 100.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A 200 by 100 view gives 100 / 20 = 5; smaller views still get a stroke of 4.
        float stroke = Math.max(4f, Math.min(getWidth(), getHeight()) / 20f);
        paint.setStrokeWidth(stroke);
        // Inset by half the stroke so that the whole stroke stays inside the view.
        oval.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        paint.setColor(Color.LTGRAY);
        canvas.drawOval(oval, paint);
        paint.setColor(Color.rgb(0x2F, 0x9B, 0xE8));
        // -90 starts at the top; progress 25 of 100 sweeps 90 degrees, a quarter turn clockwise.
        canvas.drawArc(oval, -90, 360f * progress / max, false, paint);
    }
}
