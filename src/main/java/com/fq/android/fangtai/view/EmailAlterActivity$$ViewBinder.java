/*
 * Binds the six views of EmailAlterActivity's layout to its fields and clears them again. bind
 * looks up each view in source and casts it to the field type. unbind sets each of those fields
 * back to null.
 */
package com.fq.android.fangtai.view;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class EmailAlterActivity$$ViewBinder<T extends EmailAlterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description if an id is not in source, and castView
   * fails if the view's type does not match. Binding therefore stops at the first absent or
   * mistyped view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_title_tv, "field 'top_title_tv'");
    target.top_title_tv = finder.castView(view, R.id.top_title_tv, "field 'top_title_tv'");
    view = finder.findRequiredView(source, R.id.top_back_btn, "field 'top_back_btn'");
    target.top_back_btn = finder.castView(view, R.id.top_back_btn, "field 'top_back_btn'");
    view = finder.findRequiredView(source, R.id.top_bg_iv, "field 'top_bg_iv'");
    target.top_bg_iv = finder.castView(view, R.id.top_bg_iv, "field 'top_bg_iv'");
    view = finder.findRequiredView(source, R.id.email_edt, "field 'email_edt'");
    target.email_edt = finder.castView(view, R.id.email_edt, "field 'email_edt'");
    view = finder.findRequiredView(source, R.id.alter_textview, "field 'alter_textview'");
    target.alter_textview = finder.castView(view, R.id.alter_textview, "field 'alter_textview'");
    view = finder.findRequiredView(source, R.id.clear_account, "field 'clear_account'");
    target.clear_account = finder.castView(view, R.id.clear_account, "field 'clear_account'");
  }

  /**
   * Clears every field that bind set, so the activity stops holding the views.
   */
  @Override public void unbind(T target) {
    target.top_title_tv = null;
    target.top_back_btn = null;
    target.top_bg_iv = null;
    target.email_edt = null;
    target.alter_textview = null;
    target.clear_account = null;
  }
}
