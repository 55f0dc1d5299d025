/*
 * Runs a stove recipe on a C2 cooker: it shows the selected stove's power level and a countdown
 * for the current step, and leaves when that stove goes out or the recipe ends. Device reports
 * arrive in syncDeviceState, which combines the reported residual seconds with a local one-second
 * timer that decrements mRemainStepSec between reports. Step changes and cancellation are sent
 * through CmdManage; flags record that a reply is awaited, so a StovePlayRecipeStepEvent or
 * StovePlayRecipeStopEvent counts only when it matches this device, this recipe and a pending
 * request. mIsPendingDoneActivity keeps the exit path from running twice.
 */
package com.fq.android.fangtai.ui.recipes.smart;

import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.event.device.StovePlayRecipeStepEvent;
import com.fq.android.fangtai.event.device.StovePlayRecipeStopEvent;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.listener.LoadingDelayHideListener;
import com.fq.android.fangtai.manage.CmdManage;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.ui.device.c2_cooker.C2CookerMsg;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cyvevan.intentinjector.InjectIntent;

/**
 * 灶具食谱
 */

public class SmartRecipesStovesActivity extends SmartRecipesProcedureActivity<C2CookerMsg> {

    private static final String TAG = "SmartRecipesStovesActiv";

    /**
     * -1 means the intent gave no stove, and initData then takes it from the device message. 0 is
     * left and 1 is right; any other value leaves stallValue at 0, so the first sync closes the
     * screen.
     */
    @InjectIntent("EXTRA_SELECTED_STOVE")
    int mSelectedStove = -1;

    /**
     * Set only when the user confirms cancelling; the stop reply is ignored otherwise.
     */
    private boolean mIsPendingCancelRequest;
    /**
     * Set when a step-change command is sent and cleared by the matching reply.
     */
    private boolean mWaitingStepChange;

    // 是否已处理结束（关闭或跳转完成页）
    private boolean mIsPendingDoneActivity;

    /**
     * Seeded in initData from the device's current step, so the first sync is not taken as a step
     * change.
     */
    private int mLastStep;//上次记录的步骤

    private CountDownTimer mCountDownTimer;

    /**
     * Integer.MAX_VALUE stands for no known remaining time, so the next nonzero report always
     * passes the not-larger check in syncDeviceState.
     */
    private int mRemainStepSec = Integer.MAX_VALUE;


    @Override
    protected void initView() {
        super.initView();
        if (mRecipesBean != null) {
            getTitleBar().getCenterText().setText(mRecipesBean.getName());
        }
        // Shows 00:00:00 and clears any timer until the device reports a remaining time.
        resetTimer();
    }

    @Override
    protected void initData() {
        super.initData();

        if (mSelectedStove == -1) {
            mSelectedStove = ((C2CookerMsg) getDevice().deviceMsg).recipeStove;
        }

        mLastStep = ((C2CookerMsg) getDevice().deviceMsg).curPlayStep;
        if (mRecipeId != null) {
            ((C2CookerMsg) getDevice().deviceMsg).recipeId = mRecipeId;
        }
    }

    @Override
    protected void syncDeviceState(FotileDevice<C2CookerMsg> device) {
        Log.d(TAG, "syncDeviceState: cooker stepResidualSec:" + device.deviceMsg.stepResidualSec);
        int stallValue = 0;

        if (mSelectedStove == 0) {//左灶
            // cooker_stall is formatted with the stove's power level, shown after the stove name.
            mProcedureTopTextView.setText(getString(R.string.left_stov) + " " + getString(R.string.cooker_stall, device.deviceMsg.leftPower));
            stallValue = device.deviceMsg.leftPower;
        } else if (mSelectedStove == 1) { //右灶
            mProcedureTopTextView.setText(getString(R.string.right_stov) + " " + getString(R.string.cooker_stall, device.deviceMsg.rightPower));
            stallValue = device.deviceMsg.rightPower;
        }


        // On a step change, the new step's residual time replaces the local count, even if it is
        // larger. A zero residual time clears the timer until the device reports a nonzero one.
        if (mLastStep != device.deviceMsg.curPlayStep) {
            mLastStep = device.deviceMsg.curPlayStep;
            mRemainStepSec = device.deviceMsg.stepResidualSec;
            if (mRemainStepSec == 0) {
                resetTimer();
                mRemainStepSec = Integer.MAX_VALUE;
            }
        }

        // Within a step, a report replaces the local count only when it is not larger: with a
        // local 120, a report of 118 gives 118 and a report of 125 keeps 120. A running timer
        // reads the field on each tick, so the new value shows without restarting the timer.
        if (device.deviceMsg.stepResidualSec != 0 && device.deviceMsg.stepResidualSec <= mRemainStepSec) {
            mRemainStepSec = device.deviceMsg.stepResidualSec;
            if (mCountDownTimer == null) {
                startTimer(device, mSelectedStove, mRemainStepSec);
            }
        }
        LogHelper.e("stepResidualSec >> " + device.deviceMsg.stepResidualSec);

        // After an exit has started, later reports still update the displays but trigger no second
        // exit.
        if (mIsPendingDoneActivity) {
            return;
        }
        // 如果选中灶已灭火
        if (stallValue == 0) {
            // A power level of zero on the selected stove means that stove is off, so the screen
            // closes without the done page.
            mIsPendingDoneActivity = true;
            finish();
        } else if (device.deviceMsg.recipeLocalId == 0 && !device.deviceMsg.isPlaying) {
            // 食谱已结束
            mIsPendingDoneActivity = true;
            // A recipe id of zero with playback stopped is taken as the recipe finishing, which
            // opens the done page with the recipe name as its title.
            Intent doneIntent = new Intent(getContext(), SmartRecipesDoneActivity.class);
            if (mRecipesBean != null) {
                doneIntent.putExtra("EXTRA_TITLE", mRecipesBean.getName());
            }
            startActivity(doneIntent);
            finish();
        }


    }

    private void resetTimer() {
        mProcedureCenterTextView.setText("00:00:00");
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    private void startTimer(final FotileDevice<C2CookerMsg> device, final int stove, final long totalTime) {
        // The timer runs for totalTime + 1 seconds at one-second ticks, so a 30-second step gives
        // a 31000 ms timer; the tick count only bounds how long decrements continue.
        mCountDownTimer = new CountDownTimer((totalTime + 1) * 1000, 1000) {
            @Override public void onTick(long millisUntilFinished) {
                // Each tick takes one second off the shared count and clamps it at zero, so the
                // display never goes negative.
                mRemainStepSec--;
                if (mRemainStepSec < 0) {
                    mRemainStepSec = 0;
                }
                syncTimerState();
            }

            @Override public void onFinish() {
                // Clearing the field lets the next nonzero report start a new timer.
                mCountDownTimer = null;
            }
        };
        mCountDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    private void syncTimerState() {
        // Formats seconds as hours, minutes and seconds: 3725 gives 01:02:05.
        String text = String.format("%02d:%02d:%02d", mRemainStepSec / 3600, (mRemainStepSec % 3600) / 60, mRemainStepSec % 60);
        mProcedureCenterTextView.setText(text);
    }

    @Override
    protected void handleCancelProcedure() {


        // Cancelling needs confirmation; only the enter button sends the stop command.
        showImageDialogWithTipsNoTitle(
                getString(R.string.play_auto_recipe_cancel_hint),
                getString(R.string.cancel),
                new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        hideTipsDialog();
                    }
                }, getString(R.string.enter),
                new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        hideTipsDialog();
                        // The flag is set before the command, so the stop reply is recognised when
                        // it arrives; the loading view hides itself after at most 15 seconds.
                        mIsPendingCancelRequest = true;
                        CmdManage.stopStoveRecipe(getDevice(), mRecipeId, mSelectedStove);//停止食谱
                        showLoadingDelayHide(null, 15000);
                    }
                });

    }

    @Override
    protected void handlePrevStepPressed(int currentStepIndex, int prevStepIndex) {

        // If the loading view hides without hideByUser being set, an error dialog reports that the
        // step change failed.
        showLoadingDelayHide(null, 15000, new LoadingDelayHideListener() {
            @Override public void onLoadingHide(boolean hideByUser) {
                if (!hideByUser) {
                    showErrorDialog(getString(R.string.change_step_error));
                }
            }
        });
        mWaitingStepChange = true;
        CmdManage.controlStoveRecipe(getFotileDevice(), mRecipeId, prevStepIndex, mSelectedStove);
    }

    @Override
    protected void handleNextStepPressed(int currentStepIndex, int nextStepIndex) {
        showLoadingDelayHide(null, 15000, new LoadingDelayHideListener() {
            @Override public void onLoadingHide(boolean hideByUser) {
                if (!hideByUser) {
                    showErrorDialog(getString(R.string.change_step_error));
                }
            }
        });
        mWaitingStepChange = true;
        // The device is asked to jump to nextStepIndex; the shown step follows later device
        // reports.
        CmdManage.controlStoveRecipe(getFotileDevice(), mRecipeId, nextStepIndex, mSelectedStove);
    }

    public void onEventMainThread(StovePlayRecipeStepEvent event) {
        super.onEventMainThread(event);
        Log.d(TAG, "onStovePlayRecipeEvent: " + event);
        // Acts only on a reply for this device and recipe while a step change is pending; the flag
        // is cleared so a repeated reply is ignored.
        if (event.deviceMac.equals(getDevice().xDevice.getMacAddress()) &&
                event.recipesId.equals(mRecipeId) && mWaitingStepChange) {
            mWaitingStepChange = false;
            hideWaitingDialog();
            // A nonzero status means the device rejected the step change.
            if (event.status != 0) {
                showErrorDialog(getString(R.string.change_step_error));
            }
        }
    }

    public void onEventMainThread(StovePlayRecipeStopEvent event) {
        Log.d(TAG, "onStovePlayRecipeStopEvent: " + event);
        // A stop reply counts only after a confirmed cancel for this device and recipe; a zero
        // status just clears the flag, and the screen waits for syncDeviceState to see the recipe
        // end.
        if (mIsPendingCancelRequest &&
                event.deviceMac.equals(getDevice().xDevice.getMacAddress()) &&
                event.recipesId.equals(mRecipeId)) {
            mIsPendingCancelRequest = false;
            if (event.status != 0) {
                hideWaitingDialog();
                showDialogWithTips(getString(R.string.stove_cancel_play_recipe_error));
            }
        }
    }
}
