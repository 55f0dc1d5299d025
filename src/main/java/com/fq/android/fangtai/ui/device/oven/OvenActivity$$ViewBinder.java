/*
 * Connects the oven screen's layout to its activity. bind looks up six views by id, casts each one
 * and stores it in the matching activity field. It also attaches click handlers to the mode,
 * smart-recipe and light images, and each handler calls one activity method. unbind clears the
 * same six fields.
 */
package com.fq.android.fangtai.ui.device.oven;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.TitleBar;

public class OvenActivity$$ViewBinder<T extends OvenActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an exception naming this description when the id is absent
        // from the layout, so a layout missing any of these six ids stops binding at that point.
        view = finder.findRequiredView(source, R.id.oven_bg, "field 'mBgLayout'");
        target.mBgLayout = finder.castView(view, R.id.oven_bg, "field 'mBgLayout'");
        view = finder.findRequiredView(source, R.id.oven_titlebar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.oven_titlebar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.oven_state, "field 'mTvState'");
        target.mTvState = finder.castView(view, R.id.oven_state, "field 'mTvState'");
        // The same view object serves as the field value and as the click source, so the
        // description names both.
        view = finder.findRequiredView(source, R.id.oven_tradition, "field 'mIvTradition' and method 'clickTradition'");
        target.mIvTradition = finder.castView(view, R.id.oven_tradition, "field 'mIvTradition'");
        // The debouncing listener ignores further taps that arrive before the current one has been
        // processed, so a quick double tap does not start two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickTradition();
            }
        });
        view = finder.findRequiredView(source, R.id.oven_smartcookbook, "field 'mIvSmart' and method 'clickSmart'");
        target.mIvSmart = finder.castView(view, R.id.oven_smartcookbook, "field 'mIvSmart'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickSmart();
            }
        });
        view = finder.findRequiredView(source, R.id.oven_light, "field 'mIvLight' and method 'clickLight'");
        target.mIvLight = finder.castView(view, R.id.oven_light, "field 'mIvLight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickLight();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listeners set in bind stay attached to
        // their views.
        target.mBgLayout = null;
        target.mTitleBar = null;
        target.mTvState = null;
        target.mIvTradition = null;
        target.mIvSmart = null;
        target.mIvLight = null;
    }
}
