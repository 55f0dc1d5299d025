/*
 * Connects TestDBActivity's layout to its fields. bind looks up three text inputs, three buttons
 * and a result text by resource id and stores them on the target. The three buttons share one
 * handler, onViewClicked, which receives the clicked view so it can tell them apart. unbind clears
 * the same seven fields, so bind must run before the fields are used, and the fields must not be
 * touched after unbind.
 */
package com.fq.android.fangtai.ui.health.db;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class TestDBActivity$$ViewBinder<T extends TestDBActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the layout lacks the id, so every
    // id here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.editText, "field 'editText'");
    target.editText = finder.castView(view, R.id.editText, "field 'editText'");
    view = finder.findRequiredView(source, R.id.editText2, "field 'editText2'");
    target.editText2 = finder.castView(view, R.id.editText2, "field 'editText2'");
    view = finder.findRequiredView(source, R.id.editText3, "field 'editText3'");
    target.editText3 = finder.castView(view, R.id.editText3, "field 'editText3'");
    view = finder.findRequiredView(source, R.id.db_find, "field 'dbFind' and method 'onViewClicked'");
    target.dbFind = finder.castView(view, R.id.db_find, "field 'dbFind'");
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding the view to
    // onViewClicked.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.db_update, "field 'dbUpdate' and method 'onViewClicked'");
    target.dbUpdate = finder.castView(view, R.id.db_update, "field 'dbUpdate'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.db_clear, "field 'dbClear' and method 'onViewClicked'");
    target.dbClear = finder.castView(view, R.id.db_clear, "field 'dbClear'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.result_txt, "field 'resultTxt'");
    target.resultTxt = finder.castView(view, R.id.result_txt, "field 'resultTxt'");
  }

  @Override
  public void unbind(T target) {
    // Dropping these references lets the views be released after unbinding.
    target.editText = null;
    target.editText2 = null;
    target.editText3 = null;
    target.dbFind = null;
    target.dbUpdate = null;
    target.dbClear = null;
    target.resultTxt = null;
  }
}
