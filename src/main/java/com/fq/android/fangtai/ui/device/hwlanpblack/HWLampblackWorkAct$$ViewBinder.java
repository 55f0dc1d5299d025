/*
 * Attaches the views of HWLampblackWorkAct's layout to its fields and routes taps on the work
 * button to clickButton. bind must run before the activity reads any of these fields. unbind
 * clears the same fields afterwards, so views are not referenced after the activity is torn down.
 */
package com.fq.android.fangtai.ui.device.hwlanpblack;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class HWLampblackWorkAct$$ViewBinder<T extends HWLampblackWorkAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The text argument only names the field in the error raised when the id is missing from the
    // layout. The same holds for castView when the found view has a different type.
    view = finder.findRequiredView(source, R.id.working, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.working_title, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.working_title, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.working_finish_padding, "field 'workingPadding'");
    target.workingPadding = view;
    view = finder.findRequiredView(source, R.id.working_bg_view, "field 'bgView'");
    target.bgView = view;
    view = finder.findRequiredView(source, R.id.working_circular_bg, "field 'circularImage'");
    target.circularImage = finder.castView(view, R.id.working_circular_bg, "field 'circularImage'");
    view = finder.findRequiredView(source, R.id.working_center_big_text, "field 'bigCenterText'");
    target.bigCenterText = finder.castView(view, R.id.working_center_big_text, "field 'bigCenterText'");
    view = finder.findRequiredView(source, R.id.working_center_small_text, "field 'smallCenterText'");
    target.smallCenterText = finder.castView(view, R.id.working_center_small_text, "field 'smallCenterText'");
    view = finder.findRequiredView(source, R.id.bottomText_1, "field 'bottomText1'");
    target.bottomText1 = finder.castView(view, R.id.bottomText_1, "field 'bottomText1'");
    view = finder.findRequiredView(source, R.id.bottomText_2, "field 'bottomText2'");
    target.bottomText2 = finder.castView(view, R.id.bottomText_2, "field 'bottomText2'");
    // The working_button view is looked up once and is used both for the workButton field and for
    // the click listener.
    view = finder.findRequiredView(source, R.id.working_button, "field 'workButton' and method 'clickButton'");
    target.workButton = finder.castView(view, R.id.working_button, "field 'workButton'");
    // DebouncingOnClickListener ignores rapid repeat taps, so a burst of clicks reaches
    // clickButton once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickButton();
      }
    });
  }

  /**
   * Nulls exactly the ten fields set in bind; the click listener attached to the button is not
   * removed here.
   */
  @Override public void unbind(T target) {
    target.view = null;
    target.titleBar = null;
    target.workingPadding = null;
    target.bgView = null;
    target.circularImage = null;
    target.bigCenterText = null;
    target.smallCenterText = null;
    target.bottomText1 = null;
    target.bottomText2 = null;
    target.workButton = null;
  }
}
