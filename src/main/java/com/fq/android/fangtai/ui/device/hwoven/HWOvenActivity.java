/*
 * Shows the home screen for an oven device. It registers with the default EventBus, takes the
 * device model in initDeviceData, and sets up the title bar in initView. On each resume and each
 * state event for this device, update redraws the name, the light icon, the state text and the
 * tradition icon. A tap on the tradition icon opens the working screen or the mode screen
 * depending on workState. A tap on the light icon sends a command built by HWOvenCode unless the
 * offline tip is shown.
 */
package com.fq.android.fangtai.ui.device.hwoven;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.manage.devicecode.HWOvenCode;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.Homes;
import com.fq.android.fangtai.model.devicemsg.HWOvenMsg;
import com.fq.android.fangtai.ui.device.BaseDeviceActivity;
import com.fq.android.fangtai.view.TitleBar;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

public class HWOvenActivity extends BaseDeviceActivity {
    @Bind(R.id.oven_bg)
    View bgView;
    @Bind(R.id.oven_titlebar)
    TitleBar titleBar;
    @Bind(R.id.oven_state)
    TextView stateText;
    @Bind(R.id.oven_tradition)
    ImageView traditionView;
    @Bind(R.id.oven_light)
    ImageView lightView;
    /**
     * Set in initDeviceData. initView, update and both click handlers dereference it without a
     * null check.
     */
    private FotileDevice<HWOvenMsg> fotileDevice;

    @Override
    protected int initContentView() {
        return R.layout.act_hwoven;
    }

    @Override
    protected void onDestroy() {
        // The background is cleared before the base teardown. The bus unregister after it pairs
        // with the register in onCreate.
        bgView.setBackground(null);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        update();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        fotileDevice = getFotileDevice();
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar.getLeftImage().setImageResource(R.mipmap.topbar_icon_back_white);
        titleBar.getRightImage().setImageResource(R.mipmap.nav_btn_more);
        titleBar.setOnClickRightListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                showPopupWindow(titleBar);
            }
        });
        // Hides the "more" menu for users who don't manage the current home and for virtual
        // devices.
        if (!Homes.getInstance().isCurHomeManager()||fotileDevice.isVirtual()) {
            titleBar.getRightItem().setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public View getView() {
        return titleBar;
    }

    @OnClick(R.id.oven_tradition)
    void clickTradition() {
        // Any nonzero workState, including negative values, opens the working screen; only exactly
        // 0 opens mode selection. Both screens receive only the MAC address.
        if (fotileDevice.deviceMsg.workState != 0) {
//            正在工作
            Intent intent = new Intent(this, HWOvenWorkActivity.class);
            intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, HWOvenModeActivity.class);
            intent.putExtra("DEVICE_MAC", getFotileDevice().xDevice.getMacAddress());
            startActivity(intent);
        }
    }

    @OnClick(R.id.oven_light)
    void clickLight() {
        // The command is built and sent only when showOffLineTips returns false, and the current
        // lightState is passed in unchanged.
        if (!showOffLineTips()) {
            HWOvenCode.getInstance(fotileDevice).changeLightState(fotileDevice.deviceMsg.lightState).send();
        }
    }

    public void update() {
        titleBar.getCenterText().setText(fotileDevice.getName());
        lightView.setImageResource(fotileDevice.getLightIcon(true));
        // The tradition icon is reset to plain on every call, so the selected icon below shows
        // only while its condition holds.
        traditionView.setImageResource(R.drawable.kitchen_menu_bake_list);
        if(fotileDevice.isVirtual()){
            stateText.setText(getString(R.string.virtual_disable));
        }else{
            // For an offline real device, update returns here, so the tradition icon stays plain
            // even if workState is set. Virtual devices fall through to the workState check.
            if(fotileDevice.state!=-3){
                stateText.setText(getString(R.string.device_off_line));
                return;
            }
            stateText.setText(getString(fotileDevice.deviceMsg.getCurStateMsg()));
        }

        // Only workStates 1 to 7 select the icon. Example: workState 8 or 0 leaves the plain bake
        // icon set above.
        if (fotileDevice.deviceMsg.workState > 0 && fotileDevice.deviceMsg.workState < 8) {
            traditionView.setImageResource(R.drawable.kitchen_menu_steam_selected_list);
        }
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        // After the base handler runs, events for other devices are ignored.
        if (isCurDeviceStateEvent(event)) {
            update();
        }
    }
}
