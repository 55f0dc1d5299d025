package com.fq.android.fangtai.ui.views.recyclerview.cptr.indicator;

/**
 * Where the content of a PtrFrameLayout is pulled to: its current and last offsets from the top,
 * and the offset past which a release starts refreshing.
 */
public class PtrIndicator {

    private int currentPos;
    private int lastPos;
    private int offsetToRefresh = 120;

    public int getCurrentPosY() {
        return currentPos;
    }

    public int getLastPosY() {
        return lastPos;
    }

    public void setCurrentPos(int current) {
        lastPos = currentPos;
        currentPos = current;
    }

    public void setOffsetToRefresh(int offset) {
        offsetToRefresh = offset;
    }

    public boolean isInStartPosition() {
        return currentPos == 0;
    }

    public boolean isOverOffsetToRefresh() {
        return currentPos >= offsetToRefresh;
    }
}
