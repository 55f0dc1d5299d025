/*
 * Attaches the three views that OrderCourseFragment uses. bind looks up each view by its id in
 * source, casts it to the field's type and assigns it to the target fragment. unbind sets the same
 * three fields back to null.
 */
package com.fq.android.fangtai.view.frgmt;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshScrollView;

public class OrderCourseFragment$$ViewBinder<T extends com.fq.android.fangtai.view.frgmt.OrderCourseFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses ButterKnife's required-view finder, which throws if the id is absent. The
   * quoted field name is what appears in that error.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.current_college_site_activities_scrl, "field 'current_college_site_activities_scrl'");
    target.current_college_site_activities_scrl = (PullToRefreshScrollView) finder.castView(view, R.id.current_college_site_activities_scrl, "field 'current_college_site_activities_scrl'");
    view = finder.findRequiredView(source, R.id.current_college_site_activities_list, "field 'current_college_site_activities_list'");
    target.current_college_site_activities_list = (RecyclerView) finder.castView(view, R.id.current_college_site_activities_list, "field 'current_college_site_activities_list'");
    view = finder.findRequiredView(source, R.id.msg_textview, "field 'msg_textview'");
    target.msg_textview = (TextView) finder.castView(view, R.id.msg_textview, "field 'msg_textview'");
  }

  /**
   * Nulls the fields so the fragment holds no views after unbinding. Any use of them after this
   * point gets null.
   */
  @Override public void unbind(T target) {
    target.current_college_site_activities_scrl = null;
    target.current_college_site_activities_list = null;
    target.msg_textview = null;
  }
}
