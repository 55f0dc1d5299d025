/*
 * A ScrollView that declines move events once its content is already at the bottom (finger moving
 * up) or at the top (finger moving down), returning false without scrolling; every other event
 * goes to ScrollView.
 */
package com.fq.android.fangtai.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class VerticalMyScrollView extends ScrollView {
    private int downY = 0;
    public VerticalMyScrollView(Context context) {
        super(context);
    }

    public VerticalMyScrollView(Context context,AttributeSet attributeSet) {
        super(context,attributeSet);
    }
    public VerticalMyScrollView(Context context,AttributeSet attributeSet,int defStyle) {
        super(context,attributeSet,defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = false;
        View childView = this.getChildAt(0);

        switch (ev.getAction()) {
            // 按下
            case MotionEvent.ACTION_DOWN:
                // Records the press position that every later MOVE compares against; it is not
                // updated while moving.
                downY = (int) ev.getY();
                break;

            // 滑动
            /*
             * 已经到达底部或顶部时不再滚动
             */
            case MotionEvent.ACTION_MOVE:
                // 滑动情况
                if (downY > ev.getY()) {
                    // 如果滑动到底了，肯定不需要滚动
                    if (childView != null
                            && getScrollY() + getMeasuredHeight() >= childView
                            .getMeasuredHeight() ) {
                        // Bottom is reached when scrollY plus visible height covers the child,
                        // e.g. 600 + 400 >= 1000; returning false skips ScrollView's handling.
                        return handled;
                    }

                    // 反之，则需要滚动
                } else if (downY < ev.getY()) {
                    // 已在顶部时向下滑动不滚动
                    if(getScrollY()<=0){
                        // Already at the top while the finger moves down, so nothing is scrolled.
                        return handled;
                    }
                }
                break;
            default:
                break;
        }
        handled=super.onTouchEvent(ev);
        // 反之，则交给父类处理
        return handled;
    }
}
