/*
 * Wires the recipe detail screen's views into a RecipesDetailsActivity for Butter Knife. On bind,
 * it looks up each required view by resource id, casts it to the type of the matching field and
 * assigns it. Three of those views also get debounced click listeners that call the activity's
 * addToBasket, edit and collect handlers. unbind sets the same fields back to null, so the
 * activity keeps no view references after it. bind must run after the layout is inflated, because
 * each lookup needs its id to be present in source.
 */
package com.fq.android.fangtai.ui.recipes;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

// Generated code from Butter Knife. Do not modify!
public class RecipesDetailsActivity$$ViewBinder<T extends com.fq.android.fangtai.ui.recipes.RecipesDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds a view and casts it. findRequiredView throws when the id is absent,
   * using the quoted text to name the field. Fields are filled in order, so a failure part way
   * leaves every later field unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The one local is reused for every lookup, so each listener is attached straight after its
    // own lookup, before view is reassigned.
    View view;
    view = finder.findRequiredView(source, R.id.recipes_details_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.recipes_details_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.recipes_details_collapsing, "field 'mCollapsingToolbarLayout'");
    target.mCollapsingToolbarLayout = finder.castView(view, R.id.recipes_details_collapsing, "field 'mCollapsingToolbarLayout'");
    view = finder.findRequiredView(source, R.id.recipes_details_nestedsrollview, "field 'nestedScrollView'");
    target.nestedScrollView = finder.castView(view, R.id.recipes_details_nestedsrollview, "field 'nestedScrollView'");
    view = finder.findRequiredView(source, R.id.recipes_details_collapsing_image, "field 'collapsingImage'");
    target.collapsingImage = finder.castView(view, R.id.recipes_details_collapsing_image, "field 'collapsingImage'");
    view = finder.findRequiredView(source, R.id.recipes_details_tag_item, "field 'tagViewItem'");
    // tagViewItem is declared as a plain View, so the found view is stored without a cast.
    target.tagViewItem = view;
    view = finder.findRequiredView(source, R.id.recipes_details_tag, "field 'tagCloudView'");
    target.tagCloudView = finder.castView(view, R.id.recipes_details_tag, "field 'tagCloudView'");
    view = finder.findRequiredView(source, R.id.recipes_details_description, "field 'recipesDetailsDescription'");
    target.recipesDetailsDescription = finder.castView(view, R.id.recipes_details_description, "field 'recipesDetailsDescription'");
    view = finder.findRequiredView(source, R.id.recipes_details_marks_start, "field 'recipesDetailsDescriptionstart'");
    target.recipesDetailsDescriptionstart = finder.castView(view, R.id.recipes_details_marks_start, "field 'recipesDetailsDescriptionstart'");
    view = finder.findRequiredView(source, R.id.recipes_details_marks_end, "field 'recipesDetailsDescriptionend'");
    target.recipesDetailsDescriptionend = finder.castView(view, R.id.recipes_details_marks_end, "field 'recipesDetailsDescriptionend'");
    view = finder.findRequiredView(source, R.id.preview_tips, "field 'cookSkillView'");
    target.cookSkillView = finder.castView(view, R.id.preview_tips, "field 'cookSkillView'");
    view = finder.findRequiredView(source, R.id.recipes_details_level, "field 'recipesDetailsLevel'");
    target.recipesDetailsLevel = finder.castView(view, R.id.recipes_details_level, "field 'recipesDetailsLevel'");
    view = finder.findRequiredView(source, R.id.recipes_details_timer, "field 'recipesDetailsTimer'");
    target.recipesDetailsTimer = finder.castView(view, R.id.recipes_details_timer, "field 'recipesDetailsTimer'");
    view = finder.findRequiredView(source, R.id.add_to_basket_tips, "field 'basketImageBg'");
    target.basketImageBg = finder.castView(view, R.id.add_to_basket_tips, "field 'basketImageBg'");
    // The description names both a field and a method because this view is bound to the field and
    // also gets the click handler below.
    view = finder.findRequiredView(source, R.id.add_to_basket_imageview, "field 'basketImage' and method 'addToBasket'");
    target.basketImage = finder.castView(view, R.id.add_to_basket_imageview, "field 'basketImage'");
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, so a
    // quick double tap calls addToBasket once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // target is final and captured by the listener, so the click always calls the activity
        // instance passed to this bind.
        target.addToBasket();
      }
    });
    view = finder.findRequiredView(source, R.id.recipes_details_basket, "field 'basketRecycler'");
    target.basketRecycler = finder.castView(view, R.id.recipes_details_basket, "field 'basketRecycler'");
    view = finder.findRequiredView(source, R.id.recipes_prepare_DottedLine, "field 'prepareDottedLine'");
    target.prepareDottedLine = finder.castView(view, R.id.recipes_prepare_DottedLine, "field 'prepareDottedLine'");
    view = finder.findRequiredView(source, R.id.recipes_prepare_layout, "field 'prepareLayout'");
    target.prepareLayout = finder.castView(view, R.id.recipes_prepare_layout, "field 'prepareLayout'");
    view = finder.findRequiredView(source, R.id.recipes_prepare_step, "field 'prepareStepRecycler'");
    target.prepareStepRecycler = finder.castView(view, R.id.recipes_prepare_step, "field 'prepareStepRecycler'");
    view = finder.findRequiredView(source, R.id.recipes_cook_step, "field 'cookStepRecycler'");
    target.cookStepRecycler = finder.castView(view, R.id.recipes_cook_step, "field 'cookStepRecycler'");
    view = finder.findRequiredView(source, R.id.recipes_details_device_tips, "field 'cookerTips'");
    // cookerTips is also a plain View, stored without a cast.
    target.cookerTips = view;
    view = finder.findRequiredView(source, R.id.recipes_details_cooker, "field 'cookerRecycler'");
    target.cookerRecycler = finder.castView(view, R.id.recipes_details_cooker, "field 'cookerRecycler'");
    view = finder.findRequiredView(source, R.id.recipes_details_edit, "field 'recipesDetailsEdit' and method 'edit'");
    target.recipesDetailsEdit = finder.castView(view, R.id.recipes_details_edit, "field 'recipesDetailsEdit'");
    // Same debounced pattern as the basket image; a click on the edit view calls the activity's
    // edit method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.edit();
      }
    });
    view = finder.findRequiredView(source, R.id.recipes_details_collect, "field 'collectView' and method 'collect'");
    target.collectView = finder.castView(view, R.id.recipes_details_collect, "field 'collectView'");
    // A click on the collect view calls collect, which decides between favouriting, unfavouriting
    // and starting a recipe.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.collect();
      }
    });
    view = finder.findRequiredView(source, R.id.recipes_details_bottom_layout, "field 'recipesDetailsBottomLayout'");
    target.recipesDetailsBottomLayout = finder.castView(view, R.id.recipes_details_bottom_layout, "field 'recipesDetailsBottomLayout'");
  }

  /**
   * Nulls every field that bind assigned, in the same order. Click listeners stay on the views
   * themselves and are released along with them.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mCollapsingToolbarLayout = null;
    target.nestedScrollView = null;
    target.collapsingImage = null;
    target.tagViewItem = null;
    target.tagCloudView = null;
    target.recipesDetailsDescription = null;
    target.recipesDetailsDescriptionstart = null;
    target.recipesDetailsDescriptionend = null;
    target.cookSkillView = null;
    target.recipesDetailsLevel = null;
    target.recipesDetailsTimer = null;
    target.basketImageBg = null;
    target.basketImage = null;
    target.basketRecycler = null;
    target.prepareDottedLine = null;
    target.prepareLayout = null;
    target.prepareStepRecycler = null;
    target.cookStepRecycler = null;
    target.cookerTips = null;
    target.cookerRecycler = null;
    target.recipesDetailsEdit = null;
    target.collectView = null;
    target.recipesDetailsBottomLayout = null;
  }
}
