/*
 * Shows a title and the reasons from the gateway_offline_reasons array as a plain list, and asks
 * DeviceManage to connect a real device once while the list is shown.
 */
package com.fq.android.fangtai.ui.device.wangguan;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.manage.DeviceManage;
import com.fq.android.fangtai.ui.device.BaseDeviceActivity;
import com.fq.android.fangtai.view.TitleBar;

/**
 * Shown instead of GateWayMainAct when the gateway is offline: the usual reasons to check, while
 * a reconnection is tried.
 */
public class OfflineReasonList extends BaseDeviceActivity {

    @Override
    protected int initContentView() {
        return R.layout.activity_offline_reason_list;
    }

    @Override
    protected void initView() {
        super.initView();
        ((TitleBar) findViewById(R.id.offline_reason_titlebar)).getCenterText().setText(R.string.gateway_offline_title);
        ((ListView) findViewById(R.id.offline_reason_list)).setAdapter(new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.gateway_offline_reasons)));
        // A missing or virtual device gets no connection attempt.
        if (getFotileDevice() != null && !getFotileDevice().isVirtual()) {
            DeviceManage.connectDevice(getFotileDevice().xDevice);
        }
    }
}
