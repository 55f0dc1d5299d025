/*
 * Butter Knife binder for OrderDailyFragment. bind looks up the three required views by ID in
 * source and casts each one into the fragment field of the same name. unbind sets those fields
 * back to null.
 */
package com.fq.android.fangtai.view.frgmt;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class OrderDailyFragment$$ViewBinder<T extends com.fq.android.fangtai.view.frgmt.OrderDailyFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description if an ID is absent from the inflated
   * layout, so the layout must contain all three IDs.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.life_log_container, "field 'life_log_container'");
    target.life_log_container = finder.castView(view, R.id.life_log_container, "field 'life_log_container'");
    view = finder.findRequiredView(source, R.id.shopping_cart_refresh_view, "field 'shopping_cart_refresh_view'");
    target.shopping_cart_refresh_view = finder.castView(view, R.id.shopping_cart_refresh_view, "field 'shopping_cart_refresh_view'");
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'empty_layout'");
    target.empty_layout = finder.castView(view, R.id.empty_layout, "field 'empty_layout'");
  }

  @Override public void unbind(T target) {
    target.life_log_container = null;
    target.shopping_cart_refresh_view = null;
    target.empty_layout = null;
  }
}
