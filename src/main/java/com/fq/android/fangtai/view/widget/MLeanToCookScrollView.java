/*
 * Scroll view that lets downward drags pass through to its children while it is scrolled to the
 * top. When a release at the top lies at least a set distance below the press point, it notifies a
 * ScrollEndPullDownCallBack.
 */
package com.fq.android.fangtai.view.widget;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MLeanToCookScrollView extends MScrollView {
    private ScrollEndPullDownCallBack mScrollEndPullDownCallBack;
    /**
     * Distance in pixels, default 100, that a release must reach below the press point to fire the
     * callback.
     */
    private int mInterceptMoveValue = 100;
    /**
     * 记录按下的位置
     */
    private Point mDownPoint = new Point();

    public MLeanToCookScrollView(Context context) {
        super(context);
    }

    public MLeanToCookScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MLeanToCookScrollView(Context context, AttributeSet attrs, int
            defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The cases have no break. DOWN therefore also runs the MOVE and UP checks, and a MOVE
        // that does not return early runs the UP check. DOWN records the point first, so its own
        // distance is 0, and it reaches the callback only when the threshold is 0 or less.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownPoint.set((int) ev.getX(), (int) ev.getY());
            case MotionEvent.ACTION_MOVE:
                int moveValue = (int) (ev.getY() - mDownPoint.y);
                // At the top, with the finger below the press point, false is returned so the
                // touch is not intercepted and the children keep receiving it.
                if (MLeanToCookScrollView.this.getScrollY() == 0 && moveValue > 0) {
                    return false;
                }
            case MotionEvent.ACTION_UP:
                // For example, at the top, pressed at y 300 and released at y 420: 120 is at least
                // 100, so makeThing runs and the event then goes to the superclass.
                int upMoveValue = (int) (ev.getY() - mDownPoint.y);
                if (MLeanToCookScrollView.this.getScrollY() == 0 && upMoveValue >=
                        mInterceptMoveValue) {
                    if (mScrollEndPullDownCallBack != null) {
                        mScrollEndPullDownCallBack.makeThing();
                    }
                }
                return super.onInterceptTouchEvent(ev);
            default:
                return super.onInterceptTouchEvent(ev);
        }

    }

    /**
     * 设置拦截的值
     *
     * @param interceptMoveValue
     */
    public void setInterceptValue(int interceptMoveValue) {
        // Lower values fire the callback on shorter pulls; a value of 0 or less also fires it on
        // the press itself.
        mInterceptMoveValue = interceptMoveValue;
    }

    /**
     * 在ScrollView滑动到顶部后下拉的回调
     */
    public interface ScrollEndPullDownCallBack {
        /**
         * 在顶部向下拉动超过拦截值时调用这个方法
         */
        void makeThing();
    }

    public void setScrollEndPullDownCallBack(ScrollEndPullDownCallBack scrollEndPullDownCallBack) {
        mScrollEndPullDownCallBack = scrollEndPullDownCallBack;
    }
}
