/*
 * Binds the nickname screen's header views, the nickname input, the submit label, the error label
 * and the clear icon into the activity. bind looks up each id in the source, failing if it is
 * absent, and casts it to the field's type; unbind nulls all seven fields so the activity drops
 * its references.
 */
package com.fq.android.fangtai.view;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class NickNameAlterActivity$$ViewBinder<T extends com.fq.android.fangtai.view.NickNameAlterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_title_tv, "field 'top_title_tv'");
    target.top_title_tv = finder.castView(view, R.id.top_title_tv, "field 'top_title_tv'");
    view = finder.findRequiredView(source, R.id.top_back_btn, "field 'top_back_btn'");
    target.top_back_btn = finder.castView(view, R.id.top_back_btn, "field 'top_back_btn'");
    view = finder.findRequiredView(source, R.id.top_bg_iv, "field 'top_bg_iv'");
    target.top_bg_iv = finder.castView(view, R.id.top_bg_iv, "field 'top_bg_iv'");
    view = finder.findRequiredView(source, R.id.nickname_edt, "field 'nickname_edt'");
    target.nickname_edt = finder.castView(view, R.id.nickname_edt, "field 'nickname_edt'");
    view = finder.findRequiredView(source, R.id.alter_textview, "field 'alter_textview'");
    target.alter_textview = finder.castView(view, R.id.alter_textview, "field 'alter_textview'");
    view = finder.findRequiredView(source, R.id.msg_textview, "field 'msg_textview'");
    target.msg_textview = finder.castView(view, R.id.msg_textview, "field 'msg_textview'");
    // clear_account is the clear icon beside the input; the activity shows it only while the
    // trimmed text is non-empty.
    view = finder.findRequiredView(source, R.id.clear_account, "field 'clear_account'");
    target.clear_account = finder.castView(view, R.id.clear_account, "field 'clear_account'");
  }

  @Override public void unbind(T target) {
    target.top_title_tv = null;
    target.top_back_btn = null;
    target.top_bg_iv = null;
    target.nickname_edt = null;
    target.alter_textview = null;
    target.msg_textview = null;
    target.clear_account = null;
  }
}
