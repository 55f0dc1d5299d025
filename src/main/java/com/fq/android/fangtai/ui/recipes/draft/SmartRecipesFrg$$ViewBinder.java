/*
 * Generated view binding for the smart-recipe fragment: bind looks up four required views in the
 * source and casts them into the target's fields. It also wires the upload button's click to
 * clickUpload, and unbind clears the fields again.
 */
package com.fq.android.fangtai.ui.recipes.draft;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class SmartRecipesFrg$$ViewBinder<T extends SmartRecipesFrg> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.smart_recipe_refresh_rcy, "field 'recipeRefreshView'");
    target.recipeRefreshView = finder.castView(view, R.id.smart_recipe_refresh_rcy, "field 'recipeRefreshView'");
    view = finder.findRequiredView(source, R.id.smart_recipe_rcy_content, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.smart_recipe_rcy_content, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.smart_recipe_empty_layout, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.smart_recipe_empty_layout, "field 'emptyLayout'");
    // One lookup serves both the field and the click handler, so a missing upload button fails
    // here before any listener is attached.
    view = finder.findRequiredView(source, R.id.smart_recipe_upload_bt, "field 'smartRecipeUploadBt' and method 'clickUpload'");
    target.smartRecipeUploadBt = finder.castView(view, R.id.smart_recipe_upload_bt, "field 'smartRecipeUploadBt'");
    // The debouncing listener drops repeated taps that arrive in quick succession, so one tap does
    // not open the create screen several times.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickUpload();
        }
      });
  }

  /**
   * Nulling the four fields releases the fragment's references to the destroyed view hierarchy.
   */
  @Override public void unbind(T target) {
    target.recipeRefreshView = null;
    target.recyclerView = null;
    target.emptyLayout = null;
    target.smartRecipeUploadBt = null;
  }
}
