/*
 * Runs a two-cavity steam oven screen, redrawing it from the device's status message and sending
 * commands from its buttons. updateUI reads deviceMsg and draws each cavity into its own
 * C2WorkPanel through showCavity. It then sets the power, finish and pause/cancel controls and the
 * warning area from both cavity states. Each button handler first calls blocked(), builds
 * ZKSteamOvenCode frames and then calls sent() to push a control message. The recipe carousel is
 * fed by C2RecipesListHelper, which initDeviceData creates before onCreate starts its request;
 * later HTTP result events are passed back to the helper. State events for this device redraw the
 * whole screen.
 */
package com.fq.android.fangtai.ui.device.zk_steamoven;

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
import com.fq.android.fangtai.ui.device.zk_steamoven.zk_steamoven_view.ZKSteamOvenConfigActivity;
import com.fq.android.fangtai.utils.MIntentUtil;
import com.fq.android.fangtai.utils.TimeUtil;
import com.fq.android.fangtai.view.RotationImageView;
import com.fq.android.fangtai.view.TitleBar;

import de.greenrobot.event.EventBus;

/**
 * ZK steam oven screen: an upper (convenient steam) and a lower (oven and steam) cavity, each with its
 * own panel drawn from its work state; the light, steam, oven and function buttons (ZKSteamOvenConfigActivity
 * for that group), fast preheat for the lower cavity, and pause/cancel for whichever cavities work.
 */
public class ZKSteamOvenActivity extends BaseDeviceActivity {
    /**
     * Used by clickBtnDry, which passes it to setWorkTime together with 0.
     */
    private static final int DRY_MINUTES = 10;

    FotileDevice<ZKSteamOvenMsg> fotileDevice;

    TitleBar mTitleBar;
    ImageView mIvPreheat;
    ImageView mIvPower;
    ImageView mIvDeviceBg;
    TextView mTvWorkModeTop;
    TextView mTvWorkModeBottom;
    RelativeLayout mRlayoutCook;
    RelativeLayout mRlayoutCookTop;
    RelativeLayout mRlayoutCookBottom;
    RoundProgressBar mRoundProgressBarTop;
    RoundProgressBar mRoundProgressBarBottom;
    RotationImageView mRotationImageViewTop;
    RotationImageView mRotationImageViewBottom;
    LinearLayout mLayoutModeDataTop;
    LinearLayout mLayoutModeDataBottom;
    TextView mTvModeDataTop;
    TextView mTvModeDataBottom;
    LinearLayout mLayoutBookingTop;
    LinearLayout mLayoutBookingBottom;
    TextView mTvBookingTemperatureTop;
    TextView mTvBookingTemperatureBottom;
    TextView mTvBookingModeTop;
    TextView mTvBookingModeBottom;
    LinearLayout mLayoutBookingDateTop;
    LinearLayout mLayoutBookingDateBottom;
    TextView mTvBookingDateTop;
    TextView mTvBookingDateBottom;
    TextView mTvDataCenterTop;
    TextView mTvDataCenterBottom;
    LinearLayout mLayoutDataCenterTop;
    LinearLayout mLayoutDataCenterBottom;
    TextView mTvMinuteTop;
    TextView mTvMinuteBottom;
    TextView mTvMinuteNameTop;
    TextView mTvMinuteNameBottom;
    TextView mTvSecondTop;
    TextView mTvSecondBottom;
    TextView mTvSecondNameTop;
    TextView mTvSecondNameBottom;
    TextView mTvStateDataTop;
    TextView mTvStateDataBottom;
    TextView mTvStateDataTopLittle;
    TextView mTvStateDataBottomLittle;
    ImageView mIvWarningIcon;
    TextView mTvWarningDesc;
    TextView mTvWarningTips;
    Button mBtnStart;
    Button mBtnDesc;
    LinearLayout mLayoutControl;
    Button mBtnPause;
    Button mBtnCancel;
    LinearLayout mLayoutFinish;
    Button mBtnDry;
    TextView mTvModeLight;
    TextView mTvModeSteam;
    TextView mTvModeOven;
    TextView mTvModeFunction;
    TextView mTvTxtRecipe;
    TextView mTvTxtMenu;
    TextView mTvRecipeMore;
    RecyclerView mRecyclerView;

    /**
     * Created in initDeviceData; onCreate, the carousel and the HTTP event handlers all use it
     * afterwards.
     */
    private C2RecipesListHelper recipesListHelper;
    private C2RecipesCarousel carousel;
    /**
     * Both panels are given the same warning icon, warning text, start and description buttons, so
     * whichever panel writes to them last decides what shows.
     */
    private C2WorkPanel topPanel, bottomPanel;

    @Override
    protected int initContentView() {
        return R.layout.activity_zk_steamoven;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // Runs after super.onCreate, so the helper must already exist; the result arrives as an
        // HttpRequestEvent or HttpRequestErrorEvent.
        recipesListHelper.startRecipesDataRequst();
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        fotileDevice = (FotileDevice<ZKSteamOvenMsg>) getFotileDevice();
        // Without a device the product id falls back to an empty string; the same id fills all
        // four helper arguments.
        String pid = fotileDevice != null ? fotileDevice.xDevice.getProductId() : "";
        recipesListHelper = new C2RecipesListHelper(getContext(), pid, pid, pid, pid);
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
        // The more menu stays hidden unless the user manages the current home and the device is
        // not virtual.
        if (!Homes.getInstance().isCurHomeManager() || fotileDevice.isVirtual()) {
            mTitleBar.getRightItem().setVisibility(View.INVISIBLE);
        }
        carousel = new C2RecipesCarousel(this, mRecyclerView, mTvTxtRecipe, mTvTxtMenu, recipesListHelper,
                fotileDevice.xDevice.getProductId());
        // The top panel gets the steam image and the bottom panel the bake image; the first and
        // last constructor arguments are null for both.
        topPanel = new C2WorkPanel(null, mRlayoutCookTop, mRoundProgressBarTop, mRotationImageViewTop, R.mipmap.img_mode_steam,
                mLayoutModeDataTop, mTvModeDataTop, mLayoutBookingTop, mTvBookingModeTop, mTvBookingTemperatureTop,
                mLayoutBookingDateTop, mTvBookingDateTop, mTvDataCenterTop, mLayoutDataCenterTop, mTvMinuteTop,
                mTvMinuteNameTop, mTvSecondTop, mTvSecondNameTop, mTvStateDataTop, mIvWarningIcon, mTvWarningDesc,
                mBtnStart, mBtnDesc, null);
        bottomPanel = new C2WorkPanel(null, mRlayoutCookBottom, mRoundProgressBarBottom, mRotationImageViewBottom,
                R.mipmap.img_mode_bake, mLayoutModeDataBottom, mTvModeDataBottom, mLayoutBookingBottom, mTvBookingModeBottom,
                mTvBookingTemperatureBottom, mLayoutBookingDateBottom, mTvBookingDateBottom, mTvDataCenterBottom,
                mLayoutDataCenterBottom, mTvMinuteBottom, mTvMinuteNameBottom, mTvSecondBottom, mTvSecondNameBottom,
                mTvStateDataBottom, mIvWarningIcon, mTvWarningDesc, mBtnStart, mBtnDesc, null);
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
            CmdManage.getDeviceState(fotileDevice);
        }
    }

    @Override
    protected void onDestroy() {
        // The two rotating views are released before the activity unregisters and is destroyed.
        mRotationImageViewTop.doDestroy();
        mRotationImageViewBottom.doDestroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public View getView() {
        return mTitleBar;
    }

    private boolean blocked() {
        // This oven's status frame carries no remote-control flag (its Code never sets isTeleControl).
        return showOffLineTips();
    }

    private void sent() {
        // Pushes one control message after each batch of command frames, not after each frame.
        CmdManage.sendControlPush(fotileDevice, getString(R.string.device_push_msg));
    }

    /**
     * Any state other than NOT_WORK counts, including BOOKING, PAUSE and COOKING_COMPLETE.
     */
    private boolean working(int state) {
        return state != ZKSteamOvenCode.WorkState.NOT_WORK;
    }

    /** Sends a setting state to each cavity that works (booking ones get the booking variant of a cancel). */
    private void sendToWorking(int settingState) {
        ZKSteamOvenMsg msg = fotileDevice.deviceMsg;
        // Pairs each cavity id with its current work state, top cavity first.
        int[][] cavities = {{ZKSteamOvenCode.CAVITY_TOP, msg.topWorkState}, {ZKSteamOvenCode.CAVITY_BOTTOM, msg.bottomWorkState}};
        for (int[] c : cavities) {
            // Each working cavity gets its own frame, and idle cavities get none. sent() still
            // runs when neither cavity works.
            if (working(c[1])) {
                // With PAUSE, a paused cavity gets START and a booked cavity gets INSTANTLY_COOK;
                // any other working cavity gets PAUSE as given. For example, a paused top and a
                // booked bottom receive START and INSTANTLY_COOK.
                int s = settingState;
                if (s == ZKSteamOvenCode.SettingState.CANCEL && c[1] == ZKSteamOvenCode.WorkState.BOOKING) {
                    s = ZKSteamOvenCode.SettingState.CANCEL_BOOKING;
                } else if (s == ZKSteamOvenCode.SettingState.PAUSE && c[1] == ZKSteamOvenCode.WorkState.PAUSE) {
                    s = ZKSteamOvenCode.SettingState.START;
                } else if (s == ZKSteamOvenCode.SettingState.PAUSE && c[1] == ZKSteamOvenCode.WorkState.BOOKING) {
                    s = ZKSteamOvenCode.SettingState.INSTANTLY_COOK;
                }
                ZKSteamOvenCode.getInstance(fotileDevice).setWorkState(c[0], s).send();
            }
        }
        sent();
    }

    /** The light button. */
    void clickModeAuto() {
        if (blocked()) {
            return;
        }
        // Sends the light state from the last status message received.
        ZKSteamOvenCode.getInstance(fotileDevice).changeLightState(fotileDevice.deviceMsg.lightState).send();
        sent();
    }

    /** Fast preheat of the lower cavity while it preheats. */
    void clickImagePreheat() {
        if (blocked()) {
            return;
        }
        // Only PREHEAT passes this check; FASTER_PREHEAT and every other state get the tip dialog
        // instead.
        if (fotileDevice.deviceMsg.bottomWorkState != ZKSteamOvenCode.WorkState.PREHEAT) {
            showDialogWithTipsNoTitle(getString(R.string.fast_preheat_tips));
            return;
        }
        ZKSteamOvenCode.getInstance(fotileDevice).setBottomModeProperty(0, 1, 0).send();
        sent();
    }

    void clickLayoutPower() {
        ZKSteamOvenMsg msg = fotileDevice.deviceMsg;
        // Power acts only while a cavity works, and then it goes through the same cancel
        // confirmation as the cancel button.
        if (!blocked() && (working(msg.topWorkState) || working(msg.bottomWorkState))) {
            clickBtnCancel();
        }
    }

    private void openConfig(int group) {
        if (blocked()) {
            return;
        }
        Intent intent = new Intent(this, ZKSteamOvenConfigActivity.class);
        // The config screen receives the device MAC and the mode group it should list.
        intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
        intent.putExtra("ACTIVITY_WORK_MODE", group);
        startActivity(intent);
    }

    void clickModeSteam() {
        openConfig(ZKSteamOvenConfigActivity.GROUP_STEAM);
    }

    void clickModeMicro() {
        openConfig(ZKSteamOvenConfigActivity.GROUP_OVEN);
    }

    void clickModeGroup() {
        openConfig(ZKSteamOvenConfigActivity.GROUP_FUNCTION);
    }

    void clickModeRecipe() {
        // Opening the recipe list is not gated by blocked().
        MIntentUtil.openMenuListCPActivity(this, getString(R.string.steamer_oven_smart_recipes), fotileDevice.xDevice.getProductId());
    }

    /** A water or turn-over prompt has been dealt with: the cavities go on. */
    void clickBtnStart() {
        if (!blocked()) {
            sendToWorking(ZKSteamOvenCode.SettingState.START);
        }
    }

    void clickBtnDesc() {
        openConfig(ZKSteamOvenConfigActivity.GROUP_FUNCTION);
    }

    void clickBtnCancel() {
        if (blocked()) {
            return;
        }
        // Only the confirm button sends the cancel; the other button just closes the dialog.
        showC2DialogWithTipsNoTitle(getString(R.string.cook_cancel_tips), getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideTipsDialog();
            }
        }, getString(R.string.enter), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideTipsDialog();
                sendToWorking(ZKSteamOvenCode.SettingState.CANCEL);
            }
        });
    }

    /** Pauses the working cavities; a paused one continues, a booked one starts now. */
    void clickBtnPause() {
        if (!blocked()) {
            sendToWorking(ZKSteamOvenCode.SettingState.PAUSE);
        }
    }

    /** After a finished program: the finished cavity dries for ten minutes. */
    void clickBtnDry() {
        if (blocked()) {
            return;
        }
        // The top cavity wins when it is complete, even when both are; otherwise the bottom cavity
        // is used, whatever its state.
        boolean top = fotileDevice.deviceMsg.topWorkState == ZKSteamOvenCode.WorkState.COOKING_COMPLETE;
        int cavity = top ? ZKSteamOvenCode.CAVITY_TOP : ZKSteamOvenCode.CAVITY_BOTTOM;
        int mode = top ? ZKSteamOvenCode.WorkMode.DRY_TOP : ZKSteamOvenCode.WorkMode.DRY_BOTTOM;
        // Mode, start and a ten-minute work time are chained into one frame and sent once.
        ZKSteamOvenCode.getInstance(fotileDevice).setMode(cavity, mode).setWorkState(cavity, ZKSteamOvenCode.SettingState.START)
                .setWorkTime(cavity, mode, DRY_MINUTES, 0).send();
        sent();
    }

    /** Done: the finished programs are acknowledged. */
    void clickBtnFinish() {
        if (!blocked()) {
            ZKSteamOvenMsg msg = fotileDevice.deviceMsg;
            // Each complete cavity gets its own acknowledgement frame; sent() runs even when
            // neither is complete.
            if (msg.topWorkState == ZKSteamOvenCode.WorkState.COOKING_COMPLETE) {
                ZKSteamOvenCode.getInstance(fotileDevice).setWorkState(ZKSteamOvenCode.CAVITY_TOP,
                        ZKSteamOvenCode.SettingState.COOKING_COMPLETE).send();
            }
            if (msg.bottomWorkState == ZKSteamOvenCode.WorkState.COOKING_COMPLETE) {
                ZKSteamOvenCode.getInstance(fotileDevice).setWorkState(ZKSteamOvenCode.CAVITY_BOTTOM,
                        ZKSteamOvenCode.SettingState.COOKING_COMPLETE).send();
            }
            sent();
        }
    }

    void recipesOnClick() {
        carousel.showRecipes();
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        // The carousel is told only after the helper reports that its data is ready.
        if (TextUtils.equals(event.getType(), EventType.GET_RECIPE_INFO_SUCCESS) && recipesListHelper.isRequestDataOk()) {
            carousel.recipesReady();
        }
        if (isCurDeviceStateEvent(event)) {
            updateUI();
        }
    }

    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        recipesListHelper.requestSuccessDataParse(event);
    }

    public void onEventMainThread(HttpRequestErrorEvent event) {
        recipesListHelper.requestFailDataParse(event);
    }

    /**
     * Searches the MODES table group by group, and NAMES is read at the same indices: a mode found
     * at MODES[1][2] is named by NAMES[1][2]. A mode found nowhere is named as drying if it is
     * either dry mode, and as a smart recipe otherwise.
     */
    private String modeName(int mode) {
        for (int g = 0; g < ZKSteamOvenConfigActivity.MODES.length; g++) {
            for (int i = 0; i < ZKSteamOvenConfigActivity.MODES[g].length; i++) {
                if (ZKSteamOvenConfigActivity.MODES[g][i] == mode) {
                    return getString(ZKSteamOvenConfigActivity.NAMES[g][i]);
                }
            }
        }
        return getString(mode == ZKSteamOvenCode.WorkMode.DRY_TOP || mode == ZKSteamOvenCode.WorkMode.DRY_BOTTOM
                ? R.string.mode_dry : R.string.steamer_oven_smart_recipes);
    }

    /** One cavity's panel; returns whether it works. */
    private boolean showCavity(C2WorkPanel panel, TextView modeText, TextView little, int state, int mode, int setTemp,
                               int curTemp, int workTime, int residual, int[] appointment) {
        // The small state text is hidden on every redraw, and nothing shown here turns it back on.
        little.setVisibility(View.GONE);
        if (!working(state)) {
            panel.showIdle();
            modeText.setText("");
            return false;
        }
        String name = modeName(mode);
        modeText.setText(name);
        // The first arguments to showRunning differ by case: preheat and booking pass true, pause
        // and complete pass false, and the default case passes true.
        switch (state) {
            case ZKSteamOvenCode.WorkState.BOOKING:
                panel.showRunning(true, false, name, getString(R.string.booking_in));
                // workTime is divided by 60 before formatting, and the appointment array is read
                // as date, hour, minute.
                panel.setBooking(getString(R.string.branch_cur_temp, setTemp), TimeUtil.timeToTextC2(workTime / 60),
                        TimeUtil.judgeDate(this, appointment[0]), appointment[1], appointment[2]);
                break;
            case ZKSteamOvenCode.WorkState.FASTER_PREHEAT:
            case ZKSteamOvenCode.WorkState.PREHEAT:
                // The title shows the set temperature and the centre shows the current one, so
                // preheat progress reads as a climbing number.
                panel.showRunning(true, false, getString(R.string.steam_temp_mode, setTemp, name),
                        getString(state == ZKSteamOvenCode.WorkState.FASTER_PREHEAT ? R.string.fast_preheating : R.string.preheating));
                panel.setCenter(curTemp + getString(R.string.degrees_celsius));
                break;
            case ZKSteamOvenCode.WorkState.PAUSE:
                panel.showRunning(false, false, name, getString(R.string.pause_in));
                panel.setTime(residual);
                break;
            case ZKSteamOvenCode.WorkState.COOKING_COMPLETE:
                panel.showRunning(false, false, name, null);
                panel.setCenter(getString(R.string.cooking_complete));
                break;
            // Every working state without its own case lands here, including CHANGE_WATER and
            // NEED_DESCALING, and shows residual time and progress.
            default:
                panel.showRunning(true, false, getString(R.string.steam_mode_temp, curTemp, name), getString(R.string.cooking));
                panel.setTime(residual);
                panel.setProgress(workTime, residual);
                break;
        }
        return true;
    }

    private void updateUI() {
        if (fotileDevice == null) {
            return;
        }
        ZKSteamOvenMsg msg = fotileDevice.deviceMsg;
        mTitleBar.getCenterText().setText(fotileDevice.getName());
        mTvModeLight.setCompoundDrawablesRelativeWithIntrinsicBounds(0, fotileDevice.getIconLight(), 0, 0);
        // Cavities are drawn only when state is -3; otherwise && skips showCavity, both flags stay
        // false and both panels are reset to idle below.
        boolean online = fotileDevice.state == -3;
        boolean top = online && showCavity(topPanel, mTvWorkModeTop, mTvStateDataTopLittle, msg.topWorkState, msg.topWorkMode,
                msg.topSettingTemp, msg.topCurTemp, msg.topWorkTime, msg.topResidualTime,
                new int[]{msg.appointTopDate, msg.appointTopHour, msg.appointTopMin});
        boolean bottom = online && showCavity(bottomPanel, mTvWorkModeBottom, mTvStateDataBottomLittle, msg.bottomWorkState,
                msg.bottomWorkMode, msg.bottomSettingTemp, msg.bottomCurTemp, msg.bottomWorkTime, msg.bottomResidualTime,
                new int[]{msg.appointBottomDate, msg.appointBottomHour, msg.appointBottomMin});
        if (!online) {
            topPanel.showIdle();
            bottomPanel.showIdle();
        }
        boolean any = top || bottom;
        mIvPower.setImageResource(any ? R.mipmap.icon_power_press : R.mipmap.icon_power_normal);
        mIvDeviceBg.setVisibility(any ? View.GONE : View.VISIBLE);
        mRlayoutCook.setVisibility(any ? View.VISIBLE : View.GONE);
        // finished comes from the raw states even when offline, but the finish layout also needs
        // online, and a finished cavity hides the pause/cancel row.
        boolean finished = msg.topWorkState == ZKSteamOvenCode.WorkState.COOKING_COMPLETE
                || msg.bottomWorkState == ZKSteamOvenCode.WorkState.COOKING_COMPLETE;
        mLayoutFinish.setVisibility(online && finished ? View.VISIBLE : View.GONE);
        mLayoutControl.setVisibility(any && !finished ? View.VISIBLE : View.GONE);
        // Shows continue when either cavity is paused; this matches sendToWorking, which turns
        // PAUSE into START for a paused cavity.
        mBtnPause.setText(getString(msg.topWorkState == ZKSteamOvenCode.WorkState.PAUSE
                || msg.bottomWorkState == ZKSteamOvenCode.WorkState.PAUSE ? R.string._continue : R.string.tips_pause));
        mTvWarningTips.setVisibility(View.GONE);
        // Offline screens stop here, so no warning is drawn from a stale status message.
        if (!online) {
            return;
        }
        // Only one of water, descaling or door is shown, in that order of priority, and all of
        // them are drawn on the bottom panel.
        if (msg.bottomWorkState == ZKSteamOvenCode.WorkState.CHANGE_WATER || msg.isWaterShortage) {
            bottomPanel.showWarning(R.mipmap.icon_add_water, getString(R.string.water_shortage_tips), true);
            bottomPanel.showStartButton(getString(R.string._continue));
        } else if (msg.bottomWorkState == ZKSteamOvenCode.WorkState.NEED_DESCALING) {
            bottomPanel.showWarning(R.mipmap.icon_total_time, getString(R.string.steamer_need_descaling_tips), true);
            bottomPanel.showDescButton(getString(R.string.start));
        } else if (msg.topGatingState || msg.bottomGatingState) {
            bottomPanel.showWarning(R.mipmap.icon_close_door, getString(R.string.warning_tips_close_door), true);
        }
        // An error code of 1 or more is drawn after that chain, so it is the last warning written
        // to the shared warning views.
        if (msg.errorCode >= 1) {
            bottomPanel.showWarning(R.mipmap.icon_steam_warning, getString(R.string.c2steamer_warning_tips, "E" + msg.errorCode), true);
        }
    }
}
