/*
 * Finds the four views a SubPartialFailureFrag uses inside the source view and stores them in its
 * fields, and routes taps on the cancel view to clickCancel. bind must run before the fragment
 * reads these fields. findRequiredView and castView report the quoted field description when an id
 * is missing or the view has the wrong type. unbind clears the same four fields.
 */
package com.fq.android.fangtai.ui.device.wangguan;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class SubPartialFailureFrag$$ViewBinder<T extends com.fq.android.fangtai.ui.device.wangguan.SubPartialFailureFrag> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The cancel view is kept as a plain View, so it is assigned without castView.
    view = (View) finder.findRequiredView(source, R.id.part_failure_cancel, "field 'cancelView' and method 'clickCancel'");
    target.cancelView = view;
    // The debouncing listener drops a quick repeat tap, so a double tap runs clickCancel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.select_new_title, "field 'titleText'");
    target.titleText = (TextView) finder.castView(view, R.id.select_new_title, "field 'titleText'");
    view = (View) finder.findRequiredView(source, R.id.fgt_select_new_recyclerview, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.fgt_select_new_recyclerview, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.fgt_select_new_next, "field 'nextView'");
    target.nextView = (TextView) finder.castView(view, R.id.fgt_select_new_next, "field 'nextView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields stops the fragment from holding views after its layout is gone; the
    // listener stays on the view itself.
    target.cancelView = null;
    target.titleText = null;
    target.recyclerView = null;
    target.nextView = null;
  }
}
