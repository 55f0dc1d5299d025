/*
 * Holds one arc of a circular dial, given by start and end angles in degrees, and converts them to
 * hour labels through TimeRangeUtils.getAngleIndex. When startAngle < endAngle the arc wraps past
 * the zero angle, and the draw and membership methods shift its end down by 360.
 */
package com.fq.android.fangtai.ui.device.waterheater.view;

import android.graphics.PointF;

public class TimeRange {
    int startIndex;
    int endIndex;

    PointF start;
    PointF end;
    float radius;
    int startAngle;
    int endAngle;
    boolean removed = false;

    public TimeRange(float radius, int startAngle, int endAngle) {
        this.startAngle = startAngle;
        this.endAngle = endAngle;
        this.radius = radius;
    }

    public TimeRange(int startAngle, int endAngle) {
        this(1.0F, startAngle, endAngle);
    }

    public int getStartDrawAngle() {
        return startAngle;
    }

    public int getEndDrawAngle() {
        // Example: start -330 and end -30 wrap, so the draw end is -390 and theta gives 390 - 330
        // = 60; start -30 and end -90 keep -90 and also give 60.
        return startAngle < endAngle ? endAngle - 360 : endAngle;
    }

    public String getStartTime() {
        return String.format("%02d:00", getAngleIndex(startAngle));
    }

    public String getEndTime() {
        return String.format("%02d:00", getAngleIndex(endAngle));
    }

    public int getAngleIndex(int angle)
    {
        return TimeRangeUtils.getAngleIndex(angle);
    }

    public int theta() {
        return Math.abs(getEndDrawAngle()) - Math.abs(getStartDrawAngle());
    }

    @Override
    public String toString() {
        return String.format("{RANGE: (%d, %d), %d (%s => %s)}",
                getStartDrawAngle(), getEndDrawAngle(), theta(), getStartTime(), getEndTime());
    }

    public boolean include(int angle) {
        // For a wrapping arc an angle matches from end up to 0, or from above -360 up to start:
        // with start -330 and end -30, -10 and -340 match but -100 does not.
        return startAngle < endAngle ?
                (angle <= 0 && angle >= endAngle) || (angle <= startAngle && angle > -360) :
                angle <= startAngle && angle >= endAngle;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    public int getStartTimeInt() {
        return getAngleIndex(startAngle);
    }

    public int getEndTimeInt() {
        return getAngleIndex(endAngle);
    }
}
