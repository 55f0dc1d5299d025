package com.fq.android.fangtai.view.personal.homepage.inf;

/**
 * Callback interface to be invoked when an observable ScrollView's scroll changed,
 * or taped down or released.
 */
public interface ObservableUserScrollViewCallbacks {

    /**
     * Called when the observable ScrollView's scroll changed.
     *
     * @param scrollY    ScrollView's scrollY
     */
    void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging);

    /**
     * Called when the ScrollView was tapped down.
     */
    void onDownMotionEvent();

    /**
     * Called when the ScrollView was tapped up or cancelled.
     *
     * @param scrollState {@link ScrollState#UP} if scrolled up,
     *                    {@link ScrollState#DOWN} if scrolled down,
     *                    or {@link ScrollState#STOP} if not scrolled.
     */
    void onUpOrCancleMotionEvent(ScrollState scrollState);

    /**
     * Called by ObservableUserScrollView when, at scroll offset 0, the finger has moved more than
     * 100 pixels up from where it touched down.
     */
    void onHindHeader();
    /**
     * Called when, at scroll offset 0, the finger has moved down by 1 to 9 pixels from the
     * touch-down point.
     */
    void onShowHeader();
}
