/*
 * Loads the drawable once and fixes the divider's thickness from the orientation. getItemOffsets
 * reserves that thickness after each item, and onDraw paints the drawable into that strip across
 * the parent's padded width or height, not the child's.
 */
package com.fq.android.fangtai.view.recycleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a drawable as the divider after each item of a linear list: under the item for a
 * VERTICAL list (as high as the drawable), right of it for a HORIZONTAL one (as wide).
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final Drawable divider;
    private final int size;

    public RecycleViewDivider(Context context, int orientation, int drawableId) {
        this.orientation = orientation;
        this.divider = ContextCompat.getDrawable(context, drawableId);
        // Any orientation other than VERTICAL counts as horizontal. For example, a drawable 2 high
        // and 10 wide gives size 2 on a VERTICAL list and 10 otherwise.
        this.size = orientation == LinearLayoutManager.VERTICAL
                ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Starts just below the child's bottom margin, which is the gap getItemOffsets
                // opened.
                int top = child.getBottom() + lp.bottomMargin;
                // Spans the parent minus its left and right padding, so every line is equally long
                // whatever the child's width.
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size);
            } else {
                // Starts just right of the child's right margin, in the gap reserved for it.
                int left = child.getRight() + lp.rightMargin;
                // Spans the parent minus its top and bottom padding.
                divider.setBounds(left, parent.getPaddingTop(), left + size, parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }
}
