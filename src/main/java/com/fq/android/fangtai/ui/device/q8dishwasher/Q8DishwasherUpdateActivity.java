package com.fq.android.fangtai.ui.device.q8dishwasher;

import com.fq.android.fangtai.ui.device.c2_cooker.C2FirmWareUpdateActivity;

/**
 * Firmware of the Q8 dishwasher: the same screen and OTA check as the C2 hob's, reading the
 * version the device reports in its Q8DishwasherMsg.
 */
public class Q8DishwasherUpdateActivity extends C2FirmWareUpdateActivity {
    @Override
    protected String deviceVersion() {
        return fotileDevice != null && fotileDevice.deviceMsg instanceof Q8DishwasherMsg
                ? ((Q8DishwasherMsg) fotileDevice.deviceMsg).deviceVersion : null;
    }
}
