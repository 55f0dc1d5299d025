/*
 * Shows two tabs for warming dishes. The manual tab sends warm mode with the time picked on a
 * wheel, and the smart tab is a toggle sent through setSmartMode. update() redraws the toggle and
 * the set meal times from the device message on each state event for this device. After a manual
 * start, the state event that reports warm mode closes the screen.
 */
package com.fq.android.fangtai.ui.device.c2_sterilizer;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.ui.device.BaseDeviceActivity;
import com.fq.android.fangtai.ui.device.c2_sterilizer.C2SterilizerCode.SettingState;
import com.fq.android.fangtai.ui.device.c2_sterilizer.C2SterilizerCode.WorkMode;
import com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizerbean.C2SterilizerThreeMealsTimeElement;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.togglebutton.zcw.togglebutton.ToggleButton;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Warming dishes on the C2 sterilizer: manually for a picked time, or smart warming, which the
 * device runs before the meal times (shown here, changed in C2SterilizerMealsTimeActivity).
 */
public class C2SterilizerWarmModeActivity extends BaseDeviceActivity {
    TitleBar titleBar;
    TextView changeTime;
    TextView manualWarmBtn;
    WheelView wheelView;
    TextView smartWarmBtn;
    LinearLayout smartWarmOpenLayout;
    ToggleButton startSmartBtn;
    TextView modeEnter;
    TextView timeDisplay;

    FotileDevice<C2SterilizerMsg> fotileDevice;
    /**
     * These are the manual times; index 1, which is 60, is preselected.
     */
    private final ArrayList<String> timeList = new ArrayList<>(Arrays.asList("30", "60", "90"));

    @Override
    protected int initContentView() {
        return R.layout.activity_c2_sterilizer_warm_mode;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        fotileDevice = getFotileDevice();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar.getCenterText().setText(R.string.sterilizer_warm);
        wheelView.setCyclic(false);
        wheelView.setAdapter(new ArrayWheelAdapter<>(timeList));
        wheelView.setLabel(getString(R.string.minute));
        wheelView.setCurrentItem(1);
        startSmartBtn.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                // When offline nothing is sent, and the toggle keeps its new position until
                // update() redraws it.
                if (showOffLineTips()) {
                    return;
                }
                // Only the warming flag changes; the smart cleaning flag is resent as the device
                // last reported it.
                C2SterilizerCode.getInstance(fotileDevice).setOnOff(true)
                        .setSmartMode(on, fotileDevice.deviceMsg.isSmartCleaning).send();
            }
        });
        // The manual tab is shown first.
        clickManualWarmDish();
        // Draws from the cached message before any state event arrives.
        update();
    }

    @Override
    public View getView() {
        return titleBar;
    }

    void update() {
        C2SterilizerMsg msg = fotileDevice.deviceMsg;
        if (msg.isSmartWarmDish) {
            startSmartBtn.setToggleOn();
        } else {
            startSmartBtn.setToggleOff();
        }
        StringBuilder times = new StringBuilder();
        for (C2SterilizerThreeMealsTimeElement element : msg.mealsTimeList) {
            // Only set periods are listed, one per line as name, space, time; trim drops the last
            // newline and leaves empty text when none are set.
            if (element.isSet()) {
                times.append(element.getName()).append(' ').append(element.getTime()).append('\n');
            }
        }
        timeDisplay.setText(times.toString().trim());
    }

    void clickManualWarmDish() {
        manualWarmBtn.setSelected(true);
        smartWarmBtn.setSelected(false);
        wheelView.setVisibility(View.VISIBLE);
        modeEnter.setVisibility(View.VISIBLE);
        smartWarmOpenLayout.setVisibility(View.GONE);
    }

    void clickSmartWarmDish() {
        manualWarmBtn.setSelected(false);
        smartWarmBtn.setSelected(true);
        wheelView.setVisibility(View.GONE);
        modeEnter.setVisibility(View.GONE);
        smartWarmOpenLayout.setVisibility(View.VISIBLE);
    }

    void setChangeTime() {
        // Opens the meal-times editor for the same device; new times show here once a state event
        // calls update().
        Intent intent = new Intent(this, C2SterilizerMealsTimeActivity.class);
        intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
        startActivity(intent);
    }

    void clickEnter() {
        if (showOffLineTips()) {
            return;
        }
        isClick = true;
        showOperationLoading();
        // Sends warm mode with the picked minutes, in the same way as C2SterilizerModeActivity.
        C2SterilizerCode.getInstance(fotileDevice).setOnOff(true).setWorkState(SettingState.START)
                .setWorkMode(WorkMode.WARM).setWorkTime(Integer.parseInt(timeList.get(wheelView.getCurrentItem()))).send();
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        // Every state event for this device redraws, whether or not a start is pending.
        if (fotileDevice != null && isCurDeviceStateEvent(event)) {
            update();
            // Closes only after a manual start, once the device reports warm mode.
            if (isClick && fotileDevice.deviceMsg.settingMode == WorkMode.WARM) {
                isClick = false;
                hideWaitingDialog();
                finish();
            }
        }
    }
}
