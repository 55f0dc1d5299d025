/*
 * Binds the rename screen's title bar, name field, submit button and new-name label to the
 * activity's fields by resource ID. If a view is missing or has the wrong type, binding fails with
 * the quoted description. The submit view also gets a click listener that calls the activity's
 * clickButton, so clickButton must be reachable from this package. unbind clears the four fields
 * but leaves the listener on the view.
 */
package com.fq.android.fangtai.ui.device;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.TitleBar;

public class DeviceRenameActivity$$ViewBinder<T extends com.fq.android.fangtai.ui.device.DeviceRenameActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.device_rename_title, "field 'titleBar'");
    target.titleBar = finder.<TitleBar>castView(view, R.id.device_rename_title, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.device_rename_edit, "field 'renameEdit'");
    target.renameEdit = finder.<EditText>castView(view, R.id.device_rename_edit, "field 'renameEdit'");
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'clickButton'");
    target.submitBtn = finder.<TextView>castView(view, R.id.submit_btn, "field 'submitBtn'");
    // DebouncingOnClickListener drops clicks that arrive right after an accepted one, so a fast
    // double tap on submit calls clickButton only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickButton();
      }
    });
    view = finder.findRequiredView(source, R.id.set_new_name, "field 'setNewName'");
    target.setNewName = finder.<TextView>castView(view, R.id.set_new_name, "field 'setNewName'");
  }

  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.renameEdit = null;
    target.submitBtn = null;
    target.setNewName = null;
  }
}
