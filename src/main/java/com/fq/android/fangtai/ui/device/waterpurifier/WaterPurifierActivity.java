/*
 * Shows a water purifier's live state and turns taps into commands or other screens.
 * initDeviceData takes the device from getFotileDevice. initView and each matching device-state
 * event then redraw through update, which reads only the cached deviceMsg. onResume asks the
 * device for its state, and the reply reaches update through onEventMainThread, which EventBus
 * delivers because onCreate registers the activity and onDestroy unregisters it. Taps on the five
 * cartridge rows open FilterDetailsActivity at that cartridge's page, and the flush button sends a
 * toggle command unless showOffLineTips reports the device offline.
 */
package com.fq.android.fangtai.ui.device.waterpurifier;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.manage.CmdManage;
import com.fq.android.fangtai.manage.devicecode.WaterFilterCode;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.ui.device.BaseDeviceActivity;
import com.fq.android.fangtai.ui.device.waterfilter.WaterFilterActivity2;
import com.fq.android.fangtai.ui.device.waterfilter.WaterFilterMsg;
import com.fq.android.fangtai.view.RotationImageView;
import com.fq.android.fangtai.view.TitleBar;

import de.greenrobot.event.EventBus;

/**
 * The water purifier screen, on the water filter's state (WaterFilterMsg): TDS and flow, the five
 * cartridges (tap for FilterDetailsActivity), a warning when one is used up, flushing, and the
 * statistics (WaterStatisticsActivity). Nothing in the app opens it; start it with DEVICE_MAC.
 */
public class WaterPurifierActivity extends BaseDeviceActivity {
    TitleBar mTitle;
    LinearLayout mLayoutChip01, mLayoutChip02, mLayoutChip03, mLayoutChip04, mLayoutChip05;
    TextView mTxtChip01Num, mTxtChip02Num, mTxtChip03Num, mTxtChip04Num, mTxtChip05Num, mTxtChip04Name;
    TextView mTxtLeaveChip01, mTxtLeaveChip02, mTxtLeaveChip03, mTxtLeaveChip04, mTxtLeaveChip05;
    ImageView mImgCartridge, mImgStatistic, mImgWarning;
    TextView mTxtDataTop, mTxtDataCenter, mTxtDataBottom;
    TextView mTxtService, mTxtWarning;
    LinearLayout mLayoutButton;
    TextView mTxtWash;
    LinearLayout mLayoutData;
    RelativeLayout mPurifierLayout;
    RotationImageView mPurifierRotation;

    /**
     * Set in initDeviceData. update and the click handlers use it and its deviceMsg without a null
     * check, so it must be set before they run.
     */
    FotileDevice<WaterFilterMsg> fotileDevice;

    @Override
    protected int initContentView() {
        return R.layout.activity_water_purifier;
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
        update();
    }

    @Override
    public View getView() {
        return mTitle;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (fotileDevice != null) {
            // This only requests the state; the screen changes when the reply arrives as an event.
            CmdManage.getDeviceState(fotileDevice);
        }
    }

    void update() {
        WaterFilterMsg msg = fotileDevice.deviceMsg;
        mTitle.getCenterText().setText(fotileDevice.getName());
        mTxtDataTop.setText(R.string.water_quality_tds);
        mTxtDataCenter.setText(String.valueOf(msg.tdsData));
        mTxtDataBottom.setText(getString(R.string.water_pure_flow, msg.pureFlow));
        // Percent of life left per cartridge; the loop reads the first five entries, one per
        // label.
        int[] lives = WaterFilterActivity2.lives(msg);
        TextView[] leaves = {mTxtLeaveChip01, mTxtLeaveChip02, mTxtLeaveChip03, mTxtLeaveChip04, mTxtLeaveChip05};
        boolean usedUp = false;
        for (int i = 0; i < leaves.length; i++) {
            leaves[i].setText(lives[i] + "%");
            // The warning shows if any cartridge is at or below zero, e.g. lives of 80, 0, 50, 90,
            // 30 show it.
            usedUp |= lives[i] <= 0;
        }
        mImgWarning.setVisibility(usedUp ? View.VISIBLE : View.GONE);
        mTxtWarning.setVisibility(usedUp ? View.VISIBLE : View.GONE);
        // State 1 counts as flushing, so the button reads "flushing" and the rotation runs; any
        // other value cancels the rotation.
        boolean flushing = msg.waterfilterState == 1;
        mTxtWash.setText(flushing ? R.string.water_flushing : R.string.water_flush);
        if (flushing) {
            mPurifierRotation.start();
        } else {
            mPurifierRotation.cancel();
        }
    }

    private void open(Class<?> cls, int page) {
        // The target screen finds the device by DEVICE_MAC, and PAGE picks its starting page.
        startActivity(new Intent(this, cls).putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress()).putExtra("PAGE", page));
    }

    void clickChipView(View view) {
        View[] chips = {mLayoutChip01, mLayoutChip02, mLayoutChip03, mLayoutChip04, mLayoutChip05};
        // Views are compared by identity. A view that is none of the five opens page 0, and
        // mLayoutChip03 opens page 2.
        int page = 0;
        for (int i = 0; i < chips.length; i++) {
            if (chips[i] == view) {
                page = i;
            }
        }
        open(FilterDetailsActivity.class, page);
    }

    void onclickView(View view) {
        if (view == mLayoutButton) {
            if (!showOffLineTips()) {
                // Sends the opposite of the current state: 0 while flushing (state 1), 1 for any
                // other state.
                WaterFilterCode.getInstance(fotileDevice).setFlush(fotileDevice.deviceMsg.waterfilterState == 1 ? 0 : 1).send();
            }
        } else if (view == mImgStatistic || view == mTxtDataBottom) {
            open(WaterStatisticsActivity.class, 0);
        } else if (view == mImgCartridge) {
            open(FilterDetailsActivity.class, 0);
        } else if (view == mTxtService) {
            showDialogWithTips(getString(R.string.water_purifier_service_tips));
        }
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        // Redraws only for state events that isCurDeviceStateEvent accepts, so events about other
        // devices change nothing here.
        if (fotileDevice != null && isCurDeviceStateEvent(event)) {
            update();
        }
    }
}
