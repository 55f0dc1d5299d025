/*
 * Lets the user pick a mode within one group and start that program on the device. initView turns
 * the ACTIVITY_WORK_MODE extra into a group index, builds the mode row from that group's rows of
 * MODES and NAMES, and sets up the hour and minute wheels. Each tap in the row goes through
 * selectMode, which sets the temperature wheel and shows or hides the booking row for the mode.
 * clickEnter reads the adapter's current mode and the wheels, builds one C2iMicroSteamCode
 * command, sends it, pushes a control notice and closes the screen. The screen is on the EventBus
 * from onCreate to onDestroy.
 */
package com.fq.android.fangtai.ui.device.c2imicrosteam;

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
import com.fq.android.fangtai.view.TitleBar;

import de.greenrobot.event.EventBus;

/**
 * Starts a C2i microwave steamer program from one of three groups (ACTIVITY_WORK_MODE): steam
 * (plain, thaw, ferment), microwave (cook, thaw) or combined. Microwave modes have no temperature.
 */
public class C2iMicroSteamConfigActivity extends BaseModeActivity {
    /**
     * Row indexes into MODES and NAMES; initView clamps the intent extra into this range.
     */
    static final int GROUP_STEAM = 0, GROUP_MICRO = 1, GROUP_COMBINED = 2;
    /**
     * Each row is one group, and its entries pair by position with the same row of NAMES; the
     * first entry of a row is the mode selected on entry.
     */
    private static final int[][] MODES = {
            {C2iMicroSteamCode.WorkMode.ORDINARY_STEAM, C2iMicroSteamCode.WorkMode.THAW, C2iMicroSteamCode.WorkMode.FERMENT},
            {C2iMicroSteamCode.WorkMode.MICRO_COOK, C2iMicroSteamCode.WorkMode.MICRO_THAW},
            {C2iMicroSteamCode.WorkMode.COMBINED_COOK, C2iMicroSteamCode.WorkMode.COMBINED_HEATING}};
    /**
     * Label for each entry of MODES at the same position; the first label of a row is also used as
     * the screen title.
     */
    private static final int[][] NAMES = {
            {R.string.mode_steam_general, R.string.mode_steam_thaw, R.string.mode_steam_ferment},
            {R.string.micro_mode_micro, R.string.mode_steam_thaw},
            {R.string.micro_mode_combined, R.string.micro_mode_combined_heating}};

    TitleBar mTitleBar;
    RecyclerView mModeRecyclerview;
    LinearLayout mLayoutSetting;
    TextView mTxtCook;
    WheelView mViewTemp;
    WheelView mViewHour;
    WheelView mViewMin;
    LinearLayout mLayoutBooking;
    TextView mTvIsbooking;
    TextView mTvComfirm;

    /**
     * Built in initView; the row's click listener and clickEnter both read the selected mode from
     * it.
     */
    private C2SelectModeAdapter modeAdapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_c2imicrosteam_config;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate and unregistered in onDestroy, so onEventMainThread only
        // receives events while the screen exists.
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
        // Clamps the group, so an extra of 5 gives min(5, 2) = 2 (combined), -1 gives max(0, -1) =
        // 0 (steam), and a missing extra gives GROUP_STEAM.
        int group = Math.max(0, Math.min(getIntent().getIntExtra("ACTIVITY_WORK_MODE", GROUP_STEAM), GROUP_COMBINED));
        mTitleBar.getLeftImage().setImageResource(R.mipmap.topbar_icon_back_white);
        mTitleBar.getCenterText().setText(getString(NAMES[group][0]));
        // The listener reads modeAdapter when a tap arrives, and by then the field has been
        // assigned.
        modeAdapter = C2ModeConfig.modeRow(this, mModeRecyclerview, MODES[group], NAMES[group], MODES[group][0],
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        selectMode(modeAdapter.getCurMode());
                    }
                });
        // Duration wheels: hours 0 to 5 starting at 0, minutes 0 to 59 starting at 10.
        C2ModeConfig.wheel(mViewHour, 0, 5, getString(R.string.hour_), 0);
        C2ModeConfig.wheel(mViewMin, 0, 59, getString(R.string.minute_), 10);
        // Sets the temperature wheel and the booking row for the default mode before any tap.
        selectMode(MODES[group][0]);
        mTvComfirm.setText(getString(R.string.start) + getString(R.string.cook));
    }

    private static boolean micro(int mode) {
        return mode == C2iMicroSteamCode.WorkMode.MICRO_COOK || mode == C2iMicroSteamCode.WorkMode.MICRO_THAW;
    }

    private void selectMode(int mode) {
        mTxtCook.setText(getString(R.string.cook_setting));
        mViewTemp.setVisibility(micro(mode) ? View.GONE : View.VISIBLE);
        // Thaw gets 50–60 °C starting at 55, ferment 30–45 starting at 38, and every other
        // non-microwave mode 40–100 starting at 100. Microwave modes leave the wheel as it was,
        // since it is hidden.
        if (mode == C2iMicroSteamCode.WorkMode.THAW) {
            C2ModeConfig.wheel(mViewTemp, 50, 60, getString(R.string.degrees_celsius), 55);
        } else if (mode == C2iMicroSteamCode.WorkMode.FERMENT) {
            C2ModeConfig.wheel(mViewTemp, 30, 45, getString(R.string.degrees_celsius), 38);
        } else if (!micro(mode)) {
            C2ModeConfig.wheel(mViewTemp, 40, 100, getString(R.string.degrees_celsius), 100);
        }
        // Only ordinary steam can be booked, which matches clickEnter sending a booking time only
        // for that mode.
        mLayoutBooking.setVisibility(mode == C2iMicroSteamCode.WorkMode.ORDINARY_STEAM ? View.VISIBLE : View.GONE);
    }

    void clickBooking() {
        // The result returns through onActivityResult, which writes the booking summary.
        startBookingForResult(getString(R.string.cook), fotileDevice.xDevice.getMacAddress());
    }

    void clickEnter() {
        if (showOffLineTips()) {
            return;
        }
        // A work state above zero means a program is already running, so the user is told instead
        // of a new program being sent.
        if (((GeneralDeviceMsg) fotileDevice.deviceMsg).workState > 0) {
            showHadModeTips();
            return;
        }
        int mode = modeAdapter.getCurMode();
        int hour = C2ModeConfig.value(mViewHour), min = C2ModeConfig.value(mViewMin);
        // A zero duration is raised to one minute, so 0 h 0 min is sent as 0:01.
        if (hour == 0 && min == 0) {
            min = 1;
        }
        C2iMicroSteamCode code = C2iMicroSteamCode.getInstance(fotileDevice).setMode(mode)
                .setWorkState(C2iMicroSteamCode.SettingState.START).setWorkTime(hour, min, 0);
        // The temperature is sent only for modes whose wheel is shown.
        if (!micro(mode)) {
            code.setTemp(C2ModeConfig.value(mViewTemp));
        }
        if (mode == C2iMicroSteamCode.WorkMode.ORDINARY_STEAM) {
            // The booking fields come from the base class and are filled by the booking screen's
            // result.
            code.setbookTime(setBookingHour, setBookingMin, 0);
        }
        code.send();
        CmdManage.sendControlPush(fotileDevice, getString(R.string.device_push_msg));
        // Closes right after sending; the device's new state is not awaited here.
        finish();
    }

    @Override
    protected void sendModeData() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Shows the booking as total minutes: 1 h 30 min gives 1 × 60 + 30 = 90 followed by the
        // after_min text. Without a booking it shows the close text.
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
