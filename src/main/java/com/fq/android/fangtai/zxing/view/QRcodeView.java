/*
 * Inflates a layout holding a frame image and a line image, then sweeps the line downward through
 * the frame in an endless loop once layout sizes are known. onMeasure records the frame's top and
 * height a single time, and both animation methods use those two values to scale their durations.
 * When a downward run ends, the line jumps above the view and starts down again; an upward run,
 * when one is started, turns into a downward run when it ends. doDestroy breaks the loop and
 * should be called before the view is discarded.
 */
package com.fq.android.fangtai.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fq.android.fangtai.R;

public class QRcodeView extends FrameLayout {

    /**
     * Both are looked up by id in initView, which must run before onMeasure reads them.
     */
    private ImageView frameView,lineView;//二维码框和线

    /**
     * A frameY of 0 means the frame position has not been captured yet.
     */
    private int frameY,frameH;
    /**
     * Milliseconds for the line to travel one full frame height; each run takes the fraction of
     * this that matches the distance left.
     */
    private final int Total_Time=2500;//一次来回的整个时间

    public QRcodeView(Context context) {
        super(context);
        initView(context);
    }

    public QRcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public QRcodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context){
        // Passing this as root with attach true puts the inflated children directly in this
        // layout.
        View view= LayoutInflater.from(context).inflate(R.layout.view_qrcode,this,true);
        frameView= (ImageView) view.findViewById(R.id.qrcode_frame);
        lineView= (ImageView) view.findViewById(R.id.qrcode_line);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // On the first measure pass getWidth is still 0, so the frame is read only after a layout
        // has given it real coordinates.
        if(frameY==0&&getWidth()!=0){
            frameY=(int) frameView.getY();
            frameH=frameView.getHeight();
            initDownAnimation();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * 向上动画
     */
    public void initUpAnimation(){

        // A null interpolator gives linear motion; the run stops three line heights below the
        // frame top. For example, line at y 700, frameY 100 and frameH 600 gives 600/600 × 2500 =
        // 2500 ms.
        ViewCompat.animate(lineView).setInterpolator(null)
                .setDuration((long)((lineView.getY()-frameY)/frameH*Total_Time))
                .y(frameY+(lineView.getHeight()*3)).setListener(upAnimatorListener);
    }

    /**
     * 向下动画
     */
    public void initDownAnimation(){
        // Ends four line heights below the frame bottom, so the line leaves the frame before
        // restarting. For example, frameY 100, frameH 600 and line at y 200 gives 500/600 × 2500 ≈
        // 2083 ms.
        ViewCompat.animate(lineView).setInterpolator(null)
                .setDuration((long)((frameY+frameH-lineView.getY())/frameH*Total_Time))
                .y(frameY+frameH+(lineView.getHeight()*4)).setListener(downAnimatorListener);
    }

    /**
     * 向上动画监听
     */
    private ViewPropertyAnimatorListener upAnimatorListener=new ViewPropertyAnimatorListener() {
        @Override
        public void onAnimationStart(View view) {
        }

        @Override
        public void onAnimationEnd(View view) {
            // Upward runs end by starting a downward one.
            initDownAnimation();
        }

        @Override
        public void onAnimationCancel(View view) {
        }
    };

    /**
     * 向下动画监听
     */
    private ViewPropertyAnimatorListener downAnimatorListener=new ViewPropertyAnimatorListener() {
        @Override
        public void onAnimationStart(View view) {
        }

        @Override
        public void onAnimationEnd(View view) {
            // Moving the line four line heights above the top makes the next run start out of
            // sight; with line height 10, frameY 100 and frameH 600 it restarts at y -40 and lasts
            // 740/600 × 2500 ≈ 3083 ms.
            ViewCompat.setY(lineView,-lineView.getHeight()*4);
            initDownAnimation();
        }

        @Override
        public void onAnimationCancel(View view) {
        }
    };


    public void doDestroy(){
        // The listener is cleared before cancel so the end callback cannot schedule another
        // downward run.
        ViewCompat.animate(lineView).setListener(null).cancel();
        upAnimatorListener=null;
        downAnimatorListener=null;
    }

}
