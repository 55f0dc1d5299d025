/*
 * Callbacks a stall switch view fires with its unscaled progress: repeatedly while the thumb is
 * dragged, and once on release.
 */
package com.fq.android.fangtai.view.stallswitchview;

/**
 * desc 档位摇杆监听
 */
public interface OnStallSwitchListener {
    void onStallSwitchChange(int index);

    void onStallSwitchStop(int index);
}
