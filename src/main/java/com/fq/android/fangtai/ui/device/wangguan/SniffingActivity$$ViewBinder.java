/*
 * Binds the title bar and the sniffing animation image of SniffingActivity by resource id, and
 * unbind clears both fields.
 */
package com.fq.android.fangtai.ui.device.wangguan;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.TitleBar;

public class SniffingActivity$$ViewBinder<T extends SniffingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the field description appears in that
    // error message.
    view = finder.findRequiredView(source, R.id.sniffing_titlebar, "field 'sniffingTitlebar'");
    target.sniffingTitlebar = finder.castView(view, R.id.sniffing_titlebar, "field 'sniffingTitlebar'");
    view = finder.findRequiredView(source, R.id.sniffing_act, "field 'sniffingActImg'");
    target.sniffingActImg = finder.castView(view, R.id.sniffing_act, "field 'sniffingActImg'");
  }

  @Override public void unbind(T target) {
    target.sniffingTitlebar = null;
    target.sniffingActImg = null;
  }
}
