package com.fq.android.fangtai.ui.device.x1_cooker_steameroven;

import com.fq.android.fangtai.ui.device.c2_cooker.C2FirmWareUpdateActivity;

/**
 * Firmware screen of the X1 hob with steam oven (opened from the device menu with DEVICE_MAC).
 */
public class X1CookerSteamerOvenUpdateActivity extends C2FirmWareUpdateActivity {
    @Override
    protected String deviceVersion() {
        return fotileDevice != null && fotileDevice.deviceMsg instanceof X1CookerSteamerOvenMsg
                ? ((X1CookerSteamerOvenMsg) fotileDevice.deviceMsg).deviceVersion : null;
    }
}
