/*
 * Connects the island atmosphere screen's views to its activity's fields and click handlers. bind
 * looks up each id in source through the ButterKnife finder, casts the view to the field's type,
 * and, for clickable views, attaches a debouncing listener that calls the matching no-argument
 * activity method. unbind sets the same fields back to null. The quoted descriptions name the
 * field, and the method where there is one, so a missing or mistyped view is reported by name. The
 * activity's fields can only be used between bind and unbind.
 */
package com.fq.android.fangtai.ui.device.island;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.ui.device.c2_hood.C2RoundAngleImageView;
import com.fq.android.fangtai.view.TitleBar;

/**
 * Generic over T, so any subclass of the activity can use it; the fields are written directly from
 * this class, so they cannot be private.
 */
public class IslandAtmosphereActivity$$ViewBinder<T extends IslandAtmosphereActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so one missing id stops binding with an error that carries that
   * view's description text.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Scratch variable reused for every lookup; the listeners call target, not view, so
    // reassigning it does not affect listeners already attached.
    View view;
    view = finder.findRequiredView(source, R.id.island_atmo_titlebar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.island_atmo_titlebar, "field 'mTitleBar'");
    // The rotating circle and the background are bound as fields only, without click listeners.
    view = finder.findRequiredView(source, R.id.island_atmo_circle, "field 'rotateCircle'");
    target.rotateCircle = finder.castView(view, R.id.island_atmo_circle, "field 'rotateCircle'");
    view = finder.findRequiredView(source, R.id.island_atmo_bg, "field 'bg'");
    target.bg = finder.castView(view, R.id.island_atmo_bg, "field 'bg'");
    // The four custom slots follow one pattern: find the view, cast it to the field type, then
    // attach a listener that calls the numbered handler and drops the clicked View.
    view = finder.findRequiredView(source, R.id.island_atmo_self_1, "field 'rImageView1' and method 'self1Click'");
    target.rImageView1 = finder.castView(view, R.id.island_atmo_self_1, "field 'rImageView1'");
    // DebouncingOnClickListener shares one enabled flag across all such listeners and re-enables
    // it on the next main-thread post, so a second tap arriving before then, on this or any other
    // bound view, is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.self1Click();
      }
    });
    view = finder.findRequiredView(source, R.id.island_atmo_self_2, "field 'rImageView2' and method 'self2Click'");
    target.rImageView2 = finder.castView(view, R.id.island_atmo_self_2, "field 'rImageView2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.self2Click();
      }
    });
    view = finder.findRequiredView(source, R.id.island_atmo_self_3, "field 'rImageView3' and method 'self3Click'");
    target.rImageView3 = finder.castView(view, R.id.island_atmo_self_3, "field 'rImageView3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.self3Click();
      }
    });
    view = finder.findRequiredView(source, R.id.island_atmo_self_4, "field 'rImageView4' and method 'self4Click'");
    target.rImageView4 = finder.castView(view, R.id.island_atmo_self_4, "field 'rImageView4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.self4Click();
      }
    });
    // The four preset modes (candle, silent, light shadow, cold) use the same wiring as the custom
    // slots, each calling its own handler.
    view = finder.findRequiredView(source, R.id.island_atmo_candle, "field 'candleImgView' and method 'candleClick'");
    target.candleImgView = finder.castView(view, R.id.island_atmo_candle, "field 'candleImgView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.candleClick();
      }
    });
    view = finder.findRequiredView(source, R.id.island_atmo_silent, "field 'silentImgView' and method 'silentClick'");
    target.silentImgView = finder.castView(view, R.id.island_atmo_silent, "field 'silentImgView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.silentClick();
      }
    });
    view = finder.findRequiredView(source, R.id.island_atmo_lightshadow, "field 'shadowImgView' and method 'shadowClick'");
    target.shadowImgView = finder.castView(view, R.id.island_atmo_lightshadow, "field 'shadowImgView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.shadowClick();
      }
    });
    view = finder.findRequiredView(source, R.id.island_atmo_cold, "field 'coldImgView' and method 'coldClick'");
    target.coldImgView = finder.castView(view, R.id.island_atmo_cold, "field 'coldImgView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.coldClick();
      }
    });
    // A selector image exists for each preset and custom slot; all eight are bound as plain
    // fields, with no listeners.
    view = finder.findRequiredView(source, R.id.island_atmo_candle_selector, "field 'candleSelectorImg'");
    target.candleSelectorImg = finder.castView(view, R.id.island_atmo_candle_selector, "field 'candleSelectorImg'");
    // The id and field name are used exactly as the activity declares them, including the spelling
    // silentSlectorImg.
    view = finder.findRequiredView(source, R.id.island_atmo_silent_selector, "field 'silentSlectorImg'");
    target.silentSlectorImg = finder.castView(view, R.id.island_atmo_silent_selector, "field 'silentSlectorImg'");
    view = finder.findRequiredView(source, R.id.island_atmo_lightshadow_selector, "field 'shadowSelectorImg'");
    target.shadowSelectorImg = finder.castView(view, R.id.island_atmo_lightshadow_selector, "field 'shadowSelectorImg'");
    view = finder.findRequiredView(source, R.id.island_atmo_cold_selector, "field 'coldSelectorImg'");
    target.coldSelectorImg = finder.castView(view, R.id.island_atmo_cold_selector, "field 'coldSelectorImg'");
    view = finder.findRequiredView(source, R.id.island_atmo_self_1_selector, "field 'self1SelectorImg'");
    target.self1SelectorImg = finder.castView(view, R.id.island_atmo_self_1_selector, "field 'self1SelectorImg'");
    view = finder.findRequiredView(source, R.id.island_atmo_self_2_selector, "field 'self2SelectorImg'");
    target.self2SelectorImg = finder.castView(view, R.id.island_atmo_self_2_selector, "field 'self2SelectorImg'");
    view = finder.findRequiredView(source, R.id.island_atmo_self_3_selector, "field 'self3SelectorImg'");
    target.self3SelectorImg = finder.castView(view, R.id.island_atmo_self_3_selector, "field 'self3SelectorImg'");
    view = finder.findRequiredView(source, R.id.island_atmo_self_4_selector, "field 'self4SelectorImg'");
    target.self4SelectorImg = finder.castView(view, R.id.island_atmo_self_4_selector, "field 'self4SelectorImg'");
    // The clear and apply text views are the last clickable views and forward to clearClick and
    // applyClick.
    view = finder.findRequiredView(source, R.id.island_atmo_clear, "field 'clearText' and method 'clearClick'");
    target.clearText = finder.castView(view, R.id.island_atmo_clear, "field 'clearText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clearClick();
      }
    });
    view = finder.findRequiredView(source, R.id.island_atmo_apply, "field 'applyText' and method 'applyClick'");
    target.applyText = finder.castView(view, R.id.island_atmo_apply, "field 'applyText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.applyClick();
      }
    });
    // The two container layouts are bound so the activity can reach them directly.
    view = finder.findRequiredView(source, R.id.island_atmo_circle_layout, "field 'circleLayout'");
    target.circleLayout = finder.castView(view, R.id.island_atmo_circle_layout, "field 'circleLayout'");
    view = finder.findRequiredView(source, R.id.island_atmo_bottom_layout, "field 'bottomLayout'");
    target.bottomLayout = finder.castView(view, R.id.island_atmo_bottom_layout, "field 'bottomLayout'");
    // The four label text views are bound in slot order, one to four.
    view = finder.findRequiredView(source, R.id.island_atmo_text1, "field 'text1'");
    target.text1 = finder.castView(view, R.id.island_atmo_text1, "field 'text1'");
    view = finder.findRequiredView(source, R.id.island_atmo_text2, "field 'text2'");
    target.text2 = finder.castView(view, R.id.island_atmo_text2, "field 'text2'");
    view = finder.findRequiredView(source, R.id.island_atmo_text3, "field 'text3'");
    target.text3 = finder.castView(view, R.id.island_atmo_text3, "field 'text3'");
    view = finder.findRequiredView(source, R.id.island_atmo_text4, "field 'text4'");
    target.text4 = finder.castView(view, R.id.island_atmo_text4, "field 'text4'");
    // Each custom slot also has an editor image, bound as a field with no click listener.
    view = finder.findRequiredView(source, R.id.island_atmo_self_1_editor, "field 'editorImg1'");
    target.editorImg1 = finder.castView(view, R.id.island_atmo_self_1_editor, "field 'editorImg1'");
    view = finder.findRequiredView(source, R.id.island_atmo_self_2_editor, "field 'editorImg2'");
    target.editorImg2 = finder.castView(view, R.id.island_atmo_self_2_editor, "field 'editorImg2'");
    view = finder.findRequiredView(source, R.id.island_atmo_self_3_editor, "field 'editorImg3'");
    target.editorImg3 = finder.castView(view, R.id.island_atmo_self_3_editor, "field 'editorImg3'");
    view = finder.findRequiredView(source, R.id.island_atmo_self_4_editor, "field 'editorImg4'");
    target.editorImg4 = finder.castView(view, R.id.island_atmo_self_4_editor, "field 'editorImg4'");
  }

  /**
   * Nulls every field that bind assigned, so the activity keeps no view references through them
   * afterwards.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.rotateCircle = null;
    target.bg = null;
    target.rImageView1 = null;
    target.rImageView2 = null;
    target.rImageView3 = null;
    target.rImageView4 = null;
    target.candleImgView = null;
    target.silentImgView = null;
    target.shadowImgView = null;
    target.coldImgView = null;
    target.candleSelectorImg = null;
    target.silentSlectorImg = null;
    target.shadowSelectorImg = null;
    target.coldSelectorImg = null;
    target.self1SelectorImg = null;
    target.self2SelectorImg = null;
    target.self3SelectorImg = null;
    target.self4SelectorImg = null;
    target.clearText = null;
    target.applyText = null;
    target.circleLayout = null;
    target.bottomLayout = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.editorImg1 = null;
    target.editorImg2 = null;
    target.editorImg3 = null;
    target.editorImg4 = null;
  }
}
