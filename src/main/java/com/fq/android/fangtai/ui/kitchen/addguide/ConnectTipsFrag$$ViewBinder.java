/*
 * Binds ConnectTipsFrag's six tip text views and its two clickable ids. bottomTips is both a field
 * and a click target that calls clickBottomTips, while the next button only calls clickNext. Each
 * lookup is required and each field is cast to TextView, so a missing id or a wrong view type in
 * the layout throws during bind. unbind clears the six fields and leaves the listeners attached.
 */
package com.fq.android.fangtai.ui.kitchen.addguide;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class ConnectTipsFrag$$ViewBinder<T extends ConnectTipsFrag> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.connect_device_tips1, "field 'tips1'");
        target.tips1 = finder.castView(view, R.id.connect_device_tips1, "field 'tips1'");
        view = finder.findRequiredView(source, R.id.connect_device_tips2, "field 'tips2'");
        target.tips2 = finder.castView(view, R.id.connect_device_tips2, "field 'tips2'");
        view = finder.findRequiredView(source, R.id.connect_device_tips3, "field 'tips3'");
        target.tips3 = finder.castView(view, R.id.connect_device_tips3, "field 'tips3'");
        // The quoted text names both the field and the method, so an error for a missing view
        // reports both uses at once.
        view = finder.findRequiredView(source, R.id.connect_bottom_tips, "field 'bottomTips' and method 'clickBottomTips'");
        target.bottomTips = finder.castView(view, R.id.connect_bottom_tips, "field 'bottomTips'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBottomTips();
            }
        });
        view = finder.findRequiredView(source, R.id.connect_device_tips4, "field 'tips4'");
        target.tips4 = finder.castView(view, R.id.connect_device_tips4, "field 'tips4'");
        view = finder.findRequiredView(source, R.id.connect_device_tips5, "field 'tips5'");
        target.tips5 = finder.castView(view, R.id.connect_device_tips5, "field 'tips5'");
        // The next button has no field, which is why unbind has no entry for it.
        view = finder.findRequiredView(source, R.id.fgt_connect_next, "method 'clickNext'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickNext();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tips1 = null;
        target.tips2 = null;
        target.tips3 = null;
        target.bottomTips = null;
        target.tips4 = null;
        target.tips5 = null;
    }
}
