/*
 * Drives a steam-oven screen from the device's status message and sends its commands through
 * T1iSteamerOvenCode. Device events arrive on EventBus; each device-state event calls updateUI,
 * which picks the work panel layout from workState and then lays door, water and error warnings
 * over it. The click handlers call blocked() first and, after each command, push a control notice
 * through sent(). The protected hooks (msg, appointment, the send methods, configActivity,
 * modeName) hold everything model-specific, so a subclass can reuse the screen and its clicks with
 * its own message type and commands. Recipe data is requested in onCreate and shown in the
 * carousel once GET_RECIPE_INFO_SUCCESS arrives and the helper reports success.
 */
package com.fq.android.fangtai.ui.device.t1i_steamoven;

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
import com.fq.android.fangtai.model.devicemsg.GeneralDeviceMsg;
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
 * T1i steam oven screen: preheat and power icons, the cooking panel drawn from
 * deviceMsg.workState, the light button, the steam, oven, humidified-baking and dry buttons
 * (T1iSteamerOvenConfigActivity for that group while idle), descaling, and the recipe carousel.
 * The X1 (a hob with a steam oven) is this screen with its own commands and its burners.
 */
public class T1iSteamerOvenActivity extends BaseDeviceActivity {
    /**
     * Set in initDeviceData. updateUI and onResume check it for null, but most other methods use
     * it directly.
     */
    public FotileDevice fotileDevice;

    public TitleBar mTitleBar;
    public ImageView mIvPreheat;
    public ImageView mIvPower;
    public ImageView mIvDeviceBg;
    public TextView mTvRecipeName;
    public RelativeLayout mRlayoutCook;
    public RoundProgressBar mRoundProgressBar;
    public RotationImageView mRotationImageView;
    public LinearLayout mLayoutModeData;
    public TextView mTvDataTop;
    public LinearLayout mLayoutBookingTop;
    public TextView mTvBookingMode;
    public TextView mTvBookingTime;
    public LinearLayout mLayoutBookingDate;
    public TextView mTvBookingDate;
    public TextView mTvDataCenter;
    public LinearLayout mLayoutDataCenter;
    public TextView mTvMinute;
    public TextView mTvMinuteName;
    public TextView mTvSecond;
    public TextView mTvSecondName;
    public TextView mTvDataBottom;
    public ImageView mIvWarningIcon;
    public TextView mTvWarningDesc;
    public Button mBtnStart;
    public Button mBtnDesc;
    public LinearLayout mLayoutControl;
    public Button mBtnPause;
    public Button mBtnCancel;
    public TextView mTvModeLight;
    public TextView mTvModeSteam;
    public TextView mTvModeOven;
    /** T1i only: the humidified-baking button. */
    public TextView mTvModeHumidification;
    /** T1i only: the descaling button. */
    public TextView mTvModeOther;
    public TextView mTvTxtRecipe;
    public TextView mTvTxtMenu;
    public TextView mTvRecipeMore;
    public RecyclerView mRecyclerView;

    /**
     * Built in initView; updateUI draws every panel state through it, so initView calls updateUI
     * only after creating it.
     */
    protected C2WorkPanel panel;
    private C2RecipesListHelper recipesListHelper;
    private C2RecipesCarousel carousel;

    @Override
    protected int initContentView() {
        return R.layout.activity_t1i_steamer_oven;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the onEventMainThread handlers only
        // run while the activity exists.
        EventBus.getDefault().register(this);
        // recipesListHelper is created in initDeviceData, so that method must already have run by
        // the time this line executes.
        recipesListHelper.startRecipesDataRequst();
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        fotileDevice = getFotileDevice();
        // The product id is passed in all four positions; with no device it becomes the empty
        // string.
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
        // real.
        if (!Homes.getInstance().isCurHomeManager() || fotileDevice.isVirtual()) {
            mTitleBar.getRightItem().setVisibility(View.INVISIBLE);
        }
        carousel = new C2RecipesCarousel(this, mRecyclerView, mTvTxtRecipe, mTvTxtMenu, recipesListHelper,
                fotileDevice.xDevice.getProductId());
        panel = new C2WorkPanel(mIvDeviceBg, mRlayoutCook, mRoundProgressBar, mRotationImageView, R.mipmap.img_mode_steam,
                mLayoutModeData, mTvDataTop, mLayoutBookingTop, mTvBookingMode, mTvBookingTime, mLayoutBookingDate,
                mTvBookingDate, mTvDataCenter, mLayoutDataCenter, mTvMinute, mTvMinuteName, mTvSecond, mTvSecondName,
                mTvDataBottom, mIvWarningIcon, mTvWarningDesc, mBtnStart, mBtnDesc, mLayoutControl);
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
            // Asks the device for its state each time the screen returns to the front, so the
            // panel is redrawn from fresh data by the next state event.
            CmdManage.getDeviceState(fotileDevice);
        }
    }

    @Override
    protected void onDestroy() {
        // The rotating image is torn down before the activity finishes its own cleanup.
        mRotationImageView.doDestroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public View getView() {
        return mTitleBar;
    }

    // ---- what differs between the T1i and the X1 ----

    protected GeneralDeviceMsg msg() {
        // The T1i reads its status through the common GeneralDeviceMsg fields; a subclass with
        // another message type overrides this.
        return (GeneralDeviceMsg) fotileDevice.deviceMsg;
    }

    protected int[] appointment() {
        // Returns the booking date, hour and minute in that order; updateUI reads them as at[0],
        // at[1] and at[2].
        T1iSteamerOvenMsg msg = (T1iSteamerOvenMsg) fotileDevice.deviceMsg;
        return new int[]{msg.appointDate, msg.appointHour, msg.appointMin};
    }

    /** Sends a T1i setting state (T1iSteamerOvenCode.SettingState numbering). */
    protected void sendWorkState(int settingState) {
        T1iSteamerOvenCode.getInstance(fotileDevice).setWorkState(settingState).send();
    }

    protected void sendLight(int state) {
        T1iSteamerOvenCode.getInstance(fotileDevice).setLightState(state).send();
    }

    protected void sendFastPreheat() {
        T1iSteamerOvenCode.getInstance(fotileDevice).setFastPreheat(1).send();
    }

    /** The cleaning program: descaling on the T1i. */
    protected void sendClean() {
        // Sets the descaling mode and the start state in one command, so a single send both
        // selects and starts the program.
        T1iSteamerOvenCode.getInstance(fotileDevice).setMode(T1iSteamerOvenCode.WorkMode.STEAM_DESCALING)
                .setWorkState(T1iSteamerOvenCode.SettingState.START).send();
    }

    protected void sendSetting(int minutes, int temp) {
        T1iSteamerOvenCode.getInstance(fotileDevice).setWorkTime(minutes, 0).setTemp(temp).send();
    }

    protected Class<?> configActivity() {
        return T1iSteamerOvenConfigActivity.class;
    }

    protected String modeName(int mode) {
        // Descaling has no entry in the config screen's mode tables, so it gets its own name here.
        if (mode == T1iSteamerOvenCode.WorkMode.STEAM_DESCALING) {
            return getString(R.string.mode_steam_descaling);
        }
        // Looks the mode up in the parallel MODES and NAMES tables. When nothing matches, the name
        // falls back to the smart-recipes label.
        Integer name = T1iSteamerOvenConfigActivity.nameOf(T1iSteamerOvenConfigActivity.MODES,
                T1iSteamerOvenConfigActivity.NAMES, mode);
        return getString(name != null ? name : R.string.steamer_oven_smart_recipes);
    }

    // ---- clicks ----

    protected boolean blocked() {
        // This oven's status frame carries no remote-control flag (its Code never sets isTeleControl).
        return showOffLineTips();
    }

    protected void sent() {
        // Called after every command sent from this screen to push the control notice.
        CmdManage.sendControlPush(fotileDevice, getString(R.string.device_push_msg));
    }

    protected void confirm(String tips, final Runnable action) {
        // Both buttons close the dialog, but only the Enter button runs the action.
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

    /** The light button. */
    public void clickModeAuto() {
        if (blocked()) {
            return;
        }
        // Toggles the light: a lightState of 1 sends 0, and any other value sends 1.
        sendLight(msg().lightState == 1 ? 0 : 1);
        sent();
    }

    /** Fast preheat, offered while preheating. */
    public void clickBtnPreheat() {
        if (blocked()) {
            return;
        }
        // Fast preheat is only sent while the oven is in PREHEAT. In any other state the user sees
        // a tip instead.
        if (msg().workState != T1iSteamerOvenCode.WorkState.PREHEAT) {
            showDialogWithTipsNoTitle(getString(R.string.fast_preheat_tips));
            return;
        }
        sendFastPreheat();
        sent();
    }

    public void clickLayoutPower() {
        // The power button does nothing while idle (workState 0). Otherwise it leads to the same
        // cancel prompt as the cancel button.
        if (blocked() || msg().workState == 0) {
            return;
        }
        clickBtnCancel();
    }

    protected void openConfig(int group) {
        if (blocked()) {
            return;
        }
        // While the oven is working, a mode button offers to cancel the current program instead of
        // opening the config screen.
        if (msg().workState != 0) {
            clickBtnCancel();
            return;
        }
        Intent intent = new Intent(this, configActivity());
        intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
        // The group tells T1iSteamerOvenConfigActivity which set of modes to show.
        intent.putExtra("ACTIVITY_WORK_MODE", group);
        startActivity(intent);
    }

    public void clickModeSteam() {
        openConfig(T1iSteamerOvenConfigActivity.GROUP_STEAM);
    }

    public void clickModeOven() {
        openConfig(T1iSteamerOvenConfigActivity.GROUP_OVEN);
    }

    /** On the T1i, the humidified-baking button. */
    public void clickModeCooker() {
        openConfig(T1iSteamerOvenConfigActivity.GROUP_HUMID);
    }

    public void clickModeDry() {
        openConfig(T1iSteamerOvenConfigActivity.GROUP_DRY);
    }

    public void clickModeClean() {
        if (blocked()) {
            return;
        }
        // Descaling can only start from idle. In any other state a busy tip is shown and nothing
        // is sent.
        if (msg().workState != 0) {
            showDialogWithTipsNoTitle(getString(R.string.device_working_tips));
            return;
        }
        confirm(getString(R.string.start_descaling_tips), new Runnable() {
            @Override
            public void run() {
                sendClean();
                sent();
            }
        });
    }

    public void clickModeRecipe() {
        MIntentUtil.openMenuListCPActivity(this, getString(R.string.steamer_oven_smart_recipes), fotileDevice.xDevice.getProductId());
    }

    /** The panel while cooking opens C2iChangeSettingActivity (request 18). */
    public void clickDataLayout() {
        if (blocked()) {
            return;
        }
        GeneralDeviceMsg msg = msg();
        // A playing recipe blocks manual changes. In states other than cooking or pause, the tap
        // does nothing.
        if (msg.isPlaying) {
            showDialogWithTipsNoTitle(getString(R.string.recipe_playing_tips));
        } else if (msg.workState == T1iSteamerOvenCode.WorkState.COOKING || msg.workState == T1iSteamerOvenCode.WorkState.PAUSE) {
            Intent intent = new Intent(this, com.fq.android.fangtai.ui.device.c2isteamer.C2iChangeSettingActivity.class);
            intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
            intent.putExtra("ACTIVITY_TYPE", fotileDevice.xDevice.getProductId());
            // The change screen opens on the current mode and temperature, with the remaining time
            // as its starting time.
            intent.putExtra("ACTIVITY_WORK_MODE", msg.settingMode);
            intent.putExtra("ACTIVITY_TEMP", msg.settingTemp);
            intent.putExtra("ACTIVITY_TIME", msg.residualTime);
            startActivityForResult(intent, 18);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The device is checked again because it may have gone offline while the settings screen
        // was open. Missing extras are sent as 0.
        if (requestCode == 18 && data != null && !blocked()) {
            sendSetting(data.getIntExtra("WORK_SETTING_MIN", 0), data.getIntExtra("WORK_SETTING_TEMP", 0));
            sent();
        }
    }

    /** The warning's Start button: the water prompt has been dealt with, cooking goes on. */
    public void clickBtnStart() {
        if (!blocked()) {
            sendWorkState(T1iSteamerOvenCode.SettingState.START);
            sent();
        }
    }

    public void clickBtnDesc() {
        if (!blocked()) {
            sendClean();
            sent();
        }
    }

    public void clickBtnCancel() {
        if (blocked()) {
            return;
        }
        // The state is captured before the dialog opens, so the cancel sent on Enter matches the
        // prompt the user saw, even if the state changes meanwhile.
        final boolean booking = msg().workState == T1iSteamerOvenCode.WorkState.BOOKING;
        confirm(getString(booking ? R.string.cook_cancel_booking : R.string.cook_cancel_tips), new Runnable() {
            @Override
            public void run() {
                sendWorkState(booking ? T1iSteamerOvenCode.SettingState.CANCEL_BOOKING : T1iSteamerOvenCode.SettingState.CANCEL);
                sent();
            }
        });
    }

    public void clickBtnPause() {
        if (blocked()) {
            return;
        }
        // One button serves three roles: in BOOKING it starts cooking at once, in PAUSE it
        // resumes, and in any other state it pauses.
        switch (msg().workState) {
            case T1iSteamerOvenCode.WorkState.BOOKING:
                sendWorkState(T1iSteamerOvenCode.SettingState.INSTANTLY_COOK);
                break;
            case T1iSteamerOvenCode.WorkState.PAUSE:
                sendWorkState(T1iSteamerOvenCode.SettingState.START);
                break;
            default:
                sendWorkState(T1iSteamerOvenCode.SettingState.PAUSE);
                break;
        }
        sent();
    }

    public void recipesOnClick() {
        carousel.showRecipes();
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        // Recipe data is handed to the carousel only when the helper confirms its request
        // succeeded.
        if (TextUtils.equals(event.getType(), EventType.GET_RECIPE_INFO_SUCCESS) && recipesListHelper.isRequestDataOk()) {
            carousel.recipesReady();
        }
        if (isCurDeviceStateEvent(event)) {
            updateUI();
        }
    }

    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        // Every HTTP result and error goes through the recipes helper, which parses the responses
        // of its own requests.
        recipesListHelper.requestSuccessDataParse(event);
    }

    public void onEventMainThread(HttpRequestErrorEvent event) {
        recipesListHelper.requestFailDataParse(event);
    }

    protected void updateUI() {
        if (fotileDevice == null) {
            return;
        }
        GeneralDeviceMsg msg = msg();
        mTitleBar.getCenterText().setText(fotileDevice.getName());
        // The power icon shows as pressed whenever the oven is working or the light is on; for
        // example, idle with lightState 1 still shows it pressed.
        mIvPower.setImageResource(msg.workState == 0 && msg.lightState != 1 ? R.mipmap.icon_power_normal : R.mipmap.icon_power_press);
        mTvModeLight.setCompoundDrawablesRelativeWithIntrinsicBounds(0, fotileDevice.getIconLight(), 0, 0);
        mTvRecipeName.setVisibility(msg.isPlaying ? View.VISIBLE : View.GONE);
        // The panel is built only when fotileDevice.state is -3 and workState is non-zero. Every
        // other combination shows the idle panel and skips the warnings below.
        if (fotileDevice.state != -3 || msg.workState == 0) {
            panel.showIdle();
            return;
        }
        String name = modeName(msg.settingMode);
        mTvRecipeName.setText(name);
        // The pause label is reset on every pass, because only the PAUSE and BOOKING cases set a
        // different text. Without the reset, an old label would stay after the state changes.
        mBtnPause.setText(getString(R.string.tips_pause));
        switch (msg.workState) {
            case T1iSteamerOvenCode.WorkState.PAUSE:
                panel.showRunning(false, true, name, getString(R.string.pause_in));
                panel.setTime(msg.residualTime);
                mBtnPause.setText(getString(R.string._continue));
                break;
            case T1iSteamerOvenCode.WorkState.PREHEAT:
            case T1iSteamerOvenCode.WorkState.PREHEAT_COMPLETE:
            case T1iSteamerOvenCode.WorkState.FAST_PREHEAT:
                // The title carries the set temperature and the mode name. The status line tells
                // plain, fast and completed preheat apart, and the centre shows the current
                // temperature.
                panel.showRunning(true, true, getString(R.string.steam_temp_mode, msg.settingTemp, name),
                        getString(msg.workState == T1iSteamerOvenCode.WorkState.PREHEAT_COMPLETE ? R.string.preheat_complete
                                : msg.workState == T1iSteamerOvenCode.WorkState.FAST_PREHEAT ? R.string.fast_preheating
                                : R.string.preheating));
                panel.setCenter(msg.curTemp + getString(R.string.degrees_celsius));
                break;
            case T1iSteamerOvenCode.WorkState.COOKING_COMPLETE:
                panel.showRunning(false, false, name, null);
                panel.setCenter(getString(R.string.cooking_complete));
                break;
            case T1iSteamerOvenCode.WorkState.BOOKING:
                int[] at = appointment();
                panel.showRunning(true, true, name, getString(R.string.booking_in));
                // workTime is divided by 60 before formatting, so a workTime of 5400 is shown
                // through timeToTextC2 as 90. The date number goes to judgeDate, and the hour and
                // minute are passed as given.
                panel.setBooking(getString(R.string.branch_cur_temp, msg.settingTemp), TimeUtil.timeToTextC2(msg.workTime / 60),
                        TimeUtil.judgeDate(this, at[0]), at[1], at[2]);
                mBtnPause.setText(getString(R.string.start_now));
                break;
            case T1iSteamerOvenCode.WorkState.NEED_DESCALING:
                panel.showWarning(R.mipmap.icon_total_time, getString(R.string.steamer_need_descaling_tips), true);
                panel.showDescButton(getString(R.string.start));
                break;
            case T1iSteamerOvenCode.WorkState.CHANGE_WATER:
                panel.showWarning(R.mipmap.icon_add_water, getString(R.string.exchanges_water_tip), false);
                panel.showStartButton(getString(R.string._continue));
                break;
            default:
                // Any state not listed above is drawn as cooking, with the current temperature in
                // the title and progress taken from workTime against residualTime.
                panel.showRunning(true, true, getString(R.string.steam_mode_temp, msg.curTemp, name), getString(R.string.cooking));
                panel.setTime(msg.residualTime);
                panel.setProgress(msg.workTime, msg.residualTime);
                break;
        }
        // An open door takes priority over water shortage, so only one of the two is shown.
        if (msg.gatingState) {
            panel.showWarning(R.mipmap.icon_close_door, getString(R.string.warning_tips_close_door), false);
        } else if (msg.isWaterShortage) {
            panel.showWarning(R.mipmap.icon_add_water, getString(R.string.water_shortage_tips), false);
        }
        // The error warning is drawn last, after any door or water warning, and shows the code
        // with an E prefix; errorCode 3 becomes "E3".
        if (msg.errorCode >= 1) {
            panel.showWarning(R.mipmap.icon_steam_warning, getString(R.string.c2steamer_warning_tips, "E" + msg.errorCode), true);
        }
    }
}
