/*
 * Wires the agreement screen's two views into an AgreementActivity. bind looks up each view by id
 * in the given source and casts it into the matching field. unbind nulls both fields so the views
 * are no longer referenced.
 */
package com.fq.android.fangtai.view;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class AgreementActivity$$ViewBinder<T extends AgreementActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.agreement_titleBar, "field 'agreementTitleBar'");
    target.agreementTitleBar = finder.castView(view, R.id.agreement_titleBar, "field 'agreementTitleBar'");
    view = finder.findRequiredView(source, R.id.agreement_context, "field 'agreementContext'");
    target.agreementContext = finder.castView(view, R.id.agreement_context, "field 'agreementContext'");
  }

  @Override public void unbind(T target) {
    target.agreementTitleBar = null;
    target.agreementContext = null;
  }
}
