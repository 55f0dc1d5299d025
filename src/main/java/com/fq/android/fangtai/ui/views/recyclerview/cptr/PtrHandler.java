package com.fq.android.fangtai.ui.views.recyclerview.cptr;

import android.view.View;

/**
 * PtrHandler, to handle the refresh event. And help user to decide if it should
 * begin refresh or not.
 *
 * 刷新处理器 用来处理刷新事件 帮助用户判断是否应开始刷新
 */
public interface PtrHandler {

    /**
     * Check can do refresh or not. For example the content is empty or the first child is in view.
     * 检查是否可进行下拉刷新。如 内容为空 或 rootView第一个子view在屏幕可视区域
     *
     * @param frame 上下文的父布局
     * @param content  Content view.
     * @param header   Header view.
     * @return{@code true}能 {@code false}否
     */
    boolean checkCanDoRefresh(final PtrFrameLayout frame, final View content, final View header);

    /**
     * When refresh begin
     *
     * @param frame 上下文的父布局
     */
    void onRefreshBegin(final PtrFrameLayout frame);

}
