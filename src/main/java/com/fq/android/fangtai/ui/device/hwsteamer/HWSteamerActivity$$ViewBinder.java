/*
 * Wires the steamer home screen's views into its activity. bind finds each required view by id,
 * casts it into the matching field, and attaches a debounced click handler to the mode button.
 * unbind nulls the same three fields so the activity stops holding them.
 */
package com.fq.android.fangtai.ui.device.hwsteamer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class HWSteamerActivity$$ViewBinder<T extends HWSteamerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hw_steamer_titlebar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.hw_steamer_titlebar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.steamer_state, "field 'stateText'");
    target.stateText = finder.castView(view, R.id.steamer_state, "field 'stateText'");
    view = finder.findRequiredView(source, R.id.steamer_mode, "field 'steamerMode' and method 'clickMode'");
    target.steamerMode = finder.castView(view, R.id.steamer_mode, "field 'steamerMode'");
    // A debounced listener ignores a second tap that comes before the first one is handled, so a
    // fast double tap does not reach clickMode twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickMode();
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleBar = null;
    target.stateText = null;
    target.steamerMode = null;
  }
}
