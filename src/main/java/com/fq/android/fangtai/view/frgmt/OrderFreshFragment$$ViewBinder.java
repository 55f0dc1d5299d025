/*
 * Binds the three views the fragment needs from the inflated source by id, each through
 * findRequiredView, so a layout lacking any of them fails at bind time, and casts them to the
 * field types. unbind nulls the same three fields so the fragment stops holding views after they
 * are torn down.
 */
package com.fq.android.fangtai.view.frgmt;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class OrderFreshFragment$$ViewBinder<T extends com.fq.android.fangtai.view.frgmt.OrderFreshFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is followed by castView, so a view whose class differs from the field type
        // fails here rather than at first use.
        view = finder.findRequiredView(source, R.id.life_log_container, "field \'life_log_container\'");
        target.life_log_container = finder.castView(view, R.id.life_log_container, "field \'life_log_container\'");
        view = finder.findRequiredView(source, R.id.shopping_cart_refresh_view, "field \'shopping_cart_refresh_view\'");
        target.shopping_cart_refresh_view = finder.castView(view, R.id.shopping_cart_refresh_view, "field \'shopping_cart_refresh_view\'");
        view = finder.findRequiredView(source, R.id.empty_layout, "field \'empty_layout\'");
        target.empty_layout = finder.castView(view, R.id.empty_layout, "field \'empty_layout\'");
    }

    @Override
    public void unbind(T target) {
        target.life_log_container = null;
        target.shopping_cart_refresh_view = null;
        target.empty_layout = null;
    }
}
