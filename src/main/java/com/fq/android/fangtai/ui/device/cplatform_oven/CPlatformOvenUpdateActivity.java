package com.fq.android.fangtai.ui.device.cplatform_oven;

import com.fq.android.fangtai.ui.device.c2_cooker.C2FirmWareUpdateActivity;

/**
 * Firmware screen of the C platform oven (opened from the device menu with DEVICE_MAC).
 */
public class CPlatformOvenUpdateActivity extends C2FirmWareUpdateActivity {
    @Override
    protected String deviceVersion() {
        return fotileDevice != null && fotileDevice.deviceMsg instanceof CPlatformOvenMsg
                ? ((CPlatformOvenMsg) fotileDevice.deviceMsg).deviceVersion : null;
    }
}
