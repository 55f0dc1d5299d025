/*
 * Reads the theme's listDivider drawable once and uses its intrinsic size in two places.
 * getItemOffsets reserves its width at each item's right and its height at the bottom, and onDraw
 * paints the drawable into that reserved space. With no divider in the theme, neither method does
 * anything.
 */
package com.fq.android.fangtai.view.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the theme's list divider under and to the right of every item, so a list or a grid gets
 * lines between its cells.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;

    public DividerGridItemDecoration(Context context) {
        // The TypedArray has to be recycled after reading, and the drawable taken from it stays
        // usable afterwards.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = a.getDrawable(0);
        a.recycle();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int bottom = child.getBottom() + params.bottomMargin;
            int right = child.getRight() + params.rightMargin;
            // The bottom strip runs past the child's right edge by the divider's width, so the
            // corner where two lines meet is filled. For example, with a child right of 200 and a
            // 2x2 divider, it ends at 202.
            mDivider.setBounds(child.getLeft() - params.leftMargin, bottom,
                    right + mDivider.getIntrinsicWidth(), bottom + mDivider.getIntrinsicHeight());
            mDivider.draw(c);
            // The right strip runs from the child's top margin down to where the bottom strip
            // begins.
            mDivider.setBounds(right, child.getTop() - params.topMargin,
                    right + mDivider.getIntrinsicWidth(), bottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mDivider != null) {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), mDivider.getIntrinsicHeight());
        }
    }
}
