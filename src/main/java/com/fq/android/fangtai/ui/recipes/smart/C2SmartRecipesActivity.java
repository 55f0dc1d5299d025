/*
 * Shows a smart recipe running on a steam, oven or micro-steam appliance and sends its pause,
 * resume, cancel, light and water-tank commands. initView builds the prompt-point list around a
 * SmartRecipesStepNodeHelper, registers on EventBus and draws once. Each later state event for
 * this device re-syncs the helper and redraws from the GeneralDeviceMsg. Commands go through the
 * code class that matches the message's runtime type. The screen closes when the device falls back
 * to idle after working, when the user cancels or completes, or when no device is found.
 */
package com.fq.android.fangtai.ui.recipes.smart;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.recipes.CookingPromptsInfo;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.manage.CmdManage;
import com.fq.android.fangtai.manage.DataManage;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.devicemsg.GeneralDeviceMsg;
import com.fq.android.fangtai.ui.device.BaseWorkActivity;
import com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizerview.RoundProgressBar;
import com.fq.android.fangtai.ui.device.c2imicrosteam.C2iMicroSteamCode;
import com.fq.android.fangtai.ui.device.c2imicrosteam.C2iMicroSteamMsg;
import com.fq.android.fangtai.ui.device.c2ioven.C2iOvenCode;
import com.fq.android.fangtai.ui.device.c2ioven.C2iOvenMsg;
import com.fq.android.fangtai.ui.device.c2isteamer.C2iSteamerCode;
import com.fq.android.fangtai.ui.device.c2isteamer.C2iSteamerMsg;
import com.fq.android.fangtai.utils.MIntentUtil;
import com.fq.android.fangtai.utils.TimeUtil;
import com.fq.android.fangtai.view.RotationImageView;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;

import de.greenrobot.event.EventBus;

/**
 * A smart recipe playing on a C2 steamer, oven or micro-steamer (opened from the kitchen tab or a
 * recipe page with "DEVICE_MAC" and "RECIPES_ID"; the recipe comes through DataManage): the ring
 * with the state, temperature and time left, the recipe's prompt points with the current one, and
 * pause, cancel, light and water tank. When the device is done, "complete" ends it and "dry"
 * shows the dish as a drying work.
 */
public class C2SmartRecipesActivity extends BaseWorkActivity {

    /**
     * Work-state values as read from msg.workState and sent through setWorkState; updateUI treats
     * any other value like cooking.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_PAUSE = 1;
    private static final int STATE_COOKING = 4;
    private static final int STATE_COMPLETE = 5;

    TitleBar titleBar;
    TextView nodeStepText;
    RecyclerView stepRecycleView;
    TextView topText;
    TextView bottomText;
    View nodeLayout;
    View controlLayout;
    RoundProgressBar progressBar;
    Button btnPause;
    View completeLayout;
    Button btnDry;
    Button btnComplete;
    Button btnCancel;
    ImageView lightImg;
    RotationImageView rotationImageView;
    TextView c2RecipesName;
    View modeDataTextLayout;
    TextView centerText;
    ImageView cistern;
    View circleLayout;
    View mLayoutWarning;
    ImageView mIvWarningIcon;
    TextView mTvWarningDesc;
    TextView mTvMinute;
    TextView mTvMinuteName;
    TextView mTvSecond;
    TextView mTvSecondName;
    View noPointBg;

    private FotileDevice<GeneralDeviceMsg> fotileDevice;
    private SmartRecipesStepNodeHelper stepNodeHelper;
    private CommonAdapter<CookingPromptsInfo> stepAdapter;
    private String recipeId;
    private int curStep;
    /**
     * Work state seen on the previous update; it starts at -1 so the first update, even an idle
     * one, never closes the screen.
     */
    private int lastWorkState = -1;

    @Override
    protected int initContentView() {
        return R.layout.activity_c2_smart_recipes;
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        fotileDevice = (FotileDevice<GeneralDeviceMsg>) getFotileDevice();
        recipeId = getIntent().getStringExtra("RECIPES_ID");
    }

    @Override
    protected void initView() {
        if (fotileDevice == null) {
            finish();
            return;
        }
        titleBar.getCenterText().setText(fotileDevice.getName());
        titleBar.setOnClickLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecipesBean recipesBean = DataManage.getInstance().getRecipe();
        c2RecipesName.setText(recipesBean != null ? recipesBean.getName() : "");
        progressBar.setMax(1000);
        // The null check covers a callback that arrives before stepAdapter is assigned below.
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
        // Without prompt points a placeholder background replaces the node layout.
        boolean hasPoint = stepNodeHelper.hasStepPoint();
        noPointBg.setVisibility(hasPoint ? View.GONE : View.VISIBLE);
        nodeLayout.setVisibility(hasPoint ? View.VISIBLE : View.GONE);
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
        // Registered only after a device was found, which is why onDestroy checks isRegistered
        // before unregistering.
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
        if (rotationImageView != null) {
            rotationImageView.cancel();
        }
        super.onDestroy();
    }

    @Override
    public View getView() {
        return titleBar;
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
        GeneralDeviceMsg msg = fotileDevice.deviceMsg;
        int state = msg.workState;
        boolean complete = state == STATE_COMPLETE;
        boolean paused = state == STATE_PAUSE;
        completeLayout.setVisibility(complete ? View.VISIBLE : View.GONE);
        // Pause and cancel are hidden once the work is complete or idle; after completion only
        // complete and dry remain.
        controlLayout.setVisibility(complete || state == STATE_IDLE ? View.GONE : View.VISIBLE);
        btnPause.setText(paused ? R.string.continue_text : R.string.pause);
        // While running, the top line shows the recipe name held in c2RecipesName.
        topText.setText(complete ? getString(R.string.complete) : paused ? getString(R.string.pause) : c2RecipesName.getText());
        centerText.setText(msg.curTemp + "℃");
        // Negative remaining time is shown as zero. The seconds field holds the remainder of a
        // minute: 150 seconds left shows 30, next to TimeUtil's minute text.
        int seconds = Math.max(msg.residualTime, 0);
        mTvMinute.setText(TimeUtil.timeToMin(seconds));
        mTvSecond.setText(String.valueOf(seconds % 60));
        modeDataTextLayout.setVisibility(complete ? View.GONE : View.VISIBLE);
        // Elapsed share in thousandths: workTime 600 with 150 seconds left gives (600 - 150) / 600
        // * 1000 = 750; a workTime of zero or less gives 0 instead of dividing by it.
        progressBar.setProgress(msg.workTime > 0 ? (int) ((msg.workTime - seconds) / (float) msg.workTime * 1000) : 0);
        // The ring spins only while the state is neither complete, paused nor idle.
        if (!complete && !paused && state != STATE_IDLE) {
            rotationImageView.start();
        } else {
            rotationImageView.cancel();
        }
        lightImg.setSelected(msg.lightState == 1);
        cistern.setSelected(msg.isCisternRight);
        // The warning shows for a non-zero error code or a water shortage. The shortage text takes
        // precedence; otherwise the code shows as "E" plus its number, so 3 becomes "E3".
        boolean warning = msg.errorCode != 0 || msg.isWaterShortage;
        mLayoutWarning.setVisibility(warning ? View.VISIBLE : View.GONE);
        mTvWarningDesc.setText(msg.isWaterShortage ? getString(R.string.c2_water_shortage) : "E" + msg.errorCode);
        // Closes the screen when the device goes from a working state to idle, e.g. 4 then 0. The
        // very first idle update keeps it open because lastWorkState is still -1.
        if (lastWorkState > STATE_IDLE && state == STATE_IDLE && !complete) {
            finish();
        }
        lastWorkState = state;
    }

    /**
     * Sends a work state to the device through its own protocol.
     */
    private void sendWorkState(int state) {
        if (showOffLineTips()) {
            return;
        }
        GeneralDeviceMsg msg = fotileDevice.deviceMsg;
        // Picks the protocol by the message's runtime type. For any other type no work-state
        // command goes out, but the push below is still sent. The raw casts drop the device's type
        // argument for each code class.
        if (msg instanceof C2iSteamerMsg) {
            C2iSteamerCode.getInstance((FotileDevice) fotileDevice).setWorkState(state).send();
        } else if (msg instanceof C2iOvenMsg) {
            C2iOvenCode.getInstance((FotileDevice) fotileDevice).setWorkState(state).send();
        } else if (msg instanceof C2iMicroSteamMsg) {
            C2iMicroSteamCode.getInstance((FotileDevice) fotileDevice).setWorkState(state).send();
        }
        CmdManage.sendControlPush(fotileDevice, getString(R.string.device_push_msg));
    }

    void clickBottomText() {
        stepRecycleView.setVisibility(stepRecycleView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    void clickBtnPause() {
        // When paused, resuming sends cooking (4); any other state is sent pause (1).
        sendWorkState(fotileDevice.deviceMsg.workState == STATE_PAUSE ? STATE_COOKING : STATE_PAUSE);
    }

    void clickBtnCancel() {
        showDialogWithTips(getString(R.string.play_auto_recipe_cancel_hint), getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideTipsDialog();
            }
        }, getString(R.string.enter), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideTipsDialog();
                // Confirming sends idle and closes at once, without waiting for a state event.
                sendWorkState(STATE_IDLE);
                finish();
            }
        });
    }

    void clickBtnComplete() {
        // Ends the finished work by sending idle, then closes the screen.
        sendWorkState(STATE_IDLE);
        finish();
    }

    void clickBtnDry() {
        // Opens the drying work for this recipe while this screen stays open.
        MIntentUtil.openMakeMenuDryingWorkActivity(this, recipeId, 0);
    }

    void clickLight() {
        if (showOffLineTips()) {
            return;
        }
        GeneralDeviceMsg msg = fotileDevice.deviceMsg;
        if (msg instanceof C2iSteamerMsg) {
            // The current light state is passed to changeLightState. Only steamer and oven
            // messages get a light command; a micro-steamer sends nothing.
            C2iSteamerCode.getInstance((FotileDevice) fotileDevice).changeLightState(msg.lightState).send();
        } else if (msg instanceof C2iOvenMsg) {
            C2iOvenCode.getInstance((FotileDevice) fotileDevice).changeLightState(msg.lightState).send();
        }
    }

    void clickLayout() {
        // Tapping the layout toggles the step list just like the bottom text.
        clickBottomText();
    }

    void clickCistern() {
        if (!showOffLineTips() && fotileDevice.deviceMsg instanceof C2iSteamerMsg) {
            // Only a steamer has a tank command here; it sends setCistern(0).
            C2iSteamerCode.getInstance((FotileDevice) fotileDevice).setCistern(0).send();
        }
    }
}
