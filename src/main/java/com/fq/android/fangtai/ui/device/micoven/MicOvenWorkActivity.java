/*
 * Drives the screen shown while a microwave oven cooks, drawing the device's latest status message
 * and sending pause, resume and cancel commands. Device-state events arrive through EventBus,
 * registered in onCreate and unregistered in onDestroy, and call updateUI. updateUI picks a
 * running, paused, tips or completed layout from workState and settingMode. A Handler ticks once a
 * second to count residualTime down between device reports, and for a virtual device it drives the
 * whole cycle. curMode, isShowTurnTips and the inherited isHadCompete keep repeated updates from
 * redrawing the mode layout, reopening the tips dialog or leaving the completed screen.
 */
package com.fq.android.fangtai.ui.device.micoven;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.listener.LoadingDelayHideListener;
import com.fq.android.fangtai.manage.CmdManage;
import com.fq.android.fangtai.manage.devicecode.MicrowaveOvenCode;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.devicemsg.MicrowaveOvenMsg;
import com.fq.android.fangtai.ui.device.BaseWorkActivity;
import com.fq.android.fangtai.utils.TimeUtil;
import com.fq.android.fangtai.view.RotationImageView;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.numberprogressbar.NumberProgressBar;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class MicOvenWorkActivity extends BaseWorkActivity {
    @Bind(R.id.working_complex)
    View view;
    @Bind(R.id.working_complex_title)
    TitleBar titleBar;
    @Bind(R.id.working_complex_bg_view)
    View bgView;

    @Bind(R.id.working_complex_circular_bg)
    RotationImageView circularImage;
    @Bind(R.id.working_complex_top_text)
    TextView circularTopView;
    @Bind(R.id.working_complex_center_text)
    TextView circularCenterView;
    @Bind(R.id.working_complex_bottom_text)
    TextView circularBottomView;

    @Bind(R.id.working_complex_function)
    protected View functionView;
    @Bind(R.id.working_complex_setting)
    View settingView;
    @Bind(R.id.working_complex_pause_start)
    TextView pauseStartImage;
    @Bind(R.id.working_complex_button)
    TextView workButton;
    @Bind(R.id.working_complex_progressbar)
    NumberProgressBar progressBar;
    @Bind(R.id.working_finish)
    View finishTopPadding;


    @Bind(R.id.working_step_info_layout)
    protected ViewGroup mWorkingStepInfoLayout;
    @Bind(R.id.step_detail_textView)
    protected TextView mStepDetailTextview;
    @Bind(R.id.step_page_textView)
    protected TextView mStepPageIndicatorTextview;

    /**
     * Last settingMode drawn. It becomes -1 when the device reports a state other than -3 and 0
     * after pausing, so a later running update with a different settingMode redraws the
     * mode-specific layout.
     */
    private int curMode;
    /**
     * True while the dialog from showTurnHeatTips is open, so repeated reports do not stack
     * dialogs.
     */
    private boolean isShowTurnTips = false;
    FotileDevice<MicrowaveOvenMsg> fotileDevice;
    /**
     * Label appended to the microwave text; it keeps its previous value when settingTemp falls
     * outside 1..5.
     */
    private String modeName = "";
    /**
     * Prefix for the completion headline; completeView joins it with the finish string.
     */
    private String completeMsg = "";
    /**
     * When true, every visibility change in this class leaves the progress bar GONE.
     */
    private boolean mInPlayingRecipe;
    /**
     * Only pauseUI reads this flag to decide whether functionView becomes visible.
     */
    private boolean mHideFunctionView;

    @Override
    protected int initContentView() {
        return R.layout.act_working_complex;
    }

    @Override
    public void finish() {
        // Pending ticks are cleared so neither countdown keeps calling updateUI on a finishing
        // screen. handler is null-checked because onDestroy sets it to null. For a virtual device,
        // the object from getInstance gets work state 2 without a send.
        super.finish();
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
        }
        if (fotileDevice.isVirtual()) {
            MicrowaveOvenCode.getInstance(fotileDevice).setWorkState(2);
        }
    }
    @Override
    protected void onDestroy() {
        // Stops the ring animation and event delivery before dropping the handler; after this,
        // finish skips its handler cleanup.
        circularImage.doDestroy();
        de.greenrobot.event.EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
        handler = null;
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration routes device events to onEventMainThread until onDestroy unregisters.
        de.greenrobot.event.EventBus.getDefault().register(this);
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        // The cast assumes the device held by the base class carries MicrowaveOvenMsg messages.
        // getDeviceState then requests the current status for this device.
        fotileDevice = (FotileDevice<MicrowaveOvenMsg>) getFotileDevice();
        CmdManage.getDeviceState(fotileDevice);
    }

    @Override
    protected void initView() {
        titleBar.setTitleBgColor(Color.TRANSPARENT);
        bgView.setBackgroundResource(R.color.work_light_orange);
        // Tapping the title text requests the device state again, the same call initDeviceData
        // makes.
        titleBar.getCenterText().setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                CmdManage.getDeviceState(fotileDevice);
            }
        });
        titleBar.getRightItem().setVisibility(View.INVISIBLE);
        circularBottomView.setVisibility(View.GONE);
        // Progress is kept per mille, matching updateUI, which scales elapsed over total time by
        // 1000.
        progressBar.setMaxProgress(1000);
        progressBar.setVisibility(mInPlayingRecipe ? View.GONE : View.INVISIBLE);

        workButton.setText(getString(R.string.cancel_cooking));
        // A virtual device has no real reports, so message 0 starts the one-second local loop at
        // once. A real device draws from its current message, and each state event starts message
        // 1 ticks.
        if (fotileDevice.isVirtual()) {
            handler.sendEmptyMessageDelayed(0, 0);
        } else {
            updateUI();
        }
        // The title text comes from the EXTRA_TITLE extra passed by the caller.
        String title = getIntent().getStringExtra("EXTRA_TITLE");
        getTitleBar().getCenterText().setText(title);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Stores the flag that pauseUI reads when showing functionView.
     */
    public void setHideFunctionView(boolean hideFunctionView) {
        mHideFunctionView = hideFunctionView;
        functionView.setVisibility(View.GONE);
    }

    @Override
    public View getView() {
        return titleBar;
    }

    @OnClick(R.id.working_complex_pause_start)
    void clickPauseStart() {
        // Toggles by the last reported state: when workState is 2, the state pauseUI draws, it
        // sends 0; otherwise it sends 1.
        if (fotileDevice.deviceMsg.workState == 2) {
            MicrowaveOvenCode.getInstance(fotileDevice)
                    .setWorkState(0).send();
        } else {
            MicrowaveOvenCode.getInstance(fotileDevice)
                    .setWorkState(1).send();
        }
    }

    @OnClick(R.id.working_complex_button)
    void clickButton() {
        // The button's current text decides its role: it reads cancel_cooking until completeView
        // changes it to finish. When showOffLineTips returns true, the cancel dialog is skipped.
        if (workButton.getText().equals(getString(R.string.cancel_cooking))) {
            if (!showOffLineTips()) {
                showCancelDialog();
            }
        } else if (workButton.getText().equals(getString(R.string.finish))) {
            finish();
        }
    }

    protected TitleBar getTitleBar() {
        return titleBar;
    }

    public void updateUI() {
        // completeView sets isHadCompete, and from then on every later report and tick leaves the
        // finished screen untouched.
        if (isHadCompete) {
            return;
        }

        // Any device state other than -3 resets curMode to -1 and stops the ring's rotation, so
        // the next -3 report redraws the mode layout. Under state -3, workState 0 closes the
        // screen.
        if (fotileDevice.state != -3) {
            curMode = -1;
            circularImage.cancel();
        } else if (fotileDevice.deviceMsg.workState == 0) {
            finish();
        } else {
            switch (fotileDevice.deviceMsg.workState) {
                // workStates 3 and 6 both show the completed screen.
                case 3:
                case 6:
                    completeView();
                    break;
                default:
                    // workState 2 draws the paused layout. Setting curMode to 0 makes a later
                    // running report with a nonzero settingMode redraw the mode layout.
                    if (fotileDevice.deviceMsg.workState == 2) {
                        curMode = 0;
                        pauseUI();
                    } else if (curMode != fotileDevice.deviceMsg.settingMode) {
                        curMode = fotileDevice.deviceMsg.settingMode;
                        functionView.setVisibility(mHideFunctionView ? View.GONE : View.GONE);

                        circularBottomView.setVisibility(View.GONE);
                        progressBar.setProgressColor(ContextCompat.getColor(getContext(), R.color.number_light_yellow));
                        bgView.setBackgroundResource(R.color.work_light_orange);
                        if (curMode == 1) {
                            // settingTemp 1..5 selects fire_level[settingTemp-1]; for example,
                            // settingTemp 3 gives index 2. Any other value leaves modeName as it
                            // was, which is "" at first.
                            if (fotileDevice.deviceMsg.settingTemp > 0 && fotileDevice.deviceMsg.settingTemp < 6) {
                                String[] strings = getResources().getStringArray(R.array.fire_level);
                                modeName = strings[fotileDevice.deviceMsg.settingTemp - 1];
                            }
                            circularTopView.setVisibility(View.VISIBLE);
                            String topText = getString(R.string.microwave) + modeName;
                            circularTopView.setText(topText);
                            // Shows the full workTime; the residualTime text below replaces it
                            // within the same call.
                            circularCenterView.setText(TimeUtil.timeToText(fotileDevice.deviceMsg.workTime, getString(R.string.minute_), getString(R.string.sec_)));
                            progressBar.setVisibility(mInPlayingRecipe ? View.GONE : View.VISIBLE);
                            progressBar.setProgressColor(ContextCompat.getColor(getContext(), R.color.number_light_yellow));
                            completeMsg = getString(R.string.cook);
                        } else if (curMode == 14) {
                            // Mode 14 shows only the top text, hiding the center and bottom views.
                            circularTopView.setText(getString(R.string.mode_thawing));
                            circularBottomView.setVisibility(View.GONE);
                            circularCenterView.setVisibility(View.GONE);
                            completeMsg = getString(R.string.mode_thaw);
                        } else if (curMode == 4) {
                            circularTopView.setText(getString(R.string.mic_oven_cup));
                            completeMsg = getString(R.string.mic_oven_turn_heat);
                        } else if (curMode == 3) {
                            circularTopView.setText(getString(R.string.mic_oven_disk));
                            completeMsg = getString(R.string.mic_oven_turn_heat);
                        } else {//隐藏圆圈中间剩余时间
                            circularTopView.setText(getString(R.string.cooking));
                            circularBottomView.setVisibility(View.GONE);
                            circularCenterView.setVisibility(View.GONE);
                            completeMsg = getString(R.string.mode_thaw);
                        }

                    }

                    // Runs on every running update, whether or not the mode layout was redrawn
                    // above.
                    if (fotileDevice.deviceMsg.workState != 2) {

                        if (fotileDevice.deviceMsg.settingMode == 1) {
                            circularCenterView.setText(TimeUtil.timeToText(fotileDevice.deviceMsg.residualTime));
                            // Progress is elapsed over total, scaled to 1000. For workTime 600 and
                            // residualTime 150, (600-150)/600*1000 = 750. The float cast keeps the
                            // division from truncating to 0.
                            progressBar.setProgress((int) ((float) (fotileDevice.deviceMsg.workTime - fotileDevice.deviceMsg.residualTime) / fotileDevice.deviceMsg.workTime * 1000));
                        } else if (fotileDevice.deviceMsg.settingMode == 3 ||
                                fotileDevice.deviceMsg.settingMode == 4) {
                            circularCenterView.setText(getString(R.string.cooking));
                        }
                    }

                    // workState 5 opens the tips dialog once. When a later update shows another
                    // state, the dialog is closed if this screen opened it.
                    if (fotileDevice.deviceMsg.workState == 5) {
                        showTurnHeatTips();
                    } else {
                        if (isShowTurnTips) {
                            hideTipsDialog();
                            isShowTurnTips = false;
                        }
                    }

                    break;
            }
        }
    }


    private void showCancelDialog() {
        String tips = getString(R.string.cook_cancel_tips);
        // Recipe runs, flagged by isPlaying or a nonzero recipeLocalId, get a different warning
        // text.
        if (fotileDevice.deviceMsg.isPlaying
                || fotileDevice.deviceMsg.recipeLocalId != 0) {
            tips = getString(R.string.play_auto_recipe_cancel_hint);
        }

        showImageDialogWithTipsNoTitle(tips,
                getString(R.string.cancel),
                new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        hideTipsDialog();
                    }
                },
                getString(R.string.enter),
                new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        hideTipsDialog();
                        // Confirming sends work state 2, pushes a control notice and shows loading
                        // for 5000 ms. If the loading hides without the user dismissing it
                        // (hideByUser false), the cancel-failed tip appears.
                        MicrowaveOvenCode.getInstance(fotileDevice)
                                .setWorkState(2).send();
                        CmdManage.sendControlPush(fotileDevice, getString(R.string.device_push_msg));
                        showLoadingDelayHide(null, 5000, new LoadingDelayHideListener() {
                            @Override
                            public void onLoadingHide(boolean hideByUser) {
                                if (!hideByUser) {
                                    showDialogWithTips(getString(R.string.cancel_cooking_fail));
                                }
                            }
                        });
                    }
                });
    }

    public void pauseUI() {
        // A gray background and progress colour, a still ring image and a start icon and label on
        // the pause button mark the paused state; settingView is hidden.
        bgView.setBackgroundResource(R.color.work_light_gray);
        progressBar.setProgressColor(ContextCompat.getColor(getContext(), R.color.number_light_gray));
        circularImage.setImageResource(R.mipmap.kitchen_circle_3_demo);
        circularImage.cancel();
        circularTopView.setText("");
        circularCenterView.setText("");
        functionView.setVisibility(mHideFunctionView ? View.GONE : View.VISIBLE);
        settingView.setVisibility(View.GONE);
        pauseStartImage.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.kitchen_icon_begin, 0, 0);
        pauseStartImage.setText(getString(R.string.push_msg_start_cook));
        // The center text ends as pause_in and is made visible, since a mode layout may have
        // hidden it.
        circularCenterView.setText(getString(R.string.pause_in));
        circularCenterView.setVisibility(View.VISIBLE);
    }

    private void completeView() {
        hideTipsDialog();
        // completeMsg follows the same settingMode mapping as the mode layout in updateUI, so the
        // headline is right even when completion arrives before any mode layout was drawn.
        if (fotileDevice.deviceMsg.settingMode == 14) {
            completeMsg = getString(R.string.mode_thaw);
        } else if (fotileDevice.deviceMsg.settingMode == 4) {
            completeMsg = getString(R.string.mic_oven_turn_heat);
        } else if (fotileDevice.deviceMsg.settingMode == 3) {
            completeMsg = getString(R.string.mic_oven_turn_heat);
        } else {
            completeMsg = getString(R.string.cook);
        }

        // From here updateUI returns at once. The back icon is hidden, and the button text set
        // last makes clickButton call finish().
        isHadCompete = true;
        titleBar.getLeftImage().setVisibility(View.GONE);
        view.setBackgroundResource(R.mipmap.kitchen_finish_bg);
        bgView.setBackgroundColor(Color.TRANSPARENT);
        circularImage.setImageResource(R.mipmap.kitchen_circle_6_demo);
        progressBar.setVisibility(mInPlayingRecipe ? View.GONE : View.INVISIBLE);
        functionView.setVisibility(mHideFunctionView ? View.GONE : View.GONE);
        finishTopPadding.setVisibility(View.VISIBLE);
        circularCenterView.setVisibility(View.GONE);
        circularTopView.setTextSize(28f);
        circularTopView.setTextColor(Color.BLACK);
        circularBottomView.setTextSize(18f);
        circularBottomView.setTextColor(Color.BLACK);
        circularBottomView.setVisibility(View.VISIBLE);
        circularBottomView.setText(getString(R.string.micoven_complete_tips));
        // The headline is completeMsg followed by the finish string, for example the cook string
        // plus finish.
        circularTopView.setText(completeMsg + getString(R.string.finish));
        workButton.setText(getString(R.string.finish));
    }


    public void showTurnHeatTips() {
        // isShowTurnTips stops repeated state-5 reports from stacking dialogs; confirming the
        // dialog or a later non-5 update clears it.
        if (!isShowTurnTips) {
            isShowTurnTips = true;
            showDialogWithTips(getString(R.string.turn_heat_tips), getString(R.string.enter),
                    new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            hideTipsDialog();
                            isShowTurnTips = false;
                        }
                    });
        }
    }

    /**
     * Two tick chains share this handler. Message 1, for real devices, is scheduled by
     * onEventMainThread and counts residualTime down only while workState is 1 or 8. Message 0,
     * for virtual devices, keeps running until the handler is cleared.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (!fotileDevice.isVirtual() && msg.what == 1) {
                if (fotileDevice.deviceMsg.residualTime > 0) {
                    // Removing any queued 1 before re-posting keeps a single chain. When
                    // residualTime is 0 or the state is not 1 or 8, no new tick is posted, so
                    // counting waits for the next event.
                    handler.removeMessages(1);
                    switch (fotileDevice.deviceMsg.workState) {
                        case 1:
                        case 8:
                            fotileDevice.deviceMsg.residualTime--;
                            updateUI();
                            handler.sendEmptyMessageDelayed(1, 1000);
                            break;
                        //其他状态不进行递减
                    }
                }

            } else if (fotileDevice.isVirtual() && msg.what == 0) {
                // The virtual countdown holds in workState 2. When residualTime is already 0 it
                // sets workState 3, which updateUI draws as complete. For example, residualTime 2
                // ticks to 1, then 0, and the third tick sets state 3.
                if (fotileDevice.deviceMsg.workState != 2) {
                    if (fotileDevice.deviceMsg.residualTime > 0) {
                        fotileDevice.deviceMsg.residualTime--;
                    } else if (fotileDevice.deviceMsg.residualTime <= 0) {
                        fotileDevice.deviceMsg.workState = 3;
                    }
                }
                updateUI();
                // Re-posts on every tick; the chain stops only when finish or onDestroy clears the
                // handler's messages.
                handler.sendEmptyMessageDelayed(0, 1000);
            }
            return true;
        }
    });

    public void setPlayingRecipe(boolean yes) {
        mInPlayingRecipe = yes;
        // Only hides the bar when playing; passing false keeps its current visibility, which later
        // updates go on setting.
        progressBar.setVisibility(mInPlayingRecipe ? View.GONE : progressBar.getVisibility());
    }

    public void setShowStepInfoView(boolean show) {
        mWorkingStepInfoLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onEventMainThread(BaseEvent baseEven) {
        super.onEventMainThread(baseEven);
        // Each state event for this device redraws the screen and restarts the one-second local
        // countdown, so residualTime follows the device and is ticked down between reports.
        if (isCurDeviceStateEvent(baseEven)) {
            updateUI();
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, 1000);
        }
    }
}
