/*
 * Binds the address selection screen's six views. For each one it looks up the required view by
 * resource id in the given source, casts it to the field's declared type and stores it on the
 * target activity. unbind sets the same six fields back to null. The field description passed with
 * each call is the text used when a view is absent or has the wrong type.
 */
package com.fq.android.fangtai.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class AddressSelectActivity$$ViewBinder<T extends com.fq.android.fangtai.view.AddressSelectActivity> implements ButterKnife.ViewBinder<T> {

  @Override
   public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_title_tv, "field 'top_title_tv'");
    target.top_title_tv = finder.castView(view, R.id.top_title_tv, "field 'top_title_tv'");
    view = finder.findRequiredView(source, R.id.top_back_btn, "field 'top_back_btn'");
    target.top_back_btn = finder.castView(view, R.id.top_back_btn, "field 'top_back_btn'");
    view = finder.findRequiredView(source, R.id.top_bg_iv, "field 'top_bg_iv'");
    target.top_bg_iv = finder.castView(view, R.id.top_bg_iv, "field 'top_bg_iv'");
    view = finder.findRequiredView(source, R.id.top_menu_btn, "field 'top_menu_btn'");
    target.top_menu_btn = finder.castView(view, R.id.top_menu_btn, "field 'top_menu_btn'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.select_textview, "field 'select_textview'");
    target.select_textview = finder.castView(view, R.id.select_textview, "field 'select_textview'");
  }

  @Override
   public void unbind(T target) {
    // Clearing every bound field drops the activity's references to its views, so bind must run
    // again before any of them is used.
    target.top_title_tv = null;
    target.top_back_btn = null;
    target.top_bg_iv = null;
    target.top_menu_btn = null;
    target.recyclerview = null;
    target.select_textview = null;
  }
}
