/*
 * Shows the working screen for one burner of a cooker after cooking starts. initDeviceData
 * registers with the default EventBus, reads the side and the device MAC from the intent and
 * resolves the device, and onDestroy unregisters. updateUI paints the orange background and the
 * cooking label, then shows the chosen side's power level and side name. It runs again whenever a
 * device-state-change event arrives whose parameter equals this device's MAC, so the display
 * follows live device state.
 */
package com.fq.android.fangtai.ui.device.cooker;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.event.device.EventType;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.model.devicemsg.CookerMsg;
import com.fq.android.fangtai.ui.device.BaseWorkActivity;
import com.fq.android.fangtai.view.RotationImageView;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.numberprogressbar.NumberProgressBar;

import de.greenrobot.event.EventBus;

public class CookerWorkActivity extends BaseWorkActivity {

    @Bind(R.id.working_title)
    TitleBar mTitleBar;
    @Bind(R.id.working)
    LinearLayout mBgLayout;

    @Bind(R.id.working_finish_padding)
    View workingPadding;
    @Bind(R.id.working_bg_view)
    View bgView;
    @Bind(R.id.working_circular_bg)
    RotationImageView circularImage;

    @Bind(R.id.working_center_text)
    TextView workMsgView;
    @Bind(R.id.working_big_text)
    TextView centerText;

    @Bind(R.id.working_time_text)
    TextView timeMsgView;
    @Bind(R.id.working_button)
    TextView workButton;

    @Bind(R.id.act_working_bottom_msg)
    TextView bottomMsg;

    @Bind(R.id.working_progressbar)
    NumberProgressBar progressBar;


    /**
     * These two values are the "ACTIVITY_TYPE" extras that CookerLRFragment sends.
     */
    public static final String RIGHT_COOKER = "RIGHT_COOKER";
    public static final String LEFT_COOKER = "LEFT_COOKER";
    private String curType;  //需要那个灶台

    private FotileDevice<CookerMsg> fotileDevice;


    @Override
    protected int initContentView() {
        return R.layout.act_working;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        // Registration happens here and is undone in onDestroy, so this screen only receives
        // events between those two calls.
        EventBus.getDefault().register(this);

        curType = getIntent().getStringExtra("ACTIVITY_TYPE");
        String mac = getIntent().getStringExtra("DEVICE_MAC");
        fotileDevice = FotileDevices.getInstance().getByMac(mac);

    }

    @Override
    protected void initView() {

        mBgLayout.setVisibility(View.VISIBLE);
        mTitleBar.setTitleBgColor(Color.TRANSPARENT);

        // The single-argument setTextSize takes scaled pixels, so 30 follows the user's font-size
        // setting.
        centerText.setTextSize(30);
        updateUI();
    }

    @Override
    protected void initData() {

    }

    private void updateUI() {

        bgView.setBackgroundColor(getResources().getColor(R.color.work_light_orange));
        centerText.setVisibility(View.VISIBLE);
        workMsgView.setText(getString(R.string.cooking));
        // Any value other than LEFT_COOKER takes the right-hand branch, and a null curType throws
        // here.
        if (curType.equals(LEFT_COOKER)) {
            centerText.setText(getString(R.string.cooker_stall, fotileDevice.deviceMsg.leftPower));
            timeMsgView.setText(getString(R.string.left_stov));
        } else {
            centerText.setText(getString(R.string.cooker_stall, fotileDevice.deviceMsg.rightPower));
            timeMsgView.setText(getString(R.string.right_stov));
        }
    }


    @Override
    public void onEventMainThread(BaseEvent baseEvent) {
        super.onEventMainThread(baseEvent);
        // Only state-change events for this device's MAC refresh the screen, while the base
        // handler still sees every event first.
        if (baseEvent.getType().equals(EventType.DEVICE_STATE_MSG_CHANGE) && baseEvent.getParameter().equals(fotileDevice.xDevice.getMacAddress())) {
            updateUI();
        }
    }
}
