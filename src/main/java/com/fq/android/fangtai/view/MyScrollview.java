/*
 * Calls the listener each time a downward scroll leaves the view's bottom at or past its first
 * child's height.
 */
package com.fq.android.fangtai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that tells a listener when it has been scrolled to its end (to load the next page).
 */
public class MyScrollview extends ScrollView {

    public interface OnBottomListener {
        void onBottom();
    }

    private OnBottomListener onBottomListener;

    public MyScrollview(Context context) {
        super(context);
    }

    public MyScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTopBottomListener(OnBottomListener listener) {
        this.onBottomListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        View child = getChildAt(0);
        // t > oldt limits this to downward moves. For example, with a 2000 px child and an 800 px
        // view, t = 1200 gives 2000 and fires.
        if (onBottomListener != null && child != null && t > oldt && t + getHeight() >= child.getHeight()) {
            onBottomListener.onBottom();
        }
    }
}
