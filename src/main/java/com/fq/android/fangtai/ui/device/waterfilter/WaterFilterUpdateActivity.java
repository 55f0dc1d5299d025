package com.fq.android.fangtai.ui.device.waterfilter;

import com.fq.android.fangtai.ui.device.c2_cooker.C2FirmWareUpdateActivity;

/**
 * Firmware of the water filter: the same screen and OTA check as the C2 hob's, reading the version
 * the device reports in its WaterFilterMsg.
 */
public class WaterFilterUpdateActivity extends C2FirmWareUpdateActivity {
    @Override
    protected String deviceVersion() {
        return fotileDevice != null && fotileDevice.deviceMsg instanceof WaterFilterMsg
                ? ((WaterFilterMsg) fotileDevice.deviceMsg).deviceVersion : null;
    }
}
