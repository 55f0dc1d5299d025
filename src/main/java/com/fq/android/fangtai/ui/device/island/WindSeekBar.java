/*
 * Draws a horizontal percentage slider with fixed pixel geometry: a 600-pixel track offset 40
 * pixels from the left, a filled progress bar, a thumb bitmap and, while a finger is down, a
 * percentage label above the thumb. Touch events update the shared thumb position left and the
 * fill width progressWidth, and onDraw renders from those two fields. A drag starts only when the
 * down event lands on the thumb. The up event computes SEEK_NUM and reports it to the listener.
 * setSeekNum places the thumb from a step out of 6 without calling the listener.
 */
package com.fq.android.fangtai.ui.device.island;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.fq.android.fangtai.R;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.text.DecimalFormat;

@NBSInstrumented
public class WindSeekBar extends View {
    private Context context;

    /**
     * Label text size in pixels, applied to the shared paint in init.
     */
    private int TEXT_SIZE = 50;
    /**
     * Track length in pixels; it is 0 until the first onDraw sets it to 600, and the touch clamps
     * and cal() depend on it.
     */
    private int width;
    /**
     * Thumb x in pixels, clamped to 0..width on every touch path and used as the source of the
     * percentage.
     */
    private float left = 0;
    private int progressWidth;
    private Paint paint;
    private Bitmap bitmap;
    private SeekBarChange listener;
    /**
     * Last computed percentage, 0..100 while left stays within 0..width.
     */
    private double SEEK_NUM = 0;
    /**
     * True while a finger is down, which makes onDraw show the label.
     */
    private boolean progressFlag = false;
    private boolean canTouch = true;

    public WindSeekBar(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public WindSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public WindSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        // A background drawable, normally from the layout, is hidden with alpha 0 without being
        // removed.
        if (getBackground() != null) {
            getBackground().setAlpha(0);
        }
        paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(getResources().getColor(R.color.seekbar_bg));
        paint.setTextSize(TEXT_SIZE);
        bitmap =  NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.seekbar_thumb);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The geometry is fixed here rather than taken from the measured size, so the track always
        // spans x 40 to 640 and y 85 to 95.
        width = 600;
        RectF rectF = new RectF(40f, 85f, width + 40, 95f);
        paint.setColor(getResources().getColor(R.color.seekbar_bg));
        canvas.drawRect(rectF, paint);

        paint.setColor(getResources().getColor(R.color.seekbar_progress));
        RectF rectProgress = new RectF(40, 85f, progressWidth + 40, 95f);
        canvas.drawRect(rectProgress, paint);

        // The thumb is drawn at left without the 40-pixel track offset, so the thumb's left edge
        // follows the finger.
        canvas.drawBitmap(bitmap, left, 55f, paint);

        if (progressFlag){
            paint.setColor(getResources().getColor(R.color.white));
            // Near the right end the label moves 80 pixels left, and near the left end it moves 40
            // pixels right; otherwise it starts at the thumb's x.
            if (left>=550){
                canvas.drawText(cal(), left - 80f, 40f, paint);
            }else if (left<=40){
                canvas.drawText(cal(), left + 40f, 40f, paint);
            }else {
                canvas.drawText(cal(), left, 40f, paint);
            }
        }
    }

    private String cal() {
        Log.i("king", "============ left==" + left);
        String akm = "";
        // Example: left 300 with width 600 gives 50.0%. Left 3 gives 0.5, which "#.0" formats as
        // ".5", so a leading "0" is added to make "0.5%".
        if (left == 0) {
            akm = "0%";
        } else {
            SEEK_NUM = left / width * 100;
            if (SEEK_NUM < 1)
                akm = "0" + new DecimalFormat("#.0").format(SEEK_NUM) + "%";
            else
                akm = new DecimalFormat("#.0").format(SEEK_NUM) + "%";
        }
        return  akm;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With touch disabled, every event is consumed by returning true, so the position never
        // changes.
        if (canTouch) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    progressFlag = true;
                    Log.e("滑动的x坐标", "=======" + event.getX());
                    left = event.getX();
                    if (left > width) {
                        left = width;
                    } else if (left <= 0) {
                        left = 0;
                    }
                    // The fill tracks the thumb x directly, e.g. a finger at 250 fills x 40 to
                    // 290.
                    progressWidth = (int) left;
                    invalidate();
                    break;

                case MotionEvent.ACTION_UP:
                    progressFlag = false;

                    left = event.getX();
                    if (left > width) {
                        left = width;
                    } else if (left <= 0) {
                        left = 0;
                    }
                    bitmap = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.seekbar_thumb);
                    // Example: a release at x 450 with width 600 gives 75.0, and a release at or
                    // left of 0 gives exactly 0.
                    SEEK_NUM = left == 0 ? 0 : left / width * 100;
                    invalidate();
                    if (listener != null) {
                        // Sends SEEK_NUM as computed from the final thumb position of this up event.
                        listener.onProgressChanged(SEEK_NUM);
                    }
                    break;

                case MotionEvent.ACTION_DOWN:
                    progressFlag = true;

                    Log.e("滑动的x坐标", "=======" + event.getX());
                    // 只有按在滑块上才开始拖动
                    if (event.getX() >= left && event.getX() <= (left + 80)) {
                        bitmap = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.seekbar_thumb);
                        left = event.getX();
                        if (left > width) {
                            left = width;
                        } else if (left <= 0) {
                            left = 0;
                        }
                        invalidate();
                        return true;
                    }
                    // Returning false on a miss means this gesture's later MOVE and UP events are
                    // not delivered here, so the thumb stays where it was; returning true above
                    // keeps them coming.
                    return false;
            }
            // Other actions, such as cancel, fall through to the default View handling.
            return super.onTouchEvent(event);
        }
        return true;
    }


    /**
     * Receives the percentage, 0..100, once per finger release.
     */
    public interface SeekBarChange {
        void onProgressChanged(double seekBarNum);
    }

    public double getSEEK_NUM() {
        return SEEK_NUM;
    }

    /**
     * 根据档位设置进度位置
     */
    public void setSeekNum(int s) {
        // Example: s = 3 gives progressWidth 600*3/6 = 300, left 300 and SEEK_NUM 50.0. Integer
        // division makes s = 1 give 100 and 16.67. s is not range-checked.
        int length = 600;
        int snum = 6;

        progressWidth = length * s / snum;

        left = progressWidth;
        SEEK_NUM = progressWidth / (double) length * 100;
        invalidate();
    }

    public void setCanTouch(boolean b) {
        canTouch = b;
    }

    public void setSeekBarChangeListener(SeekBarChange seekBarChangeListener) {
        this.listener = seekBarChangeListener;
    }
}
