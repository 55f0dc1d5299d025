/*
 * Reuses the microwave-oven work screen to play a smart recipe. initData builds a step helper
 * bound to the current device. initView hides the function controls and shows the step panel only
 * when the helper reports step points. Each updateUI call makes the helper resync the step
 * indicator and detail text from the device. The title-bar back arrow and the hardware back key
 * both go through one routine that picks how to leave by recipe type.
 */
package com.fq.android.fangtai.ui.recipes.smart;

import android.content.Intent;
import android.view.View;

import com.fq.android.fangtai.ui.device.micoven.MicOvenWorkActivity;
import com.fq.android.fangtai.view.MainActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class SmartRecipesMicOvenActivity extends MicOvenWorkActivity {

    private static final String TAG = "SmartRecipesMicOvenActi";

    SmartRecipesStepNodeHelper mNodeHelper;

    @Override
    protected void initData() {
        super.initData();
        // The handler writes the current and total step as a page indicator, so step 2 of 5 shows
        // as "2/5", with the step content beside it.
        mNodeHelper = new SmartRecipesStepNodeHelper(this, getFotileDevice(),
                new SmartRecipesStepNodeHelper.InfoHandler() {
                    @Override
                    public void handleStepInfo(int curStep, int totalStep, String content) {
                        mStepPageIndicatorTextview.setText(curStep + "/" + totalStep);
                        mStepDetailTextview.setText(content);
                    }
                });
    }

    @Override
    protected void initView() {
        // initData is called before super.initView so that mNodeHelper exists by the time the
        // lines below read it without a null check.
        initData();
        super.initView();
        // The title is set only when the helper has a recipe; otherwise the base screen's title
        // stays.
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
        setHideFunctionView(true);
        setPlayingRecipe(true);
        setShowStepInfoView(mNodeHelper.hasStepPoint());
    }


    @Override
    public void updateUI() {
        super.updateUI();
        mNodeHelper.syncStepInfo(getFotileDevice());
    }

    @Override
    public void onBackPressed() {
        goBackToDeviceList();
    }


    /**
     * 点击左上角、物理返回键返回的时候，类型为2的菜谱返回主页面，其余finish
     */
    private void goBackToDeviceList() {
        // With no recipe there is no type to check, so the screen just closes.
        if (mNodeHelper.getRecipesBean() == null) {
            finish();
            return;
        }
        // Type 2 recipes start MainActivity with FLAG_ACTIVITY_CLEAR_TOP, which clears the
        // activities above an existing MainActivity in the task; this branch never calls finish
        // itself.
        if (mNodeHelper.getRecipesBean().getType() == 2) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            finish();
        }
    }

}
