/*
 * Lets the user pick one of seven steamer modes, a temperature and a cooking time in minutes, with
 * an optional booking, and sends them as one start command before closing. Each mode pick goes
 * through selectMode, which rebuilds both the temperature and the minute wheel for that mode.
 * Booking values come from the inherited isBooking, setBookingHour and setBookingMin fields, shown
 * by onActivityResult and sent by clickButton; the booking row is never hidden or cleared when the
 * mode changes. clickButton sends nothing while the device is offline or already working.
 */
package com.fq.android.fangtai.ui.device.c2t_steamer;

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
 * Starts a C2T/F1 steamer program: a mode, a temperature, the minutes and an optional booking
 * (C2TiBookingActivity, request 17), sent in one command; the device screen then shows the state.
 * The food modes (fish, meat, fruit, noodles) steam at a fixed 100 degrees.
 */
public class C2TiSteamerConfigActivity extends BaseModeActivity {
    /**
     * MODES and NAMES are parallel arrays, one label per mode at the same index; MODES[0], plain
     * steaming, is selected on opening.
     */
    private static final int[] MODES = {C2TiSteamerCode.WorkMode.ORDINARY_STEAM, C2TiSteamerCode.WorkMode.THAW,
            C2TiSteamerCode.WorkMode.FERMENT, C2TiSteamerCode.WorkMode.FISH_STEAM, C2TiSteamerCode.WorkMode.MEAT_STEAM,
            C2TiSteamerCode.WorkMode.FRUIT_STEAM, C2TiSteamerCode.WorkMode.NOODLES_STEAM};
    private static final int[] NAMES = {R.string.steamer_ordinary, R.string.mode_thaw, R.string.ferment,
            R.string.mode_steam_fish, R.string.mode_steam_meat, R.string.mode_steam_fruit, R.string.mode_steam_noodles};

    TitleBar mTitleBar;
    RecyclerView mModeRecyclerView;
    LinearLayout mLayoutPickerView;
    TextView mTvTempTitle;
    TextView mTvMinTitle;
    WheelView mViewTemp;
    WheelView mViewMin;
    LinearLayout mLayoutBooking;
    TextView mTvIsbooking;
    TextView mTvConfirm;

    private C2SelectModeAdapter modeAdapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_c2tisteamer_config;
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
        mTitleBar.getCenterText().setText(getString(R.string.steamer_ordinary));
        mTvTempTitle.setText(getString(R.string.temperature));
        mTvMinTitle.setText(getString(R.string.time));
        modeAdapter = C2ModeConfig.modeRow(this, mModeRecyclerView, MODES, NAMES, MODES[0],
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        selectMode(modeAdapter.getCurMode());
                    }
                });
        selectMode(MODES[0]);
        mTvConfirm.setText(getString(R.string.start) + getString(R.string.cook));
    }

    private void selectMode(int mode) {
        // Thaw, ferment and plain steaming get their own temperature ranges; the default branch,
        // reached by the four food modes and any other mode, gives a wheel holding 100 only.
        switch (mode) {
            case C2TiSteamerCode.WorkMode.THAW:
                C2ModeConfig.wheel(mViewTemp, 50, 60, getString(R.string.degrees_celsius), 55);
                break;
            case C2TiSteamerCode.WorkMode.FERMENT:
                C2ModeConfig.wheel(mViewTemp, 30, 45, getString(R.string.degrees_celsius), 38);
                break;
            case C2TiSteamerCode.WorkMode.ORDINARY_STEAM:
                C2ModeConfig.wheel(mViewTemp, 40, 100, getString(R.string.degrees_celsius), 100);
                break;
            default:
                C2ModeConfig.wheel(mViewTemp, 100, 100, getString(R.string.degrees_celsius), 100);
                break;
        }
        // The minute wheel is rebuilt on every mode change with 20 passed as its starting value;
        // its range is 1 to 300 for fermenting and 1 to 120 otherwise, so a zero duration cannot
        // be chosen.
        C2ModeConfig.wheel(mViewMin, 1, mode == C2TiSteamerCode.WorkMode.FERMENT ? 300 : 120,
                getString(R.string.minute), 20);
    }

    void clickBooking() {
        startC2tSteamerBookingForResult(getString(R.string.cook), fotileDevice.xDevice.getMacAddress());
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
        // The minutes wheel value goes into setWorkTime whole, up to 300, with no split into hours
        // as on the C2i screen.
        C2TiSteamerCode.getInstance(fotileDevice)
                .setWorkMode(modeAdapter.getCurMode())
                .setWorkState(C2TiSteamerCode.SettingState.START)
                .setTemp1(C2ModeConfig.value(mViewTemp))
                .setWorkTime(C2ModeConfig.value(mViewMin), 0)
                .setBookingTime(setBookingHour, setBookingMin, 0)
                .send();
        // The screen closes right after both sends, without waiting for a reply.
        CmdManage.sendControlPush(fotileDevice, getString(R.string.device_push_msg));
        finish();
    }

    /**
     * Left empty; clickButton builds and sends the command.
     */
    @Override
    protected void sendModeData() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reads the inherited booking fields after super.onActivityResult for any request and
        // result code; 2 h 5 min shows 125 followed by the after-minutes text.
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
