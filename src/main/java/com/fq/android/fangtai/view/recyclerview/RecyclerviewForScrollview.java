package com.fq.android.fangtai.view.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView inside a scrolling parent: it is as tall as all its rows and does not scroll
 * itself.
 */
public class RecyclerviewForScrollview extends RecyclerView {

    public RecyclerviewForScrollview(Context context) {
        super(context);
    }

    public RecyclerviewForScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setNestedScrollingEnabled(false);
    }
}
