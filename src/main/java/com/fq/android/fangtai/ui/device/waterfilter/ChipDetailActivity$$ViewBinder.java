/*
 * Binds this activity's views by resource id: bind finds each required view in the source, casts
 * it to its field's type and stores it on the target. unbind then nulls the same five fields so
 * the target no longer holds the views.
 */
package com.fq.android.fangtai.ui.device.waterfilter;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.TitleBar;

public class ChipDetailActivity$$ViewBinder<T extends ChipDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails, naming the quoted field, when the id is absent, so every id here
        // must exist in the bound layout.
        view = (View) finder.findRequiredView(source, R.id.chip_detail_titlebar, "field 'titleBar'");
        target.titleBar = (TitleBar) finder.castView(view, R.id.chip_detail_titlebar, "field 'titleBar'");
        view = (View) finder.findRequiredView(source, R.id.contentPager, "field 'pager'");
        target.pager = (ViewPager) finder.castView(view, R.id.contentPager, "field 'pager'");
        view = (View) finder.findRequiredView(source, R.id.dot_contain, "field 'dotContain'");
        target.dotContain = (LinearLayout) finder.castView(view, R.id.dot_contain, "field 'dotContain'");
        view = (View) finder.findRequiredView(source, R.id.cur_dot, "field 'curDot'");
        target.curDot = (ImageView) finder.castView(view, R.id.cur_dot, "field 'curDot'");
        // viewOpen is declared as a plain View, so it is assigned without a castView step.
        view = (View) finder.findRequiredView(source, R.id.open, "field 'viewOpen'");
        target.viewOpen = view;
    }

    @Override
    public void unbind(T target) {
        target.titleBar = null;
        target.pager = null;
        target.dotContain = null;
        target.curDot = null;
        target.viewOpen = null;
    }
}
