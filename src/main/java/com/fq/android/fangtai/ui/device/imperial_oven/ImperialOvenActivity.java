/*
 * Fits the shared C2i oven screen to the imperial oven. Each send hook gets an ImperialOvenCode
 * command from getInstance(fotileDevice), fills in the changing fields and sends it. The ferment
 * and thaw buttons go through openMode, which checks blocked() and the work state before it opens
 * the config screen with the chosen mode. updateUI adds the completion choices after the base
 * refresh. The two completion handlers then either restart the last mode and temperature for ten
 * minutes or send CANCEL, and each one calls sent() afterwards.
 */
package com.fq.android.fangtai.ui.device.imperial_oven;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.ui.device.c2ioven.C2iOvenActivity;

/**
 * Imperial oven screen: the C2i oven screen with this oven's commands, ferment and thaw buttons
 * (ImperialOvenConfigActivity for that mode), no fast preheat, and after a finished program the
 * choice of more time (ten minutes more of the same program) or done.
 */
public class ImperialOvenActivity extends C2iOvenActivity {
    /**
     * Fixed length of the more-time restart, passed as the first argument of setWorkTime.
     */
    private static final int ADD_MINUTES = 10;

    TextView mTvCompleteAddTime;
    LinearLayout mLayoutComplete;
    TextView mTvModeFerment;
    TextView mTvModeThaw;

    @Override
    protected int initContentView() {
        return R.layout.activity_imperial_oven;
    }

    @Override
    protected int[] appointment() {
        ImperialOvenMsg msg = (ImperialOvenMsg) fotileDevice.deviceMsg;
        return new int[]{msg.appointDate, msg.appointHour, msg.appointMin};
    }

    @Override
    protected void sendWorkState(int settingState) {
        ImperialOvenCode.getInstance(fotileDevice).setWorkState(settingState).send();
    }

    @Override
    protected void sendLight(int lightState) {
        ImperialOvenCode.getInstance(fotileDevice).setLightState(lightState).send();
    }

    @Override
    protected void sendSetting(int minutes, int temp, int downTemp, boolean withDown) {
        // Unlike the C platform oven, the whole minute count goes into the first argument: 90
        // minutes is setWorkTime(90, 0).
        ImperialOvenCode code = ImperialOvenCode.getInstance(fotileDevice).setWorkTime(minutes, 0).setTemp(temp);
        if (withDown) {
            code.setDownTemp(downTemp);
        }
        code.send();
    }

    @Override
    protected Class<?> configActivity() {
        return ImperialOvenConfigActivity.class;
    }

    @Override
    protected boolean hasFastPreheat() {
        return false;
    }

    @Override
    protected int twoTempMode() {
        // UPDOWN_BAKING is the only mode reported to the base as taking two temperatures.
        return ImperialOvenCode.WorkMode.UPDOWN_BAKING;
    }

    @Override
    protected String modeName(int mode) {
        // The array is indexed by mode - 1, so its order must follow mode numbers 1 to 11: mode 3
        // gives names[2], the up-down baking label. Zero, negative modes and any mode above 11
        // fall back to the smart recipes label.
        int[] names = {R.string.oven_mode_blast_barbecue, R.string.oven_mode_full_barbecue,
                R.string.oven_mode_updown_baking, R.string.oven_mode_ferment, R.string.oven_mode_thaw,
                R.string.oven_mode_routine_baking, R.string.oven_mode_hot_air_baking, R.string.oven_mode_ring_air_baking,
                R.string.oven_mode_intensive_baking, R.string.oven_mode_top_heating, R.string.oven_mode_bottom_heating};
        return mode >= 1 && mode <= names.length ? getString(names[mode - 1]) : getString(R.string.oven_smart_recipes);
    }

    private void openMode(int mode) {
        if (blocked()) {
            return;
        }
        // While anything runs, a mode tap leads into the base cancel flow instead of opening the
        // screen.
        if (msg().workState != 0) {
            clickBtnCancel();
            return;
        }
        Intent intent = new Intent(this, ImperialOvenConfigActivity.class);
        intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
        // ACTIVITY_WORK_MODE decides whether ImperialOvenConfigActivity opens on the baking row or
        // on a single ferment or thaw setting.
        intent.putExtra("ACTIVITY_WORK_MODE", mode);
        startActivity(intent);
    }

    void clickModeFerment() {
        openMode(ImperialOvenCode.WorkMode.FERMENT);
    }

    void clickModeThaw() {
        openMode(ImperialOvenCode.WorkMode.THAW);
    }

    /** More time for the finished program: it runs again for ten minutes. */
    void clickAddWorktime() {
        if (blocked()) {
            return;
        }
        // Reuses the last reported mode and set temperature from msg(). No lower temperature is
        // set on this command.
        ImperialOvenCode.getInstance(fotileDevice).setMode(msg().settingMode)
                .setWorkState(ImperialOvenCode.SettingState.START).setTemp(msg().settingTemp)
                .setWorkTime(ADD_MINUTES, 0).send();
        sent();
    }

    /** Done: the finished program is cleared. */
    void clickComplete() {
        if (blocked()) {
            return;
        }
        sendWorkState(ImperialOvenCode.SettingState.CANCEL);
        sent();
    }

    @Override
    protected void updateUI() {
        super.updateUI();
        if (fotileDevice == null) {
            return;
        }
        // The choices appear only when the device state is -3 and the oven reports
        // BAKING_COMPLETE; in every other case both views are hidden.
        boolean complete = fotileDevice.state == -3 && msg().workState == ImperialOvenCode.WorkState.BAKING_COMPLETE;
        mLayoutComplete.setVisibility(complete ? View.VISIBLE : View.GONE);
        mTvCompleteAddTime.setVisibility(complete ? View.VISIBLE : View.GONE);
    }
}
