package com.fq.android.fangtai.listener;

import com.fq.android.fangtai.view.widget.WheelView2;

/**
 * Wheel scrolled listener interface.
 * wheel scorll 操作将有两个动作：
 * i 开始scroll ；
 * ii scroll结束；
 */
public interface OnWheelScrollListener {

    /**
     * Callback method to be invoked when scrolling started.
     * 滚动开始的时候被调用
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingStarted(WheelView2 wheel);

    /**
     * Callback method to be invoked when scrolling ended.
     * 滚动结束的时候被调用
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingFinished(WheelView2 wheel);
}
