/*
 * Drives a smart recipe on the steamer work screen. initDeviceData builds the step helper for the
 * current device. initView reads the helper without a null check; it names the screen after the
 * recipe, hides the function controls and shows the step panel only when the recipe has step
 * points. Each updateUI lets the helper refresh the step number and text from the device. Back
 * from the title bar or the hardware key goes through one routine that decides by recipe type.
 */
package com.fq.android.fangtai.ui.recipes.smart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fq.android.fangtai.ui.device.steamer.SteamerWorkActivity;
import com.fq.android.fangtai.view.MainActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class SmartRecipesSteamerActivity extends SteamerWorkActivity {

    private static final String TAG = "SmartRecipesSteamerActi";

    SmartRecipesStepNodeHelper mNodeHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        mNodeHelper = new SmartRecipesStepNodeHelper(this, getFotileDevice(),
                new SmartRecipesStepNodeHelper.InfoHandler() {
            @Override
            public void handleStepInfo(final int curStep, final int totalStep, final String content) {
                // Shows the step as the current step over the total, for example "2/6".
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
        // Step panel visibility follows whether the recipe has step points.
        setShowStepInfoView(mNodeHelper.hasStepPoint());
    }


    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void updateUI() {
        super.updateUI();
        // There is no null guard here, so updateUI relies on initDeviceData having created
        // mNodeHelper first.
        mNodeHelper.syncStepInfo(getFotileDevice());
    }



    @Override
    public void onBackPressed() {
        goBackToDeviceList();
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * 点击左上角、物理键返回的时候，类型为3的菜谱返回主页面，其余finish
     */
    private void goBackToDeviceList() {
        // Without a recipe the type cannot be read, so the screen finishes.
        if (mNodeHelper.getRecipesBean() == null) {
            finish();
            return;
        }
        // Type 3 recipes start MainActivity with FLAG_ACTIVITY_CLEAR_TOP, clearing the activities
        // above an existing MainActivity in the task.
        if (mNodeHelper.getRecipesBean().getType() == 3) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            finish();
        }
    }
}
