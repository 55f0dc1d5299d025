/*
 * Binds the water heater mode screen's views into the fields of a ModeSelectActivity through
 * ButterKnife. bind looks up each required view in source by resource id, casts it to the field's
 * type and stores it on target. For seven of those views it also attaches a click listener that
 * forwards to a handler method on target. unbind sets the same twenty fields back to null, so the
 * fields hold views only between a call to bind and the following unbind.
 */
package com.fq.android.fangtai.ui.device.waterheater.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.ui.device.waterheater.view.InterruptViewBg;
import com.fq.android.fangtai.ui.device.waterheater.view.OrderViewBg;
import com.fq.android.fangtai.view.TitleBar;

/**
 * The type parameter lets this binder fill the fields of ModeSelectActivity or of any subclass,
 * since it writes the fields directly from this package.
 */
public class ModeSelectActivity$$ViewBinder<T extends ModeSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener has to be attached right after its
    // own lookup and before the next findRequiredView overwrites the variable.
    View view;
    // findRequiredView throws with the description string when the id is not found in source, and
    // castView does the same when the view is not of the field's type, so a layout missing any of
    // these ids stops bind with an error instead of leaving a null field.
    view = (View) finder.findRequiredView(source, R.id.heater_mode_title, "field 'mTitleBar'");
    target.mTitleBar = (TitleBar) finder.castView(view, R.id.heater_mode_title, "field 'mTitleBar'");
    // The description names both the field and the click handler, so an error here says which
    // binding failed.
    view = (View) finder.findRequiredView(source, R.id.heater_mode_order_bg, "field 'orderBg' and method 'orderTextOnClick'");
    target.orderBg = (OrderViewBg) finder.castView(view, R.id.heater_mode_order_bg, "field 'orderBg'");
    // DebouncingOnClickListener drops a click that arrives after a previous one until a posted
    // runnable re-enables clicks, so a fast double tap calls orderTextOnClick once. The flag is
    // shared by all such listeners, so a tap on another of these views at the same moment is
    // dropped too. The clicked view p0 is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.orderTextOnClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.heater_mode_order_text, "field 'orderText'");
    target.orderText = (TextView) finder.castView(view, R.id.heater_mode_order_text, "field 'orderText'");
    // Same pattern as orderBg: the background view is stored as OrderViewBg and receives the
    // clicks, while the text view beside it is only stored in a field.
    view = (View) finder.findRequiredView(source, R.id.heater_mode_smart_bg, "field 'smartBg' and method 'smartTextOnClick'");
    target.smartBg = (OrderViewBg) finder.castView(view, R.id.heater_mode_smart_bg, "field 'smartBg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.smartTextOnClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.heater_mode_smart_text, "field 'smartText'");
    target.smartText = (TextView) finder.castView(view, R.id.heater_mode_smart_text, "field 'smartText'");
    view = (View) finder.findRequiredView(source, R.id.heater_mode_30min_bg, "field 'h30MinBg' and method 'h30MinTextOnClick'");
    target.h30MinBg = (OrderViewBg) finder.castView(view, R.id.heater_mode_30min_bg, "field 'h30MinBg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.h30MinTextOnClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.heater_mode_30min_text, "field 'h30MinText'");
    target.h30MinText = (TextView) finder.castView(view, R.id.heater_mode_30min_text, "field 'h30MinText'");
    // The last of the four option rows; each one wires its background view, not its text, to the
    // handler.
    view = (View) finder.findRequiredView(source, R.id.heater_mode_24h_bg, "field 'h24HourBg' and method 'h24HourTextOnClick'");
    target.h24HourBg = (OrderViewBg) finder.castView(view, R.id.heater_mode_24h_bg, "field 'h24HourBg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.h24HourTextOnClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.heater_mode_24h_text, "field 'h24HourText'");
    target.h24HourText = (TextView) finder.castView(view, R.id.heater_mode_24h_text, "field 'h24HourText'");
    view = (View) finder.findRequiredView(source, R.id.heater_mode_tips_tmp_text, "field 'tmpTipsText'");
    target.tmpTipsText = (TextView) finder.castView(view, R.id.heater_mode_tips_tmp_text, "field 'tmpTipsText'");
    view = (View) finder.findRequiredView(source, R.id.heater_mode_tips_detail_text, "field 'tipsDetailText'");
    target.tipsDetailText = (TextView) finder.castView(view, R.id.heater_mode_tips_detail_text, "field 'tipsDetailText'");
    // Here the listener is on the TextView itself, unlike the four option rows above, where it
    // sits on the background view.
    view = (View) finder.findRequiredView(source, R.id.heater_mode_start, "field 'startText' and method 'startTextOnClick'");
    target.startText = (TextView) finder.castView(view, R.id.heater_mode_start, "field 'startText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.startTextOnClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.heater_mode_set_time_tips_lay, "field 'setTimeTipsLay'");
    target.setTimeTipsLay = (LinearLayout) finder.castView(view, R.id.heater_mode_set_time_tips_lay, "field 'setTimeTipsLay'");
    // The listener is attached to the text, not to setTimeTipsLay around it.
    view = (View) finder.findRequiredView(source, R.id.heater_mode_set_time_tips_text, "field 'setTimeTipsText' and method 'setCircleTimeOnClick'");
    target.setTimeTipsText = (TextView) finder.castView(view, R.id.heater_mode_set_time_tips_text, "field 'setTimeTipsText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.setCircleTimeOnClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.heater_mode_see_myplan_lay, "field 'seeMyPlanLay'");
    target.seeMyPlanLay = (LinearLayout) finder.castView(view, R.id.heater_mode_see_myplan_lay, "field 'seeMyPlanLay'");
    // The handler name seeMyPlandOnClick must match the method on the activity exactly, because it
    // is called directly.
    view = (View) finder.findRequiredView(source, R.id.heater_mode_see_myplan_text, "field 'seeMyPlanText' and method 'seeMyPlandOnClick'");
    target.seeMyPlanText = (TextView) finder.castView(view, R.id.heater_mode_see_myplan_text, "field 'seeMyPlanText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.seeMyPlandOnClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.heater_mode_normal_lay, "field 'normalLineLay'");
    target.normalLineLay = (LinearLayout) finder.castView(view, R.id.heater_mode_normal_lay, "field 'normalLineLay'");
    view = (View) finder.findRequiredView(source, R.id.heater_mode_interrupt_lay, "field 'interruptFramLay'");
    target.interruptFramLay = (FrameLayout) finder.castView(view, R.id.heater_mode_interrupt_lay, "field 'interruptFramLay'");
    view = (View) finder.findRequiredView(source, R.id.heater_mode_interrupt_text, "field 'interruptText'");
    target.interruptText = (TextView) finder.castView(view, R.id.heater_mode_interrupt_text, "field 'interruptText'");
    // The view is cast to InterruptViewBg, a different type from the OrderViewBg backgrounds, and
    // it gets no listener.
    view = (View) finder.findRequiredView(source, R.id.heater_mode_interrupt_bg, "field 'interruptViewBg'");
    target.interruptViewBg = (InterruptViewBg) finder.castView(view, R.id.heater_mode_interrupt_bg, "field 'interruptViewBg'");
  }

  /**
   * Clears every field that bind set, in the same order. The click listeners attached in bind stay
   * on the views.
   */
  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.orderBg = null;
    target.orderText = null;
    target.smartBg = null;
    target.smartText = null;
    target.h30MinBg = null;
    target.h30MinText = null;
    target.h24HourBg = null;
    target.h24HourText = null;
    target.tmpTipsText = null;
    target.tipsDetailText = null;
    target.startText = null;
    target.setTimeTipsLay = null;
    target.setTimeTipsText = null;
    target.seeMyPlanLay = null;
    target.seeMyPlanText = null;
    target.normalLineLay = null;
    target.interruptFramLay = null;
    target.interruptText = null;
    target.interruptViewBg = null;
  }
}
