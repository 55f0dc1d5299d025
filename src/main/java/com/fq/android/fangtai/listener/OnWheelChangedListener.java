package com.fq.android.fangtai.listener;

import com.fq.android.fangtai.view.widget.WheelView2;

/**
 * Wheel changed listener interface.
 * <p>
 * The onChanged() method is called whenever current wheel positon is changed:
 * <ul>
 * <li/>New Wheel position is set
 * <li/>Wheel view is scrolled
 * </ul>
 */
public interface OnWheelChangedListener {

    /**
     * Callback method to be invoked when current item changed
     * 当前item改变的时候
     *
     * @param wheel    the wheel view whose state has changed
     * @param oldValue the old value of current item
     * @param newValue the new value of current item
     */
    void onChanged(WheelView2 wheel, int oldValue, int newValue);
}
