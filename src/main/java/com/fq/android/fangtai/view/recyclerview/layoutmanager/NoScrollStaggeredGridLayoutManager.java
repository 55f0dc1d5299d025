package com.fq.android.fangtai.view.recyclerview.layoutmanager;

import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * StaggeredGridLayoutManager for a grid laid out inside a scrolling parent: the grid itself never
 * scrolls vertically, so the parent scrolls it as a whole.
 */
public class NoScrollStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    public NoScrollStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
