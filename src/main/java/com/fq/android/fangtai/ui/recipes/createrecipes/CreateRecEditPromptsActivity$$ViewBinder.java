/*
 * Connects the edit-prompts screen's layout to its fields. bind finds the title bar and the list
 * view by id and casts each into the activity; findRequiredView fails at once if either id is
 * missing from the layout. unbind clears both references so the activity no longer holds the
 * views.
 */
package com.fq.android.fangtai.ui.recipes.createrecipes;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.TitleBar;

public class CreateRecEditPromptsActivity$$ViewBinder<T extends CreateRecEditPromptsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.recyclerview_title, "field 'titleBar'");
    target.titleBar = (TitleBar) finder.castView(view, R.id.recyclerview_title, "field 'titleBar'");
    view = (View) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.titleBar = null;
    target.recyclerView = null;
  }
}
