/*
 * Finds three tip text views and stores them on the target. It also attaches debouncing click
 * listeners that forward clicks on four other views to click, clickBlack2, clickBlack and
 * clickBottomTips. unbind only nulls the three text fields, so the listeners stay set on their
 * views.
 */
package com.fq.android.fangtai.ui.kitchen.addguide;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class ResetDeviceFrag$$ViewBinder<T extends ResetDeviceFrag> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.reset_device_tips1, "field 'tips1'");
        target.tips1 = finder.castView(view, R.id.reset_device_tips1, "field 'tips1'");
        view = finder.findRequiredView(source, R.id.reset_device_tips2, "field 'tips2'");
        target.tips2 = finder.castView(view, R.id.reset_device_tips2, "field 'tips2'");
        view = finder.findRequiredView(source, R.id.reset_device_tips3, "field 'tips3'");
        target.tips3 = finder.castView(view, R.id.reset_device_tips3, "field 'tips3'");
        // The click-only views are looked up but not stored, so the fragment keeps no reference to
        // them. Each one must still exist in the layout, or binding fails.
        view = finder.findRequiredView(source, R.id.fgt_reset_device, "method 'click'");
        // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself,
        // so a quick double tap runs the target method only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click();
            }
        });
        view = finder.findRequiredView(source, R.id.fgt_reset_next, "method 'clickBlack2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBlack2();
            }
        });
        // The cancel view and the next view call different methods. clickBlack finishes the
        // activity, while clickBlack2 only removes the fragment.
        view = finder.findRequiredView(source, R.id.reset_device_cancel, "method 'clickBlack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBlack();
            }
        });
        view = finder.findRequiredView(source, R.id.reset_bottom_tips, "method 'clickBottomTips'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBottomTips();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tips1 = null;
        target.tips2 = null;
        target.tips3 = null;
    }
}
