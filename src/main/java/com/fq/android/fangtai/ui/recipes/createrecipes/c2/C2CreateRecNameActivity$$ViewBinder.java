/*
 * Binds the recipe-name screen's title bar, name view and description view onto the activity with
 * required lookups and casts, and clears them again in unbind; no click handlers are attached.
 */
package com.fq.android.fangtai.ui.recipes.createrecipes.c2;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class C2CreateRecNameActivity$$ViewBinder<T extends C2CreateRecNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fgt_editname_title, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.fgt_editname_title, "field 'titleBar'");
    // A missing or mistyped view makes binding throw, with the quoted field name in the message.
    view = finder.findRequiredView(source, R.id.fgt_editroughly_name, "field 'recipeName'");
    target.recipeName = finder.castView(view, R.id.fgt_editroughly_name, "field 'recipeName'");
    view = finder.findRequiredView(source, R.id.fgt_editroughly_description, "field 'description'");
    target.description = finder.castView(view, R.id.fgt_editroughly_description, "field 'description'");
  }

  @Override public void unbind(T target) {
    target.titleBar = null;
    target.recipeName = null;
    target.description = null;
  }
}
