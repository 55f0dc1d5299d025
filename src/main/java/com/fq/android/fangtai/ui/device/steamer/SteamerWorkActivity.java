/*
 * Drives the steamer's working screen: it reads the device message fields (work state, setting
 * mode, remaining, work and booking times, temperature) and redraws the ring, texts, progress bar
 * and buttons to match, and it turns button taps into steamer commands. updateUI is the single
 * redraw path, called from initView, from each current-device event delivered by EventBus, and,
 * for a virtual device, from a handler that ticks once a second and simulates the countdown. A
 * state's full layout is rebuilt only when the work state changes, tracked in curMode, while
 * times, temperature and progress refresh on every call. Once a complete state is reached, later
 * updates are ignored until the screen closes.
 */
package com.fq.android.fangtai.ui.device.steamer;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.CallSuper;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.helper.TimeHelper;
import com.fq.android.fangtai.listener.LoadingDelayHideListener;
import com.fq.android.fangtai.manage.CmdManage;
import com.fq.android.fangtai.manage.devicecode.SteamerCode;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.devicemsg.SteamerMsg;
import com.fq.android.fangtai.ui.device.BaseWorkActivity;
import com.fq.android.fangtai.ui.device.ChangeSettingActivity;
import com.fq.android.fangtai.view.RotationImageView;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.numberprogressbar.NumberProgressBar;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.util.LogUtils;

import de.greenrobot.event.EventBus;

public class SteamerWorkActivity extends BaseWorkActivity {

    /**
     * Request code that ties the settings screen's result back to onActivityResult.
     */
    private static final int REQUEST_CHANGE_SETTING = 0x12;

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

    @Bind(R.id.working_finish)
    View finishTopPadding;

    @Bind(R.id.working_finish_view)
    View finishView;

    @Bind(R.id.working_complex_button)
    TextView button;

    @Bind(R.id.working_step_info_layout)
    protected ViewGroup mWorkingStepInfoLayout;
    @Bind(R.id.step_detail_textView)
    protected TextView mStepDetailTextview;
    @Bind(R.id.step_page_textView)
    protected TextView mStepPageIndicatorTextview;

    /**
     * Last work state whose layout was drawn; -1 means none, so the next updateUI rebuilds the
     * layout from scratch.
     */
    private int curMode = -1;

    /**
     * Set when a complete state is shown; from then on updateUI returns at once and the main
     * button closes the screen.
     */
    private boolean isHadCompete = false;

    private FotileDevice<SteamerMsg> fotileDevice;

    /**
     * Completion label chosen from settingMode in updateUI and shown in the ring's center by
     * completeUI.
     */
    private String modeName = "";

    /**
     * When true, the layout methods hide the progress bar entirely instead of showing it.
     */
    private boolean mInPlayingRecipe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers so that device events reach onEventMainThread, which forwards current-device
        // state events to updateUI.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int initContentView() {
        return R.layout.act_working_complex;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asks for fresh device state each time the screen comes back to the front, so the display
        // catches up after being hidden.
        CmdManage.getDeviceState(fotileDevice);
    }

    @Override
    public void finish() {
        super.finish();
        // Pending ticks are dropped so the virtual countdown stops with the screen.
        handler.removeCallbacksAndMessages(null);
        // For a virtual device the shared message is reset to not working with all times zeroed,
        // so the simulated cook ends when this screen closes.
        if (fotileDevice.isVirtual()) {
            fotileDevice.deviceMsg.workState = SteamerCode.WorkState.NOT_WORK;
            fotileDevice.deviceMsg.settingMode = 0;
            fotileDevice.deviceMsg.workTime = 0;
            fotileDevice.deviceMsg.bookingTime = 0;
            fotileDevice.deviceMsg.residualTime = 0;
        }
    }

    @Override
    protected void onDestroy() {
        // The ring animation and the handler are stopped before the base class tears down the
        // activity.
        circularBg.doDestroy();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();

        // The device must be fetched before the first redraw, since updateUI, finish and the
        // handler all read it.
        fotileDevice = getFotileDevice();

        titleBar.setTitleBgColor(Color.TRANSPARENT);
        // A virtual device starts the one-second tick loop at once (delay 0), and each tick calls
        // updateUI; a real device is drawn once here and then follows incoming events.
        if (fotileDevice.isVirtual()) {
            handler.sendEmptyMessageDelayed(0, 0);
        } else {
            updateUI();
        }

        // Title text comes from the launching intent; a missing extra yields null.
        String title = getIntent().getStringExtra("EXTRA_TITLE");
        getTitleBar().getCenterText().setText(title);
    }

    @Override
    public View getView() {
        return titleBar;
    }

    @OnClick(R.id.working_complex_setting)
    void clickSetting() {
        // When showOffLineTips returns true the tap does nothing more.
        if (showOffLineTips()) {
        } else {
            Intent intent = new Intent(this, ChangeSettingActivity.class);
            // The settings screen gets the device address, product id and current setting mode;
            // its result returns through startActivityForResult with REQUEST_CHANGE_SETTING.
            intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
            intent.putExtra("ACTIVITY_TYPE", fotileDevice.xDevice.getProductId());
            intent.putExtra("ACTIVITY_WORK_MODE", fotileDevice.deviceMsg.settingMode);
            startActivityForResult(intent, REQUEST_CHANGE_SETTING);
        }
    }

    @OnClick(R.id.working_complex_pause_start)
    void clickPauseStart() {
        if (showOffLineTips()) {
        } else {
            // booking: start right away
            if (fotileDevice.deviceMsg.workState == SteamerCode.WorkState.BOOKING) {
                SteamerCode.getInstance(fotileDevice).setWorkState(SteamerCode.SettingState.INSTANTLY_COOK).send();
            } else {
                // Outside booking, the two paused states resume with START and every other state,
                // including complete ones, sends PAUSE.
                switch (fotileDevice.deviceMsg.workState) {
                    case SteamerCode.WorkState.PREHEAT_PAUSE:
                    case SteamerCode.WorkState.SMART_PAUSE:
                        SteamerCode.getInstance(fotileDevice).setWorkState(SteamerCode.SettingState.START).send();
                        break;
                    default:
                        SteamerCode.getInstance(fotileDevice).setWorkState(SteamerCode.SettingState.PAUSE).send();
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
        // After completion the button reads as finish and simply closes the screen, skipping the
        // offline check.
        if (isHadCompete) {
            finish();
        } else {
            if (showOffLineTips()) {
            } else {
                String toastText = getString(R.string.push_msg_end_cook),
                        cancelTips = getString(R.string.descaling_cancel_tips);
                // Defaults are a plain cancel; a playing or stored recipe overrides the tip text
                // first, otherwise the tip follows the setting mode and a booking state switches
                // to the booking tip and CANCEL_BOOKING.
                int setttingState = SteamerCode.SettingState.CANCEL;

                //cancel功能包含取消菜谱和取消烹饪两种情况
                if (fotileDevice.deviceMsg.isPlaying || fotileDevice.deviceMsg.recipeLocalId != 0) {
                    cancelTips = getString(R.string.play_auto_recipe_cancel_hint);
                } else {
                    switch (fotileDevice.deviceMsg.settingMode) {
                        case SteamerCode.WorkMode.DESCALING:
                            cancelTips = getString(R.string.descaling_cancel_tips);
                            break;
                        case SteamerCode.WorkMode.THAW:
                            cancelTips = getString(R.string.thaw_cancel_tips);
                            break;
                        default:
                            cancelTips = getString(R.string.cook_cancel_tips);
                            break;
                    }
                    // booking is cancelled with its own state
                    if (fotileDevice.deviceMsg.workState == SteamerCode.WorkState.BOOKING) {
                        cancelTips = getString(R.string.cook_cancel_booking);
                        toastText = getString(R.string.push_msg_end_booking);
                        setttingState = SteamerCode.SettingState.CANCEL_BOOKING;
                    }
                }
                // setttingState is reassigned above, so a final copy is needed for the anonymous
                // confirm listener to capture it.
                final int finalSetttingState = setttingState;
                showImageDialogWithTipsNoTitle(cancelTips, getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        hideTipsDialog();
                    }
                }, getString(R.string.enter), new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        hideTipsDialog();
                        // Only the confirm button sends the cancel command and the control push;
                        // the other button just closes the dialog.
                        SteamerCode.getInstance(fotileDevice).setWorkState(finalSetttingState).send();
                        CmdManage.sendControlPush(fotileDevice, getString(R.string.device_push_msg));
                        // wait for rsp
                        showLoadingDelayHide(null, 5000, new LoadingDelayHideListener() {
                            @Override
                            public void onLoadingHide(boolean isUserHide) {
                                // If the five-second loading indicator goes away without the user
                                // closing it, a cancel-failed dialog is shown.
                                if (!isUserHide) {
                                    showDialogWithTips(getString(R.string.cancel_cooking_fail));
                                }
                            }
                        });
                    }
                });
            }
        }
    }

    protected TitleBar getTitleBar() {
        return titleBar;
    }

    // simulates the countdown of a virtual device once a second
    private Handler handler = new Handler(new Handler.Callback() {
        // The handler field is initialised at construction, so it already exists when initView
        // first posts to it.
        @Override
        public boolean handleMessage(Message msg) {
            // Each tick simulates one second for a virtual device; a real device never
            // reschedules, so the loop ends after one message.
            if (fotileDevice.isVirtual()) {
                // In this paused state the countdown is frozen but the screen still redraws.
                if (fotileDevice.deviceMsg.workState != SteamerCode.WorkState.PREHEAT_PAUSE) {
                    // Example: with residualTime 3, three ticks take it to 0 and the fourth tick
                    // takes the branch below.
                    if (fotileDevice.deviceMsg.residualTime > 0) {
                        fotileDevice.deviceMsg.residualTime--;
                    } else {
                        // A booking that reaches zero starts cooking: the remaining time is
                        // reloaded from workTime and the stored mode is sent as the new work mode.
                        if (fotileDevice.deviceMsg.workState == SteamerCode.WorkState.BOOKING && fotileDevice.deviceMsg.residualTime <= 0) {
                            fotileDevice.deviceMsg.residualTime = fotileDevice.deviceMsg.workTime;
                            SteamerCode.getInstance(fotileDevice).setWorkMode(fotileDevice.deviceMsg.settingMode).send();
                        } else if (fotileDevice.deviceMsg.residualTime <= 0) {
                            // Any other state that reaches zero becomes steam complete with mode
                            // 0, which makes updateUI draw the completion screen.
                            fotileDevice.deviceMsg.workState = SteamerCode.WorkState.STEAM_COMPLETE;
                            fotileDevice.deviceMsg.settingMode = 0;
                        }
                    }
                }

                updateUI();
                // Rescheduling after the redraw keeps ticks one second apart; finish and onDestroy
                // remove pending ticks.
                handler.sendEmptyMessageDelayed(0, 1000);
            }
            return true;
        }
    });


    /**
     * Read by every layout method when setting functionView visibility.
     */
    private boolean mHideFunctionView;

    /**
     * Stores the flag for later layouts but hides the function panel right away whatever value is
     * passed.
     */
    public void setHideFunctionView(boolean hideFunctionView) {
        mHideFunctionView = hideFunctionView;
        functionView.setVisibility(View.GONE);
    }

    /**
     * Order of checks: a shown completion freezes the screen, a null device closes it, a device
     * state other than -3 stops the ring and clears curMode, and a not-working state closes it;
     * only then is the screen drawn.
     */
    @CallSuper
    public void updateUI() {
        if (isHadCompete) {
            return;
        }

        if (fotileDevice == null) {
            finish();
            return;
        } else {

            if (fotileDevice.state != -3) {
                // Clearing curMode forces a full layout rebuild when the device returns to -3.
                curMode = -1;
                circularBg.cancel();
            } else if (fotileDevice.deviceMsg.workState == SteamerCode.WorkState.NOT_WORK) {
                finish();
                return;
            } else {

                // The layout methods run only when the work state changes, so a repeated event
                // with the same state only refreshes texts and progress below.
                if (curMode != fotileDevice.deviceMsg.workState) {
                    curMode = fotileDevice.deviceMsg.workState;
                    isHadCompete = false;
                    // Thaw mode uses thawUI for every state except the paused states 2 and 12 and
                    // the completion states 5, 8 and 14.
                    if (fotileDevice.deviceMsg.settingMode == SteamerCode.WorkMode.THAW
                            && curMode != SteamerCode.WorkState.PREHEAT_PAUSE && curMode != SteamerCode.WorkState.SMART_PAUSE
                            && curMode != SteamerCode.WorkState.STEAM_COMPLETE && curMode != SteamerCode.WorkState.DESCALING_COMPLETE && curMode != SteamerCode.WorkState.SMART_COMPLETE) {
                        // Thaw uses its own layout for every state not excluded above, ahead of
                        // the state switch.
                        thawUI();
                    } else {
                        switch (curMode) {
                            case SteamerCode.WorkState.BOOKING:
                                //预约
                                bookingUI();
                                break;
                            case SteamerCode.WorkState.STEAM_COMPLETE:
                            case SteamerCode.WorkState.DESCALING_COMPLETE:
                            case SteamerCode.WorkState.SMART_COMPLETE:
                                // The flag is set before drawing, so the next updateUI returns
                                // immediately and the completion screen stays.
                                isHadCompete = true;
                                completeUI();
                                break;
                            case SteamerCode.WorkState.STEAMING:
                            case SteamerCode.WorkState.SMART_STEAM:
                                cookingUI();
                                break;
                            case SteamerCode.WorkState.DESCALING:
                                descalingUI();
                                break;
                            case SteamerCode.WorkState.PREHEAT_PAUSE:
                            case SteamerCode.WorkState.SMART_PAUSE:
                                pauseUI();
                                break;
                            // 预热
                            case SteamerCode.WorkState.PREHEAT:
                            case SteamerCode.WorkState.SMART_PREHEAT:
                                preheatUI();
                                break;
                            case SteamerCode.WorkState.SMART_SOAK:
                                smartCooking();
                                break;
                            case SteamerCode.WorkState.SMART_FERMENT:
                                smartFerment();
                                break;
                        }
                    }

                    // modeName is refreshed on each state change from the setting mode: descaling,
                    // thawing, or any other mode as cooking complete.
                    switch (fotileDevice.deviceMsg.settingMode) {
                        case SteamerCode.WorkMode.DESCALING:
                            modeName = getString(R.string.descaling_complete);
                            break;
                        case SteamerCode.WorkMode.THAW:
                            modeName = getString(R.string.thraw_complete);
                            break;
                        default:
                            modeName = getString(R.string.cooking_complete);
                    }
                }

                // Runs on every call, after the layout: paused states show a start icon and resume
                // text, booking keeps the start-now label set by bookingUI, and other states show
                // a pause icon and pause text.
                switch (curMode) {
                    case SteamerCode.WorkState.PREHEAT_PAUSE:
                    case SteamerCode.WorkState.SMART_PAUSE:
                        pauseStartImage.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.kitchen_icon_begin, 0, 0);
                        if (fotileDevice.deviceMsg.settingMode == SteamerCode.WorkMode.DESCALING) {
                            pauseStartImage.setText(getString(R.string.start_descaling));
                        } else if (fotileDevice.deviceMsg.settingMode == SteamerCode.WorkMode.THAW) {
                            pauseStartImage.setText(getString(R.string.start_thawing));
                        } else {
                            pauseStartImage.setText(getString(R.string.continue_cook));
                        }

                        break;
                    case SteamerCode.WorkState.BOOKING:
                        break;
                    default:
                        pauseStartImage.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.kitchen_icon_pause, 0, 0);
                        if (fotileDevice.deviceMsg.settingMode == SteamerCode.WorkMode.DESCALING) {
                            pauseStartImage.setText(getString(R.string.pause_descaling));
                        } else if (fotileDevice.deviceMsg.settingMode == SteamerCode.WorkMode.THAW) {
                            pauseStartImage.setText(getString(R.string.pause_thawing));
                        } else {
                            pauseStartImage.setText(getString(R.string.steamer_pause));
                        }
                }

                // Times and temperatures refresh on every call for these states; for example
                // residualTime 90 is passed to TimeHelper.timeToText each tick.
                switch (curMode) {
                    case SteamerCode.WorkState.STEAMING:
                    case SteamerCode.WorkState.DESCALING:
                    case SteamerCode.WorkState.SMART_STEAM:
                        circularCenterView.setText(TimeHelper.timeToText(fotileDevice.deviceMsg.residualTime));
                        circularBottomView.setText(getString(R.string.cur_temp, fotileDevice.deviceMsg.curTemp + ""));
                        break;
                    case SteamerCode.WorkState.BOOKING:
                        circularCenterView.setText(TimeHelper.timeToText(fotileDevice.deviceMsg.residualTime));
                        break;
                    case SteamerCode.WorkState.PREHEAT:
                    case SteamerCode.WorkState.SMART_PREHEAT:
                        circularCenterView.setText(fotileDevice.deviceMsg.curTemp + getString(R.string.degrees_celsius));
                        break;
                }

                // The progress fraction is elapsed over total, scaled by 1000: in state 6 the
                // total is bookingTime, otherwise workTime; with workTime 600 and residualTime 150
                // it is 450 / 600 × 1000 = 750. The division is done in float, so a zero total
                // does not throw; 0 / 0 gives NaN, which casts to 0.
                if (curMode == 6) {
                    progressBar.setProgress((int) ((float) (fotileDevice.deviceMsg.bookingTime - fotileDevice.deviceMsg.residualTime) / fotileDevice.deviceMsg.bookingTime * 1000));
                } else {
                    progressBar.setProgress((int) ((float) (fotileDevice.deviceMsg.workTime - fotileDevice.deviceMsg.residualTime) / fotileDevice.deviceMsg.workTime * 1000));
                }

                // The water-shortage dialog is raised on every update while the device reports the
                // shortage.
                if (fotileDevice.deviceMsg.isWaterShortage) {
                    showDialogWithTips(getString(R.string.water_shortage_tips), getString(R.string.enter), new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            hideTipsDialog();
                        }
                    });
                }

                LogUtils.d(fotileDevice.deviceMsg.toString());
            }
        }
    }

    private void bookingUI() {
        titleBar.getLeftImage().setImageResource(R.mipmap.nav_btn_back);
        view.setBackgroundResource(R.color.act_fgt_bg);
        bgView.setBackgroundResource(R.color.work_dark_gray);
        // Visible unless a recipe is playing, in which case the bar takes no space at all.
        progressBar.setVisibility(!mInPlayingRecipe ? View.VISIBLE : View.GONE);
        progressBar.setProgressColor(getResources().getColor(R.color.number_light_green));

        circularBg.setImageResource(R.mipmap.kitchen_circle_3_demo);
        circularBg.start();
        circularTopView.setVisibility(View.VISIBLE);
        circularTopView.setText(getString(R.string.waiting_start));
        circularCenterView.setTextColor(getResources().getColor(R.color.white));
        // The center first shows the full booking time; updateUI then overwrites it with the
        // remaining time on the same call.
        circularCenterView.setText(TimeHelper.timeToText(fotileDevice.deviceMsg.bookingTime));
        circularBottomView.setTextColor(getResources().getColor(R.color.white));

        // The function panel follows mHideFunctionView, while the settings button is hidden
        // because a booking cannot be changed here.
        functionView.setVisibility(mHideFunctionView ? View.GONE : View.VISIBLE);
        pauseStartImage.setVisibility(View.VISIBLE);
        pauseStartImage.setText(getString(R.string.start_now));
        pauseStartImage.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.kitchen_btn_start, 0, 0);

        settingImage.setVisibility(View.GONE);
        button.setText(getString(R.string.cancel_booking));
        button.setVisibility(View.VISIBLE);

        finishTopPadding.setVisibility(View.GONE);

    }

    private void preheatUI() {
        titleBar.getLeftImage().setImageResource(R.mipmap.nav_btn_back);
        view.setBackgroundResource(R.color.act_fgt_bg);
        bgView.setBackgroundResource(R.color.work_light_yellow);
        // During preheat the bar is invisible but keeps its space, unless a recipe is playing.
        progressBar.setVisibility(!mInPlayingRecipe ? View.INVISIBLE : View.GONE);
        progressBar.setProgressColor(getResources().getColor(R.color.number_light_green));

        circularBg.setImageResource(R.mipmap.kitchen_circle_3_demo);
        circularBg.start();
        circularTopView.setVisibility(View.VISIBLE);
        circularTopView.setText(getString(R.string.preheating));
        circularCenterView.setTextColor(getResources().getColor(R.color.white));
        circularBottomView.setTextColor(getResources().getColor(R.color.white));

        functionView.setVisibility(mHideFunctionView ? View.GONE : View.VISIBLE);
        pauseStartImage.setVisibility(View.VISIBLE);
        pauseStartImage.setText(getString(R.string.cook_pause));
        pauseStartImage.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.kitchen_icon_pause, 0, 0);

        settingImage.setVisibility(View.VISIBLE);
        button.setText(getString(R.string.cancel_cooking));
        button.setVisibility(View.VISIBLE);

        finishTopPadding.setVisibility(View.GONE);
    }

    private void cookingUI() {
        titleBar.getLeftImage().setImageResource(R.mipmap.nav_btn_back);
        view.setBackgroundResource(R.color.act_fgt_bg);
        bgView.setBackgroundResource(R.color.work_light_orange);
        progressBar.setVisibility(!mInPlayingRecipe ? View.VISIBLE : View.GONE);
        progressBar.setProgressColor(getResources().getColor(R.color.number_light_yellow));

        circularBg.setImageResource(R.mipmap.kitchen_circle_3_demo);
        circularBg.start();
        circularTopView.setVisibility(View.VISIBLE);
        circularTopView.setText(getString(R.string.cooking));
        circularCenterView.setTextColor(getResources().getColor(R.color.white));
        circularCenterView.setText(TimeHelper.timeToText(fotileDevice.deviceMsg.residualTime));
        // Both branches of this ternary hide the panel, so smart steam never shows the function
        // panel.
        if (fotileDevice.deviceMsg.workState == SteamerCode.WorkState.SMART_STEAM) {
            functionView.setVisibility(mHideFunctionView ? View.GONE : View.GONE);
        } else {
            functionView.setVisibility(mHideFunctionView ? View.GONE : View.VISIBLE);
        }
        pauseStartImage.setVisibility(View.VISIBLE);
        pauseStartImage.setText(getString(R.string.cook_pause));
        pauseStartImage.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.kitchen_icon_pause, 0, 0);

        settingImage.setVisibility(View.VISIBLE);
        button.setText(getString(R.string.cancel_cooking));
        button.setVisibility(View.VISIBLE);

        finishTopPadding.setVisibility(View.GONE);
    }

    public void thawUI() {
        titleBar.getLeftImage().setImageResource(R.mipmap.nav_btn_back);
        view.setBackgroundResource(R.color.act_fgt_bg);
        bgView.setBackgroundResource(R.color.work_light_orange);
        progressBar.setVisibility(!mInPlayingRecipe ? View.VISIBLE : View.GONE);
        progressBar.setProgressColor(getResources().getColor(R.color.number_light_yellow));

        circularBg.setImageResource(R.mipmap.kitchen_circle_3_demo);
        circularBg.start();
        circularTopView.setVisibility(View.VISIBLE);
        circularTopView.setText(getString(R.string.mode_thawing));
        circularCenterView.setTextColor(getResources().getColor(R.color.white));
        circularCenterView.setText(TimeHelper.timeToText(fotileDevice.deviceMsg.residualTime));
        circularBottomView.setTextColor(getResources().getColor(R.color.white));
        circularBottomView.setText(getString(R.string.cur_temp, fotileDevice.deviceMsg.curTemp + ""));

        functionView.setVisibility(mHideFunctionView ? View.GONE : View.VISIBLE);
        // The settings button is made visible only for states numerically at or above
        // SMART_PREHEAT; otherwise its earlier visibility is kept.
        if (fotileDevice.deviceMsg.workState >= SteamerCode.WorkState.SMART_PREHEAT) {
            settingImage.setVisibility(View.VISIBLE);
        }
        pauseStartImage.setVisibility(View.VISIBLE);
        pauseStartImage.setText(getString(R.string.pause_thawing));
        pauseStartImage.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.kitchen_icon_pause, 0, 0);

        button.setText(getString(R.string.thaw_cancel));
        button.setVisibility(View.VISIBLE);

        finishTopPadding.setVisibility(View.GONE);
    }

    private void smartFerment() {
        // Smart ferment leaves the title bar arrow and the page background as they were and hides
        // the pause/start control.
        bgView.setBackgroundResource(R.color.work_light_orange);
        progressBar.setVisibility(!mInPlayingRecipe ? View.VISIBLE : View.GONE);
        progressBar.setProgressColor(ContextCompat.getColor(getContext(), R.color.number_light_yellow));

        circularBg.setImageResource(R.mipmap.kitchen_circle_3_demo);
        circularBg.start();
        circularTopView.setText(getString(R.string.smart_ferment));
        circularCenterView.setText(TimeHelper.timeToText(fotileDevice.deviceMsg.residualTime));
        circularBottomView.setText(getString(R.string.cur_temp, fotileDevice.deviceMsg.curTemp + ""));

        functionView.setVisibility(mHideFunctionView ? View.GONE : View.GONE);
        pauseStartImage.setVisibility(View.GONE);

        button.setText(getString(R.string.cancel_steaming));
        button.setVisibility(View.VISIBLE);
    }

    private void smartCooking() {
        bgView.setBackgroundResource(R.color.work_light_orange);
        progressBar.setVisibility(!mInPlayingRecipe ? View.VISIBLE : View.GONE);
        progressBar.setProgressColor(ContextCompat.getColor(getContext(), R.color.number_light_yellow));

        circularBg.setImageResource(R.mipmap.kitchen_circle_3_demo);
        circularBg.start();
        // The center holds the cooking label; updateUI's per-call switch has no case for the soak
        // state, so the label stays.
        circularCenterView.setText(getString(R.string.cooking));

        functionView.setVisibility(mHideFunctionView ? View.GONE : View.GONE);
        pauseStartImage.setVisibility(View.GONE);

        button.setText(getString(R.string.cancel_steaming));
        button.setVisibility(View.VISIBLE);
    }

    private void descalingUI() {
        titleBar.getLeftImage().setImageResource(R.mipmap.nav_btn_back);
        view.setBackgroundResource(R.color.act_fgt_bg);
        bgView.setBackgroundResource(R.color.work_light_orange);
        progressBar.setVisibility(!mInPlayingRecipe ? View.VISIBLE : View.GONE);
        progressBar.setProgressColor(getResources().getColor(R.color.number_light_yellow));

        circularBg.setImageResource(R.mipmap.kitchen_circle_3_demo);
        circularBg.start();
        circularTopView.setVisibility(View.VISIBLE);
        circularTopView.setText(getString(R.string.descaling));
        circularCenterView.setTextColor(getResources().getColor(R.color.white));
        circularCenterView.setText(TimeHelper.timeToText(fotileDevice.deviceMsg.residualTime));
        circularBottomView.setTextColor(getResources().getColor(R.color.white));
        circularBottomView.setText(getString(R.string.cur_temp, fotileDevice.deviceMsg.curTemp + ""));

        // Descaling always hides the function panel and the settings button.
        functionView.setVisibility(mHideFunctionView ? View.GONE : View.GONE);
        settingImage.setVisibility(View.GONE);
        pauseStartImage.setVisibility(View.VISIBLE);
        pauseStartImage.setText(getString(R.string.pause_descaling));
        pauseStartImage.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.kitchen_icon_pause, 0, 0);

        // Only the button text changes; its visibility carries over from the previous layout.
        button.setText(getString(R.string.cancel_descaling));

        finishTopPadding.setVisibility(View.GONE);
    }

    private void completeUI() {
        // Any open tips dialog is closed and the back arrow hidden, leaving the main button, now
        // reading finish, as the way out.
        hideTipsDialog();
        titleBar.getLeftImage().setVisibility(View.GONE);
        view.setBackgroundResource(R.mipmap.kitchen_finish_bg);
        bgView.setBackgroundColor(Color.TRANSPARENT);

        circularBg.setImageResource(R.mipmap.kitchen_circle_6_demo);
        circularBg.start();
        circularTopView.setVisibility(View.GONE);
        circularBottomView.setTextColor(getResources().getColor(R.color.black));
        circularBottomView.setText(getString(R.string.steamer_complete_tips));
        circularCenterView.setTextColor(getResources().getColor(R.color.black));
        circularCenterView.setText(modeName);

        // Hidden but keeping its space unless a recipe is playing.
        progressBar.setVisibility(!mInPlayingRecipe ? View.INVISIBLE : View.GONE);

        functionView.setVisibility(mHideFunctionView ? View.GONE : View.GONE);

        // The finish padding view is shown only here; every other full layout hides it.
        finishTopPadding.setVisibility(View.VISIBLE);
        button.setText(getString(R.string.finish));
        button.setVisibility(View.VISIBLE);
    }

    public void pauseUI() {

        bgView.setBackgroundResource(R.color.work_light_gray);
        progressBar.setProgressColor(getResources().getColor(R.color.number_light_gray));
        circularBg.setImageResource(R.mipmap.kitchen_circle_3_demo);
        // The ring stops rotating; the pause icon and resume text are set afterwards by updateUI's
        // per-call switch.
        circularBg.cancel();
        circularTopView.setText("");
        circularCenterView.setText(getString(R.string.pause_in));
        circularBottomView.setText("");

        functionView.setVisibility(mHideFunctionView ? View.GONE : View.VISIBLE);

        pauseStartImage.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.kitchen_icon_begin, 0, 0);

        // Settings stay hidden while paused in descaling or in states numerically at or above
        // SMART_PREHEAT.
        if (fotileDevice.deviceMsg.settingMode == SteamerCode.WorkMode.DESCALING ||
                fotileDevice.deviceMsg.workState >= SteamerCode.WorkState.SMART_PREHEAT) {
            settingImage.setVisibility(View.GONE);
        } else {
            settingImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result that carries data is sent to the device; missing extras read as 0.
        if (requestCode == REQUEST_CHANGE_SETTING && data != null) {
            int changeTemp = data.getIntExtra("WORK_SETTING_TEMP", 0);
            int changeMin = data.getIntExtra("WORK_SETTING_MIN", 0);
            // The minute count is split by 60 before sending, e.g. 95 becomes 1 and 35, together
            // with the chosen temperature.
            SteamerCode.getInstance(fotileDevice).setWorkTime(changeMin / 60, changeMin % 60).setTemp1(changeTemp).send();
        }
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);

        // Events for other devices or other kinds are left to the base class only.
        if (isCurDeviceStateEvent(event)) {
            updateUI();
        }
    }

    public void setPlayingRecipe(boolean isPlaying) {
        mInPlayingRecipe = isPlaying;
        // True hides the bar; false leaves its current visibility untouched, since the inner
        // ternary then falls back to getVisibility.
        progressBar.setVisibility(mInPlayingRecipe ? View.GONE : (mInPlayingRecipe ? View.VISIBLE : progressBar.getVisibility()));
    }

    public void setShowStepInfoView(boolean show) {
        // Shows the step info block or removes it from the layout entirely.
        mWorkingStepInfoLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

}
