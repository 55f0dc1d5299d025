/*
 * Shows a device's firmware version and lets the user check for an update and start one. initView
 * finds the device by the DEVICE_MAC extra, sets its icon through getListIcon and fills the
 * version label. For a gateway, identified by a fixed product id, it asks for the gateway state.
 * On a virtual device, check_update runs a timed sequence: the flag field holds the step and
 * mHandler's message 1 later calls updateVersion(flag). clickUpdateNow either shows the update tip
 * or, for the gateway, subscribes to GatewayManager's update stream.
 */
package com.fq.android.fangtai.ui.device.wangguan;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.DeviceVersionBean;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.model.devicemsg.HWLampHoodMsg;
import com.fq.android.fangtai.model.devicemsg.HWSteamerMsg;
import com.fq.android.fangtai.model.devicemsg.IslandHoodMsg;
import com.fq.android.fangtai.ui.device.BaseModeActivity;
import com.fq.android.fangtai.ui.device.wangguan.v4.impl.GatewayManager;
import com.fq.android.fangtai.ui.device.wangguan.v4.protocol.GatewayDeviceGetStateResponse;
import com.fq.android.fangtai.ui.device.wangguan.v4.protocol.GatewayDeviceGetStateResponsePacketParser;
import com.fq.android.fangtai.ui.device.wangguan.v4.util.RxUtil;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.dialog.TipsDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import rx.Observable;
import rx.Subscriber;

public class UpdateActivity extends BaseModeActivity {

    private static final String TAG = "WangGuanUpdateActivity";
    @Bind(R.id.version_titlebar)
    TitleBar titleBar;
    @Bind(R.id.version_text)
    TextView versionText;
    @Bind(R.id.update_layout02)
    RelativeLayout updateLayout02;
    @Bind(R.id.check_update)
    TextView checkUpdate;
    @Bind(R.id.update_later)
    TextView updateLater;
    @Bind(R.id.update_now)
    TextView updateNow;
    @Bind(R.id.version_img)
    ImageView deviceImg;
    /**
     * Supplies the current and newest version strings; initView reads it only when it is non-null
     * and its current value is non-empty.
     */
    private DeviceVersionBean deviceVersionBean = null;
    /**
     * Step handed to updateVersion when message 1 arrives: 1 shows the new-version layout and 3
     * the up-to-date state. updateVersion(2) sets it to 3, and onDestroy resets it to 0.
     */
    private int flag = 0;
    /**
     * Parsed gateway state, set in getGateWayInfo's onNext; initView reads its versionCode only if
     * it is already set.
     */
    private GatewayDeviceGetStateResponse gatewayInfoResponse;
    /**
     * Message codes: 0 finishes the screen, 1 applies the step held in flag, and 2 closes the
     * waiting and tips dialogs.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                finish();
            } else if (msg.what == 1) {
                updateVersion(flag);
            } else if (msg.what == 2) {
                hideWaitingDialog();
                hideTipsDialog();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        // Removing all three codes keeps a delayed step from calling finish or updateVersion after
        // teardown. The handler is then nulled, so nothing may post to it after this point.
        mHandler.removeMessages(0);
        mHandler.removeMessages(1);
        mHandler.removeMessages(2);
        mHandler = null;
        flag = 0;
        super.onDestroy();
    }

    @Override
    protected int initContentView() {
        return R.layout.wangguan_version;
    }

    @Override
    protected void initView() {

        // The MAC may be missing or unknown, so getByMac can return null; the rest of this method
        // checks the device before each use.
        String deviceId = getIntent().getStringExtra("DEVICE_MAC");

        fotileDevice = FotileDevices.getInstance().getByMac(deviceId);

        // Only a device whose xDevice product id equals this fixed id is queried over the gateway
        // protocol. Any other device, or none, goes to checkUpdate(true), which shows nothing.
        if (fotileDevice != null && fotileDevice.xDevice.getProductId().equals("1607d4b07f982a001607d4b07f982a01")) {
            getGateWayInfo();
        } else {
            checkUpdate(true);
        }
        if (fotileDevice != null && fotileDevice.fDevice != null) {
            deviceImg.setImageResource(getListIcon(fotileDevice));
        }
        titleBar.getCenterText().setText(getString(R.string.device_info));
        // Version source order: virtual devices get fixed text. Otherwise a nonzero ikcc_version
        // extra wins; for example an extra of 12 gives the now-version string followed by 12. A
        // missing or zero extra falls back to the gateway reply, then to deviceVersionBean. If
        // none applies, the label keeps its layout text.
        if (fotileDevice != null && fotileDevice.isVirtual()) {
            versionText.setText(getResources().getString(R.string.version_text));
        } else {
            if (getIntent().getShortExtra("ikcc_version", (short) 0) != 0) {
                versionText.setText(getResources().getString(R.string.version_text_now_nocontent) + getIntent().getShortExtra("ikcc_version", (short) 0));
            } else if (fotileDevice != null && gatewayInfoResponse != null && fotileDevice.xDevice.getProductId().equals("1607d4b07f982a001607d4b07f982a01")) {
                versionText.setText(getResources().getString(R.string.version_text_now_nocontent) + gatewayInfoResponse.versionCode);
            } else if (deviceVersionBean != null && !deviceVersionBean.getCurrent().equals("")) {
                versionText.setText(getResources().getString(R.string.version_text_now_nocontent) + deviceVersionBean.getCurrent());
            }
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void sendModeData() {

    }

    @OnClick(R.id.check_update)
    void clickCheckUpdate() {
        // The timed sequence runs only for a virtual device while the check button is visible. Any
        // other case just shows the fetching tip through checkUpdate(false).
        if (fotileDevice.isVirtual() && checkUpdate.getVisibility() == View.VISIBLE) {

            String tip = getString(R.string.getting_version);
            getTipsDialog().showNoButtonDialog(tip);
            flag = 1;//继续检查更新是否
            // After 3000 ms, message 1 calls updateVersion(1). That hides this tip, shows the
            // new-version text, hides check_update and reveals the update buttons.
            mHandler.sendEmptyMessageDelayed(1, 3000);
        } else
            checkUpdate(false);
    }

    @OnClick(R.id.update_later)
    void clickUpdateLater() {
        finish();
    }

    @OnClick(R.id.update_now)
    void clickUpdateNow() {
        String tip = getString(R.string.device_update);
        // A virtual device is never updated: the dialog's only button closes the dialog and then
        // this screen.
        if (fotileDevice.isVirtual()) {
            final String tips = getString(R.string.update_tips);
            final TipsDialog tipsDialog = new TipsDialog(this);
            tipsDialog.showDialogWithImg(R.mipmap.search_euip_icon_warn, tips, getString(R.string.i_get_it), new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    tipsDialog.dismiss();
                    finish();
                }
            });
        } else {
            getTipsDialog().showNoButtonDialog(tip);
            // For a device that is not the gateway product, the device_update tip simply stays up;
            // only the gateway starts an update here.
            if (fotileDevice != null && fotileDevice.xDevice.getProductId().equals("1607d4b07f982a001607d4b07f982a01")) {
                Observable.create(GatewayManager.getInstance().updateGateWay(fotileDevice.xDevice))
                        .compose(RxUtil.applySchedulers())
                        .subscribe(new Subscriber<byte[]>() {

                            @Override
                            public void onCompleted() {
                                LogHelper.d(" onCompleted updateGateWay");
                            }

                            @Override
                            public void onError(Throwable e) {
                                LogHelper.d("onError updateGateWay");
                                showDialogWithTips(e.getMessage());
                            }

                            @Override
                            public void onNext(byte[] aByte) {
                                // The bytes of each update reply are not used; they are only
                                // logged.
                                LogHelper.d(" onNext updateGateWay");

                            }

                            @Override
                            public void onStart() {
                                hideWaitingDialog();
                                hideTipsDialog();
                                final String tips = getString(R.string.update_tips);
                                final TipsDialog tipsDialog = new TipsDialog(UpdateActivity.this);
                                tipsDialog.showDialogWithImg(R.mipmap.search_euip_icon_warn, tips, getString(R.string.i_get_it), new View.OnClickListener() {
                                    @Override
                                    @Instrumented
                                    public void onClick(View v) {
                                        VdsAgent.onClick(this, v);
                                        tipsDialog.dismiss();
                                        finish();
                                    }
                                });

                                LogHelper.d(" start updateGateWay");

                            }
                        });
            }
        }
    }

    public void updateVersion(int type) {
        // Type 1 means a newer version exists. Virtual devices get a generic message; others get
        // the newest version from deviceVersionBean appended to the prefix.
        if (type == 1) {
            hideTipsDialog();
            if (fotileDevice.isVirtual())
                versionText.setText(getString(R.string.have_new_version));
            else
                versionText.setText(getResources().getString(R.string.version_text_have_nocontent) + deviceVersionBean.getNewest());
            checkUpdate.setVisibility(View.GONE);
            updateLayout02.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            hideTipsDialog();
            String tip = getString(R.string.device_update_finish);
            getTipsDialog().showNoButtonDialog(tip, false);
            flag = 3;
            mHandler.sendEmptyMessageDelayed(1, 1000);
        } else if (type == 3) {
            hideTipsDialog();
            if (fotileDevice.isVirtual())
                versionText.setText(getString(R.string.new_version));
            else
                versionText.setText(getResources().getString(R.string.version_text_now_nocontent) + deviceVersionBean.getNewest());
            checkUpdate.setVisibility(View.VISIBLE);
            updateLayout02.setVisibility(View.GONE);
        }
    }

    /**
     * Only a user-started check (isFile false) shows the fetching tip. initView passes true, so
     * opening the screen shows no dialog.
     */
    public void checkUpdate(boolean isFile) {
        if (!isFile) {

            String tip = getString(R.string.getting_version);
            getTipsDialog().showNoButtonDialog(tip);
        }
    }

    public int getListIcon(FotileDevice fotileDevice) {
        // Types 16 and 1 keep this steamer icon, because their cases only break.
        int img = R.mipmap.mine_limit_steamer;
        // Reads fDevice without a null check; initView calls this only after confirming fDevice is
        // set.
        switch (fotileDevice.fDevice.getDeviceType()) {
            case 16: {
                break;
            }
            case 4: {//烟机
                if (fotileDevice.deviceMsg != null) {
                    if (fotileDevice.deviceMsg instanceof IslandHoodMsg)//中岛烟机
                        img = R.mipmap.kitchen_list_rangehood;
                    else if (fotileDevice.deviceMsg instanceof HWLampHoodMsg)//回旋烟机
                        img = R.mipmap.kitchen_list_hw_lampblack;
                    else
                        img = R.mipmap.kitchen_list_rangehood;
                    break;
                }
                // without a device message this falls through to the dishwasher icon
            }
            case 8: {//洗碗机
                img = R.mipmap.mine_limit_dishwasher;
                break;
            }
            case 6: {//消毒柜
                img = R.mipmap.mine_limit_sterilizer;
                break;
            }
            case 5: {//燃气灶
                img = R.mipmap.mine_limit_stove;
                break;
            }
            case 3: {//微波炉
                img = R.mipmap.mine_limit_microwave_oven;
                break;
            }
            case 2: {//烤箱
                img = R.mipmap.mine_limit_oven;
                break;
            }
            case 1: {//蒸箱
                if (fotileDevice.deviceMsg instanceof HWSteamerMsg) {
                }
                break;
            }
            case 17: {//网关
                img = R.mipmap.mine_limit_wangguan;
                break;
            }
            // Type 18 reuses the range hood list icon. Any type not listed, such as 7, gets the
            // steam box icon.
            case 18: {
                img = R.mipmap.kitchen_list_rangehood;
                break;
            }
            default:
                img = R.mipmap.kitchen_list_steambox;
                break;
        }
        return img;
    }

    public void getGateWayInfo() {


        // Needs fotileDevice to be set; initView calls this only after the product id has matched
        // the gateway id.
        Observable.create(GatewayManager.getInstance().getGateWayInfo(fotileDevice.xDevice))
                .compose(RxUtil.applySchedulers())
                .subscribe(new Subscriber<byte[]>() {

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
                        // Each reply is parsed and its versionCode written after the now-version
                        // prefix, so a later reply overwrites the label. Errors are only logged
                        // and leave the label as it was.
                        gatewayInfoResponse = GatewayDeviceGetStateResponsePacketParser.parse(aByte);
                        versionText.setText(getResources().getString(R.string.version_text_now_nocontent) + gatewayInfoResponse.versionCode);

                    }

                    @Override
                    public void onStart() {
                        LogHelper.d(" start getGateWayInfo");
                    }
                });
    }
}
