/*
 * Lets the user pick one program from the group given by the ACTIVITY_WORK_MODE extra, set its
 * temperature, time, humidity or booking, and send it to the ZK steam oven as one command. MODES
 * and NAMES are parallel tables indexed by group, then by position. initView clamps the group and
 * builds the mode row from them, and every mode tap goes through selectMode, which shows or hides
 * the setting, humidity, booking and cleaning panels and resets the wheels. clickEnter reads the
 * adapter's current mode, picks the cavity, stops on a busy one, then builds the command from
 * whichever panels selectMode left visible.
 */
package com.fq.android.fangtai.ui.device.zk_steamoven.zk_steamoven_view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.manage.CmdManage;
import com.fq.android.fangtai.ui.device.BaseModeActivity;
import com.fq.android.fangtai.ui.device.c2imicrosteam.C2ModeConfig;
import com.fq.android.fangtai.ui.device.c2imicrosteam.C2SelectModeAdapter;
import com.fq.android.fangtai.ui.device.zk_steamoven.ZKSteamOvenCode;
import com.fq.android.fangtai.ui.device.zk_steamoven.ZKSteamOvenMsg;
import com.fq.android.fangtai.view.TitleBar;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Starts a ZK steam oven program. ACTIVITY_WORK_MODE is the group: steam (lower cavity, with the
 * humidity of superheated steam; convenient steam in the upper one), oven (lower cavity) or functions
 * (thaw and ferment in the lower cavity, descaling in the upper, and self-clean of a chosen cavity).
 * A cavity that is already working is refused.
 */
public class ZKSteamOvenConfigActivity extends BaseModeActivity {
    /**
     * Group indexes into MODES and NAMES; the extra is clamped to 0..2 before either is read.
     */
    public static final int GROUP_STEAM = 0, GROUP_OVEN = 1, GROUP_FUNCTION = 2;
    /**
     * Device mode codes per group. NAMES must keep the same shape, since selectMode and the mode
     * row pair MODES[g][i] with NAMES[g][i]. The first entry of each row is the mode selected on
     * opening.
     */
    public static final int[][] MODES = {
            {ZKSteamOvenCode.WorkMode.ORDINARY_STEAM, ZKSteamOvenCode.WorkMode.OVERHEATING_STEAM,
                    ZKSteamOvenCode.WorkMode.OVERHEATING_120_STEAM, ZKSteamOvenCode.WorkMode.CONVENIENT_STEAM},
            {ZKSteamOvenCode.WorkMode.CONVENTIONAL_BAKING, ZKSteamOvenCode.WorkMode.HOT_WIND_BAKING,
                    ZKSteamOvenCode.WorkMode.RING_WIND_BAKING, ZKSteamOvenCode.WorkMode.BOTTOM_HEATING_BAKING,
                    ZKSteamOvenCode.WorkMode.INTENSIVE_BAKING, ZKSteamOvenCode.WorkMode.TOP_HEATING_BAKING,
                    ZKSteamOvenCode.WorkMode.BLAST_BAKING, ZKSteamOvenCode.WorkMode.COMPLETE_BAKING},
            {ZKSteamOvenCode.WorkMode.THAW, ZKSteamOvenCode.WorkMode.FERMENT, ZKSteamOvenCode.WorkMode.STEAM_DESCALING,
                    ZKSteamOvenCode.WorkMode.AUTO_CLEAN}};
    /**
     * String resources matching MODES position by position; NAMES[group][0] is also the title
     * fallback when a mode is not found in the group.
     */
    public static final int[][] NAMES = {
            {R.string.mode_steam_general, R.string.mode_steam_hot, R.string.mode_steam_hot_120, R.string.mode_steam_convenient},
            {R.string.oven_mode_routine_baking, R.string.oven_mode_hot_air_baking, R.string.oven_mode_ring_air_baking,
                    R.string.oven_mode_bottom_heating, R.string.oven_mode_intensive_baking, R.string.oven_mode_top_heating,
                    R.string.oven_mode_blast_baking, R.string.oven_mode_full_barbecue},
            {R.string.mode_steam_thaw, R.string.mode_steam_ferment, R.string.mode_steam_descaling, R.string.micro_auto_clean}};

    TitleBar mTitleBar;
    RecyclerView mModeRecyclerview;
    TextView mTvWaringMessage;
    TextView mTvSettingText;
    LinearLayout mLayoutSetting;
    TextView mTvHumidification;
    LinearLayout mLayoutPickerView;
    TextView mTxtCook;
    WheelView mViewTemp;
    WheelView mViewMin;
    WheelView mViewHumidification;
    LinearLayout mLayoutBooking;
    TextView mTvIsbooking;
    LinearLayout mLayoutCleaning;
    ImageView mIvCleanTop;
    ImageView mIvCleanBottom;
    TextView mTvComfirm;
    RelativeLayout mLayoutCleanTop;
    TextView mTvCleanTopText;
    RelativeLayout mLayoutCleanBottom;
    TextView mTvCleanBottomText;
    ImageView mIvCleanTopImage;
    ImageView mIvCleanBottomImage;

    private C2SelectModeAdapter modeAdapter;
    /**
     * Clamped group index set once in initView; selectMode uses it to look up names and to hide
     * booking for the function group.
     */
    private int group;
    /**
     * Cavity picked on the cleaning panel. It is read only when the mode is self-clean, and it
     * stays the upper cavity until the user taps the lower one.
     */
    private int cleanCavity = ZKSteamOvenCode.CAVITY_TOP;

    /** Convenient steam and descaling use the upper cavity; the lower one bakes, steams, thaws and ferments. */
    public static int cavityOf(int mode) {
        return mode == ZKSteamOvenCode.WorkMode.CONVENIENT_STEAM || mode == ZKSteamOvenCode.WorkMode.STEAM_DESCALING
                ? ZKSteamOvenCode.CAVITY_TOP : ZKSteamOvenCode.CAVITY_BOTTOM;
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_zk_steamoven_config;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the life of the screen so onEventMainThread gets device events; onDestroy
        // unregisters it.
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
        // Clamps the extra into 0..2 so MODES[group] cannot go out of bounds: 5 becomes
        // GROUP_FUNCTION and -1 becomes GROUP_STEAM.
        group = Math.max(0, Math.min(getIntent().getIntExtra("ACTIVITY_WORK_MODE", GROUP_STEAM), GROUP_FUNCTION));
        mTitleBar.getLeftImage().setImageResource(R.mipmap.topbar_icon_back_white);
        // The row starts on the group's first mode. Each tap re-runs selectMode with the adapter's
        // current mode, so the panels follow the selection.
        modeAdapter = C2ModeConfig.modeRow(this, mModeRecyclerview, MODES[group], NAMES[group], MODES[group][0],
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        selectMode(modeAdapter.getCurMode());
                    }
                });
        // Three humidity levels; the selected index 0..2 is sent as 1..3 in clickEnter.
        mViewHumidification.setAdapter(new ArrayWheelAdapter<String>(new ArrayList<>(Arrays.asList(
                getString(R.string.humidification_low), getString(R.string.humidification_middle),
                getString(R.string.humidification_high)))));
        mViewHumidification.setCyclic(false);
        mTvSettingText.setText(getString(R.string.cook_setting));
        mTxtCook.setText(getString(R.string.cook_setting));
        mTvHumidification.setText(getString(R.string.humidification));
        mTvCleanTopText.setText(getString(R.string.zk_top_cavity));
        mTvCleanBottomText.setText(getString(R.string.zk_bottom_cavity));
        // Sets up the panels for the first mode, matching the adapter's initial selection.
        selectMode(MODES[group][0]);
        mTvComfirm.setText(getString(R.string.start) + getString(R.string.cook));
    }

    private void selectMode(int mode) {
        // Boxed so that null can mean the mode is not in this group; the title then falls back to
        // the group's first name.
        Integer name = null;
        for (int i = 0; i < MODES[group].length; i++) {
            if (MODES[group][i] == mode) {
                name = NAMES[group][i];
            }
        }
        mTitleBar.getCenterText().setText(getString(name != null ? name : NAMES[group][0]));
        boolean clean = mode == ZKSteamOvenCode.WorkMode.AUTO_CLEAN;
        // Self-clean and descaling take no settings. The setting and picker panels hide and a tip
        // shows instead, which also makes clickEnter leave out temperature, time and booking.
        boolean fixed = clean || mode == ZKSteamOvenCode.WorkMode.STEAM_DESCALING;
        mLayoutCleaning.setVisibility(clean ? View.VISIBLE : View.GONE);
        mLayoutSetting.setVisibility(fixed ? View.GONE : View.VISIBLE);
        mLayoutPickerView.setVisibility(fixed ? View.GONE : View.VISIBLE);
        mTvWaringMessage.setVisibility(fixed ? View.VISIBLE : View.GONE);
        mTvWaringMessage.setText(getString(clean ? R.string.auto_clean_tips : R.string.start_descaling_tips));
        boolean humid = mode == ZKSteamOvenCode.WorkMode.OVERHEATING_STEAM;
        mTvHumidification.setVisibility(humid ? View.VISIBLE : View.GONE);
        mViewHumidification.setVisibility(humid ? View.VISIBLE : View.GONE);
        // Booking is hidden for the whole function group.
        mLayoutBooking.setVisibility(group == GROUP_FUNCTION ? View.GONE : View.VISIBLE);
        // Each triple is a lower bound, an upper bound and a value inside them, passed last to the
        // temperature wheel. Baking is matched as a numeric span, so it relies on the oven codes
        // lying between CONVENTIONAL_BAKING and COMPLETE_BAKING. Example: ORDINARY_STEAM gets
        // 40..100 with 100, while superheated steam falls through to 101..120 with 110. Descaling
        // and self-clean also fall through, but their picker is hidden.
        int[] range = mode >= ZKSteamOvenCode.WorkMode.CONVENTIONAL_BAKING && mode <= ZKSteamOvenCode.WorkMode.COMPLETE_BAKING
                ? new int[]{50, 230, 180}
                : mode == ZKSteamOvenCode.WorkMode.THAW || mode == ZKSteamOvenCode.WorkMode.FERMENT ? new int[]{30, 60, 40}
                : mode == ZKSteamOvenCode.WorkMode.ORDINARY_STEAM || mode == ZKSteamOvenCode.WorkMode.CONVENIENT_STEAM
                ? new int[]{40, 100, 100} : new int[]{101, 120, 110};
        C2ModeConfig.wheel(mViewTemp, range[0], range[1], getString(R.string.degrees_celsius), range[2]);
        // The time wheel is the same for every mode: 1 to 180 minutes, with 30 passed last.
        C2ModeConfig.wheel(mViewMin, 1, 180, getString(R.string.minute), 30);
    }

    void clickRelayoutCleanTop() {
        // Called from the cleaning panel; marks the chosen cavity's icon selected and clears the
        // other one.
        cleanCavity = ZKSteamOvenCode.CAVITY_TOP;
        mIvCleanTop.setSelected(true);
        mIvCleanBottom.setSelected(false);
    }

    void clickRelayoutCleanBottom() {
        cleanCavity = ZKSteamOvenCode.CAVITY_BOTTOM;
        mIvCleanTop.setSelected(false);
        mIvCleanBottom.setSelected(true);
    }

    void clickBooking() {
        // Opens booking for this device by its MAC; the result comes back through
        // onActivityResult.
        startBookingForResult(getString(R.string.cook), fotileDevice.xDevice.getMacAddress());
    }

    void clickEnter() {
        // Stops here when the device is offline.
        if (showOffLineTips()) {
            return;
        }
        int mode = modeAdapter.getCurMode();
        // Self-clean goes to the cavity chosen on the panel; every other mode has a fixed cavity
        // from cavityOf.
        int cavity = mode == ZKSteamOvenCode.WorkMode.AUTO_CLEAN ? cleanCavity : cavityOf(mode);
        ZKSteamOvenMsg msg = (ZKSteamOvenMsg) fotileDevice.deviceMsg;
        // Only a cavity in NOT_WORK may start. For example, convenient steam while the upper
        // cavity runs shows the had-mode tip and sends nothing.
        if ((cavity == ZKSteamOvenCode.CAVITY_TOP ? msg.topWorkState : msg.bottomWorkState) != ZKSteamOvenCode.WorkState.NOT_WORK) {
            showHadModeTips();
            return;
        }
        ZKSteamOvenCode code = ZKSteamOvenCode.getInstance(fotileDevice).setMode(cavity, mode)
                .setWorkState(cavity, ZKSteamOvenCode.SettingState.START);
        // The visibility set by selectMode decides what goes into the command: only modes with
        // pickers carry temperature, time and the booked hour and minute.
        if (mLayoutPickerView.getVisibility() == View.VISIBLE) {
            code.setTemp(cavity, C2ModeConfig.value(mViewTemp)).setWorkTime(cavity, mode, C2ModeConfig.value(mViewMin), 0)
                    .setbookTime(cavity, mode, setBookingHour, setBookingMin, 0);
        }
        if (mode == ZKSteamOvenCode.WorkMode.OVERHEATING_STEAM) {
            // Humidity is sent only for superheated steam: low, middle and high become 1, 2 and 3.
            code.setBottomModeProperty(mViewHumidification.getCurrentItem() + 1, 0, 0);
        }
        // Sent once, then a push notice goes out and the screen closes.
        code.send();
        CmdManage.sendControlPush(fotileDevice, getString(R.string.device_push_msg));
        finish();
    }

    /**
     * Commands are built and sent only in clickEnter.
     */
    @Override
    protected void sendModeData() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Shows the booking delay in minutes, followed by the after-minutes text; for example, 1
        // hour 30 becomes 90. When booking is off it shows the close text.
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
        // Passes the event to the base class's current-device check.
        isCurDeviceStateEvent(event);
    }
}
