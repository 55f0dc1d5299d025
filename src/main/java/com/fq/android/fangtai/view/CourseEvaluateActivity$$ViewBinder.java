/*
 * Binds the eleven views that CourseEvaluateActivity uses to its fields, and clears them again.
 * bind finds each view by resource id in the source with findRequiredView and casts it with
 * castView. ButterKnife throws an exception that names the field if an id is missing from the
 * layout or the view has another type. minute_pv is cast to the app's PickerView, so that id must
 * belong to a PickerView in the layout. unbind sets all eleven fields to null, after which the
 * activity must not use them.
 */
package com.fq.android.fangtai.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.widget.PickerView;

public class CourseEvaluateActivity$$ViewBinder<T extends com.fq.android.fangtai.view.CourseEvaluateActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is looked up and then cast; the view local only carries the result between those
   * two calls. The quoted description is used only in the error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_title_tv, "field 'top_title_tv'");
    target.top_title_tv = (TextView) finder.castView(view, R.id.top_title_tv, "field 'top_title_tv'");
    view = finder.findRequiredView(source, R.id.top_back_btn, "field 'top_back_btn'");
    target.top_back_btn = (Button) finder.castView(view, R.id.top_back_btn, "field 'top_back_btn'");
    view = finder.findRequiredView(source, R.id.top_bg_iv, "field 'top_bg_iv'");
    target.top_bg_iv = (ImageView) finder.castView(view, R.id.top_bg_iv, "field 'top_bg_iv'");
    view = finder.findRequiredView(source, R.id.top_menu_btn, "field 'top_menu_btn'");
    target.top_menu_btn = (Button) finder.castView(view, R.id.top_menu_btn, "field 'top_menu_btn'");
    view = finder.findRequiredView(source, R.id.suggest_edt, "field 'suggest_edt'");
    target.suggest_edt = (EditText) finder.castView(view, R.id.suggest_edt, "field 'suggest_edt'");
    view = finder.findRequiredView(source, R.id.imageview, "field 'imageview'");
    target.imageview = (ImageView) finder.castView(view, R.id.imageview, "field 'imageview'");
    view = finder.findRequiredView(source, R.id.name_textview, "field 'name_textview'");
    target.name_textview = (TextView) finder.castView(view, R.id.name_textview, "field 'name_textview'");
    view = finder.findRequiredView(source, R.id.textview2, "field 'textview2'");
    target.textview2 = (TextView) finder.castView(view, R.id.textview2, "field 'textview2'");
    view = finder.findRequiredView(source, R.id.textview4, "field 'textview4'");
    target.textview4 = (TextView) finder.castView(view, R.id.textview4, "field 'textview4'");
    view = finder.findRequiredView(source, R.id.textview5, "field 'textview5'");
    target.textview5 = (TextView) finder.castView(view, R.id.textview5, "field 'textview5'");
    view = finder.findRequiredView(source, R.id.minute_pv, "field 'minute_pv'");
    target.minute_pv = (PickerView) finder.castView(view, R.id.minute_pv, "field 'minute_pv'");
  }

  /**
   * Nulls the same fields that bind sets. A field added to bind needs a line here too, or the
   * activity keeps holding that view.
   */
  @Override public void unbind(T target) {
    target.top_title_tv = null;
    target.top_back_btn = null;
    target.top_bg_iv = null;
    target.top_menu_btn = null;
    target.suggest_edt = null;
    target.imageview = null;
    target.name_textview = null;
    target.textview2 = null;
    target.textview4 = null;
    target.textview5 = null;
    target.minute_pv = null;
  }
}
