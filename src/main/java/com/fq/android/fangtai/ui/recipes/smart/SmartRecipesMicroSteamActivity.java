/*
 * Runs a smart recipe on the steam-oven work screen by layering a step helper over the base
 * activity. The helper is created in initDeviceData. initView dereferences it without a null
 * check, so it relies on initDeviceData having run first to read the recipe name and step-point
 * flag. updateUI re-hides the function view and then asks the helper to sync the step panel from
 * the device on every refresh. Back navigation from the title bar and from the hardware key share
 * one routine.
 */
package com.fq.android.fangtai.ui.recipes.smart;

import android.content.Intent;
import android.view.View;

import com.fq.android.fangtai.ui.device.microsteam.MicroSteamWorkActivity;
import com.fq.android.fangtai.view.MainActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 类描述：智能菜谱-蒸箱烤箱界面
 */
public class SmartRecipesMicroSteamActivity extends MicroSteamWorkActivity {

    private static final String TAG = "SmartRecipesMicroSteamA";

    SmartRecipesStepNodeHelper mNodeHelper;

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        // Step info arrives as the current step, the total and the text, so step 3 of 8 shows as
        // "3/8".
        mNodeHelper = new SmartRecipesStepNodeHelper(this, getFotileDevice(),
                new SmartRecipesStepNodeHelper.InfoHandler() {
            @Override
            public void handleStepInfo(final int curStep, final int totalStep, final String content) {
                mStepPageIndicatorTextview.setText(curStep + "/" + totalStep);
                mStepDetailTextview.setText(content);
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
        setHideFunctionView(true);
        setPlayingRecipe(true);
        // The step panel is shown only when the recipe carries step points.
        setShowStepInfoView(mNodeHelper.hasStepPoint());
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void updateUI() {
        super.updateUI();
        // Hidden again after super.updateUI so that each refresh ends with the function controls
        // hidden, whatever the base update set.
        setHideFunctionView(true);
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
        // A null recipe means there is no type to test, so the screen just finishes.
        if (mNodeHelper.getRecipesBean() == null) {
            finish();
            return;
        }
        if (mNodeHelper.getRecipesBean().getType() == 2) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            finish();
        }
    }
}
