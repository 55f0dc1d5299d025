/*
 * Binds MyCourseActivity's title, back button, header background, tab strip and pager fields to
 * their views by id, and nulls them again on unbind.
 */
package com.fq.android.fangtai.view;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class MyCourseActivity$$ViewBinder<T extends MyCourseActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each field is found with findRequiredView, which fails when no view has that id, then cast
     * to the field's type; the quoted string names the field in the error.
     */
    @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.top_title_tv, "field 'top_title_tv'");
        target.top_title_tv = finder.castView(view, R.id.top_title_tv, "field 'top_title_tv'");
        view = finder.findRequiredView(source, R.id.top_back_btn, "field 'top_back_btn'");
        target.top_back_btn = finder.castView(view, R.id.top_back_btn, "field 'top_back_btn'");
        view = finder.findRequiredView(source, R.id.top_bg_iv, "field 'top_bg_iv'");
        target.top_bg_iv = finder.castView(view, R.id.top_bg_iv, "field 'top_bg_iv'");
        view = finder.findRequiredView(source, R.id.act_tablayout_tab, "field 'tabLayout'");
        target.tabLayout = finder.castView(view, R.id.act_tablayout_tab, "field 'tabLayout'");
        view = finder.findRequiredView(source, R.id.act_tablayout_viewpager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.act_tablayout_viewpager, "field 'viewPager'");
    }

    /**
     * Nulling every bound field means the activity no longer holds its views once unbound.
     */
    @Override public void unbind(T target) {
        target.top_title_tv = null;
        target.top_back_btn = null;
        target.top_bg_iv = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
