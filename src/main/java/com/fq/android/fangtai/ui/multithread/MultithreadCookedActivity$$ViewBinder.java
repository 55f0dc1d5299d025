/*
 * Binds sixteen views from MultithreadCookedActivity's layout into the activity's fields through
 * ButterKnife, and clears them again later. bind looks up each id in source, casts the view to the
 * field's declared type and stores it on target. unbind sets the same fields back to null, so the
 * activity stops holding the views. No click listeners are attached here, so any interaction on
 * these views has to be wired up elsewhere.
 */
package com.fq.android.fangtai.ui.multithread;

import android.view.View;

import com.fq.android.fangtai.R;

public class MultithreadCookedActivity$$ViewBinder<T extends com.fq.android.fangtai.ui.multithread.MultithreadCookedActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines calls findRequiredView first, which fails with the quoted field text in its
   * message if the id is missing from source. It then calls castView, which fails if the view is
   * not of the field's type. So a layout that lacks any of these ids, or holds the wrong kind of
   * view, stops binding with an exception instead of leaving a field null.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is needed only until it has been
    // cast and stored.
    View view;
    view = finder.findRequiredView(source, R.id.list_of_cooking, "field 'listOfCooking'");
    target.listOfCooking = finder.castView(view, R.id.list_of_cooking, "field 'listOfCooking'");
    view = finder.findRequiredView(source, R.id.share_text, "field 'shareText'");
    target.shareText = finder.castView(view, R.id.share_text, "field 'shareText'");
    view = finder.findRequiredView(source, R.id.share_bottom, "field 'shareBottom'");
    target.shareBottom = finder.castView(view, R.id.share_bottom, "field 'shareBottom'");
    view = finder.findRequiredView(source, R.id.close_bottom, "field 'closeBottom'");
    target.closeBottom = finder.castView(view, R.id.close_bottom, "field 'closeBottom'");
    view = finder.findRequiredView(source, R.id.no_success_cooking, "field 'noSuccessCooking'");
    target.noSuccessCooking = finder.castView(view, R.id.no_success_cooking, "field 'noSuccessCooking'");
    view = finder.findRequiredView(source, R.id.has_success_cooking, "field 'hasSuccessCooking'");
    target.hasSuccessCooking = finder.castView(view, R.id.has_success_cooking, "field 'hasSuccessCooking'");
    view = finder.findRequiredView(source, R.id.less_fore, "field 'less_fore'");
    target.less_fore = finder.castView(view, R.id.less_fore, "field 'less_fore'");
    // The three recipe slots are bound as name and cover pairs for slots 1, 2 and 3, and their
    // three enclosing layouts follow. Ids and fields must keep matching numbers when a slot is
    // added or removed.
    view = finder.findRequiredView(source, R.id.recipes_name1, "field 'recipesName1'");
    target.recipesName1 = finder.castView(view, R.id.recipes_name1, "field 'recipesName1'");
    view = finder.findRequiredView(source, R.id.recipes_cover1, "field 'recipesCover1'");
    target.recipesCover1 = finder.castView(view, R.id.recipes_cover1, "field 'recipesCover1'");
    view = finder.findRequiredView(source, R.id.recipes_name2, "field 'recipesName2'");
    target.recipesName2 = finder.castView(view, R.id.recipes_name2, "field 'recipesName2'");
    view = finder.findRequiredView(source, R.id.recipes_cover2, "field 'recipesCover2'");
    target.recipesCover2 = finder.castView(view, R.id.recipes_cover2, "field 'recipesCover2'");
    view = finder.findRequiredView(source, R.id.recipes_name3, "field 'recipesName3'");
    target.recipesName3 = finder.castView(view, R.id.recipes_name3, "field 'recipesName3'");
    view = finder.findRequiredView(source, R.id.recipes_cover3, "field 'recipesCover3'");
    target.recipesCover3 = finder.castView(view, R.id.recipes_cover3, "field 'recipesCover3'");
    view = finder.findRequiredView(source, R.id.recipes_layout1, "field 'recipesLayout1'");
    target.recipesLayout1 = finder.castView(view, R.id.recipes_layout1, "field 'recipesLayout1'");
    view = finder.findRequiredView(source, R.id.recipes_layout2, "field 'recipesLayout2'");
    target.recipesLayout2 = finder.castView(view, R.id.recipes_layout2, "field 'recipesLayout2'");
    view = finder.findRequiredView(source, R.id.recipes_layout3, "field 'recipesLayout3'");
    target.recipesLayout3 = finder.castView(view, R.id.recipes_layout3, "field 'recipesLayout3'");
  }

  /**
   * Must list every field that bind sets. A field left out would keep a reference to its view
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.listOfCooking = null;
    target.shareText = null;
    target.shareBottom = null;
    target.closeBottom = null;
    target.noSuccessCooking = null;
    target.hasSuccessCooking = null;
    target.less_fore = null;
    target.recipesName1 = null;
    target.recipesCover1 = null;
    target.recipesName2 = null;
    target.recipesCover2 = null;
    target.recipesName3 = null;
    target.recipesCover3 = null;
    target.recipesLayout1 = null;
    target.recipesLayout2 = null;
    target.recipesLayout3 = null;
  }
}
