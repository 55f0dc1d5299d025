/*
 * Shows the live state of one device and sends its control commands. onResume and every state
 * event for this device redraw the screen through updateUI, which reads the device's last reported
 * message. Each button handler first checks for an offline device, then builds a LampblackCode
 * command, sends it and sends a control push. Switching into work mode 1 or 2 sets a pending flag;
 * when a later event confirms that mode, the flag is cleared and LampblackWorkActivity opens.
 * onCreate registers with EventBus and onDestroy unregisters, so events arrive for the whole life
 * of the activity.
 */
package com.fq.android.fangtai.ui.device.lampblack;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.manage.CmdManage;
import com.fq.android.fangtai.manage.devicecode.LampblackCode;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.Homes;
import com.fq.android.fangtai.model.devicemsg.LampblackMsg;
import com.fq.android.fangtai.ui.device.BaseDeviceActivity;
import com.fq.android.fangtai.view.RollSurfaceview;
import com.fq.android.fangtai.view.TitleBar;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

public class LampblackActivity extends BaseDeviceActivity {
    /**
     * Holds the last reported message in deviceMsg. It is set in initDeviceData and read by every
     * handler and by updateUI.
     */
    FotileDevice<LampblackMsg> fotileDevice;
    @Bind(R.id.lampblack_bg)
    FrameLayout mBgLayout;
    @Bind(R.id.act_lampblack_title)
    TitleBar mTitleBar;
    @Bind(R.id.lampblack_state)
    TextView mTvState;
    @Bind(R.id.lampblack_linkage)
    TextView mTvLink;
    @Bind(R.id.lampblack_cruise)
    ImageView mIvCruise;
    @Bind(R.id.lampblack_air)
    ImageView mIvAir;
    @Bind(R.id.lampblack_light)
    ImageView mIvLight;
    @Bind(R.id.lampblack_low_wind)
    ImageView mIvLowWind;
    @Bind(R.id.lampblack_strong_wind)
    ImageView mIvStrongWind;
    @Bind(R.id.lampblack_wind_door)
    ImageView mIvWindDoor;
    @Bind(R.id.lampblack_rollsurfaceview)
    RollSurfaceview mRollSurface;

    /**
     * Loaded in initView. updateUI checks them for null before starting them.
     */
    private Animation lowOperatingAnim;
    private Animation strongOperatingAnim;

    /**
     * Pending-request flags set by changeWorkState for mode 1 and mode 2. Without them, any event
     * that reports one of these modes would open the work screen, even if the mode was changed
     * elsewhere.
     */
    private boolean isClickFumeExtracting = false;
    private boolean isClickButler = false;

    @Override
    protected int initContentView() {
        return R.layout.act_lampblack;
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateUI();
    }

    @Override
    protected void onDestroy() {
        // Unregistering pairs with the registration in onCreate. Without it, EventBus would keep a
        // reference to the destroyed activity and keep calling onEventMainThread.
        mBgLayout.setBackground(null);
        EventBus.getDefault().unregister(this);

        mRollSurface.doDestroy();

        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        if ((fotileDevice = getFotileDevice()) == null) return;
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.getCenterText().setText(fotileDevice.getName());
        // The more button is hidden for virtual devices and for users who are not the current
        // home's manager. INVISIBLE keeps its space in the title bar.
        if (fotileDevice.isVirtual() || !Homes.getInstance().isCurHomeManager()) {
            mTitleBar.getRightItem().setVisibility(View.INVISIBLE);
        }
        mTitleBar.getRightImage().setImageResource(R.mipmap.nav_btn_more);

        mTitleBar.setOnClickRightListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // VdsAgent.onClick reports the click to the GrowingIO analytics SDK before the
                // real handling runs.
                VdsAgent.onClick(this, v);
                showPopupWindow(mTitleBar);
            }
        });

        lowOperatingAnim = AnimationUtils.loadAnimation(this, R.anim.anim_low_wind);
        strongOperatingAnim = AnimationUtils.loadAnimation(this, R.anim.anim_strong_wind);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public View getView() {
        return mTitleBar;
    }

    /**
     * Targets work mode 2. If the device is in mode 1, a confirmation dialog runs first and only
     * "enter" switches. If it is already in mode 2, the work screen opens at once. Any other mode,
     * such as 0, switches directly.
     */
    @OnClick(R.id.lampblack_air)
    void clickButler() {
        if (showOffLineTips()) return;
        if (fotileDevice.deviceMsg.settingMode == 1) {
            getTipsDialog().showDialogWithTips(getString(R.string.hint), getString(R.string.device_working_tips),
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
                            changeWorkState(2);
                        }
                    });
        } else if (fotileDevice.deviceMsg.settingMode == 2) {
            toWorkActivity();
        } else {
            changeWorkState(2);
        }
    }

    /**
     * The mirror of clickButler for work mode 1: mode 2 asks for confirmation, mode 1 opens the
     * work screen, and any other mode switches directly.
     */
    @OnClick(R.id.lampblack_cruise)
    void clickFumeExtracting() {
        if (showOffLineTips()) return;
        if (fotileDevice.deviceMsg.settingMode == 2) {
            getTipsDialog().showDialogWithTips(getString(R.string.hint), getString(R.string.device_working_tips),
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
                            changeWorkState(1);
                        }
                    });
        } else if (fotileDevice.deviceMsg.settingMode == 1) {
            toWorkActivity();
        } else {
            changeWorkState(1);
        }
    }

    /**
     * Only modes 1 and 2 set a pending flag. Any other value sends the command but opens nothing
     * when the device confirms it.
     */
    private void changeWorkState(int mode) {
        showOperationLoading();

        if (mode == 1)
            isClickFumeExtracting = true;
        else if (mode == 2)
            isClickButler = true;

        // Repeats the title-bar check from initView, so the more button stays hidden for virtual
        // devices and non-managers.
        if (!Homes.getInstance().isCurHomeManager() || fotileDevice.isVirtual()) {
            mTitleBar.getRightItem().setVisibility(View.INVISIBLE);
        }
        LampblackCode.getInstance(fotileDevice)
                .setState(2)
                .setWorkMode(mode)
                .send();
        CmdManage.sendControlPush(fotileDevice,"进行远程控制");
    }

    @OnClick(R.id.lampblack_light)
    void clickSwitch() {
        if (showOffLineTips()) return;
        // The last reported lightState goes to changeLightState, so the new light command is
        // derived from what the device last said.
        LampblackCode.getInstance(fotileDevice)
                .setState(2)
                .changeLightState(fotileDevice.deviceMsg.lightState)
                .send();
        CmdManage.sendControlPush(fotileDevice,"进行远程控制");
    }

    @OnClick(R.id.lampblack_low_wind)
    void clickLowWind() {
        if (showOffLineTips()) return;
        int stall;
        // Toggles low wind. Low wind goes off (stall 0) only if the device is in mode 0 with low
        // wind running. Example: settingMode 1 gives stall 1 with work mode 0, which leaves mode 1
        // and runs low wind.
        if (fotileDevice.deviceMsg.settingMode == 0 && fotileDevice.deviceMsg.isLowWind) {
            stall = 0;
        } else {
            stall = 1;
        }
        LampblackCode.getInstance(fotileDevice)
                .setState(2)
                .setWorkMode(0)
                .setStall(stall)
                .send();
        CmdManage.sendControlPush(fotileDevice,"进行远程控制");
    }

    @OnClick(R.id.lampblack_strong_wind)
    void clickStrongWind() {
        if (showOffLineTips()) return;
        int stall;
        // Same toggle as clickLowWind, with stall 2 for strong wind: mode 0 with strong wind on
        // gives 0, anything else gives 2.
        if (fotileDevice.deviceMsg.settingMode == 0 && fotileDevice.deviceMsg.isStrongWind) {
            stall = 0;
        } else {
            stall = 2;
        }
        LampblackCode.getInstance(fotileDevice)
                .setState(2)
                .setWorkMode(0)
                .setStall(stall)
                .send();
        CmdManage.sendControlPush(fotileDevice,"进行远程控制");
    }

    public void updateUI() {
        // Every button is first reset to its unselected image and text. The steps below only set
        // the selected states, so without this reset, highlights from an earlier state would
        // remain.
        mIvLight.setImageResource(fotileDevice.getLightIcon());
        mIvCruise.setImageResource(R.drawable.kitchen_menu_cruise_list);
        mIvAir.setImageResource(R.drawable.kitchen_menu_air_list);
        mTvLink.setText(getString(R.string.lampback_not_linkage));

        int curState = fotileDevice.state;
        int settingMode = fotileDevice.deviceMsg.settingMode;
        // 非正常状态或非手动模式下 关闭风速显示
        if (curState != -3 || settingMode != 0) {
            mIvLowWind.clearAnimation();
            mIvStrongWind.clearAnimation();
            mIvLowWind.setImageResource(R.drawable.kitchen_menu_low_wind_list);
            mIvStrongWind.setImageResource(R.drawable.kitchen_menu_strong_wind_list);
        } else {
            if (fotileDevice.deviceMsg.isLowWind) {
                mIvLowWind.setImageResource(R.drawable.kitchen_menu_low_wind_selected_list);
                // The animation starts only when none is attached, so repeated updates do not
                // restart it.
                if (lowOperatingAnim != null && mIvLowWind.getAnimation() == null)
                    mIvLowWind.startAnimation(lowOperatingAnim);

            } else {
                mIvLowWind.clearAnimation();
                mIvLowWind.setImageResource(R.drawable.kitchen_menu_low_wind_list);
            }
            if (fotileDevice.deviceMsg.isStrongWind) {
                mIvStrongWind.setImageResource(R.drawable.kitchen_menu_strong_wind_selected_list);
                if (strongOperatingAnim != null && mIvStrongWind.getAnimation() == null)
                    mIvStrongWind.startAnimation(strongOperatingAnim);
            } else {
                mIvStrongWind.clearAnimation();
                mIvStrongWind.setImageResource(R.drawable.kitchen_menu_strong_wind_list);
            }
        }

        // A virtual device shows its own text and still goes on to the mode and door drawing. Any
        // state other than -3 hides the door and returns early, so the mode highlights, the
        // linkage text and the stall are skipped.
        if (fotileDevice.isVirtual()) {
            mTvState.setText(getString(R.string.virtual_disable));
        } else if (curState != -3) {
            mTvState.setText(getString(R.string.device_off_line));
            //排烟门收起
            mRollSurface.dismiss();
            mIvWindDoor.setVisibility(View.INVISIBLE);
            return;
        } else {
            mTvState.setText(getString(fotileDevice.deviceMsg.getCurStateMsg()));
        }
        if (settingMode == 1) {
            mIvCruise.setImageResource(R.drawable.kitchen_menu_cruise_selected_list);
        } else if (settingMode == 2) {
            mIvAir.setImageResource(R.drawable.kitchen_menu_air_selected_list);
        }
        if (fotileDevice.deviceMsg.isLinkage) {
            mTvLink.setText(getString(R.string.lampback_linkage));
        }

        // A stall of 1 or higher shows the door. A stall of 0 or below hides it.
        if (fotileDevice.deviceMsg.stall == 1) {
            mRollSurface.show();
            mIvWindDoor.setVisibility(View.VISIBLE);
        } else if (fotileDevice.deviceMsg.stall > 1) {
            mRollSurface.show();
            mIvWindDoor.setVisibility(View.VISIBLE);
        } else {
            //排烟门收起
            mRollSurface.dismiss();
            mIvWindDoor.setVisibility(View.INVISIBLE);
        }
    }

    private void toWorkActivity() {
        Intent intent = new Intent(this, LampblackWorkActivity.class);
        // The work screen identifies the device by the MAC address passed in the DEVICE_MAC extra.
        intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
        startActivity(intent);
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        // Events for other devices are ignored.
        if (!isCurDeviceStateEvent(event)) return;
        updateUI();

        // Example: the user taps cruise in mode 0, so changeWorkState(1) sets
        // isClickFumeExtracting. The next event reporting settingMode 1 clears the flag, hides the
        // waiting dialog and opens the work screen. An event in another mode leaves the flag set.
        if (fotileDevice.deviceMsg.settingMode == 1 && isClickFumeExtracting) {
            isClickFumeExtracting = false;
            hideWaitingDialog();
            toWorkActivity();
        }
        if (fotileDevice.deviceMsg.settingMode == 2 && isClickButler) {
            isClickButler = false;
            hideWaitingDialog();
            toWorkActivity();
        }
    }
}
