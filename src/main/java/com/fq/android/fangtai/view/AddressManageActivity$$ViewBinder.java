/*
 * Attaches AddressManageActivity's five view fields (title, back button, top bar image, address
 * list and add text) to the views with matching ids in the source. Each field is found with
 * findRequiredView and converted with castView before it is stored. unbind clears the same five
 * fields.
 */
package com.fq.android.fangtai.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class AddressManageActivity$$ViewBinder<T extends AddressManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_title_tv, "field 'top_title_tv'");
    target.top_title_tv = finder.castView(view, R.id.top_title_tv, "field 'top_title_tv'");
    view = finder.findRequiredView(source, R.id.top_back_btn, "field 'top_back_btn'");
    target.top_back_btn = finder.castView(view, R.id.top_back_btn, "field 'top_back_btn'");
    view = finder.findRequiredView(source, R.id.top_bg_iv, "field 'top_bg_iv'");
    target.top_bg_iv = finder.castView(view, R.id.top_bg_iv, "field 'top_bg_iv'");
    view = finder.findRequiredView(source, R.id.address_listview, "field 'address_listview'");
    target.address_listview = finder.castView(view, R.id.address_listview, "field 'address_listview'");
    view = finder.findRequiredView(source, R.id.add_textview, "field 'add_textview'");
    target.add_textview = finder.castView(view, R.id.add_textview, "field 'add_textview'");
  }

  /**
   * Resets exactly the fields that bind assigned; the two lists must stay in step.
   */
  @Override public void unbind(T target) {
    target.top_title_tv = null;
    target.top_back_btn = null;
    target.top_bg_iv = null;
    target.address_listview = null;
    target.add_textview = null;
  }
}
