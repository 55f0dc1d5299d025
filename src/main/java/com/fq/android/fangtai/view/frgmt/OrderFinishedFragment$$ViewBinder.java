/*
 * Looks up three views by resource id in the source, casts each to the type of its field and
 * stores it in the target fragment. unbind sets those same three fields back to null.
 */
package com.fq.android.fangtai.view.frgmt;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshScrollView;

public class OrderFinishedFragment$$ViewBinder<T extends com.fq.android.fangtai.view.frgmt.OrderFinishedFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so a layout
    // missing any of these views stops binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.current_college_site_activities_scrl, "field 'current_college_site_activities_scrl'");
    target.current_college_site_activities_scrl = finder.castView(view, R.id.current_college_site_activities_scrl, "field 'current_college_site_activities_scrl'");
    view = finder.findRequiredView(source, R.id.current_college_site_activities_list, "field 'current_college_site_activities_list'");
    target.current_college_site_activities_list = finder.castView(view, R.id.current_college_site_activities_list, "field 'current_college_site_activities_list'");
    view = finder.findRequiredView(source, R.id.msg_textview, "field 'msg_textview'");
    target.msg_textview = finder.castView(view, R.id.msg_textview, "field 'msg_textview'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references keeps the target from holding these views after unbinding.
    target.current_college_site_activities_scrl = null;
    target.current_college_site_activities_list = null;
    target.msg_textview = null;
  }
}
