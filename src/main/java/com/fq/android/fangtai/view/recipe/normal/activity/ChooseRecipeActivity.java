package com.fq.android.fangtai.view.recipe.normal.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.utils.MIntentUtil;

/**
 * Asks what kind of recipe to write (MIntentUtil.openChoseRecipeActivity): an ordinary recipe
 * opens the recipe editor, a smart recipe the choice of the device to record it on.
 */
public class ChooseRecipeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_recipe);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.ll_normal_recipe).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MIntentUtil.openRecipeUploadActivity(ChooseRecipeActivity.this, null, 0);
                finish();
            }
        });
        findViewById(R.id.ll_smart_recipe).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MIntentUtil.openCreateRecDeviceActivity(ChooseRecipeActivity.this);
                finish();
            }
        });
    }
}
