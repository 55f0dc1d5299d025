/*
 * Butter Knife binder that finds the title bar and the list view by id in the activity's layout,
 * casts them and stores them in the activity's fields, then nulls both fields again on unbind.
 */
package com.fq.android.fangtai.ui.recipes.createrecipes;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.TitleBar;

public class CreateRecMaterialActivity$$ViewBinder<T extends CreateRecMaterialActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so both
    // views must exist in the layout.
    view = finder.findRequiredView(source, R.id.recyclerview_title, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.recyclerview_title, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.recyclerView = null;
  }
}
