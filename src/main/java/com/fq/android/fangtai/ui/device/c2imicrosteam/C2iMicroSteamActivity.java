/*
 * Drives the C2i microwave steamer screen from the device's latest message. Each event that
 * isCurDeviceStateEvent accepts calls updateUI, which picks the panel state from workState and
 * then lets door, water and error warnings override it. User actions first pass blocked(), which
 * stops them when the device is offline or when a real device has remote control off. Commands go
 * out through C2iMicroSteamCode, each followed by a control push. Recipe and menu data come from
 * C2RecipesListHelper, which is fed the HTTP events this screen receives; the carousel shows the
 * data when the helper reports success.
 */
package com.fq.android.fangtai.ui.device.c2imicrosteam;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.event.device.EventType;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.manage.CmdManage;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.Homes;
import com.fq.android.fangtai.ui.device.BaseDeviceActivity;
import com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizerview.RoundProgressBar;
import com.fq.android.fangtai.ui.device.communal.C2RecipesListHelper;
import com.fq.android.fangtai.utils.MIntentUtil;
import com.fq.android.fangtai.utils.TimeUtil;
import com.fq.android.fangtai.view.RotationImageView;
import com.fq.android.fangtai.view.TitleBar;

import de.greenrobot.event.EventBus;

/**
 * C2i microwave steamer screen: the power icon, the cooking panel drawn from deviceMsg.workState,
 * four mode buttons (self-clean at once; steam, microwave and combined through
 * C2iMicroSteamConfigActivity while idle) and the recipe carousel.
 */
public class C2iMicroSteamActivity extends BaseDeviceActivity {
    /**
     * The product id used for all four helper ids, for the carousel and for the change-setting
     * screen.
     */
    private static final String PID = "1607d4b3e2b004381607d4b3e2b0f401";

    /**
     * Set in initDeviceData; its deviceMsg holds the latest state that updateUI and the click
     * handlers read.
     */
    FotileDevice<C2iMicroSteamMsg> fotileDevice;

    /**
     * None of these views is assigned in this class, so they must be bound before initView runs;
     * initView reads mTitleBar and passes most of the others to the panel and carousel.
     */
    TitleBar mTitleBar;
    ImageView mIvPower;
    ImageView mIvDeviceBg;
    RelativeLayout mRlayoutCook;
    RoundProgressBar mRoundProgressBar;
    RotationImageView mRotationImageView;
    LinearLayout mLayoutModeData;
    TextView mTvDataTop;
    LinearLayout mLayoutBookingTop;
    TextView mTvBookingMode;
    TextView mTvBookingTime;
    LinearLayout mLayoutBookingDate;
    TextView mTvBookingDate;
    TextView mTvDataCenter;
    LinearLayout mLayoutDataCenter;
    TextView mTvMinute;
    TextView mTvMinuteName;
    TextView mTvSecond;
    TextView mTvSecondName;
    TextView mTvDataBottom;
    ImageView mIvWarningIcon;
    TextView mTvWarningDesc;
    Button mBtnStart;
    Button mBtnDesc;
    LinearLayout mLayoutControl;
    Button mBtnPause;
    Button mBtnCancel;
    TextView mTvModeAuto;
    TextView mTvModeSteam;
    TextView mTvModeMicro;
    TextView mTvModeGroup;
    TextView mTvTxtRecipe;
    TextView mTvTxtMenu;
    TextView mTvRecipeMore;
    RecyclerView mRecyclerView;

    /**
     * Created in initDeviceData and used from onCreate on, so initDeviceData must have run before
     * the requests below start.
     */
    C2RecipesListHelper c2RecipesListHelper;
    /** Polls made by RecipesPollTask without data; it resets this when it gives up. */
    int requstTimes = 0;
    /** Set by RecipesPollTask once the helper has data; a recipe event then rebuilds the carousel. */
    boolean recipesDataOk = false;
    private C2RecipesCarousel carousel;
    private C2WorkPanel panel;

    @Override
    protected int initContentView() {
        return R.layout.activity_c2imicrosteam;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering first means the HTTP replies to the requests started below can reach this
        // screen.
        EventBus.getDefault().register(this);
        c2RecipesListHelper.startRecipesDataRequst();
        c2RecipesListHelper.getMenuInfo();
        new Thread(new RecipesPollTask(this)).start();
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        // Unchecked cast: the device must carry C2iMicroSteamMsg messages, or the later reads of
        // deviceMsg fail with ClassCastException.
        fotileDevice = (FotileDevice<C2iMicroSteamMsg>) getFotileDevice();
        c2RecipesListHelper = new C2RecipesListHelper(getContext(), PID, PID, PID, PID);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.getRightImage().setImageResource(R.mipmap.nav_btn_more);
        mTitleBar.setOnClickRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow(mTitleBar);
            }
        });
        // The more button is hidden, but keeps its space, for users who do not manage the current
        // home and for virtual devices.
        if (!Homes.getInstance().isCurHomeManager() || fotileDevice.isVirtual()) {
            mTitleBar.getRightItem().setVisibility(View.INVISIBLE);
        }
        // The carousel and panel must exist before updateUI, which drives the panel.
        carousel = new C2RecipesCarousel(this, mRecyclerView, mTvTxtRecipe, mTvTxtMenu, c2RecipesListHelper, PID);
        panel = new C2WorkPanel(mIvDeviceBg, mRlayoutCook, mRoundProgressBar, mRotationImageView, R.mipmap.img_mode_steam,
                mLayoutModeData, mTvDataTop, mLayoutBookingTop, mTvBookingMode, mTvBookingTime, mLayoutBookingDate,
                mTvBookingDate, mTvDataCenter, mLayoutDataCenter, mTvMinute, mTvMinuteName, mTvSecond, mTvSecondName,
                mTvDataBottom, mIvWarningIcon, mTvWarningDesc, mBtnStart, mBtnDesc, mLayoutControl);
        // Draws the first state from whatever message the device already holds.
        updateUI();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (fotileDevice != null) {
            // A fresh state is requested on each resume, so the screen does not rely on a message
            // from before it was paused.
            CmdManage.getDeviceState(fotileDevice);
        }
    }

    @Override
    protected void onDestroy() {
        mRotationImageView.doDestroy();
        // Unregistering here pairs with the registration in onCreate, so the bus stops delivering
        // events to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public View getView() {
        return mTitleBar;
    }

    /**
     * Returns true when an action must stop. If the device is offline, showOffLineTips shows its
     * own tip. If a real device has remote control off, the telecontrol tip is shown. Virtual
     * devices skip the remote-control check.
     */
    private boolean blocked() {
        if (showOffLineTips()) {
            return true;
        }
        if (fotileDevice != null && !fotileDevice.isVirtual() && !fotileDevice.deviceMsg.isTeleControl) {
            showDialogWithTipsNoTitle(getString(R.string.device_telecontrol_tip));
            return true;
        }
        return false;
    }

    private void send(int settingState) {
        // Only the work state is set before sending, and a control push follows the command.
        C2iMicroSteamCode.getInstance(fotileDevice).setWorkState(settingState).send();
        CmdManage.sendControlPush(fotileDevice, getString(R.string.device_push_msg));
    }

    /**
     * Runs action only after the user taps enter; both buttons close the dialog first. action must
     * not be null.
     */
    private void confirm(String tips, final Runnable action) {
        showC2DialogWithTipsNoTitle(tips, getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideTipsDialog();
            }
        }, getString(R.string.enter), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideTipsDialog();
                action.run();
            }
        });
    }

    void clickLayoutPower() {
        // The power icon does nothing while the device is idle (workState 0); otherwise it acts as
        // cancel, with the same confirmation.
        if (blocked() || fotileDevice.deviceMsg.workState == 0) {
            return;
        }
        clickBtnCancel();
    }

    /** Self-clean: a fixed program, started after a confirmation. */
    void clickModeAuto() {
        if (blocked()) {
            return;
        }
        // Self-clean is refused while any program is active, whereas the other mode buttons offer
        // to cancel instead.
        if (fotileDevice.deviceMsg.workState != 0) {
            showDialogWithTipsNoTitle(getString(R.string.device_working_tips));
            return;
        }
        confirm(getString(R.string.auto_clean_tips), new Runnable() {
            @Override
            public void run() {
                C2iMicroSteamCode.getInstance(fotileDevice).setMode(C2iMicroSteamCode.WorkMode.AUTO_CLEAN)
                        .setWorkState(C2iMicroSteamCode.SettingState.START).send();
                CmdManage.sendControlPush(fotileDevice, getString(R.string.device_push_msg));
            }
        });
    }

    private void openConfig(int group) {
        if (blocked()) {
            return;
        }
        // While the device is busy, a mode button shows the cancel prompt instead of opening the
        // settings screen.
        if (fotileDevice.deviceMsg.workState != 0) {
            clickBtnCancel();
            return;
        }
        Intent intent = new Intent(this, C2iMicroSteamConfigActivity.class);
        // The settings screen finds the device by its MAC address and opens on the given mode
        // group.
        intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
        intent.putExtra("ACTIVITY_WORK_MODE", group);
        startActivity(intent);
    }

    void clickModeSteam() {
        openConfig(C2iMicroSteamConfigActivity.GROUP_STEAM);
    }

    void clickModeMicro() {
        openConfig(C2iMicroSteamConfigActivity.GROUP_MICRO);
    }

    void clickModeGroup() {
        openConfig(C2iMicroSteamConfigActivity.GROUP_COMBINED);
    }

    void clickModeRecipe() {
        MIntentUtil.openMenuListActivity(this, getString(R.string.micro_smart_recipes), "5976e307a750d1e3778f34b9");
    }

    /** The panel while cooking opens C2iChangeSettingActivity (request 18). */
    void clickDataLayout() {
        if (blocked()) {
            return;
        }
        C2iMicroSteamMsg msg = fotileDevice.deviceMsg;
        // A playing recipe cannot be changed here. Outside cooking or pause, the tap does nothing.
        if (msg.isPlaying) {
            showDialogWithTipsNoTitle(getString(R.string.recipe_playing_tips));
        } else if (msg.workState == C2iMicroSteamCode.WorkState.COOKING || msg.workState == C2iMicroSteamCode.WorkState.PAUSE) {
            Intent intent = new Intent(this, com.fq.android.fangtai.ui.device.c2isteamer.C2iChangeSettingActivity.class);
            intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
            intent.putExtra("ACTIVITY_TYPE", PID);
            // The change screen starts from the current mode, temperature and remaining time; its
            // reply is handled in onActivityResult.
            intent.putExtra("ACTIVITY_WORK_MODE", msg.settingMode);
            intent.putExtra("ACTIVITY_TEMP", msg.settingTemp);
            intent.putExtra("ACTIVITY_TIME", msg.residualTime);
            startActivityForResult(intent, 18);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // blocked() is checked again because the device may have gone offline or lost remote
        // control while the other screen was open. If no data comes back, nothing is sent.
        if (requestCode == 18 && data != null && !blocked()) {
            int min = data.getIntExtra("WORK_SETTING_MIN", 0);
            // The minutes are split into hours and minutes with seconds 0; for example, 95 gives 1
            // h 35 min. Missing extras default to 0.
            C2iMicroSteamCode.getInstance(fotileDevice).setWorkTime(min / 60, min % 60, 0)
                    .setTemp(data.getIntExtra("WORK_SETTING_TEMP", 0)).send();
            CmdManage.sendControlPush(fotileDevice, getString(R.string.device_push_msg));
        }
    }

    /** The warning Start button: a turn-over or water prompt has been dealt with, cooking goes on. */
    void clickBtnStart() {
        if (!blocked()) {
            send(C2iMicroSteamCode.SettingState.START);
        }
    }

    void clickBtnDesc() {
        // The warning's second button acts as cancel.
        clickBtnCancel();
    }

    void clickBtnCancel() {
        if (blocked()) {
            return;
        }
        // The state is read before the dialog, so the tip and the command both follow the state at
        // tap time, even if the device changes state before the user confirms.
        final boolean booking = fotileDevice.deviceMsg.workState == C2iMicroSteamCode.WorkState.BOOKING;
        confirm(getString(booking ? R.string.cook_cancel_booking : R.string.cook_cancel_tips), new Runnable() {
            @Override
            public void run() {
                send(booking ? C2iMicroSteamCode.SettingState.CANCEL_BOOKING : C2iMicroSteamCode.SettingState.CANCEL);
            }
        });
    }

    void clickBtnPause() {
        if (blocked()) {
            return;
        }
        // One button does three things: during booking it starts cooking at once, during pause it
        // resumes, and in any other state it pauses. This matches the text updateUI gives the
        // button.
        switch (fotileDevice.deviceMsg.workState) {
            case C2iMicroSteamCode.WorkState.BOOKING:
                send(C2iMicroSteamCode.SettingState.INSTANTLY_COOK);
                break;
            case C2iMicroSteamCode.WorkState.PAUSE:
                send(C2iMicroSteamCode.SettingState.START);
                break;
            default:
                send(C2iMicroSteamCode.SettingState.PAUSE);
                break;
        }
    }

    void recipesOnClick() {
        carousel.showRecipes();
    }

    void menuOnClick() {
        carousel.showMenus();
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        if (TextUtils.equals(event.getType(), EventType.GET_RECIPE_INFO_SUCCESS)) {
            // Recipe success is used only after the poll task has set the flag; before that, the
            // request is started again. Clearing the flag means a later success needs the flag set
            // again.
            if (recipesDataOk) {
                recipesDataOk = false;
                carousel.recipesReady();
            } else {
                c2RecipesListHelper.startRecipesDataRequst();
            }
        } else if (TextUtils.equals(event.getType(), EventType.GET_MENU_INFO_SUCCESS)) {
            carousel.menusReady();
        }
        // This check runs for every event, including the recipe and menu events above.
        if (isCurDeviceStateEvent(event)) {
            updateUI();
        }
    }

    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        // Every HTTP reply this screen receives is passed to the helper to parse; errors go the
        // same way below.
        c2RecipesListHelper.requestSuccessDataParse(event);
    }

    public void onEventMainThread(HttpRequestErrorEvent event) {
        c2RecipesListHelper.requestFailDataParse(event);
    }

    private String modeName(int mode) {
        // Thaw and its microwave form share one name, as do the two combined modes; any mode not
        // listed shows the general steam name.
        switch (mode) {
            case C2iMicroSteamCode.WorkMode.AUTO_CLEAN:
                return getString(R.string.micro_auto_clean);
            case C2iMicroSteamCode.WorkMode.THAW:
            case C2iMicroSteamCode.WorkMode.MICRO_THAW:
                return getString(R.string.mode_steam_thaw);
            case C2iMicroSteamCode.WorkMode.FERMENT:
                return getString(R.string.mode_steam_ferment);
            case C2iMicroSteamCode.WorkMode.MICRO_COOK:
                return getString(R.string.micro_mode_micro);
            case C2iMicroSteamCode.WorkMode.COMBINED_COOK:
            case C2iMicroSteamCode.WorkMode.COMBINED_HEATING:
                return getString(R.string.micro_mode_combined);
            case C2iMicroSteamCode.WorkMode.STEAM_DESCALING:
                return getString(R.string.mode_steam_descaling);
            default:
                return getString(R.string.mode_steam_general);
        }
    }

    private void updateUI() {
        if (fotileDevice == null) {
            return;
        }
        C2iMicroSteamMsg msg = fotileDevice.deviceMsg;
        mTitleBar.getCenterText().setText(fotileDevice.getName());
        // The power icon shows pressed for any non-zero work state, even when the panel below
        // stays idle.
        mIvPower.setImageResource(msg.workState == 0 ? R.mipmap.icon_power_normal : R.mipmap.icon_power_press);
        // Unless the device state is -3 and a program is active, the panel shows the idle picture,
        // and the warnings after the switch are skipped.
        if (fotileDevice.state != -3 || msg.workState == 0) {
            panel.showIdle();
            return;
        }
        String name = modeName(msg.settingMode);
        // The pause button text is reset on each update and changed only in the pause and booking
        // cases.
        mBtnPause.setText(getString(R.string.tips_pause));
        switch (msg.workState) {
            case C2iMicroSteamCode.WorkState.PAUSE:
                panel.showRunning(false, true, name, getString(R.string.pause_in));
                panel.setTime(msg.residualTime);
                mBtnPause.setText(getString(R.string._continue));
                break;
            case C2iMicroSteamCode.WorkState.PREHEAT:
            case C2iMicroSteamCode.WorkState.PREHEAT_COMPLETE:
                panel.showRunning(true, true, getString(R.string.steam_temp_mode, msg.settingTemp, name),
                        getString(msg.workState == C2iMicroSteamCode.WorkState.PREHEAT ? R.string.preheating : R.string.preheat_complete));
                panel.setCenter(msg.curTemp + getString(R.string.degrees_celsius));
                break;
            case C2iMicroSteamCode.WorkState.COOKING_COMPLETE:
                panel.showRunning(false, false, name, null);
                panel.setCenter(getString(R.string.cooking_complete));
                break;
            case C2iMicroSteamCode.WorkState.BOOKING:
                panel.showRunning(true, true, name, getString(R.string.booking_in));
                // The duration text gets workTime divided by 60; the appointment day goes through
                // judgeDate, and the start clock comes from appointHour and appointMin.
                panel.setBooking(getString(R.string.branch_cur_temp, msg.settingTemp), TimeUtil.timeToTextC2(msg.workTime / 60),
                        TimeUtil.judgeDate(this, msg.appointDate), msg.appointHour, msg.appointMin);
                mBtnPause.setText(getString(R.string.start_now));
                break;
            case C2iMicroSteamCode.WorkState.NEED_DESCALING:
                panel.showWarning(R.mipmap.icon_total_time, getString(R.string.steamer_need_descaling_tips), true);
                break;
            case C2iMicroSteamCode.WorkState.CHANGE_WATER:
                panel.showWarning(R.mipmap.icon_add_water, getString(R.string.exchanges_water_tip), false);
                panel.showStartButton(getString(R.string._continue));
                break;
            case C2iMicroSteamCode.WorkState.TURN_OVER:
                panel.showWarning(R.mipmap.icon_turn_over, getString(R.string.micro_turn_over_tips), true);
                panel.showStartButton(getString(R.string._continue));
                break;
            default:
                // The default covers cooking and any state not listed above: the current
                // temperature and mode on top, remaining time, and the ring.
                panel.showRunning(true, true, getString(R.string.steam_mode_temp, msg.curTemp, name), getString(R.string.cooking));
                panel.setTime(msg.residualTime);
                // For example, workTime 600 and residualTime 150 fill the ring to 750 of 1000.
                panel.setProgress(msg.workTime, msg.residualTime);
                break;
        }
        // These checks override whatever panel state the switch chose: an open door takes
        // precedence over water shortage.
        if (msg.gatingState) {
            panel.showWarning(R.mipmap.icon_close_door, getString(R.string.warning_tips_close_door), false);
        } else if (msg.isWaterShortage) {
            panel.showWarning(R.mipmap.icon_add_water, getString(R.string.water_shortage_tips), false);
        }
        // Because this check runs last, an error replaces a door or water warning, and keepCook
        // true leaves the cook frame visible behind it.
        if (msg.errorCode >= 1) {
            panel.showWarning(R.mipmap.icon_steam_warning,
                    getString(R.string.c2steamer_warning_tips, C2WorkPanel.errorName(msg.errorCode)), true);
        }
    }
}
