/*
 * Wraps a list of CleaningCurveProfile entries in one field, with a getter, a setter and a
 * toString that prints the list, and has no parcel support.
 */
package com.fq.android.fangtai.data.dishwasher;

import java.util.List;

public class CleaningCurveListBean {
    private List<CleaningCurveProfile> cleaningCurveProfile;

    public List<CleaningCurveProfile> getCleaningCurveProfile() {
        return cleaningCurveProfile;
    }

    public void setCleaningCurveProfile(List<CleaningCurveProfile> cleaningCurveProfile) {
        this.cleaningCurveProfile = cleaningCurveProfile;
    }

    @Override
    public String toString() {
        return "CleaningCurveListBean{" +
                "cleaningCurveProfile=" + cleaningCurveProfile +
                '}';
    }
}
