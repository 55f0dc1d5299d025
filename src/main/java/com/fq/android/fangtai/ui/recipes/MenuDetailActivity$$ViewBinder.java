/*
 * Binds six views of MenuDetailActivity into its fields with ButterKnife, and makes the back
 * button call back() on a debounced click. The share button is only stored and gets no listener
 * here. unbind clears all six fields. Any missing id or mismatched view type throws during bind,
 * and the error message carries the quoted description.
 */
package com.fq.android.fangtai.ui.recipes;

import android.view.View;

import com.fq.android.fangtai.R;

public class MenuDetailActivity$$ViewBinder<T extends com.fq.android.fangtai.ui.recipes.MenuDetailActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so a missing back button reports both
    // uses in its error.
    view = finder.findRequiredView(source, R.id.menu_top_back_bt, "field 'backBt' and method 'back'");
    target.backBt = finder.castView(view, R.id.menu_top_back_bt, "field 'backBt'");
    // The click is debounced, so rapid repeated taps call back() only once instead of running it
    // again while the first call is still pending.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.menu_top_share_bt, "field 'shareBt'");
    target.shareBt = finder.castView(view, R.id.menu_top_share_bt, "field 'shareBt'");
    view = finder.findRequiredView(source, R.id.menu_bg, "field 'menuBg'");
    target.menuBg = finder.castView(view, R.id.menu_bg, "field 'menuBg'");
    view = finder.findRequiredView(source, R.id.menu_name, "field 'menuName'");
    target.menuName = finder.castView(view, R.id.menu_name, "field 'menuName'");
    view = finder.findRequiredView(source, R.id.menu_content_text, "field 'menuContentText'");
    target.menuContentText = finder.castView(view, R.id.menu_content_text, "field 'menuContentText'");
    view = finder.findRequiredView(source, R.id.menu_recipe_detail_recycleview, "field 'menuRecycleview'");
    target.menuRecycleview = finder.castView(view, R.id.menu_recipe_detail_recycleview, "field 'menuRecycleview'");
  }

  /**
   * Clears every field set in bind. The back listener stays on its view and still references
   * target.
   */
  @Override public void unbind(T target) {
    target.backBt = null;
    target.shareBt = null;
    target.menuBg = null;
    target.menuName = null;
    target.menuContentText = null;
    target.menuRecycleview = null;
  }
}
