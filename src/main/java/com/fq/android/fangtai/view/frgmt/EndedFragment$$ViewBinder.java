/*
 * Binds the eight widget fields of an EndedFragment to views found by resource id in the given
 * source, and releases them again. bind looks each id up with findRequiredView, then casts the
 * result with castView to the field's declared type. The quoted string names the field in the
 * error ButterKnife raises when a view is missing or has the wrong type. unbind sets the same
 * fields to null so the fragment stops holding the views.
 */
package com.fq.android.fangtai.view.frgmt;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshScrollView;

public class EndedFragment$$ViewBinder<T extends EndedFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each assignment to a target field happens only after
    // that view's lookup and cast succeed.
    View view;
    view = (View) finder.findRequiredView(source, R.id.msg_layout, "field 'msg_layout'");
    target.msg_layout = (LinearLayout) finder.castView(view, R.id.msg_layout, "field 'msg_layout'");
    view = (View) finder.findRequiredView(source, R.id.pay_layout, "field 'pay_layout'");
    target.pay_layout = (RelativeLayout) finder.castView(view, R.id.pay_layout, "field 'pay_layout'");
    view = (View) finder.findRequiredView(source, R.id.togglebutton, "field 'togglebutton'");
    target.togglebutton = (ToggleButton) finder.castView(view, R.id.togglebutton, "field 'togglebutton'");
    view = (View) finder.findRequiredView(source, R.id.delete_textview, "field 'delete_textview'");
    target.delete_textview = (TextView) finder.castView(view, R.id.delete_textview, "field 'delete_textview'");
    view = (View) finder.findRequiredView(source, R.id.total_textview, "field 'total_textview'");
    target.total_textview = (TextView) finder.castView(view, R.id.total_textview, "field 'total_textview'");
    view = (View) finder.findRequiredView(source, R.id.more_textview, "field 'more_textview'");
    target.more_textview = (TextView) finder.castView(view, R.id.more_textview, "field 'more_textview'");
    view = (View) finder.findRequiredView(source, R.id.current_college_site_activities_scrl, "field 'current_college_site_activities_scrl'");
    // The pull-to-refresh wrapper is the app's own view class, cast like any other widget.
    target.current_college_site_activities_scrl = (PullToRefreshScrollView) finder.castView(view, R.id.current_college_site_activities_scrl, "field 'current_college_site_activities_scrl'");
    view = (View) finder.findRequiredView(source, R.id.current_college_site_activities_list, "field 'current_college_site_activities_list'");
    target.current_college_site_activities_list = (RecyclerView) finder.castView(view, R.id.current_college_site_activities_list, "field 'current_college_site_activities_list'");
  }

  @Override
  public void unbind(T target) {
    // unbind clears exactly the fields that bind assigned.
    target.msg_layout = null;
    target.pay_layout = null;
    target.togglebutton = null;
    target.delete_textview = null;
    target.total_textview = null;
    target.more_textview = null;
    target.current_college_site_activities_scrl = null;
    target.current_college_site_activities_list = null;
  }
}
