package com.fq.android.fangtai.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The name some old screens use for HorizontalListView; it behaves the same.
 */
public class HorizontialListView extends HorizontalListView {

    public HorizontialListView(Context context) {
        super(context);
    }

    public HorizontialListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
