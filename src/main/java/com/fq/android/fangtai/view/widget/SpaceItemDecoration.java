package com.fq.android.fangtai.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even gaps between RecyclerView items, all in dp: space between items (and above each row),
 * edgeSpace on the left and right of the list. In a grid the columns keep equal widths. The gap
 * above the first row can be left out, and the gaps can be painted in a colour.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final float density;
    private int space;
    private int edgeSpace;
    private boolean gridFirstTopGapShow = true;
    private boolean linerFirstTopGapShow = true;
    private final Paint paint = new Paint();
    private final Rect bounds = new Rect();

    public SpaceItemDecoration(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        paint.setColor(0);
    }

    public void setSpace(int spaceDp) {
        space = (int) (spaceDp * density + 0.5f);
    }

    public void setEdgeSpace(int edgeSpaceDp) {
        edgeSpace = (int) (edgeSpaceDp * density + 0.5f);
    }

    public void setSpaceColor(int color) {
        paint.setColor(color);
    }

    public void setGridFirstTopGapShow(boolean show) {
        gridFirstTopGapShow = show;
    }

    public void setLinerFirstTopGapShow(boolean show) {
        linerFirstTopGapShow = show;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            int spans = ((GridLayoutManager) manager).getSpanCount();
            int column = position % spans;
            // Each item takes an equal share of the row's total insets; the left inset grows by
            // (space - share) per column, so neighbours are space apart and both edges get edgeSpace.
            int share = (2 * edgeSpace + (spans - 1) * space) / spans;
            outRect.left = edgeSpace + column * (space - share);
            outRect.right = share - outRect.left;
            outRect.top = position < spans && !gridFirstTopGapShow ? 0 : space;
        } else {
            outRect.left = edgeSpace;
            outRect.right = edgeSpace;
            outRect.top = position == 0 && !linerFirstTopGapShow ? 0 : space;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (paint.getAlpha() == 0) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, bounds);
            c.drawRect(bounds.left, bounds.top, bounds.right, child.getTop(), paint);
            c.drawRect(bounds.left, child.getTop(), child.getLeft(), child.getBottom(), paint);
            c.drawRect(child.getRight(), child.getTop(), bounds.right, child.getBottom(), paint);
        }
    }
}
