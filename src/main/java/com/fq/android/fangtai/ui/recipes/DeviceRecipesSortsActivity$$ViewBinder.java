/*
 * Binds DeviceRecipesSortsActivity's three view fields through ButterKnife. bind looks up each id
 * in the source, fails through findRequiredView if the view is absent, casts it and stores it on
 * the target. unbind clears the same fields so the activity stops holding its views.
 */
package com.fq.android.fangtai.ui.recipes;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.SeachTitle;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.refreshmoreview.RefreshRecyclerview;

public class DeviceRecipesSortsActivity$$ViewBinder<T extends DeviceRecipesSortsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each field takes two calls with the same id and label: the first finds the view, the
        // second casts it to the field's type, and the label names the field in any error.
        view = finder.findRequiredView(source, R.id.act_fgt_search_title, "field 'titleBar'");
        target.titleBar = finder.castView(view, R.id.act_fgt_search_title, "field 'titleBar'");
        view = finder.findRequiredView(source, R.id.act_fgt_search, "field 'seachTitle'");
        target.seachTitle = finder.castView(view, R.id.act_fgt_search, "field 'seachTitle'");
        view = finder.findRequiredView(source, R.id.search_recyclerview, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.search_recyclerview, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.titleBar = null;
        target.seachTitle = null;
        target.recyclerView = null;
    }
}
