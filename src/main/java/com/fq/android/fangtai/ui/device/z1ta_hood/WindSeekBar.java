/*
 * Draws a rounded track with MaxProgress + 1 evenly spaced steps, marks the step equal to
 * currentProgress with a filled circle and labels every step. Taps or drags on the track are
 * turned into step choices. Touch handling picks a step and passes it to changeCurrentProgress,
 * which only reports the fraction step / MaxProgress to the registered SeekBarChange listener. The
 * knob moves only when the host then calls setCurrentProgress, which stores the value and redraws.
 * onDraw recomputes the track geometry on every pass, and onTouchEvent hit-tests with the
 * eachWidth from the last draw, so touches rely on the view having been drawn at least once.
 */
package com.fq.android.fangtai.ui.device.z1ta_hood;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.fq.android.fangtai.R;

public class WindSeekBar extends View {
    private Context context;

    private boolean canTouch = true;

    private float currentProgress = 0;
    private float tempProgress = currentProgress;
    private int MaxProgress = 1;//一定要去,在设置设置Max进度，默认1 不这么应该会画不了的
    private int radius = 20;

    private Paint paint;
    private Paint bgPaint;
    private String[] colorArr = new String[]{"#33ffffff", "#00000000", "#ffffffff", "#ffc8af70", "#ffffffff"};
    private float downX, downY;
    private boolean movingProgress = false;//是否在移动滑块

    public WindSeekBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public WindSeekBar(Context context) {
        this(context, null);
    }

    public WindSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this.context = context;

        // Converts the knob radius from dp to pixels, so 20 at density 2 becomes 40.
        radius = (int) (radius * context.getResources().getDisplayMetrics().density);

        paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor(colorArr[0]));
        paint.setTextSize(getResources().getDimension(R.dimen.text_16_sp));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);


        bgPaint = new Paint();
        bgPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(Color.parseColor(colorArr[0]));
        bgPaint.setAntiAlias(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int totalWidth;
    private int totalHeight;
    private int eachWidth;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        totalWidth = canvas.getWidth() - radius * 2;    //去掉两个半圆的宽度，总的进度宽度
        totalHeight = canvas.getHeight();    //进度的背景边界高度
        // This is integer division, so MaxProgress must be at least 1 or it throws. Example: a
        // width of 300 px and a radius of 40 give totalWidth 220; with MaxProgress 2, eachWidth is
        // 110, so the knob for step i spans x from 110*i to 110*i + 80.
        eachWidth = totalWidth / MaxProgress;    //每一格的宽度

        canvas.drawRect(radius, 0, canvas.getWidth() - radius, totalHeight, bgPaint);

        paint.setColor(Color.parseColor(colorArr[1]));

        //左右画半圆
        canvas.drawArc(new RectF(0, 0, radius * 2, totalHeight), 90, 180, true, bgPaint);
        // totalWidth equals the width minus the knob diameter, so this box sits flush against the
        // right edge.
        canvas.drawArc(new RectF(totalWidth, 0, totalWidth + radius * 2, totalHeight), -90, 180, true, bgPaint);

        for (int i = 0; i <= MaxProgress; i++) {
            // currentProgress is a float, so only a whole value matches a step and gets the knob;
            // every other step gets just a label.
            if (i != currentProgress) {
                paint.setColor(Color.parseColor(colorArr[2]));
            } else {
                paint.setColor(Color.parseColor(colorArr[3]));
                canvas.drawArc(new RectF(totalWidth / MaxProgress * i, 0, totalWidth / MaxProgress * i + radius * 2, totalHeight), 0, 360, true, paint);

                paint.setColor(Color.parseColor(colorArr[4]));
            }

            Paint.FontMetrics fm = paint.getFontMetrics();
            float textHeight = paint.getTextSize();
            // The label's x is the knob centre, eachWidth*i + radius, which is 150 for step 1 in
            // the example. The baseline is moved down by half the text size to centre the label
            // vertically.
            canvas.drawText(i == 0 ? "弱" : "强", radius + eachWidth * i, canvas.getHeight() / 2 + textHeight / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With touch disabled, the default View handling runs and no step can change.
        if (!canTouch) {
            return super.onTouchEvent(event);
        } else {
            Log.e("onTouchEvent", event.getX() + ":" + event.getY());
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();

                    movingProgress = false;
                    //判断按下位置是否在滑块的圆形内部
                    if (downX >= eachWidth * currentProgress && downX <= eachWidth * currentProgress + radius * 2) {
                        movingProgress = true;
                        tempProgress = currentProgress;
                    }
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (movingProgress) {
                        // Positions between knobs match no step and keep the last tempProgress.
                        for (int i = 0; i <= MaxProgress; i++) {
                            if (event.getX() >= eachWidth * i && event.getX() <= eachWidth * i + radius * 2) {
                                tempProgress = i;
                                break;
                            }
                        }
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    // A release that moved less than 10 px on both axes counts as a tap and
                    // selects the step under the finger, if there is one.
                    if (!movingProgress && Math.abs(event.getY() - downY) < 10 && Math.abs(event.getX() - downX) < 10) {//再判断是否是点选
                        for (int i = 0; i <= MaxProgress; i++) {
                            if (event.getX() >= eachWidth * i && event.getX() <= eachWidth * i + radius * 2) {
                                changeCurrentProgress(i);
                                break;
                            }
                        }
                    } else if (movingProgress) {
                        // A drag reports the last step hovered over; if that is the starting step,
                        // changeCurrentProgress reports nothing.
                        changeCurrentProgress(tempProgress);
                    }
                    movingProgress = false;
                    return true;
                default:
                    break;
            }
            return super.onTouchEvent(event);
        }
    }

    public void setMaxProgress(int maxProgress) {
        MaxProgress = maxProgress;
        invalidate();
    }

    /**
     * Reports newProgress / MaxProgress, so step 1 of 2 gives 0.5, but only when it differs from
     * the stored value and a listener is set; currentProgress itself is left unchanged.
     */
    private void changeCurrentProgress(float newProgress) {
        if (currentProgress != newProgress && null != listener) {
            listener.onProgressChanged(newProgress / MaxProgress);
        }
    }

    /**
     * An unchanged value skips the redraw.
     */
    public void setCurrentProgress(float currentProgress) {
        if (this.currentProgress != currentProgress) {
            this.currentProgress = currentProgress;
            invalidate();
        }
    }

    public void setCanTouch(boolean canTouch) {
        this.canTouch = canTouch;
    }

    private SeekBarChange listener;

    public void setSeekBarChangeListener(SeekBarChange listener) {
        this.listener = listener;
    }


    public interface SeekBarChange {
        void onProgressChanged(float percent);
    }
}
