/*
 * Generated ButterKnife binder for MenuDetailViewHolder: bind finds the recipe container layout,
 * image, name text and number text by id in the source, casts each into the matching holder field
 * and fails if any is missing, while unbind nulls all four fields.
 */
package com.fq.android.fangtai.ui.multithread;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class MenuDetailViewHolder$$ViewBinder<T extends MenuDetailViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // mIvRecipeItem receives the layoutRecipeDetail container, which the holder declares as a
    // RelativeLayout, not an image view.
    view = finder.findRequiredView(source, R.id.layoutRecipeDetail, "field 'mIvRecipeItem'");
    target.mIvRecipeItem = finder.castView(view, R.id.layoutRecipeDetail, "field 'mIvRecipeItem'");
    view = finder.findRequiredView(source, R.id.multi_recipe_img, "field 'mIvMultiRecipeImg'");
    target.mIvMultiRecipeImg = finder.castView(view, R.id.multi_recipe_img, "field 'mIvMultiRecipeImg'");
    view = finder.findRequiredView(source, R.id.multi_recipe_name, "field 'mTvRecipeName'");
    target.mTvRecipeName = finder.castView(view, R.id.multi_recipe_name, "field 'mTvRecipeName'");
    view = finder.findRequiredView(source, R.id.multi_recipe_number, "field 'mTvStarNum'");
    target.mTvStarNum = finder.castView(view, R.id.multi_recipe_number, "field 'mTvStarNum'");
  }

  @Override
  public void unbind(T target) {
    target.mIvRecipeItem = null;
    target.mIvMultiRecipeImg = null;
    target.mTvRecipeName = null;
    target.mTvStarNum = null;
  }
}
