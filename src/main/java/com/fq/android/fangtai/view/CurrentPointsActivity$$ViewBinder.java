/*
 * Binds the views of a points screen to the activity's fields and later releases them. bind looks
 * up fifteen ids in the given source through the Finder, casts each view to its field's type and
 * stores it on the target. unbind sets the same fifteen fields back to null. The two methods list
 * the same fields, so a field added to one belongs in the other as well.
 */
package com.fq.android.fangtai.view;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

/**
 * The type bound T lets this binder serve CurrentPointsActivity or any subclass of it, whose
 * inherited fields are filled the same way.
 */
public class CurrentPointsActivity$$ViewBinder<T extends CurrentPointsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is what the Finder searches, such as the activity itself or a view. Each lookup is
   * required, so a layout that lacks any of these ids fails here with an exception whose text
   * names the field, instead of leaving a null field to fail later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // view is reused for every lookup. castView checks the found view against the field's declared
    // type, so an id that points at the wrong kind of widget also fails here with the field named.
    view = finder.findRequiredView(source, R.id.top_title_tv, "field 'top_title_tv'");
    target.top_title_tv = finder.castView(view, R.id.top_title_tv, "field 'top_title_tv'");
    view = finder.findRequiredView(source, R.id.top_back_btn, "field 'top_back_btn'");
    target.top_back_btn = finder.castView(view, R.id.top_back_btn, "field 'top_back_btn'");
    view = finder.findRequiredView(source, R.id.top_bg_iv, "field 'top_bg_iv'");
    target.top_bg_iv = finder.castView(view, R.id.top_bg_iv, "field 'top_bg_iv'");
    view = finder.findRequiredView(source, R.id.points_description, "field 'points_description'");
    target.points_description = finder.castView(view, R.id.points_description, "field 'points_description'");
    view = finder.findRequiredView(source, R.id.point_change_textview, "field 'point_change_textview'");
    target.point_change_textview = finder.castView(view, R.id.point_change_textview, "field 'point_change_textview'");
    view = finder.findRequiredView(source, R.id.point_textview, "field 'point_textview'");
    target.point_textview = finder.castView(view, R.id.point_textview, "field 'point_textview'");
    view = finder.findRequiredView(source, R.id.expire_point_textview, "field 'expire_point_textview'");
    target.expire_point_textview = finder.castView(view, R.id.expire_point_textview, "field 'expire_point_textview'");
    view = finder.findRequiredView(source, R.id.point_textview1, "field 'point_textview1'");
    target.point_textview1 = finder.castView(view, R.id.point_textview1, "field 'point_textview1'");
    view = finder.findRequiredView(source, R.id.point_textview2, "field 'point_textview2'");
    target.point_textview2 = finder.castView(view, R.id.point_textview2, "field 'point_textview2'");
    view = finder.findRequiredView(source, R.id.point_textview3, "field 'point_textview3'");
    target.point_textview3 = finder.castView(view, R.id.point_textview3, "field 'point_textview3'");
    view = finder.findRequiredView(source, R.id.sign_layout, "field 'sign_layout'");
    target.sign_layout = finder.castView(view, R.id.sign_layout, "field 'sign_layout'");
    view = finder.findRequiredView(source, R.id.record_layout, "field 'record_layout'");
    target.record_layout = finder.castView(view, R.id.record_layout, "field 'record_layout'");
    view = finder.findRequiredView(source, R.id.textview_status1, "field 'textview_status1'");
    target.textview_status1 = finder.castView(view, R.id.textview_status1, "field 'textview_status1'");
    view = finder.findRequiredView(source, R.id.textview_status2, "field 'textview_status2'");
    target.textview_status2 = finder.castView(view, R.id.textview_status2, "field 'textview_status2'");
    view = finder.findRequiredView(source, R.id.textview_status3, "field 'textview_status3'");
    target.textview_status3 = finder.castView(view, R.id.textview_status3, "field 'textview_status3'");
  }

  /**
   * Drops the activity's references to the bound views. After this call every bound field is null
   * and must not be used until bind runs again.
   */
  @Override public void unbind(T target) {
    target.top_title_tv = null;
    target.top_back_btn = null;
    target.top_bg_iv = null;
    target.points_description = null;
    target.point_change_textview = null;
    target.point_textview = null;
    target.expire_point_textview = null;
    target.point_textview1 = null;
    target.point_textview2 = null;
    target.point_textview3 = null;
    target.sign_layout = null;
    target.record_layout = null;
    target.textview_status1 = null;
    target.textview_status2 = null;
    target.textview_status3 = null;
  }
}
