/*
 * Lets the user pick a circulation pump preheat mode and sends it together with power on. The
 * chosen mode is held in mode, which starts from the device's current pump state when one is set.
 * choose() stores a tap, and show() redraws the selection and the order and smart panels. Pressing
 * start raises isClick and shows a loading dialog. The screen closes only once a state event for
 * this device reports that same pump mode.
 */
package com.fq.android.fangtai.ui.device.waterheater.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.ui.device.BaseDeviceActivity;
import com.fq.android.fangtai.ui.device.waterheater.WaterHeaterCode;
import com.fq.android.fangtai.ui.device.waterheater.WaterHeaterMsg;
import com.fq.android.fangtai.ui.device.waterheater.view.InterruptViewBg;
import com.fq.android.fangtai.ui.device.waterheater.view.OrderViewBg;
import com.fq.android.fangtai.view.TitleBar;

import de.greenrobot.event.EventBus;

/**
 * Preheating of the water heater's circulation pump: once for 30 minutes, always (24 h), by the
 * booked times, or smart; start sends the mode and the screen closes when the device reports it.
 */
public class ModeSelectActivity extends BaseDeviceActivity {
    /** The one preheat mode that WaterHeaterMsg leaves unnamed (3): the device learns the times. */
    private static final int PRE_HEAT_SMART = 3;

    TitleBar mTitleBar;
    OrderViewBg h24HourBg, h30MinBg, orderBg, smartBg;
    TextView h24HourText, h30MinText, interruptText, orderText, smartText, startText;
    InterruptViewBg interruptViewBg;
    FrameLayout interruptFramLay;
    LinearLayout normalLineLay;
    LinearLayout seeMyPlanLay, setTimeTipsLay;
    TextView seeMyPlanText, setTimeTipsText, tipsDetailText, tmpTipsText;

    FotileDevice<WaterHeaterMsg> fotileDevice;
    /**
     * Used when the device reports PRE_HEAT_NULL. Otherwise initDeviceData replaces it, so
     * reopening the screen shows the mode that is running.
     */
    private int mode = WaterHeaterMsg.PRE_HEAT_ONCE;

    @Override
    protected int initContentView() {
        return R.layout.activity_heater_mode_select;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        fotileDevice = getFotileDevice();
        if (fotileDevice.deviceMsg.circlePumpState != WaterHeaterMsg.PRE_HEAT_NULL) {
            mode = fotileDevice.deviceMsg.circlePumpState;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.getCenterText().setText(R.string.heater_preheat);
        // The temperature hint uses the set temperature at the moment the screen opens and is not
        // redrawn by later events.
        tmpTipsText.setText(getString(R.string.heater_preheat_temp, fotileDevice.deviceMsg.preTmp));
        show();
    }

    @Override
    public View getView() {
        return mTitleBar;
    }

    private void choose(int newMode) {
        mode = newMode;
        show();
    }

    void show() {
        // Exactly one background lights for each of the four known modes; a device mode outside
        // them lights none.
        h30MinBg.setSelected(mode == WaterHeaterMsg.PRE_HEAT_ONCE);
        h24HourBg.setSelected(mode == WaterHeaterMsg.PRE_HEAT_24H);
        orderBg.setSelected(mode == WaterHeaterMsg.PRE_HEAT_ORDER);
        smartBg.setSelected(mode == PRE_HEAT_SMART);
        // The booked-time tips show only in order mode, and the plan link shows only in smart
        // mode.
        setTimeTipsLay.setVisibility(mode == WaterHeaterMsg.PRE_HEAT_ORDER ? View.VISIBLE : View.GONE);
        seeMyPlanLay.setVisibility(mode == PRE_HEAT_SMART ? View.VISIBLE : View.GONE);
    }

    void h30MinTextOnClick() {
        choose(WaterHeaterMsg.PRE_HEAT_ONCE);
    }

    void h24HourTextOnClick() {
        choose(WaterHeaterMsg.PRE_HEAT_24H);
    }

    void orderTextOnClick() {
        choose(WaterHeaterMsg.PRE_HEAT_ORDER);
    }

    void smartTextOnClick() {
        choose(PRE_HEAT_SMART);
    }

    /** The booked times are the device's six order bytes, shown as they are. */
    void setCircleTimeOnClick() {
        tipsDetailText.setText(plan());
    }

    void seeMyPlandOnClick() {
        showDialogWithTips(plan());
    }

    private String plan() {
        // Both the tips text and the plan dialog format the six cached order times into
        // heater_order_times in this order.
        WaterHeaterMsg msg = fotileDevice.deviceMsg;
        return getString(R.string.heater_order_times, msg.orderTime1, msg.orderTime2, msg.orderTime3, msg.orderTime4,
                msg.orderTime5, msg.orderTime6);
    }

    void startTextOnClick() {
        if (showOffLineTips()) {
            return;
        }
        // isClick gates the close in onEventMainThread, so a state event that already carries this
        // mode before the tap does not close the screen.
        isClick = true;
        showOperationLoading();
        // Power on and the preheat mode go to the device in one command.
        WaterHeaterCode.getInstance(fotileDevice).setSwitchState(WaterHeaterMsg.POWER_ON).setPreHeatMode(mode).send();
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        // If the device reports a different mode, the dialog stays up and the screen stays open.
        // The flag is cleared before finishing, so later events do nothing.
        if (fotileDevice != null && isCurDeviceStateEvent(event) && isClick && fotileDevice.deviceMsg.circlePumpState == mode) {
            isClick = false;
            hideWaitingDialog();
            finish();
        }
    }
}
