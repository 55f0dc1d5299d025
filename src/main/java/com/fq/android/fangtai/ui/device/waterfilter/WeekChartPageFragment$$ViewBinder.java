/*
 * Links WeekChartPageFragment's four view fields to their layout views, and unlinks them again.
 * bind looks up each view by id in source and casts it to the field's type. A missing view fails
 * bind, and the error message names the field. unbind sets the same four fields back to null, so
 * the fragment no longer refers to those views.
 */
package com.fq.android.fangtai.ui.device.waterfilter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;
import com.github.mikephil.charting.charts.BarChart;

public class WeekChartPageFragment$$ViewBinder<T extends WeekChartPageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.water_count, "field 'waterCount'");
    target.waterCount = finder.castView(view, R.id.water_count, "field 'waterCount'");
    view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.time_tv, "field 'timeTv'");
    view = finder.findRequiredView(source, R.id.day_fragment_bar_chart, "field 'dayBarChart'");
    target.dayBarChart = finder.castView(view, R.id.day_fragment_bar_chart, "field 'dayBarChart'");
    view = finder.findRequiredView(source, R.id.clean_water_sum_tv, "field 'cleanWaterSumTv'");
    target.cleanWaterSumTv = finder.castView(view, R.id.clean_water_sum_tv, "field 'cleanWaterSumTv'");
  }

  @Override public void unbind(T target) {
    target.waterCount = null;
    target.timeTv = null;
    target.dayBarChart = null;
    target.cleanWaterSumTv = null;
  }
}
