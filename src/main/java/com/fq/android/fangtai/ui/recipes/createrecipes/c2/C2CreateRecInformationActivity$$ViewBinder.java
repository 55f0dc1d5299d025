/*
 * Connects the recipe-information screen's layout to its activity: eighteen views are looked up
 * and stored in the activity's fields, and taps on nine views are forwarded to the activity's
 * handler methods. bind asks finder to locate each id inside source, casts the view to the field's
 * type, assigns it on target, and for clickable views attaches a debouncing listener that calls
 * the matching method on target. unbind clears only those eighteen fields; it leaves the listeners
 * attached. bind needs the layout holding these ids to be present in source already, because the
 * first missing id stops binding with an exception.
 */
package com.fq.android.fangtai.ui.recipes.createrecipes.c2;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class C2CreateRecInformationActivity$$ViewBinder<T extends C2CreateRecInformationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * target and finder are final so the anonymous click listeners below can capture target; source
   * is the object finder searches, so the same code can bind against whatever container finder
   * knows how to query.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener is attached to view right after its
    // lookup, before the next findRequiredView overwrites it.
    View view;
    // findRequiredView throws if the id is missing, and castView throws if the view is not the
    // field's type; the quoted text is placed in that error message to name the member that could
    // not be bound.
    view = finder.findRequiredView(source, R.id.fgt_editroughly_title, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.fgt_editroughly_title, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.recipe_main_cover, "field 'mainCoverImg'");
    target.mainCoverImg = finder.castView(view, R.id.recipe_main_cover, "field 'mainCoverImg'");
    // The description names both a field and a method because this one view is stored on target
    // and also triggers clickAddOne.
    view = finder.findRequiredView(source, R.id.first_add, "field 'maddfirst' and method 'clickAddOne'");
    target.maddfirst = finder.castView(view, R.id.first_add, "field 'maddfirst'");
    // DebouncingOnClickListener drops repeat taps that arrive before it re-enables itself, so a
    // fast double tap runs clickAddOne once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickAddOne();
      }
    });
    // Unlike first_add, two_add is stored without a click listener, so taps on it reach no handler
    // bound here.
    view = finder.findRequiredView(source, R.id.two_add, "field 'maddtwo'");
    target.maddtwo = finder.castView(view, R.id.two_add, "field 'maddtwo'");
    view = finder.findRequiredView(source, R.id.recipename_desc, "field 'recipeNameDesc'");
    target.recipeNameDesc = finder.castView(view, R.id.recipename_desc, "field 'recipeNameDesc'");
    view = finder.findRequiredView(source, R.id.recipe_desc_content, "field 'recipeDescContent'");
    target.recipeDescContent = finder.castView(view, R.id.recipe_desc_content, "field 'recipeDescContent'");
    view = finder.findRequiredView(source, R.id.fgt_editroughly_difficulty_text, "field 'difficultyText' and method 'clickDifficulty'");
    target.difficultyText = finder.castView(view, R.id.fgt_editroughly_difficulty_text, "field 'difficultyText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickDifficulty();
      }
    });
    view = finder.findRequiredView(source, R.id.fgt_editroughly_time_text, "field 'timeText' and method 'clickTime'");
    target.timeText = finder.castView(view, R.id.fgt_editroughly_time_text, "field 'timeText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickTime();
      }
    });
    view = finder.findRequiredView(source, R.id.add_more_material, "field 'addMoreMaterial' and method 'clickAddMain'");
    target.addMoreMaterial = finder.castView(view, R.id.add_more_material, "field 'addMoreMaterial'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickAddMain();
      }
    });
    view = finder.findRequiredView(source, R.id.add_more_setup, "field 'addMoreSetup' and method 'addMoreSetUp'");
    target.addMoreSetup = finder.castView(view, R.id.add_more_setup, "field 'addMoreSetup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addMoreSetUp();
      }
    });
    view = finder.findRequiredView(source, R.id.fgt_editroughly_skill_view, "field 'skillView'");
    target.skillView = finder.castView(view, R.id.fgt_editroughly_skill_view, "field 'skillView'");
    view = finder.findRequiredView(source, R.id.fgt_editroughly_label, "field 'fgtEditroughlyLabel' and method 'clickLabel'");
    target.fgtEditroughlyLabel = finder.castView(view, R.id.fgt_editroughly_label, "field 'fgtEditroughlyLabel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickLabel();
      }
    });
    view = finder.findRequiredView(source, R.id.fgt_editroughly_label_view, "field 'tagCloudView'");
    target.tagCloudView = finder.castView(view, R.id.fgt_editroughly_label_view, "field 'tagCloudView'");
    // popupItem is assigned the raw View without castView, so no type check happens for it at bind
    // time.
    view = finder.findRequiredView(source, R.id.fgt_editroughly_item, "field 'popupItem'");
    target.popupItem = view;
    view = finder.findRequiredView(source, R.id.fgt_editroughly_usual_material, "field 'materialRecycleView'");
    target.materialRecycleView = finder.castView(view, R.id.fgt_editroughly_usual_material, "field 'materialRecycleView'");
    view = finder.findRequiredView(source, R.id.setup_recycleview, "field 'setUpRecycleview'");
    target.setUpRecycleview = finder.castView(view, R.id.setup_recycleview, "field 'setUpRecycleview'");
    // finishUploadRecipe is reached only through this debounced listener, so a double tap on
    // finish_bt does not start two uploads from this binding.
    view = finder.findRequiredView(source, R.id.finish_bt, "field 'finishBt' and method 'finishUploadRecipe'");
    target.finishBt = finder.castView(view, R.id.finish_bt, "field 'finishBt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.finishUploadRecipe();
      }
    });
    view = finder.findRequiredView(source, R.id.cooking_data_layout, "field 'cookingDataLayout'");
    target.cookingDataLayout = finder.castView(view, R.id.cooking_data_layout, "field 'cookingDataLayout'");
    // The cover layout is bound only for its click and gets no field, so unbind has nothing of it
    // to clear; the image inside it is held separately as mainCoverImg.
    view = finder.findRequiredView(source, R.id.recipe_main_cover_layout, "method 'mainPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mainPhoto();
      }
    });
    view = finder.findRequiredView(source, R.id.clear_material, "method 'clearMaterial'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clearMaterial();
      }
    });
  }

  /**
   * Nulling the fields drops target's references to the views so they are not reached after
   * unbinding; the click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.mainCoverImg = null;
    target.maddfirst = null;
    target.maddtwo = null;
    target.recipeNameDesc = null;
    target.recipeDescContent = null;
    target.difficultyText = null;
    target.timeText = null;
    target.addMoreMaterial = null;
    target.addMoreSetup = null;
    target.skillView = null;
    target.fgtEditroughlyLabel = null;
    target.tagCloudView = null;
    target.popupItem = null;
    target.materialRecycleView = null;
    target.setUpRecycleview = null;
    target.finishBt = null;
    target.cookingDataLayout = null;
  }
}
