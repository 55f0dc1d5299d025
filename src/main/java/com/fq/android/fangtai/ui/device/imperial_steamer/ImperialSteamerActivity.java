/*
 * Drives the imperial steamer's main screen from the device message. updateUI reads
 * fotileDevice.deviceMsg and tells C2WorkPanel which idle, running, complete or warning view to
 * show. It runs again whenever an EventBus device event matches this device. Each control handler
 * calls blocked() first, then builds commands through ImperialSteamerCode.getInstance, sends them
 * and calls sent() to post the control push. descalingPending is shared by clickBtnDesc,
 * clickBtnStart and updateUI, so the descaling instructions survive redraws until Start is
 * pressed. The recipe helper is created in initDeviceData, asked for data in onCreate, fed by the
 * HTTP events and shown through the carousel once its data is ready.
 */
package com.fq.android.fangtai.ui.device.imperial_steamer;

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
import com.fq.android.fangtai.ui.device.c2imicrosteam.C2RecipesCarousel;
import com.fq.android.fangtai.ui.device.c2imicrosteam.C2WorkPanel;
import com.fq.android.fangtai.ui.device.communal.C2RecipesListHelper;
import com.fq.android.fangtai.utils.MIntentUtil;
import com.fq.android.fangtai.utils.TimeUtil;
import com.fq.android.fangtai.view.RotationImageView;
import com.fq.android.fangtai.view.TitleBar;

import de.greenrobot.event.EventBus;

/**
 * Imperial steamer screen. The five mode buttons open ImperialSteamerConfigActivity for that mode
 * while the steamer is idle (descaling first shows its instructions and starts from the warning
 * button). After a program completes, the panel offers more time (ImperialAddTimeActivity,
 * request 19), drying, or done.
 */
public class ImperialSteamerActivity extends BaseDeviceActivity {
    /**
     * Product id given to the recipe helper when no device is found.
     */
    private static final String PID = "a5835195100b4515a9a395df55204d5f";
    /**
     * Request code for ImperialAddTimeActivity, matched in onActivityResult; the change-setting
     * screen uses 18.
     */
    private static final int REQUEST_ADD_TIME = 19;
    /**
     * Fixed length of the drying run offered after a program.
     */
    private static final int DRY_MINUTES = 10;
    /** ImperialSteamerCode.ErrorCode numbers its codes 1 to 9. */
    private static final String[] ERRORS = {"E", "E1", "E3", "E5", "E6", "E8", "F13", "F14", "F18", "F19"};

    /**
     * Typed view of the base device. It is set in initDeviceData and is null when
     * getFotileDevice() returns null.
     */
    FotileDevice<ImperialSteamerMsg> fotileDevice;

    TitleBar mTitleBar;
    ImageView mIvLight;
    ImageView mIvCistern;
    ImageView mIvPower;
    ImageView mIvDeviceBg;
    RelativeLayout mRlayoutCook;
    RoundProgressBar mRoundProgressBar;
    RotationImageView mRotationImageView;
    LinearLayout mLayoutModeData;
    TextView mTvTopData;
    LinearLayout mLayoutBooking;
    TextView mTvBookingMode;
    TextView mTvBookingTime;
    LinearLayout mLayoutBookingDate;
    TextView mTvBookingDate;
    TextView mTvCenterData;
    LinearLayout mLayoutCookTime;
    TextView mTvMinute;
    TextView mTvMinuteName;
    TextView mTvSecond;
    TextView mTvSecondName;
    TextView mTvBottomData;
    TextView mTvCompleteAddTime;
    ImageView mIvWarningIcon;
    TextView mTvWarningDesc;
    TextView mTvWarningTips;
    Button mBtnStart;
    Button mBtnDesc;
    Button mBtnSure;
    LinearLayout mLayoutControl;
    Button mBtnCancel;
    Button mBtnPause;
    LinearLayout mLayoutComplete;
    Button mBtnDry;
    TextView mTvModeSteam;
    TextView mTvModeFerment;
    TextView mTvModeThaw;
    TextView mTvModeDry;
    TextView mTvModeDescaling;
    TextView mTvRecipe;
    TextView mTvMenu;
    TextView mTvMore;
    RecyclerView mRecipeRecyclerView;

    private C2RecipesListHelper recipesListHelper;
    private C2RecipesCarousel carousel;
    /**
     * Set in initView; every panel change in updateUI goes through it.
     */
    private C2WorkPanel panel;
    /** True while the descaling instructions wait for the warning Start button. */
    private boolean descalingPending;

    @Override
    protected int initContentView() {
        return R.layout.activity_imperial_steamer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // recipesListHelper must already exist here, so initDeviceData has to have run inside
        // super.onCreate.
        recipesListHelper.startRecipesDataRequst();
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        fotileDevice = (FotileDevice<ImperialSteamerMsg>) getFotileDevice();
        // Without a device the fallback PID is used. The helper gets the same id in all four of
        // its id arguments.
        String pid = fotileDevice != null ? fotileDevice.xDevice.getProductId() : PID;
        recipesListHelper = new C2RecipesListHelper(this, pid, pid, pid, pid);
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
        // The more menu is hidden from users who are not the home's manager and on virtual
        // devices.
        if (!Homes.getInstance().isCurHomeManager() || fotileDevice.isVirtual()) {
            mTitleBar.getRightItem().setVisibility(View.INVISIBLE);
        }
        carousel = new C2RecipesCarousel(this, mRecipeRecyclerView, mTvRecipe, mTvMenu, recipesListHelper,
                fotileDevice.xDevice.getProductId());
        panel = new C2WorkPanel(mIvDeviceBg, mRlayoutCook, mRoundProgressBar, mRotationImageView, R.mipmap.img_mode_steam,
                mLayoutModeData, mTvTopData, mLayoutBooking, mTvBookingMode, mTvBookingTime, mLayoutBookingDate,
                mTvBookingDate, mTvCenterData, mLayoutCookTime, mTvMinute, mTvMinuteName, mTvSecond, mTvSecondName,
                mTvBottomData, mIvWarningIcon, mTvWarningDesc, mBtnStart, mBtnDesc, mLayoutControl);
        // Draws once from the current message before any device event arrives.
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
            // Asks the device for fresh state each time the screen is resumed.
            CmdManage.getDeviceState(fotileDevice);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the rotation view and unregisters from EventBus before the base teardown runs.
        mRotationImageView.doDestroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public View getView() {
        return mTitleBar;
    }

    /**
     * Returns true after showing a tip, either when showOffLineTips() reports one or when a real
     * device has remote control off. Virtual devices skip the remote-control check.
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

    private ImperialSteamerCode code() {
        return ImperialSteamerCode.getInstance(fotileDevice);
    }

    private void sent() {
        CmdManage.sendControlPush(fotileDevice, getString(R.string.device_push_msg));
    }

    /**
     * Cancel only closes the dialog; Enter closes it and then runs action, so action runs only
     * from the second button.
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

    void clickIconLight() {
        if (blocked()) {
            return;
        }
        code().changeLightState(fotileDevice.deviceMsg.lightState).send();
        sent();
    }

    void clickIconCistern() {
        // Virtual devices get the disabled tip before the usual checks run.
        if (fotileDevice.isVirtual()) {
            showIsDisableTips();
            return;
        }
        if (blocked()) {
            return;
        }
        // Toggles the cistern: any positive state sends 0, and 0 or below sends 1.
        code().setCistern(fotileDevice.deviceMsg.cisternState > 0 ? 0 : 1).send();
        sent();
    }

    void clickImgPower() {
        if (blocked()) {
            return;
        }
        final ImperialSteamerMsg msg = fotileDevice.deviceMsg;
        // Nothing is on (idle, light at 0, cistern not positive), so no dialog appears.
        if (msg.workState == 0 && msg.lightState == 0 && msg.cisternState <= 0) {
            return;
        }
        confirm(getString(R.string.close_all_tips), new Runnable() {
            @Override
            public void run() {
                // Each part that is on gets its own command, so up to three sends go out, followed
                // by a single control push.
                if (msg.lightState == 1) {
                    code().setLightState(0).send();
                }
                if (msg.cisternState > 0) {
                    code().setCistern(0).send();
                }
                if (msg.workState != 0) {
                    // A booking is cancelled with CANCEL_BOOKING; any other nonzero state is
                    // cancelled with CANCEL.
                    code().setWorkState(msg.workState == ImperialSteamerCode.WorkState.BOOKING
                            ? ImperialSteamerCode.SettingState.CANCEL_BOOKING : ImperialSteamerCode.SettingState.CANCEL).send();
                }
                sent();
            }
        });
    }

    /** Opens the mode screen for one mode while idle; while running, the tap offers to cancel. */
    private void openMode(int mode) {
        if (blocked()) {
            return;
        }
        if (fotileDevice.deviceMsg.workState != 0) {
            clickBtnCancel();
            return;
        }
        Intent intent = new Intent(this, ImperialSteamerConfigActivity.class);
        intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
        intent.putExtra("ACTIVITY_WORK_MODE", mode);
        startActivity(intent);
    }

    void clickModeSteam() {
        openMode(ImperialSteamerCode.WorkMode.ORDINARY_STEAM);
    }

    void clickModeFerment() {
        openMode(ImperialSteamerCode.WorkMode.FERMENT);
    }

    void clickModeThaw() {
        openMode(ImperialSteamerCode.WorkMode.THAW);
    }

    void clickModeDry() {
        openMode(ImperialSteamerCode.WorkMode.DRY);
    }

    void clickModeDescaling() {
        if (blocked()) {
            return;
        }
        // Unlike the other modes, a running program blocks descaling with a tip instead of the
        // cancel dialog, and no config screen opens.
        if (fotileDevice.deviceMsg.workState != 0) {
            showDialogWithTipsNoTitle(getString(R.string.device_working_tips));
            return;
        }
        clickBtnDesc();
    }

    /** Shows the descaling instructions; the warning Start button then starts it. */
    void clickBtnDesc() {
        // descalingPending keeps the instructions alive: updateUI redraws them whenever it takes
        // the idle branch while the device is online.
        descalingPending = true;
        panel.showWarning(R.mipmap.icon_add_water, getString(R.string.start_descaling_tips), false);
        mTvWarningTips.setVisibility(View.VISIBLE);
        mTvWarningTips.setText(getString(R.string.descaling_tips));
        panel.showStartButton(getString(R.string.start));
    }

    /** Descaling is a fixed program: 100 degrees for 71 minutes. */
    void clickBtnStart() {
        // Ignored unless clickBtnDesc has set descalingPending, so a Start tap at any other time
        // sends nothing.
        if (blocked() || !descalingPending) {
            return;
        }
        // Cleared before sending, so the next idle updateUI no longer redraws the instructions.
        descalingPending = false;
        code().setWorkMode(ImperialSteamerCode.WorkMode.DESCALING).setWorkState(ImperialSteamerCode.SettingState.START)
                .setTemp1(100).setWorkTime(71, 0).send();
        sent();
    }

    /** Confirms a change-water prompt: descaling goes on. */
    void clickBtnSure() {
        if (blocked()) {
            return;
        }
        // Sends START on its own, with no mode, time or temperature.
        code().setWorkState(ImperialSteamerCode.SettingState.START).send();
        sent();
    }

    void clickModeRecipe() {
        MIntentUtil.openMenuListCPActivity(this, getString(R.string.steam_smart_recipes), fotileDevice.xDevice.getProductId());
    }

    void clickSettingLayout() {
        if (blocked()) {
            return;
        }
        ImperialSteamerMsg msg = fotileDevice.deviceMsg;
        // Order matters: a playing recipe wins over descaling, and descaling wins over the running
        // check. An idle or completed program does nothing.
        if (msg.isPlaying) {
            showDialogWithTipsNoTitle(getString(R.string.recipe_playing_tips));
        } else if (msg.settingMode == ImperialSteamerCode.WorkMode.DESCALING) {
            showDialogWithTipsNoTitle(getString(R.string.descaling_modify_tips));
        } else if (msg.workState != 0 && msg.workState != ImperialSteamerCode.WorkState.COOKING_COMPLETE) {
            Intent intent = new Intent(this, com.fq.android.fangtai.ui.device.c2isteamer.C2iChangeSettingActivity.class);
            intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
            intent.putExtra("ACTIVITY_TYPE", fotileDevice.xDevice.getProductId());
            intent.putExtra("ACTIVITY_WORK_MODE", msg.settingMode);
            intent.putExtra("ACTIVITY_TEMP", msg.settingTemp);
            // Passes the remaining time, not the original work time, as the current time.
            intent.putExtra("ACTIVITY_TIME", msg.residualTime);
            // Request 18 is matched in onActivityResult, where the new time and temperature are
            // sent.
            startActivityForResult(intent, 18);
        }
    }

    void clickCompleteAddTime() {
        if (blocked()) {
            return;
        }
        Intent intent = new Intent(this, ImperialAddTimeActivity.class);
        intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
        startActivityForResult(intent, REQUEST_ADD_TIME);
    }

    /** Drying after a program: the dry mode for a fixed ten minutes. */
    void clickAddWorktime() {
        if (blocked()) {
            return;
        }
        // No temperature is set for drying; the command holds only the DRY mode, START and ten
        // minutes.
        code().setWorkMode(ImperialSteamerCode.WorkMode.DRY).setWorkState(ImperialSteamerCode.SettingState.START)
                .setWorkTime(DRY_MINUTES, 0).send();
        sent();
    }

    /** Done: the finished program is cleared. */
    void clickComplete() {
        if (blocked()) {
            return;
        }
        code().setWorkState(ImperialSteamerCode.SettingState.CANCEL).send();
        sent();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every request code. A result without data, such as from the back key, or a
        // blocked device sends nothing.
        if (data == null || blocked()) {
            return;
        }
        if (requestCode == 18) {
            // Only time and temperature change; a missing extra becomes 0.
            code().setWorkTime(data.getIntExtra("WORK_SETTING_MIN", 0), 0)
                    .setTemp1(data.getIntExtra("WORK_SETTING_TEMP", 0)).send();
            sent();
        } else if (requestCode == REQUEST_ADD_TIME) {
            // Restarts the last mode at its last set temperature for the chosen minutes: picking 5
            // sends the previous settingMode and settingTemp with setWorkTime(5, 0).
            code().setWorkMode(fotileDevice.deviceMsg.settingMode).setWorkState(ImperialSteamerCode.SettingState.START)
                    .setTemp1(fotileDevice.deviceMsg.settingTemp)
                    .setWorkTime(data.getIntExtra("ADD_TIME_MIN", 0), 0).send();
            sent();
        }
    }

    void clickBtnCancel() {
        if (blocked()) {
            return;
        }
        // The booking flag is read once here and then decides both the dialog text and the command
        // sent on Enter.
        final boolean booking = fotileDevice.deviceMsg.workState == ImperialSteamerCode.WorkState.BOOKING;
        confirm(getString(booking ? R.string.cook_cancel_booking : R.string.cook_cancel_tips), new Runnable() {
            @Override
            public void run() {
                code().setWorkState(booking ? ImperialSteamerCode.SettingState.CANCEL_BOOKING
                        : ImperialSteamerCode.SettingState.CANCEL).send();
                sent();
            }
        });
    }

    void clickBtnPause() {
        if (blocked()) {
            return;
        }
        int state;
        // One button has three roles: in BOOKING it starts cooking at once, in SUSPEND it resumes
        // with START, and in any other state it pauses. updateUI sets the matching label.
        switch (fotileDevice.deviceMsg.workState) {
            case ImperialSteamerCode.WorkState.BOOKING:
                state = ImperialSteamerCode.SettingState.INSTANTLY_COOK;
                break;
            case ImperialSteamerCode.WorkState.SUSPEND:
                state = ImperialSteamerCode.SettingState.START;
                break;
            default:
                state = ImperialSteamerCode.SettingState.PAUSE;
                break;
        }
        code().setWorkState(state).send();
        sent();
    }

    void recipesOnClick() {
        carousel.showRecipes();
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        // The carousel shows recipes only when this event type arrives and the helper also reports
        // its data ready.
        if (TextUtils.equals(event.getType(), EventType.GET_RECIPE_INFO_SUCCESS) && recipesListHelper.isRequestDataOk()) {
            carousel.recipesReady();
        }
        // Only events for this device redraw the screen.
        if (isCurDeviceStateEvent(event)) {
            updateUI();
        }
    }

    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        // Every HTTP success event goes to the helper unfiltered.
        recipesListHelper.requestSuccessDataParse(event);
    }

    public void onEventMainThread(HttpRequestErrorEvent event) {
        recipesListHelper.requestFailDataParse(event);
    }

    /**
     * HOT_STEAM, DESCALING, THAW, FERMENT and DRY have their own labels; any other mode shows the
     * general steam label.
     */
    private String modeName(int mode) {
        switch (mode) {
            case ImperialSteamerCode.WorkMode.HOT_STEAM:
                return getString(R.string.mode_steam_hot);
            case ImperialSteamerCode.WorkMode.DESCALING:
                return getString(R.string.mode_steam_descaling);
            case ImperialSteamerCode.WorkMode.THAW:
                return getString(R.string.mode_steam_thaw);
            case ImperialSteamerCode.WorkMode.FERMENT:
                return getString(R.string.mode_steam_ferment);
            case ImperialSteamerCode.WorkMode.DRY:
                return getString(R.string.mode_dry);
            default:
                return getString(R.string.mode_steam_general);
        }
    }

    private void updateUI() {
        if (fotileDevice == null) {
            return;
        }
        ImperialSteamerMsg msg = fotileDevice.deviceMsg;
        mTitleBar.getCenterText().setText(fotileDevice.getName());
        mIvLight.setImageResource(fotileDevice.getIconLight());
        // The power icon shows pressed when anything is on: a nonzero work state, a light state of
        // 1, or a positive cistern state.
        mIvPower.setImageResource(msg.workState == 0 && msg.lightState != 1 && msg.cisternState <= 0
                ? R.mipmap.icon_power_normal : R.mipmap.icon_power_press);
        mIvCistern.setImageResource(msg.cisternState > 0 ? R.mipmap.icon_cistern : R.mipmap.icon_cistern_normal);
        // Views that only some states show are hidden first, so each pass starts blank and the
        // switch below turns on only what applies.
        mLayoutComplete.setVisibility(View.GONE);
        mTvCompleteAddTime.setVisibility(View.GONE);
        mTvWarningTips.setVisibility(View.GONE);
        mBtnSure.setVisibility(View.GONE);
        // Offline (any state other than -3) or idle both show the idle panel and return before the
        // warnings below.
        if (fotileDevice.state != -3 || msg.workState == 0) {
            panel.showIdle();
            // While online, a pending descaling redraws its instructions over the idle panel, so a
            // refresh does not wipe them.
            if (fotileDevice.state == -3 && descalingPending) {
                clickBtnDesc();
            }
            return;
        }
        String name = modeName(msg.settingMode);
        // Reset on each pass; the SUSPEND and BOOKING cases relabel it below.
        mBtnPause.setText(getString(R.string.tips_pause));
        switch (msg.workState) {
            case ImperialSteamerCode.WorkState.SUSPEND:
                panel.showRunning(false, true, getString(R.string.steam_mode_temp, msg.curTemp, name), getString(R.string.pause_in));
                panel.setTime(msg.residualTime);
                mBtnPause.setText(getString(R.string._continue));
                break;
            case ImperialSteamerCode.WorkState.PREHEAT:
            case ImperialSteamerCode.WorkState.PREHEAT_COMPLETE:
                panel.showRunning(true, true, getString(R.string.steam_temp_mode, msg.settingTemp, name),
                        getString(msg.workState == ImperialSteamerCode.WorkState.PREHEAT ? R.string.preheating : R.string.preheat_complete));
                // During preheat the centre shows the current temperature instead of a countdown.
                panel.setCenter(msg.curTemp + getString(R.string.degrees_celsius));
                break;
            case ImperialSteamerCode.WorkState.COOKING:
                panel.showRunning(true, true, getString(R.string.steam_mode_temp, msg.curTemp, name), getString(R.string.cooking));
                panel.setTime(msg.residualTime);
                // The ring's progress comes from the total work time and the time remaining.
                panel.setProgress(msg.workTime, msg.residualTime);
                break;
            case ImperialSteamerCode.WorkState.COOKING_COMPLETE:
                panel.showRunning(false, false, name, null);
                panel.setCenter(getString(R.string.cooking_complete));
                mLayoutComplete.setVisibility(View.VISIBLE);
                mTvCompleteAddTime.setVisibility(View.VISIBLE);
                break;
            case ImperialSteamerCode.WorkState.BOOKING:
                panel.showRunning(true, true, name, getString(R.string.booking_in));
                // The work time is divided by 60 before TimeUtil formats it; the date text comes
                // from appointDate.
                panel.setBooking(getString(R.string.branch_cur_temp, msg.settingTemp), TimeUtil.timeToTextC2(msg.workTime / 60),
                        TimeUtil.judgeDate(this, msg.appointDate), msg.appointHour, msg.appointMin);
                mBtnPause.setText(getString(R.string.start_now));
                break;
            case ImperialSteamerCode.WorkState.NEED_DESCALING:
                panel.showWarning(R.mipmap.icon_total_time, getString(R.string.steamer_need_descaling_tips), true);
                panel.showDescButton(getString(R.string.start));
                break;
            case ImperialSteamerCode.WorkState.CHANGE_WATER:
                panel.showWarning(R.mipmap.icon_add_water, getString(R.string.exchanges_water_tip), false);
                mBtnSure.setVisibility(View.VISIBLE);
                break;
        }
        // Applied after the state view. Only the first true one of door, cistern and water
        // shortage gets a warning.
        if (msg.gatingState) {
            panel.showWarning(R.mipmap.icon_close_door, getString(R.string.warning_tips_close_door), false);
        } else if (msg.isCisternRight) {
            panel.showWarning(R.mipmap.icon_push_cistern, getString(R.string.warning_tips_cistern), false);
        } else if (msg.isWaterShortage) {
            panel.showWarning(R.mipmap.icon_add_water, getString(R.string.water_shortage_tips), false);
        }
        // The error warning is applied last. Codes index ERRORS directly: errorCode 3 shows
        // ERRORS[3], "E5", and a code of 10 or more, at or past ERRORS.length, falls back to "E".
        if (msg.errorCode >= 1) {
            panel.showWarning(R.mipmap.icon_steam_warning,
                    getString(R.string.c2steamer_warning_tips, msg.errorCode < ERRORS.length ? ERRORS[msg.errorCode] : "E"), true);
        }
    }
}
