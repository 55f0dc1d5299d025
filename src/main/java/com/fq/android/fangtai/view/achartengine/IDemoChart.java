package com.fq.android.fangtai.view.achartengine;

import android.content.Context;

import org.achartengine.GraphicalView;

/**
 * Defines an achartengine chart to be executed or launched
 */
public interface IDemoChart {

	/**
	 * Name of the chart
	 */
	public String NAME = "name";

	/**
	 * Description of the chart
	 */
	public String DESC = "desc";

	/**
	 * The name of the chart
	 * 
	 * @return the chart name
	 */
	public String getName();

	/**
	 * The description of the chart
	 * 
	 * @return the chart description
	 */
	public String getDesc();

	/**
	 * A graphical view of the chart to be launched
	 * 
	 * @param context
	 *            the context
	 * @return the graphical view
	 */
	public GraphicalView execute(Context context);

}
