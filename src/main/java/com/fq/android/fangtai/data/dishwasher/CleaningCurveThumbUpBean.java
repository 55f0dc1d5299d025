package com.fq.android.fangtai.data.dishwasher;

/**
 * The cloud's answer whether the user has thumbed up a cleaning curve.
 */
public class CleaningCurveThumbUpBean {
    private boolean result;

    public boolean getResult() {
        return result;
    }
}
