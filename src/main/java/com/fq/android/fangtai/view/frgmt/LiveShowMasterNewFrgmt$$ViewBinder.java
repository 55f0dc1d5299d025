/*
 * Binds and releases the four annotated views of LiveShowMasterNewFrgmt. bind looks up each id in
 * the source through the ButterKnife finder and casts the view into the matching target field.
 * unbind nulls the same four fields so the fragment holds no references to a discarded view. The
 * description strings name the field in the error a failed lookup or cast reports.
 */
package com.fq.android.fangtai.view.frgmt;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class LiveShowMasterNewFrgmt$$ViewBinder<T extends com.fq.android.fangtai.view.frgmt.LiveShowMasterNewFrgmt> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent instead of returning null, so after bind each
    // of the four fields is set.
    view = finder.findRequiredView(source, R.id.live_show_avatar_img, "field 'live_show_avatar_img'");
    target.live_show_avatar_img = finder.castView(view, R.id.live_show_avatar_img, "field 'live_show_avatar_img'");
    view = finder.findRequiredView(source, R.id.live_show_name_txt, "field 'live_show_name_txt'");
    target.live_show_name_txt = finder.castView(view, R.id.live_show_name_txt, "field 'live_show_name_txt'");
    view = finder.findRequiredView(source, R.id.live_show_master_info_txt, "field 'live_show_master_info_txt'");
    target.live_show_master_info_txt = finder.castView(view, R.id.live_show_master_info_txt, "field 'live_show_master_info_txt'");
    view = finder.findRequiredView(source, R.id.label_txt, "field 'label_txt'");
    target.label_txt = finder.castView(view, R.id.label_txt, "field 'label_txt'");
  }

  @Override public void unbind(T target) {
    target.live_show_avatar_img = null;
    target.live_show_name_txt = null;
    target.live_show_master_info_txt = null;
    target.label_txt = null;
  }
}
