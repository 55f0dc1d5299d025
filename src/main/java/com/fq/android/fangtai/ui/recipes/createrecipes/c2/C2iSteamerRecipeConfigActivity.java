/*
 * Fills the recipe-settings base screen for the C2i steamer with four modes and one temperature
 * wheel whose range follows the mode. The hour and minute wheels are set once and keep their
 * values across mode changes. sendProgram sends mode, start state, temperature, recipe id and time
 * as one command.
 */
package com.fq.android.fangtai.ui.recipes.createrecipes.c2;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.ui.device.c2imicrosteam.C2ModeConfig;
import com.fq.android.fangtai.ui.device.c2isteamer.C2iSteamerCode;
import com.fq.android.fangtai.view.TitleBar;

/**
 * Recipe settings of the C2i steamer: mode, temperature, hours and minutes.
 */
public class C2iSteamerRecipeConfigActivity extends C2RecipeConfigActivity {

    TitleBar mTitleBar;
    RecyclerView mModeRecyclerView;
    LinearLayout mLayoutPickerView;
    WheelView mViewTemp;
    WheelView mViewHour;
    WheelView mViewMin;
    TextView mTvConfirm;

    @Override
    protected int initContentView() {
        return R.layout.activity_c2isteamer_recipe_config;
    }

    @Override
    protected void initView() {
        // The time wheels start at 0 h 30 min and are set after the base view; the confirm
        // button's text is replaced with the record label.
        super.initView();
        C2ModeConfig.wheel(mViewHour, 0, 5, getString(R.string.hour_), 0);
        C2ModeConfig.wheel(mViewMin, 0, 59, getString(R.string.minute_), 30);
        mTvConfirm.setText(R.string.begin_record);
    }

    @Override
    protected TitleBar titleBar() {
        return mTitleBar;
    }

    @Override
    protected RecyclerView modeRecyclerView() {
        return mModeRecyclerView;
    }

    @Override
    protected int[] modes() {
        return new int[]{C2iSteamerCode.WorkMode.ORDINARY_STEAM, C2iSteamerCode.WorkMode.HOT_STEAM,
                C2iSteamerCode.WorkMode.THAW, C2iSteamerCode.WorkMode.FERMENT};
    }

    @Override
    protected int[] names() {
        return new int[]{R.string.mode_steam_general, R.string.mode_steam_hot, R.string.mode_steam_thaw,
                R.string.mode_steam_ferment};
    }

    @Override
    protected int[] tempRange(int mode) {
        // {lowest, highest, first shown}: hot steam 101–120 from 110, thaw 50–60 from 55, ferment
        // 30–45 from 38, ordinary steam 40–100 from 100.
        switch (mode) {
            case C2iSteamerCode.WorkMode.HOT_STEAM:
                return new int[]{101, 120, 110};
            case C2iSteamerCode.WorkMode.THAW:
                return new int[]{50, 60, 55};
            case C2iSteamerCode.WorkMode.FERMENT:
                return new int[]{30, 45, 38};
            default:
                return new int[]{40, 100, 100};
        }
    }

    @Override
    protected void selectMode(int mode) {
        // Only the temperature depends on the mode; the time chosen so far is kept.
        tempWheel(mViewTemp, mode);
    }

    @Override
    protected void sendProgram(int mode) {
        int hour = C2ModeConfig.value(mViewHour), min = C2ModeConfig.value(mViewMin);
        // A time of 0 h 0 min is sent as 0 h 1 min, so the device never gets a zero time; every
        // other time goes as chosen.
        C2iSteamerCode.getInstance(getFotileDevice()).setWorkMode(mode)
                .setWorkState(C2iSteamerCode.SettingState.START)
                .setTemp1(C2ModeConfig.value(mViewTemp))
                .setRecipes(recipesBean.get_id())
                .setWorkTime(hour, hour == 0 && min == 0 ? 1 : min, 0).send();
    }
}
