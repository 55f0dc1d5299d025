/*
 * Reports the result of updating one sterilizer's booking list. The device object and a fixed type
 * tag go to BaseEvent, while the success flag and MAC stay here, each as a public field with
 * getter and setter.
 */
package com.fq.android.fangtai.event.device;

import com.fq.android.fangtai.model.FotileDevice;

public class UpdateSterilizerBookingListEvent extends BaseEvent<FotileDevice> {
    /**
     * Every instance passes this same string to the superclass constructor, so all such events
     * share one type tag.
     */
    private static final String TYPE = "STERILIZER_BOOKING_UPDATE_DATA";

    public boolean success;

    public String deviceMac;

    /**
     * The data argument goes only to the superclass; this class keeps no reference of its own.
     */
    public UpdateSterilizerBookingListEvent(boolean success, String deviceMac, FotileDevice data) {
        super(TYPE, data);
        this.success = success;
        this.deviceMac = deviceMac;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }
}
