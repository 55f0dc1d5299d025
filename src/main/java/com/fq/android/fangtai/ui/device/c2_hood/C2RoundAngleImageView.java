/*
 * Clips everything the view draws, the background included, to a rounded rectangle the size of the
 * view. The clip path is rebuilt on each draw, so a new size or radius takes effect on the next
 * frame.
 */
package com.fq.android.fangtai.ui.device.c2_hood;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view whose picture and background are clipped to rounded corners.
 */
public class C2RoundAngleImageView extends ImageView {
    private final Path clip = new Path();
    private float radius;

    public C2RoundAngleImageView(Context context) {
        this(context, null);
    }

    public C2RoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default radius is 8 dp turned into pixels by the screen density, e.g. 16 px at
        // density 2.
        radius = 8 * context.getResources().getDisplayMetrics().density;
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        clip.reset();
        clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clip);
        super.draw(canvas);
        // Restoring to the saved count removes the clip, so it does not carry over into later
        // drawing on the same canvas.
        canvas.restoreToCount(save);
    }
}
