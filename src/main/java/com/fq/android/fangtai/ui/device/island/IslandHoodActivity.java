/*
 * Runs the control screen for one island range hood. It mirrors the device's cached IslandHoodMsg
 * onto the mode icons, the light icon, the wind seek bar, the fan animation and the atmosphere
 * lamp color strips. When the user taps or drags, it sends commands built with IslandHoodCode.
 * Commands do not update the screen themselves: the screen refreshes only when EventBus delivers a
 * DEVICE_STATE_MSG_CHANGE carrying this device's MAC, which calls update and hides the waiting
 * dialog. A shared five-second Runnable on the main-thread Handler hides the dialog if no reply
 * comes. A mode switch sets a pending flag so that the matching reply opens IslandWorkAct exactly
 * once, and the lamp color picker returns its choice through onActivityResult.
 */
package com.fq.android.fangtai.ui.device.island;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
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
import com.fq.android.fangtai.manage.CmdManage;
import com.fq.android.fangtai.manage.DeviceManage;
import com.fq.android.fangtai.manage.devicecode.IslandHoodCode;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.Homes;
import com.fq.android.fangtai.model.devicemsg.IslandHoodMsg;
import com.fq.android.fangtai.ui.device.BaseDeviceActivity;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.VerticalRollView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

public class IslandHoodActivity extends BaseDeviceActivity {
    private final int ISLAND_HOME_TO_ATMOSPHERE = 1;
    private final int ISLAND_HOME_TO_AUTOWORK = 2;
    /**
     * Values compared against deviceMsg.settingMode and sent as the work mode. The seek bar
     * listener sends 0 (manual) directly, and update checks settingMode == 0 for the same mode.
     */
    private final int Manual_Mode = 0;
    private final int Smart_Mode = 1;
    private final int Housekeeper_Mode = 2;
    private final int Close_Mode = 3;
    /**
     * Values of deviceMsg.atmosphereFlag. The lamp switch toggles between them.
     */
    private final int atmosphereOpen = 1;
    private final int atmosphereClose = 0;
    @Bind(R.id.island_hood_title)
    TitleBar titleBar;
    @Bind(R.id.island_hood_state)
    TextView stateText;
    @Bind(R.id.island_hood_linkage)
    TextView linkageText;
    @Bind(R.id.island_hood_cruise)
    ImageView cruiseView;
    @Bind(R.id.island_hood_air)
    ImageView airView;
    @Bind(R.id.island_hood_light)
    ImageView lightView;
    @Bind(R.id.island_hood_lowwind)
    ImageView lowWindView;
    @Bind(R.id.island_hood_strong_wind)
    ImageView strongWindView;
    @Bind(R.id.island_hood_atmosphere)
    ImageView atmosphereLightFlag;                       //氛围灯开关
    @Bind(R.id.kitchen_island_panel)
    ImageView kitchen_island_panel;
    @Bind(R.id.lampblack_verticalrollview)
    VerticalRollView verticalRollView;
    @Bind(R.id.atmosphere_left_color)                    //氛围灯灯光颜色（左）
            ImageView leftAtmosphereColor;
    @Bind(R.id.atmosphere_right_color)                   //氛围灯灯光颜色（右）
            ImageView rightAtmosphereColor;
    @Bind(R.id.kitchen_island_atmosphere_lamp)
    ImageView atmosphereLight;                         //氛围灯（关闭/打开/设置）
    @Bind(R.id.working_progressbar)
    WindSeekBar windSeekBar;
    /**
     * Set in initDeviceData from the base activity and read by nearly every other method here. Its
     * deviceMsg holds the last reported device state.
     */
    FotileDevice<IslandHoodMsg> fotileDevice;
    /**
     * Pending-switch flags. changeWorkState sets one, and onEventMainThread clears it when the
     * device reports that mode, opening the work screen at that moment instead of right after the
     * tap.
     */
    private boolean isClickFumeExtracting = false;
    private boolean isClickButler = false;
    /**
     * Created on the thread that builds the activity, the main thread, so timeOut runs there too.
     */
    private Handler mHandler = new Handler();
    private int autoMode = 0;//全自动模式
    /**
     * Turns seek bar progress (0–100) into a fan stall of 0–6 by truncation. For example, 50 gives
     * 6.0*50/100 = 3, and 99 gives 5.94, truncated to 5; only 100 reaches 6.
     */
    private WindSeekBar.SeekBarChange mSeekChange = new WindSeekBar.SeekBarChange() {
        @Override
        public void onProgressChanged(double seekProgress) {
            int stall = (int) (6.0 * seekProgress / 100.0);
            // A virtual device has no hardware reply, so the stall is written into the local
            // message and the fan animation is driven straight from progress.
            if (fotileDevice.isVirtual()) {
                fotileDevice.deviceMsg.stall = stall;
                // Progress above 4 shows the animation; at 4 or below it is hidden.
                if (seekProgress > 4) {
                    verticalRollView.show();
                    verticalRollView.setSpeed((int) seekProgress);
                    kitchen_island_panel.setVisibility(View.VISIBLE);
                    // Clears the smart and housekeeper icons and the wind flags, since dragging
                    // the bar means manual mode.
                    setState(0);
                } else {
                    verticalRollView.dismiss();
                    kitchen_island_panel.setVisibility(View.INVISIBLE);
                }
            }
            // Real and virtual devices both send on state 1, work mode 0 (manual) with the
            // computed stall.
            if (fotileDevice != null && fotileDevice.deviceMsg != null) {
                IslandHoodCode.getInstance(fotileDevice).setState(1).setWorkMode(0).
                        setStall(stall).send();
            }
        }
    };
    /**
     * Shared timeout for every command that shows the loading dialog. Callers remove it before
     * posting again, so repeated taps restart the five seconds instead of queuing several hides.
     */
    private Runnable timeOut = new Runnable() {
        @Override
        public void run() {
            hideWaitingDialog();
        }
    };

    /**
     * Tints an image with one color while keeping its shape. extractAlpha keeps only the alpha
     * channel of mBitmap. Drawing that mask with a Paint of mColor paints each pixel in mColor at
     * the source's alpha onto a new transparent ARGB_8888 bitmap of the same size. The result is
     * shown in imageView and also returned.
     */
    public static Bitmap changeColor(Bitmap mBitmap, int mColor, ImageView imageView) {
        Bitmap mAlphaBitmap = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(mAlphaBitmap);
        Paint mPaint = new Paint();
        mPaint.setColor(mColor);
        Bitmap alphaBitmap = mBitmap.extractAlpha();
        mCanvas.drawBitmap(alphaBitmap, 0, 0, mPaint);
        imageView.setImageBitmap(mAlphaBitmap);
        return mAlphaBitmap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so device events reach onEventMainThread
        // only while this activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int initContentView() {
        return R.layout.island_hood;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asks for a fresh device state; the reply arrives later as an event. update runs right
        // away with whatever message is cached, so the screen is not blank meanwhile.
        CmdManage.getDeviceState(fotileDevice);
        update();
    }

    @Override
    protected void onDestroy() {
        // Stops the roll animation and drops any pending timeout before teardown, so timeOut never
        // runs against a destroyed activity.
        verticalRollView.doDestroy();
        mHandler.removeCallbacks(timeOut);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        fotileDevice = getFotileDevice();
        // -3 is the state update treats as online, so a connection is started only when the device
        // is not already in that state.
        if (fotileDevice.state != -3) {
            DeviceManage.connectDevice(fotileDevice.xDevice);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar.getRightImage().setImageResource(R.mipmap.nav_btn_more);
        titleBar.getRightImage().setVisibility(View.VISIBLE);
        titleBar.setOnClickRightListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                showPopupWindow(titleBar);
            }
        });
        titleBar.getCenterText().setText(getString(R.string.island_hood));
        // The right-hand menu is hidden for users who are not the current home's manager and for
        // virtual devices.
        if (!Homes.getInstance().isCurHomeManager() || fotileDevice.isVirtual()) {
            titleBar.getRightItem().setVisibility(View.INVISIBLE);
        }
        windSeekBar.setSeekBarChangeListener(mSeekChange);

        cruiseView.setImageResource(R.mipmap.kitchen_menu_cruise);
        lightView.setImageResource(R.mipmap.kitchen_island_light);
        airView.setImageResource(R.mipmap.kitchen_menu_air);
        atmosphereLightFlag.setImageResource(R.mipmap.kitchen_atmosphere_lamp);
        // Starts the bar at 0 until the first update supplies the device's stall.
        windSeekBar.setSeekNum(0);
        windSeekBar.invalidate();

    }

    @Override
    protected void initData() {
        super.initData();
    }

    //禁用所有控件
    private void unablecilck() {
        cruiseView.setClickable(false);
        lightView.setClickable(false);
        airView.setClickable(false);
        atmosphereLightFlag.setClickable(false);
        windSeekBar.setCanTouch(false);

    }


    //管家模式
    @OnClick(R.id.island_hood_air)
    void clickButler() {

        // showOffLineTips returns true when it has handled an offline device, so nothing is sent
        // in that case.
        if (!showOffLineTips()) {

            if (fotileDevice != null && fotileDevice.deviceMsg != null) {
                // While smart mode runs, switching to housekeeper first asks for confirmation;
                // only the enter button sends the change. If housekeeper is already active, the
                // tap just opens the work screen.
                if (fotileDevice.deviceMsg.settingMode == Smart_Mode) {
                    getTipsDialog().showDialogWithTips(getString(R.string.hint),
                            getString(R.string.model_is_run_tips),
                            getString(R.string.cancel), new View.OnClickListener() {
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
                                    changeWorkState(Housekeeper_Mode);
                                }
                            });
                } else if (fotileDevice.deviceMsg.settingMode == Housekeeper_Mode) {
                    toWorkActivity();
                } else {
                    changeWorkState(Housekeeper_Mode);
                }

            }
        }
    }

    //智能模式
    @OnClick(R.id.island_hood_cruise)
    void clickFumeExtracting() {
        if (!showOffLineTips()) {
            if (fotileDevice != null && fotileDevice.deviceMsg != null) {
                // Mirror of clickButler with the two modes swapped: confirm when leaving
                // housekeeper mode, open the work screen if smart mode is already on, otherwise
                // switch directly.
                if (fotileDevice.deviceMsg.settingMode == Housekeeper_Mode) {
                    getTipsDialog().showDialogWithTips(getString(R.string.hint),
                            getString(R.string.model_is_run_tips),
                            getString(R.string.cancel), new View.OnClickListener() {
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
                                    changeWorkState(Smart_Mode);
                                }
                            });

                } else if (fotileDevice.deviceMsg.settingMode == Smart_Mode) {
                    toWorkActivity();
                } else {
                    changeWorkState(Smart_Mode);
                }
            }
        }

    }


    //氛围灯开关
    @OnClick(R.id.island_hood_atmosphere)
    void clickAtmosphereFlag() {
        if (!showOffLineTips()) {
            // Both branches read deviceMsg, so the tap is dropped before the loading dialog is
            // shown when no state has been reported yet.
            if (fotileDevice.deviceMsg == null) {
                return;
            }
            showLoading("");
            mHandler.removeCallbacks(timeOut);
            mHandler.postDelayed(timeOut, 5 * 1000);
            // When the lamp is on, it is switched off. Otherwise it is switched on, and the last
            // reported PWM values are resent so it comes back in the same color.
            if (fotileDevice.deviceMsg != null && fotileDevice.deviceMsg.atmosphereFlag == atmosphereOpen) {
                IslandHoodCode.getInstance(fotileDevice).setState(1)
                        .switchAtmosphere(atmosphereClose).send();
            } else {
                IslandHoodCode.getInstance(fotileDevice)
                        .setState(1).switchAtmosphere(atmosphereOpen)
                        .setAtmosphereoRGB(fotileDevice.deviceMsg.rPWM,
                                fotileDevice.deviceMsg.gPWM,
                                fotileDevice.deviceMsg.bPWM)
                        .send();
            }

        }
    }


    //氛围灯（关闭/打开/设置）
    @OnClick(R.id.kitchen_island_atmosphere_lamp)
    void clickAtmosphere() {
        Intent intent = new Intent(this, IslandAtmosphere.class);
        getRgb();
        // A virtual device keeps its chosen color only in atmosphereColor. A real device's color
        // is rebuilt from the reported PWM values.
        if (fotileDevice.isVirtual()) {
            intent.putExtra("selectedColor", atmosphereColor);
        } else {
            intent.putExtra("selectedColor", getRgb());
        }
        intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
        // The picker's answer comes back in onActivityResult.
        startActivityForResult(intent, ISLAND_HOME_TO_ATMOSPHERE);
    }

    //改变工作模式
    private void changeWorkState(int mode) {
        // Before sending, the wind bar and fan animation are reset to idle, because both are shown
        // only for manual mode. The next update redraws them from the reply.
        showLoading("");
        mHandler.removeCallbacks(timeOut);
        mHandler.postDelayed(timeOut, 5 * 1000);
        if (mode == Smart_Mode) {
            isClickFumeExtracting = true;
        } else if (mode == Housekeeper_Mode) {
            isClickButler = true;
        }
        verticalRollView.dismiss();
        kitchen_island_panel.setVisibility(View.INVISIBLE);
        windSeekBar.setSeekNum(0);
        windSeekBar.invalidate();
        IslandHoodCode.getInstance(fotileDevice).setState(1).setWorkMode(mode).send();
        // Also sends a control push message with the device_push_msg text, alongside the mode
        // command.
        CmdManage.sendControlPush(fotileDevice, getString(R.string.device_push_msg));
    }

    //开关
    @OnClick(R.id.island_hood_light)
    void clickSwitch() {
        if (!showOffLineTips()) {
            if (fotileDevice != null && fotileDevice.deviceMsg != null) {

                showLoading("");
                mHandler.removeCallbacks(timeOut);
                mHandler.postDelayed(timeOut, 5 * 1000);
                // Passes the currently reported light state. How that turns into the new light
                // state is left to IslandHoodCode.
                IslandHoodCode.getInstance(fotileDevice).setState(1).
                        changeLightState(fotileDevice.deviceMsg.lightState).send();
            }
        }
    }


    /**
     * Redraws the whole screen from fotileDevice.deviceMsg. For a real device in any state other
     * than -3, it shows the offline text and returns before touching any other view. For a virtual
     * device it shows the disabled text and still redraws the controls from the local message.
     */
    public void update() {
        if (fotileDevice.isVirtual()) {
            stateText.setText(getString(R.string.virtual_disable));
        } else {
            if (fotileDevice.state != -3) {
                stateText.setText(getString(R.string.device_off_line));
                return;
            }
            // For an online device, the status text comes from the message and the title shows the
            // device's own name.
            stateText.setText(getString(fotileDevice.deviceMsg.getCurStateMsg()));
            titleBar.getCenterText().setText(fotileDevice.getName());
        }
        if (fotileDevice != null && fotileDevice.deviceMsg != null) {
            LogHelper.d("stall: " + fotileDevice.deviceMsg.stall +
                    "\nairQuality: " + fotileDevice.deviceMsg.airQuality +
                    "\nairQualityState: " + fotileDevice.deviceMsg.airQualityState);

            if (fotileDevice.deviceMsg.lightState == 1) {
                lightView.setImageResource(R.mipmap.kitchen_island_light_select);
            } else {
                lightView.setImageResource(R.mipmap.kitchen_island_light);
            }

            //智能模式，管家模式改变

            if (fotileDevice.deviceMsg.settingMode == Smart_Mode) {
                cruiseView.setImageResource(R.mipmap.kitchen_menu_cruise_selected);
                airView.setImageResource(R.mipmap.kitchen_menu_air);
            } else if (fotileDevice.deviceMsg.settingMode == Housekeeper_Mode)

            {
                cruiseView.setImageResource(R.mipmap.kitchen_menu_cruise);
                airView.setImageResource(R.mipmap.kitchen_menu_air_selected);
            } else if (fotileDevice.deviceMsg.settingMode == Manual_Mode) {
                cruiseView.setImageResource(R.mipmap.kitchen_menu_cruise);
                airView.setImageResource(R.mipmap.kitchen_menu_air);
            } else {
                cruiseView.setImageResource(R.mipmap.kitchen_menu_cruise);
                airView.setImageResource(R.mipmap.kitchen_menu_air);
            }


            if (!fotileDevice.isVirtual()) {
                // The bar shows the reported stall only in manual mode. In smart, housekeeper or
                // close mode it is held at 0 even if the fan runs. Virtual devices skip this
                // because the bar itself is their source of truth.
                if (fotileDevice.deviceMsg.settingMode == 0) {
                    if (fotileDevice.deviceMsg.stall > 0) {
                        windSeekBar.setSeekNum(fotileDevice.deviceMsg.stall);
                        windSeekBar.invalidate();
                    } else {
                        windSeekBar.setSeekNum(0);
                        windSeekBar.invalidate();
                    }

                } else {
                    windSeekBar.setSeekNum(0);
                    windSeekBar.invalidate();
                }
            }


            if (fotileDevice.deviceMsg.isLinkage) {
                linkageText.setText(getString(R.string.lampback_linkage));
            } else {
                linkageText.setText(getString(R.string.lampback_not_linkage));
            }

            if (fotileDevice.deviceMsg.atmosphereFlag == 1) {
                atmosphereLightFlag.setImageResource(R.mipmap.kitchen_atmosphere_lamp_select);
                atmosphereLight.setVisibility(View.VISIBLE);
                atmosphereLight.setClickable(true);
                leftAtmosphereColor.setVisibility(View.VISIBLE);
                rightAtmosphereColor.setVisibility(View.VISIBLE);
                // All three PWM values at 0 hides the color strips even though the lamp is on.
                // Otherwise each strip image is tinted with the opaque color from Color.rgb; for
                // example rPWM 255, gPWM 0, bPWM 0 tints both strips red.
                if (fotileDevice.deviceMsg.rPWM == 0 && fotileDevice.deviceMsg.gPWM == 0 && fotileDevice.deviceMsg.bPWM == 0) {
                    leftAtmosphereColor.setVisibility(View.GONE);
                    rightAtmosphereColor.setVisibility(View.GONE);
                } else {
                    int atmosphere_color = Color.rgb(fotileDevice.deviceMsg.rPWM, fotileDevice.deviceMsg.gPWM, fotileDevice.deviceMsg.bPWM);
                    changeColor(BitmapFactory.decodeResource(getResources(), R.drawable.atmosphere_left_color), atmosphere_color, leftAtmosphereColor);
                    changeColor(BitmapFactory.decodeResource(getResources(), R.drawable.atmosphere_right_color), atmosphere_color, rightAtmosphereColor);

                }


            } else {
                atmosphereLightFlag.setImageResource(R.mipmap.kitchen_atmosphere_lamp);
                // Only the off branch sets this tag, so it is "0" once the lamp has been shown
                // off, and untouched before that.
                atmosphereLightFlag.setTag("0");
                atmosphereLight.setVisibility(View.INVISIBLE);
                atmosphereLight.setClickable(false);
                leftAtmosphereColor.setVisibility(View.GONE);
                rightAtmosphereColor.setVisibility(View.GONE);
            }
            if (!fotileDevice.isVirtual()) {   //不是虚拟设备
                // Maps the stall back to an animation speed with integer math: stall 3 gives 300/6
                // = 50, stall 1 gives 16, and stall 6 gives 100.
                if (fotileDevice.deviceMsg.stall > 0) {
                    verticalRollView.show();
                    verticalRollView.setSpeed(fotileDevice.deviceMsg.stall * 100 / 6);
                    kitchen_island_panel.setVisibility(View.VISIBLE);
                } else {
                    verticalRollView.dismiss();
                    kitchen_island_panel.setVisibility(View.INVISIBLE);
                }
            }
        }
    }


    //进入全自动工作界面
    private void toWorkActivity() {
        Intent intent = new Intent(this, IslandWorkAct.class);
        // Hands the work screen the autoMode field, the reported light state and the MAC, which
        // identifies the same device there.
        intent.putExtra("autoMode", autoMode);
        intent.putExtra("lightState", fotileDevice.deviceMsg.lightState);
        intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
        startActivity(intent);
    }


    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        // Events arriving before initDeviceData has a device and a reported message are ignored,
        // because update and the mode checks dereference both.
        if (fotileDevice == null || fotileDevice.xDevice == null || fotileDevice.deviceMsg == null) {
            return;
        }
        // Only a state change for this device's MAC is handled; events for other devices fall
        // through untouched.
        if (event.getType().equals(EventType.DEVICE_STATE_MSG_CHANGE)
                && event.getParameter().equals(fotileDevice.xDevice.getMacAddress())) {
            update();
            hideWaitingDialog();
            // Opens the work screen once the device confirms the mode that the tap requested.
            // Clearing the flag first keeps later state reports in that mode from opening it
            // again.
            if (fotileDevice.deviceMsg.settingMode == Smart_Mode) {
                if (isClickFumeExtracting) {
                    isClickFumeExtracting = false;
                    toWorkActivity();
                }
            }
            if (fotileDevice.deviceMsg.settingMode == Housekeeper_Mode) {
                if (isClickButler) {
                    isClickButler = false;
                    toWorkActivity();
                }
            }
        }
    }

    //获取设置后氛围灯rgb的值
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Unpacks the returned color int into 8-bit channels. For example, 0xFF8000 gives red 255,
        // green 128 and blue 0. A returned 0 sends nothing and leaves atmosphereColor at 0. A
        // non-zero color is sent together with the lamp-on switch, so picking a color also turns
        // the lamp on.
        switch (resultCode) {
            case ISLAND_HOME_TO_ATMOSPHERE: {
                atmosphereColor = data.getExtras().getInt("selectedColor");
                if (atmosphereColor != 0) {
                    int red = (atmosphereColor & 0xff0000) >> 16;
                    int green = (atmosphereColor & 0xff00) >> 8;
                    int blue = (atmosphereColor & 0xff);
                    leftAtmosphereColor.setVisibility(View.VISIBLE);
                    rightAtmosphereColor.setVisibility(View.VISIBLE);
                    IslandHoodCode.getInstance(fotileDevice).setState(1).setAtmosphereoRGB(red, green, blue).switchAtmosphere(atmosphereOpen).send();
                }
                break;
            }
        }
    }

    /**
     * Last color returned by the picker. Only virtual devices read it back, in clickAtmosphere.
     */
    private int atmosphereColor = 0;

    /**
     * Only state 0 does anything. It shows both modes unselected and clears the low and strong
     * wind flags in the cached message.
     */
    public void setState(int state) {
        switch (state) {
            case 0:
                cruiseView.setImageResource(R.mipmap.kitchen_menu_cruise);
                airView.setImageResource(R.mipmap.kitchen_menu_air);
                fotileDevice.deviceMsg.isLowWind = false;
                fotileDevice.deviceMsg.isStrongWind = false;
                break;
            default:
                break;

        }
    }


    /**
     * Packs the reported PWM values as an opaque color, which is how the picker receives a real
     * device's current color.
     */
    public int getRgb() {
        int atmosphere_color = Color.rgb(fotileDevice.deviceMsg.rPWM, fotileDevice.deviceMsg.gPWM, fotileDevice.deviceMsg.bPWM);
        return atmosphere_color;
    }
}
