package com.fq.android.fangtai.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * The Kitchen tab's device grid: it sits in the tab's scrolling page, so it measures itself at
 * the full height of all its rows and the page does the scrolling.
 */
public class KitchenGridView extends GridView {

    public KitchenGridView(Context context) {
        super(context);
    }

    public KitchenGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
