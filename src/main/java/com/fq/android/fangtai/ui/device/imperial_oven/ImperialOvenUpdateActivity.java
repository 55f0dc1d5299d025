package com.fq.android.fangtai.ui.device.imperial_oven;

import com.fq.android.fangtai.ui.device.c2_cooker.C2FirmWareUpdateActivity;

/**
 * Firmware screen of the imperial oven (opened from the device menu with DEVICE_MAC).
 */
public class ImperialOvenUpdateActivity extends C2FirmWareUpdateActivity {
    @Override
    protected String deviceVersion() {
        return fotileDevice != null && fotileDevice.deviceMsg instanceof ImperialOvenMsg
                ? ((ImperialOvenMsg) fotileDevice.deviceMsg).deviceVersion : null;
    }
}
