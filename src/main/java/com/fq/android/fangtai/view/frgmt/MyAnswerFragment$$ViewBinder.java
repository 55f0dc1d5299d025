/*
 * Binds three views from the inflated layout to a MyAnswerFragment's fields and clears them again.
 * bind looks up each id with findRequiredView, then castView turns the view into the field's type;
 * unbind sets the same three fields back to null.
 */
package com.fq.android.fangtai.view.frgmt;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshScrollView;

public class MyAnswerFragment$$ViewBinder<T extends com.fq.android.fangtai.view.frgmt.MyAnswerFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.current_college_site_activities_scrl, "field 'current_college_site_activities_scrl'");
    target.current_college_site_activities_scrl = (PullToRefreshScrollView) finder.castView(view, R.id.current_college_site_activities_scrl, "field 'current_college_site_activities_scrl'");
    view = (View) finder.findRequiredView(source, R.id.current_college_site_activities_list, "field 'current_college_site_activities_list'");
    target.current_college_site_activities_list = (RecyclerView) finder.castView(view, R.id.current_college_site_activities_list, "field 'current_college_site_activities_list'");
    view = (View) finder.findRequiredView(source, R.id.msg_textview, "field 'msg_textview'");
    target.msg_textview = (TextView) finder.castView(view, R.id.msg_textview, "field 'msg_textview'");
  }

  @Override
  public void unbind(T target) {
    target.current_college_site_activities_scrl = null;
    target.current_college_site_activities_list = null;
    target.msg_textview = null;
  }
}
