/*
 * Lets the user pick the left or right stove of a cooker device to run a recipe, then drives the
 * start sequence through EventBus events. Clicking a stove that is off shows a 30-second wait,
 * which ends when a device state event reports that stove's power on. Clicking a running stove, or
 * that power-on event, uses the recipe type and parameter count to either open
 * ParameterSelectActivity or start the recipe on the device. Starting sends a start command, waits
 * for a user-confirm event, then sends the recipe data and waits for a response whose status 0
 * opens SmartRecipesStovesActivity. Three flags mark the pending step so that stray events are
 * ignored.
 */
package com.fq.android.fangtai.ui.recipes.smart;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.event.device.EventType;
import com.fq.android.fangtai.event.device.StartSmartRecipeResponse;
import com.fq.android.fangtai.event.device.StovePlayRecipeEvent;
import com.fq.android.fangtai.event.device.UserConfirmPlayRecipeEvent;
import com.fq.android.fangtai.listener.LoadingDelayHideListener;
import com.fq.android.fangtai.manage.CmdManage;
import com.fq.android.fangtai.manage.devicecode.CmdCode;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.ui.device.c2_cooker.C2CookerMsg;
import com.fq.android.fangtai.ui.device.BaseDeviceActivity;
import com.fq.android.fangtai.ui.recipes.ParameterSelectActivity;
import com.fq.android.fangtai.view.TitleBar;
import com.cyvevan.intentinjector.InjectIntent;
import com.cyvevan.intentinjector.IntentInjector;

import de.greenrobot.event.EventBus;

public class SmartStovesSelectorActivity extends BaseDeviceActivity {
    private static final String TAG = "StovesSelectorActivity";
    @Bind(R.id.stoves_selector_titlebar)
    TitleBar mStovesSelectorTitlebar;
    @Bind(R.id.stove_selector_hint_textview)
    TextView mStoveSelectorHintTextview;
    @Bind(R.id.left_stoves_button)
    Button mLeftStovesButton;
    @Bind(R.id.right_stoves_button)
    Button mRightStovesButton;
    @Bind(R.id.activity_stoves_selector)
    RelativeLayout mActivityStovesSelectorLayout;
    @Bind(R.id.left_stove_textview)
    TextView mLeftStoveTextview;
    @Bind(R.id.right_stove_textview)
    TextView mRightStoveTextview;
    /**
     * Filled from the intent extra of the same key by IntentInjector.inject in initDeviceData;
     * every start path reads it, so it must be set before any click or event.
     */
    @InjectIntent("RECIPES_BEAN")
    RecipesBean mRecipesBean;
    /**
     * 正在等待 确认打开炉灶
     */
    private boolean mWaitingStoveOn = false;
    /**
     * 当前选中的炉灶
     */
    private int mSelectedStove = -1;
    /**
     * The recipe command string is chosen just before startAutoRecipe, but it is converted to
     * bytes and sent only when the user-confirm event arrives.
     */
    private String recipesData;
    /**
     * True from startAutoRecipe until a user-confirm event, a failing play event or the 30-second
     * timeout ends the wait.
     */
    private boolean mWaitingConfirm;
    /**
     * Set by startAutoRecipe and never cleared in this class; once it is set, clicking a playing
     * stove with a type 2 recipe resends the linked recipe.
     */
    private boolean mTryStartAutoRecipe;
    /**
     * True after the recipe data is sent, until the start response for this device arrives.
     */
    private boolean mIsWaitingSendDataConfirm;

    @Override
    protected int initContentView() {
        return R.layout.activity_smart_stoves_selector;
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        // Injection runs before registering, so mRecipesBean is already set when the first event
        // is delivered.
        IntentInjector.inject(this);
        EventBus.getDefault().register(this);
        setFetchDeviceStateDelay(5);
    }

    @Override
    protected void initView() {
        super.initView();
        mStovesSelectorTitlebar.getCenterText().setText(getString(R.string.activity_title_select_stoves));
        syncStovesState();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initDeviceData so that no event handler runs on a
        // destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.left_stoves_button, R.id.right_stoves_button})
    public void onSelectorClick(View v) {
        // Only the left button maps to 0; any other view, which here means the right button, maps
        // to 1.
        mSelectedStove = v == mLeftStovesButton ? 0 : 1;
        mRightStovesButton.setSelected(v == mRightStovesButton);
        mLeftStovesButton.setSelected(v == mLeftStovesButton);

        // A stove label is selected only when that stove's power is non-zero (see
        // syncStovesState), so this branch means the clicked stove is off and the recipe must wait
        // for it to be switched on.
        if (!mLeftStoveTextview.isSelected() && mSelectedStove == 0
                ||!mRightStoveTextview.isSelected() && mSelectedStove == 1) {
            // 点击的 当前没有工作的炉灶

            confirmDeviceState();

        }else {
             // 点击的 已经工作的炉灶
            FotileDevice<C2CookerMsg> device = getFotileDevice();

            // A non-zero cook mode on the chosen stove means another mode is already running
            // there, so the recipe is refused.
            if(mSelectedStove == 0 && device.deviceMsg.leftCookMode != 0 ||
                    mSelectedStove == 1 && device.deviceMsg.rightCookMode != 0 ){

                showDialogWithTips(getString(R.string.other_mode_had_start));
                return;
            }

            //处于联动状态
            if (device.deviceMsg.isPlaying
                    && mTryStartAutoRecipe
                    && mRecipesBean.getType() == 2) {

                // The stove is playing after an earlier start attempt and the recipe is linked, so
                // the first device's auto-exec value is sent again.
                recipesData = mRecipesBean.getDevices().get(0).getAutoExec().getValue();
                startAutoRecipe();

            } else if(!device.deviceMsg.isPlaying && //没有工作，没有菜谱
                    device.deviceMsg.recipeLocalId == 0) {

                // Idle stove with no recipe loaded. Type 2 uses the device program. Otherwise the
                // param count decides: 0 uses the device program, 1 uses that param's auto-exec
                // value, and two or more open the local parameter screen without sending anything.
                if (mRecipesBean.getType() == 2) {
                    //有联动
                    recipesData = mRecipesBean.getDevices().get(0).getAutoExec().getValue();
                    startAutoRecipe();

                }else if(mRecipesBean.getParam().size() == 0){
                    //有程序，无联动
                    recipesData = mRecipesBean.getDevices().get(0).getAutoExec().getValue();
                    startAutoRecipe();

                }else if(mRecipesBean.getParam().size() == 1){
                    //有工艺，无联动
                    recipesData = mRecipesBean.getParam().get(0).getAutoexec().getValue();
                    startAutoRecipe();

                }else {
                    //有工艺，有程序，无联动
                    startLocalRecipe();
                }
            } else{
                // Reached when the stove is playing and the linked resend does not apply, or when
                // it is idle but still holds a recipe id; both cases count as busy.
                showDialogWithTips(getString(R.string.other_mode_had_start));
            }
        }
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        // Reacts to a state change of any device, or to a message change whose parameter matches
        // this device's MAC.
        if (event.getType().equals(EventType.DEVICE_STATE_CHANGE)
                || (event.getType().equals(EventType.DEVICE_STATE_MSG_CHANGE)
                && getFotileDevice().xDevice.getMacAddress().equals(event.getParameter()))) {

            if (getFotileDevice().state == -3) {
                hideOfflineToast();
            } else {
                showOfflineToast();
            }

            // Labels are refreshed first, so the selected state that later clicks read matches the
            // new power values.
            syncStovesState();

            boolean hasOpendStove;
            FotileDevice<C2CookerMsg> device = getFotileDevice();
            // With no stove chosen yet (-1), neither test matches, so a power change alone never
            // starts anything.
            if (mSelectedStove == 0 && device.deviceMsg.leftPower != 0
                    || mSelectedStove == 1 && device.deviceMsg.rightPower != 0) {
                hasOpendStove = true;
            }else{
                hasOpendStove = false;
            }

            // Clearing the flag first makes the start run once per wait, even if more state events
            // arrive while the power is still on.
            if (mWaitingStoveOn && hasOpendStove) {
                // 如果 炉具已经打开
                mWaitingStoveOn = false;
                hideWaitingDialog();

                // 执行烹饪
                switch (mRecipesBean.getType()) {
                    // Same choice as the idle branch of onSelectorClick: type 2 sends the device
                    // program, type 3 splits by param count, and any other type ends the wait
                    // without starting a recipe.
                    case 2:
                        //有联动
                        recipesData = mRecipesBean.getDevices().get(0).getAutoExec().getValue();
                        startAutoRecipe();
                        break;
                    case 3:
                        if(mRecipesBean.getParam().size() == 0){
                            //有程序，无联动
                            recipesData = mRecipesBean.getDevices().get(0).getAutoExec().getValue();
                            startAutoRecipe();

                        }else if(mRecipesBean.getParam().size() == 1){
                            //有工艺，无联动
                            recipesData = mRecipesBean.getParam().get(0).getAutoexec().getValue();
                            startAutoRecipe();

                        }else {
                            //有工艺，有程序，无联动
                            startLocalRecipe();
                        }

                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 等待炉灶打开，结果由设备状态同步后处理
     */
    private void confirmDeviceState() {
        // The flag is set before the dialog check, so the state handler can finish the wait even
        // when an existing dialog is kept.
        mWaitingStoveOn = true;

        // A new dialog is shown unless one is already showing with empty text, which is the text
        // passed to showLoadingDelayHide here. Repeated taps therefore reuse one wait instead of
        // stacking dialogs.
        if (!(getWaitingDialog().isShowing()) || !TextUtils.isEmpty(getWaitingDialog().getWaitingTextView().getText())) {
            // After 30000 ms (30 s) the dialog hides; unless the user cancelled it, the wait is
            // dropped and a timeout error is shown.
            showLoadingDelayHide("", 30000, new LoadingDelayHideListener() {
                @Override
                public void onLoadingHide(boolean isCancel) {
                    if (!isCancel) {
                        mWaitingStoveOn = false;
                        hideWaitingDialog();
                        showErrorDialog(getString(R.string.start_stove_recipe_timeout));
                    }
                }
            });

            getWaitingDialog().setWaitingTextBackground(R.mipmap.prompt_word);
        }
    }

    /**
     * 启动本地菜谱
     */
    private void startLocalRecipe() {
        Bundle bundle = new Bundle();
        // The parameter screen gets the device MAC, the recipe and the stove index (0 left, 1
        // right); finish removes this selector from the back stack.
        bundle.putString("DEVICE_MAC", getFotileDevice().xDevice.getMacAddress());
        bundle.putParcelable("RECIPES_BEAN", mRecipesBean);
        bundle.putInt("EXTRA_DATA", mSelectedStove);
        Intent intent = new Intent(getContext(), ParameterSelectActivity.class)
                .putExtras(bundle);
        startActivity(intent);
        finish();
    }

    /**
     * 启动 联动菜谱
     */
    private void startAutoRecipe() {
        mTryStartAutoRecipe = true;
        // Sends the start command with the recipe id and stove index; the recipe data itself goes
        // out only after UserConfirmPlayRecipeEvent.
        CmdManage.startStoveRecipe(getFotileDevice(),mRecipesBean.get_id(),mSelectedStove);

        //弹窗等待炉灶返回
        mWaitingConfirm = true;

        if (!(getWaitingDialog().isShowing()) || !TextUtils.isEmpty(getWaitingDialog().getWaitingTextView().getText())) {
            showLoadingDelayHide("", 30000, new LoadingDelayHideListener() {
                @Override
                public void onLoadingHide(boolean isCancel) {
                    if (!isCancel) {
                        mWaitingConfirm = false;
                        hideWaitingDialog();
                        showErrorDialog(getString(R.string.start_stove_recipe_timeout));
                    }
                }
            });

            getWaitingDialog().setWaitingTextBackground(R.mipmap.prompt_word);
        }
    }

    private void syncStovesState() {
        FotileDevice<C2CookerMsg> device = getFotileDevice();

        // The selected state doubles as the on/off flag that onSelectorClick reads, and it also
        // picks the label text.
        mRightStoveTextview.setSelected(device.deviceMsg.rightPower != 0);
        mRightStoveTextview.setText(mRightStoveTextview.isSelected() ? getString(R.string.fireOn) : getString(R.string.close));

        mLeftStoveTextview.setSelected(device.deviceMsg.leftPower != 0);
        mLeftStoveTextview.setText(mLeftStoveTextview.isSelected() ? getString(R.string.fireOn) : getString(R.string.close));
    }

    /**
     * 启动炉具菜谱的结果，失败时提示错误
     *
     * @param event
     */
    public void onEventMainThread(StovePlayRecipeEvent event) {
        Log.d(TAG, "onStovePlayRecipeEvent() called with: event = [" + event + "]");
        if (event.deviceMac.equals(fotileDevice.xDevice.getMacAddress())) {
            // A non-zero status while the start command is pending ends the wait with an error;
            // status 0 leaves the wait open for the user-confirm event.
            if (mWaitingConfirm && event.status != 0) {
                mWaitingConfirm = false;
                hideWaitingDialog();
                showErrorDialog(getString(R.string.start_smart_recipe_error));
            }
        }
    }

    /**
     * 发送联动菜谱,进入等待 步骤选择的界面
     *
     * @param event
     */
    public void onEventMainThread(StartSmartRecipeResponse event) {
        Log.d(TAG, "onStartSmartRecipeResponse() called with: event = [" + event + "]");
        if (event.deviceMac.equals(fotileDevice.xDevice.getMacAddress())) {
            // Status 0 while data is pending opens the steps screen. Any other response while data
            // is pending ends the wait with the error.
            if (mIsWaitingSendDataConfirm && event.status == 0) {
                mIsWaitingSendDataConfirm=false;
                Log.d(TAG, "mIsWaitingSendDataConfirm: " + mIsWaitingSendDataConfirm + " + " + event);
                hideWaitingDialog();
                //成功, 进入步骤选择
                Bundle bundle = new Bundle();
                // Passes the MAC, the recipe, its id and the stove index to the step screen, then
                // finishes so this selector leaves the back stack.
                bundle.putString("DEVICE_MAC", getFotileDevice().xDevice.getMacAddress());
                bundle.putParcelable("RECIPES_BEAN", mRecipesBean);
                bundle.putString("RECIPES_ID", mRecipesBean.get_id());
                bundle.putInt("EXTRA_SELECTED_STOVE", mSelectedStove);
                Intent intent = new Intent(getContext(), SmartRecipesStovesActivity.class)
                        .putExtras(bundle);
                startActivity(intent);
                finish();
            } else if (mIsWaitingSendDataConfirm) {
                mIsWaitingSendDataConfirm = false;
                hideWaitingDialog();
                showErrorDialog(getString(R.string.start_smart_recipe_error));
            }
        }
    }

    /**
     * 用户确认启用菜谱, 启动成功后,触发该事件
     *
     * @param event
     */
    public void onEventMainThread(UserConfirmPlayRecipeEvent event) {
        Log.d(TAG, "onUserConfirmEvent() called with: event = [" + event + "]");
        if (event.deviceMac.equals(getFotileDevice().xDevice.getMacAddress())) {
            // Only a pending start is answered. The stored recipesData string is converted by
            // CmdCode.stringToBytes and sent, and the wait moves on to the start response.
            if (mWaitingConfirm) {
                mWaitingConfirm = false;
                // send recipe data
                CmdManage.sendStoveRecipeData(fotileDevice, mRecipesBean.get_id(), CmdCode.stringToBytes(recipesData));
                mIsWaitingSendDataConfirm = true;
            }
        }
    }
}
