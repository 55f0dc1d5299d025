/*
 * Fills eight view fields of a ChipDetailFragment5 from its inflated layout, and clears them again
 * on unbind. bind looks up each id with findRequiredView, which fails if the layout lacks that id.
 * castView then checks the found view against the field's type. The quoted text names the field in
 * either error. unbind sets the same eight fields to null, so the fragment stops holding views
 * after its layout is gone.
 */
package com.fq.android.fangtai.ui.device.waterfilter.chipdetail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class ChipDetailFragment5$$ViewBinder<T extends ChipDetailFragment5> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One view local is reused for every lookup. Each pair of calls must use the same id, so
        // the cast checks the view that was just found.
        view = finder.findRequiredView(source, R.id.chip_recycle, "field 'chipRecycleview'");
        target.chipRecycleview = (RecyclerView) finder.castView(view, R.id.chip_recycle, "field 'chipRecycleview'");
        view = finder.findRequiredView(source, R.id.leave_life, "field 'leaveLife'");
        target.leaveLife = (TextView) finder.castView(view, R.id.leave_life, "field 'leaveLife'");
        view = finder.findRequiredView(source, R.id.chip_name, "field 'chipName'");
        target.chipName = (TextView) finder.castView(view, R.id.chip_name, "field 'chipName'");
        view = finder.findRequiredView(source, R.id.chip_top_desc, "field 'chipTopDesc'");
        target.chipTopDesc = (TextView) finder.castView(view, R.id.chip_top_desc, "field 'chipTopDesc'");
        view = finder.findRequiredView(source, R.id.chip_center_desc, "field 'chipCenterDesc'");
        target.chipCenterDesc = (TextView) finder.castView(view, R.id.chip_center_desc, "field 'chipCenterDesc'");
        view = finder.findRequiredView(source, R.id.chip_bottom_desc, "field 'chipBottomDesc'");
        target.chipBottomDesc = (TextView) finder.castView(view, R.id.chip_bottom_desc, "field 'chipBottomDesc'");
        view = finder.findRequiredView(source, R.id.warn_layout, "field 'warnLayout'");
        target.warnLayout = (RelativeLayout) finder.castView(view, R.id.warn_layout, "field 'warnLayout'");
        // warnLayout and zeroLayout are bound as RelativeLayout, so the layout must declare those
        // ids as RelativeLayout or a subclass, or the cast fails.
        view = finder.findRequiredView(source, R.id.zero_layout, "field 'zeroLayout'");
        target.zeroLayout = (RelativeLayout) finder.castView(view, R.id.zero_layout, "field 'zeroLayout'");
    }

    @Override
    public void unbind(T target) {
        // Nulls exactly the fields that bind set; a field added to bind needs a matching line
        // here.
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
