/*
 * Runs the steamer screen. onCreate starts the recipe and menu requests and a background
 * RecipePoller, and initView wires the carousel and the C2WorkPanel before the first draw. Every
 * device-state event for this device, and the state request sent in onResume, leads to updateUI,
 * which redraws everything from fotileDevice.deviceMsg. Each control handler calls blocked()
 * first, builds a command with C2iSteamerCode.getInstance(...).send(), and then pushes a control
 * message through sent(). The handlers, updateUI and the poller thread share modeType, requstTimes
 * and recipesDataOk.
 */
package com.fq.android.fangtai.ui.device.c2isteamer;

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
 * C2i steamer screen: light, cistern and power icons, the cooking panel drawn from
 * deviceMsg.workState, and the recipe/menu carousel. The mode button opens C2iSteamerConfigActivity
 * while idle and cancels otherwise; the panel opens C2iChangeSettingActivity (request 18).
 */
public class C2iSteamerActivity extends BaseDeviceActivity {
    /**
     * This typed field, filled in initDeviceData, gives every handler deviceMsg as a
     * C2iSteamerMsg.
     */
    FotileDevice<C2iSteamerMsg> fotileDevice;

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
    ImageView mIvWarningIcon;
    TextView mTvWarningDesc;
    Button mBtnStart;
    Button mBtnDesc;
    LinearLayout mLayoutControl;
    Button mBtnCancel;
    Button mBtnPause;
    TextView mTvModeSteam;
    TextView mTvRecipe;
    TextView mTvMenu;
    TextView mTvMore;
    RecyclerView mRecipeRecyclerView;

    C2RecipesListHelper c2RecipesListHelper;
    /** Polls made by RecipePoller without data; it resets this when it gives up. */
    int requstTimes = 0;
    /** Set by the poller once the helper has data; update(0) consumes it. */
    boolean recipesDataOk = false;
    /**
     * The carousel switches between recipes and menus and is told when each list is ready.
     */
    private C2RecipesCarousel carousel;
    /**
     * The panel draws the idle, running, booking and warning states for updateUI.
     */
    private C2WorkPanel panel;
    /**
     * curModeName and modeCompleteTips persist across redraws: a settingMode that matches no case
     * in updateUI keeps the previous texts, which start empty.
     */
    private String curModeName = "";
    private String modeCompleteTips = "";
    /** 3 while a descaling start is pending behind the warning Start button, else -1. */
    private int modeType = -1;

    @Override
    protected int initContentView() {
        return R.layout.activity_c2isteamer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        c2RecipesListHelper = new C2RecipesListHelper(getContext(), "59c379cb49ae864650531fc5",
                "59fc201633fe189f42ba7958", "1607d4b3e0a204381607d4b3e0a24801", "5b03ee40aa21af3bad9efa82");
        // Both requests go out before the poller starts, so the poller only waits for data that
        // has already been asked for.
        c2RecipesListHelper.startRecipesDataRequst();
        c2RecipesListHelper.getMenuInfo();
        // The poller sleeps between checks, so it runs on its own thread and reaches the UI only
        // by posting events.
        new Thread(new RecipePoller(this)).start();
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        fotileDevice = (FotileDevice<C2iSteamerMsg>) getFotileDevice();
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
        // The right-hand menu is hidden, with its space kept, unless the user manages the current
        // home and the device is real.
        if (!Homes.getInstance().isCurHomeManager() || fotileDevice.isVirtual()) {
            mTitleBar.getRightItem().setVisibility(View.INVISIBLE);
        }
        carousel = new C2RecipesCarousel(this, mRecipeRecyclerView, mTvRecipe, mTvMenu, c2RecipesListHelper,
                "1607d4b3e0a204381607d4b3e0a24801");
        panel = new C2WorkPanel(mIvDeviceBg, mRlayoutCook, mRoundProgressBar, mRotationImageView, R.mipmap.img_mode_steam,
                mLayoutModeData, mTvTopData, mLayoutBooking, mTvBookingMode, mTvBookingTime, mLayoutBookingDate,
                mTvBookingDate, mTvCenterData, mLayoutCookTime, mTvMinute, mTvMinuteName, mTvSecond, mTvSecondName,
                mTvBottomData, mIvWarningIcon, mTvWarningDesc, mBtnStart, mBtnDesc, mLayoutControl);
        // This first draw happens before any state event arrives; updateUI returns early if
        // fotileDevice is null.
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
            // Each return to the screen asks for fresh state; the reply comes back as an event
            // that triggers updateUI.
            CmdManage.getDeviceState(fotileDevice);
        }
    }

    @Override
    protected void onDestroy() {
        mRotationImageView.doDestroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public View getView() {
        return mTitleBar;
    }

    /** True (and a tip shown) when the device is offline or, being real, not under remote control. */
    private boolean blocked() {
        if (showOffLineTips()) {
            return true;
        }
        // Virtual devices skip the remote-control check. A real device with isTeleControl false
        // shows the remote-control tip and takes no command.
        if (fotileDevice != null && !fotileDevice.isVirtual() && !fotileDevice.deviceMsg.isTeleControl) {
            showDialogWithTipsNoTitle(getString(R.string.device_telecontrol_tip));
            return true;
        }
        return false;
    }

    private void sent() {
        CmdManage.sendControlPush(fotileDevice, getString(R.string.device_push_msg));
    }

    void clickIconLight() {
        if (blocked()) {
            return;
        }
        // The builder receives the current light state and works out the change from it.
        C2iSteamerCode.getInstance(fotileDevice).changeLightState(fotileDevice.deviceMsg.lightState).send();
        sent();
    }

    void clickIconCistern() {
        // On a virtual device the cistern is refused with a "disabled" tip before any other check.
        if (fotileDevice.isVirtual()) {
            showIsDisableTips();
            return;
        }
        if (blocked()) {
            return;
        }
        // This toggles the cistern: any positive state sends 0, and 0 or below sends 1.
        C2iSteamerCode.getInstance(fotileDevice).setCistern(fotileDevice.deviceMsg.cisternState > 0 ? 0 : 1).send();
        sent();
    }

    /** Offers to switch everything off: light, cistern, and any run or booking. */
    void clickImgPower() {
        if (blocked()) {
            return;
        }
        final C2iSteamerMsg msg = fotileDevice.deviceMsg;
        // When the light is off, no program runs and the cistern is inactive, there is nothing to
        // switch off, so no dialog is shown.
        if (msg.workState == 0 && msg.lightState == 0 && msg.cisternState <= 0) {
            return;
        }
        confirm(getString(R.string.close_all_tips), new Runnable() {
            @Override
            public void run() {
                if (msg.lightState == 1) {
                    C2iSteamerCode.getInstance(fotileDevice).setLightState(0).send();
                }
                if (msg.cisternState > 0) {
                    C2iSteamerCode.getInstance(fotileDevice).setCistern(0).send();
                }
                // A booked program gets two commands in order, CANCEL and then CANCEL_BOOKING; a
                // running one gets only CANCEL.
                if (msg.workState != 0) {
                    C2iSteamerCode.getInstance(fotileDevice).setWorkState(C2iSteamerCode.SettingState.CANCEL).send();
                    if (msg.workState == C2iSteamerCode.WorkState.BOOKING) {
                        C2iSteamerCode.getInstance(fotileDevice).setWorkState(C2iSteamerCode.SettingState.CANCEL_BOOKING).send();
                    }
                }
                // A single push covers all the commands sent for this confirmation.
                sent();
            }
        });
    }

    /**
     * Both buttons close the dialog, but only the confirm button runs the action.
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

    /** From the "needs descaling" prompt: shows the descaling instructions; Start sends it. */
    void clickBtnDesc() {
        // Setting modeType to 3 lets clickBtnStart proceed, and makes updateUI show this prompt
        // again on each idle redraw while the device is online.
        modeType = 3;
        panel.showWarning(R.mipmap.icon_add_water, getString(R.string.start_descaling_tips), false);
        panel.showStartButton(getString(R.string.start));
    }

    /** Descaling is a fixed program: 100 degrees for 71 minutes. */
    void clickBtnStart() {
        // Start does nothing unless the descaling prompt is armed. If blocked() stops it, modeType
        // stays 3 so the prompt remains.
        if (blocked() || modeType != 3) {
            return;
        }
        C2iSteamerCode.getInstance(fotileDevice).setWorkMode(C2iSteamerCode.WorkMode.DESCALING)
                .setWorkState(C2iSteamerCode.SettingState.START).setTemp1(100).setWorkTime(1, 11, 0).send();
        sent();
        // Clearing the flag stops later idle redraws from bringing the descaling prompt back.
        modeType = -1;
    }

    void clickModeRecipe() {
        MIntentUtil.openMenuListActivity(this, getString(R.string.steam_smart_recipes), "5976e2f6e9acac115e4e25d2");
    }

    void clickModeSteam() {
        if (blocked()) {
            return;
        }
        // An idle device opens the setup screen. In any other state this button acts as cancel,
        // and clickBtnCancel runs blocked() again before its dialog.
        if (fotileDevice.deviceMsg.workState == 0) {
            Bundle bundle = new Bundle();
            bundle.putString("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
            openActivity(C2iSteamerConfigActivity.class, bundle);
        } else {
            clickBtnCancel();
        }
    }

    void clickSettingLayout() {
        if (blocked()) {
            return;
        }
        C2iSteamerMsg msg = fotileDevice.deviceMsg;
        // The order matters: a playing recipe and a descaling run may not be changed, a finished
        // run is cleared, and only then does the change screen open.
        if (msg.isPlaying) {
            showDialogWithTipsNoTitle(getString(R.string.recipe_playing_tips));
        } else if (msg.settingMode == C2iSteamerCode.WorkMode.DESCALING) {
            showDialogWithTipsNoTitle(getString(R.string.descaling_modify_tips));
        } else if (msg.workState == C2iSteamerCode.WorkState.COOKING_COMPLETE) {
            // Only the local copy is reset to idle and redrawn; no command is sent.
            msg.workState = 0;
            updateUI();
        } else {
            Intent intent = new Intent(this, C2iChangeSettingActivity.class);
            intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
            // These extras match what C2iChangeSettingActivity reads. ACTIVITY_DOWN_TEMP is not
            // sent, so its lower wheel stays hidden, and residualTime goes in as seconds.
            intent.putExtra("ACTIVITY_TYPE", fotileDevice.xDevice.getProductId());
            intent.putExtra("ACTIVITY_WORK_MODE", msg.settingMode);
            intent.putExtra("ACTIVITY_TEMP", msg.settingTemp);
            intent.putExtra("ACTIVITY_TIME", msg.residualTime);
            startActivityForResult(intent, 18);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and the presence of data are checked, not the result code.
        // blocked() runs last, so its tip appears only when a result came back.
        if (requestCode == 18 && data != null && !blocked()) {
            int min = data.getIntExtra("WORK_SETTING_MIN", 0);
            // The minutes are split the same way as in setup (90 gives setWorkTime(1, 30, 0)).
            // Only time and upper temperature are sent; the mode is unchanged.
            C2iSteamerCode.getInstance(fotileDevice).setWorkTime(min / 60, min % 60, 0)
                    .setTemp1(data.getIntExtra("WORK_SETTING_TEMP", 0)).send();
            sent();
        }
    }

    void clickBtnCancel() {
        if (blocked()) {
            return;
        }
        C2iSteamerMsg msg = fotileDevice.deviceMsg;
        String tips;
        int state = C2iSteamerCode.SettingState.CANCEL;
        // A playing or local recipe always gets the generic tip and a plain CANCEL, because the
        // booking check sits only in the other branch.
        if (msg.isPlaying || msg.recipeLocalId != 0) {
            tips = getString(R.string.cook_cancel_tips);
        } else {
            switch (msg.settingMode) {
                case C2iSteamerCode.WorkMode.DESCALING:
                    tips = getString(R.string.descaling_cancel_tips);
                    break;
                case C2iSteamerCode.WorkMode.FERMENT:
                    tips = getString(R.string.ferment_cancel_tips);
                    break;
                case C2iSteamerCode.WorkMode.THAW:
                    tips = getString(R.string.thaw_cancel_tips);
                    break;
                default:
                    tips = getString(R.string.cook_cancel_tips);
                    break;
            }
            // A booking replaces the mode-specific tip and cancels the booking rather than the
            // run.
            if (msg.workState == C2iSteamerCode.WorkState.BOOKING) {
                tips = getString(R.string.cook_cancel_booking);
                state = C2iSteamerCode.SettingState.CANCEL_BOOKING;
            }
        }
        // The anonymous Runnable needs a final copy of the state chosen above.
        final int finalState = state;
        confirm(tips, new Runnable() {
            @Override
            public void run() {
                C2iSteamerCode.getInstance(fotileDevice).setWorkState(finalState).send();
                sent();
            }
        });
    }

    /** Booking: start now. Paused: continue. Otherwise pause. */
    void clickBtnPause() {
        if (blocked()) {
            return;
        }
        int state;
        // A booking starts at once, a paused run continues, and every other state, running
        // included, is paused.
        switch (fotileDevice.deviceMsg.workState) {
            case C2iSteamerCode.WorkState.BOOKING:
                state = C2iSteamerCode.SettingState.INSTANTLY_COOK;
                break;
            case C2iSteamerCode.WorkState.SUSPEND:
                state = C2iSteamerCode.SettingState.START;
                break;
            default:
                state = C2iSteamerCode.SettingState.PAUSE;
                break;
        }
        C2iSteamerCode.getInstance(fotileDevice).setWorkState(state).send();
        sent();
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
        // Recipe and menu events are handled first; every event, these included, is then checked
        // for being this device's state.
        if (TextUtils.equals(event.getType(), EventType.GET_RECIPE_INFO_SUCCESS)) {
            // The poller sets recipesDataOk once the helper has data; before that, ask again.
            if (recipesDataOk) {
                recipesDataOk = false;
                carousel.recipesReady();
            } else {
                c2RecipesListHelper.startRecipesDataRequst();
            }
        } else if (TextUtils.equals(event.getType(), EventType.GET_MENU_INFO_SUCCESS)) {
            carousel.menusReady();
        }
        if (isCurDeviceStateEvent(event)) {
            updateUI();
        }
    }

    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        // Parsing is left to the helper, whose isRequestDataOk the poller then checks.
        c2RecipesListHelper.requestSuccessDataParse(event);
    }

    public void onEventMainThread(HttpRequestErrorEvent event) {
        c2RecipesListHelper.requestFailDataParse(event);
    }

    /** Draws everything from the device state; the work panel only while online (state -3). */
    private void updateUI() {
        if (fotileDevice == null) {
            return;
        }
        C2iSteamerMsg msg = fotileDevice.deviceMsg;
        mTitleBar.getCenterText().setText(fotileDevice.getName());
        mIvLight.setImageResource(fotileDevice.getIconLight());
        // The power icon shows as pressed whenever a program is active, the light is on, or the
        // cistern state is positive.
        mIvPower.setImageResource(msg.workState == 0 && msg.lightState != 1 && msg.cisternState <= 0
                ? R.mipmap.icon_power_normal : R.mipmap.icon_power_press);
        mIvCistern.setImageResource(msg.cisternState > 0 ? R.mipmap.icon_cistern : R.mipmap.icon_cistern_normal);
        mTvModeSteam.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                msg.workState == 0 ? R.mipmap.icon_steamcook_normal : R.mipmap.icon_steamcook_press, 0, 0);
        // While offline or idle, only the idle panel is shown. When the device is online and the
        // descaling prompt is armed, the prompt is applied again on top of it.
        if (fotileDevice.state != -3 || msg.workState == 0) {
            panel.showIdle();
            if (fotileDevice.state == -3 && modeType == 3) {
                clickBtnDesc();
            }
            return;
        }
        // Modes not listed here leave curModeName and modeCompleteTips unchanged.
        switch (msg.settingMode) {
            case C2iSteamerCode.WorkMode.ORDINARY_STEAM:
                curModeName = getString(R.string.mode_steam_general);
                modeCompleteTips = getString(R.string.cooking_complete);
                break;
            case C2iSteamerCode.WorkMode.HOT_STEAM:
                curModeName = getString(R.string.mode_steam_hot);
                modeCompleteTips = getString(R.string.cooking_complete);
                break;
            case C2iSteamerCode.WorkMode.DESCALING:
                curModeName = getString(R.string.mode_steam_descaling);
                modeCompleteTips = getString(R.string.descaling_complete);
                break;
            case C2iSteamerCode.WorkMode.THAW:
                curModeName = getString(R.string.mode_steam_thaw);
                modeCompleteTips = getString(R.string.thraw_complete);
                break;
            case C2iSteamerCode.WorkMode.FERMENT:
                curModeName = getString(R.string.mode_steam_ferment);
                modeCompleteTips = getString(R.string.ferment_complete_tips);
                break;
        }
        boolean descaling = msg.settingMode == C2iSteamerCode.WorkMode.DESCALING;
        // Descaling shows a fixed label. Other modes format the current temperature and the mode
        // name into steam_mode_temp.
        String running = descaling ? getString(R.string.descal) : getString(R.string.steam_mode_temp, msg.curTemp, curModeName);
        // The pause button text is reset on every redraw; SUSPEND and BOOKING then replace it.
        mBtnPause.setText(getString(R.string.tips_pause));
        switch (msg.workState) {
            case C2iSteamerCode.WorkState.SUSPEND:
                panel.showRunning(false, true, running, getString(R.string.pause_in));
                panel.setTime(msg.residualTime);
                mBtnPause.setText(getString(R.string._continue));
                break;
            case C2iSteamerCode.WorkState.PREHEAT:
            case C2iSteamerCode.WorkState.PREHEAT_COMPLETE:
                // During preheat, the top line shows the target temperature and the centre shows
                // the current one.
                panel.showRunning(true, true, getString(R.string.steam_temp_mode, msg.settingTemp, curModeName),
                        getString(msg.workState == C2iSteamerCode.WorkState.PREHEAT ? R.string.preheating : R.string.preheat_complete));
                panel.setCenter(msg.curTemp + getString(R.string.degrees_celsius));
                break;
            case C2iSteamerCode.WorkState.COOKING:
                int doing = R.string.cooking;
                if (descaling) {
                    doing = R.string.descaling;
                } else if (msg.settingMode == C2iSteamerCode.WorkMode.THAW) {
                    doing = R.string.mode_thawing;
                } else if (msg.settingMode == C2iSteamerCode.WorkMode.FERMENT) {
                    doing = R.string.fermenting;
                }
                panel.showRunning(true, true, running, getString(doing));
                panel.setTime(msg.residualTime);
                // The ring is drawn from the total and remaining time, and the countdown from the
                // remaining time alone.
                panel.setProgress(msg.workTime, msg.residualTime);
                break;
            case C2iSteamerCode.WorkState.COOKING_COMPLETE:
                panel.showRunning(false, false, null, null);
                panel.setCenter(modeCompleteTips);
                break;
            case C2iSteamerCode.WorkState.BOOKING:
                panel.showRunning(true, true, curModeName, getString(R.string.booking_in));
                // workTime is divided by 60 before formatting, so 1800 becomes 30. The date text
                // comes from appointDate, while the hour and minute are passed through unchanged.
                panel.setBooking(getString(R.string.branch_cur_temp, msg.settingTemp), TimeUtil.timeToTextC2(msg.workTime / 60),
                        TimeUtil.judgeDate(this, msg.appointDate), msg.appointHour, msg.appointMin);
                mBtnPause.setText(getString(R.string.start_now));
                break;
            case C2iSteamerCode.WorkState.NEED_DESCALING:
                panel.showWarning(R.mipmap.icon_total_time, getString(R.string.steamer_need_descaling_tips), true);
                panel.showDescButton(getString(R.string.start));
                break;
            case C2iSteamerCode.WorkState.CHANGE_WATER:
                panel.showWarning(R.mipmap.icon_add_water, getString(R.string.exchanges_water_tip), false);
                break;
        }
        // These checks run after the state drawing and test the door first, then the cistern, then
        // water shortage; only the first true one is drawn.
        if (msg.gatingState) {
            panel.showWarning(R.mipmap.icon_close_door, getString(R.string.warning_tips_close_door), false);
        } else if (msg.isCisternRight) {
            panel.showWarning(R.mipmap.icon_push_cistern, getString(R.string.warning_tips_cistern), false);
        } else if (msg.isWaterShortage) {
            panel.showWarning(R.mipmap.icon_add_water, getString(R.string.water_shortage_tips), false);
        }
        // Any error code of 1 or more is drawn last, named through C2WorkPanel.errorName.
        if (msg.errorCode >= 1) {
            panel.showWarning(R.mipmap.icon_steam_warning,
                    getString(R.string.c2steamer_warning_tips, C2WorkPanel.errorName(msg.errorCode)), true);
        }
    }

    /**
     * Polls the activity's recipe helper until its data is ready or the retry limit is hit.
     */
    private static final class RecipePoller
            implements Runnable {
        final C2iSteamerActivity activity;


        RecipePoller(C2iSteamerActivity activity) {
            this.activity = activity;
        }

        // Waits for the recipe list; re-posts the request event and gives up once requstTimes has reached 1.
        @Override
        public void run() {
            do {
                // Readiness is checked before sleeping, so data that is already there sets the
                // flag at once without posting an event.
                if (activity.c2RecipesListHelper.isRequestDataOk()) {
                    // The main thread reads this flag in onEventMainThread on the next recipe
                    // event and clears it there.
                    activity.recipesDataOk = true;
                    return;
                } else {
                    try {
                        // Blocks the calling thread for 2 s per attempt, so this must not run on the
                        // UI thread.
                        Thread.sleep(2000L);
                        // When fotileDevice is null the event is skipped, but the attempt still counts
                        // toward the limit.
                        if (activity.fotileDevice != null)
                            EventBus.getDefault().post(
                                    new BaseEvent<>(EventType.GET_RECIPE_INFO_SUCCESS,
                                            activity.fotileDevice.xDevice.getMacAddress()));
                        // Starting from 0, the event is posted at most twice, about 2 s apart, before
                        // the counter is reset to 0 and polling stops.
                        if (activity.requstTimes == 1) {
                            activity.requstTimes = 0;
                            return;
                        } else
                            activity.requstTimes++;
                    } catch (InterruptedException e) {
                        // An interrupt ends the sleep early without posting or counting, so the loop
                        // simply tries again.
                        e.printStackTrace();
                    }
                }
            } while (true);
        }
    }
}
