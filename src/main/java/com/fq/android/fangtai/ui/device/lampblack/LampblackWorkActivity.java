/*
 * Shows the working state of the range hood and redraws it from the device message whenever that
 * device's state changes. fotileDevice is fetched in initDeviceData() and read by the screen-state
 * methods. updateUI() picks checking(), toCheckResult(), toClearComplete() or toSmartCruise() from
 * state, settingMode and airQualityState, and each of those rewrites the shared text views,
 * background colour and visibilities. Events arrive through EventBus on the main thread, and user
 * actions send commands built by LampblackCode. For virtual devices, a delayed handler message
 * marks the end of detection.
 */
package com.fq.android.fangtai.ui.device.lampblack;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.manage.devicecode.LampblackCode;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.devicemsg.LampblackMsg;
import com.fq.android.fangtai.ui.device.BaseWorkActivity;
import com.fq.android.fangtai.view.RotationImageView;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.numberprogressbar.NumberProgressBar;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

/**
 * 油烟机工作状态页
 */
public class LampblackWorkActivity extends BaseWorkActivity {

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

    @Bind(R.id.act_working_bottom_msg)
    TextView bottomMsg;

    @Bind(R.id.working_progressbar)
    NumberProgressBar progressBar;

    /**
     * Drives the UI branches through its deviceMsg fields (settingMode, airQuality,
     * airQualityState, lightState, isInstantHight, isPressurize); the activity also writes back to
     * some of them, settingMode in finish() and the air quality fields in the handler.
     */
    FotileDevice<LampblackMsg> fotileDevice;

    @Override
    protected int initContentView() {
        return R.layout.act_working;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy(), so onEventMainThread() receives events
        // for the whole activity lifetime, not only while the screen is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws on every resume from whatever deviceMsg holds at that moment.
        updateUI();
    }

    @Override
    public void finish() {
        super.finish();
        // Only a virtual device has settingMode reset to 0 after closing; for other devices this
        // code leaves the mode unchanged.
        if (fotileDevice.isVirtual()) {
            fotileDevice.deviceMsg.settingMode = 0;
        }
    }

    @Override
    protected void onDestroy() {
        // The rotating image is torn down and pending handler messages are dropped before the
        // views go away, so the delayed detection message cannot update a destroyed screen.
        circularImage.doDestroy();
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        fotileDevice = getFotileDevice();
        if (fotileDevice == null) {
        }
    }

    @Override
    protected void initView() {
        titleBar.setTitleBgColor(0);
        titleBar.setOnClickRightListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The light command is sent only when showOffLineTips() returns false and carries
                // the current lightState; the right icon itself is set from getRightLightIcon() in
                // updateUI().
                if (!showOffLineTips()) {
                    LampblackCode.getInstance(fotileDevice)
                            .changeLightState(fotileDevice.deviceMsg.lightState)
                            .send();
                }
            }
        });
        // Sets the first screen before any event: settingMode 1 shows smart cruise, and any other
        // value starts detection, which for a virtual device also schedules the delayed result.
        if (fotileDevice.deviceMsg.settingMode == 1) {
            toSmartCruise();
        } else {
            checking();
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

    @OnClick(R.id.working_button)
    void clickButton() {
        if (!showOffLineTips()) {
            String tips;
            // The dialog text depends on the mode being cancelled: settingMode 1 gets the
            // smart-cruise wording, and any other mode gets the purifier wording.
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
                    // Confirming sends work mode 0 and stall 0 in one command, then closes the
                    // page; for a virtual device finish() also resets settingMode to 0.
                    LampblackCode.getInstance(fotileDevice)
                            .setWorkMode(0)
                            .setStall(0)
                            .send();
                    finish();
                }
            });
        }
    }

    /**
     * Handles only message 0, which ends virtual detection by setting airQualityState 2 and
     * airQuality 1 and showing that result, the same screen updateUI() picks for those values when
     * settingMode is 2. Returning true marks every message as handled.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // 设置一个延时，2分钟检测完毕
                    fotileDevice.deviceMsg.airQualityState = 2;
                    fotileDevice.deviceMsg.airQuality = 1;
                    toCheckResult(1);
                    break;
            }
            return true;
        }
    });
    /**
     * 检测中
     */
    private void checking() {
        // Each state method sets the visibility of the shared views itself, since the previous
        // state may have hidden or shown any of them.
        bgView.setBackgroundResource(R.color.work_light_gray);
        circularImage.setImageResource(R.mipmap.kitchen_circle_3_demo);
        workMsgView.setTextSize(30);
        workMsgView.setText(getString(R.string.checking));
        workMsgView.setVisibility(View.VISIBLE);
        timeMsgView.setText(getString(R.string.checking_tips));
        timeMsgView.setVisibility(View.VISIBLE);
        // The padding is in pixels and no other state resets it, so timeMsgView keeps this 20 px
        // top gap after detection ends.
        timeMsgView.setPadding(0, 20, 0, 0);
        bottomMsg.setVisibility(View.VISIBLE);
        bottomMsg.setText(getString(R.string.checking_bottom_tips));
        bigText.setVisibility(View.GONE);
        progressBar.setVisibility(View.INVISIBLE);
        // Only virtual devices get the timed result; for other devices the screen changes only
        // when an event brings a new airQualityState through updateUI().
        if (fotileDevice.isVirtual()) {
            // 2 * 60 * 1000 = 120000 ms. Each call replaces any pending message, which is
            // dropped in onDestroy.
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0, 2 * 60 * 1000);
        }
    }

    /**
     * 检测结果
     */
    private void toCheckResult(int airQuality) {
        workMsgView.setVisibility(View.VISIBLE);
        bigText.setVisibility(View.GONE);
        timeMsgView.setVisibility(View.GONE);
        bottomMsg.setVisibility(View.GONE);
        progressBar.setVisibility(View.INVISIBLE);
        // airQuality 0 and 1 both count as good, with green and no bottom note; 2 and 3 turn
        // orange or red and add a bottom note. Any other value keeps the previous text and
        // background, and only the visibilities above apply.
        if (airQuality == 1 || airQuality == 0) {
            workMsgView.setText(getString(R.string.air_quality_good));
            bgView.setBackgroundResource(R.color.work_light_green);
            bottomMsg.setVisibility(View.GONE);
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
    }

    /**
     * 清洗完毕
     */
    private void toClearComplete() {
        // Unlike toCheckResult(), this leaves the progressBar visibility as it was.
        workMsgView.setVisibility(View.VISIBLE);
        bigText.setVisibility(View.GONE);
        timeMsgView.setVisibility(View.GONE);
        bottomMsg.setVisibility(View.GONE);
        workMsgView.setText(getString(R.string.air_purification_complete));
        bgView.setBackgroundResource(R.color.work_light_green);
    }

    /**
     * 正在清洗
     */
    private void toClearing() {
        workMsgView.setText(getString(R.string.air_purification));
        // Uses the same colour mapping as toCheckResult(): airQuality 0 or 1 is green, 2 orange
        // and 3 red, while any other value keeps the current background.
        if (fotileDevice.deviceMsg.airQuality == 1 || fotileDevice.deviceMsg.airQuality == 0) {
            bgView.setBackgroundResource(R.color.work_light_green);
        } else if (fotileDevice.deviceMsg.airQuality == 2) {
            bgView.setBackgroundResource(R.color.work_light_orange2);
        } else if (fotileDevice.deviceMsg.airQuality == 3) {
            bgView.setBackgroundResource(R.color.work_light_red);
        }
        timeMsgView.setVisibility(View.GONE);
        bottomMsg.setVisibility(View.GONE);
    }

    /**
     * 智能巡航
     */
    private void toSmartCruise() {
        workMsgView.setVisibility(View.VISIBLE);
        bigText.setVisibility(View.VISIBLE);
        // Text sizes here are in sp and the bigText padding in pixels; checking() later resets
        // only the workMsgView size, not the sizes of bigText or timeMsgView.
        bigText.setPadding(0, 20, 0, 20);
        timeMsgView.setVisibility(View.VISIBLE);
        workMsgView.setTextSize(30);
        bigText.setTextSize(16);
        timeMsgView.setTextSize(24);
        workMsgView.setText(getString(R.string.smart_cruise));
        bottomMsg.setVisibility(View.VISIBLE);
        // With both flags set, the two notes are joined by a newline; either flag alone shows its
        // own note. The pressure_boost line appears whenever at least one flag is set. With
        // neither, bigText is hidden and the plain smart-cruise line shows.
        if (fotileDevice.deviceMsg.isInstantHight && fotileDevice.deviceMsg.isPressurize) {
            bigText.setText(getString(R.string.checking_bottom_lampblack) + "\n" + getString(R.string.checking_bottom_resistance));
            timeMsgView.setText(getString(R.string.pressure_boost));
        } else if (fotileDevice.deviceMsg.isInstantHight) {
            bigText.setText(getString(R.string.checking_bottom_lampblack));
            timeMsgView.setText(getString(R.string.pressure_boost));
        } else if(fotileDevice.deviceMsg.isPressurize) {
            bigText.setText(getString(R.string.checking_bottom_resistance));
            timeMsgView.setText(getString(R.string.pressure_boost));
        } else {
            timeMsgView.setText(getString(R.string.smart_cruise_work));
            bigText.setVisibility(View.GONE);
        }
        // Only this state makes workButton visible; the other state methods leave its visibility
        // unchanged.
        bgView.setBackgroundResource(R.color.work_light_blue);
        progressBar.setVisibility(View.INVISIBLE);
        workButton.setVisibility(View.VISIBLE);
    }
    // 	0：无工作模式 1：智能灵敏 2：手动控制
    public void updateUI() {
        // Any state other than -3 only stops the rotation and leaves the rest of the screen as it
        // is; with -3 the rotation runs and the screen follows settingMode.
        if (fotileDevice.state != -3) {
            circularImage.cancel();
        } else {
            circularImage.start();
            // With settingMode 0 the page closes without updating the icon or text first.
            if (fotileDevice.deviceMsg.settingMode == 0) {
                finish();
            } else {
                titleBar.getRightImage().setImageResource(fotileDevice.getRightLightIcon());
                if (fotileDevice.deviceMsg.settingMode == 1) {
                    toSmartCruise();
                } else if (fotileDevice.deviceMsg.settingMode == 2) {
                    // In manual mode, airQualityState picks the screen: 1 shows detection, 2 shows
                    // the result for airQuality, and 3 shows clear complete; any other value keeps
                    // the current screen.
                    if (fotileDevice.deviceMsg.airQualityState == 1) {
                        checking();
                    } else if (fotileDevice.deviceMsg.airQualityState == 3) {
                        toClearComplete();
                    } else if(fotileDevice.deviceMsg.airQualityState == 2){
                        toCheckResult(fotileDevice.deviceMsg.airQuality);
                    }
                }
            }
        }
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        // Only events for this activity's device trigger a redraw, while the superclass handler
        // still receives every event first.
        if (isCurDeviceStateEvent(event)) {
            updateUI();
        }
    }
}
