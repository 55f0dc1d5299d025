package com.fq.android.fangtai.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Page with side menus: the left and right menus lie under the centre page (each
 * setAlignScreenWidth wide), and the centre slides aside to show one of them.
 */
public class SlidingMenu extends RelativeLayout {
    private final SlidingView slidingView;
    private View leftView;
    private View rightView;
    private int alignWidth = LayoutParams.WRAP_CONTENT;

    public SlidingMenu(Context context) {
        this(context, null);
    }

    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        slidingView = new SlidingView(context);
        addView(slidingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Width of the side menus in pixels.
     */
    public void setAlignScreenWidth(int width) {
        alignWidth = width;
    }

    public void setLeftView(View view) {
        leftView = addMenu(leftView, view, ALIGN_PARENT_LEFT);
    }

    public void setRightView(View view) {
        rightView = addMenu(rightView, view, ALIGN_PARENT_RIGHT);
    }

    public void setCenterView(View view) {
        slidingView.setView(view);
    }

    public void showLeftView() {
        slidingView.showLeftView();
    }

    public void showRightView() {
        slidingView.showRightView();
    }

    private View addMenu(View old, View view, int rule) {
        if (old != null) {
            removeView(old);
        }
        LayoutParams params = new LayoutParams(alignWidth, LayoutParams.MATCH_PARENT);
        params.addRule(rule);
        // Index 0 puts the menu under the centre page.
        addView(view, 0, params);
        slidingView.setMenus(rule == ALIGN_PARENT_LEFT ? view : leftView, rule == ALIGN_PARENT_RIGHT ? view : rightView);
        return view;
    }
}
