/*
 * Fills the recipe-settings base screen for the C2i oven with eleven modes, a temperature wheel
 * whose range follows the mode, and a 1–180 minute wheel. A second, lower-temperature wheel is
 * shown only for separate upper/lower baking. When the command is built, the minutes are split
 * into hours and minutes. CPlatformOvenRecipeConfigActivity reuses this layout, the wheels,
 * tempRange, twoTemps and selectMode, and supplies its own modes and command.
 */
package com.fq.android.fangtai.ui.recipes.createrecipes.c2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.ui.device.c2imicrosteam.C2ModeConfig;
import com.fq.android.fangtai.ui.device.c2ioven.C2iOvenCode;
import com.fq.android.fangtai.view.TitleBar;

/**
 * Recipe settings of the C2i oven: mode, the upper (and for separate upper/lower baking the lower)
 * temperature, and minutes.
 */
public class C2iOvenRecipeConfigActivity extends C2RecipeConfigActivity {

    TitleBar c2device_config_titlebar;
    RecyclerView c2devcie_mode_recyclerview;
    TextView txt_up_temp;
    TextView txt_down_temp;
    TextView txt_time;
    LinearLayout c2i_device_pickerview_layout;
    WheelView c2i_device_temp1;
    WheelView c2i_device_temp2;
    WheelView c2i_device_time;
    TextView beginRecord;

    @Override
    protected int initContentView() {
        return R.layout.activity_c2ioven_recipe_config;
    }

    @Override
    protected void initView() {
        super.initView();
        // A single minute wheel covers the whole time, from 1 to 180 and starting at 30. Its
        // minimum of 1 means a zero time cannot be chosen, and sendProgram splits the value into
        // hours and minutes.
        C2ModeConfig.wheel(c2i_device_time, 1, 180, getString(R.string.minute), 30);
    }

    @Override
    protected TitleBar titleBar() {
        return c2device_config_titlebar;
    }

    @Override
    protected RecyclerView modeRecyclerView() {
        return c2devcie_mode_recyclerview;
    }

    @Override
    protected int[] modes() {
        return new int[]{C2iOvenCode.WorkMode.SIMPLE_BARBECUE, C2iOvenCode.WorkMode.BLAST_BARBECUE,
                C2iOvenCode.WorkMode.FULL_BARBECUE, C2iOvenCode.WorkMode.FERMENT, C2iOvenCode.WorkMode.UPDOWN_BAKING,
                C2iOvenCode.WorkMode.ROUTINE_BAKING, C2iOvenCode.WorkMode.HOT_AIR_BAKING,
                C2iOvenCode.WorkMode.INTENSIVE_BAKING, C2iOvenCode.WorkMode.TOP_HEATING,
                C2iOvenCode.WorkMode.BOTTOM_HEATING, C2iOvenCode.WorkMode.THAW};
    }

    @Override
    protected int[] names() {
        return new int[]{R.string.oven_mode_simple_barbecue, R.string.oven_mode_blast_barbecue,
                R.string.oven_mode_full_barbecue, R.string.oven_mode_ferment, R.string.oven_mode_updown_baking,
                R.string.oven_mode_routine_baking, R.string.oven_mode_hot_air_baking,
                R.string.oven_mode_intensive_baking, R.string.oven_mode_top_heating,
                R.string.oven_mode_bottom_heating, R.string.oven_mode_thaw};
    }

    /** Ferment, separate upper/lower baking and thaw share their codes across the C ovens. */
    protected boolean twoTemps(int mode) {
        // Only separate upper/lower baking uses a second, lower temperature, and both selectMode
        // and sendProgram decide on this.
        return mode == C2iOvenCode.WorkMode.UPDOWN_BAKING;
    }

    @Override
    protected int[] tempRange(int mode) {
        // {lowest, highest, first shown}: ferment 30–45 from 38, thaw 30–60 from 50, every other
        // mode 50–250 from 180. In the two-temperature mode both wheels get that same default
        // range.
        switch (mode) {
            case C2iOvenCode.WorkMode.FERMENT:
                return new int[]{30, 45, 38};
            case C2iOvenCode.WorkMode.THAW:
                return new int[]{30, 60, 50};
            default:
                return new int[]{50, 250, 180};
        }
    }

    @Override
    protected void selectMode(int mode) {
        boolean two = twoTemps(mode);
        // In the two-temperature mode the first wheel's label becomes the upper temperature;
        // otherwise it is plain temperature.
        txt_up_temp.setText(getString(two ? R.string.up_temp : R.string.temperature));
        tempWheel(c2i_device_temp1, mode);
        txt_down_temp.setVisibility(two ? View.VISIBLE : View.GONE);
        c2i_device_temp2.setVisibility(two ? View.VISIBLE : View.GONE);
        // The lower wheel is set up only when shown; when hidden it keeps its old settings, but
        // its value is not sent.
        if (two) {
            tempWheel(c2i_device_temp2, mode);
        }
    }

    @Override
    protected void sendProgram(int mode) {
        int minutes = C2ModeConfig.value(c2i_device_time);
        // The minutes are split for setWorkTime. For example, 90 on the wheel goes as 1 h 30 min
        // and 30 goes as 0 h 30 min.
        C2iOvenCode code = C2iOvenCode.getInstance(getFotileDevice()).setMode(mode)
                .setWorkState(C2iOvenCode.SettingState.START).setTemp(C2ModeConfig.value(c2i_device_temp1))
                .setRecipes(recipesBean.get_id()).setWorkTime(minutes / 60, minutes % 60, 0);
        // The lower temperature is added only in the two-temperature mode.
        if (twoTemps(mode)) {
            code.setDownTemp(C2ModeConfig.value(c2i_device_temp2));
        }
        code.send();
    }
}
