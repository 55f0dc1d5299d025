/*
 * Binds the second water filter screen's views to fields of a WaterFilterActivity2 and connects
 * four of them to click handlers. Each view is found by resource id under source, cast to its
 * field's type, and for clickable ones given a DebouncingOnClickListener that calls a no-argument
 * method on target. unbind reverses bind by nulling each of the 22 fields it assigned.
 */
package com.fq.android.fangtai.ui.device.waterfilter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

/**
 * T may be WaterFilterActivity2 or a subclass. Every field named here must be accessible from this
 * package for the direct assignments.
 */
public class WaterFilterActivity2$$ViewBinder<T extends WaterFilterActivity2> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups stop at the first missing id or failed cast, leaving later fields unset. The
   * description string in each call names the field or method in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.waterfilter_titlebar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.waterfilter_titlebar, "field 'titleBar'");
    // The clean area is stored as cleanLayout and also triggers clean. The debouncing listener
    // collapses a burst of taps into one call.
    view = finder.findRequiredView(source, R.id.clean_layout, "field 'cleanLayout' and method 'clean'");
    target.cleanLayout = finder.castView(view, R.id.clean_layout, "field 'cleanLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clean();
      }
    });
    view = finder.findRequiredView(source, R.id.clean_img, "field 'cleanImg'");
    target.cleanImg = finder.castView(view, R.id.clean_img, "field 'cleanImg'");
    view = finder.findRequiredView(source, R.id.modedata_img_center, "field 'centerImg'");
    target.centerImg = finder.castView(view, R.id.modedata_img_center, "field 'centerImg'");
    view = finder.findRequiredView(source, R.id.clean_tv, "field 'cleanTv'");
    target.cleanTv = finder.castView(view, R.id.clean_tv, "field 'cleanTv'");
    view = finder.findRequiredView(source, R.id.modedata_text_top, "field 'topText'");
    target.topText = finder.castView(view, R.id.modedata_text_top, "field 'topText'");
    view = finder.findRequiredView(source, R.id.modedata_text_center, "field 'centerText'");
    target.centerText = finder.castView(view, R.id.modedata_text_center, "field 'centerText'");
    view = finder.findRequiredView(source, R.id.modedata_text_bottom, "field 'bottomText'");
    target.bottomText = finder.castView(view, R.id.modedata_text_bottom, "field 'bottomText'");
    view = finder.findRequiredView(source, R.id.modedata_text_center_tv2, "field 'centerTv2'");
    target.centerTv2 = finder.castView(view, R.id.modedata_text_center_tv2, "field 'centerTv2'");
    view = finder.findRequiredView(source, R.id.modedata_text_center_tv1, "field 'centerTv1'");
    target.centerTv1 = finder.castView(view, R.id.modedata_text_center_tv1, "field 'centerTv1'");
    // Tapping the detail area calls openDetailAct. The view is kept as detailLayout as well.
    view = finder.findRequiredView(source, R.id.detail_layout, "field 'detailLayout' and method 'openDetailAct'");
    target.detailLayout = finder.castView(view, R.id.detail_layout, "field 'detailLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.openDetailAct();
      }
    });
    // topValue1 to topValue5 are bound one by one in index order, with no click handling.
    view = finder.findRequiredView(source, R.id.top_value1, "field 'topValue1'");
    target.topValue1 = finder.castView(view, R.id.top_value1, "field 'topValue1'");
    view = finder.findRequiredView(source, R.id.top_value2, "field 'topValue2'");
    target.topValue2 = finder.castView(view, R.id.top_value2, "field 'topValue2'");
    view = finder.findRequiredView(source, R.id.top_value3, "field 'topValue3'");
    target.topValue3 = finder.castView(view, R.id.top_value3, "field 'topValue3'");
    view = finder.findRequiredView(source, R.id.top_value4, "field 'topValue4'");
    target.topValue4 = finder.castView(view, R.id.top_value4, "field 'topValue4'");
    view = finder.findRequiredView(source, R.id.top_value5, "field 'topValue5'");
    target.topValue5 = finder.castView(view, R.id.top_value5, "field 'topValue5'");
    // The five detail_value ids fill the detailVaule1Recycleview to detailVaule5Recycleview
    // fields. castView gives each the type that field declares.
    view = finder.findRequiredView(source, R.id.detail_value1, "field 'detailVaule1Recycleview'");
    target.detailVaule1Recycleview = finder.castView(view, R.id.detail_value1, "field 'detailVaule1Recycleview'");
    view = finder.findRequiredView(source, R.id.detail_value2, "field 'detailVaule2Recycleview'");
    target.detailVaule2Recycleview = finder.castView(view, R.id.detail_value2, "field 'detailVaule2Recycleview'");
    view = finder.findRequiredView(source, R.id.detail_value3, "field 'detailVaule3Recycleview'");
    target.detailVaule3Recycleview = finder.castView(view, R.id.detail_value3, "field 'detailVaule3Recycleview'");
    view = finder.findRequiredView(source, R.id.detail_value4, "field 'detailVaule4Recycleview'");
    target.detailVaule4Recycleview = finder.castView(view, R.id.detail_value4, "field 'detailVaule4Recycleview'");
    view = finder.findRequiredView(source, R.id.detail_value5, "field 'detailVaule5Recycleview'");
    target.detailVaule5Recycleview = finder.castView(view, R.id.detail_value5, "field 'detailVaule5Recycleview'");
    // The last binding both stores waterQuantityLayout and makes it open the water quantity
    // handler on tap.
    view = finder.findRequiredView(source, R.id.water_quantity_layout, "field 'waterQuantityLayout' and method 'openWaterquantity'");
    target.waterQuantityLayout = finder.castView(view, R.id.water_quantity_layout, "field 'waterQuantityLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.openWaterquantity();
      }
    });
  }

  /**
   * Nulls all fields from bind, in the same order. Listeners set on views are left in place.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.cleanLayout = null;
    target.cleanImg = null;
    target.centerImg = null;
    target.cleanTv = null;
    target.topText = null;
    target.centerText = null;
    target.bottomText = null;
    target.centerTv2 = null;
    target.centerTv1 = null;
    target.detailLayout = null;
    target.topValue1 = null;
    target.topValue2 = null;
    target.topValue3 = null;
    target.topValue4 = null;
    target.topValue5 = null;
    target.detailVaule1Recycleview = null;
    target.detailVaule2Recycleview = null;
    target.detailVaule3Recycleview = null;
    target.detailVaule4Recycleview = null;
    target.detailVaule5Recycleview = null;
    target.waterQuantityLayout = null;
  }
}
