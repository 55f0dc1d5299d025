/*
 * Draws one resource bitmap scrolling upward on a transparent surface kept above the window,
 * fading it in after show() and out after dismiss(). The surface callbacks record in isCreat
 * whether drawing is possible. A show() call made before the surface exists only sets isShow, and
 * surfaceCreated then starts the loop. A background thread repeats draw() about every 30 ms while
 * isShow or isDismissing is set and it is still the thread held in the field. doDestroy clears
 * both flags so the loop ends, then recycles the bitmap.
 */
package com.fq.android.fangtai.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.fq.android.fangtai.R;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class RollSurfaceview extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Decoded once in init and drawn twice per frame; doDestroy recycles it and sets it to null.
     */
    Bitmap bitmap;                             //待绘制的bitmap
    private Canvas canvas;                             //canvas画布
    private Paint paint;                             //画笔
    private Thread thread;                             //线程
    /**
     * Alpha in the range 0 to 255, stepped by 10 per frame and clamped in draw().
     */
    private int transparency = 0;                 //透明度
    /**
     * Top edge of the first bitmap copy; it drops by speed each frame and wraps back to the bitmap
     * height.
     */
    private int curY = 0;
    /**
     * Pixels the image moves up per frame.
     */
    private int speed = 80;

    private boolean isShow = false;                     //是否处于显示状态
    private boolean isDismissing = false;                 //是否处于隐藏状态
    private boolean isCreat = false;                    //是否已创建
    /**
     * Start time of the current frame, used to size the sleep that follows it.
     */
    private long time = 0;

    public RollSurfaceview(Context context) {
        super(context);
        init(context);
    }

    public RollSurfaceview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RollSurfaceview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        isCreat = true;
        if (isShow) {
            isShow = true;
            isDismissing = false;
            // Keeps a single loop running: a new thread starts only when none exists or the last
            // one has finished.
            if (thread == null || thread.getState() == Thread.State.TERMINATED) {
                thread = new Thread(runnable);
                thread.start();
            }
            setVisibility(VISIBLE);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        isCreat = false;
    }


    private void init(Context context) {
        setZOrderOnTop(true);//设置surfaceview放于顶层
        getHolder().setFormat(PixelFormat.TRANSPARENT);//SurfaceView背景透明
        getHolder().addCallback(this);
        bitmap = NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.mipmap.kitchen_smoke);
        paint = new Paint();
    }


    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Comparing with the field lets an old thread quit once draw() clears thread or a
            // later start replaces it.
            while ((isShow || isDismissing) && Thread.currentThread() == thread) {
                time = System.currentTimeMillis();
                draw();
                int drawTime = 0;
                drawTime = (int) (System.currentTimeMillis() - time);
                // Aims for one frame per 30 ms. A 12 ms draw sleeps 18 ms; a 35 ms draw gives -5,
                // so it sleeps 10 ms instead.
                int sleepTime = 30 - drawTime;
                if (sleepTime < 0) {
                    sleepTime = 10;
                }
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * 绘制图像
     */
    public void draw() {
        canvas = getHolder().lockCanvas();
        // No canvas is available, so the surface is gone. Clearing isShow and isDismissing makes the loop exit.
        if (canvas == null) {
            isShow = false;
            isDismissing = false;
            thread.interrupt();
            return;
        }
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);//清屏
        // Fading out lowers alpha until it reaches 0, and fading in raises it to 255. Once a
        // fade-out reaches 0, the next frame clears isDismissing and thread, so the loop ends
        // after that frame is posted.
        if (isDismissing && transparency > 0) {//隐藏
            transparency -= 10;
        } else {
            if (isShow && transparency < 255) {//显示中
                transparency += 10;
            } else {
                if (isDismissing) {//结束掉本轮绘制
                    transparency = 0;
                    isDismissing = false;
                    thread.interrupt();
                    thread = null;
                }
            }
        }
        // Steps of 10 overshoot. Rising from 0 goes 250 then 260, clamped to 255; falling from 255
        // goes 5 then -5, clamped to 0.
        if (transparency > 255) {
            transparency = 255;
        } else {
            if (transparency < 0) {
                transparency = 0;
            }
        }
        paint.setAlpha(transparency);//设置透明度
        // Left edge that centres the bitmap horizontally.
        int w = (getWidth() - bitmap.getWidth()) / 2;
        canvas.drawBitmap(bitmap, w, curY, paint);//绘制底部图像
        // A second copy sits directly below the first once the first has moved above the top, and
        // directly above it otherwise. It fills the gap so the scroll looks endless.
        if (curY < 0) {
            canvas.drawBitmap(bitmap, w, bitmap.getHeight() + curY, paint);//绘制底部图像
        } else {
            canvas.drawBitmap(bitmap, w, curY - bitmap.getHeight(), paint);//绘制底部图像
        }

        // With a 300 px bitmap and speed 80, curY goes 0, -80, -160, -240, -320; at -320 it wraps
        // to 300 and then becomes 220 for the next frame.
        if (curY <= -(bitmap.getHeight())) {
            curY = bitmap.getHeight();
        }
        curY -= speed;

        // Posts the frame and releases the canvas locked at the start of draw(); every path past
        // the null check must reach this call.
        getHolder().unlockCanvasAndPost(canvas);
    }

    /**
     * 显示
     */
    public void show() {
        // If the surface is ready and not already showing, this starts the fade-in loop. If the
        // surface is not ready, only isShow is set, so surfaceCreated starts the loop later.
        if (isCreat && !isShow) {
            isShow = true;
            isDismissing = false;
            if (thread != null) {
                String status = thread.getState().toString();
            }
            if (thread == null || thread.getState() == Thread.State.TERMINATED) {
                thread = new Thread(runnable);
                thread.start();
            }
        } else {
            if (!isCreat) {
                isShow = true;
            }
        }
        setVisibility(VISIBLE);
    }

    /**
     * 隐藏
     */
    public void dismiss() {
        // A running loop reads these flags and fades the image out over the next frames.
        isShow = false;
        isDismissing = true;
    }

    /**
     * With both flags cleared, the interrupt wakes the loop from its sleep and it exits at its
     * next check.
     */
    public void doDestroy() {
        isShow = false;
        isDismissing = false;
        if (thread != null) {
            thread.interrupt();
        }
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
    }
}
