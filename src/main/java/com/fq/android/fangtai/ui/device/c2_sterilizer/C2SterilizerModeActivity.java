/*
 * Reads the mode from the intent, offers three times for it on a wheel, and sends power on, start,
 * mode and time together. isClick marks a pending start, and the next state event for this device
 * whose setting mode matches ends the loading and closes the screen.
 */
package com.fq.android.fangtai.ui.device.c2_sterilizer;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.ui.device.BaseDeviceActivity;
import com.fq.android.fangtai.ui.device.c2_sterilizer.C2SterilizerCode.SettingState;
import com.fq.android.fangtai.ui.device.c2_sterilizer.C2SterilizerCode.WorkMode;
import com.fq.android.fangtai.view.TitleBar;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Picks the time of a C2 sterilizer mode (the ACTIVITY_TAG extra: disinfection or drying) and
 * starts it; the screen closes when the device reports the mode.
 */
public class C2SterilizerModeActivity extends BaseDeviceActivity {
    TitleBar titleBar;
    TextView ConfigueName;
    WheelView wheelView;
    TextView modeEnter;

    FotileDevice<C2SterilizerMsg> fotileDevice;
    private int mode;
    private ArrayList<String> timeList;

    @Override
    protected int initContentView() {
        return R.layout.activity_c2_sterilizer_mode;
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
        // Registered here rather than in onCreate; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        mode = getIntent().getIntExtra("ACTIVITY_TAG", WorkMode.DISINFECTION);
        // Drying offers 25, 30 or 35 minutes, and every other mode offers 60, 90 or 120.
        timeList = new ArrayList<>(mode == WorkMode.DRY ? Arrays.asList("25", "30", "35")
                : Arrays.asList("60", "90", "120"));
    }

    @Override
    protected void initView() {
        super.initView();
        String title = getString(mode == WorkMode.DRY ? R.string.sterilizer_dry : R.string.sterilizer_disinfection);
        titleBar.getCenterText().setText(title);
        ConfigueName.setText(title);
        wheelView.setCyclic(false);
        wheelView.setAdapter(new ArrayWheelAdapter<>(timeList));
        wheelView.setLabel(getString(R.string.minute));
        // Index 1 preselects the middle time: 30 for drying and 90 otherwise.
        wheelView.setCurrentItem(1);
        modeEnter.setText(getString(R.string.start) + title);
    }

    @Override
    public View getView() {
        return titleBar;
    }

    void clickEnter() {
        if (showOffLineTips()) {
            return;
        }
        isClick = true;
        showOperationLoading();
        // The wheel's current index picks a string, which is parsed into the minutes sent.
        C2SterilizerCode.getInstance(fotileDevice).setOnOff(true).setWorkState(SettingState.START).setWorkMode(mode)
                .setWorkTime(Integer.parseInt(timeList.get(wheelView.getCurrentItem()))).send();
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        // Closing needs both a pending start and the device reporting this mode, so an unrelated
        // state event does not end the screen.
        if (fotileDevice != null && isCurDeviceStateEvent(event) && isClick && fotileDevice.deviceMsg.settingMode == mode) {
            isClick = false;
            hideWaitingDialog();
            finish();
        }
    }
}
