/*
 * Lets the user choose a steamer mode, a temperature from that mode's range, a cooking time in
 * hours and minutes and, for plain steaming only, a booking delay, then sends them as one start
 * command. initView builds the mode row and wheels, and every mode pick goes through selectMode,
 * which rebuilds the temperature wheel and clears any booking when the mode is not plain steaming.
 * The booking values live in the inherited isBooking, setBookingHour and setBookingMin fields;
 * onActivityResult shows them and clickButton sends them. clickButton sends nothing while the
 * device is offline or already working.
 */
package com.fq.android.fangtai.ui.device.c2isteamer;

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
 * Starts a C2i steamer program: a mode, a temperature, hours and minutes and an optional booking
 * (BookingActivity, request 17). The start is sent in one command and the screen closes; the
 * device screen shows what the steamer reports.
 */
public class C2iSteamerConfigActivity extends BaseModeActivity {
    /**
     * MODES and NAMES are parallel: the mode at an index is labelled by the string at the same
     * index, and MODES[0] is the mode selected when the screen opens.
     */
    static final int[] MODES = {C2iSteamerCode.WorkMode.ORDINARY_STEAM, C2iSteamerCode.WorkMode.HOT_STEAM,
            C2iSteamerCode.WorkMode.THAW, C2iSteamerCode.WorkMode.FERMENT};
    static final int[] NAMES = {R.string.mode_steam_general, R.string.mode_steam_hot, R.string.mode_steam_thaw,
            R.string.mode_steam_ferment};

    TitleBar mTitleBar;
    RecyclerView mModeRecyclerView;
    LinearLayout mLayoutPickerView;
    WheelView mViewTemp;
    WheelView mViewHour;
    WheelView mViewMin;
    LinearLayout mLayoutBooking;
    TextView mTvIsbooking;
    TextView mTvConfirm;

    private C2SelectModeAdapter modeAdapter;

    /** Lowest, highest and first-shown temperature of a steamer mode. */
    static int[] tempRange(int mode) {
        // The default branch covers plain steaming and any mode not listed; for example HOT_STEAM
        // yields a wheel from 101 to 120 that opens on 110.
        switch (mode) {
            case C2iSteamerCode.WorkMode.HOT_STEAM:
                return new int[]{101, 120, 110};
            case C2iSteamerCode.WorkMode.THAW:
                return new int[]{50, 60, 55};
            case C2iSteamerCode.WorkMode.FERMENT:
                return new int[]{30, 45, 38};
            default:
                return new int[]{40, 100, 100};
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_c2isteamer_config;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        mTitleBar.getLeftImage().setImageResource(R.mipmap.topbar_icon_back_white);
        mTitleBar.getCenterText().setText(getString(R.string.mode_steam_general));
        modeAdapter = C2ModeConfig.modeRow(this, mModeRecyclerView, MODES, NAMES, MODES[0],
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        selectMode(modeAdapter.getCurMode());
                    }
                });
        // The time wheels open on 0 hours 30 minutes, with hours from 0 to 5 and minutes from 0 to
        // 59.
        C2ModeConfig.wheel(mViewHour, 0, 5, getString(R.string.hour_), 0);
        C2ModeConfig.wheel(mViewMin, 0, 59, getString(R.string.minute_), 30);
        // Applies the first mode's temperature range before any click, so the wheel is filled even
        // if the user never touches the mode row.
        selectMode(MODES[0]);
        mTvConfirm.setText(getString(R.string.start) + getString(R.string.cook));
    }

    private void selectMode(int mode) {
        int[] range = tempRange(mode);
        C2ModeConfig.wheel(mViewTemp, range[0], range[1], getString(R.string.degrees_celsius), range[2]);
        // A booking is offered for plain steaming only.
        mLayoutBooking.setVisibility(mode == C2iSteamerCode.WorkMode.ORDINARY_STEAM ? View.VISIBLE : View.GONE);
        // Leaving plain steaming drops a booking made earlier, so clickButton sends a booking time
        // of 0:00 for the other modes rather than an old delay.
        if (mode != C2iSteamerCode.WorkMode.ORDINARY_STEAM) {
            isBooking = false;
            setBookingHour = setBookingMin = 0;
            mTvIsbooking.setText(getString(R.string.close));
        }
    }

    void clickBooking() {
        startBookingForResult(getString(R.string.cook), fotileDevice.xDevice.getMacAddress());
    }

    void clickButton() {
        if (showOffLineTips()) {
            return;
        }
        // Any workState above zero blocks the start and calls showHadModeTips instead.
        if (((GeneralDeviceMsg) fotileDevice.deviceMsg).workState > 0) {
            showHadModeTips();
            return;
        }
        int hour = C2ModeConfig.value(mViewHour), min = C2ModeConfig.value(mViewMin);
        // A zero duration is raised to one minute, so choosing 0 h 0 min sends 0 h 1 min.
        if (hour == 0 && min == 0) {
            min = 1;
        }
        C2iSteamerCode.getInstance(fotileDevice)
                .setWorkMode(modeAdapter.getCurMode())
                .setWorkState(C2iSteamerCode.SettingState.START)
                .setTemp1(C2ModeConfig.value(mViewTemp))
                .setWorkTime(hour, min, 0)
                .setBookingTime(setBookingHour, setBookingMin, 0)
                .send();
        // The screen closes right after both sends, without waiting for any reply from the device.
        CmdManage.sendControlPush(fotileDevice, getString(R.string.device_push_msg));
        finish();
    }

    /**
     * Left empty; the start command is built and sent in clickButton.
     */
    @Override
    protected void sendModeData() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any request and result code and reads the inherited booking fields after
        // super.onActivityResult, showing the delay in minutes: 1 h 30 min shows 90 followed by
        // the after-minutes text.
        mTvIsbooking.setText(isBooking ? (setBookingHour * 60 + setBookingMin) + getString(R.string.after_min)
                : getString(R.string.close));
    }

    @Override
    public View getView() {
        return mTitleBar;
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        // Events reach this only between register in onCreate and unregister in onDestroy.
        super.onEventMainThread(event);
        isCurDeviceStateEvent(event);
    }
}
