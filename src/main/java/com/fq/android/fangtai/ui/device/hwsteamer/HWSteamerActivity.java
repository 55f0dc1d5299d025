/*
 * Shows one steamer's status and sends the user to either the setup screen or the running screen.
 * The device comes from getFotileDevice in initDeviceData. Each onResume asks CmdManage for the
 * device state and repaints through update. State events for this device, received on the main
 * thread through the EventBus registration made in onCreate, repaint the screen again. clickMode
 * reads the same deviceMsg.workState that update uses to choose the next screen.
 */
package com.fq.android.fangtai.ui.device.hwsteamer;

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
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.Homes;
import com.fq.android.fangtai.model.devicemsg.HWSteamerMsg;
import com.fq.android.fangtai.ui.device.BaseDeviceActivity;
import com.fq.android.fangtai.view.TitleBar;

import de.greenrobot.event.EventBus;

public class HWSteamerActivity extends BaseDeviceActivity {
    /**
     * The device model that every method here reads. update and clickMode both dereference it and
     * its deviceMsg, so both depend on initDeviceData having set it.
     */
    FotileDevice<HWSteamerMsg> fotileDevice;

    @Bind(R.id.hw_steamer_titlebar)
    TitleBar titleBar;
    @Bind(R.id.steamer_state)
    TextView stateText;
    @Bind(R.id.steamer_mode)
    ImageView steamerMode;

    @Override
    protected int initContentView() {
        return R.layout.hw_steamer;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // update runs right after the state request and does not wait for it, so the first paint
        // uses the state the device object already holds.
        CmdManage.getDeviceState(fotileDevice);
        update();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy means no further events are delivered to a screen
        // that is being torn down.
        EventBus.getDefault().unregister(this);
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
        fotileDevice = getFotileDevice();
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void initView() {
        super.initView();

        //顶部标题栏
        titleBar.getLeftImage().setImageResource(R.mipmap.topbar_icon_back_white);
        titleBar.getRightImage().setImageResource(R.mipmap.nav_btn_more);
        //判断设备与房间关系查看用户权力
        if (!Homes.getInstance().isCurHomeManager() || fotileDevice.isVirtual()) {
            titleBar.getRightItem().setVisibility(View.INVISIBLE);
        }
        titleBar.getCenterText().setText(getResources().getString(R.string.hw_steamer_title));
        titleBar.setOnClickRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow(titleBar);
            }
        });

    }

    @OnClick(R.id.steamer_mode)
    void clickMode(){
        Intent intent=new Intent();
        // A workState of 0 opens the setup screen. Any other value opens the work screen. Both
        // intents carry the MAC under "DEVICE_MAC", which the config screen reads back to look up
        // the device.
        if(fotileDevice.deviceMsg.workState==0){
            intent.setClass(this,HWSteamerConfigActivity.class);
            intent.putExtra("DEVICE_MAC",fotileDevice.xDevice.getMacAddress());
            startActivity(intent);
        }else {
            intent.setClass(this,HWSteamerWorkActivity.class);
            intent.putExtra("DEVICE_MAC",fotileDevice.xDevice.getMacAddress());
            startActivity(intent);
        }
    }

    /**
     * Text and icon are decided separately. For the text, a virtual device comes first; otherwise
     * state == -3 shows deviceMsg's current-state message, and any other state shows the offline
     * string. The selected icon appears only when workState > 0 and state == -3. For example,
     * workState 2 with state 0 still shows the plain steam icon.
     */
    public void update(){
        if(fotileDevice.isVirtual()){
            stateText.setText(getString(R.string.virtual_disable));
        }else if(fotileDevice.state == -3){
            stateText.setText(fotileDevice.deviceMsg.getCurStateMsg());
        }else{
            stateText.setText(getString(R.string.device_off_line));
        }
        if(fotileDevice.deviceMsg.workState>0 && fotileDevice.state == -3){
            steamerMode.setImageResource(R.mipmap.zhengwei_btn_selected1);
        }else{
            steamerMode.setImageResource(R.mipmap.kitchen_menu_steam);
        }
    }

    @Override
    public View getView() {
        return titleBar;
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        // Events for other devices are ignored, so only this device's state changes trigger a
        // repaint.
        if (isCurDeviceStateEvent(event)) {
            update();
        }
    }
}
