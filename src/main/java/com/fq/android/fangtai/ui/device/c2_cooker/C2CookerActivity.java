/*
 * Drives the hob screen from the device's C2CookerMsg. initDeviceData takes the device and builds
 * the recipe helper, initView wires the title bar and the carousel and draws once, and every state
 * event for this device redraws both burners through updateUI and showBurner. Recipes load
 * alongside: onCreate starts the helper's requests and a RecipePoller thread, HTTP replies go to
 * the helper, and GET_RECIPE_INFO_SUCCESS either rebuilds the carousel or asks again. The only
 * command sent is switching a burning burner off after the user confirms.
 */
package com.fq.android.fangtai.ui.device.c2_cooker;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.fq.android.fangtai.ui.device.c2imicrosteam.C2RecipesCarousel;
import com.fq.android.fangtai.ui.device.communal.C2RecipesListHelper;
import com.fq.android.fangtai.utils.MIntentUtil;
import com.fq.android.fangtai.utils.TimeUtil;
import com.fq.android.fangtai.view.TitleBar;

import de.greenrobot.event.EventBus;

/**
 * C2 hob screen: per burner the fire level ring, the healthy-oil light, the cooking mode, the
 * level and the timer, and a switch that turns a burning burner off; below, the recipe carousel.
 * The hob itself is lit and set at the hob; the app reports it and can switch it off.
 */
public class C2CookerActivity extends BaseDeviceActivity {
    private static final String PID = "1607d4b3bbb004381607d4b3bbb06c01";
    /** The ring's sweep for the highest level, 9. */
    private static final float FULL_ANGLE = 270f;

    /**
     * Typed view of the base class's device, set in initDeviceData; updateUI and onResume do
     * nothing while it is null.
     */
    FotileDevice<C2CookerMsg> fotileDevice;

    TitleBar mTitleBar;
    C2FireLevelView leftFireLevelView;
    ImageView leftOil;
    TextView leftCookModeText;
    TextView leftFireLevelText;
    TextView leftTimeText;
    TextView leftSwitch;
    C2FireLevelView rightFireLevelView;
    ImageView rightOil;
    TextView rightCookModeText;
    TextView rightFireLevelText;
    TextView rightTimeText;
    TextView rightSwitch;
    TextView c2CookerRecipesText;
    TextView c2CookerRecipeListText;
    TextView moreRecipesText;
    RecyclerView recyclerView;

    /**
     * Created in initDeviceData; onCreate, initView and the event handlers all call it, so it must
     * exist before they run.
     */
    C2RecipesListHelper c2RecipesListHelper;
    /** Polls made by RecipePoller without data; it resets this when it gives up. */
    int requstTimes = 0;
    /** Set by RecipePoller once the helper has data; a recipe event then rebuilds the carousel. */
    boolean recipesDataOk = false;
    private C2RecipesCarousel carousel;

    @Override
    protected int initContentView() {
        return R.layout.activity_c2cooker;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // Both requests answer through the HTTP event handlers below; the poller then watches
        // whether the helper ended up with data.
        c2RecipesListHelper.startRecipesDataRequst();
        c2RecipesListHelper.getMenuInfo();
        new Thread(new RecipePoller(this)).start();
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        // Unchecked cast: the base class's device is assumed to carry a C2CookerMsg, which
        // updateUI and switchOff read.
        fotileDevice = (FotileDevice<C2CookerMsg>) getFotileDevice();
        c2RecipesListHelper = new C2RecipesListHelper(getContext(), C2RecipesListHelper.C2COOKER_RECIPE_ID,
                C2RecipesListHelper.C2COOKER_SORTED_ID, PID, PID);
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
        // The more button stays hidden, though still laid out, for users who do not manage the
        // current home and for virtual devices.
        if (!Homes.getInstance().isCurHomeManager() || fotileDevice.isVirtual()) {
            mTitleBar.getRightItem().setVisibility(View.INVISIBLE);
        }
        // Built once c2RecipesListHelper exists and before the first updateUI; recipesReady and
        // menusReady fill it later.
        carousel = new C2RecipesCarousel(this, recyclerView, c2CookerRecipesText, c2CookerRecipeListText,
                c2RecipesListHelper, PID);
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
            // Asks the device for its state on each return to the screen, so the burners do not
            // keep showing an old reading.
            CmdManage.getDeviceState(fotileDevice);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public View getView() {
        return mTitleBar;
    }

    private void switchOff(final boolean left) {
        if (showOffLineTips()) {
            return;
        }
        C2CookerMsg msg = fotileDevice.deviceMsg;
        // Only a burner that is heating can be switched off; otherwise the tap does nothing.
        if (!(left ? msg.isLeftHeating : msg.isRightHeating)) {
            return;
        }
        // The oil state is read now, before the dialog opens, so a message that arrives while the
        // dialog is open does not change the command.
        final boolean oil = !(left ? msg.healthyOilNullLeft : msg.healthyOilNullRight);
        showC2DialogWithTipsNoTitle(getString(left ? R.string.off_left_tips : R.string.off_right_tips),
                getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideTipsDialog();
                    }
                }, getString(R.string.enter), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideTipsDialog();
                        if (left) {
                            // The command is sent only after the user confirms, and is followed by
                            // a control push carrying the device_push_msg text.
                            C2CookeCode.getInstance(fotileDevice).setLeftSwitch(false, false, oil).send();
                        } else {
                            C2CookeCode.getInstance(fotileDevice).setRightSwitch(false, false, oil).send();
                        }
                        CmdManage.sendControlPush(fotileDevice, getString(R.string.device_push_msg));
                    }
                });
    }

    void leftOvenSwitchClick() {
        switchOff(true);
    }

    void rightOvenSwitchClick() {
        switchOff(false);
    }

    void recipesOnClick() {
        carousel.showRecipes();
    }

    void recipeListOnClick() {
        carousel.showMenus();
    }

    void moreRecipesOnClick() {
        MIntentUtil.openMenuListActivity(this, getString(R.string.cooker_smart_recipes), "5976e30ca750d1e3778f34ba");
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        // RecipePoller also posts this event while data is missing; in that case the helper is
        // asked again instead of the carousel being rebuilt. Example: the first poll finds no data
        // and posts the event; recipesDataOk is false, so a new request starts.
        if (TextUtils.equals(event.getType(), EventType.GET_RECIPE_INFO_SUCCESS)) {
            if (recipesDataOk) {
                // Cleared before the rebuild so that a later event of this type requests data
                // again instead of rebuilding a second time.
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
        // Every HTTP reply and error reaching this screen is handed to the helper to parse.
        c2RecipesListHelper.requestSuccessDataParse(event);
    }

    public void onEventMainThread(HttpRequestErrorEvent event) {
        c2RecipesListHelper.requestFailDataParse(event);
    }

    private void showBurner(boolean on, int power, boolean timing, long seconds, int mode, boolean green, boolean red,
                            C2FireLevelView level, ImageView oil, TextView modeText, TextView levelText, TextView timeText,
                            TextView switchText) {
        // The sweep grows linearly with the level up to 9: level 6 gives 270 * 6 / 9 = 180
        // degrees, level 12 is capped at 270, and off gives 0.
        level.setRedScanAngle(on ? FULL_ANGLE * Math.min(power, 9) / 9 : 0);
        // Green wins when both oil flags are set; with neither set, the empty oil icon is shown.
        oil.setImageResource(green ? R.mipmap.icon_oil_green : red ? R.mipmap.icon_oil_red : R.mipmap.icon_oil_null);
        modeText.setText(getString(!on ? R.string.cooker_closed : mode == 0 ? R.string.cooker_mode_normal : R.string.cooker_mode_smart));
        levelText.setText(on ? getString(R.string.cooker_fire_level, power) : "");
        timeText.setVisibility(on && timing ? View.VISIBLE : View.GONE);
        // The text is updated even while hidden, so it is already current when the timer appears.
        timeText.setText(TimeUtil.timeToTextBySec((int) seconds));
        switchText.setText(getString(on ? R.string.close : R.string.cooker_closed));
        switchText.setEnabled(on);
    }

    private void updateUI() {
        if (fotileDevice == null) {
            return;
        }
        C2CookerMsg msg = fotileDevice.deviceMsg;
        mTitleBar.getCenterText().setText(fotileDevice.getName());
        // State -3 counts as online; when offline, both burners draw as off whatever the last
        // message said.
        boolean online = fotileDevice.state == -3;
        showBurner(online && msg.isLeftHeating, msg.leftPower, msg.isLeftTiming, msg.leftResidualSec, msg.leftCookMode,
                msg.healthyOilGreenLeft, msg.healthyOilRedLeft, leftFireLevelView, leftOil, leftCookModeText,
                leftFireLevelText, leftTimeText, leftSwitch);
        showBurner(online && msg.isRightHeating, msg.rightPower, msg.isRightTiming, msg.rightResidualSec, msg.rightCookMode,
                msg.healthyOilGreenRight, msg.healthyOilRedRight, rightFireLevelView, rightOil, rightCookModeText,
                rightFireLevelText, rightTimeText, rightSwitch);
    }

    /**
     * Must run off the main thread because it sleeps. It stops as soon as recipe data is ready.
     * Otherwise it posts GET_RECIPE_INFO_SUCCESS every 2 s, at most twice, then resets requstTimes to
     * 0.
     */
    private static final class RecipePoller implements Runnable {
        final C2CookerActivity activity;

        RecipePoller(C2CookerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            while (true) {
                // Checked before each sleep, so data that is already ready ends the thread at once
                // without posting anything.
                if (activity.c2RecipesListHelper.isRequestDataOk()) {
                    activity.recipesDataOk = true;
                    return;
                }
                try {
                    Thread.sleep(2000L);
                    // No event is posted while the device is unset, but the retry count still
                    // advances.
                    if (activity.fotileDevice != null) {
                        EventBus.getDefault().post(new BaseEvent<>(EventType.GET_RECIPE_INFO_SUCCESS,
                                activity.fotileDevice.xDevice.getMacAddress()));
                    }
                    // 请求一次重试后结束
                    if (activity.requstTimes != 1) {
                        activity.requstTimes++;
                        continue;
                    }
                    activity.requstTimes = 0;
                    return;
                } catch (InterruptedException e) {
                    // An interrupt is printed and the loop goes on without counting a retry, so it
                    // does not stop the poller.
                    e.printStackTrace();
                }
            }
        }
    }
}
