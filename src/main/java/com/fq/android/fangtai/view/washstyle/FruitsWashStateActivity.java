/*
 * Keeps two indexes from 0 to 2, strength and level, both starting at 1. Row taps change one index
 * and call show, which redraws both groups of marks and the minutes. start sends a fruit-wash
 * command with BowlWashStateActivity.STRENGTHS[strength] and LEVELS[level]. As on the bowl screen,
 * EventBus is registered from initDeviceData until onDestroy. The inherited isClick flag makes
 * onEventMainThread close the screen only on a WORKING report after a start.
 */
package com.fq.android.fangtai.view.washstyle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.ui.device.BaseDeviceActivity;
import com.fq.android.fangtai.ui.device.q8dishwasher.Q8DishwasherCode;
import com.fq.android.fangtai.ui.device.q8dishwasher.Q8DishwasherCode.DeviceState;
import com.fq.android.fangtai.ui.device.q8dishwasher.Q8DishwasherCode.WaterLevel;
import com.fq.android.fangtai.ui.device.q8dishwasher.Q8DishwasherCode.WorkMode;
import com.fq.android.fangtai.ui.device.q8dishwasher.Q8DishwasherMsg;
import com.fq.android.fangtai.view.TitleBar;

import de.greenrobot.event.EventBus;

/**
 * Washing fruit and vegetables on the Q8 dishwasher: pick the strength (soft, standard,
 * strengthened) and the water level (low, middle, high) and start.
 */
public class FruitsWashStateActivity extends BaseDeviceActivity {
    /**
     * Ordered low, middle, high to match levelRows and levelChecks, so a stored index picks the
     * right code.
     */
    static final int[] LEVELS = {WaterLevel.LOW, WaterLevel.MIDDLE, WaterLevel.HIGH};

    TitleBar startClean;
    ImageView check_high, check_low, check_middle;
    ImageView check_soft, check_standard, check_strengthen;
    ImageView img_high, img_low, img_middle;
    LinearLayout lin_soft, lin_standard, lin_strengthen;
    RelativeLayout rl_check_high, rl_check_low, rl_check_middle;
    TextView txt_clean_time;
    TextView txt_soft_f, txt_soft_s, txt_standard_f, txt_standard_s, txt_strengthen_f, txt_strengthen_s;
    TextView txt_start_clean;

    FotileDevice<Q8DishwasherMsg> fotileDevice;
    /**
     * Both start at 1: standard strength and middle water level.
     */
    private int strength = 1, level = 1;

    @Override
    protected int initContentView() {
        return R.layout.activity_fruits_wash_state;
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
        startClean.getCenterText().setText(R.string.dishwasher_fruit_clean);
        View[] strengthRows = {lin_soft, lin_standard, lin_strengthen};
        View[] levelRows = {rl_check_low, rl_check_middle, rl_check_high};
        // Both row arrays have three entries, so one pass wires strength row i and level row i
        // with the same index.
        for (int i = 0; i < 3; i++) {
            final int index = i;
            strengthRows[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    strength = index;
                    show();
                }
            });
            levelRows[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    level = index;
                    show();
                }
            });
        }
        txt_start_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start();
            }
        });
        // Marks the defaults and shows their minutes before any tap.
        show();
    }

    @Override
    public View getView() {
        return startClean;
    }

    void show() {
        ImageView[] strengthChecks = {check_soft, check_standard, check_strengthen};
        ImageView[] levelChecks = {check_low, check_middle, check_high};
        for (int i = 0; i < 3; i++) {
            strengthChecks[i].setSelected(i == strength);
            levelChecks[i].setSelected(i == level);
        }
        // A third of the bowl minutes for the same strength: 45, 60 and 75 give 15, 20 and 25.
        // Integer division is exact for these values.
        txt_clean_time.setText(getString(R.string.dishwasher_clean_minutes, BowlWashStateActivity.MINUTES[strength] / 3));
    }

    void start() {
        if (showOffLineTips()) {
            return;
        }
        isClick = true;
        showOperationLoading();
        // Unlike the bowl command, this one also carries the water level picked here.
        Q8DishwasherCode.getInstance(fotileDevice).setSwitch(1).setState(DeviceState.WORKING).setMode(WorkMode.FRUIT_CLEAN)
                .setStrength(BowlWashStateActivity.STRENGTHS[strength]).setWaterLevel(LEVELS[level]).send();
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        // Same four checks as the bowl screen. Without isClick, any WORKING report from this
        // device would close the page.
        if (fotileDevice != null && isCurDeviceStateEvent(event) && isClick
                && fotileDevice.deviceMsg.bigState == DeviceState.WORKING) {
            isClick = false;
            hideWaitingDialog();
            // hideWaitingDialog clears the loading that start showed before the screen closes.
            finish();
        }
    }
}
