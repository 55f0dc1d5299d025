/*
 * Connects QrDownloadActivity's two fields to views from its layout: bind looks up each required
 * id and casts the view into the field, and unbind sets both fields back to null so the activity
 * stops holding the views.
 */
package com.fq.android.fangtai.ui.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class QrDownloadActivity$$ViewBinder<T extends com.fq.android.fangtai.ui.setting.QrDownloadActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.qr_download_titlebar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.qr_download_titlebar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.qr_img, "field 'qrImg'");
    target.qrImg = finder.castView(view, R.id.qr_img, "field 'qrImg'");
  }

  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.qrImg = null;
  }
}
