/*
 * Shows a running screen for one device, looked up by the MAC passed in the intent, and draws
 * either a cruise view (settingMode 1) or a check, clean and result view (settingMode 2). Real
 * devices are redrawn by updataUI, both on resume and whenever an EventBus state-change event
 * arrives for this device's MAC. Virtual devices are instead stepped through a scripted sequence
 * by a Handler that runs autoRunning three times, with counter recording the step. The work button
 * asks for confirmation and then sends work mode 0. Once the device reports settingMode 0,
 * updataUI closes the screen, and finish clears pending steps and resets virtual devices.
 */
package com.fq.android.fangtai.ui.device.hwlanpblack;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.event.device.EventType;
import com.fq.android.fangtai.listener.LoadingDelayHideListener;
import com.fq.android.fangtai.manage.devicecode.HWLampblackCode;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.model.devicemsg.HWLampHoodMsg;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.RotationImageView;
import com.fq.android.fangtai.view.TitleBar;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

public class HWLampblackWorkAct extends BaseActivity {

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

    @Bind(R.id.working_center_big_text)
    TextView bigCenterText;

    @Bind(R.id.working_center_small_text)
    TextView smallCenterText;

    @Bind(R.id.bottomText_1)
    TextView bottomText1;

    @Bind(R.id.bottomText_2)
    TextView bottomText2;

    @Bind(R.id.working_button)
    TextView workButton;

    /**
     * Set in initDeviceData and read by almost every method, which dereference it and its
     * deviceMsg directly; only clickButton checks them for null.
     */
    FotileDevice<HWLampHoodMsg> fotileDevice;

    /**
     * Compared against deviceMsg.airQuality and the toCheckResult argument; 0 and 1 produce the
     * same green "excellent" view.
     */
    private final int AIRQUALITY_0 = 0;
    private final int AIRQUALITY_1 = 1;
    private final int AIRQUALITY_2 = 2;
    private final int AIRQUALITY_3 = 3;

    /**
     * Compared against deviceMsg.airQualityState in updataUI: 1 shows checking, 2 shows clearing,
     * 3 shows the result.
     */
    private final int AIRQUALITY_STATE_1 = 1;
    private final int AIRQUALITY_STATE_2 = 2;
    private final int AIRQUALITY_STATE_3 = 3;

    /**
     * 用来做演示的 counter
     */
    private int counter = 0;

    @Override
    protected int initContentView() {
        return R.layout.hw_act_working;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts until onDestroy, so state events are handled even while the activity
        // is paused.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws on every resume so that state changed in the background is shown; if settingMode
        // is already 0, this finishes the activity at once.
        updataUI();
    }

    @Override
    protected void onDestroy() {
        // Pending autoRunning posts are removed so that no scripted step touches views after
        // destruction.
        circularImage.doDestroy();
        mHandler.removeCallbacks(autoRunning);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        // initView dereferences the result without a check, so the extra must name a device known
        // to FotileDevices, and this must run before initView.
        String mac = getIntent().getStringExtra("DEVICE_MAC");
        fotileDevice = FotileDevices.getInstance().getByMac(mac);
    }

    @Override
    protected void initView() {
        titleBar.getLeftImage().setImageResource(R.mipmap.topbar_icon_back_white);
        titleBar.setTitleBgColor(Color.TRANSPARENT);
        // The right icon comes from the device and is refreshed again in updataUI after each state
        // change.
        titleBar.getRightImage().setImageResource(fotileDevice.getRightLightIcon());
        titleBar.getLeftItem().setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });

        titleBar.getRightImage().setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Sends a light command carrying the current lightState; the icon changes only
                // when the device's reported state triggers updataUI.
                HWLampblackCode.getInstance(fotileDevice).setState(2)
                        .changeLightState(fotileDevice.deviceMsg.lightState).send();
            }
        });

        // Both branches queue the same runnable at 3, 6 and 9 seconds for virtual devices; each
        // run advances counter by one step.
        if (fotileDevice.deviceMsg.settingMode == 1) {
            toSmartCruise();
            if (fotileDevice.isVirtual()) {
                mHandler.postDelayed(autoRunning, 3 * 1000);
                mHandler.postDelayed(autoRunning, 6 * 1000);
                mHandler.postDelayed(autoRunning, 9 * 1000);
            }
        } else {

            checking();
            if (fotileDevice.isVirtual()) {
                mHandler.postDelayed(autoRunning, 3 * 1000);
                mHandler.postDelayed(autoRunning, 6 * 1000);
                mHandler.postDelayed(autoRunning, 9 * 1000);
            }
        }
    }

    @Override
    protected void initData() {
    }

    /**
     * Created on the activity's main thread, so the runnables it runs may update views.
     */
    private Handler mHandler = new Handler();

    /**
     * Cruise trace: the first run takes counter 0 to 10 and shows auto-running with the bottom
     * texts hidden; the second takes 10 to 20 and shows the smoke and oil texts; the third stays
     * at 20 and shows pressurizing. Mode 2 trace: counter 0 to 1 shows slight pollution, 1 to 2
     * shows clearing, and 2 to 3 shows excellent air; counter 3 matches no branch.
     */
    private Runnable autoRunning = new Runnable() {
        @Override
        public void run() {
            // All four texts are made visible first, so each step only needs to hide the ones it
            // does not use.
            enableFourTextViewVisibility();
            if (fotileDevice.deviceMsg.settingMode == 1) {
                //巡航
                if (counter == 0) {
                    counter = 10;
                    bigCenterText.setText(getString(R.string.hw_auto_running));
                    smallCenterText.setVisibility(View.GONE);
                    bottomText1.setVisibility(View.GONE);
                    bottomText2.setVisibility(View.GONE);
                    bgView.setBackgroundResource(R.color.work_light_blue);
                } else if (counter == 10) {
                    counter = 20;
                    bigCenterText.setText(getString(R.string.hw_auto_running));
                    smallCenterText.setVisibility(View.GONE);
                    bottomText1.setText(getString(R.string.pressure_smoke));
                    bottomText2.setText(getString(R.string.pressure_oil));
                    bgView.setBackgroundResource(R.color.work_light_blue);
                } else if (counter == 20) {
                    bigCenterText.setText(getString(R.string.hw_pressureing));
                    smallCenterText.setVisibility(View.GONE);
                    bottomText1.setText(getString(R.string.pressure_smoke));
                    bottomText2.setText(getString(R.string.pressure_oil));
                    bgView.setBackgroundResource(R.color.work_light_blue);
                }

            } else if (fotileDevice.deviceMsg.settingMode == 2) {
                // Mode 2 steps use counter values 1 to 3, separate from the 10 and 20 used by
                // cruise; finish resets counter to 0 for virtual devices.
                if (counter == 0) {
                    counter++;
                    toCheckResult(AIRQUALITY_2);
                } else if (counter == 1) {

                    counter++;
                    toClearing();
                } else if (counter == 2) {
                    counter++;
                    toCheckResult(AIRQUALITY_1);
                }
            }
        }
    };

    @OnClick(R.id.working_button)
    void clickButton() {
        // tips stays null when the device or its message is missing, and the dialog is then shown
        // without tip text.
        String tips = null;
        if (fotileDevice != null && fotileDevice.deviceMsg!=null) {
            if (fotileDevice.deviceMsg.settingMode == 1) {
                tips = getString(R.string.smart_cruise_cancel_tips);
            } else {
                tips = getString(R.string.smart_purifier_cancel_tips);
            }
        }
        showImageDialogWithTipsNoTitle(tips, getString(R.string.cancel), new View.OnClickListener() {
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
                // The loading indicator is shown for up to 5000 ms; when onLoadingHide reports
                // that the user did not dismiss it, a cancel-failure dialog is shown.
                showLoadingDelayHide(null, 5000, new LoadingDelayHideListener() {
                    @Override
                    public void onLoadingHide(boolean hideByUser) {
                        if (!hideByUser) {
                            showDialogWithTips(getString(R.string.cancel_cooking_fail), true, new View.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(View v) {
                                    VdsAgent.onClick(this, v);
                                    hideTipsDialog();
                                }
                            });
                        }
                    }
                });
                // Sends work mode 0; the screen closes only when the device's reply sets
                // settingMode to 0 and updataUI runs.
                HWLampblackCode.getInstance(fotileDevice).setWorkMode(0).send();
            }
        });
    }

    @Override
    public void finish(){
        super.finish();
        // Clears every queued autoRunning post, including ones still waiting at 6 or 9 seconds.
        mHandler.removeCallbacksAndMessages(null);
        // Virtual devices get settingMode -1 and counter 0, so the next visit starts the scripted
        // sequence from its first step.
        if(fotileDevice.isVirtual()){
            fotileDevice.deviceMsg.settingMode = -1;
            counter = 0;
        }
    }

    /**
     * 正在检测
     */
    private void checking() {
        enableFourTextViewVisibility();
        bgView.setBackgroundResource(R.color.work_light_gray);
        circularImage.setImageResource(R.mipmap.kitchen_circle_3_demo);
        bigCenterText.setText(getString(R.string.hw_checking));
        smallCenterText.setText(getString(R.string.about_need_two_minute));
        bottomText1.setText(getString(R.string.hw_dirty_clear));
        bottomText2.setVisibility(View.GONE);
    }

    /**
     * Only values 0 to 3 are handled; any other value leaves all four texts visible with their
     * previous content and the background unchanged.
     */
    private void toCheckResult(int airQuality) {
        enableFourTextViewVisibility();
        if (airQuality == AIRQUALITY_0 || airQuality == AIRQUALITY_1) {
            bigCenterText.setText(getString(R.string.kitchen_air_excellent));
            smallCenterText.setVisibility(View.GONE);
            bottomText1.setVisibility(View.GONE);
            bottomText2.setVisibility(View.GONE);
            bgView.setBackgroundResource(R.color.work_light_green);
        } else if (airQuality == AIRQUALITY_2) {
            bigCenterText.setText(getString(R.string.kitchen_air_slight_pollution));
            bottomText1.setText(getString(R.string.hw_dirty_clear_3s));
            smallCenterText.setVisibility(View.GONE);
            bottomText2.setVisibility(View.GONE);
            bgView.setBackgroundResource(R.color.work_light_orange2);
        } else if (airQuality == AIRQUALITY_3) {
            bigCenterText.setText(getString(R.string.kitchen_air_serious_pollution));
            smallCenterText.setVisibility(View.GONE);
            bottomText1.setText(getString(R.string.hw_dirty_clear_3s));
            bottomText2.setVisibility(View.GONE);
            bgView.setBackgroundResource(R.color.work_light_red);
        }
    }

    /**
     * Resets the visibility that earlier states set to GONE, before a new state hides what it does
     * not need.
     */
    private void enableFourTextViewVisibility() {
        bigCenterText.setVisibility(View.VISIBLE);
        smallCenterText.setVisibility(View.VISIBLE);
        bottomText1.setVisibility(View.VISIBLE);
        bottomText2.setVisibility(View.VISIBLE);
    }

    /**
     * 正在清理
     */
    private void toClearing() {
        enableFourTextViewVisibility();
        bigCenterText.setText(getString(R.string.air_purification));
        smallCenterText.setVisibility(View.GONE);
        bottomText1.setVisibility(View.GONE);
        bottomText2.setVisibility(View.GONE);
        // The colour follows deviceMsg.airQuality rather than a parameter. Values outside 0 to 3
        // keep the previous background.
        if (fotileDevice.deviceMsg.airQuality == AIRQUALITY_1 || fotileDevice.deviceMsg.airQuality == AIRQUALITY_0) {
            bgView.setBackgroundResource(R.color.work_light_green);
        } else if (fotileDevice.deviceMsg.airQuality == AIRQUALITY_2) {
            bgView.setBackgroundResource(R.color.work_light_orange2);
        } else if (fotileDevice.deviceMsg.airQuality == AIRQUALITY_3) {
            bgView.setBackgroundResource(R.color.work_light_red);
        }
    }

    /**
     * 智能巡航
     */
    private void toSmartCruise() {
        enableFourTextViewVisibility();
        // While pressurizing, the smoke text appears in bottomText2 and bottomText1 is hidden;
        // otherwise both bottom texts are hidden.
        if (fotileDevice.deviceMsg.isPressurize) {
            bigCenterText.setText(getString(R.string.hw_pressureing));
            bottomText2.setText(getString(R.string.pressure_smoke));
            smallCenterText.setVisibility(View.GONE);
            bottomText1.setVisibility(View.GONE);
        } else {
            bigCenterText.setText(getString(R.string.hw_auto_running));
            smallCenterText.setVisibility(View.GONE);
            bottomText1.setVisibility(View.GONE);
            bottomText2.setVisibility(View.GONE);
        }
        bgView.setBackgroundResource(R.color.work_light_blue);
    }

    public void updataUI() {
        // settingMode 0 means work has stopped, so the screen closes. For virtual devices only the
        // icon is redrawn here, because autoRunning drives their views.
        if (fotileDevice.deviceMsg.settingMode == 0) {
            finish();
        } else {
            titleBar.getRightImage().setImageResource(fotileDevice.getRightLightIcon());

            if(!fotileDevice.isVirtual()) {
                if (fotileDevice.deviceMsg.settingMode == 1) {
                    //巡航
                    toSmartCruise();
                } else if (fotileDevice.deviceMsg.settingMode == 2) {

                    if (fotileDevice.deviceMsg.airQualityState == AIRQUALITY_STATE_1) {
                        checking();
                    } else if (fotileDevice.deviceMsg.airQualityState == AIRQUALITY_STATE_2) {
                        toClearing();
                    } else if (fotileDevice.deviceMsg.airQualityState == AIRQUALITY_STATE_3) {
                        toCheckResult(fotileDevice.deviceMsg.airQuality);
                    }
                }
            }
        }
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        // Only state-change events whose parameter equals this device's MAC address trigger a
        // redraw; events for other devices are ignored.
        if (event.getType().equals(EventType.DEVICE_STATE_MSG_CHANGE) && event.getParameter().equals(fotileDevice.xDevice.getMacAddress())) {
            updataUI();
        }
    }
}
