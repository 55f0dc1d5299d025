package com.fq.android.fangtai.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The moving centre of a SlidingMenu: it holds the main page and slides right to uncover the
 * left menu or left to uncover the right menu. isShowLeft and isShowRight tell every page which
 * menu is open (at most one SlidingMenu is on screen at a time).
 */
public class SlidingView extends FrameLayout {
    public static boolean isShowLeft = false;
    public static boolean isShowRight = false;

    private View leftView;
    private View rightView;

    public SlidingView(Context context) {
        super(context);
    }

    public SlidingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setView(View view) {
        removeAllViews();
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    void setMenus(View leftView, View rightView) {
        this.leftView = leftView;
        this.rightView = rightView;
    }

    /**
     * Opens the left menu, or closes it when it is open.
     */
    public void showLeftView() {
        if (leftView == null) {
            return;
        }
        isShowLeft = !isShowLeft;
        isShowRight = false;
        leftView.setVisibility(VISIBLE);
        if (rightView != null) {
            rightView.setVisibility(isShowLeft ? INVISIBLE : VISIBLE);
        }
        animate().translationX(isShowLeft ? leftView.getWidth() : 0).setDuration(250).start();
    }

    /**
     * Opens the right menu, or closes it when it is open.
     */
    public void showRightView() {
        if (rightView == null) {
            return;
        }
        isShowRight = !isShowRight;
        isShowLeft = false;
        rightView.setVisibility(VISIBLE);
        if (leftView != null) {
            leftView.setVisibility(isShowRight ? INVISIBLE : VISIBLE);
        }
        animate().translationX(isShowRight ? -rightView.getWidth() : 0).setDuration(250).start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        isShowLeft = false;
        isShowRight = false;
    }
}
