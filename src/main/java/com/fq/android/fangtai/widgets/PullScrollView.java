/*
 * Turns downward drags made at scroll position 0 into a pull distance. The pull moves the first
 * child down and scales the header from its top edge. On release or cancel, the pull is reset and
 * both views animate back over 300 ms; if the pull passed the threshold, the listener is called
 * first. The header and the listener are optional and checked for null at each use.
 */
package com.fq.android.fangtai.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView with a header picture that grows when the list is pulled down at its top. Pulled far
 * enough (a fifth of the view's height), the release calls OnTurnListener.onTurn; on release the
 * picture and the content go back.
 */
public class PullScrollView extends ScrollView {

    public interface OnTurnListener {
        void onTurn();
    }

    private View header;
    private OnTurnListener onTurnListener;
    /**
     * The finger's last y, so each move adds only the distance since the previous event.
     */
    private float lastY;
    /**
     * The current pull in pixels, never negative; 0 means the view is not pulled.
     */
    private float pull;

    public PullScrollView(Context context) {
        super(context);
    }

    public PullScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeader(View header) {
        this.header = header;
    }

    public void setOnTurnListener(OnTurnListener listener) {
        this.onTurnListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The down position is also recorded here because a child may consume the down event,
            // and onTouchEvent would then not see it.
            lastY = ev.getY();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View child = getChildAt(0);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                // A pull starts only at scroll position 0 with a downward move. Once started, it
                // follows the finger both ways until it is back at 0.
                if (child != null && getScrollY() == 0 && (pull > 0 || dy > 0)) {
                    // Half the finger travel is added: a 40 px drag adds 20 px. Upward moves
                    // shrink the pull, but never below 0.
                    pull = Math.max(0, pull + dy / 2);
                    child.setTranslationY(pull);
                    if (header != null && header.getHeight() > 0) {
                        // A 200 px header pulled 50 px is scaled by 1.25; a pivot at y 0 keeps its
                        // top edge in place.
                        float scale = 1 + pull / header.getHeight();
                        header.setPivotY(0);
                        header.setScaleX(scale);
                        header.setScaleY(scale);
                    }
                    if (pull > 0) {
                        // Consuming the move stops the ScrollView from also scrolling its content.
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pull > 0) {
                    // In a view 1000 px tall, only a pull of more than 200 px calls onTurn.
                    if (pull > getHeight() / 5f && onTurnListener != null) {
                        onTurnListener.onTurn();
                    }
                    pull = 0;
                    if (child != null) {
                        child.animate().translationY(0).setDuration(300).start();
                    }
                    if (header != null) {
                        header.animate().scaleX(1).scaleY(1).setDuration(300).start();
                    }
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
