/*
 * Turns raw touches on a plain View into two callbacks. touchDown fires on press, and its answer
 * decides whether the rest of the gesture is followed; touchUp gets the vertical distance between
 * press and release. The view registers itself as its own OnTouchListener, and mDownPoint carries
 * the press position through to the release.
 */
package com.fq.android.fangtai.view.widget;

import android.content.Context;
import android.graphics.Point;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Filename:    MenuInfoEventView
 * Description: 主要用作Touch事件的触发View
 * 用于监听：滑动，点击的事件分发处理
 *
 */

public class MenuInfoEventView extends View
        implements View.OnTouchListener {

    private TouchCallBack mTouchCallBack;

    private Point mDownPoint = new Point();

    /**
     * Result of the last touchDown. MOVE returns it, so a gesture the callback accepted keeps
     * arriving.
     */
    private boolean isTouchDown = false;

    public MenuInfoEventView(Context context) {
        super(context);
        init();
    }

    public MenuInfoEventView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MenuInfoEventView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                mDownPoint.set((int) event.getX(), (int) event.getY());
                // With no callback set, the press falls through to the final return false.
                if (mTouchCallBack != null) {
                    isTouchDown = mTouchCallBack.touchDown(v);
                    return isTouchDown;
                }
            }
            break;
            case MotionEvent.ACTION_UP: {
                if (mTouchCallBack != null) {
                    // Positive when the finger moved down: pressing at y=120 and lifting at y=80
                    // reports -40. Fractions are dropped by the int casts.
                    int value = (int) (event.getY() - mDownPoint.y);
                    mTouchCallBack.touchUp(value);
                }
            }
            break;
            case MotionEvent.ACTION_MOVE: {
                return isTouchDown;
            }
            default:
                return false;
        }
        return false;
    }

    public interface TouchCallBack {
        boolean touchDown(View view);

        void touchUp(int distValue);
    }

    public void setTouchCallBack(TouchCallBack callBack) {
        mTouchCallBack = callBack;
    }
}
