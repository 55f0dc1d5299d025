/*
 * Makes an image blink by chaining two 800 ms alpha animations, one fading to 0 and one back to 1,
 * where each listener starts the other leg when its own leg ends. isStart keeps a second chain
 * from starting, and isAnimationCancel stops the chaining. stopAnim snaps the view back to fully
 * opaque.
 */
package com.fq.android.fangtai.view.selfview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class FlashView extends ImageView {
    /**
     * Guards startAnim against a second chain. It is cleared by stopAnim or by either listener's
     * cancel callback.
     */
    private boolean isStart = false;
    /**
     * Read by both end callbacks. While it is true, no further leg is started.
     */
    private boolean isAnimationCancel = false;
    public FlashView(Context context) {
        super(context);
        init();
    }

    public FlashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FlashView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
    }


    public void setImageResource(int resId) {
        super.setImageResource(resId);
    }

    public void setAnimStart(boolean isStart) {
        if (isStart) {
            startAnim();
        } else {
            stopAnim();

        }
    }

    public void startAnim() {
        if (!isStart) {
            // Fade-out leg. When it ends, upFlash starts the fade-in.
            ViewCompat.animate(this).setDuration(800).alpha(0f).setListener(upFlash).start();
            isStart = true;
            isAnimationCancel = false;
        }
    }

    public void stopAnim() {
        if (isStart) {
            isStart = false;
            // Set before cancel() so that an end callback that follows the cancel does not start
            // the next leg.
            isAnimationCancel = true;
            // Restores full opacity, because the cancelled animation may have stopped at any
            // alpha.
            ViewCompat.setAlpha(this, 1f);
            ViewCompat.animate(this).cancel();
        }
    }

    /**
     * Listener for the fade-out leg. It hands over to downFlash for the fade back to 1.
     */
    private ViewPropertyAnimatorListener upFlash = new ViewPropertyAnimatorListener() {
        public void onAnimationStart(View view) {

        }

        public void onAnimationEnd(View view) {
            if (!isAnimationCancel) {
                ViewCompat.animate(FlashView.this).setDuration(800).alpha(1f).setListener(downFlash).start();
            }
        }

        public void onAnimationCancel(View view) {
            // Allows startAnim to start a new chain after an outside cancel.
            isStart = false;
        }
    };

    /**
     * Listener for the fade-in leg. It hands back to upFlash, so the blink repeats until the
     * cancel flag is set.
     */
    private ViewPropertyAnimatorListener downFlash = new ViewPropertyAnimatorListener() {
        public void onAnimationStart(View view) {

        }

        public void onAnimationEnd(View view) {
            if (!isAnimationCancel) {
                ViewCompat.animate(FlashView.this).alpha(0f).setDuration(800).setListener(upFlash).start();
            }
        }

        public void onAnimationCancel(View view) {
            isStart = false;
        }
    };


    /**
     * Once called, the fade no longer chains because the cancel flag is set before cancel(), and
     * the drawable stops calling back into this view.
     */
    public void doDestroy() {
        isAnimationCancel = true;
        ViewCompat.animate(this).cancel();
        downFlash=null;
        upFlash=null;
        // A view with no image skips detaching the callback.
        Drawable d=getDrawable();
        if(d!=null)
            d.setCallback(null);
    }
}
