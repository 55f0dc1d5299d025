/*
 * Draws a light gray dashed line through the middle of the view, one pixel of density thick. The
 * line is vertical when the view is taller than it is wide, and horizontal otherwise.
 */
package com.fq.android.fangtai.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A dotted line along the longer side of the view, used to join the steps of a recipe.
 */
public class DottedLineView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public DottedLineView(Context context) {
        this(context, null);
    }

    public DottedLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes are scaled by density, so the stroke is 1dp and the dashes are 3dp on and 3dp off.
        // For example, density 2 gives a 2px stroke with 6px dashes and 6px gaps.
        float density = context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(density);
        paint.setPathEffect(new DashPathEffect(new float[]{3 * density, 3 * density}, 0));
        // The view draws on a software layer, so the dash effect is rendered by the software
        // canvas.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        path.reset();
        // A square view draws horizontally. A 10×200 view draws from (5, 0) to (5, 200), and a
        // 200×10 view draws from (0, 5) to (200, 5).
        if (getHeight() > getWidth()) {
            path.moveTo(getWidth() / 2f, 0);
            path.lineTo(getWidth() / 2f, getHeight());
        } else {
            path.moveTo(0, getHeight() / 2f);
            path.lineTo(getWidth(), getHeight() / 2f);
        }
        canvas.drawPath(path, paint);
    }
}
