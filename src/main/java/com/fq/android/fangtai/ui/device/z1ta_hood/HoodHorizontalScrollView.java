package com.fq.android.fangtai.ui.device.z1ta_hood;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The Z1TA hood's smart-mode animation frame; it behaves like the C2 hood's.
 */
public class HoodHorizontalScrollView extends com.fq.android.fangtai.ui.device.c2_hood.HoodHorizontalScrollView {
    public HoodHorizontalScrollView(Context context) {
        super(context);
    }

    public HoodHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
