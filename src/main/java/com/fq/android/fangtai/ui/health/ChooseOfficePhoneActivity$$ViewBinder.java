/*
 * Binds six views of the phone variant of the office selection screen. It uses the same ids as the
 * office selection binder plus phone_call_edit, and clicks on next go to the target's
 * onViewClicked. Any layout used with this screen must contain all six ids, or bind throws. unbind
 * nulls the six fields.
 */
package com.fq.android.fangtai.ui.health;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class ChooseOfficePhoneActivity$$ViewBinder<T extends ChooseOfficePhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.health_choose_titlebar, "field 'healthChooseTitlebar'");
    target.healthChooseTitlebar = finder.castView(view, R.id.health_choose_titlebar, "field 'healthChooseTitlebar'");
    view = finder.findRequiredView(source, R.id.select_choose_part, "field 'selectChoosePart'");
    target.selectChoosePart = finder.castView(view, R.id.select_choose_part, "field 'selectChoosePart'");
    // phone_call_edit is the only id this binder needs beyond those of the office selection
    // binder. A layout without it fails here, even if every other view is present.
    view = finder.findRequiredView(source, R.id.phone_call_edit, "field 'phoneCallEdit'");
    target.phoneCallEdit = finder.castView(view, R.id.phone_call_edit, "field 'phoneCallEdit'");
    view = finder.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = finder.castView(view, R.id.next, "field 'next'");
    // The debounced listener calls onViewClicked with no arguments, so the target has to read the
    // phone input and time views from its own fields, which are set before this listener can fire.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.support_start_time, "field 'supportStartTime'");
    target.supportStartTime = finder.castView(view, R.id.support_start_time, "field 'supportStartTime'");
    view = finder.findRequiredView(source, R.id.support_end_time, "field 'supportEndTime'");
    target.supportEndTime = finder.castView(view, R.id.support_end_time, "field 'supportEndTime'");
  }

  /**
   * Clears the six fields in bind order; the listener on next is left in place.
   */
  @Override public void unbind(T target) {
    target.healthChooseTitlebar = null;
    target.selectChoosePart = null;
    target.phoneCallEdit = null;
    target.next = null;
    target.supportStartTime = null;
    target.supportEndTime = null;
  }
}
