/*
 * Builds the oven start screen. It shows a row of modes, wheels for temperature and minutes, and a
 * booking row. Picking a mode runs selectMode, which rebuilds the temperature wheels from
 * tempRange and shows the second wheel only when twoTemps holds for that mode. The start button
 * reads the wheels at click time and passes them to send, which adds the booking hour and minute
 * kept in the base class and builds a single command. EventBus registration lasts from onCreate to
 * onDestroy, so device events reach onEventMainThread while the screen exists.
 */
package com.fq.android.fangtai.ui.device.c2ioven;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.manage.CmdManage;
import com.fq.android.fangtai.model.devicemsg.GeneralDeviceMsg;
import com.fq.android.fangtai.ui.device.BaseModeActivity;
import com.fq.android.fangtai.ui.device.c2imicrosteam.C2ModeConfig;
import com.fq.android.fangtai.ui.device.c2imicrosteam.C2SelectModeAdapter;
import com.fq.android.fangtai.view.TitleBar;

import de.greenrobot.event.EventBus;

/**
 * Starts a C2i oven program: a mode, the upper (and, for separate upper/lower baking, the lower)
 * temperature, the minutes and an optional booking, sent in one command. The C platform oven's
 * mode and one-key recipe screens share this layout and override modes(), names() and send().
 */
public class C2iOvenConfigActivity extends BaseModeActivity {
    public TitleBar c2device_config_titlebar;
    public RecyclerView c2devcie_mode_recyclerview;
    public TextView txt_up_temp;
    public TextView txt_down_temp;
    public TextView txt_time;
    public LinearLayout c2i_device_pickerview_layout;
    public WheelView c2i_device_temp1;
    public WheelView c2i_device_temp2;
    public WheelView c2i_device_time;
    public LinearLayout more_mode_booking;
    public TextView more_mode_item_text;
    public TextView more_mode_isbooking;
    public TextView more_mode_enter;

    /**
     * Holds the selected mode; both the row's click listener and clickButton read it back through
     * getCurMode.
     */
    protected C2SelectModeAdapter modeAdapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_c2ioven_config;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering lets onEventMainThread receive device events; onDestroy removes the
        // registration again.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * modes() and names() are parallel arrays: names()[i] labels modes()[i], so an override must
     * keep the same length and order. modes()[0] is the mode preselected in initView.
     */
    protected int[] modes() {
        return new int[]{C2iOvenCode.WorkMode.SIMPLE_BARBECUE, C2iOvenCode.WorkMode.BLAST_BARBECUE,
                C2iOvenCode.WorkMode.FULL_BARBECUE, C2iOvenCode.WorkMode.FERMENT, C2iOvenCode.WorkMode.UPDOWN_BAKING,
                C2iOvenCode.WorkMode.ROUTINE_BAKING, C2iOvenCode.WorkMode.HOT_AIR_BAKING,
                C2iOvenCode.WorkMode.INTENSIVE_BAKING, C2iOvenCode.WorkMode.TOP_HEATING,
                C2iOvenCode.WorkMode.BOTTOM_HEATING, C2iOvenCode.WorkMode.THAW};
    }

    protected int[] names() {
        return new int[]{R.string.oven_mode_simple_barbecue, R.string.oven_mode_blast_barbecue,
                R.string.oven_mode_full_barbecue, R.string.oven_mode_ferment, R.string.oven_mode_updown_baking,
                R.string.oven_mode_routine_baking, R.string.oven_mode_hot_air_baking,
                R.string.oven_mode_intensive_baking, R.string.oven_mode_top_heating,
                R.string.oven_mode_bottom_heating, R.string.oven_mode_thaw};
    }

    /** Ferment (4), separate upper/lower baking (5) and thaw (11) share their codes across the C ovens. */
    protected boolean twoTemps(int mode) {
        return mode == C2iOvenCode.WorkMode.UPDOWN_BAKING;
    }

    /** Lowest, highest and first-shown temperature. */
    protected int[] tempRange(int mode) {
        // The result is {lowest, highest, first shown}. For example, FERMENT gives a 30 to 45
        // wheel starting at 38, and any mode not listed falls to 50 to 250 starting at 180.
        switch (mode) {
            case C2iOvenCode.WorkMode.FERMENT:
                return new int[]{30, 45, 38};
            case C2iOvenCode.WorkMode.THAW:
                return new int[]{30, 60, 50};
            default:
                return new int[]{50, 250, 180};
        }
    }

    protected void send(int mode, int temp, int downTemp, int minutes) {
        // The minutes are split into hours and minutes, so 90 becomes setWorkTime(1, 30, 0). The
        // booking hour and minute are the base-class fields that onActivityResult displays once
        // super has handled the booking screen's result.
        C2iOvenCode code = C2iOvenCode.getInstance(fotileDevice).setMode(mode)
                .setWorkState(C2iOvenCode.SettingState.START).setTemp(temp)
                .setWorkTime(minutes / 60, minutes % 60, 0).setBookingTime(setBookingHour, setBookingMin, 0);
        // Only a two-temperature mode sets the lower temperature; for the others the builder's
        // lower value is left as it stands.
        if (twoTemps(mode)) {
            code.setDownTemp(downTemp);
        }
        // Nothing reaches the device until this call, after the whole chain has been built.
        code.send();
    }

    @Override
    protected void initView() {
        super.initView();
        c2device_config_titlebar.getLeftImage().setImageResource(R.mipmap.topbar_icon_back_white);
        c2device_config_titlebar.getCenterText().setText(getString(R.string.oven_tradition));
        int[] modes = modes();
        // The row starts on modes[0]. The listener asks the adapter for the current mode instead
        // of using the clicked position.
        modeAdapter = C2ModeConfig.modeRow(this, c2devcie_mode_recyclerview, modes, names(), modes[0],
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        selectMode(modeAdapter.getCurMode());
                    }
                });
        more_mode_item_text.setText(getString(R.string.booking));
        // The minute wheel (1 to 180, starting at 30) is built once and keeps its value when the
        // mode changes; only the temperature wheels follow the mode.
        C2ModeConfig.wheel(c2i_device_time, 1, 180, getString(R.string.minute), 30);
        // This keeps the temperature wheels in step with the mode the row preselects.
        selectMode(modes[0]);
        more_mode_enter.setText(getString(R.string.start) + getString(R.string.cook));
    }

    protected void selectMode(int mode) {
        int[] range = tempRange(mode);
        boolean two = twoTemps(mode);
        txt_up_temp.setText(getString(two ? R.string.up_temp : R.string.temperature));
        C2ModeConfig.wheel(c2i_device_temp1, range[0], range[1], getString(R.string.degrees_celsius), range[2]);
        txt_down_temp.setVisibility(two ? View.VISIBLE : View.GONE);
        c2i_device_temp2.setVisibility(two ? View.VISIBLE : View.GONE);
        // The lower wheel is rebuilt only when it is shown. A hidden wheel keeps its old value,
        // but clickButton sends 0 in its place.
        if (two) {
            C2ModeConfig.wheel(c2i_device_temp2, range[0], range[1], getString(R.string.degrees_celsius), range[2]);
        }
    }

    public void clickBooking() {
        // The booking screen's answer returns through onActivityResult, which refreshes the
        // booking text.
        startBookingForResult(getString(R.string.cook), fotileDevice.xDevice.getMacAddress());
    }

    public void clickButton() {
        // The offline check comes first. After it, any positive work state blocks a new start with
        // the "mode already running" tip.
        if (showOffLineTips()) {
            return;
        }
        // The cast relies on deviceMsg being a GeneralDeviceMsg for every device this screen is
        // opened for.
        if (((GeneralDeviceMsg) fotileDevice.deviceMsg).workState > 0) {
            showHadModeTips();
            return;
        }
        int mode = modeAdapter.getCurMode();
        // The wheels are read only here. The lower temperature is 0 for single-temperature modes,
        // and send does not use it then.
        send(mode, C2ModeConfig.value(c2i_device_temp1),
                twoTemps(mode) ? C2ModeConfig.value(c2i_device_temp2) : 0, C2ModeConfig.value(c2i_device_time));
        CmdManage.sendControlPush(fotileDevice, getString(R.string.device_push_msg));
        // The screen closes right after sending and does not wait for the device to report its new
        // state.
        finish();
    }

    /**
     * Starting is handled in clickButton, so this base hook sends nothing.
     */
    @Override
    protected void sendModeData() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The booking delay is shown in minutes: 1 hour 30 gives 1*60+30 = 90 followed by the
        // "after min" text. With no booking, the "close" text is shown.
        more_mode_isbooking.setText(isBooking ? (setBookingHour * 60 + setBookingMin) + getString(R.string.after_min)
                : getString(R.string.close));
    }

    @Override
    public View getView() {
        return c2device_config_titlebar;
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        // This checks whether the event is this device's state; the screen redraws nothing itself.
        isCurDeviceStateEvent(event);
    }
}
