/*
 * Turns drags made at either scroll limit into a stretch, applied as the first child's vertical
 * translation. The stretch is positive when the content is pulled down at the top and negative
 * when it is pulled up at the bottom. Moves are consumed while the stretch is non-zero. On release
 * or cancel, the child animates back over 300 ms, and scroll notifications still reach the
 * listener.
 */
package com.fq.android.fangtai.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * NotifyingScrollView whose content stretches when pulled past its top or bottom (by half the
 * finger's travel) and springs back on release.
 */
public class StretchScrollView extends NotifyingScrollView {
    private float lastY;
    /**
     * Signed stretch in pixels; 0 means not stretched.
     */
    private float stretch;

    public StretchScrollView(Context context) {
        super(context);
    }

    public StretchScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View child = getChildAt(0);
        if (child != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dy = ev.getY() - lastY;
                    lastY = ev.getY();
                    boolean atTop = getScrollY() == 0;
                    // A child no taller than the view counts as being at both the top and the
                    // bottom.
                    boolean atBottom = getScrollY() + getHeight() >= child.getHeight();
                    if (stretch != 0 || (atTop && dy > 0) || (atBottom && dy < 0)) {
                        // With stretch 10, a 30 px upward move gives next = 10 - 15 = -5. The
                        // stretch becomes 0 instead of turning into a bottom stretch.
                        float next = stretch + dy / 2;
                        // The stretch ends when the finger moves back past the rest position.
                        stretch = (stretch > 0 && next < 0) || (stretch < 0 && next > 0) ? 0 : next;
                        child.setTranslationY(stretch);
                        if (stretch != 0) {
                            // The move is consumed only while a stretch remains, so the content
                            // does not scroll during the stretch.
                            return true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (stretch != 0) {
                        stretch = 0;
                        child.animate().translationY(0).setDuration(300).start();
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }
}
