/*
 * Wires the nine view fields of a CookingRecipesHolder to the views in its row layout, and clears
 * them again. ButterKnife.bind on the holder reaches bind here, and unbind drops the references.
 * Each lookup pairs findRequiredView with castView, so a missing id or a view of the wrong type
 * fails at bind time with a message naming the field.
 */
package com.fq.android.fangtai.view.adapter.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.widget.CustomImageView;

/**
 * The binder is generic over T so subclasses of the holder reuse the same wiring. It assigns the
 * fields directly, so they must stay non-private in the holder's package.
 */
public class CookingRecipesHolder$$ViewBinder<T extends CookingRecipesHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;

        // The reused local only carries each found view into its cast. The quoted field
        // description is used only in error messages.
        view = (View) finder.findRequiredView(source, R.id.recipes_cover_pic, "field 'recipesCoverPic'");
        target.recipesCoverPic = (CustomImageView) finder.castView(view, R.id.recipes_cover_pic, "field 'recipesCoverPic'");
        view = (View) finder.findRequiredView(source, R.id.number_of_cooking_item, "field 'numberOfCookingItem'");
        target.numberOfCookingItem = (TextView) finder.castView(view, R.id.number_of_cooking_item, "field 'numberOfCookingItem'");
        view = (View) finder.findRequiredView(source, R.id.name_of_cooking_item, "field 'nameOfCookingItem'");
        target.nameOfCookingItem = (TextView) finder.castView(view, R.id.name_of_cooking_item, "field 'nameOfCookingItem'");
        view = (View) finder.findRequiredView(source, R.id.time_of_cooking_item, "field 'timeOfCookingItem'");
        target.timeOfCookingItem = (TextView) finder.castView(view, R.id.time_of_cooking_item, "field 'timeOfCookingItem'");
        view = (View) finder.findRequiredView(source, R.id.text_of_prepare_time_item, "field 'textOfPrepareTimeItem'");
        target.textOfPrepareTimeItem = (TextView) finder.castView(view, R.id.text_of_prepare_time_item, "field 'textOfPrepareTimeItem'");
        view = (View) finder.findRequiredView(source, R.id.text_of_cooking_time_item, "field 'textOfCookingTimeItem'");
        target.textOfCookingTimeItem = (TextView) finder.castView(view, R.id.text_of_cooking_time_item, "field 'textOfCookingTimeItem'");
        view = (View) finder.findRequiredView(source, R.id.bg_of_cooking_item, "field 'bgOfCookingItem'");
        target.bgOfCookingItem = (FrameLayout) finder.castView(view, R.id.bg_of_cooking_item, "field 'bgOfCookingItem'");
        view = (View) finder.findRequiredView(source, R.id.progressBar_item, "field 'progressBarItem'");
        target.progressBarItem = (ProgressBar) finder.castView(view, R.id.progressBar_item, "field 'progressBarItem'");
        view = (View) finder.findRequiredView(source, R.id.select_right, "field 'selectRight'");
        target.selectRight = (LinearLayout) finder.castView(view, R.id.select_right, "field 'selectRight'");
    }

    @Override
    public void unbind(T target) {
        // Nulls every field bound above, so this list must be kept in step with bind when a
        // binding is added or removed.
        target.recipesCoverPic = null;
        target.numberOfCookingItem = null;
        target.nameOfCookingItem = null;
        target.timeOfCookingItem = null;
        target.textOfPrepareTimeItem = null;
        target.textOfCookingTimeItem = null;
        target.bgOfCookingItem = null;
        target.progressBarItem = null;
        target.selectRight = null;
    }
}
