/*
 * Lets the user pick mode, temperature, time and an optional booking for the imperial oven, then
 * sends one start command and closes. initView reads the opening mode, decides whether the baking
 * row and booking entry appear, and calls selectMode. The mode row's click handler calls
 * selectMode too, and it resets the title and temperature wheels for the chosen mode. clickButton
 * reads the wheels through C2ModeConfig.value and the booking fields the base class fills, so
 * initView must have set the wheels up first. The screen registers on EventBus in onCreate and
 * unregisters in onDestroy.
 */
package com.fq.android.fangtai.ui.device.imperial_oven;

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
 * Starts an imperial oven program. ACTIVITY_WORK_MODE is the button that opened it: baking offers
 * the baking modes (separate upper/lower baking with two temperatures) and a booking; ferment and
 * thaw are single modes.
 */
public class ImperialOvenConfigActivity extends BaseModeActivity {
    /**
     * BAKE_MODES and BAKE_NAMES are parallel: position i of one labels position i of the other, so
     * both must keep the same length and order.
     */
    private static final int[] BAKE_MODES = {ImperialOvenCode.WorkMode.BLAST_BARBECUE, ImperialOvenCode.WorkMode.FULL_BARBECUE,
            ImperialOvenCode.WorkMode.UPDOWN_BAKING, ImperialOvenCode.WorkMode.ROUTINE_BAKING,
            ImperialOvenCode.WorkMode.HOT_AIR_BAKING, ImperialOvenCode.WorkMode.RING_AIR_BAKING,
            ImperialOvenCode.WorkMode.INTENSIVE_BAKING, ImperialOvenCode.WorkMode.TOP_HEATING,
            ImperialOvenCode.WorkMode.BOTTOM_HEATING};
    private static final int[] BAKE_NAMES = {R.string.oven_mode_blast_barbecue, R.string.oven_mode_full_barbecue,
            R.string.oven_mode_updown_baking, R.string.oven_mode_routine_baking, R.string.oven_mode_hot_air_baking,
            R.string.oven_mode_ring_air_baking, R.string.oven_mode_intensive_baking, R.string.oven_mode_top_heating,
            R.string.oven_mode_bottom_heating};

    TitleBar mTitleBar;
    LinearLayout mLayoutMode;
    RecyclerView mModeRecyclerView;
    TextView txt_up_temp;
    TextView txt_down_temp;
    TextView txt_time;
    LinearLayout imperial_pickerview_layout;
    WheelView mViewTemp;
    WheelView mViewTemp1;
    WheelView mViewMin;
    LinearLayout more_mode_booking;
    TextView more_mode_item_text;
    TextView more_mode_isbooking;
    TextView mTvConfirm;

    private C2SelectModeAdapter modeAdapter;
    /**
     * The mode that will be sent. It is set first from the intent and then by every selectMode
     * call.
     */
    private int mode;

    @Override
    protected int initContentView() {
        return R.layout.activity_imperial_oven_config;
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
        // Without the extra, the screen opens on BLAST_BARBECUE, the first baking mode.
        mode = getIntent().getIntExtra("ACTIVITY_WORK_MODE", BAKE_MODES[0]);
        mTitleBar.getLeftImage().setImageResource(R.mipmap.topbar_icon_back_white);
        // Any mode other than FERMENT or THAW counts as baking, including a value that is not in
        // BAKE_MODES.
        boolean bake = mode != ImperialOvenCode.WorkMode.FERMENT && mode != ImperialOvenCode.WorkMode.THAW;
        mLayoutMode.setVisibility(bake ? View.VISIBLE : View.GONE);
        more_mode_booking.setVisibility(bake ? View.VISIBLE : View.GONE);
        // The booking label is set even when its row is hidden.
        more_mode_item_text.setText(getString(R.string.booking));
        if (bake) {
            modeAdapter = C2ModeConfig.modeRow(this, mModeRecyclerView, BAKE_MODES, BAKE_NAMES, mode,
                    new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The adapter's current mode after the tap is what gets selected; the
                            // position argument is not used.
                            selectMode(modeAdapter.getCurMode());
                        }
                    });
        }
        // The time wheel runs from 1 to 180 minutes and starts at 30. It is set once here and is
        // not reset when the mode changes.
        C2ModeConfig.wheel(mViewMin, 1, 180, getString(R.string.minute), 30);
        // Applies the opening mode's title and temperature wheels; the same call runs again on
        // each row tap.
        selectMode(mode);
        mTvConfirm.setText(getString(R.string.start) + getString(R.string.cook));
    }

    private void selectMode(int mode) {
        this.mode = mode;
        boolean two = mode == ImperialOvenCode.WorkMode.UPDOWN_BAKING;
        // Each range is {lowest, highest, start} in degrees: ferment runs 30 to 45 starting at 38,
        // thaw 30 to 60 starting at 50, and every other mode 50 to 250 starting at 180.
        int[] range = mode == ImperialOvenCode.WorkMode.FERMENT ? new int[]{30, 45, 38}
                : mode == ImperialOvenCode.WorkMode.THAW ? new int[]{30, 60, 50} : new int[]{50, 250, 180};
        // All baking modes share the traditional-oven title; only ferment and thaw have titles of
        // their own.
        mTitleBar.getCenterText().setText(getString(mode == ImperialOvenCode.WorkMode.FERMENT ? R.string.oven_mode_ferment
                : mode == ImperialOvenCode.WorkMode.THAW ? R.string.oven_mode_thaw : R.string.oven_tradition));
        txt_up_temp.setText(getString(two ? R.string.up_temp : R.string.temperature));
        C2ModeConfig.wheel(mViewTemp, range[0], range[1], getString(R.string.degrees_celsius), range[2]);
        txt_down_temp.setVisibility(two ? View.VISIBLE : View.GONE);
        mViewTemp1.setVisibility(two ? View.VISIBLE : View.GONE);
        // The lower wheel is rebuilt only for up-down baking, with the same range as the upper
        // wheel. In other modes it is only hidden and keeps its last setting.
        if (two) {
            C2ModeConfig.wheel(mViewTemp1, range[0], range[1], getString(R.string.degrees_celsius), range[2]);
        }
    }

    void clickBooking() {
        // The booking screen's answer comes back through the base class and then to
        // onActivityResult below.
        startBookingForResult(getString(R.string.cook), fotileDevice.xDevice.getMacAddress());
    }

    void clickButton() {
        if (showOffLineTips()) {
            return;
        }
        // Any positive work state counts as busy. This check reads the message as
        // GeneralDeviceMsg, not ImperialOvenMsg.
        if (((GeneralDeviceMsg) fotileDevice.deviceMsg).workState > 0) {
            showHadModeTips();
            return;
        }
        ImperialOvenCode code = ImperialOvenCode.getInstance(fotileDevice).setMode(mode)
                .setWorkState(ImperialOvenCode.SettingState.START).setTemp(C2ModeConfig.value(mViewTemp))
                .setWorkTime(C2ModeConfig.value(mViewMin), 0).setBookingTime(setBookingHour, setBookingMin, 0);
        // Only up-down baking sends the second wheel's value; in other modes the hidden wheel is
        // ignored.
        if (mode == ImperialOvenCode.WorkMode.UPDOWN_BAKING) {
            code.setDownTemp(C2ModeConfig.value(mViewTemp1));
        }
        code.send();
        // The control push follows the send, and the screen closes straight away without waiting
        // for the device.
        CmdManage.sendControlPush(fotileDevice, getString(R.string.device_push_msg));
        finish();
    }

    @Override
    protected void sendModeData() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every result. A booking shows its delay as total minutes: 1 hour 20 gives 80
        // followed by the after-minutes text. With no booking it shows the close label.
        more_mode_isbooking.setText(isBooking ? (setBookingHour * 60 + setBookingMin) + getString(R.string.after_min)
                : getString(R.string.close));
    }

    @Override
    public View getView() {
        return mTitleBar;
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        // The result of the device check is not used, and nothing on this screen is redrawn here.
        isCurDeviceStateEvent(event);
    }
}
