/*
 * Screen for a gateway's body response switch. initDeviceData finds the device from the DEVICE_MAC
 * extra and keeps its deviceMsg cast to WangGuanMsg, and initView sets the title. When the device
 * is virtual, clickMode flips bodyState and the switch icon.
 */
package com.fq.android.fangtai.ui.device.wangguan;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.model.devicemsg.WangGuanMsg;
import com.fq.android.fangtai.ui.device.BaseModeActivity;
import com.fq.android.fangtai.view.TitleBar;

public class WangGuanBodyResponse extends BaseModeActivity {
    @Bind(R.id.bodyresponse_title)
    TitleBar titleBar;
    @Bind(R.id.response_mode)
    ImageView responseMode;

    /**
     * This is the same object as fotileDevice.deviceMsg, so changes to bodyState are seen by
     * anything else holding that device.
     */
    private WangGuanMsg wangGuanMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int initContentView() {
        return R.layout.wangguan_bodyresponse;
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        String mac = getIntent().getStringExtra("DEVICE_MAC");
        fotileDevice = FotileDevices.getInstance().getByMac(mac);
        // The cast throws ClassCastException if the device at that MAC carries a different message
        // type.
        wangGuanMsg = (WangGuanMsg) fotileDevice.deviceMsg;
    }

    @Override
    protected void initView() {
        titleBar.getCenterText().setText(getString(R.string.body_response));
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void sendModeData() {

    }

    @OnClick(R.id.response_mode)
    void clickMode() {
        // For a device that is not virtual, the tap leaves both bodyState and the icon unchanged.
        if (fotileDevice.isVirtual()) {
            if (wangGuanMsg.bodyState == 0) {
                wangGuanMsg.bodyState = 1;
            } else {
                wangGuanMsg.bodyState = 0;
            }
            // The icon is chosen from the new value: a toggle from 1 to 0 shows mine_switch_on,
            // and a toggle from 0 to 1 shows mine_switch_off.
            if (wangGuanMsg.bodyState == 0) {
                responseMode.setImageResource(R.mipmap.mine_switch_on);
            } else {
                responseMode.setImageResource(R.mipmap.mine_switch_off);
            }
        }

    }
}
