/*
 * Drives the Z1TA range hood's control screen and its recipe strip. initDeviceData takes the
 * device, asks it to connect when its state is not -3, and starts the recipe requests plus a
 * background thread that waits for them. Device state and recipe results both arrive through
 * onEventMainThread on the main thread. update redraws everything from the cached Z1TAHoodMsg and
 * picks at most one dialog to show: error first, then maintenance, then cleaning. Commands go out
 * through Z1TAHoodCode once showOffLineTips reports the device reachable. The static listener
 * classes route dialog and title-bar clicks back to the activity's handlers.
 */
package com.fq.android.fangtai.ui.device.z1ta_hood;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.event.device.EventType;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.manage.CmdManage;
import com.fq.android.fangtai.manage.DeviceManage;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.Homes;
import com.fq.android.fangtai.ui.device.BaseDeviceActivity;
import com.fq.android.fangtai.ui.device.communal.C2Recipe_DataBean;
import com.fq.android.fangtai.ui.device.communal.C2RecipesListHelper;
import com.fq.android.fangtai.ui.device.communal.C2RecyclerViewAdapter;
import com.fq.android.fangtai.ui.device.communal.C2RecyclerViewElement;
import com.fq.android.fangtai.utils.MIntentUtil;
import com.fq.android.fangtai.view.TitleBar;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Control screen of the Z1TA range hood: like the C2 hood, plus the linked hob's fire state
 * (opening Z1TAHoodCookerActivity), fault, cleaning and maintenance reminders.
 */
public class Z1TAHoodActivity extends BaseDeviceActivity {
    /**
     * Product id passed to the recipe helper and the recipe adapter.
     */
    static final String PID = "cd558da92007499795ef0d4d75ce19a7";
    /**
     * Work-mode values sent to the hood and compared with settingMode, where 0 means no mode.
     * MAX_STALL is the highest wind level and the seek bar's maximum.
     */
    private static final int MODE_MANUAL = 1, MODE_CRUISE = 2, MODE_AIR = 3, MAX_STALL = 3;
    /** Hours of running after which the hood asks to be cleaned (lampRunningTime). */
    private static final int WASH_HOURS = 500;
    /**
     * One private preferences file. Each key holds the time a reminder was confirmed, so the
     * confirmation survives restarts until the hood clears the condition.
     */
    private static final String PREFS = "z1ta_hood", WASH_SHOWN = "wash_shown", MAINTAIN_SHOWN = "maintain_shown";

    ScrollView scrollView;
    ImageView hoodLightImg;
    MyScrollTextView deviceConnectText;
    ImageView oneSwitchImg;
    ImageView standbyImg;
    TextView cookerState;
    ImageView cookerStateArrow;
    ImageView airAnimationImg;
    ImageView windAnimationImg;
    ImageView windParticleAniImg;
    ImageView smartAniImg;
    HoodHorizontalScrollView smartScrollView;
    TextView airManagerText;
    TextView smartCruiseText;
    TextView windControlText;
    TextView recipesText;
    TextView recipeSortText;
    TextView moreRecipesText;
    WindSeekBar windSeekBar;
    TextView airStateText;
    TextView smartStateText;
    TitleBar mTitleBar;
    FrameLayout frameLayout;
    FrameLayout animationFrameLayout;
    RecyclerView recyclerView;

    FotileDevice<Z1TAHoodMsg> fotileDevice;
    private C2RecipesListHelper recipesListHelper;
    /**
     * Counts failed checks in waitForRecipes and is reset to 0 when it gives up.
     */
    private int requestTimes = 0;
    /**
     * Written by the waiting thread and read on the main thread, hence volatile. True means the
     * next recipe event should fill the lists.
     */
    private volatile boolean recipesDataOk = false;
    private HoodAnimatorAir animatorAir;
    private HoodAnimatorWind animatorWind;
    private HoodAnimatorSmart animatorSmart;
    private C2RecyclerViewAdapter recipeAdapter;
    /**
     * The shown recipe list, which ends with the "more" button element.
     */
    private final List<C2RecyclerViewElement> recipesList = new ArrayList<>();
    /**
     * Sorted recipes, shown when the sort tab is chosen; this list has no "more" element.
     */
    private final List<C2RecyclerViewElement> sortedList = new ArrayList<>();
    /**
     * Keeps the error dialog from reappearing on every update while the same error lasts.
     */
    private boolean errorShown = false;

    @Override
    protected int initContentView() {
        return R.layout.activity_z1ta_hood;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        fotileDevice = getFotileDevice();
        // State -3 is the only state for which update doesn't show the offline text, so a device
        // in any other state is asked to connect.
        if (fotileDevice != null && fotileDevice.state != -3) {
            DeviceManage.connectDevice(fotileDevice.xDevice);
        }
        recipesListHelper = new C2RecipesListHelper(this, C2RecipesListHelper.C2COOKER_RECIPE_ID,
                C2RecipesListHelper.C2COOKER_SORTED_ID, PID, "");
        recipesListHelper.startRecipesDataRequst();
        // The wait runs off the main thread because waitForRecipes sleeps between checks.
        new Thread(WaitForRecipesRunnable.of(this)).start();
    }

    /** Waits for the recipe requests, re-posting the recipe event; gives up after the second try. */
    void waitForRecipes() {
        while (!recipesListHelper.isRequestDataOk()) {
            try {
                // Checks every 2 seconds.
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                return;
            }
            if (fotileDevice != null) {
                // Each retry posts the event, but onEventMainThread leaves the recipe lists alone
                // while recipesDataOk is false.
                EventBus.getDefault().post(new BaseEvent<>(EventType.GET_RECIPE_INFO_SUCCESS, fotileDevice.xDevice.getMacAddress()));
            }
            // Post-increment: the first failed check sees 0 and continues with 1. The second sees
            // 1, resets and returns, so recipesDataOk stays false after two failures.
            if (requestTimes++ == 1) {
                requestTimes = 0;
                return;
            }
        }
        // Reached only when the helper reports its data ready; the event posted next makes the
        // main thread fill the lists.
        recipesDataOk = true;
        if (fotileDevice != null) {
            EventBus.getDefault().post(new BaseEvent<>(EventType.GET_RECIPE_INFO_SUCCESS, fotileDevice.xDevice.getMacAddress()));
        }
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.getRightImage().setImageResource(R.mipmap.nav_btn_more);
        mTitleBar.setOnClickRightListener(MoreClickListener.of(this));
        // The more menu is hidden for virtual devices and for users who don't manage the current
        // home.
        if (!Homes.getInstance().isCurHomeManager() || fotileDevice.isVirtual()) {
            mTitleBar.getRightItem().setVisibility(View.INVISIBLE);
        }
        windSeekBar.setMaxProgress(MAX_STALL);
        windSeekBar.setSeekBarChangeListener(new WindSeekBar.SeekBarChange() {
            @Override
            public void onProgressChanged(float percent) {
                if (showOffLineTips()) {
                    return;
                }
                // Maps the bar's fraction to a wind level from 0 to 3: 0.5 rounds 1.5 to 2, and
                // 0.1 rounds to 0. Level 0 sends mode 0 with stall 0; any other level sends manual
                // mode.
                int stall = Math.round(percent * MAX_STALL);
                Z1TAHoodCode.getInstance(fotileDevice).setState(1).setWorkMode(stall > 0 ? MODE_MANUAL : 0)
                        .setStall(stall).send();
            }
        });
        animatorAir = new HoodAnimatorAir(this, airAnimationImg);
        animatorWind = new HoodAnimatorWind(windAnimationImg, windParticleAniImg);
        animatorSmart = new HoodAnimatorSmart(smartAniImg, smartScrollView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Placeholder "more" button, shown before any recipes arrive.
        recipesList.add(new C2RecyclerViewElement(R.drawable.button_more));
        recipeAdapter = new C2RecyclerViewAdapter(recipesList, this, PID);
        recyclerView.setAdapter(recipeAdapter);
        // The animators and the adapter must exist before update runs, since update drives them.
        update();
    }

    void onMoreClick(View view) {
        showPopupWindow(mTitleBar);
    }

    @Override
    public View getView() {
        return mTitleBar;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (fotileDevice != null) {
            // Redraws at once from the cached message; the state requested here arrives later as
            // an event.
            CmdManage.getDeviceState(fotileDevice);
            update();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // The animators are created in initView, and stopping them here ends any running animation
        // along with the screen.
        animatorAir.stop();
        animatorWind.endAllAnim();
        animatorSmart.endAllAnim();
        super.onDestroy();
    }

    void update() {
        Z1TAHoodMsg msg = fotileDevice.deviceMsg;
        mTitleBar.getCenterText().setText(fotileDevice.getName());
        // Text precedence: virtual device first, then any state but -3 as offline, otherwise the
        // hood's own state message.
        if (fotileDevice.isVirtual()) {
            deviceConnectText.setText(R.string.virtual_disable);
        } else if (fotileDevice.state != -3) {
            deviceConnectText.setText(R.string.device_off_line);
        } else {
            deviceConnectText.setText(msg.getCurStateMsg());
        }
        // The power icon shows on if the switch is nonzero, the light is on or the hood reports
        // working. The standby image shows only when all three are off.
        boolean on = msg.switchStatus != 0 || msg.lightState == 1 || msg.isWorking();
        oneSwitchImg.setImageResource(on ? R.mipmap.icon_power_press : R.mipmap.icon_power_normal);
        standbyImg.setVisibility(on ? View.GONE : View.VISIBLE);
        hoodLightImg.setSelected(msg.lightState == 1);
        smartCruiseText.setSelected(msg.settingMode == MODE_CRUISE);
        airManagerText.setSelected(msg.settingMode == MODE_AIR);
        windControlText.setSelected(msg.stall > 0);
        // Clamped so a stall above 3 still shows a full bar, e.g. stall 5 shows as 3.
        windSeekBar.setCurrentProgress(Math.min(msg.stall, MAX_STALL));
        smartStateText.setVisibility(msg.settingMode == MODE_CRUISE ? View.VISIBLE : View.GONE);
        airStateText.setVisibility(msg.settingMode == MODE_AIR ? View.VISIBLE : View.GONE);
        // Any one of the three burners at 1 counts as fire, but fire only changes the text while
        // the hob is linked (cookerLinkState 1).
        boolean fire = msg.cookerFireLeft == 1 || msg.cookerFireMiddle == 1 || msg.cookerFireRight == 1;
        cookerState.setText(msg.cookerLinkState == 1 ? (fire ? R.string.cooker_working : R.string.cooker_linked)
                : R.string.cooker_not_linked);
        cookerStateArrow.setVisibility(msg.cookerLinkState == 1 ? View.VISIBLE : View.GONE);

        if (msg.stall > 0) {
            // Integer division: stalls 1, 2 and 3 give 3000, 1500 and 1000, with fractions of
            // about 0.33, 0.67 and 1.
            animatorWind.changeWindCircleSpeed(3000 / msg.stall, msg.stall / (float) MAX_STALL);
        } else {
            animatorWind.endAllAnim();
        }
        if (msg.settingMode == MODE_AIR) {
            // Only air mode runs the air animation, which is driven by air quality, its state and
            // the wind level.
            animatorAir.startAirAnim(msg.airQuality, msg.airQualityState, msg.stall);
        } else {
            animatorAir.stop();
        }
        if (msg.settingMode == MODE_CRUISE) {
            animatorSmart.startNormalAnim();
            // lampblackBigFlag 1 switches the smart animation to its other form.
            animatorSmart.smartAnimChange(msg.lampblackBigFlag == 1);
        } else {
            animatorSmart.endAllAnim();
        }
        // Clearing each flag once its condition ends lets the same reminder show again the next
        // time the condition occurs.
        if (msg.deviceRunningState != Z1TAHoodMsg.DEVICE_RUNNING_ERRO) {
            errorShown = false;
        }
        if (msg.maintainRemindPurify != 1) {
            getSharedPreferences(PREFS, MODE_PRIVATE).edit().remove(MAINTAIN_SHOWN).apply();
        }
        if (msg.deviceRunningState != Z1TAHoodMsg.DEVICE_RUNNING_CLEAR) {
            getSharedPreferences(PREFS, MODE_PRIVATE).edit().remove(WASH_SHOWN).apply();
        }
        // Reminders show only for a real device in state -3, at most one per update, in the order
        // error, maintenance, cleaning.
        if (!fotileDevice.isVirtual() && fotileDevice.state == -3) {
            if (msg.deviceRunningState == Z1TAHoodMsg.DEVICE_RUNNING_ERRO) {
                errorTipsFrameSetting();
            } else if (msg.maintainRemindPurify == 1) {
                maintainRemind();
            } else if (msg.deviceRunningState == Z1TAHoodMsg.DEVICE_RUNNING_CLEAR) {
                washTipsFrameSetting();
            }
        }
    }

    private void errorTipsFrameSetting() {
        if (errorShown) {
            return;
        }
        errorShown = true;
        // The code is appended after "E", so errorCode 3 reads as E3.
        showDialogWithImg(R.mipmap.search_euip_icon_warn, getString(R.string.device_trouble) + " E"
                + fotileDevice.deviceMsg.errorCode, getString(R.string.i_get_it), ErrorTipsConfirmListener.of(this));
    }

    void onErrorTipsConfirmClick(View view) {
        hideTipsDialog();
    }

    /**
     * The reminder shows until the user confirms it; the confirmation (the long is the time it was
     * shown) holds until the device clears the condition.
     */
    private void maintainRemind() {
        // Any stored time above 0 means already confirmed. Cancel stores nothing, so the reminder
        // comes back on the next update.
        if (getSharedPreferences(PREFS, MODE_PRIVATE).getLong(MAINTAIN_SHOWN, 0) > 0) {
            return;
        }
        // Captured here and handed to both listeners, so a confirm stores when the dialog was
        // shown, not when it was tapped.
        long now = System.currentTimeMillis();
        showZ1TADialogWithTipsNoTitle(getString(R.string.z1ta_maintain_tips), R.mipmap.search_euip_icon_warn,
                getString(R.string.cancel), MaintainCancelListener.of(this, now),
                getString(R.string.i_get_it), MaintainConfirmListener.of(this, now));
    }

    void onMaintainCancelClick(long shownAt, View view) {
        hideTipsDialog();
    }

    void onMaintainConfirmClick(long shownAt, View view) {
        // update clears this again once maintainRemindPurify is no longer 1.
        getSharedPreferences(PREFS, MODE_PRIVATE).edit().putLong(MAINTAIN_SHOWN, shownAt).apply();
        hideTipsDialog();
    }

    private void washTipsFrameSetting() {
        // Same rule as maintainRemind, keyed by WASH_SHOWN and cleared when deviceRunningState
        // leaves the clean state.
        if (getSharedPreferences(PREFS, MODE_PRIVATE).getLong(WASH_SHOWN, 0) > 0) {
            return;
        }
        long now = System.currentTimeMillis();
        // WASH_HOURS fills in the hours in the message text.
        showZ1TADialogWithTipsNoTitle(getString(R.string.z1ta_wash_tips, WASH_HOURS), R.mipmap.search_euip_icon_warn,
                getString(R.string.cancel), WashCancelListener.of(this, now),
                getString(R.string.i_get_it), WashConfirmListener.of(this, now));
    }

    void onWashCancelClick(long shownAt, View view) {
        hideTipsDialog();
    }

    void onWashConfirmClick(long shownAt, View view) {
        getSharedPreferences(PREFS, MODE_PRIVATE).edit().putLong(WASH_SHOWN, shownAt).apply();
        hideTipsDialog();
    }

    void lightClick() {
        if (showOffLineTips()) {
            return;
        }
        // Passes the current light state to changeLightState, and a push message follows the
        // command.
        Z1TAHoodCode.getInstance(fotileDevice).changeLightState(fotileDevice.deviceMsg.lightState).send();
        CmdManage.sendControlPush(fotileDevice, getString(R.string.device_push_msg));
    }

    void quickCloseOnclick() {
        if (showOffLineTips()) {
            return;
        }
        setDeviceToLeisure();
    }

    private void setDeviceToLeisure() {
        // Nothing is sent until the user confirms in this dialog.
        showZ1TADialogWithTipsNoTitle(getString(R.string.close_all_tips), R.mipmap.search_euip_icon_warn,
                getString(R.string.cancel), CloseAllCancelListener.of(this),
                getString(R.string.enter), CloseAllConfirmListener.of(this));
    }

    void onCloseAllCancelClick(View view) {
        hideTipsDialog();
    }

    void onCloseAllConfirmClick(View view) {
        hideTipsDialog();
        // One command turns the hood off, closes the light and clears both mode and wind level.
        Z1TAHoodCode.getInstance(fotileDevice).setState(0).closeLight().setWorkMode(0).setStall(0).send();
    }

    void cookerOnClick() {
        Intent intent = new Intent(this, Z1TAHoodCookerActivity.class);
        intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
        startActivity(intent);
    }

    void cookerArrowOnClick() {
        // The arrow and the cooker text open the same screen.
        cookerOnClick();
    }

    private void switchMode(int mode) {
        if (showOffLineTips()) {
            return;
        }
        // Tapping the active mode turns it off. With settingMode 3, the air button sends 0 while
        // the cruise button sends 2.
        int newMode = fotileDevice.deviceMsg.settingMode == mode ? 0 : mode;
        Z1TAHoodCode.getInstance(fotileDevice).setState(1).setWorkMode(newMode).send();
        CmdManage.sendControlPush(fotileDevice, getString(R.string.device_push_msg));
    }

    void airManagerOnclick() {
        switchMode(MODE_AIR);
    }

    void smartCruiseOnclick() {
        switchMode(MODE_CRUISE);
    }

    void windControlOnClick() {
        // Only shows or hides the bar; no command is sent.
        windSeekBar.setVisibility(windSeekBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    void recipesOnClick() {
        showRecipes(C2RecyclerViewAdapter.RECIPES_CLICK, recipesList);
    }

    void recipeListOnClick() {
        showRecipes(C2RecyclerViewAdapter.RECIPES_SORT_CLICK, sortedList);
    }

    /**
     * Both tabs share one adapter. The selected tab and list are swapped, and the whole strip is
     * redrawn.
     */
    private void showRecipes(int tab, List<C2RecyclerViewElement> list) {
        recipesText.setSelected(tab == C2RecyclerViewAdapter.RECIPES_CLICK);
        recipeSortText.setSelected(tab == C2RecyclerViewAdapter.RECIPES_SORT_CLICK);
        recipeAdapter.setTitleClick(tab);
        recipeAdapter.setMyElementList(list);
        recipeAdapter.notifyDataSetChanged();
    }

    void moreRecipesOnClick() {
        // Opens the full recipe list under a fixed category id.
        MIntentUtil.openMenuListActivity(this, getString(R.string.cooker_smart_recipes), "5976e30ca750d1e3778f34ba");
    }

    /**
     * Rebuilds the list from the bean's parallel lists, indexed by the name list, so every other
     * list must be at least as long.
     */
    private static void fill(List<C2RecyclerViewElement> list, C2Recipe_DataBean bean) {
        list.clear();
        for (int i = 0; i < bean.getNameList().size(); i++) {
            list.add(new C2RecyclerViewElement(bean.getImgUrlList().get(i), bean.getNameList().get(i),
                    String.valueOf(bean.getScanNumList().get(i)), String.valueOf(bean.getCollectNumList().get(i)),
                    bean.getNewRecipeFlagList().get(i), bean.getRequestIdList().get(i), bean.getLinkList().get(i),
                    bean.getShortTitleList().get(i), bean.getRecipeIdList().get(i), bean.getLongTitleList().get(i),
                    bean.getPathList().get(i)));
        }
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        // Acts once per completed wait: the flag is cleared before filling, so later recipe events
        // leave the lists alone.
        if (TextUtils.equals(event.getType(), EventType.GET_RECIPE_INFO_SUCCESS) && recipesDataOk) {
            recipesDataOk = false;
            fill(recipesList, recipesListHelper.getRecipesDataBean());
            // The "more" element is put back at the end after fill cleared the list.
            recipesList.add(new C2RecyclerViewElement(R.drawable.button_more));
            fill(sortedList, recipesListHelper.getRecipeSortedDataBean());
            recipeAdapter.notifyDataSetChanged();
        }
        if (fotileDevice != null && isCurDeviceStateEvent(event)) {
            update();
        }
    }

    public void onEventMainThread(HttpRequestErrorEvent event) {
        // Hands failed requests to the recipe helper.
        recipesListHelper.requestFailDataParse(event);
    }

    /**
     * Runnable that holds the activity and, when run, calls its waitForRecipes on whichever
     * thread runs it.
     */
    private static final class WaitForRecipesRunnable implements Runnable {
        private final Z1TAHoodActivity activity;

        private WaitForRecipesRunnable(Z1TAHoodActivity activity) {
            this.activity = activity;
        }

        private static Runnable create(Z1TAHoodActivity activity) {
            return new WaitForRecipesRunnable(activity);
        }

        /**
         * Factory used by initDeviceData to start the waiting thread.
         */
        public static Runnable of(Z1TAHoodActivity activity) {
            return new WaitForRecipesRunnable(activity);
        }

        /**
         * Runs waitForRecipes on the calling thread, which stays blocked while it sleeps.
         */
        public void run() {
            this.activity.waitForRecipes();
        }
    }

    /**
     * Click listener that passes every click on a view it is set on to the activity's
     * onMoreClick, together with that view.
     */
    @NBSInstrumented
    private static final class MoreClickListener implements View.OnClickListener {
        private final Z1TAHoodActivity activity;

        private MoreClickListener(Z1TAHoodActivity activity) {
            this.activity = activity;
        }

        private static View.OnClickListener create(Z1TAHoodActivity activity) {
            return new MoreClickListener(activity);
        }

        /**
         * Factory used by initView for the title bar's right item.
         */
        public static View.OnClickListener of(Z1TAHoodActivity activity) {
            return new MoreClickListener(activity);
        }

        @Instrumented
        public void onClick(View view) {
            // The enter and exit trace calls must wrap the delegated call, so the traced span covers
            // exactly the handler's work.
            NBSEventTraceEngine.onClickEventEnter(view, this);
            VdsAgent.onClick(this, view);
            // Opens the title bar popup.
            this.activity.onMoreClick(view);
            NBSEventTraceEngine.onClickEventExit();
        }
    }

    /**
     * Click listener that passes every click, with the clicked view, to the activity's
     * onCloseAllCancelClick.
     */
    @NBSInstrumented
    private static final class CloseAllCancelListener implements View.OnClickListener {
        private final Z1TAHoodActivity activity;

        private CloseAllCancelListener(Z1TAHoodActivity activity) {
            this.activity = activity;
        }

        private static View.OnClickListener create(Z1TAHoodActivity activity) {
            return new CloseAllCancelListener(activity);
        }

        public static View.OnClickListener of(Z1TAHoodActivity activity) {
            return new CloseAllCancelListener(activity);
        }

        @Instrumented
        public void onClick(View view) {
            // The enter and exit trace calls must wrap the delegated call, so the traced span covers
            // exactly the handler's work.
            NBSEventTraceEngine.onClickEventEnter(view, this);
            VdsAgent.onClick(this, view);
            // Cancel only hides the dialog, and nothing is sent.
            this.activity.onCloseAllCancelClick(view);
            NBSEventTraceEngine.onClickEventExit();
        }
    }

    /**
     * Click listener that passes every click, with the clicked view, to the activity's
     * onCloseAllConfirmClick.
     */
    @NBSInstrumented
    private static final class CloseAllConfirmListener implements View.OnClickListener {
        private final Z1TAHoodActivity activity;

        private CloseAllConfirmListener(Z1TAHoodActivity activity) {
            this.activity = activity;
        }

        private static View.OnClickListener create(Z1TAHoodActivity activity) {
            return new CloseAllConfirmListener(activity);
        }

        public static View.OnClickListener of(Z1TAHoodActivity activity) {
            return new CloseAllConfirmListener(activity);
        }

        @Instrumented
        public void onClick(View view) {
            // The enter and exit trace calls must wrap the delegated call, so the traced span covers
            // exactly the handler's work.
            NBSEventTraceEngine.onClickEventEnter(view, this);
            VdsAgent.onClick(this, view);
            // Confirm hides the dialog before sending the close-all command.
            this.activity.onCloseAllConfirmClick(view);
            NBSEventTraceEngine.onClickEventExit();
        }
    }

    /**
     * Click listener that passes every click, with the clicked view, to the activity's
     * onErrorTipsConfirmClick.
     */
    @NBSInstrumented
    private static final class ErrorTipsConfirmListener implements View.OnClickListener {
        private final Z1TAHoodActivity activity;

        private ErrorTipsConfirmListener(Z1TAHoodActivity activity) {
            this.activity = activity;
        }

        private static View.OnClickListener create(Z1TAHoodActivity activity) {
            return new ErrorTipsConfirmListener(activity);
        }

        public static View.OnClickListener of(Z1TAHoodActivity activity) {
            return new ErrorTipsConfirmListener(activity);
        }

        @Instrumented
        public void onClick(View view) {
            // The enter and exit trace calls must wrap the delegated call, so the traced span covers
            // exactly the handler's work.
            NBSEventTraceEngine.onClickEventEnter(view, this);
            VdsAgent.onClick(this, view);
            // Hides the dialog; errorShown stays true until the hood leaves the error state.
            this.activity.onErrorTipsConfirmClick(view);
            NBSEventTraceEngine.onClickEventExit();
        }
    }

    /**
     * Click listener that carries a long set at creation. Each click passes that long and the clicked
     * view to the activity's onMaintainCancelClick.
     */
    @NBSInstrumented
    private static final class MaintainCancelListener implements View.OnClickListener {
        private final Z1TAHoodActivity activity;
        /**
         * Set once in the constructor. Every click on this listener sees the same number, whatever the
         * source value becomes later.
         */
        private final long shownAt;

        private MaintainCancelListener(Z1TAHoodActivity activity, long shownAt) {
            this.activity = activity;
            this.shownAt = shownAt;
        }

        private static View.OnClickListener create(Z1TAHoodActivity activity, long shownAt) {
            return new MaintainCancelListener(activity, shownAt);
        }

        public static View.OnClickListener of(Z1TAHoodActivity activity, long shownAt) {
            // Factory used by maintainRemind with the time the dialog was shown.
            return new MaintainCancelListener(activity, shownAt);
        }

        @Instrumented
        public void onClick(View view) {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            VdsAgent.onClick(this, view);
            // Cancel only hides the dialog, and the passed time is not used.
            this.activity.onMaintainCancelClick(this.shownAt, view);
            NBSEventTraceEngine.onClickEventExit();
        }
    }

    /**
     * Click listener that carries a long set at creation. Each click passes that long and the clicked
     * view to the activity's onMaintainConfirmClick.
     */
    @NBSInstrumented
    private static final class MaintainConfirmListener implements View.OnClickListener {
        private final Z1TAHoodActivity activity;
        /**
         * Set once in the constructor. Every click on this listener sees the same number, whatever the
         * source value becomes later.
         */
        private final long shownAt;

        private MaintainConfirmListener(Z1TAHoodActivity activity, long shownAt) {
            this.activity = activity;
            this.shownAt = shownAt;
        }

        private static View.OnClickListener create(Z1TAHoodActivity activity, long shownAt) {
            return new MaintainConfirmListener(activity, shownAt);
        }

        public static View.OnClickListener of(Z1TAHoodActivity activity, long shownAt) {
            return new MaintainConfirmListener(activity, shownAt);
        }

        @Instrumented
        public void onClick(View view) {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            VdsAgent.onClick(this, view);
            // The stored time is this listener's shownAt, so it records when the dialog appeared.
            this.activity.onMaintainConfirmClick(this.shownAt, view);
            NBSEventTraceEngine.onClickEventExit();
        }
    }

    /**
     * Click listener that carries a long set at creation. Each click passes that long and the clicked
     * view to the activity's onWashCancelClick.
     */
    @NBSInstrumented
    private static final class WashCancelListener implements View.OnClickListener {
        private final Z1TAHoodActivity activity;
        /**
         * Set once in the constructor. Every click on this listener sees the same number, whatever the
         * source value becomes later.
         */
        private final long shownAt;

        private WashCancelListener(Z1TAHoodActivity activity, long shownAt) {
            this.activity = activity;
            this.shownAt = shownAt;
        }

        private static View.OnClickListener create(Z1TAHoodActivity activity, long shownAt) {
            return new WashCancelListener(activity, shownAt);
        }

        public static View.OnClickListener of(Z1TAHoodActivity activity, long shownAt) {
            // Factory used by washTipsFrameSetting with the time the dialog was shown.
            return new WashCancelListener(activity, shownAt);
        }

        @Instrumented
        public void onClick(View view) {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            VdsAgent.onClick(this, view);
            // Cancel only hides the dialog, and the passed time is not used.
            this.activity.onWashCancelClick(this.shownAt, view);
            NBSEventTraceEngine.onClickEventExit();
        }
    }

    /**
     * Click listener that carries a long set at creation. Each click passes that long and the clicked
     * view to the activity's onWashConfirmClick.
     */
    @NBSInstrumented
    private static final class WashConfirmListener implements View.OnClickListener {
        private final Z1TAHoodActivity activity;
        /**
         * Set once in the constructor. Every click on this listener sees the same number, whatever the
         * source value becomes later.
         */
        private final long shownAt;

        private WashConfirmListener(Z1TAHoodActivity activity, long shownAt) {
            this.activity = activity;
            this.shownAt = shownAt;
        }

        private static View.OnClickListener create(Z1TAHoodActivity activity, long shownAt) {
            return new WashConfirmListener(activity, shownAt);
        }

        public static View.OnClickListener of(Z1TAHoodActivity activity, long shownAt) {
            return new WashConfirmListener(activity, shownAt);
        }

        @Instrumented
        public void onClick(View view) {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            VdsAgent.onClick(this, view);
            // Stores this listener's shownAt under WASH_SHOWN, which keeps the cleaning reminder
            // from showing again until update clears it.
            this.activity.onWashConfirmClick(this.shownAt, view);
            NBSEventTraceEngine.onClickEventExit();
        }
    }
}
