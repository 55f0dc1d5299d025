/*
 * Horizontal slider that draws a thin track, a gradient fill and a round thumb, and reports the
 * thumb position as a fraction when a touch lifts. onDraw places the thumb from the fraction given
 * to setSeekNum, keeping one ball radius of margin at each end. onTouchEvent sets the same left
 * offset, clamps it to the usable width from the last draw, and passes left / totalWith to the
 * SeekBarChange listener on ACTION_UP. setCanTouch turns touch handling off.
 */
package com.fq.android.fangtai.ui.device.c2_hood;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.fq.android.fangtai.R;

public class WindSeekBar extends View {
    private int TEXT_SIZE = 50;
    private Paint paint;
    private float left = 0;
    /**
     * The radius is given in dp and turned into pixels once in init, so 6 dp becomes 12 px at
     * density 2.
     */
    private int ballRadius = 6;//单位dp
    private boolean canTouch = true;

    private float progressStartY_1 = 0.0f;
    private float progressEndY_1 = 0.0f;
    private float progressStartX_1 = 0.0f;
    private float progressEndX_1 = 0.0f;

    private float progressStartY_2 = 0.0f;
    private float progressEndY_2 = 0.0f;
    private float progressStartX_2 = 0.0f;
    private float progressEndX_2 = 0.0f;

    private float ballStartY = 0.0f;
    private float ballStartX = 0.0f;
    /**
     * This is the distance the thumb's left edge can travel, set in onDraw; it stays 0 until the
     * first draw.
     */
    private float totalWith = 0;

    private Context context;
    /**
     * These are the start and end colours of the fill gradient.
     */
    private int[] colorArr = new int[]{0x10ffffff, 0x90ffffff};//定义颜色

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

    /**
     * 初始化数据
     */
    private void init() {

        // A background drawable, when one is set on this view, is made fully transparent.
        if (getBackground() != null) {
            getBackground().setAlpha(0);
        }
        paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);    //画笔为抗锯齿
        paint.setColor(getResources().getColor(R.color.seekbar_bg));
        paint.setTextSize(TEXT_SIZE);        //画笔字体大小
        paint.setAntiAlias(true);         //设置画笔为抗锯齿

        ballRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ballRadius, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each draw derives the thumb from mprocess: with a 400 px canvas, a 12 px radius and
        // mprocess 0.5, totalWith is 376, left is 188 and the ball centre sits at x 200.
        totalWith = canvas.getWidth();
        totalWith -= ballRadius * 2;


        left = mprocess * totalWith;

        //背景色条
        progressStartX_1 = ballRadius;
        progressEndX_1 = canvas.getWidth();
        progressEndX_1 -= ballRadius;

        // The background bar is 6 px tall and the fill is 4 px tall, both centred vertically; the
        // fill runs from the track start to the ball centre.
        progressStartY_1 = canvas.getHeight() / 2;
        progressStartY_1 -= 3;
        progressEndY_1 = canvas.getHeight() / 2;
        progressEndY_1 += 3;

        //progress色条
        progressStartX_2 = ballRadius;
        progressEndX_2 = left;
        progressEndX_2 += ballRadius;
        progressStartY_2 = canvas.getHeight() / 2;
        progressStartY_2 -= 2;
        progressEndY_2 = canvas.getHeight() / 2;
        progressEndY_2 += 2;

        ballStartX = left;
        ballStartX += ballRadius;
        ballStartY = canvas.getHeight() / 2;

        //画背景色条
        RectF rectF = new RectF(progressStartX_1, progressStartY_1, progressEndX_1, progressEndY_1);
        paint.setColor(getResources().getColor(R.color.c2_wind_bar_default));
        paint.setShader(null);
        canvas.drawRect(rectF, paint);

        //画底下的带颜色的进度条
        Shader mShader = new LinearGradient(progressStartX_2, progressStartY_2, progressEndX_2, progressEndY_2, colorArr, null, Shader.TileMode.CLAMP);
        // The gradient is built over the filled part only, so it runs from the first colour at the
        // left end to the second at the thumb. The shader is cleared afterwards so the ball is
        // drawn in a flat colour.
        paint.setShader(mShader);
        paint.setColor(getResources().getColor(R.color.seekbar_progress));
        RectF rectProgress = new RectF(progressStartX_2, progressStartY_2, progressEndX_2, progressEndY_2);
        canvas.drawRect(rectProgress, paint);
        paint.setShader(null);

        paint.setColor(getResources().getColor(R.color.c2_wind_ball));
        canvas.drawCircle(ballStartX, ballStartY, ballRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = true;
        // When touch is disabled, each event is consumed without moving the thumb or calling the
        // listener.
        if (canTouch) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Keeps a parent from taking over the gesture while the thumb is dragged; this
                    // is released again on ACTION_UP.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    Log.e("滑动的x坐标", "=======" + event.getX());
                    float downX = event.getX();
                    // A press counts only within 50 px on either side of the thumb's span.
                    // Elsewhere false is returned, so the view gets no further events of that
                    // gesture.
                    if (downX >= (left - 50) && downX <= (left + ballRadius * 2 + 50)) {
                        left = event.getX();
                        //左右极限值处理
                        if (left > totalWith) {
                            left = totalWith;
                        } else if (left <= 0) {
                            left = 0;
                        }
                        invalidate();
                        return result;
                    } else {
                        return false;
                    }

                case MotionEvent.ACTION_MOVE:
                    Log.e("滑动的x坐标", "=======" + event.getX());
                    left = event.getX();
                    //左右极限值处理
                    if (left > totalWith) {
                        left = totalWith;
                    } else if (left <= 0) {
                        left = 0;
                    }
                    invalidate();
                    break;

                case MotionEvent.ACTION_UP:
                    left = event.getX();
                    //左右极限值处理
                    if (left > totalWith) {
                        left = totalWith;
                    } else if (left <= 0) {
                        left = 0;
                    }
                    invalidate();
                    // The listener is called without a null check, so it must be set before a
                    // touch can lift. After the clamp above, the fraction lies in 0 to 1, but it
                    // is NaN while totalWith is still 0.
                    listener.onProgressChanged(left / totalWith);
                    getParent().requestDisallowInterceptTouchEvent(false);
                    break;

                default:
                    break;
            }
            result = super.onTouchEvent(event);
        }
        return result;
    }

    private float mprocess = 0f;
    /**
     * The value is not clamped here, and onDraw multiplies it by the track length, so values
     * outside 0 to 1 put the thumb past the ends of the track.
     */
    public void setSeekNum(float process) {
        this.mprocess = process;
        invalidate();
    }

    public void setCanTouch(boolean canTouch) {
        this.canTouch = canTouch;
    }

    /**
     * 滑动监听事件
     */
    public interface SeekBarChange {
        void onProgressChanged(float process);
    }

    private SeekBarChange listener;

    public void setSeekBarChangeListener(SeekBarChange listenerTmp) {
        listener = listenerTmp;
    }

    private boolean firstTimeDraw = false;
}
