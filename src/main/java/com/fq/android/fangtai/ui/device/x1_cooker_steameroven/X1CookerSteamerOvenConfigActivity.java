/*
 * Builds and sends the command that starts an X1 steam oven program, reusing the T1i config
 * screen. The base class takes the mode table from modes(), the labels from names() and the steam
 * check from isSteam, then calls send with the chosen values. send adds the start state, work time
 * and booking time. It sets temperature or humidity only for the groups that use them.
 */
package com.fq.android.fangtai.ui.device.x1_cooker_steameroven;

import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.ui.device.t1i_steamoven.T1iSteamerOvenConfigActivity;

/**
 * Starts an X1 steam oven program: the T1i's mode screen with the X1's modes and commands, and a
 * title over the mode row and the settings.
 */
public class X1CookerSteamerOvenConfigActivity extends T1iSteamerOvenConfigActivity {
    /**
     * Mode rows as shown on screen: steam modes, oven modes, humid baking, dry. NAMES must match
     * this table row by row and position by position, with 4, 4, 1 and 1 entries.
     */
    static final int[][] MODES = {
            {X1CookerSteamerOvenCode.WorkMode.ORDINARY_STEAM, X1CookerSteamerOvenCode.WorkMode.OVERHEATING_STEAM,
                    X1CookerSteamerOvenCode.WorkMode.FERMENT, X1CookerSteamerOvenCode.WorkMode.THAW},
            {X1CookerSteamerOvenCode.WorkMode.UPDOWN_BAKING, X1CookerSteamerOvenCode.WorkMode.OPEN_ALL,
                    X1CookerSteamerOvenCode.WorkMode.BARBECUE, X1CookerSteamerOvenCode.WorkMode.TOWER},
            {X1CookerSteamerOvenCode.WorkMode.HUMIDIFICATE_BAKING},
            {X1CookerSteamerOvenCode.WorkMode.DRY}};
    static final int[][] NAMES = {
            {R.string.mode_steam_general, R.string.mode_steam_hot, R.string.mode_steam_ferment, R.string.mode_steam_thaw},
            {R.string.oven_mode_updown_baking, R.string.oven_mode_open_all, R.string.oven_mode_barbecue,
                    R.string.oven_mode_tower},
            {R.string.oven_mode_humidificate_baking},
            {R.string.mode_dry}};

    TextView mTvModeTitle;
    TextView mTvConfigTitle;

    @Override
    protected int initContentView() {
        return R.layout.activity_x1_steamer_oven_config;
    }

    @Override
    protected int[][] modes() {
        return MODES;
    }

    @Override
    protected int[][] names() {
        return NAMES;
    }

    @Override
    protected boolean isSteam(int mode) {
        // Relies on the WorkMode numbering: every mode below UPDOWN_BAKING counts as steam.
        return mode < X1CookerSteamerOvenCode.WorkMode.UPDOWN_BAKING;
    }

    @Override
    protected void initView() {
        super.initView();
        mTvModeTitle.setText(getString(R.string.mode_select));
        mTvConfigTitle.setText(getString(R.string.cook_setting));
    }

    @Override
    protected void send(int mode, int temp, int minutes, int humidity) {
        X1CookerSteamerOvenCode code = X1CookerSteamerOvenCode.getInstance(fotileDevice).setMode(mode)
                .setWorkState(X1CookerSteamerOvenCode.SettingState.START).setWorkTime(minutes, 0)
                .setbookTime(setBookingHour, setBookingMin, 0);
        // The dry group sends no temperature, and only the humid group sends humidity, through
        // setModeProperty.
        if (group != GROUP_DRY) {
            code.setTemp(temp);
        }
        if (group == GROUP_HUMID) {
            code.setModeProperty(humidity);
        }
        code.send();
    }
}
