/*
 * Lays items out in a linear list, never reversed. Once layout finishes and after every scroll
 * step, it measures each child's offset from the list centre and passes it to an optional
 * transformer, for effects such as scaling side items. The orientation decides whether widths and
 * horizontal edges or heights and vertical edges are used.
 */
package com.fq.android.fangtai.view.gallery;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gallery-style list: after each layout and scroll every child is handed to the ItemTransformer
 * with its distance from the centre, as a fraction of its own size (0 centred, ±1 one item away).
 */
public class GalleryLayoutManager extends LinearLayoutManager {

    public interface ItemTransformer {
        void transformItem(GalleryLayoutManager layoutManager, View item, float fraction);
    }

    private ItemTransformer itemTransformer;

    public GalleryLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setItemTransformer(ItemTransformer itemTransformer) {
        this.itemTransformer = itemTransformer;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        transformChildren();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The transform runs after super has moved the children, so the fractions reflect the new
        // positions.
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        transformChildren();
        return scrolled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        transformChildren();
        return scrolled;
    }

    private void transformChildren() {
        if (itemTransformer == null) {
            return;
        }
        boolean horizontal = getOrientation() == HORIZONTAL;
        float parentCentre = horizontal ? getWidth() / 2f : getHeight() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float size = horizontal ? child.getWidth() : child.getHeight();
            // A child that is not yet measured has size 0; skipping it avoids dividing by zero.
            if (size == 0) {
                continue;
            }
            float centre = horizontal ? (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
                    : (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f;
            // Example: a list width of 1080 puts the centre at 540. A 600-wide child spanning 800
            // to 1400 has its centre at 1100, so (1100 − 540) / 600 ≈ 0.93. Anything farther away
            // is clamped to ±1.
            float fraction = Math.max(-1f, Math.min(1f, (centre - parentCentre) / size));
            itemTransformer.transformItem(this, child, fraction);
        }
    }
}
