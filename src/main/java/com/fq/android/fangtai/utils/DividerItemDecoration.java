/*
 * getItemOffsets reserves the space, and onDraw fills it with rectangles of one Paint colour
 * placed just outside each child's margins. Both methods test the orientation the same way, so
 * each line drawn lands in space that was reserved for it.
 */
package com.fq.android.fangtai.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider lines of one colour between RecyclerView items. orientation VERTICAL_LIST puts a line
 * under each item, HORIZONTAL_LIST a line right of each item, BOTH_SET both (for grids).
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * These take LinearLayoutManager's values; any orientation other than these two, including
     * BOTH_SET, gets both lines.
     */
    public static final int HORIZONTAL_LIST = LinearLayoutManager.HORIZONTAL;
    public static final int VERTICAL_LIST = LinearLayoutManager.VERTICAL;
    public static final int BOTH_SET = 2;

    private final int orientation;
    private final int dividerHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * @param dividerHeight line thickness in pixels
     */
    public DividerItemDecoration(Context context, int orientation, int dividerHeight, int dividerColor) {
        this.orientation = orientation;
        this.dividerHeight = dividerHeight;
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only right and bottom are reserved: with dividerHeight 2 and BOTH_SET the rect is (0, 0,
        // 2, 2), VERTICAL_LIST gives (0, 0, 0, 2) and HORIZONTAL_LIST gives (0, 0, 2, 0).
        outRect.set(0, 0, orientation != VERTICAL_LIST ? dividerHeight : 0,
                orientation != HORIZONTAL_LIST ? dividerHeight : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // onDraw runs before the items are drawn, so a line shows only where getItemOffsets left
        // empty space.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation != HORIZONTAL_LIST) {
                // The line starts below the bottom margin and spans the child's width plus its
                // side margins, filling the reserved strip.
                int top = child.getBottom() + lp.bottomMargin;
                c.drawRect(child.getLeft() - lp.leftMargin, top, child.getRight() + lp.rightMargin, top + dividerHeight, paint);
            }
            if (orientation != VERTICAL_LIST) {
                // The vertical line sits right of the right margin and spans the child's height
                // plus its top and bottom margins.
                int left = child.getRight() + lp.rightMargin;
                c.drawRect(left, child.getTop() - lp.topMargin, left + dividerHeight, child.getBottom() + lp.bottomMargin, paint);
            }
        }
    }
}
