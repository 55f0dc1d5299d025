/*
 * Feeds a callbacks object from three points in touch handling. Intercept sees each gesture's down
 * event and resets the gesture state, onScrollChanged reports every offset and tracks direction,
 * and onTouchEvent reports the direction when the finger lifts or the gesture is cancelled. A
 * separate parent view group can be kept from intercepting for the whole of each gesture.
 */
package com.fq.android.fangtai.view.personal.homepage.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.fq.android.fangtai.view.personal.homepage.inf.ObservableScrollViewCallbacks;
import com.fq.android.fangtai.view.personal.homepage.inf.ScrollState;
import com.fq.android.fangtai.view.personal.homepage.inf.Scrollable;

/**
 * ScrollView that reports its scroll offset while it scrolls, a touch going down, and on release
 * the direction of the last scroll (UP when the offset grew, DOWN when it shrank, STOP otherwise).
 */
public class ObservableScrollView extends ScrollView implements Scrollable {
    private ObservableScrollViewCallbacks callbacks;
    private ViewGroup touchInterceptionViewGroup;
    /**
     * Direction of the latest offset change in the current gesture; it is reset to STOP on each
     * down event.
     */
    private ScrollState scrollState = ScrollState.STOP;
    private int prevScrollY;
    /**
     * True from a down event until the first scroll change after it has been reported.
     */
    private boolean firstScroll;
    /**
     * True between a down event and the following up or cancel.
     */
    private boolean dragging;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (callbacks != null) {
            callbacks.onScrollChanged(t, firstScroll, dragging);
            // The flag is cleared only after the callback has seen it, so only the first report of
            // a gesture carries true. With no callbacks set, it stays true.
            firstScroll = false;
        }
        // An unchanged offset keeps the previous direction. Example: offsets of 120 then 80 set
        // DOWN, because the offset shrank.
        if (prevScrollY < t) {
            scrollState = ScrollState.UP;
        } else if (t < prevScrollY) {
            scrollState = ScrollState.DOWN;
        }
        prevScrollY = t;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            firstScroll = dragging = true;
            scrollState = ScrollState.STOP;
            if (callbacks != null) {
                callbacks.onDownMotionEvent();
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (callbacks != null) {
                    callbacks.onUpOrCancleMotionEvent(scrollState);
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void setScrollViewCallbacks(ObservableScrollViewCallbacks listener) {
        callbacks = listener;
    }

    @Override
    public int getCurrentScrollY() {
        return getScrollY();
    }

    /**
     * While this view is dragged, the given parent is kept from taking the touch over.
     */
    @Override
    public void setTouchInterceptionViewGroup(ViewGroup viewGroup) {
        touchInterceptionViewGroup = viewGroup;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (touchInterceptionViewGroup != null) {
            int action = ev.getActionMasked();
            // Every event except up and cancel asks the parent not to intercept; the final up or
            // cancel lets it intercept again.
            touchInterceptionViewGroup.requestDisallowInterceptTouchEvent(
                    action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(ev);
    }
}
