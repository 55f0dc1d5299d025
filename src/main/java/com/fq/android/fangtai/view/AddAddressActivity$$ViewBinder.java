/*
 * Attaches each of AddAddressActivity's nine view fields to the view with the matching id in the
 * given source, and detaches them again. bind looks up every id with findRequiredView, then
 * castView converts that view to the field's declared type before it is stored on the target.
 * unbind sets each of the same nine fields back to null, so the activity stops holding the views
 * after its layout is gone. A field that is added to the activity needs a matching lookup here and
 * a matching reset in unbind.
 */
package com.fq.android.fangtai.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class AddAddressActivity$$ViewBinder<T extends AddAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field, so a lookup or cast failure reports which binding
    // broke. The same find-then-cast pair repeats for every field below.
    view = finder.findRequiredView(source, R.id.top_title_tv, "field 'top_title_tv'");
    target.top_title_tv = finder.castView(view, R.id.top_title_tv, "field 'top_title_tv'");
    view = finder.findRequiredView(source, R.id.top_back_btn, "field 'top_back_btn'");
    target.top_back_btn = finder.castView(view, R.id.top_back_btn, "field 'top_back_btn'");
    view = finder.findRequiredView(source, R.id.top_menu_btn, "field 'top_menu_btn'");
    target.top_menu_btn = finder.castView(view, R.id.top_menu_btn, "field 'top_menu_btn'");
    view = finder.findRequiredView(source, R.id.top_bg_iv, "field 'top_bg_iv'");
    target.top_bg_iv = finder.castView(view, R.id.top_bg_iv, "field 'top_bg_iv'");
    view = finder.findRequiredView(source, R.id.address_layout, "field 'address_layout'");
    target.address_layout = finder.castView(view, R.id.address_layout, "field 'address_layout'");
    view = finder.findRequiredView(source, R.id.address_edittextview, "field 'address_edittextview'");
    target.address_edittextview = finder.castView(view, R.id.address_edittextview, "field 'address_edittextview'");
    view = finder.findRequiredView(source, R.id.name_edt, "field 'name_edt'");
    target.name_edt = finder.castView(view, R.id.name_edt, "field 'name_edt'");
    view = finder.findRequiredView(source, R.id.tel_edt, "field 'tel_edt'");
    target.tel_edt = finder.castView(view, R.id.tel_edt, "field 'tel_edt'");
    view = finder.findRequiredView(source, R.id.togglebutton1, "field 'togglebutton1'");
    target.togglebutton1 = finder.castView(view, R.id.togglebutton1, "field 'togglebutton1'");
  }

  /**
   * This resets exactly the fields that bind assigned, so the two lists must stay in step.
   */
  @Override public void unbind(T target) {
    target.top_title_tv = null;
    target.top_back_btn = null;
    target.top_menu_btn = null;
    target.top_bg_iv = null;
    target.address_layout = null;
    target.address_edittextview = null;
    target.name_edt = null;
    target.tel_edt = null;
    target.togglebutton1 = null;
  }
}
