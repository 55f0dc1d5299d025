/*
 * Binds the water filter screen's views to fields of a WaterFilterActivity and sends taps on some
 * of them to its handler methods. For each view, ButterKnife's Finder looks it up by resource id
 * under source with findRequiredView, which throws if the id is absent, and castView converts it
 * to the field's declared type. bind must run once the layout holding all these ids is in place.
 * unbind then nulls every field bind assigned, so the target stops holding views after teardown.
 */
package com.fq.android.fangtai.ui.device.waterfilter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

/**
 * The bound on T lets this binder fill a WaterFilterActivity or any subclass. The direct field
 * writes below need those fields to be reachable from this package, so they cannot be private.
 */
public class WaterFilterActivity$$ViewBinder<T extends WaterFilterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The local view is reused for every lookup. For click-only entries, the listener has to be
   * attached to it before it is overwritten by the next lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps: find the view, then cast it. The quoted text only labels the
    // field or method in the exception thrown when the lookup or cast fails.
    view = finder.findRequiredView(source, R.id.waterfilter_titlebar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.waterfilter_titlebar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.waterfilter_state, "field 'stateText'");
    target.stateText = finder.castView(view, R.id.waterfilter_state, "field 'stateText'");
    // Chips 01 to 05 each bind three fields in the same order: original, leave, then name. All
    // fifteen ids must be in the layout, or bind stops at the first one missing.
    view = finder.findRequiredView(source, R.id.original_chip01, "field 'originalChip01'");
    target.originalChip01 = finder.castView(view, R.id.original_chip01, "field 'originalChip01'");
    view = finder.findRequiredView(source, R.id.leave_chip01, "field 'leaveChip01'");
    target.leaveChip01 = finder.castView(view, R.id.leave_chip01, "field 'leaveChip01'");
    view = finder.findRequiredView(source, R.id.chipname01, "field 'chipName01'");
    target.chipName01 = finder.castView(view, R.id.chipname01, "field 'chipName01'");
    view = finder.findRequiredView(source, R.id.original_chip02, "field 'originalChip02'");
    target.originalChip02 = finder.castView(view, R.id.original_chip02, "field 'originalChip02'");
    view = finder.findRequiredView(source, R.id.leave_chip02, "field 'leaveChip02'");
    target.leaveChip02 = finder.castView(view, R.id.leave_chip02, "field 'leaveChip02'");
    view = finder.findRequiredView(source, R.id.chipname02, "field 'chipName02'");
    target.chipName02 = finder.castView(view, R.id.chipname02, "field 'chipName02'");
    view = finder.findRequiredView(source, R.id.original_chip03, "field 'originalChip03'");
    target.originalChip03 = finder.castView(view, R.id.original_chip03, "field 'originalChip03'");
    view = finder.findRequiredView(source, R.id.leave_chip03, "field 'leaveChip03'");
    target.leaveChip03 = finder.castView(view, R.id.leave_chip03, "field 'leaveChip03'");
    view = finder.findRequiredView(source, R.id.chipname03, "field 'chipName03'");
    target.chipName03 = finder.castView(view, R.id.chipname03, "field 'chipName03'");
    view = finder.findRequiredView(source, R.id.original_chip04, "field 'originalChip04'");
    target.originalChip04 = finder.castView(view, R.id.original_chip04, "field 'originalChip04'");
    view = finder.findRequiredView(source, R.id.leave_chip04, "field 'leaveChip04'");
    target.leaveChip04 = finder.castView(view, R.id.leave_chip04, "field 'leaveChip04'");
    view = finder.findRequiredView(source, R.id.chipname04, "field 'chipName04'");
    target.chipName04 = finder.castView(view, R.id.chipname04, "field 'chipName04'");
    view = finder.findRequiredView(source, R.id.original_chip05, "field 'originalChip05'");
    target.originalChip05 = finder.castView(view, R.id.original_chip05, "field 'originalChip05'");
    view = finder.findRequiredView(source, R.id.leave_chip05, "field 'leaveChip05'");
    target.leaveChip05 = finder.castView(view, R.id.leave_chip05, "field 'leaveChip05'");
    view = finder.findRequiredView(source, R.id.chipname05, "field 'chipName05'");
    target.chipName05 = finder.castView(view, R.id.chipname05, "field 'chipName05'");
    // This view is both stored as a field and made clickable, so its description names the field
    // and the method together.
    view = finder.findRequiredView(source, R.id.circleProgressbar, "field 'circularProgressView' and method 'clickSurfCleaning'");
    target.circularProgressView = finder.castView(view, R.id.circleProgressbar, "field 'circularProgressView'");
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // first one, so a quick double tap calls clickSurfCleaning once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // The handler takes no argument, so the clicked view p0 is dropped. target is final so the
        // anonymous listener can capture it.
        target.clickSurfCleaning();
      }
    });
    view = finder.findRequiredView(source, R.id.surfing_text, "field 'sufringText'");
    target.sufringText = finder.castView(view, R.id.surfing_text, "field 'sufringText'");
    view = finder.findRequiredView(source, R.id.water_quality_img, "field 'waterQualityImg' and method 'clickWaterQuality'");
    target.waterQualityImg = finder.castView(view, R.id.water_quality_img, "field 'waterQualityImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickWaterQuality();
      }
    });
    view = finder.findRequiredView(source, R.id.waterquality_status, "field 'waterqualityText'");
    target.waterqualityText = finder.castView(view, R.id.waterquality_status, "field 'waterqualityText'");
    // chip01 through chip05 are never stored as fields, only given listeners. All five call the
    // same perChipDetail with the clicked view, so that method must tell the chips apart from p0
    // itself, for example by its id.
    view = finder.findRequiredView(source, R.id.chip01, "method 'perChipDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.perChipDetail(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.chip02, "method 'perChipDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.perChipDetail(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.chip03, "method 'perChipDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.perChipDetail(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.chip04, "method 'perChipDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.perChipDetail(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.chip05, "method 'perChipDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.perChipDetail(p0);
      }
    });
    // The chip background gets its own handler, separate from the five per-chip taps above.
    view = finder.findRequiredView(source, R.id.chip_bg, "method 'clickChipBg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickChipBg();
      }
    });
  }

  /**
   * Clears the 21 fields set in bind. The click listeners stay attached to their views and still
   * hold target until those views are released.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.stateText = null;
    target.originalChip01 = null;
    target.leaveChip01 = null;
    target.chipName01 = null;
    target.originalChip02 = null;
    target.leaveChip02 = null;
    target.chipName02 = null;
    target.originalChip03 = null;
    target.leaveChip03 = null;
    target.chipName03 = null;
    target.originalChip04 = null;
    target.leaveChip04 = null;
    target.chipName04 = null;
    target.originalChip05 = null;
    target.leaveChip05 = null;
    target.chipName05 = null;
    target.circularProgressView = null;
    target.sufringText = null;
    target.waterQualityImg = null;
    target.waterqualityText = null;
  }
}
