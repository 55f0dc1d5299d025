package com.fq.android.fangtai.ui.device.c2_hood;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * The frame of the smart-mode animation: a horizontal scroll view that the user cannot scroll;
 * only the animation moves its content.
 */
public class HoodHorizontalScrollView extends HorizontalScrollView {
    public HoodHorizontalScrollView(Context context) {
        super(context);
    }

    public HoodHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HoodHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
