/*
 * Wires RenameActivity's title bar, tip text, input field and submit button by id, casting each
 * view to its field type. The submit button is stored in submitView and also gets a debouncing
 * click listener that calls clickReName. unbind clears all four fields but leaves the listener on
 * the view.
 */
package com.fq.android.fangtai.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.TitleBar;

public class RenameActivity$$ViewBinder<T extends RenameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rename_title, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.rename_title, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.rename_tips, "field 'renameTips'");
    target.renameTips = finder.castView(view, R.id.rename_tips, "field 'renameTips'");
    view = finder.findRequiredView(source, R.id.rename_nick, "field 'editText'");
    target.editText = finder.castView(view, R.id.rename_nick, "field 'editText'");
    // A single lookup serves both the field and the click method, which is why its description
    // names both.
    view = finder.findRequiredView(source, R.id.rename_submit, "field 'submitView' and method 'clickReName'");
    target.submitView = finder.castView(view, R.id.rename_submit, "field 'submitView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickReName();
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleBar = null;
    target.renameTips = null;
    target.editText = null;
    target.submitView = null;
  }
}
