package com.fq.android.fangtai.ui.device.waterheater;

import com.fq.android.fangtai.ui.device.c2_cooker.C2FirmWareUpdateActivity;

/**
 * Firmware of the C2 water heater: the same screen and OTA check as the C2 hob's, reading the
 * version the device reports in its WaterHeaterMsg.
 */
public class C2WaterHeaterUpdateActivity extends C2FirmWareUpdateActivity {
    @Override
    protected String deviceVersion() {
        return fotileDevice != null && fotileDevice.deviceMsg instanceof WaterHeaterMsg
                ? ((WaterHeaterMsg) fotileDevice.deviceMsg).deviceVersion : null;
    }
}
