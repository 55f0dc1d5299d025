/*
 * Holds one mutable temperature-and-time point (temp, hour, min) that can be copied, compared
 * field by field against raw values, and passed through a Parcel.
 */
package com.fq.android.fangtai.ui.views;

import android.os.Parcel;
import android.os.Parcelable;

public class DevicePoint implements Parcelable{
    public int temp;
    public int hour;
    public int min;

    public DevicePoint() {
    }

    public DevicePoint(int temp, int hour, int min) {
        this.temp = temp;
        this.hour = hour;
        this.min = min;
    }

    public DevicePoint(DevicePoint point) {
        this.temp = point.temp;
        this.hour = point.hour;
        this.min = point.min;

    }

    /**
     * Compares against raw values without overriding Object.equals, so equals(Object) and hashCode
     * keep identity semantics.
     */
    public final boolean equals(int temp, int hour, int min) {
        return this.temp == temp && this.hour == hour && this.min == min;
    }

    /**
     * Reads temp, hour, min in exactly the order writeToParcel writes them; reordering either side
     * would silently swap values.
     */
    protected DevicePoint(Parcel in) {
        temp = in.readInt();
        hour = in.readInt();
        min = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(temp);
        dest.writeInt(hour);
        dest.writeInt(min);
    }

    public static final Parcelable.Creator<DevicePoint> CREATOR = new Parcelable.Creator<DevicePoint>() {
        @Override
        public DevicePoint createFromParcel(Parcel in) {
            return new DevicePoint(in);
        }

        @Override
        public DevicePoint[] newArray(int size) {
            return new DevicePoint[size];
        }
    };
}
