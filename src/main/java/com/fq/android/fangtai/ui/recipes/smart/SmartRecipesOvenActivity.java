/*
 * Plays a smart recipe on the oven work screen. initDeviceData creates the step helper. initView
 * titles the screen with the recipe name, hides the function layout and shows the step panel only
 * when step points exist. updateUI has the helper sync the step indicator and detail from the
 * device. Both back paths end in finish.
 */
package com.fq.android.fangtai.ui.recipes.smart;

import android.view.View;

import com.fq.android.fangtai.ui.device.oven.OvenWorkActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 类描述：烤箱的智能菜谱
 */

public class SmartRecipesOvenActivity extends OvenWorkActivity {

    private static final String TAG = "SmartRecipesOvenActivit";

    SmartRecipesStepNodeHelper mNodeHelper;

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        mNodeHelper = new SmartRecipesStepNodeHelper(this, getFotileDevice(),
                new SmartRecipesStepNodeHelper.InfoHandler() {
                    @Override
                    public void handleStepInfo(final int curStep, final int totalStep, final String content) {
                        // The indicator text is the current step over the total, for example
                        // "1/4".
                        mTvStepPageIndicator.setText(curStep + "/" + totalStep);
                        mTvStepDetail.setText(content);
                    }
                });
    }

    @Override
    protected void initView() {
        super.initView();
        if (mNodeHelper.getRecipesBean() != null) {
            getTitleBar().getCenterText().setText(mNodeHelper.getRecipesBean().getName());
        }
        getTitleBar().setOnClickLeftListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                goBackToDeviceList();
            }
        });
        // The function controls are hidden by setting the layout to GONE directly, which also
        // removes the space it took in the layout.
        mFunctionLayout.setVisibility(View.GONE);
        setPlayingRecipe(true);
        setShowStepInfoView(mNodeHelper.hasStepPoint());
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void updateUI() {
        super.updateUI();
        // Unlike initView, updateUI checks for a null helper, so a refresh before initDeviceData
        // has run skips the step sync instead of failing.
        if(mNodeHelper != null){
            mNodeHelper.syncStepInfo(getFotileDevice());
        }
    }



    @Override
    public void onBackPressed() {
        goBackToDeviceList();
    }


    /**
     * 点击左上角、物理返回键返回的时候，不管菜谱类型都finish
     */
    private void goBackToDeviceList() {
        // Without a recipe the screen finishes at once, before any type is read.
        if (mNodeHelper.getRecipesBean() == null) {
            finish();
            return;
        }
        if (mNodeHelper.getRecipesBean().getType() == 2) {
            finish();
        } else {
            finish();
        }
    }
}
