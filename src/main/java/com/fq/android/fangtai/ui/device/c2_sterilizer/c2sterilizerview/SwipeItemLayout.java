/*
 * A horizontal row that lays its children side by side at their measured widths. The first child
 * is forced to the row's full size, so the others start just past the visible right edge. Opening
 * scrolls the content left by the menu's total width, closing scrolls back to zero, and isOpen
 * reads the scroll offset. The nested listener watches the RecyclerView's touches and claims a
 * gesture once it is clearly horizontal over a swipe row. When the finger lifts, it opens or
 * closes that row, and any new touch closes a row left open elsewhere.
 */
package com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A list row whose first child fills the row and whose other children (the menu, e.g. a delete
 * button) lie to its right; swiping the row left shows the menu, swiping right hides it. The list
 * that holds such rows adds an OnSwipeItemTouchListener.
 */
public class SwipeItemLayout extends LinearLayout {

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure sets the row's own size first; the first child is then measured again
        // with exactly that width and height, so it covers the whole visible row.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() > 0) {
            View main = getChildAt(0);
            main.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children are placed from x=0 in this view's own coordinates; for example, a 300 px
            // main child and an 80 px button put the button at 300..380, hidden until the row is
            // scrolled by 80.
            child.layout(left, 0, left + child.getMeasuredWidth(), b - t);
            left += child.getMeasuredWidth();
        }
    }

    /** The width of the menu, all children but the first. */
    int getMenuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            width += getChildAt(i).getMeasuredWidth();
        }
        return width;
    }

    public boolean isOpen() {
        return getScrollX() > 0;
    }

    public void open() {
        scrollTo(getMenuWidth(), 0);
    }

    public void close() {
        scrollTo(0, 0);
    }

    /**
     * Opens a row's menu on a left swipe and closes it on a right swipe; touching another row
     * closes the open one.
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {
        private final int touchSlop;
        private SwipeItemLayout touched;
        private SwipeItemLayout opened;
        private float downX;
        private float downY;
        private boolean swiping;

        public OnSwipeItemTouchListener(Context context) {
            // The slop is the platform's minimum finger travel, in pixels, before a move counts as
            // a drag.
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = e.getX();
                    downY = e.getY();
                    swiping = false;
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    touched = child instanceof SwipeItemLayout ? (SwipeItemLayout) child : null;
                    // A new touch anywhere but on the open row closes that row first, including a
                    // touch outside any swipe row.
                    if (opened != null && opened != touched) {
                        opened.close();
                        opened = null;
                    }
                    // Down is never intercepted, so taps still reach the row's own children.
                    return false;
                case MotionEvent.ACTION_MOVE:
                    float dx = e.getX() - downX;
                    // A move becomes a swipe only over a swipe row, beyond the slop, and more
                    // horizontal than vertical. Once set, swiping stays true until the finger
                    // lifts, and returning true sends the later events to onTouchEvent.
                    if (touched != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(e.getY() - downY)) {
                        swiping = true;
                    }
                    return swiping;
                default:
                    return false;
            }
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            if (!swiping || touched == null) {
                return;
            }
            int action = e.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // Only the direction relative to the down point counts, not the distance: any
                // leftward finish opens the row, and anything else, including no net motion,
                // closes it.
                if (e.getX() < downX) {
                    touched.open();
                    opened = touched;
                } else {
                    touched.close();
                    opened = null;
                }
                swiping = false;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
