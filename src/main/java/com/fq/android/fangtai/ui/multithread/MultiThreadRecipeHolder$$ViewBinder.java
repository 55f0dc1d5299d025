/*
 * Binds the image, name, count and container views of a MultiThreadRecipeHolder row to its fields
 * by resource id, and nulls them on unbind.
 */
package com.fq.android.fangtai.ui.multithread;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class MultiThreadRecipeHolder$$ViewBinder<T extends MultiThreadRecipeHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup is required, so a row layout missing any of these four ids fails when the holder
    // constructor calls ButterKnife.bind.
    view = finder.findRequiredView(source, R.id.multi_recipe_img, "field 'mIvRecipeImg'");
    target.mIvRecipeImg = finder.castView(view, R.id.multi_recipe_img, "field 'mIvRecipeImg'");
    view = finder.findRequiredView(source, R.id.multi_recipe_name, "field 'mTvRecipeName'");
    target.mTvRecipeName = finder.castView(view, R.id.multi_recipe_name, "field 'mTvRecipeName'");
    view = finder.findRequiredView(source, R.id.multi_recipe_number, "field 'mTvRecipeNum'");
    target.mTvRecipeNum = finder.castView(view, R.id.multi_recipe_number, "field 'mTvRecipeNum'");
    view = finder.findRequiredView(source, R.id.layoutRecipeItem, "field 'mLayoutRecipeItem'");
    target.mLayoutRecipeItem = finder.castView(view, R.id.layoutRecipeItem, "field 'mLayoutRecipeItem'");
  }

  /**
   * Nulling the fields lets the holder drop its view references.
   */
  @Override public void unbind(T target) {
    target.mIvRecipeImg = null;
    target.mTvRecipeName = null;
    target.mTvRecipeNum = null;
    target.mLayoutRecipeItem = null;
  }
}
