/*
 * ScrollView that reports its vertical offset, the direction of its latest scroll step and small
 * pulls at the very top to an ObservableUserScrollViewCallbacks listener. onScrollChanged records
 * the offset and direction, onInterceptTouchEvent compares each move with the point stored on the
 * down event to ask for the header to show or hide, and onTouchEvent passes the stored direction
 * on when a touch ends. Every listener call is skipped while no listener is set.
 */
package com.fq.android.fangtai.view.personal.homepage.weiget;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.fq.android.fangtai.view.personal.homepage.inf.ObservableUserScrollViewCallbacks;
import com.fq.android.fangtai.view.personal.homepage.inf.ScrollState;

public class ObservableUserScrollView extends ScrollView {
    /**
     * Direction of the most recent scroll step, compared against mPrevScrollY; it stays null until
     * the first onScrollChanged, so an up or cancel before any scroll reports null.
     */
    private ScrollState mScrollState;
    private int mPrevScrollY;
    private int mScrollY;
    private PointF mTouchDownPoint;
    private ObservableUserScrollViewCallbacks callbacks;

    public ObservableUserScrollView(Context context) {
        super(context);
    }
    public ObservableUserScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableUserScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        mScrollY = t;
        if (callbacks != null) {
            callbacks.onScrollChanged(t, true, true);
        }
        Log.i("ObservableScrollview",mPrevScrollY + " " + t);
        // A growing offset counts as UP and an equal or smaller one as DOWN: 120 after 80 gives
        // UP, while 80 after 80 gives DOWN.
        if(mPrevScrollY < t){
            mScrollState = ScrollState.UP;
        }else{
            mScrollState = ScrollState.DOWN;
        }
        mPrevScrollY = t;
    }
    private boolean isIntercept = false;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        switch (ev.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
                mTouchDownPoint = new PointF(ev.getX(), ev.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                // Header gestures are checked only at the very top. When scrolled, the move falls
                // through to the default ScrollView interception.
                if(getScrollY() == 0) {
                    // Positive when the finger has moved down since the down event. With the down
                    // at y=500, a move to 505 gives 5 and asks to show the header, 520 gives 20
                    // and does nothing, and 380 gives -120 and asks to hide it; values from -100
                    // to 0 are ignored.
                    int moveValue = (int) (ev.getY() - mTouchDownPoint.y);
                    if(moveValue > 0) {
                        if (moveValue < 10) {
                            Log.e("ObservableScroll1View", "MotionEvent.ACTION_MOVE +10==" + moveValue);
                            if (callbacks != null) {
                                callbacks.onShowHeader();
                            }
                        }
                    }else{
                        if(moveValue < -100){
                            Log.e("ObservableScroll1View", "MotionEvent.ACTION_MOVE -10==" + moveValue);
                            if (callbacks != null) {
                                callbacks.onHindHeader();
                            }
                        }
                    }
                    Log.e("ObservableScroll1View", "MotionEvent.ACTION_MOVE ==" + ev.getY() + ", scroll="+getScrollY());
                    // Not intercepting at the top leaves the move with the children, whatever
                    // header call was made.
                    return false;
                }
            default:
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (callbacks != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Reports the direction stored by the last scroll change, not one measured
                    // from this gesture.
                    callbacks.onUpOrCancleMotionEvent(mScrollState);
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }
    public void setScrollViewCallbacks(ObservableUserScrollViewCallbacks listener) {
        callbacks = listener;
    }

}
