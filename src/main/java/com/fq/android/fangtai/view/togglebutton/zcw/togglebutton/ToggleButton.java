/*
 * Draws a two-state switch whose whole look follows the float value rather than toggleOn. toggle,
 * setToggleOn and setToggleOff each set toggleOn first and then call takeEffect, which moves value
 * toward 1 or 0. onDraw reads value to place the knob, blend the border colour and shrink the
 * white inner track, so a half-finished slide draws a half-finished switch. The click listener set
 * in the constructor is the only shown path that reaches toggle from a tap.
 */
package com.fq.android.fangtai.view.togglebutton.zcw.togglebutton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * iOS-style switch: a rounded track with a round knob. A tap toggles it (unless the caller sets
 * its own click listener) and reports the new state to OnToggleChanged; setToggleOn and
 * setToggleOff only move the knob. The knob slides and the track colour fades between the off
 * border colour and the on colour.
 */
public class ToggleButton extends View {

    /**
     * Called synchronously inside toggle after the slide has started, so isToggleOn already
     * returns the new state when onToggle runs.
     */
    public interface OnToggleChanged {
        void onToggle(boolean on);
    }

    private final int onColor = Color.parseColor("#4ebb7f");
    private final int offBorderColor = Color.parseColor("#dadbda");
    private final int offColor = Color.WHITE;
    private final int spotColor = Color.WHITE;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final int borderWidth;
    private boolean toggleOn;
    /** 0 = off, 1 = on; the drawing follows it while it animates. */
    private float value;
    /**
     * Kept so the next takeEffect can cancel a running slide; without that, two animators would
     * write value at the same time.
     */
    private ValueAnimator animator;
    private OnToggleChanged listener;

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // One device pixel rounded to the nearest whole pixel: density 1.5 gives (int) 2.0 = 2,
        // density 2.75 gives (int) 3.25 = 3.
        borderWidth = (int) (context.getResources().getDisplayMetrics().density + 0.5f);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    public void toggle() {
        toggleOn = !toggleOn;
        takeEffect(true);
        if (listener != null) {
            listener.onToggle(toggleOn);
        }
    }

    public void setToggleOn() {
        toggleOn = true;
        takeEffect(true);
    }

    public void setToggleOff() {
        toggleOn = false;
        takeEffect(true);
    }

    public boolean isToggleOn() {
        return toggleOn;
    }

    public void setOnToggleChanged(OnToggleChanged listener) {
        this.listener = listener;
    }

    /**
     * Cancels any running slide and animates from the current value, not from the old end, so
     * reversing mid-slide at value 0.4 slides back from 0.4 instead of jumping.
     */
    private void takeEffect(boolean animate) {
        if (animator != null) {
            animator.cancel();
        }
        float end = toggleOn ? 1f : 0f;
        // Before the view is attached, value is set directly, so the first draw already shows the
        // final state.
        if (!animate || !isAttachedToWindow()) {
            value = end;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(value, end);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                value = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 50 x 30 dp (100 x 60 px at density 2); resolveSize keeps an exact size from the
        // parent and caps the request at an at-most limit.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        // Half the shorter side makes both ends of the track full semicircles.
        float radius = Math.min(width, height) / 2f;
        float spotMinX = radius + borderWidth;
        float spotMaxX = width - radius - borderWidth;
        // Linear between the end positions. With width 100, height 60 and borderWidth 2: radius
        // 30, spotMinX 32, spotMaxX 68, and value 0.5 gives 50.
        float spotX = spotMinX + (spotMaxX - spotMinX) * value;
        // With height 60 and borderWidth 2 this is (60 - 8) / 2 = 26, and the ring drawn below
        // adds borderWidth for 28.
        float spotR = (height - 4 * borderWidth) / 2f;
        int borderColor = blend(offBorderColor, onColor, value);
        // Track in the border colour.
        paint.setColor(borderColor);
        rect.set(0, 0, width, height);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // The white inner track shrinks away as the switch turns on.
        float inner = (1 - value) * (height - 2 * borderWidth) / 2f;
        if (inner > 0) {
            paint.setColor(offColor);
            rect.set(width / 2f - (width / 2f - borderWidth) * (1 - value), height / 2f - inner,
                    width / 2f + (width / 2f - borderWidth) * (1 - value), height / 2f + inner);
            canvas.drawRoundRect(rect, inner, inner, paint);
        }
        // Knob with a thin ring in the border colour.
        paint.setColor(borderColor);
        canvas.drawCircle(spotX, height / 2f, spotR + borderWidth, paint);
        paint.setColor(spotColor);
        canvas.drawCircle(spotX, height / 2f, spotR, paint);
    }

    /**
     * Interpolates red, green and blue separately and drops alpha, since Color.rgb is opaque. A
     * red channel going from 200 to 100 at ratio 0.25 gives 200 + (-100 * 0.25) = 175.
     */
    private static int blend(int from, int to, float ratio) {
        return Color.rgb(
                (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * ratio),
                (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * ratio),
                (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * ratio));
    }
}
