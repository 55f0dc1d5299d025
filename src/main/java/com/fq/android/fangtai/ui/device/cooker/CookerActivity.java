/*
 * Shows the state of a two-burner cooker and lets the user turn either burner off. The activity
 * registers on EventBus in onCreate, asks for device state in each onResume, and calls updateUI
 * whenever an event for this device arrives. updateUI maps the online state, heating flags, cook
 * modes, residual seconds and power levels onto labels and two CookerSwitchBar controls. When a
 * switch reports itself checked and showOffLineTips returns false, a dialog asks for confirmation,
 * and its confirm button sends that burner's switch command. The title-bar menu leads to rename,
 * usage statistics and delete.
 */
package com.fq.android.fangtai.ui.device.cooker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.manage.CmdManage;
import com.fq.android.fangtai.manage.devicecode.CookerCode;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.Homes;
import com.fq.android.fangtai.model.devicemsg.CookerMsg;
import com.fq.android.fangtai.ui.device.BaseDeviceActivity;
import com.fq.android.fangtai.ui.device.DeviceRenameActivity;
import com.fq.android.fangtai.ui.device.TimeStatisticsActivity;
import com.fq.android.fangtai.ui.recipes.DeviceRecipesSortsActivity;
import com.fq.android.fangtai.utils.TimeUtil;
import com.fq.android.fangtai.view.MyPopupWindow;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.adapter.PopWindowAdapter;
import com.fq.android.fangtai.view.stallswitchview.CookerSwitchBar;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CookerActivity extends BaseDeviceActivity {
    @Bind(R.id.act_cooker_titlebar)
    TitleBar mTitleBar;

    @Bind(R.id.coooker_state)
    TextView mTvState;
    @Bind(R.id.coooker_left_after_close)
    TextView mTvLeftClose;
    @Bind(R.id.coooker_right_after_close)
    TextView mTvRightClose;

    @Bind(R.id.cooker_left_msg)
    TextView mTvLeftMsg;
    @Bind(R.id.cooker_right_msg)
    TextView mTvRightMsg;

    @Bind(R.id.cooker_stallswitch_left)
    CookerSwitchBar switchViewLeft;
    @Bind(R.id.cooker_stallswitch_right)
    CookerSwitchBar switchViewRight;

    @Bind(R.id.cooker_smartcookbook)
    ImageView mIvSmart;

    @Bind(R.id.cooker_bg)
    LinearLayout mBgLayout;

    @Override
    protected int initContentView() {
        return R.layout.act_cooker;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onEventMainThread gets device events
        // only while the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests the device's state each time the screen returns to the front.
        CmdManage.getDeviceState(fotileDevice);
    }

    @Override
    protected void onDestroy() {
        // Drops the background drawable before teardown, so the layout no longer holds it.
        mBgLayout.setBackground(null);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Device typed with CookerMsg, whose deviceMsg holds the burner fields that updateUI reads.
     */
    private FotileDevice<CookerMsg> fotileDevice;

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        fotileDevice = getFotileDevice();
        if (fotileDevice == null) {
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();
        // fotileDevice is used here with no null check, so this relies on getFotileDevice having
        // returned a device.
        mTitleBar.getCenterText().setText(fotileDevice.getName());

        mTitleBar.getLeftImage().setVisibility(View.VISIBLE);
        // The more menu shows only when the user manages the current home and the device is not
        // virtual.
        if (!Homes.getInstance().isCurHomeManager() || fotileDevice.isVirtual()) {
            mTitleBar.getRightItem().setVisibility(View.INVISIBLE);
        }
        mTitleBar.getRightImage().setImageResource(R.mipmap.nav_btn_more);
        mTitleBar.setOnClickRightListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                showPopupWindow(mTitleBar);
            }
        });
        // Both switches run on a 0–90 scale; updateUI sets progress to power*10, so power 4 gives
        // 40.
        switchViewLeft.setMax(90);
        switchViewLeft.setOnCheckChangeListener(new CookerSwitchBar.OnCheckChangeListener() {
            @Override
            public void onCheckChange(boolean isChecked) {
                // Only a change to checked reacts; unchecking does nothing here.
                if (isChecked) {
                    if (!showOffLineTips()) {
                        showOffTips(true);
                    }
                }
            }
        });
        switchViewRight.setMax(90);
        switchViewRight.setOnCheckChangeListener(new CookerSwitchBar.OnCheckChangeListener() {
            @Override
            public void onCheckChange(boolean isChecked) {
                if (isChecked) {
                    if (!showOffLineTips()) {
                        showOffTips(false);
                    }
                }
            }
        });

        updateUI();
    }

    @Override
    public View getView() {
        return mTitleBar;
    }

    @OnClick(R.id.cooker_smartcookbook)
    void clickSmart() {
        // A virtual device only gets the disabled tip; a real one must pass showOffLineTips before
        // the recipe list opens for this device's MAC.
        if (fotileDevice.isVirtual()) {
            showIsDisableTips();
        } else {
            if (showOffLineTips()) {
                return;
            }
            Intent intent = new Intent(this, DeviceRecipesSortsActivity.class);
            intent.putExtra("ACTIVITY_TAG", getString(R.string.fool_recipes));
            intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
            intent.putExtra("ACTIVITY_TYPE", "灶具-本地菜谱");
            startActivity(intent);
        }
    }

    /**
     * Redraws the whole screen from fotileDevice, from initView and after each event for this
     * device. It also writes power 0 back into deviceMsg for any burner that is not heating while
     * online.
     */
    private void updateUI() {
        if (fotileDevice != null) {
            if (fotileDevice.isVirtual()) {
                mTvState.setText(getString(R.string.virtual_disable));
            } else {
                // -3: 设备在线
                if (fotileDevice.state == -3) {
                    mTvState.setText(getString(R.string.device_on_line));
                } else {
                    mTvState.setText(getString(R.string.device_off_line));
                }
            }
            // Both residual labels start hidden and come back only for a heating burner with
            // seconds left.
            mTvLeftClose.setVisibility(View.GONE);
            mTvRightClose.setVisibility(View.GONE);

            // 左侧开关
            if (fotileDevice.state == -3 && fotileDevice.deviceMsg.isLeftHeating == true) {
                // Reached only when the device is online (-3) and this burner reports heating.
                mTvLeftMsg.setVisibility(View.VISIBLE);
                // 模式 0:任意火力  1:煮汤 2：煮饭 3：煎炒
                if (fotileDevice.deviceMsg.leftCookMode == CookerCode.CookerMode.ARBITRARY_HEATING) {
                    mTvLeftMsg.setText(getString(R.string.left_stove_msg)+getString(R.string.cooker_arbitrary_heating));
                } else if (fotileDevice.deviceMsg.leftCookMode == CookerCode.CookerMode.STEW_SOUP) {
                    mTvLeftMsg.setText(getString(R.string.left_stove_msg)+getString(R.string.cooker_mode_soup));
                } else if (fotileDevice.deviceMsg.leftCookMode == CookerCode.CookerMode.BOIL_WATER) {
                    mTvLeftMsg.setText(getString(R.string.left_stove_msg)+getString(R.string.cooker_mode_boil));
                } else if (fotileDevice.deviceMsg.leftCookMode == CookerCode.CookerMode.FRIED) {
                    mTvLeftMsg.setText(getString(R.string.left_stove_msg)+getString(R.string.cooker_mode_fried));
                } else {
                    // Any mode other than the four listed shows as smart mode.
                    mTvLeftMsg.setText(getString(R.string.left_stove_msg)+getString(R.string.cooker_mode_smart));
                }
                // Residual seconds round up to whole minutes: 61 s gives ceil(61/60.0) = 2; at 0
                // the label stays hidden.
                if (fotileDevice.deviceMsg.leftResidualSec != 0) {
                    mTvLeftClose.setVisibility(View.VISIBLE);
                    mTvLeftClose.setText(getString(R.string.left_stove_after_close, TimeUtil
                            .timeToText(((long) Math.ceil(fotileDevice.deviceMsg.leftResidualSec / 60.0)))));
                }
            } else {
                // Forcing power to 0 makes the switch below show off whenever the burner is idle
                // or the device is offline.
                fotileDevice.deviceMsg.leftPower = 0;
                mTvLeftMsg.setVisibility(View.INVISIBLE);
            }
            // 右侧开关
            if (fotileDevice.state == -3 && fotileDevice.deviceMsg.isRightHeating == true) {
                // Mirrors the left burner using the right-side fields and strings.
                mTvRightMsg.setVisibility(View.VISIBLE);
                if (fotileDevice.deviceMsg.rightCookMode == CookerCode.CookerMode.ARBITRARY_HEATING) {
                    mTvRightMsg.setText(getString(R.string.right_stove_msg)+getString(R.string.cooker_arbitrary_heating));
                } else if (fotileDevice.deviceMsg.rightCookMode == CookerCode.CookerMode.STEW_SOUP) {
                    mTvRightMsg.setText(getString(R.string.right_stove_msg)+getString(R.string.cooker_mode_soup));
                } else if (fotileDevice.deviceMsg.rightCookMode == CookerCode.CookerMode.BOIL_WATER) {
                    mTvRightMsg.setText(getString(R.string.right_stove_msg)+getString(R.string.cooker_mode_boil));
                } else if (fotileDevice.deviceMsg.rightCookMode == CookerCode.CookerMode.FRIED) {
                    mTvRightMsg.setText(getString(R.string.right_stove_msg)+getString(R.string.cooker_mode_fried));
                } else {
                    mTvRightMsg.setText(getString(R.string.right_stove_msg)+getString(R.string.cooker_mode_smart));
                }

                // Same rounding as the left: 120 s gives 2 minutes, 121 s gives 3.
                if (fotileDevice.deviceMsg.rightResidualSec != 0) {
                    mTvRightClose.setVisibility(View.VISIBLE);
                    mTvRightClose.setText(getString(R.string.right_stove_after_close, TimeUtil
                            .timeToText(((long) Math.ceil(fotileDevice.deviceMsg.rightResidualSec / 60.0)))));
                }
            } else {
                fotileDevice.deviceMsg.rightPower = 0;
                mTvRightMsg.setVisibility(View.INVISIBLE);
            }

            // Power 0 turns the switch off and redraws it; any other power turns it on with
            // progress power*10, e.g. 5 gives 50 of 90.
            if (fotileDevice.deviceMsg.leftPower == 0) {
                switchViewLeft.setOn(false);
                switchViewLeft.invalidate();
            } else {
                switchViewLeft.setOn(true);
                switchViewLeft.setProgress(fotileDevice.deviceMsg.leftPower * 10);
            }
            if (fotileDevice.deviceMsg.rightPower == 0) {
                switchViewRight.setOn(false);
                switchViewRight.invalidate();
            } else {
                switchViewRight.setOn(true);
                switchViewRight.setProgress(fotileDevice.deviceMsg.rightPower * 10);
            }

        }
    }

    /**
     * Builds the more menu from three strings; the handler compares the chosen item's text with
     * each string resource, so the actions follow the labels, not their positions.
     */
    @Override
    protected void initPopupWindow() {
        final List<String> strings = new ArrayList<String>();
        strings.add(getString(R.string.rename));
        strings.add(getString(R.string.use_time_statistical));
        strings.add(getString(R.string.delete_device));
        myPopupWindow = new MyPopupWindow(this, strings, 0, new PopWindowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (strings.get(position).equals(getString(R.string.rename))) {
                    Intent intent = new Intent(CookerActivity.this, DeviceRenameActivity.class);
                    // The MAC extra is added only when xDevice exists; otherwise the rename screen
                    // starts without it.
                    if (fotileDevice.xDevice != null) {
                        intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
                    }
                    startActivity(intent);
                    myPopupWindow.dismiss();
                } else if (strings.get(position).equals(getString(R.string.use_time_statistical))) {
                    myPopupWindow.dismiss();
                    Intent intent = new Intent(CookerActivity.this, TimeStatisticsActivity.class);
                    if (fotileDevice.xDevice != null) {
                        intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
                    }
                    startActivity(intent);
                } else if (strings.get(position).equals(getString(R.string.delete_device))) {
                    showDeleteDeviceDialog();
                    myPopupWindow.dismiss();
                } else if (strings.get(position).equals(getString(R.string.cancel))) {
                    myPopupWindow.myDismiss();
                }
            }
        });
    }

    /**
     * Asks to confirm turning one burner off; isLeft picks both the message and which switch
     * command is sent.
     */
    public void showOffTips(final boolean isLeft) {
        String msg;
        if (isLeft) {
            msg = getString(R.string.off_left_tips);
        } else {
            msg = getString(R.string.off_right_tips);
        }
        showDialogWithTips(msg, getString(R.string.cancel), new View.OnClickListener() {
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
                if (isLeft) {
                    // A control push goes out first, then the left switch command built by
                    // setLeftSwitch(false, false, true) is sent.
                    CmdManage.sendControlPush(fotileDevice,getString(R.string.device_push_msg));
                    CookerCode.getInstance(fotileDevice).setLeftSwitch(false, false, true).send();
                } else {
                    CmdManage.sendControlPush(fotileDevice,getString(R.string.device_push_msg));
                    CookerCode.getInstance(fotileDevice).setRightSwitch(false, false, true).send();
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
}
