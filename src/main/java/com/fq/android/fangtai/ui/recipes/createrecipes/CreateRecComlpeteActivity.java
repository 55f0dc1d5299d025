/*
 * Shows the screen that appears once a recipe has been created, and decides how the cached draft
 * is discarded on leaving. The created RecipesBean comes from the launching intent. Back and the
 * title bar call clearRecipesCache. The two buttons instead call deleteRecipesCache, then open
 * either the user's recipe list or the share screen, and close this screen.
 */
package com.fq.android.fangtai.ui.recipes.createrecipes;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.manage.CreateRecipesManage;
import com.fq.android.fangtai.ui.recipes.MyRecipesActivity;
import com.fq.android.fangtai.ui.recipes.RecipesShareActivity;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.TitleBar;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class CreateRecComlpeteActivity extends BaseActivity {

    @Bind(R.id.act_editrec_complete_titlebar)
    TitleBar mTitleBar;

    private RecipesBean recipesBean;


    @Override
    protected void initData() {

    }

    @Override
    protected int initContentView() {
        return R.layout.act_editrec_complete;
    }


    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        // The extra can be absent, leaving recipesBean null. clickToShare checks for that.
        recipesBean = getIntent().getParcelableExtra("RECIPES_BEAN");
    }

    @Override
    protected void initView() {
        mTitleBar.getCenterText().setText(getString(R.string.complete));
        mTitleBar.setOnClickLeftListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Passes the click to the GrowingIO agent before the usual back handling runs.
                VdsAgent.onClick(this, v);
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        CreateRecipesManage.getInstance().clearRecipesCache();
        finish();
    }

    @OnClick(R.id.editrec_complete_tomy)
    void clickToMyRec(){
        openActivity(MyRecipesActivity.class);
        CreateRecipesManage.getInstance().deleteRecipesCache();
        finish();
    }

    @OnClick(R.id.editrec_complete_toshare)
    void clickToShare(){
        // The cache is deleted before the null check, so it is removed and the screen closes even
        // when no bean can be shared.
        CreateRecipesManage.getInstance().deleteRecipesCache();
        if(recipesBean != null){
            Bundle bundle = new Bundle();
            bundle.putString("ACTIVITY_TYPE", "ShareRecipe");
            bundle.putParcelable("EXTRA_DATA", recipesBean);
            openActivity(RecipesShareActivity.class, bundle);
        }
        finish();
    }
}
