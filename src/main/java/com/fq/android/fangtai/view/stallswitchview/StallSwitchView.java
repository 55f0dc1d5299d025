/*
 * Draws a horizontal slider: a rounded track, a filled part up to the thumb, the thumb bitmap and
 * the progress number, with thumb x mapped to 0..maxProgress. thumbView is created in onLayout
 * once the height is known and stays null until then, so touch, drawing and setCurProgress expect
 * layout to have run. A drag updates the progress and reports it to the listener. Animated
 * corrections step curProgress by one per frame toward targetProgress, driven by onDraw calling
 * setCorrectProgress, which posts the next redraw. speedCoefficient scales stored values: the
 * setters multiply by it and the getters divide by it.
 */
package com.fq.android.fangtai.view.stallswitchview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.ThumbnailUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.fq.android.fangtai.R;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 档位摇杆
 */
@NBSInstrumented
public class StallSwitchView extends View {
    private Paint paint = new Paint();
    private int colorBg;
    private int colorProgress;

    /**
     * Reused for both the track and the fill on every draw.
     */
    private RectF mUnreachedRectF = new RectF(0, 0, 0, 0);

    private int curProgress;

    private int maxProgress;
    /**
     * Destination of the animated correction, in scaled units.
     */
    private int targetProgress = 0;
    ThumbView thumbView;//摇杆
    private OnStallSwitchListener onStallSwitchListener;

    public StallSwitchView(Context context) {
        super(context);
        init();
    }

    public StallSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StallSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        colorBg = getResources().getColor(R.color.stall_switch_bg);
        colorProgress = getResources().getColor(R.color.stall_switch_progress);
        maxProgress = 100;
        curProgress = 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs only once: the first layout pass with a non-zero height builds the thumb.
        if (thumbView == null && getHeight() != 0) {//当高度不为0时，进行初始化参数
            Bitmap b = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.mipmap.kitchen_icon_no_close);
            // The thumb bitmap is a square with sides equal to the view height.
            b = ThumbnailUtils.extractThumbnail(b, getHeight(), getHeight());
            thumbView = new ThumbView(b);
            // Places the thumb at the left limit used by updataThumbX, which is progress 0.
            thumbView.setX((int) thumbView.getR());
            thumbView.setCoefficient(1);
        }
    }

    /**
     * True while onDraw should keep moving curProgress toward targetProgress.
     */
    private boolean isCorrect = false;
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isCorrect = false;
                // On DOWN, the thumb jumps only if the touch hits it. MOVE repositions it wherever
                // the drag started.
                if (thumbView.isClick(x, y)) {
                    updataThumbX(x, false);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                updataThumbX(x, false);
                isCorrect = false;
                if (onStallSwitchListener != null) {
                    onStallSwitchListener.onStallSwitchChange(getCurProgress());
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // After release, the thumb slides back toward targetProgress. A listener that
                // accepts the new value must call setCurProgress from onStallSwitchStop.
                isCorrect = true;
                thumbView.setClick(false);
                if (onStallSwitchListener != null) {
                    onStallSwitchListener.onStallSwitchStop(getCurProgress());
                }
                invalidate();
                break;
        }
        // Consumes every event so that MOVE and UP keep arriving.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBg(canvas);//给背景图进行设值
        drawProgres(canvas);//进度条
        drawThumb(canvas);//摇杆
        drawText(canvas);
        // This check drives the animation: each frame advances one step until the target is
        // reached.
        if (isCorrect && curProgress!= targetProgress) {
            setCorrectProgress();
        }
    }

    private void drawBg(Canvas canvas) {
        paint.setColor(colorBg);//背景图颜色
        mUnreachedRectF.left = getPaddingLeft() + 0;
        mUnreachedRectF.right = getWidth() - getPaddingRight();
        mUnreachedRectF.top = getPaddingTop() + 0;
        mUnreachedRectF.bottom = getHeight() - getPaddingBottom();
        canvas.drawRoundRect(mUnreachedRectF, thumbView.getR(), thumbView.getR(), paint);
    }

    private void drawProgres(Canvas canvas) {
        paint.setColor(colorProgress);
        // Near the left end the coefficient is 1, so the fill and the text fade out while the
        // thumb becomes opaque (its alpha is 255 * coefficient).
        paint.setAlpha((int) (255 * (1 - thumbView.getCoefficient())));

        mUnreachedRectF.left = getPaddingLeft() + 0;
        mUnreachedRectF.right = thumbView.getX() + thumbView.getR() - getPaddingRight();
        mUnreachedRectF.top = getPaddingTop() + 0;
        mUnreachedRectF.bottom = getHeight() - getPaddingBottom();
        canvas.drawRoundRect(mUnreachedRectF, thumbView.getR(), thumbView.getR(), paint);
    }

    private void drawThumb(Canvas canvas) {
        Paint p = new Paint();
        p.setAlpha((int) (255 - (1 - thumbView.getCoefficient()) * 255));
        p.setAntiAlias(true);//抗锯齿
        Matrix m = new Matrix();
        canvas.drawBitmap(thumbView.getBitmap(), thumbView.getX() - thumbView.getR(), thumbView.getY(), p);   //绘制摇杆bitmap
    }

    //绘制进度文字；
    private void drawText(Canvas canvas) {
        paint.setAntiAlias(true);//抗锯齿
        paint.setColor(Color.WHITE);//字体颜色
        paint.setTextSize(thumbView.getR());// 设置字体大小
        paint.setAlpha((int) ((1 - thumbView.getCoefficient()) * 255));
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fmPaint = paint.getFontMetrics();
        float fontTotalHeight = fmPaint.bottom - fmPaint.top;
        float textY = thumbView.getY() + thumbView.getR() + fontTotalHeight / 4;
        // Shows curProgress divided by speedCoefficient, truncated. Example: 45 with a coefficient
        // of 3 shows 15.
        canvas.drawText((int) ((float) curProgress / maxProgress * maxProgress / speedCoefficient) + "", thumbView.getX(), textY, paint);
    }

    private void updataThumbX(float x, boolean isCorrect) {

        //更新摇杆的x坐标
        if (x < thumbView.getR()) {
            // x is clamped to [R, width - R] so the thumb never leaves the track.
            thumbView.setX(thumbView.getR());
        } else if (x > getWidth() - thumbView.getR()) {
            thumbView.setX(getWidth() - thumbView.getR());
        } else {
            thumbView.setX((int) x);
        }
        //更新进度
        if (!isCorrect) {
            // Example: width 300 and R 25 give a travel of 250, so x = 150 yields 125/250 * 100 =
            // 50. When isCorrect is true the caller has already set curProgress, and it is kept.
            curProgress = (int) ((thumbView.getX() - thumbView.getR()) / (getWidth() - 2 * thumbView.getR()) * maxProgress);
        }
        if (curProgress > maxProgress) {
            curProgress = maxProgress;
        } else if (curProgress < 0) {
            curProgress = 0;
        }

        //更新中间过度透明度
        float coefficient = 1 - (thumbView.getX() - thumbView.getR()) / ((getWidth() - thumbView.getR()) / 10);
        if (coefficient > 1) {
            coefficient = 1;
        } else if (coefficient < 0) {
            coefficient = 0;
        }
        thumbView.setCoefficient(coefficient);
    }

    private int speedCoefficient = 1;
    //自动调整到指定进度

    private void setCorrectProgress() {

        if (thumbView != null) {
            // Moves a single unit per call. Once the target is reached, it clears isCorrect and
            // stops.
            if (curProgress > targetProgress) {
                curProgress--;
            } else if (curProgress < targetProgress) {
                curProgress++;
            } else {
                isCorrect = false;
                return;
            }
            isCorrect = true;
            // Inverse of the x-to-progress mapping in updataThumbX.
            int x = (int) (curProgress / (float) maxProgress * (getWidth() - 2 * thumbView.getR()) + thumbView.getR());
            updataThumbX(x, true);
            // Next step about 10 ms later through onDraw. Going from 0 to 50 takes 50 frames.
            this.postInvalidateDelayed(10);
        }
    }

    /**
     * 设置指定进度
     */
    public void setCurProgress(int progress, boolean isAnim) {
        // Example: a coefficient of 2 stores progress 30 as 60.
        progress *= speedCoefficient;

        if (isAnim) {// 修改进度方法加上是否动态改变参数，以达到中间过渡的效果
            targetProgress = progress;
            isCorrect = true;
            // Performs the first step now. The remaining steps come from onDraw.
            setCorrectProgress();
        } else {
            targetProgress = progress;
            curProgress = progress;
            // Non-animated path: jumps straight to the matching x.
            int x = (int) ((float)progress / (float)maxProgress * (getWidth() - 2f * thumbView.getR()) + thumbView.getR());
            updataThumbX(x, true);
        }
    }

    public void setSpeedCoefficient(int speedCoefficient) {
        this.speedCoefficient = speedCoefficient;
    }

    /**
     * 返回进度
     */
    public int getCurProgress() {
        // Math.rint rounds halves to even. Example: 5 with a coefficient of 2 gives 2.5, which
        // rounds to 2.
        return (int) Math.rint((double) curProgress/(double) speedCoefficient);
    }

    /**
     * 设置最大进度
     */
    public void setMaxProgress(int maxProgress) {
        // Uses the current coefficient, so setSpeedCoefficient must be called before this.
        this.maxProgress = (speedCoefficient * maxProgress);
    }

    public void setOnStallSwitchListener(OnStallSwitchListener onStallSwitchListener) {
        this.onStallSwitchListener = onStallSwitchListener;
    }

    public void onDestroy() {
        if (thumbView != null) {
            // Frees the thumb bitmap. The view should not be drawn after this.
            if (thumbView.getBitmap() != null && !thumbView.getBitmap().isRecycled()) {
                thumbView.getBitmap().recycle();
            }
        }
    }
}
