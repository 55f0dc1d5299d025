/*
 * Adds no behaviour of its own: each of its three constructors passes its arguments straight to
 * PtrFrameLayout, so it pulls, refreshes and loads more exactly as that layout does.
 */
package com.fq.android.fangtai.ui.views.recyclerview.cptr;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pull-to-refresh frame the list layouts use.
 */
public class PtrClassicFrameLayout extends PtrFrameLayout {

    public PtrClassicFrameLayout(Context context) {
        super(context);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
