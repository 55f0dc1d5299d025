package com.fq.android.fangtai.ui.device.imperial_steamer;

import com.fq.android.fangtai.ui.device.c2_cooker.C2FirmWareUpdateActivity;

/**
 * Firmware screen of the imperial steamer (opened from the device menu with DEVICE_MAC).
 */
public class ImperialSteamerUpdateActivity extends C2FirmWareUpdateActivity {
    @Override
    protected String deviceVersion() {
        return fotileDevice != null && fotileDevice.deviceMsg instanceof ImperialSteamerMsg
                ? ((ImperialSteamerMsg) fotileDevice.deviceMsg).deviceVersion : null;
    }
}
