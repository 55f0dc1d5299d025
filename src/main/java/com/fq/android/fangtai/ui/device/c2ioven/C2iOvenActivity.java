/*
 * Device screen for the oven, which both shows its state and sends it commands. initDeviceData
 * keeps the device and builds the recipe helper from its product id. onCreate starts the recipe
 * and menu requests and a poller thread, and initView builds the recipe carousel and the work
 * panel, then draws once. Every control click first passes blocked() and then sends through the
 * protected hooks in the section on what differs between the ovens, followed by sent(). This
 * device's state events redraw through updateUI, HTTP events are handed to the helper, and recipe
 * and menu success events refresh the carousel.
 */
package com.fq.android.fangtai.ui.device.c2ioven;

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
 * C2i oven screen: light, preheat and power icons, the baking panel drawn from
 * deviceMsg.workState (the upper/lower temperatures for separate baking), the bake button
 * (C2iOvenConfigActivity while idle, cancel while running) and the recipe carousel. The C platform
 * and imperial ovens are this screen with their own commands; the three ovens number their work
 * and setting states alike.
 */
public class C2iOvenActivity extends BaseDeviceActivity {
    /**
     * Taken from getFotileDevice in initDeviceData and may be null; initView, onResume and
     * updateUI check for that.
     */
    public FotileDevice fotileDevice;

    public TitleBar mTitleBar;
    /** An image on the C2i and imperial ovens, a text with an icon on the C platform oven. */
    public View mIvOvenLight;
    public ImageView mIvOvenPreheat;
    public ImageView mIvOvenPower;
    public ImageView mIvOvenIcon;
    public RelativeLayout mRlayoutCook;
    public RoundProgressBar mProgressBar;
    public RotationImageView mRotationImageView;
    public LinearLayout mLayoutModeData;
    public TextView mTvDataTop;
    public LinearLayout mLayoutBookingTop;
    public TextView mTvBookingMode;
    public TextView mTvBookingTime;
    public LinearLayout mLayoutBookingDate;
    public TextView mTvBookingDate;
    public TextView mTvDataCenter;
    public LinearLayout mLayoutBranch;
    public TextView mTvUptemp;
    public TextView mTvDowntemp;
    public LinearLayout mLayoutCookTime;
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
    public Button mBtnCancel;
    public Button mBtnPause;
    public TextView mTvModeBake;
    public TextView mTvOvenRecipe;
    public TextView mTvOvenMenu;
    public TextView mTvMoreRecipe;
    public RecyclerView mRecyclerView;

    /**
     * Built in initDeviceData, and used by onCreate straight after super.onCreate returns, so it
     * must exist by then.
     */
    public C2RecipesListHelper c2RecipesListHelper;
    /** Polls made by the recipe poller without data; the poller resets it when it gives up. */
    public int requstTimes = 0;
    /** Set by the poller once the helper has data; a recipe event then rebuilds the carousel once. */
    public boolean recipesDataOk = false;
    /**
     * Built in initView; updateUI draws every work state through it.
     */
    protected C2WorkPanel panel;
    private C2RecipesCarousel carousel;

    @Override
    protected int initContentView() {
        return R.layout.activity_c2ioven;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        c2RecipesListHelper.startRecipesDataRequst();
        c2RecipesListHelper.getMenuInfo();
        // The poller runs on its own thread and reports back through requstTimes and
        // recipesDataOk; recipePoller lets another oven supply its own poller.
        new Thread(recipePoller()).start();
    }

    protected Runnable recipePoller() {
        return new C2iOvenRecipePoller(this);
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        fotileDevice = getFotileDevice();
        // Without a device, a fixed product id is used so the helper can still load recipes; the
        // same id is passed for all four of its ids.
        String pid = fotileDevice != null ? fotileDevice.xDevice.getProductId() : "1607d6b3e2b004381607d6b3e2b04601";
        c2RecipesListHelper = new C2RecipesListHelper(getContext(), pid, pid, pid, pid);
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
        // The more menu is shown only to the home's manager on a real device.
        if (!Homes.getInstance().isCurHomeManager() || fotileDevice == null || fotileDevice.isVirtual()) {
            mTitleBar.getRightItem().setVisibility(View.INVISIBLE);
        }
        // Uses the same product id choice as the helper so the carousel and the helper agree.
        carousel = new C2RecipesCarousel(this, mRecyclerView, mTvOvenRecipe, mTvOvenMenu, c2RecipesListHelper,
                fotileDevice != null ? fotileDevice.xDevice.getProductId() : "1607d6b3e2b004381607d6b3e2b04601");
        panel = new C2WorkPanel(mIvOvenIcon, mRlayoutCook, mProgressBar, mRotationImageView, R.mipmap.img_mode_bake,
                mLayoutModeData, mTvDataTop, mLayoutBookingTop, mTvBookingMode, mTvBookingTime, mLayoutBookingDate,
                mTvBookingDate, mTvDataCenter, mLayoutCookTime, mTvMinute, mTvMinuteName, mTvSecond, mTvSecondName,
                mTvDataBottom, mIvWarningIcon, mTvWarningDesc, mBtnStart, mBtnDesc, mLayoutControl);
        // First draw, which needs the panel just built.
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
            // Asks for the current state on every resume so changes made while the screen was away
            // show up; the reply arrives as an event that redraws.
            CmdManage.getDeviceState(fotileDevice);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the rotating image before leaving the EventBus and before super tears down the
        // screen.
        mRotationImageView.doDestroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public View getView() {
        return mTitleBar;
    }

    // ---- what differs between the ovens ----

    protected GeneralDeviceMsg msg() {
        // The fields that all three ovens share are read through this type.
        return (GeneralDeviceMsg) fotileDevice.deviceMsg;
    }

    /** Booking day (0 today, 1 tomorrow), hour and minute. */
    protected int[] appointment() {
        // Needs the C2i message type for its booking fields, so other ovens override this with
        // their own message.
        C2iOvenMsg msg = (C2iOvenMsg) fotileDevice.deviceMsg;
        return new int[]{msg.appointDate, msg.appointHour, msg.appointMin};
    }

    protected void sendWorkState(int settingState) {
        C2iOvenCode.getInstance(fotileDevice).setWorkState(settingState).send();
    }

    protected void sendLight(int lightState) {
        C2iOvenCode.getInstance(fotileDevice).setLightState(lightState).send();
    }

    protected void sendSetting(int minutes, int temp, int downTemp, boolean withDown) {
        // Splits the minutes into hours and minutes with zero seconds, so 95 minutes is sent as 1
        // h 35 min.
        C2iOvenCode code = C2iOvenCode.getInstance(fotileDevice).setWorkTime(minutes / 60, minutes % 60, 0).setTemp(temp);
        // The lower temperature is added only when the setting screen returned one.
        if (withDown) {
            code.setDownTemp(downTemp);
        }
        code.send();
    }

    protected Class<?> configActivity() {
        return C2iOvenConfigActivity.class;
    }

    /**
     * When this returns false, clickIconPreheat always shows the tip instead of sending.
     */
    protected boolean hasFastPreheat() {
        return true;
    }

    /** The mode that bakes with separate upper and lower temperatures. */
    protected int twoTempMode() {
        return C2iOvenCode.WorkMode.UPDOWN_BAKING;
    }

    protected String modeName(int mode) {
        int[] names = {R.string.oven_mode_simple_barbecue, R.string.oven_mode_blast_barbecue,
                R.string.oven_mode_full_barbecue, R.string.oven_mode_ferment, R.string.oven_mode_updown_baking,
                R.string.oven_mode_routine_baking, R.string.oven_mode_hot_air_baking,
                R.string.oven_mode_intensive_baking, R.string.oven_mode_top_heating,
                R.string.oven_mode_bottom_heating, R.string.oven_mode_thaw, R.string.oven_mode_top_cooking,
                R.string.oven_mode_bottom_cooking};
        // Modes 1 to 13 map to names[mode - 1], so 5 gives the up/down baking name. Any other
        // value, such as 0 or 14, falls back to the smart recipes name.
        return mode >= 1 && mode <= names.length ? getString(names[mode - 1]) : getString(R.string.oven_smart_recipes);
    }

    // ---- clicks ----

    protected boolean blocked() {
        // Offline comes first and shows its own tip.
        if (showOffLineTips()) {
            return true;
        }
        // A real device must have remote control enabled; a virtual one skips this check.
        if (fotileDevice != null && !fotileDevice.isVirtual() && !msg().isTeleControl) {
            showDialogWithTipsNoTitle(getString(R.string.device_telecontrol_tip));
            return true;
        }
        return false;
    }

    protected void sent() {
        CmdManage.sendControlPush(fotileDevice, getString(R.string.device_push_msg));
    }

    /**
     * Both buttons close the dialog, and only Enter runs the action.
     */
    protected void confirm(String tips, final Runnable action) {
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

    public void clickIconLight() {
        if (blocked()) {
            return;
        }
        // Toggles the light: state 1 sends 0, and any other state sends 1.
        sendLight(msg().lightState == 1 ? 0 : 1);
        sent();
    }

    /** While preheating, switches to fast preheat; while fast preheating, back to the ordinary one. */
    public void clickIconPreheat() {
        if (blocked()) {
            return;
        }
        int state = msg().workState;
        // Switching only makes sense while preheating; otherwise, or without fast preheat, only a
        // tip is shown.
        if (!hasFastPreheat() || (state != C2iOvenCode.WorkState.PREHEAT && state != C2iOvenCode.WorkState.FAST_PREHEAT)) {
            showDialogWithTipsNoTitle(getString(R.string.fast_preheat_tips));
            return;
        }
        // Ordinary preheat asks for fast preheat, and fast preheat asks for the ordinary one.
        sendWorkState(state == C2iOvenCode.WorkState.PREHEAT ? C2iOvenCode.SettingState.FAST_PREHEAT
                : C2iOvenCode.SettingState.ORDINARY_PREHEAT);
        sent();
    }

    public void clickImgPower() {
        if (blocked()) {
            return;
        }
        // Kept as a final local so the confirm action reads the same message object when Enter is
        // tapped.
        final GeneralDeviceMsg msg = msg();
        // With nothing running and the light off there is nothing to close, which is also when the
        // power icon shows its normal image.
        if (msg.workState == 0 && msg.lightState == 0) {
            return;
        }
        confirm(getString(R.string.close_all_tips), new Runnable() {
            @Override
            public void run() {
                if (msg.lightState == 1) {
                    sendLight(0);
                }
                if (msg.workState != 0) {
                    // A booking is withdrawn with CANCEL_BOOKING; any other running state is
                    // stopped with CANCEL.
                    sendWorkState(msg.workState == C2iOvenCode.WorkState.BOOKING
                            ? C2iOvenCode.SettingState.CANCEL_BOOKING : C2iOvenCode.SettingState.CANCEL);
                }
                sent();
            }
        });
    }

    public void clickModeBake() {
        if (blocked()) {
            return;
        }
        // While anything is running the bake button acts as cancel instead of opening the setup
        // screen.
        if (msg().workState != 0) {
            clickBtnCancel();
            return;
        }
        Intent intent = new Intent(this, configActivity());
        // The setup screen finds the device by this MAC.
        intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
        startActivity(intent);
    }

    public void clickModeRecipe() {
        MIntentUtil.openMenuListCPActivity(this, getString(R.string.oven_smart_recipes), fotileDevice.xDevice.getProductId());
    }

    /** The panel while baking opens C2iChangeSettingActivity for time and temperatures (request 18). */
    public void clickDataLayout() {
        if (blocked()) {
            return;
        }
        GeneralDeviceMsg msg = msg();
        // Changing settings is refused while a recipe is playing.
        if (msg.isPlaying) {
            showDialogWithTipsNoTitle(getString(R.string.recipe_playing_tips));
            return;
        }
        // Idle, finished and booked states have no running program to change, so the tap is
        // ignored.
        if (msg.workState == 0 || msg.workState == C2iOvenCode.WorkState.BAKING_COMPLETE
                || msg.workState == C2iOvenCode.WorkState.BOOKING) {
            return;
        }
        Intent intent = new Intent(this, com.fq.android.fangtai.ui.device.c2isteamer.C2iChangeSettingActivity.class);
        intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
        intent.putExtra("ACTIVITY_TYPE", fotileDevice.xDevice.getProductId());
        intent.putExtra("ACTIVITY_WORK_MODE", msg.settingMode);
        intent.putExtra("ACTIVITY_TEMP", msg.settingTemp);
        intent.putExtra("ACTIVITY_TIME", msg.residualTime);
        // The lower temperature is passed only for the two-temperature mode.
        if (msg.settingMode == twoTempMode()) {
            intent.putExtra("ACTIVITY_DOWN_TEMP", msg.downSittingTemp);
        }
        startActivityForResult(intent, 18);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result means nothing was chosen. blocked() is checked again because the device
        // may have gone offline or lost remote control while the setting screen was open.
        if (requestCode == 18 && data != null && !blocked()) {
            // Whether the result carries WORK_SETTING_DOWN_TEMP decides whether the lower
            // temperature is sent; missing values default to 0.
            sendSetting(data.getIntExtra("WORK_SETTING_MIN", 0), data.getIntExtra("WORK_SETTING_TEMP", 0),
                    data.getIntExtra("WORK_SETTING_DOWN_TEMP", 0), data.hasExtra("WORK_SETTING_DOWN_TEMP"));
            sent();
        }
    }

    /** Preheat complete: put the food in and start baking. */
    public void clickBtnStart() {
        if (blocked()) {
            return;
        }
        sendWorkState(C2iOvenCode.SettingState.START);
        sent();
    }

    /** Preheat complete: stop instead. */
    public void clickBtnDesc() {
        // Uses the full cancel path, including its checks and confirmation.
        clickBtnCancel();
    }

    public void clickBtnCancel() {
        if (blocked()) {
            return;
        }
        // Read at tap time so the tip and the command sent on Enter agree.
        final boolean booking = msg().workState == C2iOvenCode.WorkState.BOOKING;
        confirm(getString(booking ? R.string.cook_cancel_booking : R.string.cook_cancel_tips), new Runnable() {
            @Override
            public void run() {
                sendWorkState(booking ? C2iOvenCode.SettingState.CANCEL_BOOKING : C2iOvenCode.SettingState.CANCEL);
                sent();
            }
        });
    }

    public void clickBtnPause() {
        if (blocked()) {
            return;
        }
        // One button has three roles: a booking starts now, a paused program resumes with START,
        // and anything else pauses. updateUI sets the button text to match each role.
        switch (msg().workState) {
            case C2iOvenCode.WorkState.BOOKING:
                sendWorkState(C2iOvenCode.SettingState.INSTANTLY_COOK);
                break;
            case C2iOvenCode.WorkState.SUSPEND:
                sendWorkState(C2iOvenCode.SettingState.START);
                break;
            default:
                sendWorkState(C2iOvenCode.SettingState.PAUSE);
                break;
        }
        sent();
    }

    public void recipesOnClick() {
        carousel.showRecipes();
    }

    public void menuOnClick() {
        carousel.showMenus();
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        if (TextUtils.equals(event.getType(), EventType.GET_RECIPE_INFO_SUCCESS)) {
            // Rebuilds the carousel when the poller has flagged data or the helper already has it,
            // and clears the flag so only one rebuild follows. Otherwise it requests the recipes
            // again.
            if (recipesDataOk || c2RecipesListHelper.isRequestDataOk()) {
                recipesDataOk = false;
                carousel.recipesReady();
            } else {
                c2RecipesListHelper.startRecipesDataRequst();
            }
        } else if (TextUtils.equals(event.getType(), EventType.GET_MENU_INFO_SUCCESS)) {
            carousel.menusReady();
        }
        // Only this device's state events trigger a redraw.
        if (isCurDeviceStateEvent(event)) {
            updateUI();
        }
    }

    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        // HTTP replies are parsed by the helper, which owns the recipe and menu data.
        c2RecipesListHelper.requestSuccessDataParse(event);
    }

    public void onEventMainThread(HttpRequestErrorEvent event) {
        c2RecipesListHelper.requestFailDataParse(event);
    }

    /** Draws the icons, then the panel for the work state while online (state -3). */
    protected void updateUI() {
        // Without a device nothing is drawn.
        if (fotileDevice == null) {
            return;
        }
        GeneralDeviceMsg msg = msg();
        mTitleBar.getCenterText().setText(fotileDevice.getName());
        // Handles both kinds of light control: the image on the C2i and imperial ovens, or the
        // text with a top icon on the C platform oven.
        if (mIvOvenLight instanceof ImageView) {
            ((ImageView) mIvOvenLight).setImageResource(fotileDevice.getIconLight());
        } else {
            ((TextView) mIvOvenLight).setCompoundDrawablesRelativeWithIntrinsicBounds(0, fotileDevice.getIconLight(), 0, 0);
        }
        // The power icon looks pressed whenever a program runs or the light is on.
        mIvOvenPower.setImageResource(msg.workState == 0 && msg.lightState != 1
                ? R.mipmap.icon_power_normal : R.mipmap.icon_power_press);
        mTvModeBake.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                msg.workState == 0 ? R.mipmap.icon_bake_normal : R.mipmap.icon_bake_press, 0, 0);
        // Hidden on every draw and shown again at the end only for the two-temperature mode.
        mLayoutBranch.setVisibility(View.GONE);
        // The early return skips the branch temperatures and the warnings below.
        if (fotileDevice.state != -3 || msg.workState == 0) {
            panel.showIdle();
            return;
        }
        String name = modeName(msg.settingMode);
        boolean two = msg.settingMode == twoTempMode();
        // Reset on every draw; the paused and booking states replace it with their own text.
        mBtnPause.setText(getString(R.string.tips_pause));
        switch (msg.workState) {
            case C2iOvenCode.WorkState.SUSPEND:
                panel.showRunning(false, true, name, getString(R.string.pause_in));
                panel.setTime(msg.residualTime);
                mBtnPause.setText(getString(R.string._continue));
                break;
            case C2iOvenCode.WorkState.PREHEAT:
            case C2iOvenCode.WorkState.FAST_PREHEAT:
                // The title carries the set temperature and mode, and the centre shows the current
                // temperature as it rises.
                panel.showRunning(true, true, getString(R.string.steam_temp_mode, msg.settingTemp, name),
                        getString(msg.workState == C2iOvenCode.WorkState.FAST_PREHEAT ? R.string.fast_preheating : R.string.preheating));
                panel.setCenter(msg.curTemp + getString(R.string.degrees_celsius));
                break;
            case C2iOvenCode.WorkState.PREHEAT_COMPLETE:
                // Preheat complete replaces the running display with a prompt and start and cancel
                // buttons.
                panel.showWarning(R.mipmap.icon_preheat_complete, getString(R.string.preheat_complete_put_food), true);
                panel.showStartButton(getString(R.string.start));
                panel.showDescButton(getString(R.string.cancel));
                break;
            case C2iOvenCode.WorkState.BAKING:
                panel.showRunning(true, true, getString(R.string.steam_mode_temp, msg.curTemp, name), getString(R.string.cooking));
                panel.setTime(msg.residualTime);
                // Progress is drawn from the total work time and the time left.
                panel.setProgress(msg.workTime, msg.residualTime);
                break;
            case C2iOvenCode.WorkState.BAKING_COMPLETE:
                panel.showRunning(false, false, name, null);
                panel.setCenter(getString(R.string.cooking_complete));
                break;
            case C2iOvenCode.WorkState.BOOKING:
                int[] at = appointment();
                panel.showRunning(true, true, name, getString(R.string.booking_in));
                // Shows the set temperature, the work time divided by 60, and the booking day,
                // hour and minute from appointment().
                panel.setBooking(getString(R.string.branch_cur_temp, msg.settingTemp), TimeUtil.timeToTextC2(msg.workTime / 60),
                        TimeUtil.judgeDate(this, at[0]), at[1], at[2]);
                // The pause button starts a booked program at once, matching clickBtnPause.
                mBtnPause.setText(getString(R.string.start_now));
                break;
            default:
                // Any other state gets its text from the message's own state lookup.
                panel.showRunning(true, true, name, getString(msg.getCurStateMsg()));
                panel.setTime(msg.residualTime);
                break;
        }
        // The up and down temperatures are skipped at preheat complete, where the panel shows the
        // put-food prompt instead.
        if (two && msg.workState != C2iOvenCode.WorkState.PREHEAT_COMPLETE) {
            mLayoutBranch.setVisibility(View.VISIBLE);
            mTvUptemp.setText(getString(R.string.branch_up_temp, msg.settingTemp));
            mTvDowntemp.setText(getString(R.string.branch_down_temp, msg.downSittingTemp));
        }
        // The open-door warning is drawn after the state panel, except while booking.
        if (msg.gatingState && msg.workState != C2iOvenCode.WorkState.BOOKING) {
            panel.showWarning(R.mipmap.icon_close_door, getString(R.string.warning_tips_close_door), false);
        }
        // An error code of 1 or more adds the error warning as the last step of drawing.
        if (msg.errorCode >= 1) {
            panel.showWarning(R.mipmap.icon_steam_warning,
                    getString(R.string.c2steamer_warning_tips, C2WorkPanel.errorName(msg.errorCode)), true);
        }
    }
}
