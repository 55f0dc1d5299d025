/*
 * Attaches the views of a MultiRecipeMaterialDetail by resource id: the title bar and recycler
 * view go into target fields, and the cook-start button forwards its clicks to clickCookStart.
 */
package com.fq.android.fangtai.ui.multithread;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class MultiRecipeMaterialDetail$$ViewBinder<T extends MultiRecipeMaterialDetail> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView makes binding fail if this id is absent from the layout.
    view = finder.findRequiredView(source, R.id.material_title, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.material_title, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.material_recycleview, "field 'materialRecycleview'");
    target.materialRecycleview = finder.castView(view, R.id.material_recycleview, "field 'materialRecycleview'");
    // This view is looked up only for its click listener, and the debouncing listener drops rapid
    // repeated clicks.
    view = finder.findRequiredView(source, R.id.tvRecipeCookStart, "method 'clickCookStart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickCookStart();
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleBar = null;
    target.materialRecycleview = null;
  }
}
