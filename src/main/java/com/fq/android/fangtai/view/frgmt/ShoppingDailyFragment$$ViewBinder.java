/*
 * Wires the fragment's four annotated view fields to views in the inflated layout, and clears them
 * again. bind must run after the layout exists. Each lookup uses findRequiredView, so a missing id
 * fails the bind with the field name in the message, and castView checks the view's type. unbind
 * sets every field to null so the fragment stops holding its views.
 */
package com.fq.android.fangtai.view.frgmt;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshScrollView;

public class ShoppingDailyFragment$$ViewBinder<T extends ShoppingDailyFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.shopping_cart_refresh_view, "field 'shopping_cart_refresh_view'");
        target.shopping_cart_refresh_view = (PullToRefreshScrollView) finder.castView(view, R.id.shopping_cart_refresh_view, "field 'shopping_cart_refresh_view'");
        view = (View) finder.findRequiredView(source, R.id.shopping_cart_recycleview, "field 'shopping_cart_recycleview'");
        target.shopping_cart_recycleview = (RecyclerView) finder.castView(view, R.id.shopping_cart_recycleview, "field 'shopping_cart_recycleview'");
        view = (View) finder.findRequiredView(source, R.id.bottom_view, "field 'bottom_view'");
        // bottom_view is declared as a plain View, so no cast is needed.
        target.bottom_view = view;
        view = (View) finder.findRequiredView(source, R.id.empty_textview, "field 'empty_textview'");
        target.empty_textview = (TextView) finder.castView(view, R.id.empty_textview, "field 'empty_textview'");
    }

    @Override
    public void unbind(T target) {
        target.shopping_cart_refresh_view = null;
        target.shopping_cart_recycleview = null;
        target.bottom_view = null;
        target.empty_textview = null;
    }
}
