/*
 * Follows each gesture from ACTION_DOWN. Once it moves farther sideways than both the touch slop
 * and its vertical movement, the layout stops intercepting for the rest of that gesture. Otherwise
 * the base class decides as usual.
 */
package com.fq.android.fangtai.view.refreshmoreview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * SwipeRefreshLayout that leaves sideways drags to its children (banners, horizontal lists), so
 * only a mainly vertical pull starts a refresh.
 */
public class SwipeRefreshLayoutCompat extends SwipeRefreshLayout {
    private final int touchSlop;
    private float startX;
    private float startY;
    /**
     * Set once per gesture and reset on every ACTION_DOWN.
     */
    private boolean horizontalDrag;

    public SwipeRefreshLayoutCompat(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayoutCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                horizontalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once decided, the gesture stays with the child even if it later turns vertical.
                if (horizontalDrag) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - startX);
                // For example, with a slop of 16, moving 20 across and 10 down gives the gesture
                // up, while 10 across and 30 down goes on to the base class.
                if (dx > touchSlop && dx > Math.abs(ev.getY() - startY)) {
                    horizontalDrag = true;
                    return false;
                }
                break;
            default:
                break;
        }
        // DOWN and undecided moves still reach the base class, which tracks the pull itself.
        return super.onInterceptTouchEvent(ev);
    }
}
