/*
 * Wires a WlanMsgFrag's views to its fields and click methods. bind looks up each required view in
 * source by id, casts it to the field's type and attaches click listeners. unbind then nulls the
 * four view fields.
 */
package com.fq.android.fangtai.ui.kitchen.addguide;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.selfview.SeeChangeEditText;

public class WlanMsgFrag$$ViewBinder<T extends com.fq.android.fangtai.ui.kitchen.addguide.WlanMsgFrag> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is missing, so every view bound
    // here must exist in the layout.
    view = finder.findRequiredView(source, R.id.fgt_wlan_name_item, "field 'wlanNameItem' and method 'clickWlanItem'");
    target.wlanNameItem = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling the target method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWlanItem();
      }
    });
    view = finder.findRequiredView(source, R.id.fgt_wlan_name, "field 'wifiNameEdit'");
    target.wifiNameEdit = finder.<EditText>castView(view, R.id.fgt_wlan_name, "field 'wifiNameEdit'");
    view = finder.findRequiredView(source, R.id.fgt_wlan_password, "field 'passwordEdit'");
    target.passwordEdit = finder.<SeeChangeEditText>castView(view, R.id.fgt_wlan_password, "field 'passwordEdit'");
    view = finder.findRequiredView(source, R.id.fgt_connect_next, "field 'nextView' and method 'clickNext'");
    target.nextView = finder.<TextView>castView(view, R.id.fgt_connect_next, "field 'nextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNext();
      }
    });
    // This view only triggers clickLast and has no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.fgt_connect_last, "method 'clickLast'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLast();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.wlanNameItem = null;
    target.wifiNameEdit = null;
    target.passwordEdit = null;
    target.nextView = null;
  }
}
