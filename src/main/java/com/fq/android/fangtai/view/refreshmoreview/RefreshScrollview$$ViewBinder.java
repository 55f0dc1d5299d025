/*
 * ButterKnife binder for RefreshScrollview. bind looks up four views by id in source, casts each
 * one and stores it in the target's package-visible field, and unbind sets those same four fields
 * back to null.
 */
package com.fq.android.fangtai.view.refreshmoreview;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.MyScrollview;
import com.fq.android.fangtai.view.NetworkErrorView;

public class RefreshScrollview$$ViewBinder<T extends RefreshScrollview> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description when the id is absent, so every one
    // of these ids must exist under source.
    view = finder.findRequiredView(source, R.id.refresh_ptr, "field 'refreshView'");
    target.refreshView = (SwipeRefreshLayoutCompat) finder.castView(view, R.id.refresh_ptr, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.refresh_scrollview, "field 'myScrollview'");
    target.myScrollview = (MyScrollview) finder.castView(view, R.id.refresh_scrollview, "field 'myScrollview'");
    view = finder.findRequiredView(source, R.id.refresh_scrollview_network, "field 'errorView'");
    target.errorView = (NetworkErrorView) finder.castView(view, R.id.refresh_scrollview_network, "field 'errorView'");
    view = finder.findRequiredView(source, R.id.refresh_scrollview_linearlayout, "field 'linearLayout'");
    target.linearLayout = (LinearLayout) finder.castView(view, R.id.refresh_scrollview_linearlayout, "field 'linearLayout'");
  }

  @Override public void unbind(T target) {
    // These are the fields that RefreshScrollview's doDestroy clears through ButterKnife.unbind;
    // after that they hold null.
    target.refreshView = null;
    target.myScrollview = null;
    target.errorView = null;
    target.linearLayout = null;
  }
}
