/*
 * Connects MyFamilyManageActivity's fields to views in its layout. bind looks up each required
 * view by id, casts it to the field's type and stores it. It also gives the home-name view a
 * debounced click listener that calls redirect2AlertHomeName. unbind later clears the same six
 * fields.
 */
package com.fq.android.fangtai.ui.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.TitleBar;

public class MyFamilyManageActivity$$ViewBinder<T extends com.fq.android.fangtai.ui.user.MyFamilyManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.manage_title, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.manage_title, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.manage_header, "field 'manageHeader'");
    target.manageHeader = finder.castView(view, R.id.manage_header, "field 'manageHeader'");
    view = finder.findRequiredView(source, R.id.manage_username, "field 'manageUsername'");
    target.manageUsername = finder.castView(view, R.id.manage_username, "field 'manageUsername'");
    view = finder.findRequiredView(source, R.id.manage_authority, "field 'manageAuthority'");
    target.manageAuthority = finder.castView(view, R.id.manage_authority, "field 'manageAuthority'");
    view = finder.findRequiredView(source, R.id.manage_name, "field 'manageName' and method 'redirect2AlertHomeName'");
    target.manageName = finder.castView(view, R.id.manage_name, "field 'manageName'");
    // The listener goes on the same view just stored in manageName, so field and click handler
    // share one lookup. The debouncing base class drops rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.redirect2AlertHomeName();
      }
    });
    view = finder.findRequiredView(source, R.id.manage_recycler_view, "field 'manageRecyclerView'");
    target.manageRecyclerView = finder.castView(view, R.id.manage_recycler_view, "field 'manageRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.manageHeader = null;
    target.manageUsername = null;
    target.manageAuthority = null;
    target.manageName = null;
    target.manageRecyclerView = null;
  }
}
