/*
 * Binds the cover screen's title bar, placeholder, cover image and preview button to the
 * activity's fields, and routes clicks on the cover image and the preview button to the activity's
 * handlers. Unbind nulls the same four fields.
 */
package com.fq.android.fangtai.ui.recipes.createrecipes;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class CreateRecCoverActivity$$ViewBinder<T extends CreateRecCoverActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from the source, so
    // each of these four views must exist in the layout.
    view = finder.findRequiredView(source, R.id.act_recstep_titlebar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.act_recstep_titlebar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.fgt_recstep_default, "field 'coverdefaultview'");
    target.coverdefaultview = view;
    view = finder.findRequiredView(source, R.id.fgt_recstep_cover, "field 'coverView' and method 'clickCoverView'");
    target.coverView = finder.castView(view, R.id.fgt_recstep_cover, "field 'coverView'");
    // The debouncing listener ignores a second click that arrives while the first one is still
    // being handled, so a fast double tap runs clickCoverView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCoverView();
      }
    });
    view = finder.findRequiredView(source, R.id.fgt_recstep_preview, "field 'previewView' and method 'clickPreview'");
    target.previewView = finder.castView(view, R.id.fgt_recstep_preview, "field 'previewView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPreview();
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleBar = null;
    target.coverdefaultview = null;
    target.coverView = null;
    target.previewView = null;
  }
}
