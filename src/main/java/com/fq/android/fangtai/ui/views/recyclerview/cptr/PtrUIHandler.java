package com.fq.android.fangtai.ui.views.recyclerview.cptr;

import com.fq.android.fangtai.ui.views.recyclerview.cptr.indicator.PtrIndicator;

/**
 * Interface for UI implementation. Change the UI by those calling back.
 *
 * UI实现时所需实现的接口
 */
public interface PtrUIHandler {

    /**
     * UI进入初始状态 在处理和开始之前。
     * When the content view has reached top and refresh has been completed.
     *
     * @param frame 上下文的父布局
     */
    void onUIReset(final PtrFrameLayout frame);

    /**
     * 做下拉刷新的准备 可以实行箭头的旋转等操作
     * UI进入下拉刷新的准备状态。
     * Prepare for refresh
     *
     * @param frame 上下文的父布局
     */
    void onUIRefreshPrepare(final PtrFrameLayout frame);

    /**
     * 执行刷新操作 应停止旋转箭头等动画 避免动画重复创建
     * UI进入刷新中的状态。
     * Perform refresh
     *
     * @param frame 上下文的父布局
     */
    void onUIRefreshBegin(final PtrFrameLayout frame);

    /**
     * UI进入刷新完成，即将恢复初始状态时的ui。
     * Perform UI after refresh
     *
     * @param frame 上下文的父布局
     */
    void onUIRefreshComplete(final PtrFrameLayout frame);

    /**
     * 下拉位置变化时回调
     */
    void onUIPositionChange(final PtrFrameLayout frame, final boolean isUnderTouch,
                            final byte pullType, final PtrIndicator indicator);
}
