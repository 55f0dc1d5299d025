/*
 * Connects the eight view fields of ChipDetailFragment4 to views in an inflated layout, and
 * disconnects them again. bind finds each view by resource id in the source, casts it and writes
 * it into the target's package-visible field. unbind sets the same fields back to null. bind must
 * run before the fragment reads any of these fields.
 */
package com.fq.android.fangtai.ui.device.waterfilter.chipdetail;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class ChipDetailFragment4$$ViewBinder<T extends ChipDetailFragment4> implements ButterKnife.ViewBinder<T> {
  /**
   * For each field, findRequiredView raises an error naming the quoted field when the id is
   * absent. castView then converts the view to the field's declared type and raises the same kind
   * of error on a type mismatch.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chip_recycle, "field 'chipRecycleview'");
    target.chipRecycleview = finder.castView(view, R.id.chip_recycle, "field 'chipRecycleview'");
    view = finder.findRequiredView(source, R.id.leave_life, "field 'leaveLife'");
    target.leaveLife = finder.castView(view, R.id.leave_life, "field 'leaveLife'");
    view = finder.findRequiredView(source, R.id.chip_name, "field 'chipName'");
    target.chipName = finder.castView(view, R.id.chip_name, "field 'chipName'");
    view = finder.findRequiredView(source, R.id.chip_top_desc, "field 'chipTopDesc'");
    target.chipTopDesc = finder.castView(view, R.id.chip_top_desc, "field 'chipTopDesc'");
    view = finder.findRequiredView(source, R.id.chip_center_desc, "field 'chipCenterDesc'");
    target.chipCenterDesc = finder.castView(view, R.id.chip_center_desc, "field 'chipCenterDesc'");
    view = finder.findRequiredView(source, R.id.chip_bottom_desc, "field 'chipBottomDesc'");
    target.chipBottomDesc = finder.castView(view, R.id.chip_bottom_desc, "field 'chipBottomDesc'");
    view = finder.findRequiredView(source, R.id.warn_layout, "field 'warnLayout'");
    target.warnLayout = finder.castView(view, R.id.warn_layout, "field 'warnLayout'");
    view = finder.findRequiredView(source, R.id.zero_layout, "field 'zeroLayout'");
    target.zeroLayout = finder.castView(view, R.id.zero_layout, "field 'zeroLayout'");
  }

  /**
   * Nulls every field that bind set, so no view outlives the binding in this fragment.
   */
  @Override public void unbind(T target) {
    target.chipRecycleview = null;
    target.leaveLife = null;
    target.chipName = null;
    target.chipTopDesc = null;
    target.chipCenterDesc = null;
    target.chipBottomDesc = null;
    target.warnLayout = null;
    target.zeroLayout = null;
  }
}
