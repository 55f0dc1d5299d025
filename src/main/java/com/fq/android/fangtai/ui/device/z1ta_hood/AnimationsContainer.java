package com.fq.android.fangtai.ui.device.z1ta_hood;

import android.content.Context;

/**
 * The Z1TA hood's frame animations; they play like the C2 hood's.
 */
public class AnimationsContainer extends com.fq.android.fangtai.ui.device.c2_hood.AnimationsContainer {
    public AnimationsContainer(int framesArrayResId, int fps, Context context) {
        super(framesArrayResId, fps, context);
    }
}
