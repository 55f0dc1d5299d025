/*
 * Dishwasher screen that mirrors the device message in its views and sends commands through
 * Q8DishwasherCode. The device is fetched in initDeviceData and the views are wired in initView,
 * then filled by update. State events from the EventBus call update again; the subscription is
 * registered in onCreate and removed in onDestroy. onResume asks the device for its current state.
 * Mode taps start a wash only when the device is stopped, and the power button toggles the switch.
 * Neither sends anything while showOffLineTips returns true.
 */
package com.fq.android.fangtai.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.manage.CmdManage;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.ui.device.BaseDeviceActivity;
import com.fq.android.fangtai.ui.device.q8dishwasher.Q8DishwasherCode;
import com.fq.android.fangtai.ui.device.q8dishwasher.Q8DishwasherCode.DeviceState;
import com.fq.android.fangtai.ui.device.q8dishwasher.Q8DishwasherCode.WorkMode;
import com.fq.android.fangtai.ui.device.q8dishwasher.Q8DishwasherMsg;
import com.fq.android.fangtai.view.custom.EllipseProgressBar;
import com.fq.android.fangtai.view.custom.MutiProgress;

import de.greenrobot.event.EventBus;

/**
 * A running wash of the Q8 dishwasher: time left, steps, the mode buttons (starting a mode when
 * idle) and power. Nothing in the app opens it; start it with the DEVICE_MAC extra.
 */
public class StartCleanActivity extends BaseDeviceActivity {
    TitleBar startClean;
    TextView txtOptional, txtPlay, txtDetail, txtShare;
    ImageView iv_openOrShutDown;
    EllipseProgressBar circleProgressBar;
    TextView txt_all_time, txt_time, txt_state;
    MutiProgress mp_progress;
    LinearLayout ll_ultrasonic, ll_bowldish, ll_fruitveg, ll_intelligence;
    ImageButton img_ultrasonic, img_bowldish, img_fruitveg, img_intelligence;
    RelativeLayout rl_my_intelligence;

    /**
     * Set in initDeviceData. update reads its deviceMsg without a null check, so it must be set
     * before update first runs.
     */
    FotileDevice<Q8DishwasherMsg> fotileDevice;

    @Override
    protected int initContentView() {
        return R.layout.activity_start_clean;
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
        ll_bowldish.setOnClickListener(mode(WorkMode.BOWL_CLEAN));
        ll_fruitveg.setOnClickListener(mode(WorkMode.FRUIT_CLEAN));
        ll_ultrasonic.setOnClickListener(mode(WorkMode.ULTRASONIC));
        ll_intelligence.setOnClickListener(mode(WorkMode.SMART_CLEAN_DISH));
        iv_openOrShutDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!showOffLineTips()) {
                    // Toggles the switch: switchStatus 1 sends 0, and any other value sends 1.
                    Q8DishwasherCode.getInstance(fotileDevice).setSwitch(fotileDevice.deviceMsg.switchStatus == 1 ? 0 : 1).send();
                }
            }
        });
        // Fills the views once with the state already known, before any state event arrives.
        update();
    }

    @Override
    public View getView() {
        return startClean;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Guarded here, although update and the click handlers use fotileDevice without a check.
        if (fotileDevice != null) {
            CmdManage.getDeviceState(fotileDevice);
        }
    }

    /**
     * Builds one listener per mode; the mode is final so the anonymous class can capture it.
     */
    private View.OnClickListener mode(final int mode) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A mode tap is ignored unless bigState is STOP. From STOP, a single command turns
                // the switch on, sets the state to WORKING and sets the chosen mode.
                if (!showOffLineTips() && fotileDevice.deviceMsg.bigState == DeviceState.STOP) {
                    Q8DishwasherCode.getInstance(fotileDevice).setSwitch(1).setState(DeviceState.WORKING).setMode(mode).send();
                }
            }
        };
    }

    void update() {
        Q8DishwasherMsg msg = fotileDevice.deviceMsg;
        startClean.getCenterText().setText(fotileDevice.getName());
        iv_openOrShutDown.setSelected(msg.switchStatus == 1);
        txt_state.setText(msg.bigState == DeviceState.STOP ? R.string.dishwasher_standby : R.string.dishwasher_working);
        txt_time.setText(String.valueOf(msg.bigCountDown));
        txt_all_time.setText(String.valueOf(msg.totalTime));
        // A floor of 1 keeps the bar's range valid when totalTime is 0. Progress is the elapsed
        // time, e.g. total 60 with 45 left shows 15 of 60.
        circleProgressBar.setMax(Math.max(1, msg.totalTime));
        circleProgressBar.setProgress(msg.totalTime - msg.bigCountDown);
        // The same floor of 1 applies to the step count.
        mp_progress.setStepNum(Math.max(1, msg.StepNum));
        mp_progress.setCurrentStep(msg.nowStep);
        // One of the four buttons is selected when bigMode matches its mode; if bigMode matches
        // none, none is selected.
        img_bowldish.setSelected(msg.bigMode == WorkMode.BOWL_CLEAN);
        img_fruitveg.setSelected(msg.bigMode == WorkMode.FRUIT_CLEAN);
        img_ultrasonic.setSelected(msg.bigMode == WorkMode.ULTRASONIC);
        img_intelligence.setSelected(msg.bigMode == WorkMode.SMART_CLEAN_DISH);
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        // Only state events for this screen's device refresh the views.
        if (fotileDevice != null && isCurDeviceStateEvent(event)) {
            update();
        }
    }
}
