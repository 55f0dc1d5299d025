package com.fq.android.fangtai.ui.health.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The chat's function panel pager: the app's pager that ignores swipes (widgets.NoScrollViewPager).
 */
public class NoScrollViewPager extends com.fq.android.fangtai.widgets.NoScrollViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
