/*
 * Wires the four bound views of MyRecipesActivity_BACK. bind looks up each required view by its
 * layout id in source, casts it to the field's type and stores it on the target. unbind sets the
 * same four fields back to null, so the target keeps no views. bind has to run before the activity
 * reads any of these fields.
 */
package com.fq.android.fangtai.ui.recipes;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.EmptyView;
import com.fq.android.fangtai.view.IndexViewPager;
import com.fq.android.fangtai.view.TitleBarLeft;

public class MyRecipesActivity_BACK$$ViewBinder<T extends MyRecipesActivity_BACK> implements ButterKnife.ViewBinder<T> {



    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {

        View view;
        // findRequiredView throws when the id is absent from source, and the quoted field name
        // goes into that failure message.
        view = (View) finder.findRequiredView(source, R.id.act_tablayout_title, "field 'titleBar'");
        target.titleBar = (TitleBarLeft) finder.castView(view, R.id.act_tablayout_title, "field 'titleBar'");
        view = (View) finder.findRequiredView(source, R.id.act_tablayout_tab, "field 'tabLayout'");
        target.tabLayout = (TabLayout) finder.castView(view, R.id.act_tablayout_tab, "field 'tabLayout'");
        view = (View) finder.findRequiredView(source, R.id.act_tablayout_viewpager, "field 'viewPager'");
        target.viewPager = (IndexViewPager) finder.castView(view, R.id.act_tablayout_viewpager, "field 'viewPager'");
        view = (View) finder.findRequiredView(source, R.id.act_tablayout_empty, "field 'actEmpty'");
        target.actEmpty = (EmptyView) finder.castView(view, R.id.act_tablayout_empty, "field 'actEmpty'");
    }

    @Override
    public void unbind(T target) {

        target.titleBar = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.actEmpty = null;
    }
}
