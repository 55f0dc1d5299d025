/*
 * Calls back with a view's width and height, at once when it already has a size, otherwise after
 * its next global layout pass.
 */
package com.fq.android.fangtai.utils;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Reports a view's size once it has been laid out.
 */
public class ViewUtil {

    public interface OnViewListener {
        void onView(int width, int height);
    }

    public static void getViewWidth(final View view, final OnViewListener listener) {
        // Either dimension above zero counts as laid out; a view still 0 by 0 waits for layout.
        if (view.getWidth() > 0 || view.getHeight() > 0) {
            listener.onView(view.getWidth(), view.getHeight());
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the listener fires once, not on every later layout.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                listener.onView(view.getWidth(), view.getHeight());
            }
        });
    }
}
