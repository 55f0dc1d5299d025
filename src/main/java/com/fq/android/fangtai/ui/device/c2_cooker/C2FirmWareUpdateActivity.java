/*
 * Runs the firmware check for one device. initView hides the update buttons, shows the stored
 * version and asks a real device for its version over the pipe. updateCheck hands the device's
 * address and version to the OtaHelper and waits for the server's answer on the event bus. An
 * error-event answer stores the decrypted detail and shows the buttons only when its version
 * differs from the device's. updateNow then sends that detail to the device.
 */
package com.fq.android.fangtai.ui.device.c2_cooker;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.manage.XlinkManage;
import com.fq.android.fangtai.manage.devicecode.CmdCode;
import com.fq.android.fangtai.ui.device.BaseDeviceActivity;
import com.fq.android.fangtai.view.TitleBar;

import de.greenrobot.event.EventBus;

/**
 * Firmware screen of a device (DEVICE_MAC): asks the device for its version, asks the firmware
 * server (OtaHelper) for the newest one, and on "update now" hands the device the download. The
 * other models' update screens are this screen with their own deviceVersion().
 */
public class C2FirmWareUpdateActivity extends BaseDeviceActivity {
    public TitleBar titleBar;
    public TextView currentVersionText;
    public TextView newestVersionText;
    public TextView updateLaterButton;
    public TextView updateNowButton;
    /** Absent from the C2i oven's layout; there the check runs as the screen opens. */
    public TextView updateCheckButton;

    /**
     * One helper serves the whole screen; updateCheck refills its device, address and version
     * before each request.
     */
    private final OtaHelper otaHelper = new OtaHelper();
    /**
     * Null until an error-event answer is parsed; updateNow does nothing while it is null, so the
     * update only works after a check.
     */
    private OTADetailMsgParse detail;

    @Override
    protected int initContentView() {
        return R.layout.activity_c2cooker_update;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy bound the time in which the three
        // onEventMainThread handlers receive answers.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar.getLeftImage().setImageResource(R.mipmap.topbar_icon_back_white);
        titleBar.getCenterText().setText(getString(R.string.firmware_information));
        // Both buttons stay hidden until a server answer names a differing version.
        updateNowButton.setVisibility(View.GONE);
        updateLaterButton.setVisibility(View.GONE);
        showVersion();
        // Virtual devices get no version query; showVersion shows a fixed text for them instead.
        if (fotileDevice != null && !fotileDevice.isVirtual()) {
            XlinkManage.getInstance().sendPipeData(fotileDevice.xDevice, CmdCode.C2StoveCheckDeviceVersion(fotileDevice));
        }
        // When the layout has no check button, the check starts as soon as the screen is built.
        if (updateCheckButton == null) {
            updateCheck();
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /** The version the device reported, or null before it has. */
    protected String deviceVersion() {
        return fotileDevice != null && fotileDevice.deviceMsg instanceof C2CookerMsg
                ? ((C2CookerMsg) fotileDevice.deviceMsg).deviceVersion : null;
    }

    private void showVersion() {
        String version = fotileDevice != null && fotileDevice.isVirtual()
                ? getString(R.string.version_text) : deviceVersion();
        // A null version adds nothing, so before the device answers the label shows only its
        // prefix.
        currentVersionText.setText(getString(R.string.version_text_now_nocontent) + (version == null ? "" : version));
    }

    public void updateCheck() {
        // A missing or virtual device gets the disabled tip and no request.
        if (fotileDevice == null || fotileDevice.isVirtual()) {
            showIsDisableTips();
            return;
        }
        otaHelper.setFotileDevice(fotileDevice);
        otaHelper.setmacAddress(fotileDevice.xDevice.getMacAddress());
        // A device that has not reported its version yet is sent as an empty version.
        otaHelper.setVersion(deviceVersion() == null ? "" : deviceVersion());
        // The loading indicator stays until hideWaitingDialog runs in either answer handler.
        showLoadingDelayHide("", -1);
        otaHelper.getOTAMsg();
    }

    /** Sends the download (16 version characters, then the address) with command 0x12. */
    public void updateNow() {
        // Nothing is sent before a check has stored a detail, or while showOffLineTips reports the
        // device offline.
        if (detail == null || showOffLineTips()) {
            return;
        }
        String url = detail.getUrl() == null ? "" : detail.getUrl();
        char[] chars = (new String(OtaHelper.stringToCharArr(detail.getVersion(), 16)) + url).toCharArray();
        byte[] bytes = new byte[chars.length];
        for (int i = 0; i < chars.length; i++) {
            // The cast keeps the low 8 bits of each char, so the payload has one byte per
            // character: a 16-character version plus a 40-character address gives 56 bytes.
            bytes[i] = (byte) chars[i];
        }
        XlinkManage.getInstance().sendPipeData(fotileDevice.xDevice, CmdCode.C2StoveUpdateDevice(fotileDevice, bytes));
        // The dialog appears right after sending; nothing here waits for the device to confirm.
        showOnlyTipsDialog(getString(R.string.device_updating), false, true);
    }

    public void updateLater() {
        finish();
    }

    @Override
    public View getView() {
        return titleBar;
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        // A state event for this device may carry the version asked for in initView, so the label
        // is redrawn.
        if (isCurDeviceStateEvent(event)) {
            showVersion();
        }
    }

    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        // Answers to other requests are ignored. On this path no detail is stored, so the buttons
        // stay hidden and the label says the version is newest.
        if ("getOTAMsg".equals(event.getResult().getApiNo())) {
            hideWaitingDialog();
            otaHelper.requestSuccessDataParse(event);
            newestVersionText.setText(getString(R.string.version_is_newest));
        }
    }

    /** The firmware server answers with a code other than 200 and the encrypted detail. */
    public void onEventMainThread(HttpRequestErrorEvent event) {
        if (!"getOTAMsg".equals(event.getResult().getApiNo())) {
            return;
        }
        hideWaitingDialog();
        // The stored detail is kept for updateNow even when it is null, which then blocks the
        // update.
        detail = otaHelper.requestFailDataParse(event);
        // Any difference counts as newer; versions are not ordered. Device 1.0.2 against server
        // 1.0.3 shows 1.0.3 and both buttons, and equal strings hide them. A device with no
        // reported version treats any non-empty server version as newer.
        boolean newer = detail != null && !TextUtils.isEmpty(detail.getVersion())
                && !detail.getVersion().equals(deviceVersion());
        newestVersionText.setText(newer ? getString(R.string.version_newest) + detail.getVersion()
                : getString(R.string.version_is_newest));
        updateNowButton.setVisibility(newer ? View.VISIBLE : View.GONE);
        updateLaterButton.setVisibility(newer ? View.VISIBLE : View.GONE);
    }
}
