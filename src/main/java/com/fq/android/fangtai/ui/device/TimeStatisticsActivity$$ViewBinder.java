/*
 * Binds the three views that TimeStatisticsActivity marks with @Bind. bind looks up each required
 * view by id in source, casts it to the field's type and stores it on the target; unbind clears
 * the same three fields.
 */
package com.fq.android.fangtai.ui.device;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.TitleBar;

public class TimeStatisticsActivity$$ViewBinder<T extends TimeStatisticsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tbts, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.tbts, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.lay, "field 'mLayout'");
        target.mLayout = finder.castView(view, R.id.lay, "field 'mLayout'");
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tvTitle, "field 'mTvTitle'");
    }

    /**
     * Nulls the fields so the activity no longer holds its views once unbound; reading them after
     * this gives null.
     */
    @Override
    public void unbind(T target) {
        target.mTitleBar = null;
        target.mLayout = null;
        target.mTvTitle = null;
    }
}
