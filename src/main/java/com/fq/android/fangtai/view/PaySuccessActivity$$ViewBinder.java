/*
 * Assigns the three title-bar views of the payment-success screen from a layout into a
 * PaySuccessActivity, and clears them on unbind. bind finds each required id and casts it to the
 * field's type, failing with the quoted field name if a view is absent or of the wrong type.
 * unbind sets the same three fields to null.
 */
package com.fq.android.fangtai.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class PaySuccessActivity$$ViewBinder<T extends PaySuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_title_tv, "field 'top_title_tv'");
    target.top_title_tv = finder.castView(view, R.id.top_title_tv, "field 'top_title_tv'");
    view = finder.findRequiredView(source, R.id.top_back_btn, "field 'top_back_btn'");
    target.top_back_btn = finder.castView(view, R.id.top_back_btn, "field 'top_back_btn'");
    view = finder.findRequiredView(source, R.id.top_bg_iv, "field 'top_bg_iv'");
    target.top_bg_iv = finder.castView(view, R.id.top_bg_iv, "field 'top_bg_iv'");
  }

  @Override public void unbind(T target) {
    target.top_title_tv = null;
    target.top_back_btn = null;
    target.top_bg_iv = null;
  }
}
