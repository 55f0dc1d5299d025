/*
 * Shows one group of cooking modes picked by the ACTIVITY_WORK_MODE extra as a selectable row, and
 * sets up the temperature, minute and humidity wheels again each time a mode is picked. MODES and
 * NAMES are parallel tables: first the group, then the position in that group. Subclasses can swap
 * them through modes() and names(). Confirming checks that the device is online and idle. It then
 * builds one start command from the wheels and the booking hour and minute kept by the base class,
 * sends it, pushes a notice and closes. A booking result comes back through onActivityResult,
 * which rewrites the booking label.
 */
package com.fq.android.fangtai.ui.device.t1i_steamoven;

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

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Starts a T1i steam oven program from one group of modes (ACTIVITY_WORK_MODE: steam, oven,
 * humidified baking, dry): temperature, minutes, the humidity for humidified baking and an
 * optional booking. The X1's mode screen is this screen with its own modes and commands.
 */
public class T1iSteamerOvenConfigActivity extends BaseModeActivity {
    /**
     * Row indexes into MODES and NAMES; the clamped intent extra is stored in group and compared
     * against these.
     */
    public static final int GROUP_STEAM = 0, GROUP_OVEN = 1, GROUP_HUMID = 2, GROUP_DRY = 3;
    /**
     * Each cell must line up with the same cell in NAMES, since nameOf returns names[g][i] for
     * modes[g][i]. The first mode of a row is preselected, and it gives the title when a mode is
     * not found.
     */
    static final int[][] MODES = {
            {T1iSteamerOvenCode.WorkMode.ORDINARY_STEAM, T1iSteamerOvenCode.WorkMode.FERMENT, T1iSteamerOvenCode.WorkMode.THAW},
            {T1iSteamerOvenCode.WorkMode.ORDINARY_BAKING, T1iSteamerOvenCode.WorkMode.OPEN_ALL,
                    T1iSteamerOvenCode.WorkMode.INTENSIVE_BAKING, T1iSteamerOvenCode.WorkMode.TOP_HEATING_BAKING,
                    T1iSteamerOvenCode.WorkMode.RING_WIND_BAKING},
            {T1iSteamerOvenCode.WorkMode.HUMIDIFICATE_BAKING},
            {T1iSteamerOvenCode.WorkMode.DRY}};
    static final int[][] NAMES = {
            {R.string.mode_steam_general, R.string.mode_steam_ferment, R.string.mode_steam_thaw},
            {R.string.oven_mode_routine_baking, R.string.oven_mode_open_all, R.string.oven_mode_intensive_baking,
                    R.string.oven_mode_top_heating, R.string.oven_mode_ring_air_baking},
            {R.string.oven_mode_humidificate_baking},
            {R.string.mode_dry}};

    public TitleBar mTitleBar;
    public RecyclerView mModeRecyclerview;
    public LinearLayout mLayoutSetting;
    public TextView mTvSettingHumidificate;
    public TextView mTxtCook;
    public WheelView mViewTemp;
    public WheelView mViewMin;
    public WheelView mViewHumidificate;
    public LinearLayout mLayoutBooking;
    public TextView mTvIsbooking;
    public TextView mTvComfirm;

    protected C2SelectModeAdapter modeAdapter;
    protected int group;

    /** The name of a mode from the tables, or null. */
    public static Integer nameOf(int[][] modes, int[][] names, int mode) {
        // Scans row by row and returns the first match. For example, FERMENT is found at [0][1]
        // and gives mode_steam_ferment. A names row shorter than its modes row would throw here.
        for (int g = 0; g < modes.length; g++) {
            for (int i = 0; i < modes[g].length; i++) {
                if (modes[g][i] == mode) {
                    return names[g][i];
                }
            }
        }
        return null;
    }

    /**
     * Every lookup in this class goes through modes() and names() rather than the static tables,
     * so an override changes the rows, the titles and the preselected mode together.
     */
    protected int[][] modes() {
        return MODES;
    }

    protected int[][] names() {
        return NAMES;
    }

    /**
     * Any code below ORDINARY_BAKING counts as steam, so the steam temperature ranges in
     * selectMode depend on the steam codes being numerically lower.
     */
    protected boolean isSteam(int mode) {
        return mode < T1iSteamerOvenCode.WorkMode.ORDINARY_BAKING;
    }

    /**
     * All parts go into one command with zero seconds for both the work time and the booking.
     * Which optional fields get set depends on the current group, not on the mode passed in.
     */
    protected void send(int mode, int temp, int minutes, int humidity) {
        T1iSteamerOvenCode code = T1iSteamerOvenCode.getInstance(fotileDevice).setMode(mode)
                .setWorkState(T1iSteamerOvenCode.SettingState.START).setWorkTime(minutes, 0)
                .setbookTime(setBookingHour, setBookingMin, 0);
        // The dry group never sends a temperature, which matches its hidden temperature wheel.
        if (group != GROUP_DRY) {
            code.setTemp(temp);
        }
        // The humidity level 1 to 3 is attached only for humidified baking; other groups ignore
        // the value passed in.
        if (group == GROUP_HUMID) {
            code.setModeProperty(humidity);
        }
        code.send();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_t1i_steamer_oven_config;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The registration lets onEventMainThread receive device events; onDestroy removes it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        super.initView();
        int[][] modes = modes();
        // Clamps the extra to a valid row. For example, 7 with four rows gives 3, and -1 gives 0.
        // A missing extra gives GROUP_STEAM.
        group = Math.max(0, Math.min(getIntent().getIntExtra("ACTIVITY_WORK_MODE", GROUP_STEAM), modes.length - 1));
        mTitleBar.getLeftImage().setImageResource(R.mipmap.topbar_icon_back_white);
        mTitleBar.getCenterText().setText(getString(names()[group][0]));
        // The listener reads the adapter's current mode instead of the clicked position, so the
        // mode the adapter has selected drives the wheels.
        modeAdapter = C2ModeConfig.modeRow(this, mModeRecyclerview, modes[group], names()[group], modes[group][0],
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        selectMode(modeAdapter.getCurMode());
                    }
                });
        mTxtCook.setText(getString(R.string.cook_setting));
        boolean humid = group == GROUP_HUMID;
        mTvSettingHumidificate.setVisibility(humid ? View.VISIBLE : View.GONE);
        mViewHumidificate.setVisibility(humid ? View.VISIBLE : View.GONE);
        if (humid) {
            // The order low, middle, high matters: clickEnter sends the item index plus one, so
            // low is 1 and high is 3.
            mViewHumidificate.setAdapter(new com.bigkoo.pickerview.adapter.ArrayWheelAdapter<String>(new ArrayList<>(Arrays.asList(
                    getString(R.string.humidification_low), getString(R.string.humidification_middle),
                    getString(R.string.humidification_high)))));
            mViewHumidificate.setCyclic(false);
        }
        // Configures the wheels and title for the preselected first mode before any click happens.
        selectMode(modes[group][0]);
        mTvComfirm.setText(getString(R.string.start) + getString(R.string.cook));
    }

    protected void selectMode(int mode) {
        boolean dry = group == GROUP_DRY;
        mViewTemp.setVisibility(dry ? View.GONE : View.VISIBLE);
        int[] nameRow = names()[group];
        Integer name = nameOf(modes(), names(), mode);
        // Falls back to the row's first name when the mode is in no table.
        mTitleBar.getCenterText().setText(getString(name != null ? name : nameRow[0]));
        if (!dry) {
            // The array holds min, max and default in °C. The first steam mode gets 40–100 at 100,
            // the other steam modes get 30–60 at 40, and everything else gets 50–230 at 180. For
            // example, THAW gets 30–60 starting at 40.
            int[] range = isSteam(mode) ? (mode == modes()[GROUP_STEAM][0] ? new int[]{40, 100, 100} : new int[]{30, 60, 40})
                    : new int[]{50, 230, 180};
            C2ModeConfig.wheel(mViewTemp, range[0], range[1], getString(R.string.degrees_celsius), range[2]);
        }
        // Minutes run from 1 to 180, starting at 10 for drying and 30 otherwise.
        C2ModeConfig.wheel(mViewMin, 1, 180, getString(R.string.minute), dry ? 10 : 30);
        // Booking is offered only for the steam and oven groups.
        mLayoutBooking.setVisibility(group == GROUP_STEAM || group == GROUP_OVEN ? View.VISIBLE : View.GONE);
    }

    public void clickBooking() {
        startBookingForResult(getString(R.string.cook), fotileDevice.xDevice.getMacAddress());
    }

    /**
     * The order of checks is: offline tip, then a busy tip when the reported workState is above
     * zero, and only then the send.
     */
    public void clickEnter() {
        if (showOffLineTips()) {
            return;
        }
        if (((GeneralDeviceMsg) fotileDevice.deviceMsg).workState > 0) {
            showHadModeTips();
            return;
        }
        // The humidity wheel is read even when it is hidden; send uses it only for the humid
        // group.
        send(modeAdapter.getCurMode(), group == GROUP_DRY ? 0 : C2ModeConfig.value(mViewTemp), C2ModeConfig.value(mViewMin),
                mViewHumidificate.getCurrentItem() + 1);
        CmdManage.sendControlPush(fotileDevice, getString(R.string.device_push_msg));
        finish();
    }

    /**
     * Left empty because the command is sent from clickEnter instead.
     */
    @Override
    protected void sendModeData() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the base class handles the result, shows the booking as total minutes. For
        // example, 1 hour 30 gives "90" followed by after_min; with no booking it shows close.
        mTvIsbooking.setText(isBooking ? (setBookingHour * 60 + setBookingMin) + getString(R.string.after_min)
                : getString(R.string.close));
    }

    @Override
    public View getView() {
        return mTitleBar;
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        isCurDeviceStateEvent(event);
    }
}
