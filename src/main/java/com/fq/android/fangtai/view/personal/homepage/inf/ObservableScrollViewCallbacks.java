package com.fq.android.fangtai.view.personal.homepage.inf;

/**
 * Callback interface to be invoked when an observable BaseScrollView's scroll changed,
 * or taped down or released.
 */
public interface ObservableScrollViewCallbacks {

    /**
     * Called when the observable BaseScrollView's scroll changed.
     *
     * @param scrollY    BaseScrollView's scrollY
     */
    void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging);

    /**
     * Called when the BaseScrollView was tapped down.
     */
    void onDownMotionEvent();

    /**
     * Called when the BaseScrollView was tapped up or cancelled.
     *
     * @param scrollState {@link ScrollState#UP} if scrolled up,
     *                    {@link ScrollState#DOWN} if scrolled down,
     *                    or {@link ScrollState#STOP} if not scrolled.
     */
    void onUpOrCancleMotionEvent(ScrollState scrollState);

}
