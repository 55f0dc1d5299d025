/*
 * Binds five views of the office selection screen to the target and routes clicks on the next view
 * to the target's onViewClicked. The start and end time views are bound as plain fields with no
 * listener. unbind nulls all five fields.
 */
package com.fq.android.fangtai.ui.health;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class ChooseOfficeActivity$$ViewBinder<T extends ChooseOfficeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.health_choose_titlebar, "field 'healthChooseTitlebar'");
    target.healthChooseTitlebar = finder.castView(view, R.id.health_choose_titlebar, "field 'healthChooseTitlebar'");
    view = finder.findRequiredView(source, R.id.select_choose_part, "field 'selectChoosePart'");
    target.selectChoosePart = finder.castView(view, R.id.select_choose_part, "field 'selectChoosePart'");
    // The next id is both stored in the field and given the click listener, so a missing id fails
    // for both at once.
    view = finder.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = finder.castView(view, R.id.next, "field 'next'");
    // Rapid repeat taps on next are collapsed by the debouncing listener, so onViewClicked runs
    // once per tap burst instead of once per touch.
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
   * Only the fields are cleared; the listener set in bind stays on the next view and still holds
   * target.
   */
  @Override public void unbind(T target) {
    target.healthChooseTitlebar = null;
    target.selectChoosePart = null;
    target.next = null;
    target.supportStartTime = null;
    target.supportEndTime = null;
  }
}
