/*
 * Fills the recipe-settings base screen for the microwave steamer with seven modes and a
 * temperature wheel whose range follows the mode. The temperature wheel is hidden for the two
 * microwave-only modes. Hour (0–5) and minute (0–59) wheels are set once after the base view and
 * are not reset on mode changes. sendProgram builds one command with mode, start state, recipe id
 * and time, adds the temperature only when the mode has one, and sends it.
 */
package com.fq.android.fangtai.ui.recipes.createrecipes.c2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.ui.device.c2imicrosteam.C2ModeConfig;
import com.fq.android.fangtai.ui.device.c2imicrosteam.C2iMicroSteamCode;
import com.fq.android.fangtai.view.TitleBar;

/**
 * Recipe settings of the C2i microwave steamer: a steam, microwave or combined mode, with its
 * temperature (microwave modes have none), hours and minutes.
 */
public class C2iMicroSteamRecipeConfigActivity extends C2RecipeConfigActivity {

    TitleBar mTitleBar;
    RecyclerView mModeRecyclerview;
    LinearLayout mLayoutSetting;
    TextView mTxtCook;
    WheelView mViewTemp;
    WheelView mViewHour;
    WheelView mViewMin;
    TextView beginRecord;

    @Override
    protected int initContentView() {
        return R.layout.activity_c2imicrosteam_recipe_config;
    }

    @Override
    protected void initView() {
        // super.initView sets up the mode row and the first mode's temperature; the time wheels
        // are set after it and do not depend on the mode.
        super.initView();
        C2ModeConfig.wheel(mViewHour, 0, 5, getString(R.string.hour_), 0);
        // The time starts at 0 h 10 min.
        C2ModeConfig.wheel(mViewMin, 0, 59, getString(R.string.minute_), 10);
    }

    @Override
    protected TitleBar titleBar() {
        return mTitleBar;
    }

    @Override
    protected RecyclerView modeRecyclerView() {
        return mModeRecyclerview;
    }

    @Override
    protected int[] modes() {
        // Kept in the same order as names(); the first entry is the mode shown at start.
        return new int[]{C2iMicroSteamCode.WorkMode.ORDINARY_STEAM, C2iMicroSteamCode.WorkMode.THAW,
                C2iMicroSteamCode.WorkMode.FERMENT, C2iMicroSteamCode.WorkMode.MICRO_COOK,
                C2iMicroSteamCode.WorkMode.MICRO_THAW, C2iMicroSteamCode.WorkMode.COMBINED_COOK,
                C2iMicroSteamCode.WorkMode.COMBINED_HEATING};
    }

    @Override
    protected int[] names() {
        return new int[]{R.string.mode_steam_general, R.string.mode_steam_thaw, R.string.mode_steam_ferment,
                R.string.micro_mode_micro, R.string.mode_micro_thaw, R.string.micro_mode_combined,
                R.string.micro_mode_combined_heating};
    }

    /**
     * True for the two modes without a temperature: selectMode hides the wheel for them and
     * sendProgram leaves the temperature out.
     */
    private boolean micro(int mode) {
        return mode == C2iMicroSteamCode.WorkMode.MICRO_COOK || mode == C2iMicroSteamCode.WorkMode.MICRO_THAW;
    }

    @Override
    protected int[] tempRange(int mode) {
        // Each array is {lowest, highest, first shown}. Thaw, for example, gives a wheel from 50
        // to 60 that starts at 55. Every other mode, the microwave ones included, gets 40–100
        // starting at 100, though the microwave modes never show or send it.
        switch (mode) {
            case C2iMicroSteamCode.WorkMode.THAW:
                return new int[]{50, 60, 55};
            case C2iMicroSteamCode.WorkMode.FERMENT:
                return new int[]{30, 45, 38};
            default:
                return new int[]{40, 100, 100};
        }
    }

    @Override
    protected void selectMode(int mode) {
        mViewTemp.setVisibility(micro(mode) ? View.GONE : View.VISIBLE);
        // The wheel is reset even while hidden, so each mode change starts it at that mode's first
        // value.
        tempWheel(mViewTemp, mode);
    }

    @Override
    protected void sendProgram(int mode) {
        int hour = C2ModeConfig.value(mViewHour), min = C2ModeConfig.value(mViewMin);
        // A time of 0 h 0 min is sent as 0 h 1 min, so the device never gets a zero time; 1 h 0
        // min and any other nonzero time go unchanged.
        C2iMicroSteamCode code = C2iMicroSteamCode.getInstance(getFotileDevice()).setMode(mode)
                .setWorkState(C2iMicroSteamCode.SettingState.START).setRecipes(recipesBean.get_id())
                .setWorkTime(hour, hour == 0 && min == 0 ? 1 : min, 0);
        // The microwave-only modes carry no temperature, so setTemp is skipped for them.
        if (!micro(mode)) {
            code.setTemp(C2ModeConfig.value(mViewTemp));
        }
        code.send();
    }
}
