/*
 * Drives the work screen of an appliance. It redraws the screen from the device's reported message
 * whenever a state event for that device arrives, and sends control commands when the user taps
 * pause/start, cancel or the title bar's right image. updateUI is the hub: it rebuilds the layout
 * through one of the private layout methods only when the work state changes, keeping the last
 * drawn state in curMode, and it refreshes timers, temperature and progress on every call. A
 * Handler keeps the countdown moving between events: for real devices it counts residualTime down
 * once a second, and for virtual ones it simulates booking, work and completion. Completion sets
 * isHadCompete, after which only the light icon is refreshed.
 */
package com.fq.android.fangtai.ui.device.microsteam;

import android.content.Intent;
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
import com.fq.android.fangtai.manage.devicecode.MicroSteamCode;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.devicemsg.MicrowaveSteamerMsg;
import com.fq.android.fangtai.ui.device.BaseWorkActivity;
import com.fq.android.fangtai.ui.device.ChangeSettingActivity;
import com.fq.android.fangtai.utils.TimeUtil;
import com.fq.android.fangtai.view.RotationImageView;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.numberprogressbar.NumberProgressBar;

import de.greenrobot.event.EventBus;

public class MicroSteamWorkActivity extends BaseWorkActivity {
    /**
     * 正常模式下的最大剩余时间（秒）
     * 剩余时间达到这个值时，重新查询设备状态
     */
    public static final int MAX_RESIDUAL_TIME = 61200;
    @Bind(R.id.working_complex)
    View view;
    @Bind(R.id.working_complex_title)
    TitleBar titleBar;
    @Bind(R.id.working_complex_bg_view)
    View bgView;
    @Bind(R.id.working_complex_circular_bg)
    RotationImageView circularBg;
    @Bind(R.id.working_complex_top_text)
    TextView circularTopView;
    @Bind(R.id.working_complex_center_text)
    TextView circularCenterView;
    @Bind(R.id.working_complex_bottom_text)
    TextView circularBottomView;
    @Bind(R.id.working_complex_progressbar)
    NumberProgressBar progressBar;
    @Bind(R.id.working_complex_function)
    protected View functionView;
    @Bind(R.id.working_complex_setting)
    TextView settingImage;
    @Bind(R.id.working_complex_pause_start)
    TextView pauseStartImage;
    @Bind(R.id.working_complex_button)
    TextView button;
    @Bind(R.id.working_finish)
    View finishTopPadding;
    /**
     * Holds the last work state that updateUI laid out. -1 forces the next pass to rebuild the
     * layout, and updateUI sets it whenever the device state is not -3.
     */
    private int curMode;
    private FotileDevice<MicrowaveSteamerMsg> fotileDevice;

    /**
     * Completion headline picked from settingMode on each layout rebuild. It stays null until a
     * rebuild sees one of the listed modes.
     */
    private String modeText;
    private boolean isShowTurnTips = false;

    @Bind(R.id.working_step_info_layout)
    protected ViewGroup mWorkingStepInfoLayout;
    @Bind(R.id.step_detail_textView)
    protected TextView mStepDetailTextview;
    @Bind(R.id.step_page_textView)
    protected TextView mStepPageIndicatorTextview;
    /**
     * When true, every layout method hides the progress bar instead of showing it.
     */
    private boolean mInPlayingRecipe;
    /**
     * When true, the layout methods that would otherwise show functionView keep it hidden.
     */
    private boolean mHideFunctionView;

    @Override
    protected int initContentView() {
        return R.layout.act_working_complex;
    }

    public void setHideFunctionView(boolean hideFunctionView) {
        // Stores the flag that later layout rebuilds consult and hides functionView at once.
        this.mHideFunctionView = hideFunctionView;
        functionView.setVisibility(View.GONE);
    }

    @Override
    public void finish() {
        // The screen is closed first. For a virtual device the simulated message is then reset to
        // not working, with mode and all times zeroed, so the next screen opened for it starts
        // idle.
        super.finish();
        if (fotileDevice.isVirtual()) {
            fotileDevice.deviceMsg.workState = MicroSteamCode.WorkState.NOT_WORK;
            fotileDevice.deviceMsg.settingMode = 0;
            fotileDevice.deviceMsg.workTime = 0;
            fotileDevice.deviceMsg.bookingTime = 0;
            fotileDevice.deviceMsg.residualTime = 0;
        }
    }

    @Override
    protected void onDestroy() {
        // Queued countdown and simulation messages are dropped before the handler is nulled, so no
        // pending message runs against a destroyed screen; the rotation animation and the event
        // subscription are released next.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        circularBg.doDestroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribing here lets onEventMainThread receive device updates until onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is set again on every resume. It sends changeLightState unless
        // showOffLineTips reports the device offline, in which case nothing is sent.
        titleBar.setOnClickRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!showOffLineTips()) {
                    MicroSteamCode.getInstance(fotileDevice).changeLightState().send();
                }
            }
        });
    }

    /**
     * Message 1 drives the countdown for real devices and message 0 the simulation for virtual
     * ones. Each branch reposts itself one second later, so one chain per kind stays alive.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (!fotileDevice.isVirtual() && msg.what == 1) {
                if (fotileDevice.deviceMsg.residualTime > 0) {
                    // Removing pending 1 messages before posting the next keeps a single countdown
                    // chain, even if onEventMainThread has posted one too.
                    handler.removeMessages(1);
                    // Only these running states tick down locally. In any other state, or once
                    // residualTime reaches 0, no new message is posted and the countdown waits for
                    // the next device event to restart it.
                    switch (fotileDevice.deviceMsg.workState) {
                        case MicroSteamCode.WorkState.STEAMING:
                        case MicroSteamCode.WorkState.THAW:
                        case MicroSteamCode.WorkState.MICRO:
                        case MicroSteamCode.WorkState.DESCALING:
                            fotileDevice.deviceMsg.residualTime--;
                            updateUI();
                            handler.sendEmptyMessageDelayed(1, 1000);
                            break;
                    }
                }
            } else if (msg.what == 0 && fotileDevice.isVirtual()) {
                // 虚拟设备的工作过程模拟
                if (fotileDevice.deviceMsg.workState != MicroSteamCode.WorkState.PREHEAT_PAUSE) {
                    // Outside PREHEAT_PAUSE the simulation removes one second per tick. At zero, a
                    // booking turns into a work period and any other state becomes SMART_COMPLETE.
                    if (fotileDevice.deviceMsg.residualTime > 0) {
                        if (fotileDevice.deviceMsg.workState == MicroSteamCode.WorkState.BOOKING) {
                            fotileDevice.deviceMsg.residualTime--;
                        } else {
                            fotileDevice.deviceMsg.residualTime--;
                        }
                    } else if ((fotileDevice.deviceMsg.workState == MicroSteamCode.WorkState.BOOKING) && (fotileDevice.deviceMsg.residualTime <= 0)) {
                        // workTime is in minutes and residualTime in seconds, so a 10-minute
                        // setting restarts the countdown at 600; the stored settingMode is then
                        // sent through setMode.
                        fotileDevice.deviceMsg.residualTime = fotileDevice.deviceMsg.workTime * 60;
                        MicroSteamCode.getInstance(fotileDevice).setMode(fotileDevice.deviceMsg.settingMode).send();
                    } else if (fotileDevice.deviceMsg.residualTime <= 0) {
                        fotileDevice.deviceMsg.workState = MicroSteamCode.WorkState.SMART_COMPLETE;
                    }
                }
                // The virtual loop redraws and reposts every second in every state, pause and
                // completion included, until onDestroy removes the messages.
                updateUI();
                handler.sendEmptyMessageDelayed(0, 1000);
            }
            return true;
        }
    });

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        // Most other methods read fotileDevice without checking it for null.
        fotileDevice = getFotileDevice();
        if (fotileDevice == null) {
        }
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar.setTitleBgColor(Color.TRANSPARENT);
        settingImage.setVisibility(View.GONE);
        String title = getIntent().getStringExtra("EXTRA_TITLE");
        getTitleBar().getCenterText().setText(title);
        // A virtual device starts the simulation with an immediate message 0, which also draws the
        // first frame. A real device is drawn once here and then redrawn on each state event.
        if (fotileDevice.isVirtual()) {
            handler.sendEmptyMessageDelayed(0, 0);
        } else {
            updateUI();
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public View getView() {
        return titleBar;
    }

    @OnClick(R.id.working_complex_setting)
    void clickSetting() {
        // Opens the settings screen with request code 18, passing the device MAC, product id and
        // current settingMode; nothing happens while the device is offline.
        if (!showOffLineTips()) {
            Intent intent = new Intent(this, ChangeSettingActivity.class);
            intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
            intent.putExtra("ACTIVITY_TYPE", fotileDevice.xDevice.getProductId());
            intent.putExtra("ACTIVITY_WORK_MODE", fotileDevice.deviceMsg.settingMode);
            startActivityForResult(intent, 18);
        }
    }

    @OnClick(R.id.working_complex_pause_start)
    void clickPauseStart() {
        if (!showOffLineTips()) {
            // Booking goes straight to INSTANTLY_COOK, any paused state resumes with START, and
            // every other state is sent PAUSE. The screen itself changes only when the device
            // reports its new state.
            if (fotileDevice.deviceMsg.workState == MicroSteamCode.WorkState.BOOKING) {
                MicroSteamCode.getInstance(fotileDevice).setWorkState(MicroSteamCode.SettingState.INSTANTLY_COOK).send();
            } else {
                switch (fotileDevice.deviceMsg.workState) {
                    case MicroSteamCode.WorkState.PREHEAT_PAUSE:
                    case MicroSteamCode.WorkState.STEAM_PAUSE:
                    case MicroSteamCode.WorkState.MICRO_PAUSE:
                    case MicroSteamCode.WorkState.SMART_PAUSE:
                        MicroSteamCode.getInstance(fotileDevice).setWorkState(MicroSteamCode.SettingState.START).send();
                        break;
                    default:
                        MicroSteamCode.getInstance(fotileDevice).setWorkState(MicroSteamCode.SettingState.PAUSE).send();
                        break;
                }
            }
        }
    }

    @OnClick(R.id.working_complex_button_finish)
    void clickFinishButton() {
        finish();
    }

    @OnClick(R.id.working_complex_button)
    void clickComplexButton() {
        // In idle or completed states the button just closes the screen; in all others it asks for
        // confirmation before cancelling.
        switch (fotileDevice.deviceMsg.workState) {
            case MicroSteamCode.WorkState.NOT_WORK:
            case MicroSteamCode.WorkState.STEAM_COMPLETE:
            case MicroSteamCode.WorkState.THAW_COMPLETE:
            case MicroSteamCode.WorkState.MICRO_COMPLETE:
            case MicroSteamCode.WorkState.DESCALING_COMPLETE:
            case MicroSteamCode.WorkState.SMART_COMPLETE:
                finish();
                break;
            default:
                if (!showOffLineTips()) {
                    // These are final because the confirm listener below captures them.
                    final int finalMode;
                    final String tips;
                    // A playing recipe, or any nonzero recipeLocalId, is cancelled with CANCEL and
                    // the recipe hint, even during booking. Otherwise a booking is cancelled with
                    // CANCEL_BOOKING and anything else with CANCEL.
                    if (fotileDevice.deviceMsg.isPlaying || fotileDevice.deviceMsg.recipeLocalId != 0) {
                        finalMode = MicroSteamCode.SettingState.CANCEL;
                        tips = getString(R.string.play_auto_recipe_cancel_hint);
                    } else {
                        if (fotileDevice.deviceMsg.workState == MicroSteamCode.WorkState.BOOKING) {
                            finalMode = MicroSteamCode.SettingState.CANCEL_BOOKING;
                            tips = getString(R.string.cook_cancel_booking);
                        } else {
                            finalMode = MicroSteamCode.SettingState.CANCEL;
                            tips = getString(R.string.cook_cancel_tips);
                        }
                    }
                    showImageDialogWithTipsNoTitle(tips, getString(R.string.cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hideTipsDialog();
                        }
                    }, getString(R.string.enter), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hideTipsDialog();
                            MicroSteamCode.getInstance(fotileDevice).setWorkState(finalMode).send();
                            // When the value sent equals 2, a loading indicator is shown for up to
                            // 5000 ms. If it ends without the user hiding it, a failure tip is
                            // shown.
                            if (finalMode == 2) {
                                showLoadingDelayHide(null, 5 * 1000, new LoadingDelayHideListener() {
                                    @Override
                                    public void onLoadingHide(boolean hideByUser) {
                                        if (!hideByUser) {
                                            showDialogWithTips(getString(R.string.cancel_cooking_fail));
                                        }
                                    }
                                });
                            }
                            // A push goes out through CmdManage after every confirmed command,
                            // whatever value was sent.
                            CmdManage.sendControlPush(fotileDevice, getString(R.string.device_push_msg));
                        }
                    });
                }
                break;
        }
    }

    protected TitleBar getTitleBar() {
        return titleBar;
    }

    public void updateUI() {
        // After completion only the light icon is refreshed, so later events cannot redraw the
        // finished layout.
        if (isHadCompete) {
            titleBar.getRightImage().setImageResource(fotileDevice.getLightSmallIcon(false, true));
        } else {
            titleBar.getRightImage().setImageResource(fotileDevice.getLightSmallIcon(false, false));
            // Any device state other than -3 stops the rotation and resets curMode to -1, so the
            // layout is rebuilt as soon as the state returns to -3.
            if (fotileDevice.state != -3) {
                curMode = -1;
                circularBg.cancel();
            } else if (fotileDevice.deviceMsg.workState == MicroSteamCode.WorkState.NOT_WORK) {
                finish();
            } else {
                // The layout is rebuilt only when the work state changes; the second switch below
                // refreshes values on every call.
                if (curMode != fotileDevice.deviceMsg.workState) {
                    curMode = fotileDevice.deviceMsg.workState;
                    pauseStartImage.setVisibility(View.VISIBLE);
                    switch (curMode) {
                        case MicroSteamCode.WorkState.BOOKING:
                            // Progress runs on a 0 to 1000 scale. With bookingTime 600 and
                            // residualTime 150 it is (600 - 150) / 600 * 1000 = 750.
                            progressBar.setProgress((int) ((float) (fotileDevice.deviceMsg.bookingTime - fotileDevice.deviceMsg.residualTime) / fotileDevice.deviceMsg.bookingTime * 1000.0F));
                            bookingUI();
                            break;
                        case MicroSteamCode.WorkState.PREHEAT:
                        case MicroSteamCode.WorkState.SMART_PREHEAT:
                            preheatUI();
                            break;
                        case MicroSteamCode.WorkState.PREHEAT_PAUSE:
                        case MicroSteamCode.WorkState.STEAM_PAUSE:
                        case MicroSteamCode.WorkState.MICRO_PAUSE:
                        case MicroSteamCode.WorkState.SMART_PAUSE:
                            // Paused progress compares workTime in minutes with residualTime in
                            // seconds: workTime 10 and residualTime 450 give (600 - 450) / 600 *
                            // 1000 = 250.
                            progressBar.setProgress((int) ((float) (fotileDevice.deviceMsg.workTime * 60 - fotileDevice.deviceMsg.residualTime) / (fotileDevice.deviceMsg.workTime * 60) * 1000.0F));
                            pauseUI();
                            break;
                        case MicroSteamCode.WorkState.STEAM_COMPLETE:
                        case MicroSteamCode.WorkState.THAW_COMPLETE:
                        case MicroSteamCode.WorkState.MICRO_COMPLETE:
                        case MicroSteamCode.WorkState.DESCALING_COMPLETE:
                        case MicroSteamCode.WorkState.SMART_COMPLETE:
                            completeUI();
                            break;
                        case MicroSteamCode.WorkState.STEAMING:
                        case MicroSteamCode.WorkState.SMART_STEAM:
                            // While steaming, settingMode picks the layout, so thaw, micro and
                            // combined modes reuse their own layouts instead of the plain cooking
                            // one.
                            if (fotileDevice.deviceMsg.settingMode == MicroSteamCode.WorkMode.STEAM_THAW) {
                                thrawUI();
                            } else if (fotileDevice.deviceMsg.settingMode == MicroSteamCode.WorkMode.MICRO_COOK) {
                                microCookUI();
                            } else if (fotileDevice.deviceMsg.settingMode == MicroSteamCode.WorkMode.COMBINED_HEATING
                                    || fotileDevice.deviceMsg.settingMode == MicroSteamCode.WorkMode.COMBINED_COOK) {
                                fastCookingUI();
                            } else {
                                cookingUI();
                            }
                            break;
                        case MicroSteamCode.WorkState.THAW:
                            thrawUI();
                            break;
                        case MicroSteamCode.WorkState.THAW_TRUN:
                            thrawUI();
                            // This dialog opens on each entry into THAW_TRUN, because the rebuild
                            // only happens on a state change. The flag-guarded dialog at the end
                            // of this method may open as well.
                            showDialogWithTips(getString(R.string.thaw_turn_over_tips));
                            break;
                        case MicroSteamCode.WorkState.MICRO:
                            microCookUI();
                            break;
                        case MicroSteamCode.WorkState.SMART_SOAK:
                        case MicroSteamCode.WorkState.SMART_STIROIL:
                            smartCooking();
                            break;
                        case MicroSteamCode.WorkState.SMART_FERMENT:
                            smartFerment();
                            break;
                        case MicroSteamCode.WorkState.SMART_HOTOIL:
                            smartStirOil();
                            break;
                        case MicroSteamCode.WorkState.DESCALING:
                            descalingUI();
                            break;
                    }
                    // Modes not listed here leave modeText as an earlier rebuild set it.
                    switch (fotileDevice.deviceMsg.settingMode) {
                        case MicroSteamCode.WorkMode.COMBINED_HEATING:
                        case MicroSteamCode.WorkMode.COMBINED_COOK:
                        case MicroSteamCode.WorkMode.ORDINARY_STEAM:
                            modeText = getString(R.string.cooking_complete);
                            break;
                        case MicroSteamCode.WorkMode.STEAM_THAW:
                        case MicroSteamCode.WorkMode.MICRO_THAW:
                            modeText = getString(R.string.thraw_complete);
                            break;
                        case MicroSteamCode.WorkMode.MICRO_COOK:
                            modeText = getString(R.string.heating_complete);
                            break;
                        case MicroSteamCode.WorkMode.STEAM_DESCALING:
                            modeText = getString(R.string.descaling_complete);
                            break;
                    }
                    // completeUI runs above before modeText is picked, so the center text is set
                    // again here with the value for the current mode.
                    if (isHadCompete) {
                        circularCenterView.setText(modeText);
                    }
                }
                // Runs on every call, including those without a state change, to refresh
                // temperature, remaining time and progress.
                switch (curMode) {
                    case MicroSteamCode.WorkState.PREHEAT:
                    case MicroSteamCode.WorkState.SMART_PREHEAT:
                        circularCenterView.setText(fotileDevice.deviceMsg.curTemp + getString(R.string.degrees_celsius));
                        break;
                    case MicroSteamCode.WorkState.STEAMING:
                    case MicroSteamCode.WorkState.THAW:
                    case MicroSteamCode.WorkState.MICRO:
                    case MicroSteamCode.WorkState.DESCALING:
                    case MicroSteamCode.WorkState.SMART_STEAM:
                        // MICRO_THAW returns without any refresh, which also skips the turn-tip
                        // handling at the end of this method.
                        if (fotileDevice.deviceMsg.settingMode != MicroSteamCode.WorkMode.MICRO_THAW) {
                            progressBar.setProgress((int) ((float) (fotileDevice.deviceMsg.workTime * 60 - fotileDevice.deviceMsg.residualTime) / (fotileDevice.deviceMsg.workTime * 60) * 1000.0F));
                            // When the remaining time is MAX_RESIDUAL_TIME or more, the previous
                            // text stays in place and onEventMainThread asks the device for fresh
                            // state.
                            if (fotileDevice.deviceMsg.residualTime < MAX_RESIDUAL_TIME) {
                                circularCenterView.setText(TimeUtil.timeToTextBySec(fotileDevice.deviceMsg.residualTime));
                            }
                            // Micro cooking keeps the fire-level text that microCookUI wrote to
                            // the bottom line, and the combined modes clear that line.
                            if (fotileDevice.deviceMsg.settingMode != MicroSteamCode.WorkMode.MICRO_COOK) {
                                circularBottomView.setText(getString(R.string.cur_temp, fotileDevice.deviceMsg.curTemp + ""));
                            }
                            switch (fotileDevice.deviceMsg.settingMode) {
                                case MicroSteamCode.WorkMode.COMBINED_COOK:
                                case MicroSteamCode.WorkMode.COMBINED_HEATING:
                                    circularBottomView.setText("");
                                    break;
                            }
                        } else {
                            return;
                        }
                        break;
                    case MicroSteamCode.WorkState.BOOKING:
                        // Booking progress is updated only while the remaining time is below
                        // 356400 seconds, but the center text always shows the remaining time.
                        if (fotileDevice.deviceMsg.residualTime < 356400) {
                            progressBar.setProgress((int) ((float) (fotileDevice.deviceMsg.bookingTime - fotileDevice.deviceMsg.residualTime) / fotileDevice.deviceMsg.bookingTime * 1000.0F));
                        }
                        circularCenterView.setText(TimeUtil.timeToText(fotileDevice.deviceMsg.residualTime));
                        break;
                }
                // While the state stays THAW_TRUN, showTurnHeatTips keeps the tip open; leaving
                // that state closes the tip and clears the flag.
                if (fotileDevice.deviceMsg.workState == MicroSteamCode.WorkState.THAW_TRUN) {
                    showTurnHeatTips();
                } else if (isShowTurnTips) {
                    hideTipsDialog();
                    isShowTurnTips = false;
                }
            }
        }
    }

    private void thrawUI() {
        bgView.setBackgroundResource(R.color.work_light_orange);
        circularBg.setImageResource(R.mipmap.kitchen_circle_3_demo);
        circularBg.start();
        functionView.setVisibility((mHideFunctionView ? View.GONE : View.GONE));
        // Steam thawing shows progress and both the top and bottom lines. Other thaw modes put the
        // mode label in the center and hide the progress bar without collapsing its space.
        if (fotileDevice.deviceMsg.settingMode == MicroSteamCode.WorkMode.STEAM_THAW) {
            progressBar.setVisibility(mInPlayingRecipe ? View.GONE : View.VISIBLE);
            progressBar.setProgressColor(ContextCompat.getColor(getContext(), R.color.number_light_yellow));
            circularTopView.setVisibility(View.VISIBLE);
            circularBottomView.setVisibility(View.VISIBLE);
            circularTopView.setText(getString(R.string.mode_thawing));
        } else {
            progressBar.setVisibility(mInPlayingRecipe ? View.GONE : View.INVISIBLE);
            circularTopView.setVisibility(View.GONE);
            circularBottomView.setVisibility(View.GONE);
            circularCenterView.setText(getString(R.string.mode_thawing));
        }
        pauseStartImage.setVisibility(View.GONE);
        button.setText(getString(R.string.cancel_steaming));
        button.setVisibility(View.VISIBLE);
    }

    private void microCookUI() {
        bgView.setBackgroundResource(R.color.work_light_orange);
        progressBar.setProgressColor(ContextCompat.getColor(getContext(), R.color.number_light_yellow));
        progressBar.setVisibility(mInPlayingRecipe ? View.GONE : View.VISIBLE);
        circularBottomView.setVisibility(View.VISIBLE);
        circularBg.setImageResource(R.mipmap.kitchen_circle_3_demo);
        circularBg.start();
        String modeName = "";
        // Only settingTemp values 2 to 6 map to a fire level, counted from the end of the array:
        // with five entries, 2 picks index 4 and 6 picks index 0. Any other value leaves the line
        // empty.
        if (1 < fotileDevice.deviceMsg.settingTemp && fotileDevice.deviceMsg.settingTemp < 7) {
            String[] strings = getResources().getStringArray(R.array.fire_level);
            modeName = strings[(strings.length + 1) - fotileDevice.deviceMsg.settingTemp];
        }
        circularBottomView.setText(modeName);
        circularTopView.setText(getString(R.string.microsteam_micro_cooking));
        // The pause/start control shows the pause icon here; pauseUI swaps it for the start icon
        // while paused.
        pauseStartImage.setText(getString(R.string.steamer_continue_cook));
        pauseStartImage.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.kitchen_icon_pause, 0, 0);
        functionView.setVisibility((mHideFunctionView ? View.GONE : View.VISIBLE));
        button.setText(getString(R.string.cancel_steaming));
        button.setVisibility(View.VISIBLE);
    }

    /**
     * Booking uses a green progress color and offers start now, which clickPauseStart sends as
     * INSTANTLY_COOK.
     */
    private void bookingUI() {
        bgView.setBackgroundResource(R.color.work_dark_gray);
        progressBar.setVisibility(mInPlayingRecipe ? View.GONE : View.VISIBLE);
        progressBar.setProgressColor(ContextCompat.getColor(getContext(), R.color.number_light_green));
        circularBg.setImageResource(R.mipmap.kitchen_circle_3_demo);
        circularBg.start();
        circularTopView.setText(getString(R.string.waiting_start));
        functionView.setVisibility((mHideFunctionView ? View.GONE : View.VISIBLE));
        pauseStartImage.setVisibility(View.VISIBLE);
        pauseStartImage.setText(getString(R.string.start_now));
        pauseStartImage.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.kitchen_btn_start, 0, 0);
        button.setText(getString(R.string.cancel_booking));
        button.setVisibility(View.VISIBLE);
    }

    private void preheatUI() {
        bgView.setBackgroundResource(R.color.work_light_yellow);
        progressBar.setVisibility(mInPlayingRecipe ? View.GONE : View.INVISIBLE);
        progressBar.setProgressColor(ContextCompat.getColor(getContext(), R.color.number_light_green));
        circularBg.setImageResource(R.mipmap.kitchen_circle_3_demo);
        circularBg.start();
        circularTopView.setText(getString(R.string.preheating));
        // The second switch in updateUI refreshes this temperature on each later call.
        circularCenterView.setText(fotileDevice.deviceMsg.curTemp + getString(R.string.degrees_celsius));
        functionView.setVisibility(mHideFunctionView ? View.GONE : View.GONE);

        pauseStartImage.setVisibility(View.VISIBLE);
        pauseStartImage.setText(getString(R.string.cook_pause));
        pauseStartImage.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.kitchen_icon_pause, 0, 0);
        button.setText(getString(R.string.cancel_steaming));
        button.setVisibility(View.VISIBLE);
    }

    private void smartStirOil() {
        bgView.setBackgroundResource(R.color.work_light_orange);
        progressBar.setVisibility(mInPlayingRecipe ? View.GONE : View.VISIBLE);
        progressBar.setProgressColor(ContextCompat.getColor(getContext(), R.color.number_light_yellow));
        circularBg.setImageResource(R.mipmap.kitchen_circle_3_demo);
        circularBg.start();
        circularTopView.setText(getString(R.string.smart_stirfry_oil));
        // This text is written only when the layout is built, because SMART_HOTOIL is not among
        // the states refreshed by updateUI's second switch.
        circularCenterView.setText(TimeUtil.timeToTextBySec(fotileDevice.deviceMsg.residualTime));
        functionView.setVisibility((mHideFunctionView ? View.GONE : View.GONE));
        pauseStartImage.setVisibility(View.GONE);
        button.setText(getString(R.string.cancel_steaming));
        button.setVisibility(View.VISIBLE);
    }

    private void smartFerment() {
        bgView.setBackgroundResource(R.color.work_light_orange);
        progressBar.setVisibility(mInPlayingRecipe ? View.GONE : View.VISIBLE);
        progressBar.setProgressColor(ContextCompat.getColor(getContext(), R.color.number_light_yellow));
        circularBg.setImageResource(R.mipmap.kitchen_circle_3_demo);
        circularBg.start();
        circularTopView.setText(getString(R.string.smart_ferment));
        // As in smartStirOil, the time and temperature here are written only when the layout is
        // built.
        circularCenterView.setText(TimeUtil.timeToText(fotileDevice.deviceMsg.residualTime));
        circularBottomView.setText(getString(R.string.cur_temp, fotileDevice.deviceMsg.curTemp + ""));
        functionView.setVisibility((mHideFunctionView ? View.GONE : View.GONE));
        pauseStartImage.setVisibility(View.GONE);
        button.setText(getString(R.string.cancel_steaming));
        button.setVisibility(View.VISIBLE);
    }

    private void smartCooking() {
        bgView.setBackgroundResource(R.color.work_light_orange);
        progressBar.setVisibility(mInPlayingRecipe ? View.GONE : View.VISIBLE);
        progressBar.setProgressColor(ContextCompat.getColor(getContext(), R.color.number_light_yellow));
        circularBg.setImageResource(R.mipmap.kitchen_circle_3_demo);
        circularBg.start();
        circularCenterView.setText(getString(R.string.cooking));
        functionView.setVisibility((mHideFunctionView ? View.GONE : View.GONE));
        pauseStartImage.setVisibility(View.GONE);
        button.setText(getString(R.string.cancel_steaming));
        button.setVisibility(View.VISIBLE);
    }

    private void cookingUI() {
        bgView.setBackgroundResource(R.color.work_light_orange);
        progressBar.setVisibility(mInPlayingRecipe ? View.GONE : View.VISIBLE);
        progressBar.setProgressColor(ContextCompat.getColor(getContext(), R.color.number_light_yellow));
        circularBg.setImageResource(R.mipmap.kitchen_circle_3_demo);
        circularBg.start();
        circularTopView.setText(getString(R.string.microsteam_steam_cooking));
        // The bottom line starts with settingTemp. Unless settingMode is MICRO_THAW, updateUI's
        // second switch then overwrites it with curTemp on each call.
        circularBottomView.setText(getString(R.string.cur_temp, fotileDevice.deviceMsg.settingTemp + ""));
        functionView.setVisibility((mHideFunctionView ? View.GONE : View.VISIBLE));
        pauseStartImage.setVisibility(View.VISIBLE);
        pauseStartImage.setText(getString(R.string.steamer_continue_cook));
        pauseStartImage.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.kitchen_icon_pause, 0, 0);
        button.setText(getString(R.string.cancel_steaming));
        button.setVisibility(View.VISIBLE);
    }

    private void fastCookingUI() {
        bgView.setBackgroundResource(R.color.work_light_orange);
        progressBar.setVisibility(mInPlayingRecipe ? View.GONE : View.VISIBLE);
        progressBar.setProgressColor(ContextCompat.getColor(getContext(), R.color.number_light_yellow));
        circularBg.setImageResource(R.mipmap.kitchen_circle_3_demo);
        circularBg.start();
        // COMBINED_COOK gets the slow label and COMBINED_HEATING the fast one; the bottom line
        // stays empty for both.
        if (fotileDevice.deviceMsg.settingMode == MicroSteamCode.WorkMode.COMBINED_COOK) {
            circularTopView.setText(getString(R.string.mode_microsteam_slow));
        } else {
            circularTopView.setText(getString(R.string.mode_microsteam_fast));
        }
        circularBottomView.setText("");
        pauseStartImage.setVisibility(View.VISIBLE);
        functionView.setVisibility((mHideFunctionView ? View.GONE : View.VISIBLE));
        pauseStartImage.setText(getString(R.string.steamer_continue_cook));
        pauseStartImage.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.kitchen_icon_pause, 0, 0);
        button.setText(getString(R.string.cancel_steaming));
        button.setVisibility(View.VISIBLE);
    }

    private void descalingUI() {
        bgView.setBackgroundResource(R.color.work_light_orange);
        progressBar.setVisibility(mInPlayingRecipe ? View.GONE : View.VISIBLE);
        progressBar.setProgressColor(ContextCompat.getColor(getContext(), R.color.number_light_yellow));
        circularBg.setImageResource(R.mipmap.kitchen_circle_3_demo);
        circularBg.start();
        circularTopView.setText(getString(R.string.descaling));
        circularBottomView.setText(getString(R.string.cur_temp, "" + fotileDevice.deviceMsg.settingTemp));
        // INVISIBLE keeps the space of both controls, so the layout does not shift while descaling
        // runs without pause or cancel.
        pauseStartImage.setVisibility(View.INVISIBLE);
        button.setVisibility(View.INVISIBLE);
    }

    private void completeUI() {
        hideTipsDialog();
        // Setting isHadCompete makes every later updateUI call skip the layout logic; the title
        // bar's left image is hidden as well.
        isHadCompete = true;
        titleBar.getLeftImage().setVisibility(View.GONE);
        view.setBackgroundResource(R.mipmap.kitchen_finish_bg);
        bgView.setBackgroundColor(Color.TRANSPARENT);
        circularBg.setImageResource(R.mipmap.kitchen_circle_6_demo);
        circularTopView.setVisibility(View.GONE);
        circularBottomView.setText(getString(R.string.micoven_complete_tips));
        circularBottomView.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        // modeText may still hold an earlier value here; updateUI sets the center text again after
        // choosing the value for the current mode.
        circularCenterView.setText(modeText);
        circularCenterView.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        progressBar.setVisibility(mInPlayingRecipe ? View.GONE : View.INVISIBLE);
        functionView.setVisibility(mHideFunctionView ? View.GONE : View.GONE);
        finishTopPadding.setVisibility(View.VISIBLE);
        button.setText(getString(R.string.finish));
        button.setVisibility(View.VISIBLE);
    }


    public void pauseUI() {
        // Pause grays the screen and stops the rotation. The resume label depends on settingMode,
        // and modes not listed hide the pause/start control.
        bgView.setBackgroundResource(R.color.work_light_gray);
        progressBar.setProgressColor(ContextCompat.getColor(getContext(), R.color.number_light_gray));
        circularBg.setImageResource(R.mipmap.kitchen_circle_3_demo);
        circularBg.cancel();
        circularTopView.setText("");
        circularCenterView.setText(getString(R.string.pause_in));
        circularBottomView.setText("");
        pauseStartImage.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.kitchen_icon_begin, 0, 0);
        pauseStartImage.setVisibility(View.VISIBLE);
        switch (fotileDevice.deviceMsg.settingMode) {
            // 解冻的UI
            case MicroSteamCode.WorkMode.STEAM_THAW:
                functionView.setVisibility(mHideFunctionView ? View.GONE : View.VISIBLE);
                pauseStartImage.setText(getString(R.string.start_thawing));
                break;
            case MicroSteamCode.WorkMode.COMBINED_COOK:
            case MicroSteamCode.WorkMode.COMBINED_HEATING:
            case MicroSteamCode.WorkMode.ORDINARY_STEAM:
            case MicroSteamCode.WorkMode.MICRO_COOK:
                pauseStartImage.setText(getString(R.string.continue_steaming));
                break;
            case MicroSteamCode.WorkMode.STEAM_DESCALING:
                pauseStartImage.setText(getString(R.string.start_descaling));
                break;
            default:
                pauseStartImage.setVisibility(View.GONE);
                break;
        }


        // Only MICRO_THAW changes the button text here; other modes keep the text from the
        // previous layout.
        if (fotileDevice.deviceMsg.settingMode == MicroSteamCode.WorkMode.MICRO_THAW) {
            button.setText(getString(R.string.cancel_steaming));
        }
        button.setVisibility(View.VISIBLE);
    }

    /**
     * The flag stops the dialog from being stacked on every update in state 9. It is cleared when
     * the user confirms or the state leaves 9.
     */
    public void showTurnHeatTips() {
        if (!isShowTurnTips) {
            isShowTurnTips = true;
            showDialogWithTips(getString(R.string.turn_heat_tips), getString(R.string.enter), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideTipsDialog();
                    isShowTurnTips = false;
                }
            });
        }
    }

    public void setPlayingRecipe(boolean inPlaying) {
        mInPlayingRecipe = inPlaying;
        // Turning playback on hides the bar at once. Turning it off keeps the current visibility
        // until the next layout method sets it.
        progressBar.setVisibility(mInPlayingRecipe ? View.GONE : progressBar.getVisibility());
    }

    public void setShowStepInfoView(boolean show) {
        mWorkingStepInfoLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        // Events for other devices are ignored.
        if (isCurDeviceStateEvent(event)) {
            updateUI();
            // A null device, or a remaining time below MAX_RESIDUAL_TIME, skips the query;
            // otherwise the device is asked for its state again.
            if (!(fotileDevice == null || fotileDevice.deviceMsg.residualTime < MAX_RESIDUAL_TIME)) {
                CmdManage.getDeviceState(fotileDevice);
            }
            // Each event restarts the one-second countdown from now and replaces any pending tick,
            // so only one chain runs.
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, 1000);
        }
    }
}
