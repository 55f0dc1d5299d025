/*
 * Looks up the title bar and the list view by id in the given source and assigns them to the
 * activity's bound fields. ButterKnife's findRequiredView fails if either view is missing. unbind
 * nulls both fields so the activity stops holding the views.
 */
package com.fq.android.fangtai.ui.recipes.createrecipes;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.TitleBar;

public class CreateRecStoveAddPromptsActivity$$ViewBinder<T extends CreateRecStoveAddPromptsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.recyclerview_title, "field 'titleBar'");
    target.titleBar = (TitleBar) finder.castView(view, R.id.recyclerview_title, "field 'titleBar'");
    view = (View) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.recyclerView = null;
  }
}
