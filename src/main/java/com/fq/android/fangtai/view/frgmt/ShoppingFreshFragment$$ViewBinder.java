/*
 * Connects the four view fields of ShoppingFreshFragment to views found by resource id in the
 * bound source, and clears them again on unbind.
 */
package com.fq.android.fangtai.view.frgmt;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshScrollView;

public class ShoppingFreshFragment$$ViewBinder<T extends ShoppingFreshFragment> implements ButterKnife.ViewBinder<T>  {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source)
    {
        View view;
        // findRequiredView fails with the quoted field description if the id is absent, and
        // castView then converts the view to the field's declared type.
        view = finder.findRequiredView(source, R.id.shopping_cart_refresh_view, "field 'shopping_cart_refresh_view'");
        target.shopping_cart_refresh_view = finder.castView(view, R.id.shopping_cart_refresh_view, "field 'shopping_cart_refresh_view'");
        view = finder.findRequiredView(source, R.id.shopping_cart_recycleview, "field 'shopping_cart_recycleview'");
        target.shopping_cart_recycleview = finder.castView(view, R.id.shopping_cart_recycleview, "field 'shopping_cart_recycleview'");
        view = finder.findRequiredView(source, R.id.bottom_view, "field 'bottom_view'");
        // bottom_view is declared as a plain View, so it is assigned without a cast.
        target.bottom_view = view;
        view = finder.findRequiredView(source, R.id.empty_textview, "field 'empty_textview'");
        target.empty_textview = finder.castView(view, R.id.empty_textview, "field 'empty_textview'");
    }

    @Override
    public void unbind(T target)
    {
        // Nulling the same four fields lets the fragment drop its view references once its view is
        // torn down.
        target.shopping_cart_refresh_view = null;
        target.shopping_cart_recycleview = null;
        target.bottom_view = null;
        target.empty_textview = null;
    }
}
