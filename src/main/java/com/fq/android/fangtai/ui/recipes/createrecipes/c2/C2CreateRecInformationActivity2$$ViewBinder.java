/*
 * Binds the recipe-editing screen's pager, title bar and three tab-like pairs of background view
 * and text view onto the activity, and forwards taps on five views to its handlers. bind locates
 * each id in source through finder, casts where the field needs a specific type and attaches
 * debouncing listeners for the click-only views. unbind nulls the eight stored fields and leaves
 * the listeners attached.
 */
package com.fq.android.fangtai.ui.recipes.createrecipes.c2;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class C2CreateRecInformationActivity2$$ViewBinder<T extends C2CreateRecInformationActivity2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.title, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title, "field 'titleBar'");
    // The three background views are stored as plain View without castView, so any view type in
    // the layout is accepted for them.
    view = finder.findRequiredView(source, R.id.prompt_view_bg, "field 'promptBgView'");
    target.promptBgView = view;
    view = finder.findRequiredView(source, R.id.prompt_textview, "field 'promptTextView'");
    target.promptTextView = finder.castView(view, R.id.prompt_textview, "field 'promptTextView'");
    view = finder.findRequiredView(source, R.id.info_view_bg, "field 'infoBgView'");
    target.infoBgView = view;
    view = finder.findRequiredView(source, R.id.info_textview, "field 'infoTextView'");
    target.infoTextView = finder.castView(view, R.id.info_textview, "field 'infoTextView'");
    view = finder.findRequiredView(source, R.id.step_view_bg, "field 'stepBgView'");
    target.stepBgView = view;
    view = finder.findRequiredView(source, R.id.step_textview, "field 'stepTextView'");
    target.stepTextView = finder.castView(view, R.id.step_textview, "field 'stepTextView'");
    // The three layout containers are bound only to forward clicks and get no field, which is why
    // unbind does not mention them.
    view = finder.findRequiredView(source, R.id.prompt_layout, "method 'clickPrompt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickPrompt();
      }
    });
    view = finder.findRequiredView(source, R.id.info_layout, "method 'clickInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.step_layout, "method 'clickStep'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickStep();
      }
    });
    // Publishing and saving a draft each go through a debounced listener, so one fast double tap
    // triggers each action once.
    view = finder.findRequiredView(source, R.id.publish_rec, "method 'saveRec'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.saveRec();
      }
    });
    view = finder.findRequiredView(source, R.id.save_draft, "method 'saveDraft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.saveDraft();
      }
    });
  }

  /**
   * Only the eight fields set in bind are cleared; the five click-only views were never stored on
   * target.
   */
  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.titleBar = null;
    target.promptBgView = null;
    target.promptTextView = null;
    target.infoBgView = null;
    target.infoTextView = null;
    target.stepBgView = null;
    target.stepTextView = null;
  }
}
