/*
 * Sets up and starts one program on the imperial steamer. initView reads the work mode from the
 * intent. It shows the plain/hot steam chooser and the booking row only for the two steam modes,
 * then hands over to selectMode, which refills the temperature and minute wheels for that mode.
 * clickButton reads the wheels and the inherited booking fields, builds one ImperialSteamerCode
 * start command, sends it and closes the screen. onActivityResult refreshes the booking label when
 * the booking screen returns.
 */
package com.fq.android.fangtai.ui.device.imperial_steamer;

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
 * Starts one imperial steamer program. ACTIVITY_WORK_MODE says which button opened it: steaming
 * offers plain and hot steam with a booking; ferment, thaw and dry are single modes with their own
 * ranges (dry has no temperature).
 */
public class ImperialSteamerConfigActivity extends BaseModeActivity {
    TitleBar mTitleBar;
    LinearLayout mLayoutMode;
    TextView mTvSettingModeTitle;
    RecyclerView mModeRecyclerView;
    LinearLayout mLayoutSetting;
    LinearLayout mLayoutPickerView;
    WheelView mViewTemp;
    WheelView mViewHour;
    WheelView mViewMin;
    LinearLayout mLayoutBooking;
    TextView mTvIsbooking;
    TextView mTvOtherSettingTips;
    TextView mTvConfirm;

    private C2SelectModeAdapter modeAdapter;
    /**
     * Work-mode code that clickButton sends; taken from the intent, then replaced by selectMode
     * whenever the steam chooser changes.
     */
    private int mode;

    @Override
    protected int initContentView() {
        return R.layout.activity_imperial_steamer_config;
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
        // A missing extra falls back to plain steam, so the screen then opens as the steam
        // chooser.
        mode = getIntent().getIntExtra("ACTIVITY_WORK_MODE", ImperialSteamerCode.WorkMode.ORDINARY_STEAM);
        mTitleBar.getLeftImage().setImageResource(R.mipmap.topbar_icon_back_white);
        // Only the two steam modes get the chooser and the booking row; ferment, thaw and dry show
        // the tips text in their place.
        boolean steam = mode == ImperialSteamerCode.WorkMode.ORDINARY_STEAM || mode == ImperialSteamerCode.WorkMode.HOT_STEAM;
        mLayoutMode.setVisibility(steam ? View.VISIBLE : View.GONE);
        mLayoutBooking.setVisibility(steam ? View.VISIBLE : View.GONE);
        mTvOtherSettingTips.setVisibility(steam ? View.GONE : View.VISIBLE);
        if (steam) {
            mTvSettingModeTitle.setText(getString(R.string.mode_select));
            modeAdapter = C2ModeConfig.modeRow(this, mModeRecyclerView,
                    new int[]{ImperialSteamerCode.WorkMode.ORDINARY_STEAM, ImperialSteamerCode.WorkMode.HOT_STEAM},
                    new int[]{R.string.mode_steam_general, R.string.mode_steam_hot}, mode,
                    new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The adapter already holds the tapped mode, so selectMode redraws the
                            // title and refills the wheels for it.
                            selectMode(modeAdapter.getCurMode());
                        }
                    });
        }
        // The hour wheel is filled once, from 0 to 5, and selectMode never touches it, so the
        // hours survive a switch between plain and hot steam.
        C2ModeConfig.wheel(mViewHour, 0, 5, getString(R.string.hour_), 0);
        selectMode(mode);
        mTvConfirm.setText(getString(R.string.start) + getString(R.string.cook));
    }

    /**
     * Refills the temperature and minute wheels on every call, so a mode switch resets them to
     * that mode's values: hot steam 101 to 120 preset 110, thaw 50 to 60 preset 55, ferment 30 to
     * 45 preset 38, and plain steam or any unlisted code 40 to 100 preset 100; dry hides the
     * temperature wheel.
     */
    private void selectMode(int mode) {
        this.mode = mode;
        int title = R.string.mode_steam_general;
        // Made visible first because an earlier DRY selection may have hidden it.
        mViewTemp.setVisibility(View.VISIBLE);
        switch (mode) {
            case ImperialSteamerCode.WorkMode.HOT_STEAM:
                title = R.string.mode_steam_hot;
                C2ModeConfig.wheel(mViewTemp, 101, 120, getString(R.string.degrees_celsius), 110);
                break;
            case ImperialSteamerCode.WorkMode.THAW:
                title = R.string.mode_steam_thaw;
                C2ModeConfig.wheel(mViewTemp, 50, 60, getString(R.string.degrees_celsius), 55);
                mTvOtherSettingTips.setText(getString(R.string.thaw_setting_tips));
                break;
            case ImperialSteamerCode.WorkMode.FERMENT:
                title = R.string.mode_steam_ferment;
                C2ModeConfig.wheel(mViewTemp, 30, 45, getString(R.string.degrees_celsius), 38);
                mTvOtherSettingTips.setText(getString(R.string.ferment_setting_tips));
                break;
            case ImperialSteamerCode.WorkMode.DRY:
                title = R.string.mode_dry;
                mViewTemp.setVisibility(View.GONE);
                mTvOtherSettingTips.setText(getString(R.string.dry_setting_tips));
                break;
            default:
                C2ModeConfig.wheel(mViewTemp, 40, 100, getString(R.string.degrees_celsius), 100);
                break;
        }
        mTitleBar.getCenterText().setText(getString(title));
        // Minutes run from 0 to 59 and start at 10 for dry and at 20 for every other mode.
        C2ModeConfig.wheel(mViewMin, 0, 59, getString(R.string.minute_), mode == ImperialSteamerCode.WorkMode.DRY ? 10 : 20);
    }

    void clickBooking() {
        startBookingForResult(getString(R.string.cook), fotileDevice.xDevice.getMacAddress());
    }

    /**
     * Nothing is sent while the device is offline or already running a program (workState above
     * 0).
     */
    void clickButton() {
        if (showOffLineTips()) {
            return;
        }
        if (((GeneralDeviceMsg) fotileDevice.deviceMsg).workState > 0) {
            showHadModeTips();
            return;
        }
        // Total minutes from the wheels, e.g. 1 h 20 min gives 80; the Math.max below turns an
        // all-zero choice into 1 minute.
        int min = C2ModeConfig.value(mViewHour) * 60 + C2ModeConfig.value(mViewMin);
        ImperialSteamerCode code = ImperialSteamerCode.getInstance(fotileDevice).setWorkMode(mode)
                .setWorkState(ImperialSteamerCode.SettingState.START).setWorkTime(Math.max(1, min), 0)
                .setBookingTime(setBookingHour, setBookingMin, 0);
        // Dry has no temperature wheel, so its command carries no temperature.
        if (mode != ImperialSteamerCode.WorkMode.DRY) {
            code.setTemp1(C2ModeConfig.value(mViewTemp));
        }
        code.send();
        CmdManage.sendControlPush(fotileDevice, getString(R.string.device_push_msg));
        finish();
    }

    @Override
    protected void sendModeData() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Shows the booking delay in minutes, e.g. a booking of 2 h 30 min reads 150 followed by
        // the after-minutes text; with no booking it shows the close text.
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
