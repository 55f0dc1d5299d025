/*
 * Binds the views of the C2 cooker screen to fields of C2CookerActivity and wires five clickable
 * views to its handler methods. bind looks each view up by id, casts it to the field's type and
 * stores it, attaching a click listener where a handler exists. unbind clears the same seventeen
 * fields so the activity stops holding those views.
 */
package com.fq.android.fangtai.ui.device.c2_cooker;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class C2CookerActivity$$ViewBinder<T extends C2CookerActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: if an id is absent from source, ButterKnife throws using the quoted
   * field description rather than leaving the field null. Those strings only feed the error
   * messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup, so a listener must be attached before view moves on to
    // the next id.
    View view;
    view = finder.findRequiredView(source, R.id.c2cooker_titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.c2cooker_titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.c2cooker_left_fire_level, "field 'leftFireLevelView'");
    target.leftFireLevelView = finder.castView(view, R.id.c2cooker_left_fire_level, "field 'leftFireLevelView'");
    view = finder.findRequiredView(source, R.id.c2cooker_left_oil, "field 'leftOil'");
    target.leftOil = finder.castView(view, R.id.c2cooker_left_oil, "field 'leftOil'");
    view = finder.findRequiredView(source, R.id.c2cooker_left_top_text, "field 'leftCookModeText'");
    target.leftCookModeText = finder.castView(view, R.id.c2cooker_left_top_text, "field 'leftCookModeText'");
    view = finder.findRequiredView(source, R.id.c2cooker_left_level_text, "field 'leftFireLevelText'");
    target.leftFireLevelText = finder.castView(view, R.id.c2cooker_left_level_text, "field 'leftFireLevelText'");
    view = finder.findRequiredView(source, R.id.c2cooker_left_time_text, "field 'leftTimeText'");
    target.leftTimeText = finder.castView(view, R.id.c2cooker_left_time_text, "field 'leftTimeText'");
    view = finder.findRequiredView(source, R.id.c2cooker_left_switch_text, "field 'leftSwitch' and method 'leftOvenSwitchClick'");
    target.leftSwitch = finder.castView(view, R.id.c2cooker_left_switch_text, "field 'leftSwitch'");
    // The debouncing listener drops clicks that arrive before the previous click has been released
    // on the main thread, so a double tap reaches leftOvenSwitchClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftOvenSwitchClick();
      }
    });
    view = finder.findRequiredView(source, R.id.c2cooker_right_fire_level, "field 'rightFireLevelView'");
    target.rightFireLevelView = finder.castView(view, R.id.c2cooker_right_fire_level, "field 'rightFireLevelView'");
    view = finder.findRequiredView(source, R.id.c2cooker_right_oil, "field 'rightOil'");
    target.rightOil = finder.castView(view, R.id.c2cooker_right_oil, "field 'rightOil'");
    view = finder.findRequiredView(source, R.id.c2cooker_right_top_text, "field 'rightCookModeText'");
    target.rightCookModeText = finder.castView(view, R.id.c2cooker_right_top_text, "field 'rightCookModeText'");
    view = finder.findRequiredView(source, R.id.c2cooker_right_level_text, "field 'rightFireLevelText'");
    target.rightFireLevelText = finder.castView(view, R.id.c2cooker_right_level_text, "field 'rightFireLevelText'");
    view = finder.findRequiredView(source, R.id.c2cooker_right_time_text, "field 'rightTimeText'");
    target.rightTimeText = finder.castView(view, R.id.c2cooker_right_time_text, "field 'rightTimeText'");
    view = finder.findRequiredView(source, R.id.c2cooker_right_switch_text, "field 'rightSwitch' and method 'rightOvenSwitchClick'");
    target.rightSwitch = finder.castView(view, R.id.c2cooker_right_switch_text, "field 'rightSwitch'");
    // Same debouncing wiring for the right switch; the handler runs on the activity held by the
    // final target parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightOvenSwitchClick();
      }
    });
    // Each of the next three text views gets both a field and a click handler, in the same lookup,
    // cast and listen order.
    view = finder.findRequiredView(source, R.id.c2cooker_recipes_text, "field 'c2CookerRecipesText' and method 'recipesOnClick'");
    target.c2CookerRecipesText = finder.castView(view, R.id.c2cooker_recipes_text, "field 'c2CookerRecipesText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recipesOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.c2cooker_recipe_list_text, "field 'c2CookerRecipeListText' and method 'recipeListOnClick'");
    target.c2CookerRecipeListText = finder.castView(view, R.id.c2cooker_recipe_list_text, "field 'c2CookerRecipeListText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recipeListOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.c2cooker_more_recipes_text, "field 'moreRecipesText' and method 'moreRecipesOnClick'");
    target.moreRecipesText = finder.castView(view, R.id.c2cooker_more_recipes_text, "field 'moreRecipesText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreRecipesOnClick();
      }
    });
    // The recycler view is bound as a field only, with no click wiring.
    view = finder.findRequiredView(source, R.id.c2cooker_recipes_recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.c2cooker_recipes_recyclerview, "field 'recyclerView'");
  }

  /**
   * Only fields are nulled; the click listeners stay on the views and still reference the target
   * until the views themselves are released.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.leftFireLevelView = null;
    target.leftOil = null;
    target.leftCookModeText = null;
    target.leftFireLevelText = null;
    target.leftTimeText = null;
    target.leftSwitch = null;
    target.rightFireLevelView = null;
    target.rightOil = null;
    target.rightCookModeText = null;
    target.rightFireLevelText = null;
    target.rightTimeText = null;
    target.rightSwitch = null;
    target.c2CookerRecipesText = null;
    target.c2CookerRecipeListText = null;
    target.moreRecipesText = null;
    target.recyclerView = null;
  }
}
