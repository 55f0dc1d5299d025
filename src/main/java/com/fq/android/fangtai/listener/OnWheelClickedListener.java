package com.fq.android.fangtai.listener;

import com.fq.android.fangtai.view.widget.WheelView2;

/**
 * Wheel item click listener interface.
 * <p>
 * The onItemClicked() method is called whenever a wheel item is clicked
 * 当wheel item 被点击的时候调用
 */
public interface OnWheelClickedListener {

    /**
     * Callback method to be invoked when current item clicked
     * <p>
     * 点击时候调用当前
     *
     * @param wheel The wheel view
     * @param itemIndex The index of clicked item
     */
    void onItemClicked(WheelView2 wheel, int itemIndex);
}
