/*
 * Shows a kitchen gateway's air readings and the sub-devices it links. On resume a real gateway is
 * asked for its status (16) and its device list (5). Replies arrive as GateWayEvent on the main
 * thread and are filtered by device id. A status reply fills the readings. A list reply resets
 * both lists and asks for each listed id's info (6). Each info reply completes the matching bean
 * and adds it to subDevices, the list the adapter shows, so a sub-device appears only once its
 * info arrives. The join dialog sends an allow-join lasting JOIN_SECONDS.
 */
package com.fq.android.fangtai.ui.device.wangguan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.GateWayDevicesBean;
import com.fq.android.fangtai.event.device.GateWayEvent;
import com.fq.android.fangtai.manage.devicecode.GateWayCode;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.ui.device.BaseDeviceActivity;
import com.fq.android.fangtai.ui.device.wangguan.response.GatewayGetDeviceInfoResponse;
import com.fq.android.fangtai.ui.device.wangguan.response.GatewayListDevicesResponse;
import com.fq.android.fangtai.ui.device.wangguan.response.GatewayStatusResponse;
import com.fq.android.fangtai.ui.views.KitchenListView;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.adapter.GateWayDevicesBgAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * The kitchen gateway (T4 type 17): air quality, comfort, PM2.5, humidity and gas from its status
 * (command 16), the sub-devices it links (the list, command 5, then each one's info, command 6),
 * adding devices (its sniffing, in WangGuanActivity) and letting devices join its network.
 */
public class GateWayMainAct extends BaseDeviceActivity {
    /**
     * The command codes are compared with GateWayEvent.getCmd(). JOIN_SECONDS is cast to short
     * when it is sent.
     */
    private static final int CMD_LIST = 5, CMD_INFO = 6, CMD_STATUS = 16, JOIN_SECONDS = 120;

    TitleBar titleBar;
    ImageView statusImg;
    TextView airStatusText, comfortableLevel, pmValue, dampnessValue, gasStatus;
    TextView airOriginalLayout, originalComfortableLayout, actualAirQuality, actualComfortableValue;
    ImageView gasImage;
    RelativeLayout gasLayout;
    KitchenListView deviceRecycleView;
    TextView addTextView;
    TextView mOpenDeviceNetTv;

    /**
     * Set in initDeviceData; initView dereferences it without a null check.
     */
    FotileDevice fotileDevice;
    /**
     * Changed only in place (clear and add), since this is the list handed to the adapter at
     * creation.
     */
    private final ArrayList<GateWayDevicesBean> subDevices = new ArrayList<>();
    /** Listed sub-devices waiting for their info; the adapter needs each one's product id. */
    private final ArrayList<GateWayDevicesBean> listedDevices = new ArrayList<>();
    private GateWayDevicesBgAdapter adapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_gateway_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        fotileDevice = getFotileDevice();
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar.getCenterText().setText(fotileDevice.getName());
        titleBar.getRightImage().setImageResource(R.mipmap.nav_btn_more);
        titleBar.setOnClickRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGatewayPopuwindow(titleBar);
            }
        });
        adapter = new GateWayDevicesBgAdapter(this, subDevices, fotileDevice);
        deviceRecycleView.setAdapter(adapter);
        // The online image is shown only when state equals -3; every other value shows offline.
        statusImg.setImageResource(fotileDevice.state == -3 ? R.mipmap.gateway_online : R.mipmap.gateway_offline);
    }

    @Override
    public View getView() {
        return titleBar;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Virtual devices get no requests, so their readings stay as laid out.
        if (fotileDevice != null && !fotileDevice.isVirtual()) {
            GateWayCode.getInstance(fotileDevice, CMD_STATUS).getGatewayStatus().send();
            GateWayCode.getInstance(fotileDevice, CMD_LIST).getDevices().send();
        }
    }

    void managerAddDevice() {
        startActivity(new Intent(this, WangGuanActivity.class).putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress()));
    }

    /** Opens the gateway's network to new devices for a while, after the user agrees. */
    void showNetAlertDialog() {
        showDialogWithTips(getString(R.string.gateway_open_net_tips), getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideTipsDialog();
            }
        }, getString(R.string.enter), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideTipsDialog();
                if (!showOffLineTips()) {
                    // The "net open" label is set right after sending and does not wait for any
                    // reply.
                    GateWayCode.getInstance(fotileDevice, 1).allowDeviceJoin((short) JOIN_SECONDS).send();
                    mOpenDeviceNetTv.setText(R.string.gateway_net_open);
                }
            }
        });
    }

    /**
     * Maps a rank to one of four names. For example, 5 or more gives names[0], 3–4 gives names[1],
     * 1–2 gives names[2], and 0 or below gives names[3]. Each array needs at least four entries.
     */
    private static String rank(int rank, String[] names) {
        return rank >= 5 ? names[0] : rank >= 3 ? names[1] : rank >= 1 ? names[2] : names[3];
    }

    private void showStatus(GatewayStatusResponse status) {
        airStatusText.setText(rank(status.getAirRank(), getResources().getStringArray(R.array.gateway_air_ranks)));
        comfortableLevel.setText(rank(status.getWellRank(), getResources().getStringArray(R.array.gateway_comfort_ranks)));
        // Cast to int, so fractions are dropped: 35.8 shows as "35".
        pmValue.setText(String.valueOf((int) status.getPm()));
        dampnessValue.setText((int) status.getHumidity() + "%");
        // Any nonzero gas status is shown as a leak.
        boolean gasOut = status.getGasStatus() != 0;
        gasStatus.setText(gasOut ? R.string.gas_out : R.string.gas_no_out);
        gasImage.setImageResource(gasOut ? R.mipmap.dachuguanjia_headpage_icon_fire_you : R.mipmap.dachuguanjia_headpage_icon_fire_wu);
    }

    public void onEventMainThread(GateWayEvent event) {
        // Replies from other gateways also arrive on the bus; only this device's are used.
        if (fotileDevice == null || event.getDeviceId() != fotileDevice.xDevice.getDeviceId()) {
            return;
        }
        if (event.getCmd() == CMD_STATUS) {
            GatewayStatusResponse status = new GatewayStatusResponse();
            status.parse(event.getData());
            showStatus(status);
        } else if (event.getCmd() == CMD_LIST) {
            GatewayListDevicesResponse list = new GatewayListDevicesResponse();
            list.parse(event.getData());
            // A new list replaces the old one completely, so the screen is empty until info
            // replies come back.
            subDevices.clear();
            listedDevices.clear();
            for (int id : list.getDeviceIds()) {
                GateWayDevicesBean bean = new GateWayDevicesBean();
                bean.setDeviceId(id);
                listedDevices.add(bean);
                // One info request goes out per listed id; the replies are paired with beans by
                // device id.
                GateWayCode.getInstance(fotileDevice, CMD_INFO).getDeviceInfo(id).send();
            }
            adapter.notifyDataSetChanged();
        } else if (event.getCmd() == CMD_INFO) {
            GatewayGetDeviceInfoResponse info = new GatewayGetDeviceInfoResponse();
            info.parse(event.getData());
            // An info reply whose id was not in the last list is ignored. The contains check keeps
            // a repeated reply for the same bean from adding it twice.
            for (GateWayDevicesBean bean : listedDevices) {
                if (bean.getDeviceId() == info.deviceId) {
                    bean.setPid(info.productId);
                    bean.setMacAddress(info.mac);
                    bean.setDeviceStatus(info.deviceStatus);
                    bean.setLinkStatus(info.linkStatus);
                    if (!subDevices.contains(bean)) {
                        subDevices.add(bean);
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }
}
