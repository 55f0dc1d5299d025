/*
 * Shows the older water filter screen. It registers on the event bus and asks for the device state
 * on resume. Each state event for this device redraws the screen through update(). update fills
 * the name, an online or offline caption, the TDS value, the flush label and five cartridge
 * percentages from WaterFilterActivity2.lives. Taps toggle the flush, open the water quality
 * details, or open ChipDetailActivity at the tapped cartridge's page.
 */
package com.fq.android.fangtai.ui.device.waterfilter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.manage.CmdManage;
import com.fq.android.fangtai.manage.devicecode.WaterFilterCode;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.ui.device.BaseDeviceActivity;
import com.fq.android.fangtai.view.TitleBar;

import de.greenrobot.event.EventBus;

/**
 * The older water filter screen: the flush ring (tap to flush), water quality (tap for its
 * details) and the five cartridges (tap one for ChipDetailActivity at its page).
 */
public class WaterFilterActivity extends BaseDeviceActivity {
    TitleBar titleBar;
    TextView stateText;
    TextView waterqualityText;
    ImageView waterQualityImg;
    TextView sufringText;
    CircularProgressView circularProgressView;
    TextView chipName01, chipName02, chipName03, chipName04, chipName05;
    TextView leaveChip01, leaveChip02, leaveChip03, leaveChip04, leaveChip05;
    TextView originalChip01, originalChip02, originalChip03, originalChip04, originalChip05;

    /**
     * Set in initDeviceData; update reads it and its deviceMsg without null checks.
     */
    FotileDevice<WaterFilterMsg> fotileDevice;

    @Override
    protected int initContentView() {
        return R.layout.activity_water_filter;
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
        circularProgressView.setMaxProgress(100);
        update();
    }

    @Override
    public View getView() {
        return titleBar;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (fotileDevice != null) {
            // The reply comes back as a state event, which onEventMainThread turns into update().
            CmdManage.getDeviceState(fotileDevice);
        }
    }

    void update() {
        WaterFilterMsg msg = fotileDevice.deviceMsg;
        titleBar.getCenterText().setText(fotileDevice.getName());
        // The TDS caption shows when state is -3 or the device is virtual; otherwise the offline
        // text shows.
        stateText.setText(fotileDevice.state == -3 || fotileDevice.isVirtual() ? R.string.water_quality_tds : R.string.device_off_line);
        waterqualityText.setText(String.valueOf(msg.tdsData));
        // A waterfilterState of 1 shows the flushing label; any other value shows the idle flush
        // label.
        sufringText.setText(msg.waterfilterState == 1 ? R.string.water_flushing : R.string.water_flush);
        int[] lives = WaterFilterActivity2.lives(msg);
        TextView[] leaves = {leaveChip01, leaveChip02, leaveChip03, leaveChip04, leaveChip05};
        for (int i = 0; i < leaves.length; i++) {
            // Lives are shown as whole percentages, for example 73 becomes "73%".
            leaves[i].setText(lives[i] + "%");
        }
    }

    void clickSurfCleaning() {
        if (!showOffLineTips()) {
            // Toggles the flush: a state of 1 sends 0, and any other state sends 1.
            WaterFilterCode.getInstance(fotileDevice).setFlush(fotileDevice.deviceMsg.waterfilterState == 1 ? 0 : 1).send();
        }
    }

    void clickWaterQuality() {
        startActivity(new Intent(this, WaterFilterQualityDetail.class).putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress()));
    }

    /**
     * Finds the page by matching the view id. An unmatched id keeps page 0, so tapping the ring
     * through clickChipBg opens the first cartridge.
     */
    void perChipDetail(View view) {
        int[] ids = {R.id.chip01, R.id.chip02, R.id.chip03, R.id.chip04, R.id.chip05};
        int page = 0;
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] == view.getId()) {
                page = i;
            }
        }
        startActivity(new Intent(this, ChipDetailActivity.class).putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress())
                .putExtra("CHIP_PAGE", page));
    }

    void clickChipBg() {
        perChipDetail(circularProgressView);
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        // Redraws only for state events that belong to this device.
        if (fotileDevice != null && isCurDeviceStateEvent(event)) {
            update();
        }
    }
}
