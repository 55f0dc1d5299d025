/*
 * Wires the fragment's three view fields to its layout: bind looks each id up in the source, casts
 * the refresh layout and the list to their field types and stores the message view as a plain
 * View, and unbind clears the same three fields so the fragment stops holding its views.
 */
package com.fq.android.fangtai.view.frgmt;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.zview.ZSmartRefreshLayout;

public class SavedLifeRecordFragment$$ViewBinder<T extends SavedLifeRecordFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so all three
    // views must exist in the layout.
    view = finder.findRequiredView(source, R.id.current_college_site_activities_scrl, "field 'current_college_site_activities_scrl'");
    target.current_college_site_activities_scrl = finder.castView(view, R.id.current_college_site_activities_scrl, "field 'current_college_site_activities_scrl'");
    view = finder.findRequiredView(source, R.id.current_college_site_activities_list, "field 'current_college_site_activities_list'");
    target.current_college_site_activities_list = finder.castView(view, R.id.current_college_site_activities_list, "field 'current_college_site_activities_list'");
    view = finder.findRequiredView(source, R.id.msg_textview, "field 'msg_textview'");
    target.msg_textview = view;
  }

  @Override
  public void unbind(T target) {
    target.current_college_site_activities_scrl = null;
    target.current_college_site_activities_list = null;
    target.msg_textview = null;
  }
}
