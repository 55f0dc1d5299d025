/*
 * Keeps the C2i oven's recipe settings screen, wheels, temperature ranges, twoTemps and mode
 * handling unchanged. It changes only the mode list, which is the same eleven names plus top and
 * bottom cooking, thirteen in all. It also changes the command class the settings are sent with.
 */
package com.fq.android.fangtai.ui.recipes.createrecipes.c2;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.ui.device.c2imicrosteam.C2ModeConfig;
import com.fq.android.fangtai.ui.device.cplatform_oven.CPlatformOvenCode;

/**
 * Recipe settings of a C platform oven: the C2i oven's screen with this oven's modes and codes.
 */
public class CPlatformOvenRecipeConfigActivity extends C2iOvenRecipeConfigActivity {

    @Override
    protected int[] modes() {
        // Two more modes than the C2i list; names() must stay in the same order.
        return new int[]{CPlatformOvenCode.WorkMode.SIMPLE_BARBECUE, CPlatformOvenCode.WorkMode.BLAST_BARBECUE,
                CPlatformOvenCode.WorkMode.FULL_BARBECUE, CPlatformOvenCode.WorkMode.FERMENT,
                CPlatformOvenCode.WorkMode.UPDOWN_BAKING, CPlatformOvenCode.WorkMode.ROUTINE_BAKING,
                CPlatformOvenCode.WorkMode.HOT_AIR_BAKING, CPlatformOvenCode.WorkMode.INTENSIVE_BAKING,
                CPlatformOvenCode.WorkMode.TOP_HEATING, CPlatformOvenCode.WorkMode.BOTTOM_HEATING,
                CPlatformOvenCode.WorkMode.THAW, CPlatformOvenCode.WorkMode.TOP_COOKING,
                CPlatformOvenCode.WorkMode.BOTTOM_COOKING};
    }

    @Override
    protected int[] names() {
        return new int[]{R.string.oven_mode_simple_barbecue, R.string.oven_mode_blast_barbecue,
                R.string.oven_mode_full_barbecue, R.string.oven_mode_ferment, R.string.oven_mode_updown_baking,
                R.string.oven_mode_routine_baking, R.string.oven_mode_hot_air_baking,
                R.string.oven_mode_intensive_baking, R.string.oven_mode_top_heating,
                R.string.oven_mode_bottom_heating, R.string.oven_mode_thaw, R.string.oven_mode_top_cooking,
                R.string.oven_mode_bottom_cooking};
    }

    @Override
    protected void sendProgram(int mode) {
        // Split the same way as in the parent, so for example 150 minutes goes as 2 h 30 min.
        int minutes = C2ModeConfig.value(c2i_device_time);
        CPlatformOvenCode code = CPlatformOvenCode.getInstance(getFotileDevice()).setMode(mode)
                .setWorkState(CPlatformOvenCode.SettingState.START).setTemp(C2ModeConfig.value(c2i_device_temp1))
                .setRecipes(recipesBean.get_id()).setWorkTime(minutes / 60, minutes % 60, 0);
        // The lower temperature from the second wheel is added only for separate upper/lower
        // baking.
        if (twoTemps(mode)) {
            code.setDownTemp(C2ModeConfig.value(c2i_device_temp2));
        }
        code.send();
    }
}
