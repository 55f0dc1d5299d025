/*
 * Binds the mode page's three mode tiles and its double picker to the fragment's fields, and
 * routes taps on each tile and on the mode button to the fragment's handlers. The tiles are stored
 * as plain views, so no cast is needed. The picker is cast to its declared type.
 */
package com.fq.android.fangtai.ui.device.cooker;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class CookerModeFragment$$ViewBinder<T extends CookerModeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_cooker_soup, "field 'modeSoup' and method 'clickSoup'");
    target.modeSoup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickSoup();
      }
    });
    view = finder.findRequiredView(source, R.id.act_cooker_boil, "field 'modeBoil' and method 'clickBoil'");
    target.modeBoil = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickBoil();
      }
    });
    view = finder.findRequiredView(source, R.id.act_cooker_fried, "field 'modeFried' and method 'clickFried'");
    target.modeFried = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickFried();
      }
    });
    // The picker is bound as a field only; no listener is attached to it here.
    view = finder.findRequiredView(source, R.id.cooker_double_picker, "field 'doublePicker'");
    target.doublePicker = finder.castView(view, R.id.cooker_double_picker, "field 'doublePicker'");
    // The button is looked up only to attach its listener and is never stored, so unbind clears
    // just the four fields.
    view = finder.findRequiredView(source, R.id.cooker_mode_button, "method 'clickButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickButton();
      }
    });
  }

  @Override public void unbind(T target) {
    target.modeSoup = null;
    target.modeBoil = null;
    target.modeFried = null;
    target.doublePicker = null;
  }
}
