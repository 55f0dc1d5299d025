/*
 * Connects the four MoreAppActivity view fields to the views with matching ids in the given
 * source, and clears them again on unbind. findRequiredView throws if an id is absent, and
 * castView checks the view's type against the field.
 */
package com.fq.android.fangtai.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class MoreAppActivity$$ViewBinder<T extends MoreAppActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.top_title_tv, "field 'top_title_tv'");
        target.top_title_tv = (TextView) finder.castView(view, R.id.top_title_tv, "field 'top_title_tv'");
        view = (View) finder.findRequiredView(source, R.id.top_back_btn, "field 'top_back_btn'");
        target.top_back_btn = (Button) finder.castView(view, R.id.top_back_btn, "field 'top_back_btn'");
        view = (View) finder.findRequiredView(source, R.id.top_bg_iv, "field 'top_bg_iv'");
        target.top_bg_iv = (ImageView) finder.castView(view, R.id.top_bg_iv, "field 'top_bg_iv'");
        view = (View) finder.findRequiredView(source, R.id.home_page_apps_grid, "field 'home_page_apps_grid'");
        target.home_page_apps_grid = (RecyclerView) finder.castView(view, R.id.home_page_apps_grid, "field 'home_page_apps_grid'");
    }

    @Override
    public void unbind(T target) {
        target.top_title_tv = null;
        target.top_back_btn = null;
        target.top_bg_iv = null;
        target.home_page_apps_grid = null;
    }
}
