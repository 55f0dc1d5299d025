/*
 * Shows the working screen of an island range hood looked up by MAC address, either in
 * smart-cruise mode (settingMode 1) or in the air-quality check and purification flow (settingMode
 * 2), and lets the user switch its light or cancel the mode. initDeviceData must load fotileDevice
 * before initView runs, because initView reads deviceMsg to pick the first screen. After that,
 * onResume and every DEVICE_STATE_MSG_CHANGE event for this MAC call updataUI, which redraws from
 * deviceMsg and finishes the activity once settingMode reads 0. Light commands show a loading
 * dialog that the next update, or a 5000 ms timeout, hides.
 */
package com.fq.android.fangtai.ui.device.island;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.event.device.EventType;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.helper.MyCountDownTimer;
import com.fq.android.fangtai.manage.CmdManage;
import com.fq.android.fangtai.manage.devicecode.IslandHoodCode;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.model.devicemsg.IslandHoodMsg;
import com.fq.android.fangtai.ui.device.BaseWorkActivity;
import com.fq.android.fangtai.view.RotationImageView;
import com.fq.android.fangtai.view.TitleBar;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

public class IslandWorkAct extends BaseWorkActivity {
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
    @Bind(R.id.working_big_text)
    TextView bigText;
    @Bind(R.id.working_time_text)
    TextView timeMsgView;
    @Bind(R.id.working_button)
    TextView workButton;

    @Bind(R.id.island_working_bottom_msg)
    TextView bottomMsg;
    @Bind(R.id.island_working_bottom_msg2)
    TextView bottomMsg2;

    @Bind(R.id.kitchen_small_light)
    ImageView smallLight;
    MyCountDownTimer countDownTimer;

    /**
     * Resolved from the intent's MAC in initDeviceData; every screen method reads deviceMsg from
     * it, so it must be set before initView.
     */
    FotileDevice<IslandHoodMsg> fotileDevice;
    /**
     * When true, checking() skips syncing the light icon from deviceMsg.
     */
    private boolean isVirtual;
    /**
     * Comes from the "autoMode" extra, 0 when absent; it selects which branch autoRunning takes.
     */
    private int autoMode;
    /**
     * Step counter for autoRunning; nothing shown resets it, so each step runs at most once per
     * activity instance.
     */
    private int count = 0;

    /**
     * Created while the activity is constructed on the main thread, so the runnables it posts may
     * touch views.
     */
    private Handler mHandler = new Handler();
    /**
     * Fallback that closes the dialog 5000 ms after a light command, in case no state update
     * arrives for updataUI to close it first.
     */
    private Runnable timeOut = new Runnable() {
        @Override
        public void run() {
            hideWaitingDialog();
        }
    };

    @Override
    protected int initContentView() {
        return R.layout.island_working;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onEventMainThread receive device events; it is undone in onDestroy so
        // the bus drops its reference to this activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws from the latest deviceMsg whenever the screen returns to the foreground; if the
        // mode ended meanwhile, this closes the activity.
        updataUI();
    }

    @Override
    protected void onDestroy() {
        circularImage.doDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Both runnables are removed so neither runs against views of a destroyed activity.
        mHandler.removeCallbacks(timeOut);
        mHandler.removeCallbacks(autoRunning);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        // The caller must pass the MAC under "DEVICE_MAC"; the cast is unchecked, so getByMac is
        // expected to return an island hood device.
        String mac = getIntent().getStringExtra("DEVICE_MAC");
        autoMode = getIntent().getIntExtra("autoMode", 0);
        fotileDevice = (FotileDevice<IslandHoodMsg>) FotileDevices.getInstance().getByMac(mac);
        isVirtual = fotileDevice.isVirtual();
    }

    @Override
    protected void initView() {
        titleBar.setTitleBgColor(Color.TRANSPARENT);
        titleBar.getRightImage().setImageResource(fotileDevice.getLightSmallIcon(false, false));
        titleBar.getRightImage().setVisibility(View.VISIBLE);
        titleBar.getRightItem().setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // A true result from showOffLineTips ends the click before any command is sent or
                // any dialog is shown.
                if (showOffLineTips()) return;
                if (fotileDevice != null && fotileDevice.deviceMsg != null) {
                    showLoading("");
                    // Removing before posting restarts the 5000 ms window on repeated taps instead
                    // of queueing several timeouts.
                    mHandler.removeCallbacks(timeOut);
                    mHandler.postDelayed(timeOut, 5000);
                    // The current lightState is passed unchanged; the device's new state comes
                    // back through DEVICE_STATE_MSG_CHANGE, and updataUI then redraws both light
                    // icons.
                    IslandHoodCode.getInstance(fotileDevice).setState(1).changeLightState(fotileDevice.deviceMsg.lightState).send();
                }
            }
        });
        // Only mode 1 opens on the smart-cruise screen; any other mode opens on the checking
        // screen whatever airQualityState holds, and the next updataUI picks the exact screen.
        if (fotileDevice.deviceMsg.settingMode == 1) {
            toSmartCruise();
        } else {
            checking();
        }
    }

    @OnClick(R.id.kitchen_small_light)
    void clickSwitch() {
        // Same command path as the title bar light item, but without the showOffLineTips check.
        if (fotileDevice != null && fotileDevice.deviceMsg != null) {
            showLoading("");
            mHandler.removeCallbacks(timeOut);
            mHandler.postDelayed(timeOut, 5000);
            IslandHoodCode.getInstance(fotileDevice).setState(1).changeLightState(fotileDevice.deviceMsg.lightState).send();
        }
    }

    @OnClick(R.id.working_button)
    void clickButton() {
        String tips;
        // Mode 1 asks to cancel smart cruise; any other mode, including 2, uses the purifier
        // wording.
        if (fotileDevice.deviceMsg.settingMode == 1) {
            tips = getString(R.string.smart_cruise_cancel_tips);
        } else {
            tips = getString(R.string.smart_purifier_cancel_tips);
        }
        showDialogWithTips(tips, getString(R.string.cancel), new View.OnClickListener() {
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
                // Confirming sends work mode 0 and a control push, then closes without waiting for
                // the device to report that the mode ended.
                IslandHoodCode.getInstance(fotileDevice).setWorkMode(0).send();
                CmdManage.sendControlPush(fotileDevice, getString(R.string.device_push_msg));
                finish();
            }
        });

    }

    // Steps through demo states on each run; autoMode 0 shows the pressure-boost screens
    private Runnable autoRunning = new Runnable() {
        @Override
        public void run() {
            if (autoMode == 0) {
                // The first run sets count to 1 and shows the smoke line; every later run keeps
                // count at 1 and adds the oil line to bottomMsg2.
                if (count == 0) {
                    count++;
                    workMsgView.setText(getString(R.string.pressure_boost));
                    bgView.setBackgroundResource(R.color.work_light_yellow);
                    bottomMsg.setText(getString(R.string.pressure_smoke));
                } else if (count == 1) {
                    workMsgView.setText(getString(R.string.pressure_boost));
                    bgView.setBackgroundResource(R.color.work_light_yellow);
                    bottomMsg.setText(getString(R.string.pressure_smoke));
                    bottomMsg2.setText(getString(R.string.pressure_oil));
                }
            } else {
                // Any nonzero autoMode advances one step per run: result with quality 2, then
                // clearing, then result with quality 1; once count reaches 3 further runs change
                // nothing.
                if (count == 0) {
                    count++;
                    toCheckResult(2);
                } else if (count == 1) {
                    count++;
                    toClearing();
                } else if (count == 2) {
                    count++;
                    toCheckResult(1);
                }
            }
        }
    };

    /**
     * Initial checking screen in gray: status text at size 30, tips in the time and bottom lines,
     * the big number hidden and the cancel button shown.
     */
    private void checking() {
        bgView.setBackgroundResource(R.color.work_light_gray);
        circularImage.setImageResource(R.drawable.kitchen_circle_3_demo);
        workMsgView.setTextSize(30);
        workMsgView.setText(getString(R.string.checking));
        workMsgView.setVisibility(View.VISIBLE);
        timeMsgView.setText(getString(R.string.checking_tips));
        timeMsgView.setVisibility(View.VISIBLE);
        bottomMsg.setText(getString(R.string.checking_bottom_tips));
        bottomMsg.setVisibility(View.VISIBLE);
        // Virtual devices keep the light icon as it is here; updataUI still sets it for them on
        // each update.
        if (!isVirtual)
            setLightState(fotileDevice.deviceMsg.lightState);
        bigText.setVisibility(View.GONE);
        workButton.setVisibility(View.VISIBLE);
    }

    /**
     * 检测完成后结果
     */
    private void toCheckResult(int airQuality) {
        workMsgView.setVisibility(View.VISIBLE);
        bigText.setVisibility(View.GONE);
        timeMsgView.setVisibility(View.GONE);
        // Every secondary line is hidden first so each branch re-shows only what it needs.
        bottomMsg.setVisibility(View.GONE);

        // Quality 0 is treated like 1. A value outside 0 to 3, say 5, matches no branch, so the
        // previous text and background remain while bottomMsg stays hidden.
        if (airQuality == 1 || airQuality == 0) {
            workMsgView.setText(getString(R.string.air_quality_good));
            bgView.setBackgroundResource(R.color.work_light_green);
            bottomMsg.setText(getString(R.string.checking_bottom_tips));
            bottomMsg.setVisibility(View.VISIBLE);
        } else if (airQuality == 2) {
            workMsgView.setText(getString(R.string.slight_pollution));
            bgView.setBackgroundResource(R.color.work_light_orange2);
            bottomMsg.setVisibility(View.VISIBLE);
            bottomMsg.setText(getString(R.string.checking_bottom_tips2));
        } else if (airQuality == 3) {
            workMsgView.setText(getString(R.string.serious_pollution));
            bgView.setBackgroundResource(R.color.work_light_red);
            bottomMsg.setVisibility(View.VISIBLE);
            bottomMsg.setText(getString(R.string.checking_bottom_tips2));
        }
        workButton.setVisibility(View.VISIBLE);
    }

    /**
     * 一键净化
     */
    private void toClearing() {
        workMsgView.setVisibility(View.VISIBLE);
        bigText.setVisibility(View.GONE);
        timeMsgView.setVisibility(View.GONE);
        bottomMsg.setVisibility(View.GONE);

        // Unlike toCheckResult, the quality comes from deviceMsg, not a parameter; the autoRunning
        // step therefore shows whatever the device last reported.
        if (fotileDevice.deviceMsg.airQuality == 1 || fotileDevice.deviceMsg.airQuality == 0) {
            workMsgView.setText(getString(R.string.air_quality_good));
            bgView.setBackgroundResource(R.color.work_light_green);
            // INVISIBLE keeps the line's space in the layout, unlike GONE, so the layout does not
            // shift when purification text returns.
            bottomMsg.setVisibility(View.INVISIBLE);
            timeMsgView.setVisibility(View.GONE);
        } else if (fotileDevice.deviceMsg.airQuality == 2) {
            workMsgView.setText(getString(R.string.slight_pollution));
            bgView.setBackgroundResource(R.color.work_light_orange2);
            bottomMsg.setVisibility(View.VISIBLE);
            bottomMsg.setText(getString(R.string.checking_bottom_tips2));
            timeMsgView.setText(getString(R.string.air_purification));
            timeMsgView.setVisibility(View.VISIBLE);
        } else if (fotileDevice.deviceMsg.airQuality == 3) {
            workMsgView.setText(getString(R.string.serious_pollution));
            bgView.setBackgroundResource(R.color.work_light_red);
            bottomMsg.setVisibility(View.VISIBLE);
            bottomMsg.setText(getString(R.string.checking_bottom_tips2));
            timeMsgView.setText(getString(R.string.air_purification));
            timeMsgView.setVisibility(View.VISIBLE);
        }
        workButton.setVisibility(View.VISIBLE);

    }

    private void toSmartCruise() {
        workMsgView.setTextSize(30);
        // Four cases combine isPressurize 0 or 1 with lampblackNum below or above 40. A
        // lampblackNum of exactly 40, or any other isPressurize value, matches none of them, so
        // text and colours keep their previous values.
        if (fotileDevice.deviceMsg.isPressurize == 0 && fotileDevice.deviceMsg.lampblackNum < 40) {
            workMsgView.setText(getString(R.string.smart_cruise));
            bgView.setBackgroundResource(R.color.work_light_blue);
            bottomMsg.setText(getString(R.string.smart_cruising));
            bottomMsg2.setVisibility(View.INVISIBLE);
        } else if (fotileDevice.deviceMsg.isPressurize == 1 && fotileDevice.deviceMsg.lampblackNum < 40) {
            workMsgView.setText(getString(R.string.pressure_boost));
            bgView.setBackgroundResource(R.color.work_light_yellow);
            bottomMsg.setText(getString(R.string.pressure_smoke));
            bottomMsg2.setVisibility(View.INVISIBLE);
        } else if (fotileDevice.deviceMsg.isPressurize == 0 && fotileDevice.deviceMsg.lampblackNum > 40) {
            workMsgView.setText(getString(R.string.pressure_boost));
            bgView.setBackgroundResource(R.color.work_light_yellow);
            bottomMsg.setText(getString(R.string.pressure_oil));
            bottomMsg2.setVisibility(View.INVISIBLE);
        } else if (fotileDevice.deviceMsg.isPressurize == 1 && fotileDevice.deviceMsg.lampblackNum > 40) {
            workMsgView.setText(getString(R.string.pressure_boost));
            bgView.setBackgroundResource(R.color.work_light_yellow);
            bottomMsg.setText(getString(R.string.pressure_smoke));
            // Only case where both the smoke line and the oil line are shown.
            bottomMsg2.setVisibility(View.VISIBLE);
            bottomMsg2.setText(getString(R.string.pressure_oil));
        }
        timeMsgView.setVisibility(View.GONE);
        bigText.setVisibility(View.GONE);
        workButton.setVisibility(View.VISIBLE);
    }

    public void updataUI() {
        // Any state update counts as the reply to a pending light command, so the waiting dialog
        // is closed first.
        hideWaitingDialog();
        // settingMode 0 means the hood left both modes, so the screen closes instead of redrawing.
        if (fotileDevice.deviceMsg.settingMode == 0) {
            finish();
        } else {
            LogHelper.d("stall: " + fotileDevice.deviceMsg.stall + "\nairQuality: " + fotileDevice.deviceMsg.airQuality + "\nairQualityState: " + fotileDevice.deviceMsg.airQualityState);

            // Light icons refresh for every nonzero mode, before the mode screen, and for virtual
            // devices too.
            setLightState(fotileDevice.deviceMsg.lightState);
            //更新灯的显示
            titleBar.getRightImage().setImageResource(fotileDevice.getLightSmallIcon(false, false));
            if (fotileDevice.deviceMsg.settingMode == 1) {
                toSmartCruise();
            } else if (fotileDevice.deviceMsg.settingMode == 2) {
                if (fotileDevice.deviceMsg.airQualityState == 1) {
                    checking();
                } else if (fotileDevice.deviceMsg.airQualityState == 2) {
                    toClearing();
                } else if (fotileDevice.deviceMsg.airQualityState == 3) {
                    toCheckResult(fotileDevice.deviceMsg.airQuality);
                }
            }
        }
    }

    /**
     * State 0 shows the off icon; any other value, not just 1, shows the on icon.
     */
    public void setLightState(int state) {
        if (state == 0) {//关灯状态
            smallLight.setImageResource(R.mipmap.kitchen_island_light);
        } else {//开灯状态
            smallLight.setImageResource(R.mipmap.kitchen_island_light_select);
        }
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        // super runs first for every event; only state changes whose parameter equals this
        // device's MAC redraw, and events for other devices are ignored.
        if (event.getType().equals(EventType.DEVICE_STATE_MSG_CHANGE) && event.getParameter().equals(fotileDevice.xDevice.getMacAddress())) {
            updataUI();
        }
    }

}
