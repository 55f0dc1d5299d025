/*
 * Binds MyRecipesActivity's four view fields through ButterKnife. bind finds each required view by
 * id in the source, casts it and assigns it to the target's title bar, tab layout, view pager and
 * empty view fields. unbind sets the same four fields back to null so the activity drops its
 * references to them.
 */
package com.fq.android.fangtai.ui.recipes;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.EmptyView;
import com.fq.android.fangtai.view.IndexViewPager;
import com.fq.android.fangtai.view.TitleBarLeft;

public class MyRecipesActivity$$ViewBinder<T extends MyRecipesActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.act_tablayout_title, "field 'titleBar'");
        target.titleBar = finder.castView(view, R.id.act_tablayout_title, "field 'titleBar'");
        view = finder.findRequiredView(source, R.id.act_tablayout_tab, "field 'tabLayout'");
        target.tabLayout = finder.castView(view, R.id.act_tablayout_tab, "field 'tabLayout'");
        view = finder.findRequiredView(source, R.id.act_tablayout_viewpager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.act_tablayout_viewpager, "field 'viewPager'");
        // A missing view with any of these ids makes findRequiredView fail, with the field name
        // from its label in the error.
        view = finder.findRequiredView(source, R.id.act_tablayout_empty, "field 'actEmpty'");
        target.actEmpty = finder.castView(view, R.id.act_tablayout_empty, "field 'actEmpty'");
    }

    @Override
    public void unbind(T target) {
        target.titleBar = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.actEmpty = null;
    }
}
