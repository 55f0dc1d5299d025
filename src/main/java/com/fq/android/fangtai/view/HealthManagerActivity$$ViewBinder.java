/*
 * Generated ButterKnife binder for HealthManagerActivity. bind looks up each annotated view in the
 * source by its resource id, casts it to the field's declared type and stores it on the activity,
 * and unbind clears the same fields. Both methods cover the same fifteen fields, so a field added
 * to or removed from the activity must be changed in both. Every lookup is required, so the
 * inflated layout must contain each id.
 */
package com.fq.android.fangtai.view;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class HealthManagerActivity$$ViewBinder<T extends com.fq.android.fangtai.view.HealthManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup. findRequiredView throws an exception naming the quoted
    // field when the id is absent from source, and castView throws likewise when the view does not
    // match the field's type. Binding therefore stops at the first missing or mismatched view, and
    // the fields after it stay unset.
    View view;
    view = finder.findRequiredView(source, R.id.top_title_tv, "field 'top_title_tv'");
    target.top_title_tv = finder.castView(view, R.id.top_title_tv, "field 'top_title_tv'");
    view = finder.findRequiredView(source, R.id.top_back_btn, "field 'top_back_btn'");
    target.top_back_btn = finder.castView(view, R.id.top_back_btn, "field 'top_back_btn'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.basic_test_layout, "field 'basic_test_layout'");
    target.basic_test_layout = finder.castView(view, R.id.basic_test_layout, "field 'basic_test_layout'");
    view = finder.findRequiredView(source, R.id.detail_test_layout, "field 'detail_test_layout'");
    target.detail_test_layout = finder.castView(view, R.id.detail_test_layout, "field 'detail_test_layout'");
    view = finder.findRequiredView(source, R.id.recommend_menu_layout, "field 'recommend_menu_layout'");
    target.recommend_menu_layout = finder.castView(view, R.id.recommend_menu_layout, "field 'recommend_menu_layout'");
    view = finder.findRequiredView(source, R.id.name_textview, "field 'name_textview'");
    target.name_textview = finder.castView(view, R.id.name_textview, "field 'name_textview'");
    view = finder.findRequiredView(source, R.id.imageview, "field 'imageview'");
    target.imageview = finder.castView(view, R.id.imageview, "field 'imageview'");
    view = finder.findRequiredView(source, R.id.my_textview, "field 'my_textview'");
    target.my_textview = finder.castView(view, R.id.my_textview, "field 'my_textview'");
    view = finder.findRequiredView(source, R.id.basic_test_last_time, "field 'basic_test_last_time'");
    target.basic_test_last_time = finder.castView(view, R.id.basic_test_last_time, "field 'basic_test_last_time'");
    view = finder.findRequiredView(source, R.id.basic_test_status, "field 'basic_test_status'");
    target.basic_test_status = finder.castView(view, R.id.basic_test_status, "field 'basic_test_status'");
    view = finder.findRequiredView(source, R.id.detail_test_last_time, "field 'detail_test_last_time'");
    target.detail_test_last_time = finder.castView(view, R.id.detail_test_last_time, "field 'detail_test_last_time'");
    view = finder.findRequiredView(source, R.id.detail_test_status, "field 'detail_test_status'");
    target.detail_test_status = finder.castView(view, R.id.detail_test_status, "field 'detail_test_status'");
    view = finder.findRequiredView(source, R.id.top_bg_iv, "field 'top_bg_iv'");
    target.top_bg_iv = finder.castView(view, R.id.top_bg_iv, "field 'top_bg_iv'");
    view = finder.findRequiredView(source, R.id.more_textview, "field 'more_textview'");
    target.more_textview = finder.castView(view, R.id.more_textview, "field 'more_textview'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field drops the activity's references to the views so they can be collected.
    // Code that reads these fields after unbind will see null.
    target.top_title_tv = null;
    target.top_back_btn = null;
    target.recyclerview = null;
    target.basic_test_layout = null;
    target.detail_test_layout = null;
    target.recommend_menu_layout = null;
    target.name_textview = null;
    target.imageview = null;
    target.my_textview = null;
    target.basic_test_last_time = null;
    target.basic_test_status = null;
    target.detail_test_last_time = null;
    target.detail_test_status = null;
    target.top_bg_iv = null;
    target.more_textview = null;
  }
}
