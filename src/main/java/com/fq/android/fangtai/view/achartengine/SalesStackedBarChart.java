/*
 * Builds a one-series achartengine bar chart from parallel arrays of date labels and values. The
 * constructor or setData supplies the arrays and checks that their lengths match. execute wraps
 * mData as the only series, places label j at x position j+1 and sets the y ceiling from the
 * largest value. It returns the GraphicalView from ChartFactory in stacked mode, which with a
 * single series draws plain bars.
 */
package com.fq.android.fangtai.view.achartengine;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.BarChart;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

/**
 * Stacked bar chart of values labelled by date.
 */
public class SalesStackedBarChart extends AbstractDemoChart {

	/** The representative dataset. */
	private double[] mData;
	private String[] mDate;

	/**
	 * Leaves both arrays null, so setData must run before execute, which reads their lengths.
	 */
	public SalesStackedBarChart() {
	}

	public SalesStackedBarChart(String[] date, double[] data) {
		mData = data;
		mDate = date;
		if (mData.length != mDate.length) {
			throw new RuntimeException("ScalesStackedBarChart data.length must equal date.length");
		}
	}

	public void setData(String[] date, double[] data) {
		mData = data;
		mDate = date;
		if (mData.length != mDate.length) {
			throw new RuntimeException("ScalesStackedBarChart data.length must equal date.length");
		}
	}

	/**
	 * Returns the chart name.
	 * 
	 * @return the chart name
	 */
	@Override
	public String getName() {
		return "Sales stacked bar chart";
	}

	/**
	 * Returns the chart description.
	 * 
	 * @return the chart description
	 */
	@Override
	public String getDesc() {
		return "The monthly sales for the last 2 years (stacked bar chart)";
	}

	/**
	 * Executes the chart demo.
	 *
	 * @param context
	 *            the context
	 * @return the graphical view
	 */
	@Override
	public GraphicalView execute(Context context) {
		// One untitled series in the single color below; the legend is hidden further down, so the
		// empty title never shows.
		String[] titles = new String[] {""};
		List<double[]> values = new ArrayList<double[]>();
		values.add(mData);
		int[] colors = new int[] { Color.parseColor("#f25535")};
		XYMultipleSeriesRenderer renderer = buildBarRenderer(colors);
		//设置区间的最大值
		double maxY=0;
		// Values at or below zero leave maxY at 0.
		for(int i=0;i<mData.length;i++){
			if (mData[i]>maxY){
				maxY = mData[i];
			}
		}
		// Gives about 15% headroom. For example, a peak of 10 gives 11.5.
		maxY *= 1.15f;
		// The bounds passed here are fixed: 0.5 to 7.5 for x, which frames label positions 1 to 7,
		// and 0 to maxY for y. Panning and zoom are turned off below.
		setChartSettings(renderer, "", "", "", 0.5, 7.5, 0, maxY, Color.GRAY,
				Color.LTGRAY);
		renderer.getSeriesRendererAt(0).setDisplayChartValues(true);
		renderer.setAxisTitleTextSize(30.0f);
		renderer.setShowLegend(false);
		renderer.setChartTitleTextSize(20);
		renderer.setLabelsTextSize(30);
		renderer.setXLabelsColor(Color.BLACK);
		renderer.setMargins(new int[]{0,0,0,0});
		renderer.setXLabelsPadding(0.0f);
		renderer.setYLabelsPadding(0.0f);
		renderer.setChartValuesTextSize(30);
        // Zero automatic labels on both axes, so only the text labels added in the loop below
        // appear on x.
        renderer.setXLabels(0);
        renderer.setYLabels(0);
		for (int j = 0;j<mDate.length;j++){
			renderer.addXTextLabel(j+1,mDate[j]);
		}
        renderer.setApplyBackgroundColor(true);
        renderer.setBackgroundColor(Color.WHITE);
        renderer.setMarginsColor(Color.WHITE);
        renderer.setXLabelsAlign(Paint.Align.CENTER);
        renderer.setYLabelsAlign(Paint.Align.LEFT);
        renderer.setPanEnabled(false, false);
        renderer.setZoomEnabled(false);
        renderer.setZoomRate(1.1f);
        renderer.setBarSpacing(1.5);
		return ChartFactory.getBarChartView(context, buildBarDataset(titles, values), renderer,
				BarChart.Type.STACKED);
	}

}
