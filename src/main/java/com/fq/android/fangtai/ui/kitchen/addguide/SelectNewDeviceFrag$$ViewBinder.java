/*
 * Connects SelectNewDeviceFrag to its layout: bind looks up the title, the device grid and the
 * Next view by id, and unbind clears all three fields.
 */
package com.fq.android.fangtai.ui.kitchen.addguide;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class SelectNewDeviceFrag$$ViewBinder<T extends com.fq.android.fangtai.ui.kitchen.addguide.SelectNewDeviceFrag> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.select_new_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.select_new_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.fgt_select_new_recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.fgt_select_new_recyclerview, "field 'recyclerView'");
    // One required lookup serves both the nextView field and the click handler; the debouncing
    // listener ignores a second click in quick succession, so clickNext is not started twice by a
    // double tap.
    view = finder.findRequiredView(source, R.id.fgt_select_new_next, "field 'nextView' and method 'clickNext'");
    target.nextView = finder.castView(view, R.id.fgt_select_new_next, "field 'nextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.clickNext();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.titleText = null;
    target.recyclerView = null;
    target.nextView = null;
  }
}
