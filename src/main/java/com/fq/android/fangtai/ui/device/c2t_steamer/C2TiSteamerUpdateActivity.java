package com.fq.android.fangtai.ui.device.c2t_steamer;

import com.fq.android.fangtai.ui.device.c2_cooker.C2FirmWareUpdateActivity;

/**
 * Firmware screen of the C2T/F1 steamer (opened from the device menu with DEVICE_MAC).
 */
public class C2TiSteamerUpdateActivity extends C2FirmWareUpdateActivity {
    @Override
    protected String deviceVersion() {
        return fotileDevice != null && fotileDevice.deviceMsg instanceof C2TiSteamerMsg
                ? ((C2TiSteamerMsg) fotileDevice.deviceMsg).deviceVersion : null;
    }
}
