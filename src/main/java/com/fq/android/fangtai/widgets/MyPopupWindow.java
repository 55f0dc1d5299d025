/*
 * A PopupWindow whose content is inflated from a layout id and which closes when a finger lifts on
 * that content, unless setTouch(false) was called. The constructor applies wrap-content size,
 * focus, the popupAnimation style and a plain ColorDrawable background. The public setWindow
 * overloads can change the size later.
 */
package com.fq.android.fangtai.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.fq.android.fangtai.R;

public class MyPopupWindow extends PopupWindow {
    private View mView;

    /**
     * Read on every touch, so a change takes effect on the next release.
     */
    private boolean isTouch = true;

    public void setTouch(boolean isTouch) {
        this.isTouch = isTouch;
    }

    public MyPopupWindow(Activity context, int mainContainerId) {
        super();
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mView = layoutInflater.inflate(mainContainerId, null);
        this.setContentView(mView);
        this.setWindow();

        mView.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP && isTouch) {
                    MyPopupWindow.this.dismiss();
                }
                // Returning true claims every touch the root receives, including ACTION_DOWN,
                // which is what lets the later ACTION_UP reach this listener.
                return true;
            }
        });
    }

    public View getView() {
        return mView;
    }

    /**
     * @param animationStyle
     *            动画id（未使用）
     */
    public void setWindow(int width, int height, int animationStyle) {
        this.setWidth(width);
        this.setHeight(height);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable());
    }

    /**
     * Unlike the private setWindow, this sets no animation style, so the one applied by the
     * constructor stays in place.
     */
    public void setWindow(int width, int height) {
        this.setWidth(width);
        this.setHeight(height);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable());
    }

    private void setWindow() {
        this.setWidth(LayoutParams.WRAP_CONTENT);
        this.setHeight(LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.popupAnimation);
        this.setBackgroundDrawable(new ColorDrawable());
    }

}
