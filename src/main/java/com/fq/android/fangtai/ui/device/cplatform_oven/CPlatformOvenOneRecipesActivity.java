package com.fq.android.fangtai.ui.device.cplatform_oven;

import com.fq.android.fangtai.R;

/**
 * The C platform oven's one-key recipes: the six stored recipe programs, each started with a
 * temperature and minutes like a mode.
 */
public class CPlatformOvenOneRecipesActivity extends CPlatformOvenConfigActivity {
    @Override
    protected int[] modes() {
        return new int[]{CPlatformOvenCode.WorkMode.RECIPE_COOKING_1, CPlatformOvenCode.WorkMode.RECIPE_COOKING_2,
                CPlatformOvenCode.WorkMode.RECIPE_COOKING_3, CPlatformOvenCode.WorkMode.RECIPE_COOKING_4,
                CPlatformOvenCode.WorkMode.RECIPE_COOKING_5, CPlatformOvenCode.WorkMode.RECIPE_COOKING_6};
    }

    @Override
    protected int[] names() {
        return new int[]{R.string.oven_one_recipe_1, R.string.oven_one_recipe_2, R.string.oven_one_recipe_3,
                R.string.oven_one_recipe_4, R.string.oven_one_recipe_5, R.string.oven_one_recipe_6};
    }

    @Override
    protected void initView() {
        super.initView();
        c2device_config_titlebar.getCenterText().setText(getString(R.string.one_key_recipes));
    }
}
