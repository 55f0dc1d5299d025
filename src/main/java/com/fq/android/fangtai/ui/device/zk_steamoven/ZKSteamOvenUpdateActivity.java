package com.fq.android.fangtai.ui.device.zk_steamoven;

import com.fq.android.fangtai.ui.device.c2_cooker.C2FirmWareUpdateActivity;

/**
 * Firmware screen of the ZK steam oven (opened from the device menu with DEVICE_MAC).
 */
public class ZKSteamOvenUpdateActivity extends C2FirmWareUpdateActivity {
    @Override
    protected String deviceVersion() {
        return fotileDevice != null && fotileDevice.deviceMsg instanceof ZKSteamOvenMsg
                ? ((ZKSteamOvenMsg) fotileDevice.deviceMsg).deviceVersion : null;
    }
}
