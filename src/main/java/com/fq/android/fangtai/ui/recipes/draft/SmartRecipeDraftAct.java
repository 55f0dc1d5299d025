/*
 * Shows a title bar whose back button finishes the activity, and puts a new SmartRecipesFrg into
 * the content container each time initView runs; initData does nothing.
 */
package com.fq.android.fangtai.ui.recipes.draft;

import android.view.View;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.TitleBar;

/**
 * The user's smart recipes (MIntentUtil.openSmartRecipeDraftActivity): the list of SmartRecipesFrg
 * under a title bar.
 */
public class SmartRecipeDraftAct extends BaseActivity {

    @Override
    protected int initContentView() {
        return R.layout.activity_smart_recipe_draft;
    }

    @Override
    protected void initView() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.smart_recipe_draft_titlebar);
        titleBar.getCenterText().setText(R.string.smart_recipes);
        titleBar.setOnClickLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // replace leaves only this fragment in the container, and commit schedules the transaction
        // instead of running it at once.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.smart_recipe_draft_content, new SmartRecipesFrg()).commit();
    }

    @Override
    protected void initData() {
    }
}
