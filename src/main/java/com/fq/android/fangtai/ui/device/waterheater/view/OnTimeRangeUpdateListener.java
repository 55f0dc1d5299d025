/*
 * Callback that receives the TimeRangeView whose time ranges were updated.
 */
package com.fq.android.fangtai.ui.device.waterheater.view;

public interface OnTimeRangeUpdateListener {
    void onTimeRangeUpdate(TimeRangeView sender);
}
