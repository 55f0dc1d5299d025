/*
 * Draws a hue ring and turns touches into colours by their angle around the centre. onDraw paints
 * the ring with a SweepGradient over HUES. onTouchEvent passes every touch position through
 * colorAt, stores the result in color and reports it to the listener.
 */
package com.fq.android.fangtai.ui.device.island;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A hue ring for the custom atmosphere colour: dragging reports each colour passed
 * (onColorChange) and lifting the finger picks it (onColorSelected).
 */
public class ColorPicker extends View {
    /**
     * The first and last entries are equal, so the sweep closes without a seam.
     */
    private static final int[] HUES = {0xFFFF0000, 0xFFFFFF00, 0xFF00FF00, 0xFF00FFFF, 0xFF0000FF, 0xFFFF00FF, 0xFFFF0000};
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnColorChangedListener listener;
    private int color = HUES[0];

    public interface OnColorChangedListener {
        void onColorChange(int color);

        void onColorSelected(int color);
    }

    public ColorPicker(Context context) {
        this(context, null);
    }

    public ColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    public int getColor() {
        return color;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // The ring is a quarter of the smaller half-size thick, and the radius is pulled in by
        // half of that, so the ring's outer edge touches the view: a 200×200 view gives a 25 px
        // ring from 75 to 100 px out from the centre.
        float stroke = Math.min(cx, cy) / 4f;
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setShader(new SweepGradient(cx, cy, HUES, null));
        canvas.drawCircle(cx, cy, Math.min(cx, cy) - stroke / 2f, ringPaint);
    }

    /** The colour at the touch point's angle around the centre. */
    private int colorAt(float x, float y) {
        double angle = Math.toDegrees(Math.atan2(y - getHeight() / 2f, x - getWidth() / 2f));
        // atan2 returns -180 to 180; adding 360 and taking the remainder maps it to 0 to 360, e.g.
        // a touch straight above the centre gives -90 and so hue 270.
        float hue = (float) ((angle + 360) % 360);
        return Color.HSVToColor(new float[]{hue, 1f, 1f});
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        color = colorAt(event.getX(), event.getY());
        if (listener != null) {
            // Only ACTION_UP selects; down, move and cancel all report onColorChange. Returning
            // true keeps the rest of the gesture coming to this view.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                listener.onColorSelected(color);
            } else {
                listener.onColorChange(color);
            }
        }
        return true;
    }
}
