/*
 * Looks at touches in dispatchTouchEvent before the pager handles them: ACTION_DOWN records the
 * point, and an ACTION_UP within the touch slop on both axes calls the listener. Every event is
 * still passed to ViewPager, so swiping works as usual.
 */
package com.fq.android.fangtai.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Banner pager that also reports a plain tap (a touch that ends where it began, without a swipe)
 * to its OnSingleTouchListener.
 */
public class GalleryViewPager extends ViewPager {

    public interface OnSingleTouchListener {
        void onSingleTouch();
    }

    private OnSingleTouchListener onSingleTouchListener;
    private float downX;
    private float downY;
    private final int touchSlop;

    public GalleryViewPager(Context context) {
        this(context, null);
    }

    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSingleTouchListener(OnSingleTouchListener listener) {
        this.onSingleTouchListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // dispatchTouchEvent sees every event, even those a page's child consumes.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && onSingleTouchListener != null
                && Math.abs(ev.getX() - downX) < touchSlop && Math.abs(ev.getY() - downY) < touchSlop) {
            onSingleTouchListener.onSingleTouch();
        }
        return super.dispatchTouchEvent(ev);
    }
}
