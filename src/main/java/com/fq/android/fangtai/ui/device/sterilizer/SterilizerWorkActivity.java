/*
 * Shows the progress of a sterilizer job and lets the user cancel or finish it. Device state
 * arrives as events on the main thread, and each one calls updateUI. updateUI picks booking,
 * smart-check, working or complete styling from settingMode, workState, smartMode and the booking
 * fields, then refreshes the time text and a progress bar scaled to 1000. User actions build
 * commands with the SterilizerCode builder and send them. Virtual devices are counted down locally
 * by a one-second Handler loop. Once the complete view is shown, isHadCompete blocks any further
 * updates.
 */
package com.fq.android.fangtai.ui.device.sterilizer;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.helper.TimeHelper;
import com.fq.android.fangtai.manage.CmdManage;
import com.fq.android.fangtai.manage.devicecode.SterilizerCode;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.devicemsg.SterilizerMsg;
import com.fq.android.fangtai.ui.device.BaseWorkActivity;
import com.fq.android.fangtai.view.RotationImageView;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.numberprogressbar.NumberProgressBar;
import com.fq.android.fangtai.view.togglebutton.zcw.togglebutton.ToggleButton;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

/**
 * Relies on inherited helpers for the device, the tips and loading dialogs, the offline check and
 * the isHadCompete flag.
 */
public class SterilizerWorkActivity extends BaseWorkActivity {

    @Bind(R.id.working)
    View view;
    @Bind(R.id.working_title)
    TitleBar titleBar;
    @Bind(R.id.working_finish_padding)
    View workingPadding;
    @Bind(R.id.working_bg_view)
    View bgView;
    @Bind(R.id.working_circular_bg)
    RotationImageView circularImage;
    @Bind(R.id.working_center_text)
    TextView workMsgView;
    @Bind(R.id.working_time_text)
    TextView timeMsgView;
    @Bind(R.id.working_big_text)
    TextView bigTextView;
    @Bind(R.id.working_cleaning_view)
    View cleanIngView;
    @Bind(R.id.working_cleaning_line)
    View cleanIngLine;
    @Bind(R.id.working_switch)
    ToggleButton toggleButton;
    @Bind(R.id.working_button)
    TextView workButton;
    @Bind(R.id.working_progressbar)
    NumberProgressBar progressBar;

    /**
     * Filled by initDeviceData. updateUI closes the screen when it is null.
     */
    FotileDevice<SterilizerMsg> fotileDevice;

    /**
     * Label of the current mode, shown in the texts and passed to the cancel dialog. It stays null
     * until updateUI sees a nonzero settingMode or the smart-induction branch.
     */
    private String modeName;
    /**
     * The value -1 means no mode has been seen yet, so the first nonzero settingMode always counts
     * as a change.
     */
    private int curMode = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with unregister in onDestroy. onEventMainThread receives device events only while
        // the activity is registered.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int initContentView() {
        return R.layout.act_working;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests fresh state each time the screen comes to the foreground. The reply is expected
        // back as an event handled by onEventMainThread.
        CmdManage.getDeviceState(fotileDevice);
    }

    @Override
    public void finish() {
        super.finish();
        // Stops the virtual countdown so it no longer changes the device message after the screen
        // closes.
        handler.removeCallbacksAndMessages(null);
        // For a virtual device, clears workState, settingMode and isSmartInduction. That is the
        // idle combination updateUI treats as a reason to close the screen.
        if (fotileDevice != null && fotileDevice.isVirtual()) {
            fotileDevice.deviceMsg.workState = 0;
            fotileDevice.deviceMsg.settingMode = 0;
            fotileDevice.deviceMsg.isSmartInduction = false;
        }
    }

    @Override
    protected void onDestroy() {
        // Callbacks are removed here as well because the system can destroy an activity without
        // finish being called.
        circularImage.doDestroy();
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        fotileDevice = getFotileDevice();
    }

    @Override
    protected void initView() {
        super.initView();
        // A colour of 0 is fully transparent, so the background view shows through the title bar.
        titleBar.setTitleBgColor(0);
        workMsgView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.working_top_msg_size));
        timeMsgView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.working_center_msg_size));
        bigTextView.setVisibility(View.GONE);

        titleBar.setOnClickLeftListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // In workState 7, the back button first sends on with work state 1, mode 0 and
                // time 0, then closes. In any other state it only closes.
                if (fotileDevice.deviceMsg.workState == 7) {
                    SterilizerCode.getInstance(fotileDevice)
                            .setOnOff(true)
                            .setWorkState(1)
                            .setWorkMode(0)
                            .setWorkTime(0)
                            .send();
                    finish();
                } else {
                    finish();
                }
            }
        });

        toggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Sends the current isSmartInduction together with the inverse of isSmartCleaning,
                // which flips smart cleaning on the device. The toggle's look is then set from
                // isSmartCleaning as it stands after sending.
                SterilizerCode.getInstance(fotileDevice)
                        .setOnOff(true)
                        .setWorkState(1)
                        .setSmartMode(fotileDevice.deviceMsg.isSmartInduction, !fotileDevice.deviceMsg.isSmartCleaning)
                        .send();

                if (fotileDevice.deviceMsg.isSmartCleaning) {
                    toggleButton.setToggleOn();
                } else {
                    toggleButton.setToggleOff();
                }
            }
        });
        // updateUI may call finish at once if the state is idle. For a virtual device the
        // one-second countdown loop starts afterwards.
        updateUI();
        if (fotileDevice.isVirtual()) {
            handler.sendEmptyMessageDelayed(0, 1000);
        }

        String title = getIntent().getStringExtra("EXTRA_TITLE");
        getTitleBar().getCenterText().setText(title);
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    public View getView() {
        return titleBar;
    }

    protected TitleBar getTitleBar() {
        return titleBar;
    }

    @OnClick(R.id.working_button)
    void clickButton() {
        // The button label decides the action, and toBookingView, toWorkingView and toCompeteView
        // set that label. A label containing the cancel string opens a confirm dialog. A label
        // equal to the finish string resets the device and closes.
        if (workButton.getText().toString().contains(getString(R.string.cancel))) {
            // Returns without a dialog when showOffLineTips reports true.
            if (showOffLineTips()) {
                return;
            }
            // isLock is false for settingMode 3 and for smart-induction standby (mode 0), and true
            // otherwise. It selects which stop message the dialog shows.
            if (fotileDevice.deviceMsg.settingMode == 3) {//暖碗
                showCancelDialog(false, modeName);
            } else if (fotileDevice.deviceMsg.isSmartInduction && fotileDevice.deviceMsg.settingMode == 0) {//智能感应待机状态
                showCancelDialog(false, modeName);
            } else {
                showCancelDialog(true, modeName);
            }
        } else if (workButton.getText().equals(getString(R.string.finish))) {
            // Sends the same reset command the back button sends in workState 7.
            SterilizerCode.getInstance(fotileDevice).setOnOff(true).setWorkState(1)
                    .setWorkMode(0)
                    .setWorkTime(0).send();
            finish();
        }
    }

    /**
     * Dark gray background with a green bar. The time shows bookingTime, and the button offers to
     * cancel the booking. Cleaning views are left as they were.
     */
    private void toBookingView() {
        bgView.setBackgroundResource(R.color.work_dark_gray);
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgressColor(getResources().getColor(R.color.number_light_green));
        circularImage.setImageResource(R.drawable.kitchen_circle_3_demo);
        workMsgView.setText(getString(R.string.waiting_start));
        timeMsgView.setText(TimeHelper.timeToText(fotileDevice.deviceMsg.bookingTime));
        workButton.setText(getString(R.string.cancel) + getString(R.string.booking));
    }

    /**
     * Hides the progress bar and shows the cleaning views. The time text and the button label are
     * left unchanged.
     */
    private void toSmartCheckView() {
        bgView.setBackgroundResource(R.color.work_light_blue);
        progressBar.setVisibility(View.INVISIBLE);
        circularImage.setImageResource(R.drawable.kitchen_circle_3_demo);
        cleanIngView.setVisibility(View.VISIBLE);
        cleanIngLine.setVisibility(View.VISIBLE);
        workMsgView.setText(getString(R.string.sterilizer_check));
    }

    private void toWorkingView() {
        progressBar.setVisibility(View.VISIBLE);
        // Blue styling for settingMode 1 or any nonzero curSmartState; every other mode gets
        // orange.
        if (fotileDevice != null && (fotileDevice.deviceMsg.settingMode == 1 || fotileDevice.deviceMsg.curSmartState != 0)) {
            bgView.setBackgroundResource(R.color.work_light_blue);
            progressBar.setProgressColor(getResources().getColor(R.color.number_light_blue));
        } else {
            bgView.setBackgroundResource(R.color.work_light_orange);
            progressBar.setProgressColor(getResources().getColor(R.color.number_light_yellow));
        }
        // Overrides the visibility set at the top: under smart induction the bar stays hidden.
        if (fotileDevice.deviceMsg.isSmartInduction) {
            progressBar.setVisibility(View.INVISIBLE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }
        cleanIngView.setVisibility(View.INVISIBLE);
        cleanIngLine.setVisibility(View.INVISIBLE);
        circularImage.setImageResource(R.drawable.kitchen_circle_3_demo);
        workMsgView.setText(modeName + getString(R.string.ongoing));
        timeMsgView.setText(TimeHelper.timeToText(fotileDevice.deviceMsg.residualTime));
        workButton.setText(getString(R.string.cancel) + modeName);
    }

    /**
     * Sets isHadCompete so later events no longer change the screen. It then switches every view
     * to the finished style, with black text, a larger font and the finish label on the button.
     */
    private void toCompeteView() {
        hideTipsDialog();
        isHadCompete = true;
        titleBar.getLeftImage().setImageResource(R.drawable.nav_btn_back_black);
        bgView.setBackgroundColor(0);
        workingPadding.setVisibility(View.VISIBLE);
        bigTextView.setVisibility(View.VISIBLE);
        timeMsgView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        cleanIngView.setVisibility(View.INVISIBLE);
        cleanIngLine.setVisibility(View.INVISIBLE);
        workMsgView.setText(modeName + getString(R.string.finish));
        circularImage.setImageResource(R.drawable.kitchen_circle_6_demo);
        workButton.setText(getString(R.string.finish));
        view.setBackgroundResource(R.drawable.kitchen_finish_bg);
        workMsgView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.complete_top_msg_size));//加大
        workMsgView.setTextColor(Color.BLACK);
        timeMsgView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.complete_msg_size));//加大
        timeMsgView.setTextColor(Color.BLACK);
        timeMsgView.setText(getString(R.string.sterilizer_finish_tips));//只有这里提示文字特殊，单独处理
        workMsgView.setText(modeName + getString(R.string.finish));
    }

    /**
     * Checks run in order: close, complete, mode change, smart-induction refresh, then time text
     * and progress.
     */
    public void updateUI() {
        if (!isHadCompete) {
            // Closes when there is no device, when settingMode is 4, or when a non-smart device
            // sits at mode 0 with workState 0.
            if (fotileDevice == null
                    || fotileDevice.deviceMsg.settingMode == 4
                    || (!fotileDevice.deviceMsg.isSmartInduction
                    && fotileDevice.deviceMsg.settingMode == 0
                    && fotileDevice.deviceMsg.workState == 0)) {
                finish();
            } else {
                if (fotileDevice.deviceMsg.workState == 7) {//倒计时结束
                    toCompeteView();
                } else {
                    // Restyles only when a nonzero mode differs from curMode. Repeated events with
                    // the same mode refresh only the time and progress below.
                    if (fotileDevice.deviceMsg.settingMode != 0 && curMode != fotileDevice.deviceMsg.settingMode) {//模式变化
                        curMode = fotileDevice.deviceMsg.settingMode;
                        // For example, settingMode 2 gives the dry label. Any value other than 1,
                        // 2 or 3 falls back to the disinfection label.
                        switch (curMode) {
                            case 1:
                                modeName = getString(R.string.sterilizer_disinfection);
                                break;
                            case 2:
                                modeName = getString(R.string.sterilizer_dry);
                                break;
                            case 3:
                                modeName = getString(R.string.sterilizer_warm);
                                break;
                            default:
                                modeName = getString(R.string.sterilizer_disinfection);
                                break;
                        }
                        // The booking view needs bookingHour or bookingMin to be nonzero.
                        if (fotileDevice.deviceMsg.bookingHour != 0 || fotileDevice.deviceMsg.bookingMin != 0) {
                            toBookingView();
                        } else {
                            // workState -1 selects the smart-check view instead of the working
                            // view.
                            if (fotileDevice.deviceMsg.workState == -1) {
                                toSmartCheckView();
                            } else {
                                toWorkingView();
                            }
                        }
                    } else {
                        if (fotileDevice.deviceMsg.settingMode == 0 && fotileDevice.deviceMsg.smartMode > 0) {//智能感应
                            modeName = getString(R.string.sterilizer_disinfection);
                            // This branch runs on every event while in this state, keeping the
                            // toggle and the check view in step with the device.
                            if (fotileDevice.deviceMsg.isSmartCleaning) {
                                toggleButton.setToggleOn();
                            } else {
                                toggleButton.setToggleOff();
                            }
                            toSmartCheckView();
                        }
                    }
                    if (fotileDevice.deviceMsg.settingMode == 0 && fotileDevice.deviceMsg.smartMode > 0) {
                        // In this state the time line shows temperature and humidity instead:
                        // curTemp 25 and humidity 60 give "25℃  60%".
                        timeMsgView.setText(fotileDevice.deviceMsg.curTemp + "℃  " + fotileDevice.deviceMsg.humidity + "%");
                    } else {
                        // A nonzero workTime guards every division below. Progress is the elapsed
                        // fraction times 1000: residualTime 30 of workTime 120 gives (1 - 0.25) *
                        // 1000 = 750.
                        if (fotileDevice.deviceMsg.workTime != 0 && !fotileDevice.deviceMsg.isSmartInduction) {
                            timeMsgView.setText(TimeHelper.timeToText(fotileDevice.deviceMsg.residualTime));
                            if (fotileDevice.isVirtual()) {
                                // Virtual devices use the plain ratio whatever the mode.
                                progressBar.setProgress((int) (1000f * (1 - (float) fotileDevice.deviceMsg.residualTime / fotileDevice.deviceMsg.workTime)));
                            } else {
                                if (curMode == 2) {
                                    switch (fotileDevice.deviceMsg.workState) {
                                        case 3:
                                            // Adds 10 to both terms: residualTime 50 and workTime
                                            // 90 give 1 - 60/100 = 0.4, so the bar is at 400.
                                            progressBar.setProgress((int) (1000f * (1 - (float) (fotileDevice.deviceMsg.residualTime + 10) / (fotileDevice.deviceMsg.workTime + 10))));
                                            break;
                                        case 4:
                                            // Adds 10 to the divisor only: residualTime 50 and
                                            // workTime 90 give 1 - 50/100, so the bar is at 500.
                                            progressBar.setProgress((int) (1000f * (1 - (float) (fotileDevice.deviceMsg.residualTime) / (fotileDevice.deviceMsg.workTime + 10))));
                                            break;
                                        case 7://倒计时结束
                                            progressBar.setProgress(1000);
                                            break;
                                        default:
                                            progressBar.setProgress((int) (1000f * (1 - (float) fotileDevice.deviceMsg.residualTime / fotileDevice.deviceMsg.workTime)));
                                            break;
                                    }
                                } else if (curMode == 1) {
                                    // Mode 1 applies the same shifted formula to workStates 1, 2
                                    // and 3, not only to 3.
                                    switch (fotileDevice.deviceMsg.workState) {
                                        case 1:
                                        case 2:
                                        case 3:
                                            progressBar.setProgress((int) (1000f * (1 - (float) (fotileDevice.deviceMsg.residualTime + 10) / (fotileDevice.deviceMsg.workTime + 10))));
                                            break;
                                        case 4:
                                            progressBar.setProgress((int) (1000f * (1 - (float) (fotileDevice.deviceMsg.residualTime) / (fotileDevice.deviceMsg.workTime + 10))));
                                            break;
                                        case 7:
                                            progressBar.setProgress(1000);
                                            break;
                                        default:
                                            progressBar.setProgress((int) (1000f * (1 - (float) fotileDevice.deviceMsg.residualTime / fotileDevice.deviceMsg.workTime)));
                                            break;
                                    }
                                } else {
                                    // Modes other than 1 and 2 always use the plain ratio.
                                    progressBar.setProgress((int) (1000f * (1 - (float) fotileDevice.deviceMsg.residualTime / fotileDevice.deviceMsg.workTime)));
                                }
                            }
                        } else if (fotileDevice.deviceMsg.isSmartInduction) {
                            // Under smart induction only the remaining time is shown;
                            // toWorkingView keeps the bar hidden.
                            timeMsgView.setText(TimeHelper.timeToText(fotileDevice.deviceMsg.residualTime));
                        }
                    }
                }
            }
        }
    }

    /**
     * type fills the tips string: twice in the locked text and once in the other. On confirm, the
     * command depends on settingMode. Modes 1 and 2 send workMode 4 with workTime 20, and also
     * turn smart induction off when it is on. Mode 3 sends workMode 0. Any other mode turns smart
     * induction off and keeps the cleaning flag.
     */
    private void showCancelDialog(boolean isLock, String type) {
        String tips;
        if (isLock) {
            tips = getString(R.string.sterilizer_stop_tips,type,type);
        } else {
            tips = getString(R.string.sterilizer_stop_tips2,type);
        }
        showDialogWithTips(tips,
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
                        showLoadingDelayHide(null, -1);
                        switch (fotileDevice.deviceMsg.settingMode) {
                            case 1:
                            case 2:
                                if (fotileDevice.deviceMsg.isSmartInduction) {
                                    SterilizerCode.getInstance(fotileDevice).setOnOff(true).setWorkState(1)
                                            .setWorkMode(4)
                                            .setSmartMode(false, fotileDevice.deviceMsg.isSmartCleaning).setWorkTime(20).send();
                                } else {
                                    SterilizerCode.getInstance(fotileDevice).setOnOff(true).setWorkState(1)
                                            .setWorkMode(4)
                                            .setWorkTime(20)
                                            .send();
                                }
                                break;
                            case 3:
                                SterilizerCode.getInstance(fotileDevice).setOnOff(true).setWorkState(1)
                                        .setWorkMode(0).send();
                                break;
                            default:
                                SterilizerCode.getInstance(fotileDevice).setOnOff(true).setWorkState(1)
                                        .setSmartMode(false, fotileDevice.deviceMsg.isSmartCleaning).send();
                                break;
                        }
                    }
                });
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        if (isCurDeviceStateEvent(event)) {
            updateUI();
        }
    }

    // Counts down a virtual device once per second
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // A non-virtual device ends the loop because nothing is rescheduled. For a virtual
            // device, residualTime drops by one each tick until it reaches 0. At that point
            // workState becomes 7 unless smart induction is on, and updateUI turns that into the
            // complete view.
            if (fotileDevice.isVirtual()) {
                if (fotileDevice.deviceMsg.residualTime > 0) {
                    fotileDevice.deviceMsg.residualTime--;
                } else if (fotileDevice.deviceMsg.residualTime <= 0 && !fotileDevice.deviceMsg.isSmartInduction) {
                    fotileDevice.deviceMsg.workState = 7;
                }
                updateUI();
                // Reschedules after every tick, even after completion. The loop only stops through
                // removeCallbacksAndMessages in finish or onDestroy.
                handler.sendEmptyMessageDelayed(0, 1000);
            }
            return true;
        }
    });
}
