/*
 * Generated ButterKnife binder for CookedRecipesHolder: bind finds the name text and cover image
 * views by id in the source, casts each into the holder's field and fails if either is missing,
 * while unbind sets both fields back to null.
 */
package com.fq.android.fangtai.ui.multithread;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class CookedRecipesHolder$$ViewBinder<T extends CookedRecipesHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recipes_name, "field 'recipesName'");
    target.recipesName = finder.castView(view, R.id.recipes_name, "field 'recipesName'");
    view = finder.findRequiredView(source, R.id.recipes_cover, "field 'recipesCover'");
    target.recipesCover = finder.castView(view, R.id.recipes_cover, "field 'recipesCover'");
  }

  @Override
  public void unbind(T target) {
    target.recipesName = null;
    target.recipesCover = null;
  }
}
