package com.fq.android.fangtai.ui.device.c2ioven;

import com.fq.android.fangtai.ui.device.c2_cooker.C2FirmWareUpdateActivity;

/**
 * Firmware screen of the C2i oven. Its layout has no check button and its status carries no
 * version, so the server is asked as the screen opens.
 */
public class C2UpgradeActivity extends C2FirmWareUpdateActivity {
    @Override
    protected String deviceVersion() {
        return null;
    }
}
