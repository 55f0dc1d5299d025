/*
 * Connects the views of the multithreading cooking screen to fields of its activity, and sends
 * clicks on four of them to one shared handler. bind looks up each id in source, casts the view to
 * the field's declared type and stores it on target. unbind clears the same fifteen fields. bind
 * needs the layout holding these ids to be in place first. A missing id or a view of the wrong
 * type makes the lookup or cast throw, which stops the rest of bind, and the quoted text names the
 * field and method involved.
 */
package com.fq.android.fangtai.ui.recipes.multithreadingrecipes;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class MultithreadingCookingActivity$$ViewBinder<T extends MultithreadingCookingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single view local is reused for every lookup, so each click listener has to be attached
   * right after its findRequiredView call, before the next lookup overwrites the variable.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument only describes the binding; it appears in the error raised when the view
    // is missing or cannot be cast.
    view = finder.findRequiredView(source, R.id.time_of_count_down, "field 'timeOfCountDown'");
    target.timeOfCountDown = finder.castView(view, R.id.time_of_count_down, "field 'timeOfCountDown'");
    view = finder.findRequiredView(source, R.id.list_of_cooking, "field 'listOfCooking'");
    target.listOfCooking = finder.castView(view, R.id.list_of_cooking, "field 'listOfCooking'");
    view = finder.findRequiredView(source, R.id.pic_page_banner, "field 'picPageBanner'");
    target.picPageBanner = finder.castView(view, R.id.pic_page_banner, "field 'picPageBanner'");
    view = finder.findRequiredView(source, R.id.name_of_recipes, "field 'nameOfRecipes'");
    target.nameOfRecipes = finder.castView(view, R.id.name_of_recipes, "field 'nameOfRecipes'");
    view = finder.findRequiredView(source, R.id.close_cooking, "field 'closeCooking' and method 'onViewClicked'");
    target.closeCooking = finder.castView(view, R.id.close_cooking, "field 'closeCooking'");
    // Close, previous step, next step and the material list all call the same onViewClicked with
    // the tapped view, so the activity must tell them apart by view id. The debouncing listener
    // drops repeat taps that come in before the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.work_step, "field 'workStep'");
    target.workStep = finder.castView(view, R.id.work_step, "field 'workStep'");
    view = finder.findRequiredView(source, R.id.last_cooking_step, "field 'lastCookingStep' and method 'onViewClicked'");
    target.lastCookingStep = finder.castView(view, R.id.last_cooking_step, "field 'lastCookingStep'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.countdown_time_progressbar, "field 'countdownTimeProgressbar'");
    target.countdownTimeProgressbar = finder.castView(view, R.id.countdown_time_progressbar, "field 'countdownTimeProgressbar'");
    view = finder.findRequiredView(source, R.id.countdown_time, "field 'countdownTime'");
    target.countdownTime = finder.castView(view, R.id.countdown_time, "field 'countdownTime'");
    view = finder.findRequiredView(source, R.id.next_cooking_step, "field 'nextCookingStep' and method 'onViewClicked'");
    target.nextCookingStep = finder.castView(view, R.id.next_cooking_step, "field 'nextCookingStep'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.name_of_recipes_list, "field 'nameOfRecipesList'");
    target.nameOfRecipesList = finder.castView(view, R.id.name_of_recipes_list, "field 'nameOfRecipesList'");
    view = finder.findRequiredView(source, R.id.image_of_parpare_finish_item, "field 'imageOfParpareFinishItem'");
    target.imageOfParpareFinishItem = finder.castView(view, R.id.image_of_parpare_finish_item, "field 'imageOfParpareFinishItem'");
    // The material list is both stored as a field and made clickable, unlike the other list view
    // bound above, which only gets a field.
    view = finder.findRequiredView(source, R.id.list_of_cooking_material, "field 'mListOfCookingMaterial' and method 'onViewClicked'");
    target.mListOfCookingMaterial = finder.castView(view, R.id.list_of_cooking_material, "field 'mListOfCookingMaterial'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This container is the last lookup, so if any earlier id is missing, this field is never set.
    view = finder.findRequiredView(source, R.id.ll_multi_thread_cooking, "field 'mMultiThreadCookingLl'");
    target.mMultiThreadCookingLl = finder.castView(view, R.id.ll_multi_thread_cooking, "field 'mMultiThreadCookingLl'");
  }

  /**
   * Only fields are set to null here; the click listeners added in bind stay on the views. After
   * this call every view field of the target is null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.timeOfCountDown = null;
    target.listOfCooking = null;
    target.picPageBanner = null;
    target.nameOfRecipes = null;
    target.closeCooking = null;
    target.workStep = null;
    target.lastCookingStep = null;
    target.countdownTimeProgressbar = null;
    target.countdownTime = null;
    target.nextCookingStep = null;
    target.progressBar = null;
    target.nameOfRecipesList = null;
    target.imageOfParpareFinishItem = null;
    target.mListOfCookingMaterial = null;
    target.mMultiThreadCookingLl = null;
  }
}
