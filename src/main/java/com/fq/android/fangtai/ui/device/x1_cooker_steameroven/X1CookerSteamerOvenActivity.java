/*
 * Runs the X1 hob-with-steam-oven screen on top of the T1i steam oven screen. The base class
 * drives the layout and flow and calls the hooks overridden here, which read the X1's appointment
 * fields, build X1 commands, name modes and pick the config screen. The X1 adds two burner panels
 * that clickModeCooker shows or hides. After the base redraw, updateUI labels each panel from
 * leftCookStatus and rightCookStatus. A burner that is working can be switched off after a
 * confirmation.
 */
package com.fq.android.fangtai.ui.device.x1_cooker_steameroven;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.ui.device.c2_cooker.C2FireLevelView;
import com.fq.android.fangtai.ui.device.t1i_steamoven.T1iSteamerOvenActivity;

/**
 * X1 screen, a hob with a steam oven: the T1i steam oven screen with the X1's commands, its clean
 * program (self-clean), and the two burners, shown by the cooker button; a burner that is on can be
 * switched off from here.
 */
public class X1CookerSteamerOvenActivity extends T1iSteamerOvenActivity {
    RelativeLayout mLayoutCooker;
    C2FireLevelView mFvLeftLevel;
    TextView mTvLeftText;
    C2FireLevelView mFvRightLevel;
    TextView mTvRightText;
    LinearLayout mLayoutCookerControl;
    TextView mIvCookerControlLeft;
    TextView mIvCookerControlRight;
    TextView mTvWarningTips;
    TextView mTvModeCooker;
    TextView mTvModeClean;
    TextView mTvModeDry;

    @Override
    protected int initContentView() {
        return R.layout.activity_x1_cooker_steamer_oven;
    }

    /**
     * Casts the shared device message to the X1 message, so every hook below needs deviceMsg to be
     * an X1CookerSteamerOvenMsg.
     */
    private X1CookerSteamerOvenMsg x1() {
        return (X1CookerSteamerOvenMsg) fotileDevice.deviceMsg;
    }

    @Override
    protected int[] appointment() {
        // Date, hour and minute, in that order.
        return new int[]{x1().appointDate, x1().appointHour, x1().appointMin};
    }

    /** The X1 numbers its setting states one above the T1i's. */
    @Override
    protected void sendWorkState(int settingState) {
        // For example, a setting state of 2 goes out as 3.
        X1CookerSteamerOvenCode.getInstance(fotileDevice).setWorkState(settingState + 1).send();
    }

    @Override
    protected void sendLight(int state) {
        X1CookerSteamerOvenCode.getInstance(fotileDevice).setLightState(state).send();
    }

    @Override
    protected void sendFastPreheat() {
        X1CookerSteamerOvenCode.getInstance(fotileDevice).setFastPreheat(1).send();
    }

    @Override
    protected void sendClean() {
        // Mode and start go out together in one command.
        X1CookerSteamerOvenCode.getInstance(fotileDevice).setMode(X1CookerSteamerOvenCode.WorkMode.AUTO_CLEAN)
                .setWorkState(X1CookerSteamerOvenCode.SettingState.START).send();
    }

    @Override
    protected void sendSetting(int minutes, int temp) {
        // The second argument of setWorkTime is 0 here.
        X1CookerSteamerOvenCode.getInstance(fotileDevice).setWorkTime(minutes, 0).setTemp(temp).send();
    }

    @Override
    protected Class<?> configActivity() {
        return X1CookerSteamerOvenConfigActivity.class;
    }

    @Override
    protected String modeName(int mode) {
        // Both cleaning modes show the same name.
        if (mode == X1CookerSteamerOvenCode.WorkMode.AUTO_CLEAN || mode == X1CookerSteamerOvenCode.WorkMode.STEAM_DESCALING) {
            return getString(R.string.micro_auto_clean);
        }
        Integer name = X1CookerSteamerOvenConfigActivity.nameOf(X1CookerSteamerOvenConfigActivity.MODES,
                X1CookerSteamerOvenConfigActivity.NAMES, mode);
        // A mode for which nameOf gives null is shown with the smart-recipes name.
        return getString(name != null ? name : R.string.x1_cooker_steamer_oven_smart_recipes);
    }

    @Override
    public void clickModeRecipe() {
        com.fq.android.fangtai.utils.MIntentUtil.openMenuListCPActivity(this,
                getString(R.string.x1_cooker_steamer_oven_smart_recipes), fotileDevice.xDevice.getProductId());
    }

    /** Shows or hides the burners. */
    @Override
    public void clickModeCooker() {
        mLayoutCooker.setVisibility(mLayoutCooker.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        // Reads the new visibility back, so the control row always matches the burner panel.
        mLayoutCookerControl.setVisibility(mLayoutCooker.getVisibility());
    }

    private void switchOff(final int side) {
        if (blocked()) {
            return;
        }
        // Side 0 is the left burner and 1 the right. A burner that is not on gets no dialog and no
        // command.
        boolean on = side == 0 ? x1().leftCookStatus : x1().rightCookStatus;
        if (!on) {
            return;
        }
        confirm(getString(side == 0 ? R.string.off_left_tips : R.string.off_right_tips), new Runnable() {
            @Override
            public void run() {
                // Sent only after the user confirms; side goes to setCookerState unchanged.
                X1CookerSteamerOvenCode.getInstance(fotileDevice).setCookerState(side).send();
                sent();
            }
        });
    }

    void clickCookerLeft() {
        switchOff(0);
    }

    void clickCookerRight() {
        switchOff(1);
    }

    @Override
    protected void updateUI() {
        super.updateUI();
        // The base redraw has already run by this point; the burner labels below need the device
        // message.
        if (fotileDevice == null) {
            return;
        }
        boolean left = x1().leftCookStatus, right = x1().rightCookStatus;
        mTvLeftText.setText(getString(left ? R.string.cooker_working : R.string.cooker_closed));
        mTvRightText.setText(getString(right ? R.string.cooker_working : R.string.cooker_closed));
        // The button reads "close" only while that burner works; otherwise it shows the closed
        // label.
        mIvCookerControlLeft.setText(getString(left ? R.string.close : R.string.cooker_closed));
        mIvCookerControlRight.setText(getString(right ? R.string.close : R.string.cooker_closed));
        // Hidden on every redraw, whatever the burner state.
        mTvWarningTips.setVisibility(View.GONE);
    }
}
