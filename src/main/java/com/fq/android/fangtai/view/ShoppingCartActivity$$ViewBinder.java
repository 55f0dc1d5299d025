/*
 * Connects each annotated view field of the shopping cart screen to its view in the layout, and
 * clears those fields again. bind looks up each id through the finder and casts the result to the
 * field's type. unbind sets the same eleven fields back to null.
 */
package com.fq.android.fangtai.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshScrollView;

/**
 * The class is generic over the activity type, so a subclass of ShoppingCartActivity can be bound
 * by the same code. It writes straight into the activity's package-private fields, so it has to
 * stay in that package.
 */
public class ShoppingCartActivity$$ViewBinder<T extends com.fq.android.fangtai.view.ShoppingCartActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The local view is reused as scratch space between each find and its cast.
    View view;
    view = finder.findRequiredView(source, R.id.top_title_tv, "field 'top_title_tv'");
    target.top_title_tv = finder.castView(view, R.id.top_title_tv, "field 'top_title_tv'");
    view = finder.findRequiredView(source, R.id.top_back_btn, "field 'top_back_btn'");
    target.top_back_btn = finder.castView(view, R.id.top_back_btn, "field 'top_back_btn'");
    view = finder.findRequiredView(source, R.id.top_bg_iv, "field 'top_bg_iv'");
    target.top_bg_iv = finder.castView(view, R.id.top_bg_iv, "field 'top_bg_iv'");
    view = finder.findRequiredView(source, R.id.pay_textview, "field 'pay_textview'");
    target.pay_textview = finder.castView(view, R.id.pay_textview, "field 'pay_textview'");
    view = finder.findRequiredView(source, R.id.msg_textview, "field 'msg_textview'");
    target.msg_textview = finder.castView(view, R.id.msg_textview, "field 'msg_textview'");
    view = finder.findRequiredView(source, R.id.total_textview, "field 'total_textview'");
    target.total_textview = finder.castView(view, R.id.total_textview, "field 'total_textview'");
    view = finder.findRequiredView(source, R.id.delete_textview, "field 'delete_textview'");
    target.delete_textview = finder.castView(view, R.id.delete_textview, "field 'delete_textview'");
    view = finder.findRequiredView(source, R.id.togglebutton, "field 'togglebutton'");
    target.togglebutton = finder.castView(view, R.id.togglebutton, "field 'togglebutton'");
    view = finder.findRequiredView(source, R.id.pay_layout, "field 'pay_layout'");
    target.pay_layout = finder.castView(view, R.id.pay_layout, "field 'pay_layout'");
    view = finder.findRequiredView(source, R.id.current_college_site_activities_scrl, "field 'current_college_site_activities_scrl'");
    target.current_college_site_activities_scrl = finder.castView(view, R.id.current_college_site_activities_scrl, "field 'current_college_site_activities_scrl'");
    view = finder.findRequiredView(source, R.id.current_college_site_activities_list, "field 'current_college_site_activities_list'");
    target.current_college_site_activities_list = finder.castView(view, R.id.current_college_site_activities_list, "field 'current_college_site_activities_list'");
  }

  @Override
  public void unbind(T target) {
    // Clears every reference so the target no longer holds views after unbinding. Any later read
    // of these fields in the target sees null.
    target.top_title_tv = null;
    target.top_back_btn = null;
    target.top_bg_iv = null;
    target.pay_textview = null;
    target.msg_textview = null;
    target.total_textview = null;
    target.delete_textview = null;
    target.togglebutton = null;
    target.pay_layout = null;
    target.current_college_site_activities_scrl = null;
    target.current_college_site_activities_list = null;
  }
}
