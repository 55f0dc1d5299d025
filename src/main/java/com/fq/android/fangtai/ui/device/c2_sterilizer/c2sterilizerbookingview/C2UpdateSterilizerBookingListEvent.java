/*
 * Event reporting whether a device's sterilizer booking list was updated; BaseEvent receives a
 * fixed type string and the device.
 */
package com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizerbookingview;

import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.model.FotileDevice;

public class C2UpdateSterilizerBookingListEvent extends BaseEvent<FotileDevice> {

    private final static String TYPE = "STERILIZER_BOOKING_UPDATE_DATA";

    public boolean success;

    public String deviceMac;

    /**
     * The MAC address is kept apart from the device data, and both public fields can also be
     * changed through the setters.
     */
    public C2UpdateSterilizerBookingListEvent(boolean success, String deviceMac, FotileDevice data) {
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
