package com.fq.android.fangtai.utils;

import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;

/**
 * Snaps a horizontal card list so that one card stops in the middle after a fling, and tells the
 * listener which position it stopped on (the page indicators follow it).
 */
public class LMidlleSnapHelper extends LinearSnapHelper {

    private ScrollCallBack scrollCallBack;

    public interface ScrollCallBack {
        void scrollFinishTargetViewPosition(int position);
    }

    public void setScrollCallBack(ScrollCallBack scrollCallBack) {
        this.scrollCallBack = scrollCallBack;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        int position = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
        if (scrollCallBack != null && position != RecyclerView.NO_POSITION) {
            scrollCallBack.scrollFinishTargetViewPosition(position);
        }
        return position;
    }
}
