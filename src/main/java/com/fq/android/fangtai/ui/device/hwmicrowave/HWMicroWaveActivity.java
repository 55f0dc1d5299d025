/*
 * Shows the home screen for a microwave device. It registers with the default EventBus, reads the
 * device model in initDeviceData, sets up the title bar in initView, and refreshes the state text
 * and the two menu icons in updateUI on every resume and on each state event for this device. A
 * tap on the cooking or smart icon reopens the working screen when the running program maps to
 * that entry. Otherwise it opens the mode selection screen with MODE_TYPE 0 or 1, and modeClick
 * carries that choice from the click handler to toModeSelectedActivity.
 */
package com.fq.android.fangtai.ui.device.hwmicrowave;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.manage.CmdManage;
import com.fq.android.fangtai.manage.DeviceManage;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.Homes;
import com.fq.android.fangtai.model.devicemsg.HWMicrowaveOvenMsg;
import com.fq.android.fangtai.ui.device.BaseDeviceActivity;
import com.fq.android.fangtai.view.TitleBar;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

public class HWMicroWaveActivity extends BaseDeviceActivity{
    @Bind(R.id.micoven_bg)
    View bgView;
    @Bind(R.id.micoven_titlebar)
    TitleBar titleBar;
    @Bind(R.id.micoven_state)
    TextView stateText;
    @Bind(R.id.micoven_cooking)
    ImageView cookingView;
    @Bind(R.id.microven_smart)
    ImageView smartView;
    /**
     * Set in initDeviceData and read by every other method here. initView, updateUI and the click
     * handlers dereference it without a null check, so they depend on initDeviceData having run
     * first.
     */
    private FotileDevice<HWMicrowaveOvenMsg> fotileDevice;
    /**
     * Selects which MODE_TYPE extra toModeSelectedActivity sends: 0 for the cooking entry and 1
     * for the smart entry. Any other value makes it return without starting anything.
     */
    private int modeClick =0;
    private int runningMode = 0;

    @Override
    protected int initContentView() {
        return R.layout.hw_act_micoven;
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateUI();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration pairs with the unregister in onDestroy; onEventMainThread receives
        // events only while registered.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // The background is dropped before the base teardown runs.
        bgView.setBackground(null);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        fotileDevice = getFotileDevice();
        // updateUI treats state -3 as the connected case and shows the live state message only
        // then. A connect request is made here only when the device is in any other state.
        if (fotileDevice.state!= -3)
            DeviceManage.connectDevice(fotileDevice.xDevice);
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar.getLeftImage().setImageResource(R.mipmap.topbar_icon_back_white);
        // Needs fotileDevice, so initDeviceData must have run before initView.
        titleBar.getCenterText().setText(fotileDevice.getName());
        titleBar.getRightImage().setImageResource(R.mipmap.nav_btn_more);
        titleBar.setOnClickRightListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                showPopupWindow(titleBar);
            }
        });
        // The "more" menu is hidden for users who don't manage the current home and for virtual
        // devices; INVISIBLE keeps its space in the bar.
        if(!Homes.getInstance().isCurHomeManager()||fotileDevice.isVirtual()){
            titleBar.getRightItem().setVisibility(View.INVISIBLE);
        }
        titleBar.getCenterText().setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Tapping the device name requests the device's state through CmdManage.
                CmdManage.getDeviceState(fotileDevice);
            }
        });
        cookingView.setImageResource(R.drawable.kitchen_menu_microwave_cooking_list);
        smartView.setImageResource(R.drawable.kitchen_menu_smartcookbook_list);

    }
    @OnClick(R.id.micoven_cooking)
    void clickCooking(){
       isClick = true;
        // With workState above 0, the working screen is reopened only if recipeRunningMode maps
        // settingMode to the cooking entry 0; otherwise the mode list opens with MODE_TYPE 0. A
        // negative workState does nothing. Example: settingMode 7 gives 1, so a cooking tap opens
        // the mode list.
        if (fotileDevice.deviceMsg.workState > 0){
            if (recipeRunningMode(fotileDevice.deviceMsg.settingMode) == 0){
                toWorkingActivity();
            }else{
                modeClick = 0;
                toModeSelectedActivity();
            }

        }else if (fotileDevice.deviceMsg.workState == 0){
            modeClick = 0;
            toModeSelectedActivity();
        }
    }
    @OnClick(R.id.microven_smart)
    void clickSmart(){
        isClick = true;
        // Mirrors clickCooking for entry 1. settingMode 5 to 12 reopens the working screen, while
        // modes 1 to 4, 14 and unknown modes (which all map to 0) open the mode list with
        // MODE_TYPE 1.
        if (fotileDevice.deviceMsg.workState > 0){
            if (recipeRunningMode(fotileDevice.deviceMsg.settingMode) == 1){
                toWorkingActivity();
            }else{
                modeClick = 1;
                toModeSelectedActivity();
            }

        }else if (fotileDevice.deviceMsg.workState == 0){
            modeClick = 1;
            toModeSelectedActivity();
        }
    }
    // Maps a setting mode to the cooking entry (0) or the smart recipe entry (1); unknown modes give 0.
    private int recipeRunningMode(int settingMode){
            int result = 0;
            switch (settingMode){
                case 1:
                case 2:
                case 3:
                case 4:
                case 14:
                    // The result is also stored in runningMode. Example: settingMode 14 gives 0,
                    // while settingMode 13 hits default and returns 0 without touching
                    // runningMode.
                    runningMode = 0;
                    result = runningMode;
                    break;
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                    runningMode = 1;
                    result = runningMode;
                    break;
                default:
                    break;
            }
        return result;
    }

    private void updateUI() {
        // A virtual device always shows the disabled text. A real one shows its current state
        // message only at state -3, and the offline text otherwise.
        if(fotileDevice.isVirtual()){
            stateText.setText(getString(R.string.virtual_disable));
        }else{
            if(fotileDevice.state==-3){
                stateText.setText(fotileDevice.deviceMsg.getCurStateMsg());
            }else{
                stateText.setText(getString(R.string.device_off_line));
            }
        }
        // One icon is switched to "selected" here and the other to plain. Both are reset to plain
        // when workState is exactly 0.
        if (fotileDevice.deviceMsg.workState > 0) {
            if (recipeRunningMode(fotileDevice.deviceMsg.settingMode) == 0){
                cookingView.setImageResource(R.drawable.kitchen_menu_microwave_cooking_selected_list);
                smartView.setImageResource(R.drawable.kitchen_menu_smartcookbook_list);
            }else if(recipeRunningMode(fotileDevice.deviceMsg.settingMode) == 1){
                smartView.setImageResource(R.drawable.kitchen_menu_smartcookbook_selected_list);
                cookingView.setImageResource(R.drawable.kitchen_menu_microwave_cooking_list);
            }
        } else if (fotileDevice.deviceMsg.workState == 0) {
            cookingView.setImageResource(R.drawable.kitchen_menu_microwave_cooking_list);
            smartView.setImageResource(R.drawable.kitchen_menu_smartcookbook_list);
        }
        // This check runs last, so an offline device always ends with both icons plain, overriding
        // any selection made above. With a negative workState neither branch above runs, so the
        // icons keep whatever they showed before.
        if (fotileDevice.state!= -3){
            cookingView.setImageResource(R.drawable.kitchen_menu_microwave_cooking_list);
            smartView.setImageResource(R.drawable.kitchen_menu_smartcookbook_list);
        }
    }

    private void toWorkingActivity() {
        Intent intent = new Intent(this, HWMicWaveWorkActivity.class);
        // The working and mode screens receive only the MAC address, not the device object.
        intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
        startActivity(intent);
    }

    private void toModeSelectedActivity() {
        Intent intent = new Intent(this, HWMicWaveModeActivity.class);
        // Both cases put the same extras except MODE_TYPE.
        switch (modeClick){
            case 0:
                intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
                intent.putExtra("ACTIVITY_TYPE","MICOVEN_COOKING");
                intent.putExtra("MODE_TYPE",0);
                break;
            case 1:
                intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
                intent.putExtra("ACTIVITY_TYPE","MICOVEN_COOKING");
                intent.putExtra("MODE_TYPE",1);
                break;
            default:
                return;
        }
        startActivity(intent);
    }

    @Override
    public View getView() {
        return titleBar;
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        // Events for other devices are ignored here, although the base handler still receives
        // every event.
        if (isCurDeviceStateEvent(event)) {
            updateUI();
        }
    }
}
