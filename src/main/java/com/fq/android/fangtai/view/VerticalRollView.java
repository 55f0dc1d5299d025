/*
 * Draws a bitmap that scrolls upward in a loop, centered across the view, with a second copy drawn
 * directly above or below it. show starts the show animation and invalidates to begin a
 * self-repeating draw loop. dismiss starts the hide animation, and onDraw keeps scheduling frames
 * until isShow is false and that animation has ended. doDestroy releases the bitmap and both
 * animations.
 */
package com.fq.android.fangtai.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.fq.android.fangtai.R;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zhy.autolayout.utils.AutoUtils;

@NBSInstrumented
public class VerticalRollView extends View {
    Bitmap bitmap;
    /**
     * Top edge of the first copy in pixels. It drops by speed on each frame.
     */
    private int curY = 0;
    private int speed = 80;
    private boolean isShow = false;
    private Paint paint;
    private Animation showOperatingAnim;
    private Animation hideOperatingAnim;

    public VerticalRollView(Context context) {
        super(context);
        init(context);
    }

    public VerticalRollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VerticalRollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        bitmap = NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.kitchen_smoke);
        paint = new Paint();
        showOperatingAnim = AnimationUtils.loadAnimation(context, R.anim.anim_lamp_show);
        hideOperatingAnim = AnimationUtils.loadAnimation(context, R.anim.anim_lamp_hide);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isShow || (hideOperatingAnim != null && getAnimation() == hideOperatingAnim
                && !hideOperatingAnim.hasEnded())) {
            // Integer centering: a bitmap wider than the view gives a negative x and is clipped on
            // both sides.
            int x = (getWidth() - bitmap.getWidth()) / 2;
            canvas.drawBitmap(bitmap, x, curY, paint);
            if (curY < 0) {
                canvas.drawBitmap(bitmap, x, (bitmap.getHeight() + curY), paint);
            } else {
                canvas.drawBitmap(bitmap, x, curY - bitmap.getHeight(), paint);
            }
            // Example with a 200 px bitmap and speed 80: curY is drawn at 0, -80, -160 and -240.
            // After the frame at -240 it resets to 200 and drops to 120 for the next draw.
            if (curY <= -bitmap.getHeight()) {
                curY = bitmap.getHeight();
            }
            curY -= speed;
            // About 50 frames a second. The loop stops on the first draw after isShow turns false
            // and the hide animation has ended.
            postInvalidateDelayed(20);
        }
    }

    public void show() {
        if (!isShow) {
            isShow = true;
            if (showOperatingAnim != null) {
                startAnimation(showOperatingAnim);
            }
            invalidate();
        }
        setVisibility(VISIBLE);
    }

    public void dismiss() {
        if (isShow) {
            isShow = false;
            if (hideOperatingAnim != null) {
                startAnimation(hideOperatingAnim);
            }
        }
        setVisibility(INVISIBLE);
    }

    public void setSpeed(int speed) {
        // Scales the raw value by AutoUtils' per-pixel height factor and truncates it. For
        // example, 10 at a factor of 1.5 gives 15 pixels per frame.
        this.speed = (int) (speed * AutoUtils.getPercentHeight1px());
    }

    public void doDestroy() {
        // Clearing isShow and hideOperatingAnim here makes onDraw's condition false, so the frame
        // loop stops before the released bitmap could be drawn.
        isShow = false;
        showOperatingAnim = null;
        hideOperatingAnim = null;
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
            showOperatingAnim = null;
            hideOperatingAnim = null;
        }
    }
}
