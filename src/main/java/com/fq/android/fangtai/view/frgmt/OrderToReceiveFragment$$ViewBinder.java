/*
 * Binds the three views the order-to-receive fragment uses. bind looks up each required view by
 * resource ID in source, casts it to the type of its field and stores it on the target. unbind
 * nulls the same three fields. Each description string names the field, so a lookup or cast
 * failure reported by the Finder points at the right view.
 */
package com.fq.android.fangtai.view.frgmt;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshScrollView;

public class OrderToReceiveFragment$$ViewBinder<T extends OrderToReceiveFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.current_college_site_activities_scrl, "field 'current_college_site_activities_scrl'");
    target.current_college_site_activities_scrl = (PullToRefreshScrollView) finder.castView(view, R.id.current_college_site_activities_scrl, "field 'current_college_site_activities_scrl'");
    view = (View) finder.findRequiredView(source, R.id.current_college_site_activities_list, "field 'current_college_site_activities_list'");
    target.current_college_site_activities_list = (RecyclerView) finder.castView(view, R.id.current_college_site_activities_list, "field 'current_college_site_activities_list'");
    view = (View) finder.findRequiredView(source, R.id.msg_textview, "field 'msg_textview'");
    target.msg_textview = (TextView) finder.castView(view, R.id.msg_textview, "field 'msg_textview'");
  }

  /**
   * Drops the view references so the target no longer holds them; bind must run again before these
   * fields are used.
   */
  @Override public void unbind(T target) {
    target.current_college_site_activities_scrl = null;
    target.current_college_site_activities_list = null;
    target.msg_textview = null;
  }
}
