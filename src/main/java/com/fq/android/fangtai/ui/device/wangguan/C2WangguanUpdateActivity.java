package com.fq.android.fangtai.ui.device.wangguan;

import com.fq.android.fangtai.data.GateWayBean;
import com.fq.android.fangtai.model.GateWayBeans;
import com.fq.android.fangtai.ui.device.c2_cooker.C2FirmWareUpdateActivity;

/**
 * Firmware of the kitchen gateway: the same screen and OTA check as the C2 hob's, with the version
 * from the gateway's last status report (versionCode).
 */
public class C2WangguanUpdateActivity extends C2FirmWareUpdateActivity {
    @Override
    protected String deviceVersion() {
        if (fotileDevice == null) {
            return null;
        }
        GateWayBean bean = GateWayBeans.getInstance().getByDeviceId(String.valueOf(fotileDevice.xDevice.getDeviceId()));
        return bean == null || bean.getGatewayStatusResponse() == null ? null
                : String.valueOf(bean.getGatewayStatusResponse().versionCode);
    }
}
