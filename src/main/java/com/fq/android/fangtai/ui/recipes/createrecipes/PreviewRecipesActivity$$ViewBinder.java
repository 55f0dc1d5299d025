/*
 * Binds the preview screen's views from a layout source into the activity's fields, and clears
 * them again. bind looks up each id with findRequiredView, which fails with a message naming the
 * field if the view is absent. It then uses castView to convert the view to the field's declared
 * type. unbind nulls the same fourteen fields, so the two methods must stay in step whenever a
 * bound field is added or removed.
 */
package com.fq.android.fangtai.ui.recipes.createrecipes;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.TitleBar;

import me.next.tagview.TagCloudView;

public class PreviewRecipesActivity$$ViewBinder<T extends com.fq.android.fangtai.ui.recipes.createrecipes.PreviewRecipesActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The target's fields must be bound before anything reads them, because updateUI dereferences
   * them without null checks. Each description string, such as "field 'titleBar'", only labels the
   * error raised for a missing or mistyped view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.preview_titlebar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.preview_titlebar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.preview_name, "field 'recipesName'");
    target.recipesName = finder.castView(view, R.id.preview_name, "field 'recipesName'");
    view = finder.findRequiredView(source, R.id.preview_collapsing_image, "field 'collapsingImage'");
    target.collapsingImage = finder.castView(view, R.id.preview_collapsing_image, "field 'collapsingImage'");
    view = finder.findRequiredView(source, R.id.preview_tag, "field 'tagCloudView'");
    target.tagCloudView = finder.castView(view, R.id.preview_tag, "field 'tagCloudView'");
    view = finder.findRequiredView(source, R.id.preview_description, "field 'recipesDetailsDescription'");
    target.recipesDetailsDescription = finder.castView(view, R.id.preview_description, "field 'recipesDetailsDescription'");
    view = finder.findRequiredView(source, R.id.preview_tips, "field 'recipesDetailsTips'");
    target.recipesDetailsTips = finder.castView(view, R.id.preview_tips, "field 'recipesDetailsTips'");
    view = finder.findRequiredView(source, R.id.preview_level, "field 'recipesDetailsLevel'");
    target.recipesDetailsLevel = finder.castView(view, R.id.preview_level, "field 'recipesDetailsLevel'");
    view = finder.findRequiredView(source, R.id.preview_timer, "field 'recipesDetailsTimer'");
    target.recipesDetailsTimer = finder.castView(view, R.id.preview_timer, "field 'recipesDetailsTimer'");
    view = finder.findRequiredView(source, R.id.preview_basket, "field 'basketRecycler'");
    target.basketRecycler = finder.castView(view, R.id.preview_basket, "field 'basketRecycler'");
    // prepareStepTitle and prepareStepLine are declared as plain View, so the found view is
    // assigned directly with no castView step.
    view = finder.findRequiredView(source, R.id.preview_prepare_step_title, "field 'prepareStepTitle'");
    target.prepareStepTitle = view;
    view = finder.findRequiredView(source, R.id.preview_prepare_step_dottedlineview, "field 'prepareStepLine'");
    target.prepareStepLine = view;
    view = finder.findRequiredView(source, R.id.preview_prepare_step, "field 'prepareStepRecycler'");
    target.prepareStepRecycler = finder.castView(view, R.id.preview_prepare_step, "field 'prepareStepRecycler'");
    view = finder.findRequiredView(source, R.id.preview_cook_step, "field 'cookStepRecycler'");
    target.cookStepRecycler = finder.castView(view, R.id.preview_cook_step, "field 'cookStepRecycler'");
    view = finder.findRequiredView(source, R.id.preview_cooker, "field 'cookerRecycler'");
    target.cookerRecycler = finder.castView(view, R.id.preview_cooker, "field 'cookerRecycler'");
  }

  /**
   * Dropping every view reference here means any later use of these fields on the target throws
   * NullPointerException until bind runs again.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.recipesName = null;
    target.collapsingImage = null;
    target.tagCloudView = null;
    target.recipesDetailsDescription = null;
    target.recipesDetailsTips = null;
    target.recipesDetailsLevel = null;
    target.recipesDetailsTimer = null;
    target.basketRecycler = null;
    target.prepareStepTitle = null;
    target.prepareStepLine = null;
    target.prepareStepRecycler = null;
    target.cookStepRecycler = null;
    target.cookerRecycler = null;
  }
}
