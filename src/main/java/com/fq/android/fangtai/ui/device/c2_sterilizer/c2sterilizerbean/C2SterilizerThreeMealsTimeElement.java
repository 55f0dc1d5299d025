package com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizerbean;

import java.util.Locale;

/**
 * One meal period of the C2 sterilizer (type 0: breakfast, lunch, dinner; type 1: a user period):
 * its name and its start and end as hour and minute bytes. 0xFF in a byte means the period is
 * not set.
 */
public class C2SterilizerThreeMealsTimeElement {
    private static final int UNSET = 0xFF;
    private int type;
    private String name;
    private int startTimeHour;
    private int startTimeMinute;
    private int endTimeHour;
    private int endTimeMinute;
    private boolean selected;

    public C2SterilizerThreeMealsTimeElement(int type, String name, int startTimeHour, int startTimeMinute,
                                             int endTimeHour, int endTimeMinute, boolean selected) {
        this.type = type;
        this.name = name;
        this.startTimeHour = startTimeHour;
        this.startTimeMinute = startTimeMinute;
        this.endTimeHour = endTimeHour;
        this.endTimeMinute = endTimeMinute;
        this.selected = selected;
    }

    public boolean isSet() {
        return startTimeHour != UNSET && endTimeHour != UNSET;
    }

    /** For example 7:00 to 8:30 gives "07:00-08:30"; an unset period gives "". */
    public String getTime() {
        if (!isSet()) {
            return "";
        }
        return String.format(Locale.US, "%02d:%02d-%02d:%02d", startTimeHour, startTimeMinute, endTimeHour, endTimeMinute);
    }

    /** Minutes since midnight, or 0x3cc3 (the adapters' "unset") when not set. */
    public int getStartTime() {
        return isSet() ? startTimeHour * 60 + startTimeMinute : 0x3cc3;
    }

    public int getEndTime() {
        return isSet() ? endTimeHour * 60 + endTimeMinute : 0x3cc3;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStartTimeHour() {
        return startTimeHour;
    }

    public void setStartTimeHour(int startTimeHour) {
        this.startTimeHour = startTimeHour;
    }

    public int getStartTimeMinute() {
        return startTimeMinute;
    }

    public void setStartTimeMinute(int startTimeMinute) {
        this.startTimeMinute = startTimeMinute;
    }

    public int getEndTimeHour() {
        return endTimeHour;
    }

    public void setEndTimeHour(int endTimeHour) {
        this.endTimeHour = endTimeHour;
    }

    public int getEndTimeMinute() {
        return endTimeMinute;
    }

    public void setEndTimeMinute(int endTimeMinute) {
        this.endTimeMinute = endTimeMinute;
    }

    public boolean isSelected() {
        return selected;
    }
}
