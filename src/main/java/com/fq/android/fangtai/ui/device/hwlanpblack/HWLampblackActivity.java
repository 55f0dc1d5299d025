/*
 * Runs a control screen for the device held in fotileDevice, drawing its mode, light, fan speed
 * and online state from deviceMsg and sending commands built with HWLampblackCode when a button is
 * tapped. A command does not change the screen itself; the device's new state arrives as an
 * EventBus event on the main thread, and onEventMainThread calls update to redraw. The isClick
 * flag links a mode command to that later event, so the work screen opens only once new state
 * arrives. Registration in onCreate is paired with unregistering in onDestroy, and initView relies
 * on initDeviceData having already set fotileDevice.
 */
package com.fq.android.fangtai.ui.device.hwlanpblack;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.manage.CmdManage;
import com.fq.android.fangtai.manage.devicecode.HWLampblackCode;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.Homes;
import com.fq.android.fangtai.model.devicemsg.HWLampHoodMsg;
import com.fq.android.fangtai.ui.device.BaseDeviceActivity;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.VerticalRollView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

public class HWLampblackActivity extends BaseDeviceActivity {

    @Bind(R.id.act_lampblack_title)
    TitleBar titleBar;
    @Bind(R.id.lampblack_state)
    TextView stateText;
    @Bind(R.id.lampblack_cruise)
    ImageView cruiseView;
    @Bind(R.id.lampblack_air)
    ImageView airView;
    @Bind(R.id.lampblack_light)
    ImageView lightView;
    @Bind(R.id.lampblack_wind)
    ImageView windView;
    @Bind(R.id.lampblack_wind_door)
    ImageView winddoor;
    @Bind(R.id.lampblack_verticalrollview)
    VerticalRollView verticalRollView;

    /**
     * Loaded once in initView; update null-checks them and compares them by identity with the
     * view's current animation, so they must stay the same instances.
     */
    private Animation lowOperatingAnim;
    private Animation strongOperatingAnim;

    /**
     * Fan-speed values sent by clickWind; they match the stall values update reads, where 0 is
     * off.
     */
    private final int LAMPSTALL_0 = 0;
    private final int LAMPSTALL_1 = 1;
    private final int LAMPSTALL_2 = 2;

    FotileDevice<HWLampHoodMsg> fotileDevice;

    @Override
    protected int initContentView() {
        return R.layout.hw_act_lampblack;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests fresh state and meanwhile redraws from the cached deviceMsg, so the screen
        // fills at once and is redrawn when the state event arrives.
        CmdManage.getDeviceState(fotileDevice);
        update();
    }

    @Override
    public void finish() {
        super.finish();
        //虚拟设备离开页面时将风速置为灭
        if (fotileDevice != null && fotileDevice.isVirtual())
            fotileDevice.deviceMsg.stall = 0;
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops onEventMainThread from running update on views that are being
        // torn down; the roll view is then stopped before the base class destroys the screen.
        EventBus.getDefault().unregister(this);
        verticalRollView.doDestroy();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this registration onEventMainThread would never receive device state, so update
        // would only run from onResume.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        // Must run before initView, which calls isVirtual on this field, and before onResume,
        // which passes it to getDeviceState and update.
        fotileDevice = getFotileDevice();
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar.getLeftImage().setImageResource(R.mipmap.topbar_icon_back_white);
        titleBar.getRightImage().setImageResource(R.mipmap.nav_btn_more);
        // The more-options item is made invisible rather than gone for users who don't manage the
        // current home and for virtual devices, so the title bar keeps its layout.
        if (!Homes.getInstance().isCurHomeManager() || fotileDevice.isVirtual())
            titleBar.getRightItem().setVisibility(View.INVISIBLE);
        titleBar.getCenterText().setText(getResources().getString(R.string.hw_lampblack_title));
        titleBar.setOnClickRightListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                showPopupWindow(titleBar);
            }
        });
        lowOperatingAnim = AnimationUtils.loadAnimation(this, R.anim.anim_low_wind);
        strongOperatingAnim = AnimationUtils.loadAnimation(this, R.anim.anim_strong_wind);
    }

    @OnClick(R.id.lampblack_wind)
    void clickWind() {
        if (!showOffLineTips() && fotileDevice != null && fotileDevice.deviceMsg != null) {
            // Each tap steps the fan through a cycle: stall 2 or 3 goes to 1, 1 goes to 0 (off),
            // and 0 or any other value goes to 2, so from off the taps give 2, 1, 0, 2. Every
            // command also carries state 2 and work mode 0.
            if (fotileDevice.deviceMsg.stall > 1)
                HWLampblackCode.getInstance(fotileDevice).setState(2).setWorkMode(0).setStall(LAMPSTALL_1).send();
            else if(fotileDevice.deviceMsg.stall == 1)
                HWLampblackCode.getInstance(fotileDevice).setState(2).setWorkMode(0).setStall(LAMPSTALL_0).send();
            else
                HWLampblackCode.getInstance(fotileDevice).setState(2).setWorkMode(0).setStall(LAMPSTALL_2).send();
        }
    }

    @OnClick(R.id.lampblack_light)
    void clickSwitch() {
        // The command is built from the lightState currently in deviceMsg; the light icon only
        // changes when the next state event runs update.
        if (!showOffLineTips() && fotileDevice != null && fotileDevice.deviceMsg != null)
            HWLampblackCode.getInstance(fotileDevice).setState(2).changeLightState(fotileDevice.deviceMsg.lightState).send();
    }

    @OnClick(R.id.lampblack_air)
    void clickButler() {
        if (!showOffLineTips() && fotileDevice != null && fotileDevice.deviceMsg != null) {
            // settingMode 1 is the mode clickFumeExtracting starts, so switching away from it
            // needs confirmation; if mode 2 is already running the work screen opens at once, and
            // otherwise mode 2 is started directly.
            if (fotileDevice.deviceMsg.settingMode == 1) {
                showImageDialogWithTipsNoTitle(getString(R.string.model_is_run_tips), getString(R.string.cancel), new View.OnClickListener() {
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
                        // Setting isClick makes the next state event for this device open the work
                        // screen, instead of opening it here before the device has switched.
                        isClick = true;
                        hideTipsDialog();
                        showOperationLoading();
                        HWLampblackCode.getInstance(fotileDevice).setState(2).setWorkMode(2).send();
                    }
                });

            } else if (fotileDevice.deviceMsg.settingMode == 2) {
                toWorkActivity();
            } else {
                isClick = true;
                showOperationLoading();
                HWLampblackCode.getInstance(fotileDevice).setState(2).setWorkMode(2).send();
            }
        }
    }

    @OnClick(R.id.lampblack_cruise)
    void clickFumeExtracting() {
        if (!showOffLineTips() && fotileDevice != null && fotileDevice.deviceMsg != null) {
            // Mirrors clickButler with the modes swapped: it starts work mode 1 and asks for
            // confirmation only while mode 2 is running.
            if (fotileDevice.deviceMsg.settingMode == 2) {
                showImageDialogWithTipsNoTitle(getString(R.string.model_is_run_tips), getString(R.string.cancel), new View.OnClickListener() {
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
                        isClick = true;
                        hideTipsDialog();
                        showOperationLoading();
                        HWLampblackCode.getInstance(fotileDevice).setState(2).setWorkMode(1).send();
                    }
                });

            } else if (fotileDevice.deviceMsg.settingMode == 1) {

                toWorkActivity();
            } else {
                isClick = true;
                showOperationLoading();
                HWLampblackCode.getInstance(fotileDevice).setState(2).setWorkMode(1).send();
            }
        }
    }

    /**
     * Assumes fotileDevice and its deviceMsg are set, since neither is checked here. It draws the
     * mode buttons, light icon, status text and fan, and the offline block at the end then
     * overrides the mode and fan drawing.
     */
    public void update() {
        switch (fotileDevice.deviceMsg.settingMode) {
            case 1:
                cruiseView.setImageResource(R.mipmap.youyanji_btn_selected1);
                airView.setImageResource(R.mipmap.kitchen_menu_air);
                break;
            case 2:
                airView.setImageResource(R.mipmap.youyanji_btn_selected2);
                cruiseView.setImageResource(R.mipmap.kitchen_menu_cruise);
                break;
            default:
                cruiseView.setImageResource(R.mipmap.kitchen_menu_cruise);
                airView.setImageResource(R.mipmap.kitchen_menu_air);
                break;
        }
        lightView.setImageResource(fotileDevice.getLightIcon());
        // A virtual device shows its own text whatever its state; otherwise state -3 is the only
        // value shown as online.
        if (fotileDevice.isVirtual()) {//虚拟激活
            stateText.setText(getString(R.string.virtual_disable));
        } else if (fotileDevice.state == -3) {
            stateText.setText(getString(R.string.device_on_line));
        } else {
            stateText.setText(getString(R.string.device_off_line));
        }
        // Made visible first so stalls 1 to 3 show it; only stall 0 and the offline block hide it
        // again. A stall value outside 0 to 3 matches no case and leaves the fan icon and
        // animation as they were.
        winddoor.setVisibility(View.VISIBLE);
        switch (fotileDevice.deviceMsg.stall) {//风速(0:灭；1:小档；2:中档；3:大档)
            case 0:
                windView.setImageResource(R.mipmap.kitchen_menu_low_wind);
                windView.clearAnimation();
                verticalRollView.dismiss();
                winddoor.setVisibility(View.GONE);
                break;
            case 1:
                windView.setImageResource(R.mipmap.youyanji_btn_selected5);
                // The low animation starts only if it is not already attached, so repeated state
                // events don't restart it.
                if(lowOperatingAnim != null && windView.getAnimation() != lowOperatingAnim){
                   windView.startAnimation(lowOperatingAnim);
                }
                verticalRollView.show();
                verticalRollView.setSpeed(40);
                break;
            case 2:
            case 3:
                windView.setImageResource(R.mipmap.daoshiji_btn_selected);
                // Because the check compares the attached animation, a change from stall 1 to 2
                // replaces the low animation with the strong one, while repeated events at stall 2
                // or 3 leave it running.
                if(strongOperatingAnim != null && windView.getAnimation() != strongOperatingAnim){
                    windView.startAnimation(strongOperatingAnim);
                }
                verticalRollView.show();
                verticalRollView.setSpeed(80);
                break;
        }
        // Runs after the stall switch, so an offline device ends with default icons, no animation
        // and the door hidden whatever deviceMsg holds. This includes a virtual device whose state
        // is not -3.
        if (fotileDevice.state != -3) {//离线
            cruiseView.setImageResource(R.mipmap.kitchen_menu_cruise);
            airView.setImageResource(R.mipmap.kitchen_menu_air);
            windView.setImageResource(R.mipmap.kitchen_menu_low_wind);
            windView.clearAnimation();
            verticalRollView.dismiss();
            winddoor.setVisibility(View.GONE);
        }
    }

    private void toWorkActivity() {
        Intent intent = new Intent(HWLampblackActivity.this, HWLampblackWorkAct.class);
        // The device is handed over only as its MAC address, under the key DEVICE_MAC.
        intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
        startActivity(intent);
    }

    @Override
    public View getView() {
        return titleBar;
    }

    @Override
    public void onEventMainThread(BaseEvent baseEvent) {
        super.onEventMainThread(baseEvent);
        // After the base class has handled it, an event that is not this device's state is ignored
        // here.
        if (isCurDeviceStateEvent(baseEvent)) {
            update();
            // After a mode tap, a virtual device opens the work screen on the next state event,
            // while a real one waits until settingMode reports a mode above 0. Clearing isClick
            // keeps later events from opening the screen again.
            if (isClick && (fotileDevice.isVirtual() || fotileDevice.deviceMsg.settingMode > 0)) {
                hideWaitingDialog();
                isClick = false;
                toWorkActivity();
            }
        }
    }
}
