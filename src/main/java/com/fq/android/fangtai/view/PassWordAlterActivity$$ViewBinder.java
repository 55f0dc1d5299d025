/*
 * Copies the password-change screen's views from a layout into the eleven matching fields of a
 * PassWordAlterActivity, and clears them again. bind handles the fields in a fixed order, each by
 * finding a required view by id and then casting it to the field's declared type. unbind sets the
 * same eleven fields back to null. The binder keeps no state of its own, so one instance can serve
 * any target.
 */
package com.fq.android.fangtai.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class PassWordAlterActivity$$ViewBinder<T extends PassWordAlterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step pairs findRequiredView with castView. Butter Knife throws if the id is absent from
   * source or if the found view does not fit the field's type, and the quoted description names
   * the field in that error. Every field assigned here needs a matching null assignment in unbind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_title_tv, "field 'top_title_tv'");
    target.top_title_tv = finder.castView(view, R.id.top_title_tv, "field 'top_title_tv'");
    view = finder.findRequiredView(source, R.id.top_back_btn, "field 'top_back_btn'");
    target.top_back_btn = finder.castView(view, R.id.top_back_btn, "field 'top_back_btn'");
    view = finder.findRequiredView(source, R.id.top_bg_iv, "field 'top_bg_iv'");
    target.top_bg_iv = finder.castView(view, R.id.top_bg_iv, "field 'top_bg_iv'");
    view = finder.findRequiredView(source, R.id.find_pwd, "field 'find_pwd'");
    target.find_pwd = finder.castView(view, R.id.find_pwd, "field 'find_pwd'");
    view = finder.findRequiredView(source, R.id.alter_textview, "field 'alter_textview'");
    target.alter_textview = finder.castView(view, R.id.alter_textview, "field 'alter_textview'");
    view = finder.findRequiredView(source, R.id.old_edittext, "field 'old_edittext'");
    target.old_edittext = finder.castView(view, R.id.old_edittext, "field 'old_edittext'");
    view = finder.findRequiredView(source, R.id.new_edittext1, "field 'new_edittext1'");
    target.new_edittext1 = finder.castView(view, R.id.new_edittext1, "field 'new_edittext1'");
    view = finder.findRequiredView(source, R.id.new_edittext2, "field 'new_edittext2'");
    target.new_edittext2 = finder.castView(view, R.id.new_edittext2, "field 'new_edittext2'");
    view = finder.findRequiredView(source, R.id.delete_img1, "field 'delete_img1'");
    target.delete_img1 = finder.castView(view, R.id.delete_img1, "field 'delete_img1'");
    view = finder.findRequiredView(source, R.id.delete_img2, "field 'delete_img2'");
    target.delete_img2 = finder.castView(view, R.id.delete_img2, "field 'delete_img2'");
    view = finder.findRequiredView(source, R.id.delete_img3, "field 'delete_img3'");
    target.delete_img3 = finder.castView(view, R.id.delete_img3, "field 'delete_img3'");
  }

  /**
   * Drops every view reference that bind set, so the activity no longer holds views after
   * unbinding; reading a field afterwards yields null.
   */
  @Override public void unbind(T target) {
    target.top_title_tv = null;
    target.top_back_btn = null;
    target.top_bg_iv = null;
    target.find_pwd = null;
    target.alter_textview = null;
    target.old_edittext = null;
    target.new_edittext1 = null;
    target.new_edittext2 = null;
    target.delete_img1 = null;
    target.delete_img2 = null;
    target.delete_img3 = null;
  }
}
