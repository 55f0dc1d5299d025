/*
 * Binds the step-editor activity's title bar and step list for ButterKnife: bind finds each view
 * by id, casts it and stores it in the target's field, and unbind sets both fields back to null.
 */
package com.fq.android.fangtai.ui.recipes.createrecipes;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.TitleBar;

public class CreateRecSetupActivity$$ViewBinder<T extends com.fq.android.fangtai.ui.recipes.createrecipes.CreateRecSetupActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the layout has no view with this id.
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
