/*
 * Runs the recording screen for a smart recipe on a C2 hob. initDeviceData takes the device and
 * the shared recipe from C2CreateRecActivity. Each device state event redraws both burners from
 * the device message, and the prompt points are kept in the list of the recipe's first device
 * entry. Adding a point takes two steps: addPromptsInfo sends the next index and sets
 * waitingPrompt, then a StoveAddPromptsEvent that matches the device, recipe and index appends the
 * point. clickCompete asks the hob to end the recording, and any event that
 * C2CreateRecActivity.handleRecordEvent reports as handled hides the loading dialog.
 */
package com.fq.android.fangtai.ui.recipes.createrecipes.c2;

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
import com.fq.android.fangtai.event.device.StoveAddPromptsEvent;
import com.fq.android.fangtai.listener.LoadingDelayHideListener;
import com.fq.android.fangtai.manage.CmdManage;
import com.fq.android.fangtai.manage.CreateRecipesManage;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.ui.device.BaseWorkActivity;
import com.fq.android.fangtai.ui.device.c2_cooker.C2CookerMsg;
import com.fq.android.fangtai.ui.device.c2_cooker.C2FireLevelView;
import com.fq.android.fangtai.utils.TimeUtil;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Records a smart recipe on the C2 hob ("DEVICE_MAC"; the recipe is the one being made): both
 * burners as the user cooks, and the prompt points marked so far. Tapping the point text marks a
 * prompt point at the current moment; "finish" ends the recording, and the recorded program
 * goes into the recipe as on the other devices (C2CreateRecActivity).
 */
public class C2CreateRecCookerActivity extends BaseWorkActivity {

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
    View finishBt;
    View nodeLayout;
    ScrollView scrollView;
    View scrollViewLayout;
    TextView nodeStepDesc1;
    View tipsLayout;

    /**
     * Holds the current device, cast to the C2 message type. When it is null, initView closes the
     * screen before it reads any view or the device message.
     */
    private FotileDevice<C2CookerMsg> fotileDevice;
    private RecipesBean recipesBean;
    private CommonAdapter<CookingPromptsInfo> stepAdapter;
    /**
     * True from sending a mark request until a matching reply arrives or the loading listener
     * clears it. While it is set, further taps are ignored, and only while it is set are replies
     * accepted.
     */
    private boolean waitingPrompt;

    @Override
    protected int initContentView() {
        return R.layout.activity_c2_create_rec_cooker;
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        fotileDevice = (FotileDevice<C2CookerMsg>) getFotileDevice();
        // The recipe object is shared with C2CreateRecActivity, so the points appended here are
        // part of the recipe that the recording flow finally saves.
        recipesBean = C2CreateRecActivity.currentRecipe();
    }

    @Override
    protected void initView() {
        // This check must come first, because updateUI reads fotileDevice.deviceMsg.
        if (fotileDevice == null) {
            finish();
            return;
        }
        titlebar.getCenterText().setText(recipesBean.getName());
        // Creates the list if it is missing, because the adapter wraps this same list object and
        // the event handler appends to it. The code assumes getDevices has at least one entry.
        if (recipesBean.getDevices().get(0).getCooking_prompts_info() == null) {
            recipesBean.getDevices().get(0).setCooking_prompts_info(new ArrayList<CookingPromptsInfo>());
        }
        final List<CookingPromptsInfo> prompts = recipesBean.getDevices().get(0).getCooking_prompts_info();
        stepAdapter = new CommonAdapter<CookingPromptsInfo>(R.layout.item_c2_smart_recipe_step, prompts) {
            @Override
            public void convert(RecyclerViewHolder holder, CookingPromptsInfo info, int position) {
                // Shows numbers from one, so position 0 shows "1".
                holder.setText(R.id.step_index_text, String.valueOf(position + 1));
                holder.setText(R.id.step_describe_text, info.getPrompt_text());
            }
        };
        stepRecycleView.setLayoutManager(new LinearLayoutManager(this));
        stepRecycleView.setAdapter(stepAdapter);
        // Registers only after stepAdapter exists, because the StoveAddPromptsEvent handler calls
        // showPrompts, which notifies the adapter.
        EventBus.getDefault().register(this);
        showPrompts();
        updateUI();
    }

    @Override
    protected void onDestroy() {
        // initView returns before registering when there is no device, so the subscriber is
        // unregistered only when it was registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public View getView() {
        return titlebar;
    }

    private void showPrompts() {
        // With zero points the tips layout shows in place of the point list. The count is also put
        // into the description string.
        int count = recipesBean.getDevices().get(0).getCooking_prompts_info().size();
        nodeLayout.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        tipsLayout.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
        nodeStepDesc1.setText(getString(R.string.smart_recipes_nodestep_count, count + ""));
        stepAdapter.notifyDataSetChanged();
    }

    private void updateUI() {
        C2CookerMsg msg = fotileDevice.deviceMsg;
        // The burners count as on only when state equals -3. For any other state both burners show
        // as closed, whatever the message says.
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
        // Draws the fire arc. Power is capped at 9 and scaled to 270 degrees, so power 6 gives
        // 270*6/9 = 180, and power 12 is held at 270. A closed burner shows 0.
        level.setRedScanAngle(on ? 270f * Math.min(power, 9) / 9 : 0);
        // The green oil icon wins over the red one. With neither flag set, the empty icon shows.
        oil.setImageResource(green ? R.mipmap.icon_oil_green : red ? R.mipmap.icon_oil_red : R.mipmap.icon_oil_null);
        topText.setText(getString(on ? R.string.recording : R.string.cooker_closed));
        levelText.setText(on ? getString(R.string.cooker_fire_level, power) : "");
        timeText.setVisibility(on && timing ? View.VISIBLE : View.GONE);
        // The time text is set even when it is hidden. The remaining seconds are cast to int for
        // TimeUtil.
        timeText.setText(TimeUtil.timeToTextBySec((int) seconds));
        switchText.setEnabled(false);
    }

    void leftOvenSwitchClick() {
    }

    void rightOvenSwitchClick() {
    }

    /**
     * Marks a prompt point now; the hob answers with StoveAddPromptsEvent.
     */
    void addPromptsInfo() {
        // Stops here when showOffLineTips returns true or a request is already pending, so only
        // one index is outstanding at a time.
        if (showOffLineTips() || waitingPrompt) {
            return;
        }
        waitingPrompt = true;
        // When the loading hides and isRunDelay is false, the flag is cleared so the user can tap
        // again. When isRunDelay is true, the flag stays set and only a matching event clears it.
        showLoadingDelayHide(null, 15000, new LoadingDelayHideListener() {
            @Override
            public void onLoadingHide(boolean isRunDelay) {
                if (!isRunDelay) {
                    waitingPrompt = false;
                }
            }
        });
        // The next index is the current count plus one. With 2 points the request carries 3, and
        // the reply must carry 3 as well.
        int index = recipesBean.getDevices().get(0).getCooking_prompts_info().size() + 1;
        CmdManage.addStovePrompts(fotileDevice, recipesBean.get_id(), index);
    }

    void clickCompete() {
        if (showOffLineTips()) {
            return;
        }
        // Shows loading with 15000 as the delay. It is hidden when handleRecordEvent reports an
        // event as handled.
        showLoadingDelayHide(null, 15000);
        CmdManage.sendPush(fotileDevice, recipesBean.getName(), getString(R.string.device_push_msg), 10002);
        CmdManage.recipesRecordComplete(fotileDevice, recipesBean.get_id());
    }

    public void onEventMainThread(StoveAddPromptsEvent event) {
        // Drops replies for another hob or another recipe, and replies that arrive after the wait
        // has ended.
        if (!waitingPrompt || !event.deviceMac.equals(fotileDevice.xDevice.getMacAddress())
                || !event.recipesId.equals(recipesBean.get_id())) {
            return;
        }
        waitingPrompt = false;
        hideWaitingDialog();
        List<CookingPromptsInfo> prompts = recipesBean.getDevices().get(0).getCooking_prompts_info();
        // Rejects a reply whose index does not follow the list. For example, with 3 points stored
        // an event index of 3 fails, where 4 would be accepted. Nothing is added.
        if (prompts.size() + 1 != event.index) {
            showDialogWithTips(getString(R.string.add_mark_point_fail));
            return;
        }
        CookingPromptsInfo info = new CookingPromptsInfo();
        info.setIndex(event.index);
        info.setType(2);
        // The point is named with the mark text followed by its index, and it gets type 2 with a
        // countdown button.
        info.setPrompt_text(getString(R.string.mark_point) + event.index);
        info.setDescribe("");
        info.setButton_type(CookingPromptsInfo.BUTTON_TYPE_COUNT_DOWN);
        info.setButton_text(getString(R.string.count_down_btn_text));
        prompts.add(info);
        showPrompts();
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        // Only state events for this device redraw the burners. Every event is still passed to the
        // shared record handler.
        if (isCurDeviceStateEvent(event)) {
            updateUI();
        }
        if (C2CreateRecActivity.handleRecordEvent(this, event, fotileDevice, recipesBean)) {
            hideWaitingDialog();
        }
    }
}
