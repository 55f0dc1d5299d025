/*
 * Fills a SearchStoryFragment's view fields from its layout. bind finds the refresh layout and the
 * recycler view by id in the source, casts each one to its field type and stores it on the target.
 * unbind sets both fields back to null. The quoted field names only label the failure message when
 * a view is missing.
 */
package com.fq.android.fangtai.view.frgmt;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.zview.ZSmartRefreshLayout;

public class SearchStoryFragment$$ViewBinder<T extends SearchStoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.current_college_site_activities_scrl, "field 'current_college_site_activities_scrl'");
    target.current_college_site_activities_scrl = (ZSmartRefreshLayout) finder.castView(view, R.id.current_college_site_activities_scrl, "field 'current_college_site_activities_scrl'");
    view = finder.findRequiredView(source, R.id.menu_recyclerview, "field 'menu_recyclerview'");
    target.menu_recyclerview = (RecyclerView) finder.castView(view, R.id.menu_recyclerview, "field 'menu_recyclerview'");
  }

  @Override
  public void unbind(T target) {
    target.current_college_site_activities_scrl = null;
    target.menu_recyclerview = null;
  }
}
