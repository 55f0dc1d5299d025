/*
 * Fills the recipe-settings base screen for a C platform steamer with seven modes and a
 * temperature wheel whose range follows the mode. A single minute wheel is rebuilt on each mode
 * change, and its top depends on the mode. The layout's booking row is hidden, and the command
 * carries the time as minutes alone.
 */
package com.fq.android.fangtai.ui.recipes.createrecipes.c2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.ui.device.c2imicrosteam.C2ModeConfig;
import com.fq.android.fangtai.ui.device.c2t_steamer.C2TiSteamerCode;
import com.fq.android.fangtai.view.TitleBar;

/**
 * Recipe settings of a C platform steamer: mode, temperature and minutes (no booking while
 * recording).
 */
public class CPlatformSteamerRecipeConfigActivity extends C2RecipeConfigActivity {

    TitleBar mTitleBar;
    RecyclerView mModeRecyclerView;
    LinearLayout mLayoutPickerView;
    TextView mTvTempTitle;
    TextView mTvMinTitle;
    WheelView mViewTemp;
    WheelView mViewMin;
    LinearLayout mLayoutBooking;
    TextView mTvIsbooking;
    TextView mTvConfirm;

    @Override
    protected int initContentView() {
        return R.layout.activity_cplatform_steamer_recipe_config;
    }

    @Override
    protected void initView() {
        super.initView();
        // Sets the layout's labels and confirm text; with the booking row hidden, only temperature
        // and time are offered.
        mTvTempTitle.setText(R.string.temperature);
        mTvMinTitle.setText(R.string.time);
        mLayoutBooking.setVisibility(View.GONE);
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
        return new int[]{C2TiSteamerCode.WorkMode.ORDINARY_STEAM, C2TiSteamerCode.WorkMode.THAW,
                C2TiSteamerCode.WorkMode.FERMENT, C2TiSteamerCode.WorkMode.FISH_STEAM, C2TiSteamerCode.WorkMode.MEAT_STEAM,
                C2TiSteamerCode.WorkMode.FRUIT_STEAM, C2TiSteamerCode.WorkMode.NOODLES_STEAM};
    }

    @Override
    protected int[] names() {
        return new int[]{R.string.steamer_ordinary, R.string.mode_thaw, R.string.ferment, R.string.mode_steam_fish,
                R.string.mode_steam_meat, R.string.mode_steam_fruit, R.string.mode_steam_noodles};
    }

    @Override
    protected int[] tempRange(int mode) {
        // {lowest, highest, first shown}: thaw 50–60 from 55, ferment 30–45 from 38, ordinary
        // steam 40–100 from 100. Fish, meat, fruit and noodle steaming fall to the default, a
        // one-value wheel fixed at 100.
        switch (mode) {
            case C2TiSteamerCode.WorkMode.THAW:
                return new int[]{50, 60, 55};
            case C2TiSteamerCode.WorkMode.FERMENT:
                return new int[]{30, 45, 38};
            case C2TiSteamerCode.WorkMode.ORDINARY_STEAM:
                return new int[]{40, 100, 100};
            default:
                return new int[]{100, 100, 100};
        }
    }

    @Override
    protected void selectMode(int mode) {
        tempWheel(mViewTemp, mode);
        // Unlike the C2i screens, the time wheel is rebuilt on every mode change, so it goes back
        // to 20 minutes. Ferment allows 1–300 minutes and every other mode 1–120, and the minimum
        // of 1 keeps a zero time from being sent.
        C2ModeConfig.wheel(mViewMin, 1, mode == C2TiSteamerCode.WorkMode.FERMENT ? 300 : 120,
                getString(R.string.minute), 20);
    }

    @Override
    protected void sendProgram(int mode) {
        // The time goes as whole minutes with no split into hours, so 150 minutes is sent as 150.
        C2TiSteamerCode.getInstance(getFotileDevice()).setWorkMode(mode)
                .setWorkState(C2TiSteamerCode.SettingState.START)
                .setTemp1(C2ModeConfig.value(mViewTemp))
                .setRecipes(recipesBean.get_id())
                .setWorkTime(C2ModeConfig.value(mViewMin), 0).send();
    }
}
