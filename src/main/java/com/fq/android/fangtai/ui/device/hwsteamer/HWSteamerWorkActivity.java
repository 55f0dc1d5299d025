/*
 * Shows the live working screen of one steamer device, chosen by the DEVICE_MAC extra, and sends
 * start, pause, cancel and setting changes through HWSteamerCode. Device state arrives as
 * DEVICE_STATE_MSG_CHANGE events that call updataUI. That method rebuilds the layout through one
 * of the *UI methods only when the work state changes, and refreshes time, temperature and
 * progress on every call. For a virtual device, a Handler loop on message 10 plays the device
 * itself, stepping temperature and remaining time every 50 ms and feeding the same updataUI. Once
 * a complete state is shown, completeFlag freezes the screen against events. reSetVirtualWorkState
 * returns a virtual device to idle when the user leaves by the back, title bar or finish buttons.
 */
package com.fq.android.fangtai.ui.device.hwsteamer;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.event.device.EventType;
import com.fq.android.fangtai.helper.MyCountDownTimer;
import com.fq.android.fangtai.listener.LoadingDelayHideListener;
import com.fq.android.fangtai.manage.CmdManage;
import com.fq.android.fangtai.manage.devicecode.HWSteamerCode;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.model.devicemsg.GeneralDeviceMsg;
import com.fq.android.fangtai.ui.device.BaseWorkActivity;
import com.fq.android.fangtai.ui.device.ChangeSettingActivity;
import com.fq.android.fangtai.utils.TimeUtil;
import com.fq.android.fangtai.view.RotationImageView;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.numberprogressbar.NumberProgressBar;
import com.lidroid.xutils.util.LogUtils;

import de.greenrobot.event.EventBus;

public class HWSteamerWorkActivity extends BaseWorkActivity {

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
    View functionView;
    @Bind(R.id.working_complex_setting)
    TextView settingImage;
    @Bind(R.id.working_complex_pause_start)
    TextView pauseStartImage;
    @Bind(R.id.working_complex_button)
    TextView button;
    @Bind(R.id.working_finish)
    View finishTopPadding;
    @Bind(R.id.working_finish_view)
    View finishView;

    /**
     * Device whose deviceMsg drives every view. It is set in initDeviceData and read without null
     * checks everywhere except reSetVirtualWorkState.
     */
    private FotileDevice<GeneralDeviceMsg> fotileDevice;
    /**
     * Set by completeUI. While true, onEventMainThread ignores state changes so the finished
     * screen is not replaced. clickFinishButton clears it before closing.
     */
    private boolean completeFlag=false;
    /**
     * Work state the current layout was built for. -1 matches no state, so the first updataUI call
     * always builds a layout.
     */
    private int curMode = -1;
    private String curSetup;
    private static final String Setup_Preheat = "Setup_Preheat";
    /**
     * True once a complete state's layout is shown. It turns the main button into a plain close
     * instead of a cancel request. Cleared whenever the work state changes.
     */
    private boolean isHadCompete=false;
    private MyCountDownTimer countDownTimer;

    @Override
    protected int initContentView() {
        return R.layout.act_working_complex;
    }

    /**
     * Asks the device for a fresh state each time the screen is shown. The reply is handled in
     * onEventMainThread like any other state change.
     */
    @Override
    protected void onResume() {
        super.onResume();
        CmdManage.getDeviceState(fotileDevice);
    }

    @Override
    public void onBackPressed(){
        // Resets a virtual device before the default back handling closes the screen.
        reSetVirtualWorkState();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Pending messages 0 and 10 are removed so the simulation loop cannot call updataUI after
        // destruction. The EventBus registration from onCreate is undone here.
        if (countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer=null;
        }
        handler.removeMessages(0);
        handler.removeMessages(10);
        circularBg.doDestroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy, so events are received for the activity's whole
        // lifetime, including while it is paused.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        curSetup = Setup_Preheat;
        // The DEVICE_MAC extra must name a device known to FotileDevices, because the result of
        // getByMac is used unchecked by the rest of the screen.
        String mac=getIntent().getStringExtra("DEVICE_MAC");
        fotileDevice= (FotileDevice<GeneralDeviceMsg>) FotileDevices.getInstance().getByMac(mac);
    }

    @Override
    protected void initView() {
        // Requires fotileDevice to be set already, because isVirtual is called on it below.
        titleBar.getLeftImage().setImageResource(R.mipmap.topbar_icon_back_white);
        titleBar.getLeftItem().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reSetVirtualWorkState();
                finish();
            }
        });
        titleBar.setTitleBgColor(Color.TRANSPARENT);
        // Message 0 has no action in handleMessage. It is only posted here, re-posted 5 s after
        // each state event and removed in onDestroy.
        handler.sendEmptyMessage(0);
        // A virtual device starts the message 10 loop, which draws the first screen itself. A real
        // device draws from its cached message right away and then waits for events.
        if (fotileDevice.isVirtual()){
            handler.sendEmptyMessage(10);
        }else{
            updataUI();
        }
    }




    @Override
    protected void initData() {
    }

    //进行设置选择
    @OnClick(R.id.working_complex_setting)
    void clickSetting() {
        // Settings can be changed only in a pause state, and the result comes back to
        // onActivityResult under request code 18. Any other state shows a tip dialog that the user
        // simply closes.
        switch (fotileDevice.deviceMsg.workState) {
            case HWSteamerCode.WorkState.PREHEAT_PAUSE:
            case HWSteamerCode.WorkState.SMART_PAUSE:
                Intent intent = new Intent(this, ChangeSettingActivity.class);
                intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
                intent.putExtra("ACTIVITY_TYPE", fotileDevice.xDevice.getProductId());
                intent.putExtra("ACTIVITY_WORK_MODE", fotileDevice.deviceMsg.settingMode);
                startActivityForResult(intent, 18);
                break;
            default:
                showDialogWithTips(getString(R.string.hw_steamer_tips), false, false, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideTipsDialog();
                    }
                });
                break;
        }
    }

    //暂停or开始
    @OnClick(R.id.working_complex_pause_start)
    void clickPauseStart() {
        // A booked job is started at once. In a pause state, START resumes the job, and a virtual
        // device re-posts message 10 because its loop stops posting itself while paused. In any
        // other state, PAUSE is sent.
        if (fotileDevice.deviceMsg.workState==HWSteamerCode.WorkState.BOOKING){
            HWSteamerCode.getInstance(fotileDevice).setState(HWSteamerCode.SettingState.START).send();
        }else{
            switch (fotileDevice.deviceMsg.workState) {
                case HWSteamerCode.WorkState.PREHEAT_PAUSE:
                case HWSteamerCode.WorkState.SMART_PAUSE:
                    HWSteamerCode.getInstance(fotileDevice).setState(HWSteamerCode.SettingState.START).send();
                    if (fotileDevice.isVirtual()){
                        handler.sendEmptyMessage(10);
                    }
                    break;
                default:
                    HWSteamerCode.getInstance(fotileDevice).setState(HWSteamerCode.SettingState.PAUSE).send();
                    break;
            }
        }
    }

    /**
     * Clears completeFlag and resets a virtual device before closing the screen.
     */
    @OnClick(R.id.working_complex_button_finish)
    void clickFinishButton() {
        completeFlag=false;
        reSetVirtualWorkState();
        finish();
    }

    //取消烹饪
    @OnClick(R.id.working_complex_button)
    void clickComplexButton() {
        // After completion this button only closes the screen. Otherwise a confirmation dialog,
        // worded by mode or by booking, must be accepted before the cancel is sent.
        if (isHadCompete){
            reSetVirtualWorkState();
            finish();
        }else{
            int setttingState = HWSteamerCode.SettingState.CANCEL;
            String tipsText=getString(R.string.push_msg_end_cook);
            String tips=getString(R.string.descaling_cancel_tips);
            // Descaling and thaw have their own confirmation text; every other mode uses the
            // cooking text.
            switch (fotileDevice.deviceMsg.settingMode) {
                case HWSteamerCode.WorkMode.DESCALING:
                    tips=getString(R.string.descaling_cancel_tips);
                    break;
                case HWSteamerCode.WorkMode.THAW:
                    tips=getString(R.string.thaw_cancel_tips);
                    break;
                default:
                    tips=getString(R.string.cook_cancel_tips);
                    break;
            }
            // A booked job replaces the mode-based text with the booking-cancel text.
            if (fotileDevice.deviceMsg.workState == HWSteamerCode.WorkState.BOOKING) {
                tips = getString(R.string.cook_cancel_booking);
                tipsText=getString(R.string.push_msg_end_booking);
                setttingState = HWSteamerCode.SettingState.CANCEL;
            }
            // Copied to a final local because the anonymous listener below can capture only final
            // locals.
            final int finalSetttingState = setttingState;
            showImageDialogWithTipsNoTitle(tips, getString(R.string.cancel), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideTipsDialog();
                }
            }, getString(R.string.enter), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideTipsDialog();
                    // The loading view ends after at most 5000 ms. If it ends without the user
                    // hiding it, hideByUser is false and the cancel is reported as failed.
                    showLoadingDelayHide(null, 5000, new LoadingDelayHideListener() {
                        @Override
                        public void onLoadingHide(boolean hideByUser) {
                            if (!hideByUser) {
                                showDialogWithTips(getString(R.string.cancel_cooking_fail));
                            }
                        }
                    });
                    HWSteamerCode.getInstance(fotileDevice).setState(finalSetttingState).send();
                }
            });
        }
    }

    /**
     * Created on the main thread, so every message runs there alongside the views. Message 10 is
     * one tick of the virtual-device simulation.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    break;
                case 10:
                    // Dropping any queued tick first keeps at most one pending. Otherwise, posts
                    // from initView and clickPauseStart could make the loop run at double speed.
                    handler.removeMessages(10);
                    switch (fotileDevice.deviceMsg.workState) {
                        // While paused, the screen is refreshed but no next tick is posted, so the
                        // simulation stops until clickPauseStart posts message 10 again.
                        case HWSteamerCode.WorkState.PREHEAT_PAUSE:
                        case HWSteamerCode.WorkState.SMART_PAUSE:
                            updataUI();
                            break;
                        default:
                            switch (fotileDevice.deviceMsg.settingMode){
                                case HWSteamerCode.WorkMode.ORDINARY_STEAM:
                                case HWSteamerCode.WorkMode.STEAM_FISH:
                                case HWSteamerCode.WorkMode.STEAM_MEAT:
                                case HWSteamerCode.WorkMode.STEAM_VEGETABLE:
                                case HWSteamerCode.WorkMode.STEAM_FLOUR:
                                case HWSteamerCode.WorkMode.STEAM_RICE:
                                case HWSteamerCode.WorkMode.THAW:
                                case HWSteamerCode.WorkMode.DESCALING:
                                    // With no time left, the job becomes STEAM_COMPLETE and the
                                    // mode is cleared. No next tick is posted, which ends the
                                    // loop.
                                    if (fotileDevice.deviceMsg.residualTime <= 0) {
                                        fotileDevice.deviceMsg.workState = HWSteamerCode.WorkState.STEAM_COMPLETE;
                                        fotileDevice.deviceMsg.settingMode=0;
                                    } else {
                                        //先升温
                                        if (fotileDevice.deviceMsg.curTemp < 50 && fotileDevice.deviceMsg.curTemp < fotileDevice.deviceMsg.settingTemp) {
                                            // Preheat: while below 50 and below the target, the
                                            // temperature climbs by 5 per 50 ms tick. For example,
                                            // 20 reaches 50 in six ticks: 25, 30, 35, 40, 45, 50.
                                            fotileDevice.deviceMsg.curTemp+=5;
                                            fotileDevice.deviceMsg.workState = HWSteamerCode.WorkState.PREHEAT;
                                            handler.sendEmptyMessageDelayed(10, 50);
                                        } else {
                                            // From then on the temperature rises by 1 per tick up
                                            // to the target, already in STEAMING, so remaining
                                            // time counts down while the last degrees are reached.
                                            // For example, 50 to 100 takes 50 ticks.
                                            if (fotileDevice.deviceMsg.curTemp < fotileDevice.deviceMsg.settingTemp) {
                                                fotileDevice.deviceMsg.curTemp++;
                                            }
                                            fotileDevice.deviceMsg.workState = HWSteamerCode.WorkState.STEAMING;
                                            handler.sendEmptyMessageDelayed(10, 50);
                                            if (times >= 60) {
                                                fotileDevice.deviceMsg.residualTime--;
                                                times = 0;
                                            }
                                            times++;
                                        }
                                    }
                                    break;
                                // Modes outside this list get only a refresh and no next tick, so
                                // the loop stops.
                                default:
                                    break;
                            }
                            updataUI();
                            break;
                    }
                    break;
            }
        }
    };

    /**
     * Called from state events, the simulation loop and initView. The layout is rebuilt only when
     * workState differs from curMode. The pause button, centre text and progress below are
     * refreshed on every call.
     */
    public void updataUI() {
        if (fotileDevice.deviceMsg.workState == HWSteamerCode.WorkState.NOT_WORK) {
            reSetVirtualWorkState();
            // finish() only schedules the close, so the updates below still run on this call.
            finish();
        }
        if (curMode != fotileDevice.deviceMsg.workState) {
            curMode = fotileDevice.deviceMsg.workState;
            // A new state clears the complete marker; only the complete branch below sets it
            // again.
            isHadCompete=false;
            // Mode 7 uses the thaw layout in every state except 2 and the complete states 5, 8 and
            // 14, so a thaw pause shows nothing from pauseUI.
            if (fotileDevice.deviceMsg.settingMode==HWSteamerCode.WorkMode.THAW&&curMode!=HWSteamerCode.WorkState.PREHEAT_PAUSE&&curMode!=HWSteamerCode.WorkState.STEAM_COMPLETE&&curMode!=HWSteamerCode.WorkState.DESCALING_COMPLETE&&curMode!=HWSteamerCode.WorkState.SMART_COMPLETE){
                thawUI();
            }else{
                // A state without a case here keeps the previous layout, even though curMode
                // already records the new state.
                switch (curMode) {
                    case HWSteamerCode.WorkState.PREHEAT:
                    case HWSteamerCode.WorkState.SMART_PREHEAT:
                        preheatUI();
                        break;
                    case HWSteamerCode.WorkState.STEAMING:
                    case HWSteamerCode.WorkState.SMART_STEAM:
                        cookingUI();
                        break;
                    case HWSteamerCode.WorkState.SMART_PAUSE:
                    case HWSteamerCode.WorkState.PREHEAT_PAUSE:
                        pauseUI();
                        break;
                    case HWSteamerCode.WorkState.DESCALING:
                        descalingUI();
                        break;
                    case HWSteamerCode.WorkState.STEAM_COMPLETE:
                    case HWSteamerCode.WorkState.DESCALING_COMPLETE:
                    case HWSteamerCode.WorkState.SMART_COMPLETE:
                        completeUI();
                        isHadCompete=true;
                        break;
                    case HWSteamerCode.WorkState.BOOKING:
                        bookingUI();
                        break;
                }
            }
        }
        // The pause button's icon and label follow the current state on every call. BOOKING keeps
        // the start-now label that bookingUI set.
        switch (curMode) {
            case HWSteamerCode.WorkState.PREHEAT_PAUSE:
            case HWSteamerCode.WorkState.SMART_PAUSE:
                pauseStartImage.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.kitchen_icon_begin, 0, 0);
                if (fotileDevice.deviceMsg.settingMode==HWSteamerCode.WorkMode.DESCALING){
                    pauseStartImage.setText(getString(R.string.start_descaling));
                }else if(fotileDevice.deviceMsg.settingMode==HWSteamerCode.WorkMode.THAW){
                    pauseStartImage.setText(getString(R.string.start_thawing));
                }else{
                    pauseStartImage.setText(getString(R.string.continue_steam));
                }
                break;
            case HWSteamerCode.WorkState.BOOKING:
                break;
            default:
                pauseStartImage.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.kitchen_icon_pause, 0, 0);
                if (fotileDevice.deviceMsg.settingMode==HWSteamerCode.WorkMode.DESCALING){
                    pauseStartImage.setText(getString(R.string.pause_descaling));
                }else if(fotileDevice.deviceMsg.settingMode==HWSteamerCode.WorkMode.THAW){
                    pauseStartImage.setText(getString(R.string.pause_thawing));
                }else{
                    pauseStartImage.setText(getString(R.string.steamer_pause));
                }
                break;
        }
        // Preheat shows the temperature in the centre. Running and descaling states show remaining
        // time plus current temperature, and booking shows its countdown. Other states keep what
        // their layout method wrote.
        switch (curMode) {
            case HWSteamerCode.WorkState.PREHEAT:
            case HWSteamerCode.WorkState.SMART_PREHEAT:
                circularCenterView.setText(fotileDevice.deviceMsg.curTemp + getString(R.string.degrees_celsius));
                break;
            case HWSteamerCode.WorkState.STEAMING:
            case HWSteamerCode.WorkState.SMART_STEAM:
            case HWSteamerCode.WorkState.DESCALING:
                circularCenterView.setText(TimeUtil.timeToText(fotileDevice.deviceMsg.residualTime));
                circularBottomView.setText(getString(R.string.cur_temp, "" + fotileDevice.deviceMsg.curTemp));
                break;
            case HWSteamerCode.WorkState.BOOKING:
                circularCenterView.setText(TimeUtil.timeToText(fotileDevice.deviceMsg.residualTime));
                break;
        }
        // Progress is the elapsed share in thousandths, using bookingTime while booked and
        // workTime otherwise. For example, workTime 30 and residualTime 12 give 18 / 30 × 1000 =
        // 600. The float cast avoids integer division; a zero total gives NaN or an infinity,
        // which the int cast turns into 0 or an int extreme.
        if (curMode==HWSteamerCode.WorkState.BOOKING){
            progressBar.setProgress((int) ((float) (fotileDevice.deviceMsg.bookingTime - fotileDevice.deviceMsg.residualTime) / fotileDevice.deviceMsg.bookingTime * 1000));
        }else {
            progressBar.setProgress((int) ((float) (fotileDevice.deviceMsg.workTime - fotileDevice.deviceMsg.residualTime) / fotileDevice.deviceMsg.workTime * 1000));
        }
        LogUtils.d(fotileDevice.deviceMsg.toString());
    }

    private int times=0;

    private void bookingUI() {
        // Layout for a booked job: no progress bar, no settings button, the centre showing the
        // booking time, and the pause button labelled to start at once.
        titleBar.getLeftImage().setImageResource(R.mipmap.topbar_icon_back_white);
        view.setBackgroundResource(R.color.act_fgt_bg);//整体背景
        bgView.setBackgroundResource(R.color.work_dark_gray);
        progressBar.setVisibility(View.GONE);
        circularBg.setImageResource(R.mipmap.kitchen_circle_3_demo);
        circularBg.start();
        circularTopView.setVisibility(View.VISIBLE);
        circularTopView.setText(getString(R.string.waiting_start));
        circularCenterView.setTextColor(getResources().getColor(R.color.white));
        circularCenterView.setText(TimeUtil.timeToText(fotileDevice.deviceMsg.bookingTime));
        circularBottomView.setTextColor(getResources().getColor(R.color.white));
        circularBottomView.setText(getString(R.string.target_temp, "" + fotileDevice.deviceMsg.settingTemp));
        functionView.setVisibility(View.VISIBLE);
        pauseStartImage.setVisibility(View.VISIBLE);
        settingImage.setVisibility(View.GONE);
        pauseStartImage.setText(getString(R.string.start_now));
        pauseStartImage.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.kitchen_icon_begin, 0, 0);
        button.setText(getString(R.string.cancel_booking));
        finishTopPadding.setVisibility(View.GONE);
    }

    private void preheatUI() {
        // INVISIBLE rather than GONE hides the progress bar but keeps its space. settingImage is
        // not touched, so it stays as the previous layout left it.
        titleBar.getLeftImage().setImageResource(R.mipmap.topbar_icon_back_white);
        view.setBackgroundResource(R.color.act_fgt_bg);//整体背景
        bgView.setBackgroundResource(R.color.hw_steamer_preheat);
        progressBar.setVisibility(View.INVISIBLE);
        progressBar.setProgressColor(getResources().getColor(R.color.number_light_green));
        circularBg.setImageResource(R.mipmap.kitchen_circle_3_demo);
        circularBg.start();
        circularTopView.setVisibility(View.VISIBLE);
        circularTopView.setText(getString(R.string.hw_steamer_preheating));
        circularCenterView.setTextColor(getResources().getColor(R.color.white));
        circularBottomView.setTextColor(getResources().getColor(R.color.white));
        circularBottomView.setVisibility(View.GONE);
        functionView.setVisibility(View.VISIBLE);
        pauseStartImage.setVisibility(View.VISIBLE);
        pauseStartImage.setText(getString(R.string.cook_pause));
        pauseStartImage.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.kitchen_icon_pause, 0, 0);
        button.setText(getString(R.string.cancel_cooking));
        finishTopPadding.setVisibility(View.GONE);
    }

    private void cookingUI() {
        // The top label comes from getMode. The function row is hidden for smart steaming and
        // shown otherwise, and settingImage keeps its earlier visibility.
        titleBar.getLeftImage().setImageResource(R.mipmap.topbar_icon_back_white);
        view.setBackgroundResource(R.color.act_fgt_bg);//整体背景
        bgView.setBackgroundResource(R.color.hw_steamer_cooking);
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgressColor(getResources().getColor(R.color.number_light_yellow));
        circularBg.setImageResource(R.mipmap.kitchen_circle_3_demo);
        circularBg.start();
        circularTopView.setVisibility(View.VISIBLE);
        circularTopView.setText(getMode(fotileDevice.deviceMsg.settingMode));
        circularCenterView.setTextColor(getResources().getColor(R.color.white));
        circularCenterView.setText(TimeUtil.timeToText(fotileDevice.deviceMsg.residualTime));
        circularBottomView.setVisibility(View.GONE);
        if (fotileDevice.deviceMsg.workState==HWSteamerCode.WorkState.SMART_STEAM){
            functionView.setVisibility(View.GONE);
        }else{
            functionView.setVisibility(View.VISIBLE);
        }
        pauseStartImage.setVisibility(View.VISIBLE);
        pauseStartImage.setText(getString(R.string.cook_pause));
        pauseStartImage.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.kitchen_icon_pause, 0, 0);
        button.setText(getString(R.string.cancel_cooking));
        finishTopPadding.setVisibility(View.GONE);
    }
    public void thawUI() {
        // Used for a thaw job in every state the check in updataUI lets through, SMART_PAUSE
        // included. In that state the per-call switch then relabels the pause button to start
        // thawing.
        titleBar.getLeftImage().setImageResource(R.mipmap.topbar_icon_back_white);
        view.setBackgroundResource(R.color.act_fgt_bg);//整体背景
        bgView.setBackgroundResource(R.color.work_light_orange);
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgressColor(getResources().getColor(R.color.number_light_yellow));
        circularBg.setImageResource(R.mipmap.kitchen_circle_3_demo);
        circularBg.start();
        circularTopView.setVisibility(View.VISIBLE);
        circularTopView.setText(getString(R.string.mode_thawing));
        circularCenterView.setTextColor(getResources().getColor(R.color.white));
        circularCenterView.setText(TimeUtil.timeToText(fotileDevice.deviceMsg.residualTime));
        circularBottomView.setTextColor(getResources().getColor(R.color.white));
        circularBottomView.setText(getString(R.string.cur_temp, "" + fotileDevice.deviceMsg.curTemp));
        functionView.setVisibility(View.VISIBLE);
        settingImage.setVisibility(View.VISIBLE);
        pauseStartImage.setVisibility(View.VISIBLE);
        pauseStartImage.setText(getString(R.string.pause_thawing));
        pauseStartImage.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.kitchen_icon_pause, 0, 0);
        button.setText(getString(R.string.heating_cancel));
        finishTopPadding.setVisibility(View.GONE);
    }

    private void descalingUI() {
        // Same layout as thawUI apart from texts, but settings stay hidden, matching pauseUI's
        // rule for descaling.
        titleBar.getLeftImage().setImageResource(R.mipmap.topbar_icon_back_white);
        view.setBackgroundResource(R.color.act_fgt_bg);//整体背景
        bgView.setBackgroundResource(R.color.work_light_orange);
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgressColor(getResources().getColor(R.color.number_light_yellow));
        circularBg.setImageResource(R.mipmap.kitchen_circle_3_demo);
        circularBg.start();
        circularTopView.setVisibility(View.VISIBLE);
        circularTopView.setText(getString(R.string.descaling));
        circularCenterView.setTextColor(getResources().getColor(R.color.white));
        circularCenterView.setText(TimeUtil.timeToText(fotileDevice.deviceMsg.residualTime));
        circularBottomView.setTextColor(getResources().getColor(R.color.white));
        circularBottomView.setText(getString(R.string.cur_temp, "" + fotileDevice.deviceMsg.curTemp));
        functionView.setVisibility(View.VISIBLE);
        settingImage.setVisibility(View.GONE);
        pauseStartImage.setVisibility(View.VISIBLE);
        pauseStartImage.setText(getString(R.string.pause_descaling));
        pauseStartImage.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.kitchen_icon_pause, 0, 0);
        button.setText(getString(R.string.cancel_descaling));
        finishTopPadding.setVisibility(View.GONE);
    }

    private void completeUI() {
        // Closes any open tip dialog and swaps the action row for finishView. The completeFlag set
        // at the end freezes the screen against further events.
        hideTipsDialog();
        titleBar.getLeftImage().setImageResource(R.mipmap.topbar_icon_back_white);
        view.setBackgroundResource(R.mipmap.kitchen_finish_bg);//整体背景
        bgView.setBackgroundColor(Color.TRANSPARENT);
        circularBg.setImageResource(R.mipmap.kitchen_circle_6_demo);
        circularBg.start();
        circularTopView.setVisibility(View.GONE);
        circularBottomView.setTextColor(getResources().getColor(R.color.black));
        circularBottomView.setText(getString(R.string.steamer_complete_tips));
        circularCenterView.setTextColor(getResources().getColor(R.color.black));
        // The finished job is named by settingMode. A simulated job has its mode cleared to 0
        // before reaching here, so it shows the cooking text.
        switch (fotileDevice.deviceMsg.settingMode) {
            case HWSteamerCode.WorkMode.DESCALING:
                circularCenterView.setText(getString(R.string.descaling_complete));
                break;
            case HWSteamerCode.WorkMode.THAW:
                circularCenterView.setText(getString(R.string.thraw_complete));
                break;
            default:
                circularCenterView.setText(getString(R.string.cooking_complete));
                break;
        }
        progressBar.setVisibility(View.INVISIBLE);
        functionView.setVisibility(View.GONE);
        finishTopPadding.setVisibility(View.VISIBLE);
        button.setVisibility(View.GONE);
        finishView.setVisibility(View.VISIBLE);
        completeFlag=true;
    }

    public void pauseUI() {
        // Changes only what differs while paused and keeps the rest of the running layout.
        // cancel() stops the ring rotation that the other layouts start.
        bgView.setBackgroundResource(R.color.work_light_gray);
        progressBar.setProgressColor(getResources().getColor(R.color.number_light_gray));
        circularBg.setImageResource(R.mipmap.kitchen_circle_3_demo);
        circularBg.cancel();
        circularTopView.setText("");
        circularCenterView.setText(getString(R.string.pause_in));
        circularBottomView.setVisibility(View.GONE);
        pauseStartImage.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.kitchen_icon_begin, 0, 0);
        if (fotileDevice.deviceMsg.settingMode==HWSteamerCode.WorkMode.DESCALING){
            settingImage.setVisibility(View.GONE);
        }else{
            settingImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 18 is the one clickSetting uses. The minutes are split into hours and minutes
        // for setWorkTime, so 95 gives (1, 35). Missing extras default to 0.
        if (requestCode == 18) {
            if (data != null) {
                int changeTemp = data.getIntExtra("WORK_SETTING_TEMP", 0);
                int changeMin = data.getIntExtra("WORK_SETTING_MIN", 0);
                HWSteamerCode.getInstance(fotileDevice).setWorkTime(changeMin / 60, changeMin % 60).setTemp1(changeTemp).send();
            }
        }
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        // Only state changes for this device's MAC refresh the screen, and none after completion.
        // Each accepted event re-posts message 0 five seconds ahead.
        if (event.getType().equals(EventType.DEVICE_STATE_MSG_CHANGE)) {
            if (event.getParameter().equals(fotileDevice.xDevice.getMacAddress())) {
                if (completeFlag){
                    return;
                }
                updataUI();
                handler.removeMessages(0);
                handler.sendEmptyMessageDelayed(0, 5000);
            }
        }
    }

    //根据设置返回模式
    private String getMode(int mode) {
        // Maps settingMode codes 1 to 8 to their label string; any other code gives an empty
        // label.
        String res = "";
        if (mode == 1) {
            res = getString(R.string.hw_steamer_ordinary);
        } else if (mode == 2) {
            res = getString(R.string.hw_steamer_fish);
        } else if (mode == 3) {
            res = getString(R.string.hw_steamer_meat);
        } else if (mode == 4) {
            res = getString(R.string.hw_steamer_vegetable);
        } else if (mode == 5) {
            res = getString(R.string.hw_steamer_flour);
        } else if (mode == 6) {
            res = getString(R.string.hw_steamer_rice);
        } else if (mode == 8) {
            res = getString(R.string.hw_steamer_descaling);
        }else if (mode==7){
            res=getString(R.string.hw_steamer_thaw);
        }
        return res;
    }

    /**
     * 虚拟设备时清除工作状态
     */
    private void reSetVirtualWorkState() {
        // Only virtual devices are reset, to NOT_WORK with mode 0; a real device keeps its last
        // reported state. The null check lets this run from back presses even if the device lookup
        // found nothing.
        if (fotileDevice!=null&&fotileDevice.isVirtual()){
            fotileDevice.deviceMsg.workState=HWSteamerCode.WorkState.NOT_WORK;
            fotileDevice.deviceMsg.settingMode=0;
        }
    }

}
