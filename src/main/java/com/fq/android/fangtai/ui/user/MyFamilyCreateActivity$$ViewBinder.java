/*
 * Wires MyFamilyCreateActivity's title bar, outer layout and name field by id, casting the typed
 * ones to their field types. Clicks on the finish button go to create() through a debouncing
 * listener. unbind clears the three fields, but the click listener stays set on the button view.
 */
package com.fq.android.fangtai.ui.user;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.TitleBar;

public class MyFamilyCreateActivity$$ViewBinder<T extends MyFamilyCreateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.create_title, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.create_title, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.my_family_create_linear, "field 'view'");
    // Stored without a cast because the field is declared as a plain View.
    target.view = view;
    view = finder.findRequiredView(source, R.id.create_name, "field 'createName'");
    target.createName = finder.castView(view, R.id.create_name, "field 'createName'");
    view = finder.findRequiredView(source, R.id.create_finish, "method 'create'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.create();
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleBar = null;
    target.view = null;
    target.createName = null;
  }
}
