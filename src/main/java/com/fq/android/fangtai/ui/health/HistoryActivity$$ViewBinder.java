/*
 * Looks up the title bar and the history list in a HistoryActivity's view tree by id and stores
 * them in its fields; unbind resets both to null.
 */
package com.fq.android.fangtai.ui.health;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class HistoryActivity$$ViewBinder<T extends HistoryActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched; a missing id stops binding, and the error carries the quoted
   * field name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chat_history_title, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.chat_history_title, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.Health_history_list, "field 'HealthHistoryList'");
    target.HealthHistoryList = finder.castView(view, R.id.Health_history_list, "field 'HealthHistoryList'");
  }

  @Override public void unbind(T target) {
    target.titleBar = null;
    target.HealthHistoryList = null;
  }
}
