/*
 * Connects the prompt-editing layout to its activity. bind looks up each required view by id,
 * casts it to the field's type and stores it on the target, then hooks the two image views to the
 * activity's picture handlers through debounced click listeners. unbind clears the stored
 * references again. bind must run after the layout exists, since every lookup is required.
 */
package com.fq.android.fangtai.ui.recipes.createrecipes;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class CreateRecEditPromptsdetailActivity$$ViewBinder<T extends com.fq.android.fangtai.ui.recipes.createrecipes.CreateRecEditPromptsdetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the source. A
    // layout that lacks any of these ids therefore breaks binding instead of leaving a field null.
    view = finder.findRequiredView(source, R.id.promps_detail_title, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.promps_detail_title, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.promps_detail_title_edit, "field 'titleEdit'");
    target.titleEdit = finder.castView(view, R.id.promps_detail_title_edit, "field 'titleEdit'");
    view = finder.findRequiredView(source, R.id.promps_detail_describe, "field 'describeRecycler'");
    target.describeRecycler = finder.castView(view, R.id.promps_detail_describe, "field 'describeRecycler'");
    view = finder.findRequiredView(source, R.id.promps_detail_ingredients, "field 'ingredientsRecycler'");
    target.ingredientsRecycler = finder.castView(view, R.id.promps_detail_ingredients, "field 'ingredientsRecycler'");
    view = finder.findRequiredView(source, R.id.cooker_layout, "field 'cookerLayout'");
    target.cookerLayout = finder.castView(view, R.id.cooker_layout, "field 'cookerLayout'");
    view = finder.findRequiredView(source, R.id.promps_detail_picture, "field 'pictureImage' and method 'clickPicture'");
    target.pictureImage = finder.castView(view, R.id.promps_detail_picture, "field 'pictureImage'");
    // DebouncingOnClickListener drops repeat clicks that arrive before the current one has been
    // handled, so a quick double tap opens the photo popup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPicture();
      }
    });
    view = finder.findRequiredView(source, R.id.promps_detail_bg_picture, "field 'bgBictureImage' and method 'clickBgPicture'");
    target.bgBictureImage = finder.castView(view, R.id.promps_detail_bg_picture, "field 'bgBictureImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBgPicture();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared, so the target must not use these views after unbind.
    target.titleBar = null;
    target.titleEdit = null;
    target.describeRecycler = null;
    target.ingredientsRecycler = null;
    target.cookerLayout = null;
    target.pictureImage = null;
    target.bgBictureImage = null;
  }
}
