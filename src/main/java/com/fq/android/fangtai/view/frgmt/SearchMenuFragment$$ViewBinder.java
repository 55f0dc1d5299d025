/*
 * Binds the two views of SearchMenuFragment by resource id. bind finds each view in the source
 * through the finder, which requires the view to be present, casts it to the field's type and
 * stores it on the target; unbind sets both fields back to null.
 */
package com.fq.android.fangtai.view.frgmt;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class SearchMenuFragment$$ViewBinder<T extends SearchMenuFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.current_college_site_activities_scrl, "field 'current_college_site_activities_scrl'");
    target.current_college_site_activities_scrl = finder.castView(view, R.id.current_college_site_activities_scrl, "field 'current_college_site_activities_scrl'");
    view = finder.findRequiredView(source, R.id.menu_recyclerview, "field 'menu_recyclerview'");
    target.menu_recyclerview = finder.castView(view, R.id.menu_recyclerview, "field 'menu_recyclerview'");
  }

  @Override public void unbind(T target) {
    target.current_college_site_activities_scrl = null;
    target.menu_recyclerview = null;
  }
}
