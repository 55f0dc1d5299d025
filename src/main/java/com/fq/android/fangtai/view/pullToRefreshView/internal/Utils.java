/*
 * Logs a warning under the "PullToRefresh" tag that a deprecated attribute is in use and names its
 * replacement.
 */
package com.fq.android.fangtai.view.pullToRefreshView.internal;

import android.util.Log;

public class Utils {

	static final String LOG_TAG = "PullToRefresh";

	public static void warnDeprecation(String depreacted, String replacement) {
		Log.w(LOG_TAG, "You're using the deprecated " + depreacted + " attr, please switch over to " + replacement);
	}

}
