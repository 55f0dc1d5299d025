/*
 * Holds a device MAC and a list of meal-time elements for one update. The constructor replaces the
 * default empty list with the caller's list, and getMealsTimeList returns it as a raw List.
 */
package com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizermealsevent;

import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizerbean.C2SterilizerThreeMealsTimeElement;

import java.util.ArrayList;
import java.util.List;

public class C2UpdateSterilizerMealsTimeEvent  {

    private static final int TYPE_MEAL_TIME = 0;
    private static final int TYPE_USER_TIME = 1;

    public List getMealsTimeList() {
        return mealsTimeList;
    }

    private List<C2SterilizerThreeMealsTimeElement> mealsTimeList = new ArrayList<>();

    public C2UpdateSterilizerMealsTimeEvent(String mac, FotileDevice fotileDevice, List<C2SterilizerThreeMealsTimeElement> list) {
        deviceMac = mac;
        // The caller's reference is kept as given, so a null argument makes getMealsTimeList
        // return null.
        mealsTimeList = list;
    }

    private String deviceMac;
}
