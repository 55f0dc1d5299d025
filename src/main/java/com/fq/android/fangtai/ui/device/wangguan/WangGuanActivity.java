/*
 * Main screen for a gateway device: it shows the device's name and connection state, lets a home
 * manager open the sniffing screen to add devices, and opens the update and network screens.
 * onResume refreshes the labels, reconnects a device that is not connected and asks GatewayManager
 * for the gateway state. The parsed reply is kept in response and later supplies the version and
 * network-mode extras that clickUpdate and clickNetWorkType pass on. The activity stays registered
 * with EventBus from onCreate until onDestroy.
 */
package com.fq.android.fangtai.ui.device.wangguan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.manage.DeviceManage;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.model.Homes;
import com.fq.android.fangtai.model.devicemsg.WangGuanMsg;
import com.fq.android.fangtai.ui.device.BaseDeviceActivity;
import com.fq.android.fangtai.ui.device.wangguan.v4.impl.GatewayManager;
import com.fq.android.fangtai.ui.device.wangguan.v4.protocol.GatewayDeviceGetStateResponse;
import com.fq.android.fangtai.ui.device.wangguan.v4.protocol.GatewayDeviceGetStateResponsePacketParser;
import com.fq.android.fangtai.ui.device.wangguan.v4.util.RxUtil;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.dialog.TipsDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

import rx.Observable;
import rx.Subscriber;

public class WangGuanActivity extends BaseDeviceActivity {

    @Bind(R.id.wangguan_title)
    TitleBar titleBar;
    @Bind(R.id.wangguan_state)
    TextView stateText;
    @Bind(R.id.layout02)
    RelativeLayout addLayout;
    @Bind(R.id.add_icon)
    ImageView addIcon;
    @Bind(R.id.wangguan_add)
    TextView addText;
    @Bind(R.id.two_minutes_leave)
    TextView twoMinutesLeave;
    @Bind(R.id.do_at_device)
    TextView doAtDevice;
    @Bind(R.id.frg_wangguan_model_content)
    TextView modelText;

    /**
     * Comes from getFotileDevice() or, failing that, from a lookup by the deviceid extra in
     * initView. It may stay null, and each method that uses it checks for that first.
     */
    private FotileDevice<WangGuanMsg> fotileDevice;
    /**
     * Last gateway state parsed in getGateWayInfo. Until a reply arrives it is null, and the
     * update and network screens open without the version or mode extra.
     */
    private GatewayDeviceGetStateResponse response;

    @Override
    protected int initContentView() {
        return R.layout.wangguan_main;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so a name or state change made elsewhere shows
        // without recreating the activity.
        update();
        // state -3 means the device is connected
        if (fotileDevice != null && fotileDevice.state != -3) {
            DeviceManage.connectDevice(fotileDevice.xDevice);
        }
        // Requested again on each resume so that response carries the current version and network
        // mode.
        getGateWayInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps the pair balanced; the event bus
        // throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();
        fotileDevice = getFotileDevice();
        titleBar.getRightImage().setImageResource(R.mipmap.nav_btn_more);

        if (fotileDevice == null) {
            String deviceId = getIntent().getStringExtra("deviceid");
            fotileDevice = FotileDevices.getInstance().getByDeviceId(deviceId);
        }

        // The title bar's more menu is hidden for virtual devices and for anyone who does not
        // manage the current home. INVISIBLE keeps the item's space in the layout.
        if ((fotileDevice != null && fotileDevice.isVirtual())
                || !Homes.getInstance().isCurHomeManager())
            titleBar.getRightItem().setVisibility(View.INVISIBLE);
        if (fotileDevice != null && fotileDevice.isVirtual()) {
            modelText.setText(getResources().getString(R.string.model_text));
            titleBar.getCenterText().setText(getResources().getString(R.string.wangguan_title));
        }
        titleBar.setOnClickRightListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                showPopupWindow(titleBar);
            }
        });
    }

    @OnClick(R.id.layout02)
    void clickAddDevice() {
        // Offline is checked first, so even a manager gets the offline tip. Adding devices
        // requires managing the home unless the device is virtual. Without a device (sniffing needs
        // one) the tap does nothing.
        if (fotileDevice == null || fotileDevice.state != -3) {
            showOffLineTips();
        } else if (Homes.getInstance().isCurHomeManager() || (fotileDevice != null && fotileDevice.isVirtual())) {
            Intent intent = new Intent();
            intent.setClass(this, SniffingActivity.class);
            if (fotileDevice != null)
                intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
            startActivity(intent);
        } else {
            final String tips = getString(R.string.not_manager_tips);
            final TipsDialog tipsDialog = new TipsDialog(this);
            tipsDialog.showDialogWithImg(R.mipmap.search_euip_icon_warn, tips, getString(R.string.i_get_it), new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    tipsDialog.hide();
                }
            });
        }

    }

    @OnClick(R.id.frg_wangguan_update)
    void clickUpdate() {
        Intent intent = new Intent();
        intent.setClass(this, UpdateActivity.class);
        // versionCode becomes UpdateActivity's ikcc_version extra. Without it, UpdateActivity
        // reads 0 and falls back to its own version sources.
        if (response != null)
            intent.putExtra("ikcc_version", response.versionCode);
        if (fotileDevice != null)
            intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
        // Request code 2 tells this screen's result apart from the network screen, which uses 3.
        startActivityForResult(intent, 2);
    }

    @OnClick(R.id.frg_internet_mode)
    void clickNetWorkType() {
        Intent intent = new Intent();
        intent.setClass(this, WangGuanNetWorkActivity.class);
        // networkMode is cast to short before being stored as the netType extra.
        if (response != null)
            intent.putExtra("netType", (short) response.networkMode);
        if (fotileDevice != null)
            intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
        startActivityForResult(intent, 3);
    }

    public void update() {
        if (fotileDevice != null) {
            titleBar.getCenterText().setText(fotileDevice.getName());
            if (fotileDevice.isVirtual()) {
                stateText.setText(getString(R.string.virtual_disable));
            } else if (fotileDevice.state == -3) {
                stateText.setText(getString(fotileDevice.deviceMsg.getCurStateMsg()));
            } else {
                stateText.setText(getString(R.string.device_off_line));
            }
        }
    }

    public void getGateWayInfo() {
        if (fotileDevice != null) {
            Observable.create(GatewayManager.getInstance().getGateWayInfo(fotileDevice.xDevice))
                    .compose(RxUtil.applySchedulers())
                    .subscribe(new Subscriber<byte[]>() {
                        @Override
                        public void onStart() {
                            LogHelper.d(" start getGateWayInfo");
                        }

                        @Override
                        public void onCompleted() {
                            LogHelper.d(" onCompleted getGateWayInfo");
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogHelper.d("onError getGateWayInfo");
                        }

                        @Override
                        public void onNext(byte[] aByte) {
                            // The reply is only stored; the labels are not refreshed here, and an
                            // error leaves the previous response in place.
                            response = GatewayDeviceGetStateResponsePacketParser.parse(aByte);
                        }

                    });
        }
    }
}
