/*
 * Binds the five views of the live-show master fragment's layout to its fields and clears them
 * again; no click handlers are attached here.
 */
package com.fq.android.fangtai.view.frgmt;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class LiveShowMasterFrgmt$$ViewBinder<T extends LiveShowMasterFrgmt> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is required and is cast to its field's type in turn, so a missing or mistyped view
   * stops binding with an error that quotes the field name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.live_show_avatar_img, "field 'live_show_avatar_img'");
    target.live_show_avatar_img = finder.castView(view, R.id.live_show_avatar_img, "field 'live_show_avatar_img'");
    view = finder.findRequiredView(source, R.id.live_show_name_txt, "field 'live_show_name_txt'");
    target.live_show_name_txt = finder.castView(view, R.id.live_show_name_txt, "field 'live_show_name_txt'");
    view = finder.findRequiredView(source, R.id.live_show_care_btn, "field 'live_show_care_btn'");
    target.live_show_care_btn = finder.castView(view, R.id.live_show_care_btn, "field 'live_show_care_btn'");
    view = finder.findRequiredView(source, R.id.live_show_master_info_txt, "field 'live_show_master_info_txt'");
    target.live_show_master_info_txt = finder.castView(view, R.id.live_show_master_info_txt, "field 'live_show_master_info_txt'");
    view = finder.findRequiredView(source, R.id.label_txt, "field 'label_txt'");
    target.label_txt = finder.castView(view, R.id.label_txt, "field 'label_txt'");
  }

  /**
   * Nulling the fields lets the null checks in the fragment's updateInfo skip views that are no
   * longer bound.
   */
  @Override public void unbind(T target) {
    target.live_show_avatar_img = null;
    target.live_show_name_txt = null;
    target.live_show_care_btn = null;
    target.live_show_master_info_txt = null;
    target.label_txt = null;
  }
}
