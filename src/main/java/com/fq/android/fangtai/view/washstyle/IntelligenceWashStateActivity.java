/*
 * Runs smart washing on the dishwasher: the user picks bowls or fruit, and for fruit one of three
 * water levels, then starts the program and the screen closes once the device reports that it is
 * working. The fields fruit and level hold the choice; every click listener changes them and calls
 * show(), which redraws the selection from them alone. start() builds one command from the same
 * fields. The EventBus subscription runs from initDeviceData to onDestroy, and onEventMainThread
 * closes the screen only after start() has set isClick.
 */
package com.fq.android.fangtai.view.washstyle;

import android.view.View;
import android.widget.CheckBox;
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
import com.fq.android.fangtai.ui.device.q8dishwasher.Q8DishwasherCode.WorkMode;
import com.fq.android.fangtai.ui.device.q8dishwasher.Q8DishwasherMsg;
import com.fq.android.fangtai.view.TitleBar;

import de.greenrobot.event.EventBus;

/**
 * Smart washing on the Q8 dishwasher: the device picks the program for bowls and dishes or for
 * fruit and vegetables (the latter with a water level).
 */
public class IntelligenceWashStateActivity extends BaseDeviceActivity {
    TitleBar startClean;
    LinearLayout BowlWashMyself, FruitsWashMyself;
    ImageView check_BowlWashMyself, check_FruitsWashMyself;
    CheckBox check_box;
    RelativeLayout choose_waterlevel;
    ImageView choose_waterlevel_img;
    TextView clock_cloud;
    ImageView img_high, img_low, img_middle;
    RelativeLayout rl_check_high, rl_check_low, rl_check_middle;
    TextView txt_BowlWashMyself_f, txt_BowlWashMyself_s, txt_FruitsWashMyself_f, txt_softFruitsWashMyself_s;
    TextView txt_start_clean;

    FotileDevice<Q8DishwasherMsg> fotileDevice;
    private boolean fruit = false;
    /**
     * Index into the low, middle and high rows, so the default of 1 picks the middle level.
     */
    private int level = 1;

    @Override
    protected int initContentView() {
        return R.layout.activity_intelligence_wash_state;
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
        // Registered only after fotileDevice is set, since onEventMainThread reads it; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        super.initView();
        startClean.getCenterText().setText(R.string.dishwasher_smart_clean);
        BowlWashMyself.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fruit = false;
                show();
            }
        });
        FruitsWashMyself.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fruit = true;
                show();
            }
        });
        // The order low, middle, high must match the image array in show() and the order of
        // FruitsWashStateActivity.LEVELS, because the row's index becomes level.
        View[] levelRows = {rl_check_low, rl_check_middle, rl_check_high};
        for (int i = 0; i < 3; i++) {
            final int index = i;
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
        // First draw: bowls chosen, water-level row hidden, middle level marked.
        show();
    }

    @Override
    public View getView() {
        return startClean;
    }

    void show() {
        check_BowlWashMyself.setSelected(!fruit);
        check_FruitsWashMyself.setSelected(fruit);
        // The water level applies only to fruit washing, so its row is hidden for bowls.
        choose_waterlevel.setVisibility(fruit ? View.VISIBLE : View.GONE);
        ImageView[] levels = {img_low, img_middle, img_high};
        for (int i = 0; i < 3; i++) {
            // Exactly one of the three level images is selected, the one whose index equals level.
            levels[i].setSelected(i == level);
        }
    }

    void start() {
        if (showOffLineTips()) {
            return;
        }
        // Marks a start command as pending; onEventMainThread closes the screen only while this is
        // set.
        isClick = true;
        showOperationLoading();
        Q8DishwasherCode code = Q8DishwasherCode.getInstance(fotileDevice).setSwitch(1).setState(DeviceState.WORKING)
                .setMode(fruit ? WorkMode.SMART_CLEAN_FRUIT : WorkMode.SMART_CLEAN_DISH);
        if (fruit) {
            // The level index picks the water-level value, for example tapping the middle row
            // gives level 1 and sends LEVELS[1].
            code.setWaterLevel(FruitsWashStateActivity.LEVELS[level]);
        }
        code.send();
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        // Closes only for a state event of this device, after a start was sent, once the big state
        // reads WORKING; other events leave the loading dialog up.
        if (fotileDevice != null && isCurDeviceStateEvent(event) && isClick
                && fotileDevice.deviceMsg.bigState == DeviceState.WORKING) {
            isClick = false;
            hideWaitingDialog();
            finish();
        }
    }
}
