/*
 * Binds the water quality detail screen's title bar, image, TDS and organics text, data count view
 * and status text to fields of a WaterFilterQualityDetail. Each lookup requires its id under
 * source and casts the view to the field's type. Only dataCount gets a click handler, and unbind
 * nulls all six fields.
 */
package com.fq.android.fangtai.ui.device.waterfilter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class WaterFilterQualityDetail$$ViewBinder<T extends WaterFilterQualityDetail> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.waterquality_detail_titlebar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.waterquality_detail_titlebar, "field 'titleBar'");
    // The id water_quality_img is also bound in WaterFilterActivity's binder, each time within its
    // own source.
    view = finder.findRequiredView(source, R.id.water_quality_img, "field 'qualityImg'");
    target.qualityImg = finder.castView(view, R.id.water_quality_img, "field 'qualityImg'");
    view = finder.findRequiredView(source, R.id.tds_content, "field 'tdsContent'");
    target.tdsContent = finder.castView(view, R.id.tds_content, "field 'tdsContent'");
    view = finder.findRequiredView(source, R.id.organics_content, "field 'organicsContent'");
    target.organicsContent = finder.castView(view, R.id.organics_content, "field 'organicsContent'");
    // dataCount is stored and also calls clickWaterQuality on tap. Debouncing means a rapid double
    // tap calls it once.
    view = finder.findRequiredView(source, R.id.data_count, "field 'dataCount' and method 'clickWaterQuality'");
    target.dataCount = finder.castView(view, R.id.data_count, "field 'dataCount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickWaterQuality();
      }
    });
    view = finder.findRequiredView(source, R.id.waterquality_text, "field 'waterqualityText'");
    target.waterqualityText = finder.castView(view, R.id.waterquality_text, "field 'waterqualityText'");
  }

  /**
   * Clears the six fields set in bind, leaving the listener on dataCount's view.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.qualityImg = null;
    target.tdsContent = null;
    target.organicsContent = null;
    target.dataCount = null;
    target.waterqualityText = null;
  }
}
