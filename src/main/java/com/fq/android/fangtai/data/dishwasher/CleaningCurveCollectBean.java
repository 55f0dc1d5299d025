package com.fq.android.fangtai.data.dishwasher;

/**
 * The cloud's answer whether the user has collected a cleaning curve.
 */
public class CleaningCurveCollectBean {
    private boolean result;

    public boolean getResult() {
        return result;
    }
}
