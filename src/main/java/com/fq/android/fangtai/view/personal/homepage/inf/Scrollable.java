package com.fq.android.fangtai.view.personal.homepage.inf;

import android.view.ViewGroup;

/**
 * Interface to be implemented by any view which need to be tracked to provide
 * scrolling behaviours to it's children.
 */
public interface Scrollable {

    /**
     * Set the scroll listener
     *
     * @param listener - Listener on scroll
     */
    void setScrollViewCallbacks(ObservableScrollViewCallbacks listener);

    /**
     * Current vertical scroll offset of the implementing view. ObservableUserScrollView does not
     * implement this interface and uses ObservableUserScrollViewCallbacks instead.
     */
    int getCurrentScrollY();

    /**
     * Set the {@link android.view.ViewGroup} to listen touch events
     * for preventing sliding events.
     *
     * @param viewGroup - {@link android.view.ViewGroup} to listen touch events
     */
    void setTouchInterceptionViewGroup(ViewGroup viewGroup);


}
