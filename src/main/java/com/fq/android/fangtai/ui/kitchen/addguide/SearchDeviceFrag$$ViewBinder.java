/*
 * Connects SearchDeviceFrag to its layout: bind looks up the title and tips text views by id and
 * routes clicks on the loading view to clickLast, while unbind clears the two text fields.
 */
package com.fq.android.fangtai.ui.kitchen.addguide;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class SearchDeviceFrag$$ViewBinder<T extends com.fq.android.fangtai.ui.kitchen.addguide.SearchDeviceFrag> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.connecting_wlan_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.connecting_wlan_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.connecting_wlan_tips, "field 'tipsText'");
    target.tipsText = finder.castView(view, R.id.connecting_wlan_tips, "field 'tipsText'");
    // The loading view is looked up only to attach the click and no field keeps it, so unbind has
    // nothing to clear for it; the debouncing listener ignores a click that follows another too
    // closely, so a double tap does not run clickLast twice.
    view = finder.findRequiredView(source, R.id.fgt_connecting_loading, "method 'clickLast'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.clickLast();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.titleText = null;
    target.tipsText = null;
  }
}
