/*
 * Looks up the required pull-to-refresh scroll view by id in the source, casts it and stores it in
 * the activity's field; unbind sets that field back to null.
 */
package com.fq.android.fangtai.view;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class StoreAssortListActivity$$ViewBinder<T extends com.fq.android.fangtai.view.StoreAssortListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description when the id is absent, instead of
    // returning null.
    view = finder.findRequiredView(source, R.id.current_college_site_activities_scrl, "field 'current_college_site_activities_scrl'");
    target.current_college_site_activities_scrl = finder.castView(view, R.id.current_college_site_activities_scrl, "field 'current_college_site_activities_scrl'");
  }

  @Override
  public void unbind(T target) {
    target.current_college_site_activities_scrl = null;
  }
}
