/*
 * Generated ButterKnife binder that wires the views of LogisticsInfoActivity's layout into the
 * activity's fields and releases them again. bind looks up each of the nine view ids in the given
 * source and assigns the matching field. unbind sets the same nine fields back to null. The field
 * order in both methods is the same, so a field added to the activity needs a lookup in bind and a
 * reset in unbind.
 */
package com.fq.android.fangtai.view;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class LogisticsInfoActivity$$ViewBinder<T extends LogisticsInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView fetches the view by id from source, and castView
   * converts it to the field's declared type. The string, such as "field 'image'", names the field
   * in the error ButterKnife raises when the id is absent from the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_title_tv, "field 'top_title_tv'");
    target.top_title_tv = finder.castView(view, R.id.top_title_tv, "field 'top_title_tv'");
    view = finder.findRequiredView(source, R.id.top_back_btn, "field 'top_back_btn'");
    target.top_back_btn = finder.castView(view, R.id.top_back_btn, "field 'top_back_btn'");
    view = finder.findRequiredView(source, R.id.top_bg_iv, "field 'top_bg_iv'");
    target.top_bg_iv = finder.castView(view, R.id.top_bg_iv, "field 'top_bg_iv'");
    view = finder.findRequiredView(source, R.id.current_college_site_activities_scrl, "field 'current_college_site_activities_scrl'");
    target.current_college_site_activities_scrl = finder.castView(view, R.id.current_college_site_activities_scrl, "field 'current_college_site_activities_scrl'");
    view = finder.findRequiredView(source, R.id.current_college_site_activities_list, "field 'current_college_site_activities_list'");
    target.current_college_site_activities_list = finder.castView(view, R.id.current_college_site_activities_list, "field 'current_college_site_activities_list'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.companyName_textview, "field 'companyName_textview'");
    target.companyName_textview = finder.castView(view, R.id.companyName_textview, "field 'companyName_textview'");
    view = finder.findRequiredView(source, R.id.logisticsNumber_textview, "field 'logisticsNumber_textview'");
    target.logisticsNumber_textview = finder.castView(view, R.id.logisticsNumber_textview, "field 'logisticsNumber_textview'");
    view = finder.findRequiredView(source, R.id.companyTel_textview, "field 'companyTel_textview'");
    target.companyTel_textview = finder.castView(view, R.id.companyTel_textview, "field 'companyTel_textview'");
  }

  /**
   * Only drops the activity's references to the nine views. It does not touch the views
   * themselves, so bind must run again before the fields are read.
   */
  @Override public void unbind(T target) {
    target.top_title_tv = null;
    target.top_back_btn = null;
    target.top_bg_iv = null;
    target.current_college_site_activities_scrl = null;
    target.current_college_site_activities_list = null;
    target.image = null;
    target.companyName_textview = null;
    target.logisticsNumber_textview = null;
    target.companyTel_textview = null;
  }
}
