/*
 * Shows a smart recipe running on a two-burner hob and lets the user step through its prompt
 * points or switch a burner off. initView builds the step list around a
 * SmartRecipesStepNodeHelper, registers on EventBus and draws once. Each later state event for
 * this device re-syncs the helper and redraws both burners. The helper's callback is the only
 * writer of curStep, which drives both the highlighted row and the previous and next buttons.
 */
package com.fq.android.fangtai.ui.recipes.smart;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.recipes.CookingPromptsInfo;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.manage.CmdManage;
import com.fq.android.fangtai.manage.DataManage;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.ui.device.BaseWorkActivity;
import com.fq.android.fangtai.ui.device.c2_cooker.C2CookeCode;
import com.fq.android.fangtai.ui.device.c2_cooker.C2CookerMsg;
import com.fq.android.fangtai.ui.device.c2_cooker.C2FireLevelView;
import com.fq.android.fangtai.utils.TimeUtil;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;

import de.greenrobot.event.EventBus;

/**
 * A smart recipe playing on the C2 hob (opened from the kitchen tab with "DEVICE_MAC" and
 * "RECIPES_ID"; the recipe comes through DataManage): both burners with level, healthy-oil light
 * and timer, and the recipe's prompt points with the one the hob is at. The previous and next
 * buttons move the hob to another prompt point.
 */
public class C2SmartCookerRecipesActivity extends BaseWorkActivity {

    TitleBar titlebar;
    TextView leftCenterText;
    TextView rightCenterText;
    ImageView leftOil;
    ImageView rightOil;
    TextView leftTopText;
    TextView rightTopText;
    TextView leftBottomText;
    TextView rightBottomText;
    TextView leftSwitch;
    TextView rightSwitch;
    C2FireLevelView leftFireLevelView;
    C2FireLevelView rightFireLevelView;
    TextView nodeStepText;
    RecyclerView stepRecycleView;
    View nodeLayout;
    ScrollView scrollView;
    View scrollViewLayout;
    View noPointBg;
    View stepLayout;

    private FotileDevice<C2CookerMsg> fotileDevice;
    private SmartRecipesStepNodeHelper stepNodeHelper;
    private CommonAdapter<CookingPromptsInfo> stepAdapter;
    private String recipeId;
    /**
     * Zero-based index of the prompt point the hob is at, as last reported by the helper; nextStep
     * and preStep count from it.
     */
    private int curStep;

    @Override
    protected int initContentView() {
        return R.layout.activity_c2_smart_cooker_recipes;
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        fotileDevice = (FotileDevice<C2CookerMsg>) getFotileDevice();
        recipeId = getIntent().getStringExtra("RECIPES_ID");
    }

    @Override
    protected void initView() {
        // With no device the screen closes before EventBus registration, which is why onDestroy
        // checks isRegistered before unregistering.
        if (fotileDevice == null) {
            finish();
            return;
        }
        titlebar.setOnClickLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecipesBean recipesBean = DataManage.getInstance().getRecipe();
        titlebar.getCenterText().setText(recipesBean != null ? recipesBean.getName() : fotileDevice.getName());
        // stepAdapter is only assigned further down, so a callback that comes before the list
        // exists just stores the index and text.
        stepNodeHelper = new SmartRecipesStepNodeHelper(this, fotileDevice, new SmartRecipesStepNodeHelper.InfoHandler() {
            @Override
            public void handleStepInfo(int curIndex, int maxStepNum, String describe) {
                curStep = curIndex;
                nodeStepText.setText(describe);
                if (stepAdapter != null) {
                    stepAdapter.notifyDataSetChanged();
                }
            }
        });
        // Without prompt points a placeholder background replaces the node text and the step list.
        boolean hasPoint = stepNodeHelper.hasStepPoint();
        noPointBg.setVisibility(hasPoint ? View.GONE : View.VISIBLE);
        nodeLayout.setVisibility(hasPoint ? View.VISIBLE : View.GONE);
        stepLayout.setVisibility(hasPoint ? View.VISIBLE : View.GONE);
        // Rows are numbered from 1 while curStep is zero-based: the row at position 2 shows "3"
        // and is selected when curStep is 2.
        stepAdapter = new CommonAdapter<CookingPromptsInfo>(R.layout.item_c2_smart_recipe_step, stepNodeHelper.getCookingSteps()) {
            @Override
            public void convert(RecyclerViewHolder holder, CookingPromptsInfo info, int position) {
                holder.setText(R.id.step_index_text, String.valueOf(position + 1));
                holder.setText(R.id.step_describe_text, info.getDescribe());
                holder.getView(R.id.step_describe_text).setSelected(position == curStep);
            }
        };
        stepRecycleView.setLayoutManager(new LinearLayoutManager(this));
        stepRecycleView.setAdapter(stepAdapter);
        // Registered before the first sync, so state events from here on reach onEventMainThread
        // while the initial sync covers the state already held.
        EventBus.getDefault().register(this);
        stepNodeHelper.syncStepInfo(fotileDevice);
        updateUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (fotileDevice != null) {
            CmdManage.getDeviceState(fotileDevice);
        }
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public View getView() {
        return titlebar;
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        if (isCurDeviceStateEvent(event)) {
            stepNodeHelper.syncStepInfo(fotileDevice);
            updateUI();
        }
    }

    private void updateUI() {
        C2CookerMsg msg = fotileDevice.deviceMsg;
        // A burner is drawn lit only when the device state is -3 and the hob reports that burner
        // heating; otherwise it shows closed whatever its power.
        boolean online = fotileDevice.state == -3;
        showBurner(online && msg.isLeftHeating, msg.leftPower, msg.isLeftTiming, msg.leftResidualSec,
                msg.healthyOilGreenLeft, msg.healthyOilRedLeft, leftFireLevelView, leftOil, leftTopText,
                leftCenterText, leftBottomText, leftSwitch);
        showBurner(online && msg.isRightHeating, msg.rightPower, msg.isRightTiming, msg.rightResidualSec,
                msg.healthyOilGreenRight, msg.healthyOilRedRight, rightFireLevelView, rightOil, rightTopText,
                rightCenterText, rightBottomText, rightSwitch);
    }

    private void showBurner(boolean on, int power, boolean timing, long seconds, boolean green, boolean red,
                            C2FireLevelView level, ImageView oil, TextView topText, TextView levelText,
                            TextView timeText, TextView switchText) {
        // The red arc covers up to 270 degrees in nine steps: power 6 gives 270 * 6 / 9 = 180
        // degrees, and any power above 9 is held at 270.
        level.setRedScanAngle(on ? 270f * Math.min(power, 9) / 9 : 0);
        oil.setImageResource(green ? R.mipmap.icon_oil_green : red ? R.mipmap.icon_oil_red : R.mipmap.icon_oil_null);
        topText.setText(getString(on ? R.string.cooker_mode_smart : R.string.cooker_closed));
        levelText.setText(on ? getString(R.string.cooker_fire_level, power) : "");
        // The countdown is hidden unless the burner is on and timing, but its text is refreshed
        // either way.
        timeText.setVisibility(on && timing ? View.VISIBLE : View.GONE);
        timeText.setText(TimeUtil.timeToTextBySec((int) seconds));
        switchText.setText(getString(on ? R.string.close : R.string.cooker_closed));
        switchText.setEnabled(on);
    }

    /**
     * The burner the recipe plays on: the one the hob marks, else the one that is lit.
     */
    private int recipeStove() {
        C2CookerMsg msg = fotileDevice.deviceMsg;
        // A mark on the right alone picks the right burner (1); otherwise the left (0) wins when
        // it is marked or heating. With no marks, only the right lit gives 1 and both lit gives 0.
        if (msg.rightRecipes != 0 && msg.leftRecipes == 0) {
            return 1;
        }
        return msg.leftRecipes != 0 || msg.isLeftHeating ? 0 : 1;
    }

    private void switchOff(final boolean left) {
        // Nothing happens when showOffLineTips returns true or the chosen burner is not heating.
        if (showOffLineTips()) {
            return;
        }
        final C2CookerMsg msg = fotileDevice.deviceMsg;
        if (!(left ? msg.isLeftHeating : msg.isRightHeating)) {
            return;
        }
        showC2DialogWithTipsNoTitle(getString(left ? R.string.off_left_tips : R.string.off_right_tips),
                getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideTipsDialog();
                    }
                }, getString(R.string.enter), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideTipsDialog();
                        // The oil flag is the opposite of that burner's healthyOilNull flag on the
                        // message captured when the dialog opened.
                        boolean oil = !(left ? msg.healthyOilNullLeft : msg.healthyOilNullRight);
                        if (left) {
                            C2CookeCode.getInstance(fotileDevice).setLeftSwitch(false, false, oil).send();
                        } else {
                            C2CookeCode.getInstance(fotileDevice).setRightSwitch(false, false, oil).send();
                        }
                        finish();
                    }
                });
    }

    void leftOvenSwitchClick() {
        switchOff(true);
    }

    void rightOvenSwitchClick() {
        switchOff(false);
    }

    private void moveTo(int step) {
        // Targets outside the helper's list are dropped: with 4 steps and curStep 3, nextStep asks
        // for 4 and nothing is sent.
        if (showOffLineTips() || step < 0 || step >= stepNodeHelper.getCookingSteps().size()) {
            return;
        }
        // curStep is not changed here, so the highlight moves only when the helper reports the new
        // step after a state event.
        CmdManage.controlStoveRecipe(fotileDevice, recipeId, step, recipeStove());
    }

    void nextStep() {
        moveTo(curStep + 1);
    }

    void preStep() {
        moveTo(curStep - 1);
    }
}
