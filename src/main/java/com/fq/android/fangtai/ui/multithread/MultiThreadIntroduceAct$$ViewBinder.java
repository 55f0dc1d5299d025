/*
 * Binds the titlebar view of a MultiThreadIntroduceAct into its mTitleBar field, and clears it
 * again on unbind.
 */
package com.fq.android.fangtai.ui.multithread;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class MultiThreadIntroduceAct$$ViewBinder<T extends MultiThreadIntroduceAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titlebar, "field 'mTitleBar'");
  }

  /**
   * Clearing the field drops the target's reference to the view.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
  }
}
