/*
 * Binds the layout of ParameterSelectActivity to the activity. bind looks up the title bar and
 * recycler view by id and stores them in the target's fields. It then puts a click listener on the
 * enter button that calls clickEnter. unbind nulls the two view fields.
 */
package com.fq.android.fangtai.ui.recipes;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.TitleBar;

public class ParameterSelectActivity$$ViewBinder<T extends ParameterSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the id is absent from the layout, so all
    // three ids must exist.
    view = finder.findRequiredView(source, R.id.parameter_select_title, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.parameter_select_title, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.parameter_select_recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.parameter_select_recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.more_mode_enter, "method 'clickEnter'");
    // The debouncing listener ignores a click that arrives right after another, so a double tap
    // calls clickEnter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEnter();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.recyclerView = null;
  }
}
