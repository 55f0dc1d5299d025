package com.fq.android.fangtai.ui.device.communal;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing of the device screens' horizontal recipe carousel: space pixels on each side of every
 * tile, so neighbours stand twice that apart.
 */
public class C2Recipe_ItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public C2Recipe_ItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
    }
}
