/*
 * Draws a horizontal slider: a thin track, a coloured fill from the left end to the thumb, and a
 * round thumb. One float, left, holds the thumb offset in pixels from 0 to totalWith; touches set
 * it directly, setSeekNum sets it as a fraction that is applied on the next draw, and onDraw
 * recomputes every coordinate from the canvas size and left. When a finger lifts, the listener
 * receives left divided by totalWith, a fraction from 0 to 1.
 */
package com.fq.android.fangtai.ui.device.waterheater.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.fq.android.fangtai.R;

public class SeekBar extends View {
    /**
     * Told of the new fraction only on ACTION_UP, not while dragging.
     */
    private  SeekBarChange listener;
    private int TEXT_SIZE = 50;


    //当前view的上下文
    private Context context;
    private Paint paint;
    /**
     * Thumb offset from the track start in pixels; the thumb spans left to left + 2 * ballRadius,
     * so left 0 puts its centre on the track's first point.
     */
    private float left = 0;
    private int ballRadius = 6;

    /**
     * When false, onTouchEvent consumes every event without moving the thumb.
     */
    private boolean canTouch = true;

    /*
     * 根据view的绘制流程
     * 在拿到TiView的大小之前无法计算出下列值
     * 所以放在onDraw方法里面
     */
    //进度条起 初始y坐标
    private float progressStartY_1 = 0.00f;
    //进度条末尾y坐标
    private float progressEndY_1 = 0.00f;
    //背景条起初初始x坐标
    private float progressStartX_1 = 0.00f;
    //背景条末尾x坐标
    private float progressEndX_1 = 0.00f;

    //进度条起 初始y坐标
    private float progressStartY_2 = 0.00f;
    //进度条末尾y坐标
    private float progressEndY_2 = 0.00f;
    //背景条起初初始x坐标
    private float progressStartX_2 = 0.00f;
    //背景条末尾x坐标
    private float progressEndX_2 = 0.00f;
    //滑动的小球的起点坐标x
    private float ballStartX = 0.00f;
    //滑动的小球的起点坐标y
    private float ballStartY = 0.00f;
    //进度条总长度
    private float totalWith = 0.00f;
    // 定义线性渐变的渐变颜色
    private int[] colorArr = { 0x10FFFFFF, 0x90FFFFFF };




    //判断当前的定位是用mprocess进行的，就要自己控制刷新条
    private float mprocess = 0.0f;
    private boolean firstTimeDraw = false;

    //屏幕密度
    private int oneDp = 1;

    //判断是否是快速定位的，是的话要自己刷新  不是的话自己不需要绘制小球，因为小球会跟着手指动
    private boolean autoRefresh = false;

    public SeekBar(Context context){
       super(context);
       this.context = context;
       init();
    }

    public SeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public SeekBar(Context context, AttributeSet attrs,int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }



    /**
     * A background set on this view is made fully transparent by init. oneDp and
     * ballRadius are turned from dp into pixels: 6 dp at density 3 gives 18 px.
     */
    private void init()
    {

        //设置密度
        oneDp = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,oneDp, getResources().getDisplayMetrics());
        //上来先设置背景透明
        if (getBackground() != null) {
            getBackground().setAlpha(0);
        }
        paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(getResources().getColor(R.color.seekbar_bg));
        //设置字体大小
        paint.setTextSize(TEXT_SIZE);
        //抗锯齿
        paint.setAntiAlias(true);
        ballRadius = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,ballRadius, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    protected void onDraw(Canvas canvas) {

        //进度条刚开始 起点x坐标 固定值ballRadius
        progressStartX_1 = ballRadius;
        //进度条末尾x坐标
        progressEndX_1 = canvas.getWidth() - ballRadius;
        //进度条总长度
        totalWith = progressEndX_1 - progressStartX_1;
        // A fraction from setSeekNum becomes pixels only here, because totalWith is known once the
        // canvas size is; the flag is then cleared so later touches are not overwritten. Example:
        // width 300 and ballRadius 18 give totalWith 264, and 0.5 gives left 132 with the thumb
        // centre at 150.
        if (autoRefresh){
            left = mprocess*totalWith;
            //刷新完了之后把它设为false
            autoRefresh = false;
        }

        //进度条起起初始y坐标
        progressStartY_1 = canvas.getHeight()/2 - oneDp*1.5f;
        //进度条大图片末尾y坐标
        progressEndY_1 = canvas.getHeight()/2 + oneDp*1.5f;

        //进度条起 起点x坐标 固定值ballRadius
        progressStartX_2 = ballRadius;
        //进度条末尾x坐标
        progressEndX_2 = left + ballRadius;

        //进度条起起初始y坐标
        progressStartY_2 = canvas.getHeight()/2 - oneDp*1.5f;
        //进度条大图片末尾y坐标
        progressEndY_2 = canvas.getHeight()/2 + oneDp*1.5f;

        //小球跟着进度条走的小球起点x坐标
        ballStartX = left + ballRadius;
        //小球y坐标是画布中点
        ballStartY = canvas.getHeight()/2;

        // Drawn in the order track, fill, thumb, so the thumb covers the fill's right end; both
        // bars are 3 dp tall and centred vertically.
        RectF rectF = new RectF(progressStartX_1, progressStartY_1, progressEndX_1, progressEndY_1);
        paint.setColor (getResources().getColor(R.color.c2_wind_bar_default));
        paint.setShader(null);
        canvas.drawRect(rectF, paint);

        paint.setColor (getResources().getColor(R.color.water_heater_text_color_1));
        RectF rectProgress = new RectF(progressStartX_2, progressStartY_2, progressEndX_2, progressEndY_2);
        canvas.drawRect(rectProgress, paint);

        paint.setShader (null);
        paint.setColor (getResources().getColor(R.color.c2_wind_ball));
        canvas.drawCircle(ballStartX,ballStartY,ballRadius,paint);
    }





    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (canTouch)
        {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Keeps parent containers from taking over the gesture once it starts here;
                    // released on ACTION_UP.
                    getParent().requestDisallowInterceptTouchEvent(true);

                    //在這裡做可滑動觸發範圍
                    Log.e("滑动的x坐标","======="+event.getX());
                    float downX = event.getX();
                    // Only a press within 50 px of the thumb on either side starts a drag, and the
                    // thumb's left edge jumps to the finger; returning false outside this zone
                    // means the rest of that gesture is not delivered here.
                    if (downX >= left - 50 && downX <= left+ballRadius*2 + 50) {
                        left = event.getX();
                        if (left > totalWith) {
                            left = totalWith;
                        } else if (left <= 0) {
                            left = 0;
                        }

                        invalidate();
                        return true;
                    }

                    return false;

                case MotionEvent.ACTION_UP:
                    // The final position is clamped to 0..totalWith before the fraction is
                    // reported; x 400 with totalWith 264 reports 1.0.
                    left = event.getX();
                    if (left > totalWith) {
                        left = totalWith;
                    } else if (left <= 0) {
                        left = 0;
                    }

                    invalidate();

                    if (listener != null) {
                        listener.onProgressChanged(left / totalWith);
                    }
                    getParent().requestDisallowInterceptTouchEvent(false);
                    break;
                case MotionEvent.ACTION_MOVE:
                    Log.e("滑动的x坐标","======="+event.getX());
                    // Moves follow the finger without a hit test, clamp the same way and report
                    // nothing.
                    left = event.getX();
                    if (left > totalWith) {
                        left = totalWith;
                    } else if (left <= 0) {
                        left = 0;
                    }

                    invalidate();

                    break;
                default:
                    break;
            }

            return super.onTouchEvent(event);
        } else
        {
            return true;
        }

    }


    //设置上传出来的当前进度点
    public void setSeekNum(float progress){
        // Takes the same 0 to 1 fraction the listener reports; the pixel offset is applied in the
        // next onDraw.
        mprocess = progress;
        autoRefresh = true;
        invalidate();
    }

    public void setCanTouch(boolean canTouch)
    {
        this.canTouch = canTouch;
    }

    public interface SeekBarChange{
        void onProgressChanged(float progress);
    }

    public void setSeekBarChangeListener (SeekBarChange listener){
        this.listener = listener;
    }


}
