/*
 * Runs the control screen for one steamer device: it reads the device's state message, shows the
 * matching panel and turns taps into commands sent through chained C2TiSteamerCode calls followed
 * by a control push. Device state events call updateUI for the icons and the idle or working
 * split, then updateWorkUI, whose overlays for door, cistern, water shortage, error and recipe
 * playback replace the state panel. A static modeType, set by launch and backed up in preferences,
 * carries a ferment or descaling start request. For virtual devices a Handler ticks every second
 * to count time down, and a polling thread plus HTTP events fill a horizontal recipe and menu
 * strip.
 */
package com.fq.android.fangtai.ui.device.c2t_steamer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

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
import com.fq.android.fangtai.ui.device.c2isteamer.C2iChangeSettingActivity;
import com.fq.android.fangtai.ui.device.communal.C2Recipe_ItemDecoration;
import com.fq.android.fangtai.ui.device.communal.C2RecipesListHelper;
import com.fq.android.fangtai.ui.device.communal.C2RecyclerViewAdapter;
import com.fq.android.fangtai.ui.device.communal.C2RecyclerViewElement;
import com.fq.android.fangtai.utils.MIntentUtil;
import com.fq.android.fangtai.utils.SPUtils;
import com.fq.android.fangtai.utils.TimeUtil;
import com.fq.android.fangtai.view.RotationImageView;
import com.fq.android.fangtai.view.TitleBar;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills in the BaseDeviceActivity hooks initContentView, initDeviceData, initView and initData,
 * and adds its own state rendering and click handlers.
 */
public class C2TiSteamerActivity extends BaseDeviceActivity {

    /**
     * @brief 蒸鱼仪
     */
    private FotileDevice<C2TiSteamerMsg> fotileDevice;

    //头部
    @Bind(R.id.c2steamer_titlebar)
    TitleBar mTitleBar;

    @Bind(R.id.c2steamer_icon_light)
    ImageView mIvLight;
    @Bind(R.id.c2steamer_icon_cistern)
    ImageView mIvCistern;
    @Bind(R.id.c2steamer_img_power)
    ImageView mIvPower;

    //控制中心
    @Bind(R.id.c2steamer_bg_device)
    ImageView mIvDeviceBg;
    @Bind(R.id.rlayout_cook)
    RelativeLayout mRlayoutCook;
    /**
     * Progress is counted in thousandths: onNewIntent sets the max to 1000, and updateWorkUI
     * writes a per-mille value while the device is cooking.
     */
    @Bind(R.id.c2steamer_circle_progress)
    RoundProgressBar mRoundProgressBar;
    /**
     * Started by the cooking, preheat, pause and booking panels. Cancelled in completeUI and
     * whenever the device state is not -3, and destroyed in onDestroy.
     */
    @Bind(R.id.c2steamer_img_rotation)
    RotationImageView mRotationImageView;

    @Bind(R.id.c2steamer_layout_data)
    LinearLayout mLayoutModeData;
    @Bind(R.id.modedata_text_top)
    TextView mTvTopData;

    @Bind(R.id.modedata_top_booking)
    LinearLayout mLayoutBooking;
    @Bind(R.id.booking_text_mode)
    TextView mTvBookingMode;
    @Bind(R.id.booking_text_time)
    TextView mTvBookingTime;
    @Bind(R.id.booking_date_layout)
    LinearLayout mLayoutBookingDate;
    @Bind(R.id.booking_text_date)
    TextView mTvBookingDate;

    @Bind(R.id.modedata_text_center)
    TextView mTvCenterData;

    @Bind(R.id.modedata_text_layout)
    LinearLayout mLayoutCookTime;
    /**
     * Has two uses. It shows hours when the residual time is one hour or more and minutes
     * otherwise, and mTvMinuteName is relabeled to match.
     */
    @Bind(R.id.tv_minute)
    TextView mTvMinute;
    @Bind(R.id.tv_minute_name)
    TextView mTvMinuteName;
    /**
     * Shows the minutes next to the hours. It is hidden together with its label when less than an
     * hour remains.
     */
    @Bind(R.id.tv_second)
    TextView mTvSecond;
    @Bind(R.id.tv_second_name)
    TextView mTvSecondName;

    @Bind(R.id.modedata_text_bottom)
    TextView mTvBottomData;

    /**
     * The icon, description and the two buttons below form one warning area. It is reused by the
     * ferment and descaling start prompts and by the door, cistern, water, change-water,
     * descaling-needed and error alerts.
     */
    @Bind(R.id.warning_icon)
    ImageView mIvWarningIcon;
    @Bind(R.id.warning_desc)
    TextView mTvWarningDesc;
    @Bind(R.id.warning_btn_start)
    Button mBtnStart;
    @Bind(R.id.warning_btn_desc)
    Button mBtnDesc;

    @Bind(R.id.c2steamer_control_layout)
    LinearLayout mLayoutControl;
    @Bind(R.id.c2steamer_btn_cancel)
    Button mBtnCancel;
    @Bind(R.id.c2steamer_btn_pause)
    Button mBtnPause;
    @Bind(R.id.c2steamer_mode_steam)
    TextView mTvModeSteam;

    //菜谱
    @Bind(R.id.c2steamer_recipe_text)
    TextView mTvRecipe;
    @Bind(R.id.c2steamer_menu_text)
    TextView mTvMenu;
    @Bind(R.id.c2steamer_recipe_more)
    TextView mTvMore;
    @Bind(R.id.c2steamer_recipes_recyclerview)
    RecyclerView mRecipeRecyclerView;

    private C2RecyclerViewAdapter recyclerViewAdapter;
    /**
     * recipesList always ends with a single "more" button element, added by initRecyclerViewData
     * and again after every rebuild. recipesMenuList holds elements copied from the helper. The
     * adapter is pointed at one list or the other depending on the selected tab.
     */
    private List<C2RecyclerViewElement> recipesList, recipesMenuList;
    private C2RecipesListHelper c2RecipesListHelper;

    /**
     * Counts polling rounds in the background thread. The thread gives up after two rounds.
     */
    private int requstTimes = 0;
    /**
     * Set by the polling thread when the helper reports the data ready. update(0) clears it and
     * rebuilds the list once.
     */
    private boolean recipesDataOk = false;

    /**
     * curModeName and modeCompleteTips are set from settingMode in updateWorkUI before the state
     * panels read them. A mode with no case keeps the values from the last known mode.
     */
    private String curModeName = "";
    /**
     * -1 whenever fotileDevice.state is not -3; otherwise a copy of deviceMsg.workState taken in
     * updateWorkUI.
     */
    private int curWorkState = -1;
    private String modeCompleteTips = "";

    //虚拟设备每秒模拟倒计时
    private Handler handler = new Handler(new Handler.Callback() {
        // Handles only messages with what 0, and only for a virtual device. Each handled message
        // posts the next one after 1000 ms, so the ticks repeat every second until onDestroy
        // removes all queued messages. While the device is paused the countdown is skipped, but
        // the work panel is still refreshed.
        @Override
        public boolean handleMessage(Message msg) {
            if (fotileDevice.isVirtual() && msg.what == 0) {
                if (fotileDevice.deviceMsg.workState != C2TiSteamerCode.WorkState.SUSPEND) {
                    // Takes one second off the residual time per tick. The branches below are
                    // reached only once it has reached zero.
                    if (fotileDevice.deviceMsg.residualTime > 0) {
                        fotileDevice.deviceMsg.residualTime--;
                    } else if (fotileDevice.deviceMsg.workState == C2TiSteamerCode.WorkState.BOOKING && fotileDevice.deviceMsg.residualTime <= 0) {
                        fotileDevice.deviceMsg.residualTime = fotileDevice.deviceMsg.workTime;
                        C2TiSteamerCode.getInstance(fotileDevice).setWorkMode(fotileDevice.deviceMsg.settingMode).send();
                    } else if (fotileDevice.deviceMsg.residualTime <= 0 && fotileDevice.deviceMsg.workState != C2TiSteamerCode.WorkState.NOT_WORKING
                            && fotileDevice.deviceMsg.workState != C2TiSteamerCode.WorkState.COOKING_COMPLETE) {
                        // Any other active state that reaches zero is marked complete and its mode
                        // is cleared. Example: at residualTime 0 in COOKING, this tick sets
                        // COOKING_COMPLETE; the next tick falls to the branch below and returns to
                        // NOT_WORKING.
                        fotileDevice.deviceMsg.workState = C2TiSteamerCode.WorkState.COOKING_COMPLETE;
                        fotileDevice.deviceMsg.settingMode = 0;
                    } else if (fotileDevice.deviceMsg.workState == C2TiSteamerCode.WorkState.COOKING_COMPLETE) {
                        // updateUI is needed here because only it switches between the idle and
                        // working layouts. updateWorkUI alone would leave the working views
                        // showing.
                        fotileDevice.deviceMsg.workState = C2TiSteamerCode.WorkState.NOT_WORKING;
                        updateUI();
                    }
                }

                // Runs on every tick, including paused ones, so the displayed time follows the
                // value that was just decremented.
                updateWorkUI();

                handler.sendEmptyMessageDelayed(0, 1000);
            }
            return true;
        }
    });

    /**
     * Static, so launch can set it before an activity instance exists. It holds FERMENT, DESCALING
     * or -1 for no request, is shared by all instances, and outlives the activity until it is
     * reset.
     */
    private static int modeType = -1;

    /**
     * Puts no extras on the intent. The requested mode reaches onNewIntent and the event handler
     * only through the static field.
     */
    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, C2TiSteamerActivity.class);
        modeType = type;
        context.startActivity(intent);
    }

    /**
     * Refreshes the title, light, power and cistern icons and switches between the idle layout and
     * the working containers. It does not fill in the working panel's contents; callers run
     * updateWorkUI after it for that.
     */
    private void updateUI() {
        if (fotileDevice != null) {
            //标题处理
            mTitleBar.getCenterText().setText(fotileDevice.getName());

            //灯
            mIvLight.setImageResource(fotileDevice.getIconLight());
            //电源
            if (fotileDevice.deviceMsg.workState == C2TiSteamerCode.WorkState.NOT_WORKING && fotileDevice.deviceMsg.lightState != 1
                    && fotileDevice.deviceMsg.cisternState <= 0) {
                // The normal power icon appears only when the device is idle, the light is not 1
                // and the cistern state is 0 or less. Anything else shows the pressed icon.
                mIvPower.setImageResource(R.mipmap.icon_power_normal);
            } else {
                mIvPower.setImageResource(R.mipmap.icon_power_press);
            }

            //水池图标
            if (fotileDevice.deviceMsg.cisternState > 0) {
                mIvCistern.setImageResource(R.mipmap.icon_cistern);
            } else {
                mIvCistern.setImageResource(R.mipmap.icon_cistern_normal);
            }

            // The idle state hides every working and warning view and resets the progress to 0, so
            // the next cooking run starts from an empty ring.
            if (fotileDevice.deviceMsg.workState == C2TiSteamerCode.WorkState.NOT_WORKING) {
                mIvDeviceBg.setVisibility(View.VISIBLE);
                mRlayoutCook.setVisibility(View.GONE);
                mRoundProgressBar.setVisibility(View.GONE);
                mRotationImageView.setVisibility(View.GONE);
                mRoundProgressBar.setProgress(0);

                mLayoutModeData.setVisibility(View.GONE);
                mLayoutControl.setVisibility(View.GONE);
                mIvWarningIcon.setVisibility(View.GONE);
                mTvWarningDesc.setVisibility(View.GONE);
                mBtnStart.setVisibility(View.GONE);
                mBtnDesc.setVisibility(View.GONE);

                mTvModeSteam.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_steamcook_normal, 0, 0);
            } else {
                // For any non-idle state this only shows the containers. updateWorkUI decides
                // which inner views and warnings appear.
                mIvDeviceBg.setVisibility(View.GONE);
                mRlayoutCook.setVisibility(View.VISIBLE);
                mRoundProgressBar.setVisibility(View.VISIBLE);
                mRotationImageView.setVisibility(View.VISIBLE);

                mLayoutModeData.setVisibility(View.VISIBLE);
                mLayoutControl.setVisibility(View.VISIBLE);

                mTvModeSteam.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_steamcook_press, 0, 0);
            }
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_c2isteamer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registers on EventBus before starting the recipe and menu requests, so the resulting
        // events and this activity's own polling posts can reach onEventMainThread.
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        c2RecipesListHelper = new C2RecipesListHelper(getContext(), "59c379cb49ae864650531fc5",
                "59fc201633fe189f42ba7958", "1607d4b3e0a204381607d4b3e0a24801", "5b03ee40aa21af3bad9efa82");
        c2RecipesListHelper.startRecipesDataRequst();
        c2RecipesListHelper.getMenuInfo();

        //轮询菜谱数据请求结果，最多重试两次
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Polls every 2 s until the helper reports the data ready. Each round posts
                // GET_RECIPE_INFO_SUCCESS, which runs update(0) on the main thread, and while
                // recipesDataOk is false that call restarts the request. Trace: the first round
                // raises requstTimes from 0 to 1; the second round sees 1, resets it to 0 and
                // returns without setting recipesDataOk.
                while (!c2RecipesListHelper.isRequestDataOk()) {
                    try {
                        Thread.sleep(2000);
                        // fotileDevice may still be null when the thread starts; such a round
                        // posts nothing but still counts.
                        if (null != fotileDevice) {
                            EventBus.getDefault().post(new BaseEvent<>(EventType.GET_RECIPE_INFO_SUCCESS, fotileDevice.xDevice.getMacAddress()));
                        }

                        if (requstTimes == 1) {
                            requstTimes = 0;
                            return;
                        } else {
                            requstTimes++;
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                // Reached only when the loop sees the data ready. The next recipe event then
                // rebuilds the list from the helper.
                recipesDataOk = true;
            }
        });

        thread.start();
    }

    /**
     * Starts the recipe strip with only the "more" element, so it has an item before any data
     * arrives. It then sets up a horizontal layout with padding and item decoration, and an
     * adapter that begins on recipesList.
     */
    private void initRecyclerViewData() {
        recipesList = new ArrayList<>();
        recipesList.add(new C2RecyclerViewElement(R.drawable.button_more));

        recipesMenuList = new ArrayList<>();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecipeRecyclerView.setLayoutManager(linearLayoutManager);
        // setPadding takes raw pixels, so 20 is not scaled for screen density.
        mRecipeRecyclerView.setPadding(20, 0, 20, 0);
        mRecipeRecyclerView.addItemDecoration(new C2Recipe_ItemDecoration(6));
        recyclerViewAdapter = new C2RecyclerViewAdapter(recipesList, this, "1607d4b3e0a204381607d4b3e0a24801");
        mRecipeRecyclerView.setAdapter(recyclerViewAdapter);
    }

    /**
     * Each time the screen returns, asks CmdManage for the device's current state so the views can
     * catch up with changes made while it was hidden.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (fotileDevice != null) {
            CmdManage.getDeviceState(fotileDevice);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the rotation view and unregisters from EventBus. It then drops every pending
        // handler message, which ends the virtual countdown, before the base class tears down.
        mRotationImageView.doDestroy();
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
        handler = null;
        super.onDestroy();
    }

    @Override
    protected void initDeviceData() {
        // Caches the device from the base class the first time only. Later calls keep the same
        // instance, and the unchecked cast assumes its message type is C2TiSteamerMsg.
        super.initDeviceData();
        if (fotileDevice == null) {
            fotileDevice = (FotileDevice<C2TiSteamerMsg>) getFotileDevice();
        }
        if (fotileDevice == null) {
        }
    }

    /**
     * Loaded from preferences in onNewIntent and sent by clickBtnStart when fermentation starts.
     * Both stay 0 until onNewIntent has run.
     */
    private int fermentTemp = 0, fermentMin = 0;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The max of 1000 matches the per-mille progress that updateWorkUI computes.
        mRoundProgressBar.setMax(1000);
        fermentTemp = SPUtils.getInstance("set_pref_info").getInt("steam_temp");
        fermentMin = SPUtils.getInstance("set_pref_info").getInt("steam_min");

        // Only FERMENT and DESCALING draw a start prompt. Any other modeType, including -1, leaves
        // the current views as they are.
        switch (modeType) {
            case C2TiSteamerCode.WorkMode.FERMENT:
                // Saving the mode lets clickBtnStart recover it after onStop has reset the static
                // modeType to -1.
                SPUtils.getInstance("set_pref_info").put("mode_temp", modeType);

                startFermentUI();
                break;

            case C2TiSteamerCode.WorkMode.DESCALING:
                SPUtils.getInstance("set_pref_info").put("mode_temp", modeType);

                startDescalingUI();
                break;
        }

        // Starts the one-second countdown tick for a virtual device.
        if (fotileDevice.isVirtual()) {
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    @Override
    protected void initView() {
        super.initView();

        //标题处理
        mTitleBar.getRightImage().setImageResource(R.mipmap.nav_btn_more);
        mTitleBar.setOnClickRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow(mTitleBar);
            }
        });
        // Non-managers of the current home and virtual devices lose the more button. INVISIBLE
        // keeps its space in the title bar.
        if (!Homes.getInstance().isCurHomeManager() || fotileDevice.isVirtual()) {
            mTitleBar.getRightItem().setVisibility(View.INVISIBLE);
        }

        //初始化UI控件
        updateUI();
        // updateWorkUI runs after updateUI so that its state panels and overlays replace the broad
        // idle or working split.
        updateWorkUI();

        initRecyclerViewData();

    }

    //初始化开始发酵
    private void startFermentUI() {
        // Clears the cooking display and shows only the warning area with the ferment image, tip
        // and a Start button. Pressing Start goes to clickBtnStart.
        mIvDeviceBg.setVisibility(View.GONE);
        mRlayoutCook.setVisibility(View.GONE);
        mLayoutModeData.setVisibility(View.GONE);
        mRoundProgressBar.setVisibility(View.GONE);
        mRotationImageView.setVisibility(View.GONE);

        mLayoutControl.setVisibility(View.GONE);
        mIvWarningIcon.setVisibility(View.VISIBLE);
        mIvWarningIcon.setImageResource(R.mipmap.img_ferment_first);
        mTvWarningDesc.setVisibility(View.VISIBLE);
        mTvWarningDesc.setText(getString(R.string.start_ferment_tips));
        mBtnStart.setVisibility(View.VISIBLE);
        mBtnStart.setText(R.string.start);
        mBtnDesc.setVisibility(View.GONE);
    }

    //初始化开始蒸鱼仪除垢
    private void startDescalingUI() {
        // Same layout as the ferment prompt, but with the add-water icon and the descaling tip.
        mIvDeviceBg.setVisibility(View.GONE);
        mRlayoutCook.setVisibility(View.GONE);
        mLayoutModeData.setVisibility(View.GONE);
        mRoundProgressBar.setVisibility(View.GONE);
        mRotationImageView.setVisibility(View.GONE);

        mLayoutControl.setVisibility(View.GONE);
        mIvWarningIcon.setVisibility(View.VISIBLE);
        mIvWarningIcon.setImageResource(R.mipmap.icon_add_water);
        mTvWarningDesc.setVisibility(View.VISIBLE);
        mTvWarningDesc.setText(getString(R.string.start_descaling_tips));
        mBtnStart.setVisibility(View.VISIBLE);
        mBtnStart.setText(getString(R.string.start));
        mBtnDesc.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    public View getView() {
        return mTitleBar;
    }

    /**
     * 修改照明灯光状态
     */
    @OnClick(R.id.c2steamer_icon_light)
    void clickIconLight() {
        // Like every control handler here, it first returns if showOffLineTips reports the device
        // offline. It then stops real devices whose remote control is off and shows a tip; virtual
        // devices skip that check.
        if (showOffLineTips()) {
            return;
        }
        if (fotileDevice != null && !fotileDevice.isVirtual() && !fotileDevice.deviceMsg.isTeleControl) {
            showDialogWithTipsNoTitle(getString(R.string.device_telecontrol_tip));
            return;
        }
        // Passes the current light state unchanged, while the cistern handler computes the new
        // value itself. A control push follows the command.
        C2TiSteamerCode.getInstance(fotileDevice).changeLightState(fotileDevice.deviceMsg.lightState).send();
        //send control push msg
        CmdManage.sendControlPush(fotileDevice, getString(R.string.device_push_msg));
    }

    /**
     * 注水
     */
    @OnClick(R.id.c2steamer_icon_cistern)
    void clickIconCistern() {
        // Virtual devices cannot use the cistern and get the disabled tip, even before the offline
        // check.
        if (fotileDevice.isVirtual()) {
            showIsDisableTips();
            return;
        }
        if (showOffLineTips()) {
            return;
        }
        if (fotileDevice != null && !fotileDevice.isVirtual() && !fotileDevice.deviceMsg.isTeleControl) {
            showDialogWithTipsNoTitle(getString(R.string.device_telecontrol_tip));
            return;
        }
        // Toggles the cistern: any positive state sends 0, otherwise 1 is sent.
        C2TiSteamerCode.getInstance(fotileDevice).setCistern(fotileDevice.deviceMsg.cisternState > 0 ? 0 : 1).send();
        //send control push msg
        CmdManage.sendControlPush(fotileDevice, getString(R.string.device_push_msg));
    }

    /**
     * 更改运行状态
     */
    @OnClick(R.id.c2steamer_img_power)
    void clickImgPower() {
        if (showOffLineTips()) {
            return;
        }
        if (fotileDevice != null && !fotileDevice.isVirtual() && !fotileDevice.deviceMsg.isTeleControl) {
            showDialogWithTipsNoTitle(getString(R.string.device_telecontrol_tip));
            return;
        }


        boolean isWorking = fotileDevice != null && fotileDevice.deviceMsg.workState != C2TiSteamerCode.WorkState.NOT_WORKING;
        // The confirmation appears only when something is on: the device is working, the light is
        // not 0, or the cistern is above 0. When everything is off, the tap does nothing.
        if (isWorking || fotileDevice.deviceMsg.lightState != 0 || fotileDevice.deviceMsg.cisternState > 0) {
            String tips = getString(R.string.close_all_tips);
            showC2DialogWithTipsNoTitle(tips, getString(R.string.cancel), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideTipsDialog();
                }
            }, getString(R.string.enter), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideTipsDialog();
                    // On confirm, each active part is switched off with its own command, in the
                    // order light, cistern, work, and each part is checked again against deviceMsg
                    // at that moment.
                    if (fotileDevice.deviceMsg.lightState == 1) {
                        C2TiSteamerCode.getInstance(fotileDevice).setLightState(0).send();
                    }

                    if (fotileDevice.deviceMsg.cisternState > 0) {
                        C2TiSteamerCode.getInstance(fotileDevice).setCistern(0).send();
                    }

                    if (fotileDevice.deviceMsg.workState != C2TiSteamerCode.WorkState.NOT_WORKING) {
                        // A booked device gets CANCEL first and then CANCEL_BOOKING; every other
                        // working state gets only CANCEL.
                        C2TiSteamerCode.getInstance(fotileDevice).setWorkState(C2TiSteamerCode.SettingState.CANCEL).send();
                        if (fotileDevice.deviceMsg.workState == C2TiSteamerCode.WorkState.BOOKING) {
                            C2TiSteamerCode.getInstance(fotileDevice).setWorkState(C2TiSteamerCode.SettingState.CANCEL_BOOKING).send();
                        }
                    }

                    // A single push is sent after the whole batch of commands.
                    CmdManage.sendControlPush(fotileDevice, getString(R.string.device_push_msg));
                }
            });
        }
    }

    @OnClick(R.id.warning_btn_desc)
    void clickBtnDesc() {
        // Reached from the needDescalingUI button. Unlike onNewIntent it does not write
        // "mode_temp", so the request lives only in the static field until onStop clears it.
        startDescalingUI();
        modeType = C2TiSteamerCode.WorkMode.DESCALING;
    }

    @OnClick(R.id.warning_btn_start)
    void clickBtnStart() {
        if (showOffLineTips()) {
            return;
        }
        if (fotileDevice != null && !fotileDevice.isVirtual() && !fotileDevice.deviceMsg.isTeleControl) {
            showDialogWithTipsNoTitle(getString(R.string.device_telecontrol_tip));
            return;
        }

        // When modeType is -1, for example after onStop, the saved "mode_temp" brings back a
        // ferment or descaling request. A modeType that is already set takes precedence over the
        // saved value.
        int mode_temp = SPUtils.getInstance("set_pref_info").getInt("mode_temp", -1);
        if (mode_temp == C2TiSteamerCode.WorkMode.DESCALING && modeType == -1) {
            modeType = C2TiSteamerCode.WorkMode.DESCALING;
        } else if (mode_temp == C2TiSteamerCode.WorkMode.FERMENT && modeType == -1) {
            modeType = C2TiSteamerCode.WorkMode.FERMENT;
        }

        switch (modeType) {
            case C2TiSteamerCode.WorkMode.FERMENT:
                // Fermentation uses the mode, a START state and the temperature and minutes loaded
                // from preferences in onNewIntent.
                C2TiSteamerCode.getInstance(fotileDevice)
                        .setWorkMode(C2TiSteamerCode.WorkMode.FERMENT)
                        .setWorkState(C2TiSteamerCode.SettingState.START)
                        .setTemp1(fermentTemp)
                        .setWorkTime(fermentMin, 0)
                        .send();
                CmdManage.sendControlPush(fotileDevice, getString(R.string.device_push_msg));
                // Both the saved and the static mode are reset after sending, so further Start
                // presses fall through the switch until a new request is made.
                SPUtils.getInstance("set_pref_info").put("mode_temp", -1);
                modeType = -1;
                break;
            case C2TiSteamerCode.WorkMode.DESCALING:
                // Descaling sends fixed values instead of preference values.
                C2TiSteamerCode.getInstance(fotileDevice)
                        .setWorkMode(C2TiSteamerCode.WorkMode.DESCALING)
                        .setWorkState(C2TiSteamerCode.SettingState.START)
                        .setTemp1(100)
                        .setWorkTime(71, 0)
                        .send();
                CmdManage.sendControlPush(fotileDevice, getString(R.string.device_push_msg));
                SPUtils.getInstance("set_pref_info").put("mode_temp", -1);
                modeType = -1;
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears the static request when the screen is hidden, so a later idle state event does
        // not draw the start prompt again. The "mode_temp" preference still holds the request for
        // clickBtnStart.
        if (modeType != -1) {
            modeType = -1;
        }
    }

    /**
     * 打开智能菜谱列表
     */
    @OnClick(R.id.c2steamer_recipe_more)
    void clickModeRecipe() {
        MIntentUtil.openMenuListActivity(this, getString(R.string.steam_smart_recipes), "5976e2f6e9acac115e4e25d2");
    }

    /**
     * 启动蒸烤或取消蒸烤
     */
    @OnClick(R.id.c2steamer_mode_steam)
    void clickModeSteam() {
        // Toggles by work state: an idle device opens the config screen with its MAC, and any
        // other state goes through clickBtnCancel, which repeats both checks and asks for
        // confirmation.
        if (showOffLineTips()) {
            return;
        }
        if (fotileDevice != null && !fotileDevice.isVirtual() && !fotileDevice.deviceMsg.isTeleControl) {
            showDialogWithTipsNoTitle(getString(R.string.device_telecontrol_tip));
            return;
        }

        switch (fotileDevice.deviceMsg.workState) {
            case C2TiSteamerCode.WorkState.NOT_WORKING:
                Bundle bundle = new Bundle();
                bundle.putString("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
                openActivity(C2TiSteamerConfigActivity.class, bundle);
                break;
            default:
                clickBtnCancel();
                break;
        }
    }

    /**
     * 蒸烤模式修改
     */
    @OnClick(R.id.c2steamer_layout_data)
    void clickSettingLayout() {
        if (showOffLineTips()) {
            return;
        }
        if (fotileDevice != null && !fotileDevice.isVirtual() && !fotileDevice.deviceMsg.isTeleControl) {
            showDialogWithTipsNoTitle(getString(R.string.device_telecontrol_tip));
            return;
        }

        // Settings cannot be changed while a recipe is playing or while descaling. A completed
        // cook is dismissed only locally, by setting NOT_WORKING on the message with no command
        // and no redraw; every other state opens the settings page.
        if (fotileDevice.deviceMsg.isPlaying) {
            showDialogWithTipsNoTitle(getString(R.string.recipe_playing_tips));
            return;
        } else if (fotileDevice.deviceMsg.settingMode == C2TiSteamerCode.WorkMode.DESCALING) {
            showDialogWithTipsNoTitle(getString(R.string.descaling_modify_tips));
            return;
        }

        switch (fotileDevice.deviceMsg.workState) {
            case C2TiSteamerCode.WorkState.COOKING_COMPLETE:
                fotileDevice.deviceMsg.workState = C2TiSteamerCode.WorkState.NOT_WORKING;
                break;
            default:
                openSettingPage();
                break;
        }
    }

    private void openSettingPage() {
        // Passes the current mode, set temperature and residual time. Request code 18 is what
        // onActivityResult matches on.
        Intent intent = new Intent(this, C2iChangeSettingActivity.class);
        intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
        intent.putExtra("ACTIVITY_TYPE", fotileDevice.xDevice.getProductId());
        intent.putExtra("ACTIVITY_WORK_MODE", fotileDevice.deviceMsg.settingMode);
        intent.putExtra("ACTIVITY_TEMP", fotileDevice.deviceMsg.settingTemp);
        intent.putExtra("ACTIVITY_TIME", fotileDevice.deviceMsg.residualTime);
        startActivityForResult(intent, 18);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without a data intent is ignored, and missing extras default to 0. The new
        // minutes and temperature are sent only when the remote-control check passes; no mode is
        // included.
        if (requestCode == 18 && data != null) {
            int changeTemp = data.getIntExtra("WORK_SETTING_TEMP", 0);
            int changeMin = data.getIntExtra("WORK_SETTING_MIN", 0);
            if (fotileDevice != null && !fotileDevice.isVirtual() && !fotileDevice.deviceMsg.isTeleControl) {
                showDialogWithTipsNoTitle(getString(R.string.device_telecontrol_tip));
            } else {
                C2TiSteamerCode.getInstance(fotileDevice)
                        .setWorkTime(changeMin, 0)
                        .setTemp1(changeTemp)
                        .send();
                CmdManage.sendControlPush(fotileDevice, getString(R.string.device_push_msg));
            }
        }
    }

    /**
     * 取消工作或预约
     */
    @OnClick(R.id.c2steamer_btn_cancel)
    void clickBtnCancel() {
        if (showOffLineTips()) {
            return;
        }
        if (fotileDevice != null && !fotileDevice.isVirtual() && !fotileDevice.deviceMsg.isTeleControl) {
            showDialogWithTipsNoTitle(getString(R.string.device_telecontrol_tip));
            return;
        }

        getString(R.string.descaling_cancel_tips);
        String tips = "";
        // Chooses the prompt text and the state to send. Recipe runs (playing, or a non-zero local
        // recipe id) use the cook text with plain CANCEL. Otherwise the text follows the mode, and
        // a booked device switches to the booking text and CANCEL_BOOKING.
        int setttingState = C2TiSteamerCode.SettingState.CANCEL;
        if (fotileDevice.deviceMsg.isPlaying || fotileDevice.deviceMsg.recipeLocalId != 0) {
            tips = getString(R.string.cook_cancel_tips);
        } else {
            switch (fotileDevice.deviceMsg.settingMode) {
                case C2TiSteamerCode.WorkMode.DESCALING:
                    tips = getString(R.string.descaling_cancel_tips);
                    break;
                case C2TiSteamerCode.WorkMode.FERMENT:
                    tips = getString(R.string.ferment_cancel_tips);
                    break;
                case C2TiSteamerCode.WorkMode.THAW:
                    tips = getString(R.string.thaw_cancel_tips);
                    break;
                default:
                    tips = getString(R.string.cook_cancel_tips);
                    break;
            }

            if (fotileDevice.deviceMsg.workState == C2TiSteamerCode.WorkState.BOOKING) {
                tips = getString(R.string.cook_cancel_booking);
                setttingState = C2TiSteamerCode.SettingState.CANCEL_BOOKING;
            }
        }

        // Copied into a final local so the anonymous confirm listener can capture it.
        final int finalSetttingState = setttingState;
        showC2DialogWithTipsNoTitle(tips, getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideTipsDialog();
            }
        }, getString(R.string.enter), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideTipsDialog();
                C2TiSteamerCode.getInstance(fotileDevice).setWorkState(finalSetttingState).send();
                CmdManage.sendControlPush(fotileDevice, getString(R.string.device_push_msg));
            }
        });

    }

    /**
     * 更改工作状态
     */
    @OnClick(R.id.c2steamer_btn_pause)
    void clickBtnPause() {
        if (showOffLineTips()) {
            return;
        }
        if (fotileDevice != null && !fotileDevice.isVirtual() && !fotileDevice.deviceMsg.isTeleControl) {
            showDialogWithTipsNoTitle(getString(R.string.device_telecontrol_tip));
            return;
        }

        // One button with three meanings: booking sends INSTANTLY_COOK, paused sends START, and
        // any other state sends PAUSE. updateWorkUI labels the button to match: start now,
        // continue or pause.
        if (fotileDevice.deviceMsg.workState == C2TiSteamerCode.WorkState.BOOKING) {
            C2TiSteamerCode.getInstance(fotileDevice).setWorkState(C2TiSteamerCode.SettingState.INSTANTLY_COOK).send();
            CmdManage.sendControlPush(fotileDevice, getString(R.string.device_push_msg));
            return;
        }


        switch (fotileDevice.deviceMsg.workState) {
            case C2TiSteamerCode.WorkState.SUSPEND:
                C2TiSteamerCode.getInstance(fotileDevice).setWorkState(C2TiSteamerCode.SettingState.START).send();
                CmdManage.sendControlPush(fotileDevice, getString(R.string.device_push_msg));
                break;
            default:
                C2TiSteamerCode.getInstance(fotileDevice).setWorkState(C2TiSteamerCode.SettingState.PAUSE).send();
                CmdManage.sendControlPush(fotileDevice, getString(R.string.device_push_msg));
                break;
        }
    }


    @OnClick(R.id.c2steamer_recipe_text)
    void recipesOnClick() {
        // Highlights the recipe tab and sets title click 0, which update(0) checks before swapping
        // in the refreshed list.
        mTvRecipe.setTextColor(getResources().getColor(R.color.c2_recipe_text_select));
        mTvMenu.setTextColor(getResources().getColor(R.color.c2_recipe_text_default));
        recyclerViewAdapter.setTitleClick(0);
        recyclerViewAdapter.setMyElementList(recipesList);
        recyclerViewAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.c2steamer_menu_text)
    void menuOnClick() {
        mTvRecipe.setTextColor(getResources().getColor(R.color.c2_recipe_text_default));
        mTvMenu.setTextColor(getResources().getColor(R.color.c2_recipe_text_select));
        // Tab 1 also gives the adapter the helper's recipe list, which update(1) refreshes as
        // well.
        recyclerViewAdapter.setTitleClick(1);
        recyclerViewAdapter.setMyElementList(recipesMenuList);
        recyclerViewAdapter.setmRecipeList(c2RecipesListHelper.getmRecipeList());
        recyclerViewAdapter.notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onEventMainThread(BaseEvent event) {
        // Recipe and menu success events refill the lists. A state event for this device redraws
        // both layers.
        super.onEventMainThread(event);
        if (TextUtils.equals(event.getType(), EventType.GET_RECIPE_INFO_SUCCESS)) {
            update(0);
        } else if (TextUtils.equals(event.getType(), EventType.GET_MENU_INFO_SUCCESS)) {
            update(1);
        }

        if (isCurDeviceStateEvent(event)) {
            updateUI();
            int state = fotileDevice.deviceMsg.workState;
            // For an idle device with a pending ferment or descaling request, the start prompt is
            // drawn between the two redraws. updateWorkUI keeps it for an idle device unless an
            // error code or recipe playback is reported.
            if (modeType == C2TiSteamerCode.WorkMode.FERMENT && state == C2TiSteamerCode.WorkState.NOT_WORKING) {
                startFermentUI();
            } else if (modeType == C2TiSteamerCode.WorkMode.DESCALING && state == C2TiSteamerCode.WorkState.NOT_WORKING) {
                startDescalingUI();
            }
            updateWorkUI();
        }
    }

    public void updateWorkUI() {
        if (fotileDevice != null) {
            // Unless fotileDevice.state is -3, this only resets curWorkState and stops the
            // rotation, leaving the other views as they were. Otherwise it sets the mode texts,
            // draws the state panel, labels the pause button and sets progress. It then applies
            // the overlays in order (door, cistern, water shortage, error, recipe playing), each
            // one replacing the visibility the earlier ones set.
            if (fotileDevice.state != -3) {
                curWorkState = -1;
                mRotationImageView.cancel();
            } else {
                int workMode = fotileDevice.deviceMsg.settingMode;
                switch (workMode) {
                    case C2TiSteamerCode.WorkMode.ORDINARY_STEAM:
                        curModeName = getString(R.string.mode_steam_general);
                        modeCompleteTips = getString(R.string.cooking_complete);
                        break;
                    case 2:
                        curModeName = getString(R.string.mode_steam_hot);
                        modeCompleteTips = getString(R.string.cooking_complete);
                        break;
                    case C2TiSteamerCode.WorkMode.DESCALING:
                        curModeName = getString(R.string.mode_steam_descaling);
                        modeCompleteTips = getString(R.string.descaling_complete);
                        break;
                    case C2TiSteamerCode.WorkMode.THAW:
                        curModeName = getString(R.string.mode_steam_thaw);
                        modeCompleteTips = getString(R.string.thraw_complete);
                        break;
                    case C2TiSteamerCode.WorkMode.FERMENT:
                        curModeName = getString(R.string.mode_steam_ferment);
                        modeCompleteTips = getString(R.string.ferment_complete_tips);
                        break;
                }

                curWorkState = fotileDevice.deviceMsg.workState;
                switch (curWorkState) {
                    case C2TiSteamerCode.WorkState.SUSPEND: {
                        pauseUI();
                        break;
                    }
                    case C2TiSteamerCode.WorkState.PREHEAT:
                    case C2TiSteamerCode.WorkState.PREHEAT_COMPLETE: {
                        // Records in preferences whether the run was in preheat (2) or cooking
                        // (4). pauseUI reads this value to decide which layout to restore while
                        // paused.
                        SPUtils.getInstance("set_pref_info").put("steam_cookstate", 2);
                        preheatUI();
                        break;
                    }
                    case C2TiSteamerCode.WorkState.COOKING: {
                        SPUtils.getInstance("set_pref_info").put("steam_cookstate", 4);
                        cookingUI();
                        break;
                    }
                    case C2TiSteamerCode.WorkState.COOKING_COMPLETE: {
                        completeUI();
                        // The dialog text follows the mode. Modes without a case get the literal
                        // text in the default branch.
                        switch (fotileDevice.deviceMsg.settingMode) {
                            case C2TiSteamerCode.WorkMode.DESCALING:
                                showDialogWithTipsNoTitle(getString(R.string.complete_descal));
                                break;
                            case C2TiSteamerCode.WorkMode.THAW:
                                showDialogWithTipsNoTitle(getString(R.string.thraw_complete));
                                break;
                            case C2TiSteamerCode.WorkMode.FERMENT:
                                showDialogWithTipsNoTitle(getString(R.string.ferment_complete_tips));
                                break;
                            default:
                                showDialogWithTipsNoTitle("烹饪完成");
                                break;
                        }
                        break;
                    }
                    case C2TiSteamerCode.WorkState.BOOKING: {
                        bookingUI();
                        break;
                    }
                    case 7: {
                        needDescalingUI();
                        break;
                    }
                    case C2TiSteamerCode.WorkState.CHANGE_WATER: {
                        changeWaterUI();
                        break;
                    }
                }

                switch (curWorkState) {
                    case C2TiSteamerCode.WorkState.SUSPEND:
                        mBtnPause.setText(getString(R.string._continue));
                        break;
                    case C2TiSteamerCode.WorkState.BOOKING:
                        mBtnPause.setText(getString(R.string.start_now));
                        break;
                    default:
                        mBtnPause.setText(getString(R.string.tips_pause));
                        break;
                }

                //控制进度条
                switch (curWorkState) {
                    // Progress advances only while COOKING, as elapsed time over total in
                    // thousandths. Example: workTime 600 and residualTime 150 give (450 / 600) *
                    // 1000 = 750 of the 1000 max. Other states keep the last value set.
                    case C2TiSteamerCode.WorkState.COOKING:
                        //进度按千分比计算
                        mRoundProgressBar.setProgress((int) ((fotileDevice.deviceMsg.workTime - fotileDevice.deviceMsg.residualTime)
                                / (float) fotileDevice.deviceMsg.workTime * 1000));
                        break;
                    default:
                        break;
                }

                //处理门状态控制
                if (fotileDevice.deviceMsg.gatingState && curWorkState != C2TiSteamerCode.WorkState.NOT_WORKING) {
                    // The door overlay hides the whole cooking display and shows the close-door
                    // warning for any non-idle state.
                    mIvDeviceBg.setVisibility(View.GONE);
                    mRlayoutCook.setVisibility(View.GONE);
                    mRoundProgressBar.setVisibility(View.GONE);
                    mRotationImageView.setVisibility(View.GONE);

                    mLayoutModeData.setVisibility(View.GONE);
                    mLayoutControl.setVisibility(View.GONE);
                    mIvWarningIcon.setVisibility(View.VISIBLE);
                    mIvWarningIcon.setImageResource(R.mipmap.icon_close_door);
                    mTvWarningDesc.setVisibility(View.VISIBLE);
                    mTvWarningDesc.setText(R.string.warning_tips_close_door);
                    mBtnStart.setVisibility(View.GONE);
                    mBtnDesc.setVisibility(View.GONE);
                }

                //状态是否打开水池状态
                if (fotileDevice.deviceMsg.isCisternRight && curWorkState != C2TiSteamerCode.WorkState.NOT_WORKING) {
                    // Checked after the door overlay, so when both apply, the cistern icon and
                    // text are the ones left showing.
                    mIvDeviceBg.setVisibility(View.GONE);
                    mRlayoutCook.setVisibility(View.GONE);
                    mRoundProgressBar.setVisibility(View.GONE);
                    mRotationImageView.setVisibility(View.GONE);

                    mLayoutModeData.setVisibility(View.GONE);
                    mLayoutControl.setVisibility(View.GONE);
                    mIvWarningIcon.setVisibility(View.VISIBLE);
                    mIvWarningIcon.setImageResource(R.mipmap.icon_push_cistern);
                    mTvWarningDesc.setVisibility(View.VISIBLE);
                    mTvWarningDesc.setText(R.string.warning_tips_cistern);
                    mBtnStart.setVisibility(View.GONE);
                    mBtnDesc.setVisibility(View.GONE);
                }

                //状态是否水箱缺水
                if (!fotileDevice.deviceMsg.isCisternRight && !fotileDevice.deviceMsg.gatingState &&
                        fotileDevice.deviceMsg.isWaterShortage && fotileDevice.deviceMsg.workState != C2TiSteamerCode.WorkState.NOT_WORKING) {
                    // Requires that neither the door nor the cistern warning is active, so a water
                    // shortage never replaces them.
                    mIvDeviceBg.setVisibility(View.GONE);
                    mRlayoutCook.setVisibility(View.GONE);
                    mRoundProgressBar.setVisibility(View.GONE);
                    mRotationImageView.setVisibility(View.GONE);

                    mLayoutModeData.setVisibility(View.GONE);
                    mLayoutControl.setVisibility(View.GONE);
                    mIvWarningIcon.setVisibility(View.VISIBLE);
                    mIvWarningIcon.setImageResource(R.mipmap.icon_add_water);
                    mTvWarningDesc.setVisibility(View.VISIBLE);
                    mTvWarningDesc.setText(getString(R.string.water_shortage_tips));

                    mBtnStart.setVisibility(View.GONE);
                    mBtnDesc.setVisibility(View.GONE);

                }

                // An error code of 1 or more replaces the earlier overlays but keeps mRlayoutCook
                // visible. Codes map to labels, for example 5 gives E5 and 13 gives F3; codes
                // without a case show just "E".
                if (fotileDevice.deviceMsg.errorCode >= 1) {
                    mIvDeviceBg.setVisibility(View.GONE);
                    mRlayoutCook.setVisibility(View.VISIBLE);
                    mRoundProgressBar.setVisibility(View.GONE);
                    mRotationImageView.setVisibility(View.GONE);

                    mLayoutModeData.setVisibility(View.GONE);
                    mLayoutControl.setVisibility(View.GONE);
                    mIvWarningIcon.setVisibility(View.VISIBLE);
                    mIvWarningIcon.setImageResource(R.mipmap.icon_steam_warning);

                    String errorID = "E";
                    switch (fotileDevice.deviceMsg.errorCode) {
                        case 1:
                            errorID = "E1";
                            break;
                        case 3:
                            errorID = "E3";
                            break;
                        case 5:
                            errorID = "E5";
                            break;
                        case 6:
                            errorID = "E6";
                            break;
                        case 8:
                            errorID = "E8";
                            break;
                        case 13:
                            errorID = "F3";
                            break;
                        case 14:
                            errorID = "F4";
                            break;
                        case 18:
                            errorID = "F8";
                            break;
                        case 19:
                            errorID = "F9";
                            break;
                    }

                    mTvWarningDesc.setVisibility(View.VISIBLE);
                    mTvWarningDesc.setText(getString(R.string.c2steamer_warning_tips, errorID));
                    mBtnStart.setVisibility(View.GONE);
                    mBtnDesc.setVisibility(View.GONE);
                }

                //菜谱运行状态
                if (fotileDevice.deviceMsg.isPlaying) {
                    // During recipe playback the door warning is drawn again. Otherwise the time
                    // group and the state text from getCurWorkState are shown over whatever the
                    // error or earlier overlays left.
                    if (fotileDevice.deviceMsg.gatingState && curWorkState != C2TiSteamerCode.WorkState.NOT_WORKING) {
                        mIvDeviceBg.setVisibility(View.GONE);
                        mRlayoutCook.setVisibility(View.GONE);
                        mRoundProgressBar.setVisibility(View.GONE);
                        mRotationImageView.setVisibility(View.GONE);

                        mLayoutModeData.setVisibility(View.GONE);
                        mLayoutControl.setVisibility(View.GONE);
                        mIvWarningIcon.setVisibility(View.VISIBLE);
                        mIvWarningIcon.setImageResource(R.mipmap.icon_close_door);
                        mTvWarningDesc.setVisibility(View.VISIBLE);
                        mTvWarningDesc.setText(R.string.warning_tips_close_door);
                        mBtnStart.setVisibility(View.GONE);
                        mBtnDesc.setVisibility(View.GONE);
                    } else {
                        mIvDeviceBg.setVisibility(View.GONE);
                        mRlayoutCook.setVisibility(View.VISIBLE);

                        mLayoutCookTime.setVisibility(View.VISIBLE);
                        mTvCenterData.setVisibility(View.GONE);
                        mTvTopData.setVisibility(View.VISIBLE);
                        mTvTopData.setText(getString(R.string.top_text_content));

                        mIvWarningIcon.setVisibility(View.GONE);
                        mTvWarningDesc.setVisibility(View.GONE);
                        mBtnStart.setVisibility(View.GONE);
                        mBtnDesc.setVisibility(View.GONE);

                        // Residual time is in seconds. 5400 s gives 5400 / 3600 = 1.5, which is at
                        // least 1, so hours and minutes are shown; 3000 s gives about 0.83, so
                        // only minutes are shown and the second pair is hidden.
                        if ((double) (getFotileDevice().deviceMsg.residualTime) / 60.0f / 60.0f >= 1) {
                            mTvMinute.setText(TimeUtil.timeToHour(getFotileDevice().deviceMsg.residualTime));
                            mTvMinuteName.setText(getString(R.string.c2_work_hour));
                            mTvSecond.setText(TimeUtil.timeToMin(getFotileDevice().deviceMsg.residualTime));
                            mTvSecondName.setText(getString(R.string.c2_work_minute));

                            mTvSecond.setVisibility(View.VISIBLE);
                            mTvSecondName.setVisibility(View.VISIBLE);
                        } else {
                            mTvMinute.setText(TimeUtil.timeToMin(getFotileDevice().deviceMsg.residualTime));
                            mTvMinuteName.setText(getString(R.string.c2_work_minute));

                            mTvSecond.setVisibility(View.GONE);
                            mTvSecondName.setVisibility(View.GONE);
                        }

                        mTvBottomData.setVisibility(View.VISIBLE);
                        mTvBottomData.setText(getFotileDevice().deviceMsg
                                .getCurWorkState(getFotileDevice().xDevice.getProductId()));
                    }
                }
            }
        }
    }

    //更换水状态
    private void changeWaterUI() {
        // Full warning with the add-water icon and the exchange-water tip, and no buttons, so the
        // user can only wait for the next state.
        mIvDeviceBg.setVisibility(View.GONE);
        mRlayoutCook.setVisibility(View.GONE);
        mRoundProgressBar.setVisibility(View.GONE);
        mRotationImageView.setVisibility(View.GONE);

        mLayoutModeData.setVisibility(View.GONE);
        mLayoutControl.setVisibility(View.GONE);
        mIvWarningIcon.setVisibility(View.VISIBLE);
        mIvWarningIcon.setImageResource(R.mipmap.icon_add_water);
        mTvWarningDesc.setVisibility(View.VISIBLE);
        mTvWarningDesc.setText(R.string.exchanges_water_tip);

        mBtnStart.setVisibility(View.GONE);
        mBtnDesc.setVisibility(View.GONE);
    }

    //需要除垢
    private void needDescalingUI() {
        // Unlike the other warnings it keeps mRlayoutCook visible and shows the descaling button,
        // labelled start, which leads to clickBtnDesc.
        mIvDeviceBg.setVisibility(View.GONE);
        mRlayoutCook.setVisibility(View.VISIBLE);
        mRoundProgressBar.setVisibility(View.GONE);
        mRotationImageView.setVisibility(View.GONE);

        mLayoutModeData.setVisibility(View.GONE);
        mLayoutControl.setVisibility(View.GONE);
        mIvWarningIcon.setVisibility(View.VISIBLE);
        mIvWarningIcon.setImageResource(R.mipmap.icon_total_time);
        mTvWarningDesc.setVisibility(View.VISIBLE);
        mTvWarningDesc.setText(getString(R.string.steamer_need_descaling_tips));
        mBtnStart.setVisibility(View.GONE);
        mBtnDesc.setVisibility(View.VISIBLE);
        mBtnDesc.setText(getString(R.string.start));
    }

    private void fermentUI() {
        // Same layout as startFermentUI, but the tip is a literal string instead of a string
        // resource.
        mIvDeviceBg.setVisibility(View.GONE);
        mRlayoutCook.setVisibility(View.GONE);
        mRoundProgressBar.setVisibility(View.GONE);
        mRotationImageView.setVisibility(View.GONE);

        mLayoutModeData.setVisibility(View.GONE);
        mLayoutControl.setVisibility(View.GONE);
        mIvWarningIcon.setVisibility(View.VISIBLE);
        mIvWarningIcon.setImageResource(R.mipmap.img_ferment_first);
        mTvWarningDesc.setVisibility(View.VISIBLE);
        mTvWarningDesc.setText("将蒸盘放入中间层，按开始进行发酵");
        mBtnStart.setVisibility(View.VISIBLE);
        mBtnStart.setText(R.string.start);
        mBtnDesc.setVisibility(View.GONE);
    }

    //烹饪完成
    private void completeUI() {
        // Shows the ring and a stopped rotation image with modeCompleteTips in the center. The
        // control buttons are hidden, so the visible data panel tap into clickSettingLayout is the
        // way to dismiss it.
        mIvDeviceBg.setVisibility(View.GONE);
        mRoundProgressBar.setVisibility(View.VISIBLE);
        mRlayoutCook.setVisibility(View.VISIBLE);
        mRotationImageView.setVisibility(View.VISIBLE);
        mRotationImageView.setImageResource(R.mipmap.img_mode_steam);
        mRotationImageView.cancel();

        mLayoutModeData.setVisibility(View.VISIBLE);
        mLayoutControl.setVisibility(View.GONE);
        mTvTopData.setVisibility(View.GONE);

        mLayoutBooking.setVisibility(View.GONE);
        mLayoutBookingDate.setVisibility(View.GONE);
        mTvCenterData.setVisibility(View.VISIBLE);
        mTvCenterData.setText(modeCompleteTips);

        mLayoutCookTime.setVisibility(View.GONE);
        mTvBottomData.setVisibility(View.GONE);
        mIvWarningIcon.setVisibility(View.GONE);
        mTvWarningDesc.setVisibility(View.GONE);
        mBtnStart.setVisibility(View.GONE);
        mBtnDesc.setVisibility(View.GONE);
    }

    //暂停
    private void pauseUI() {
        // Restores the layout of the phase that was paused using the "steam_cookstate" preference.
        // 2 shows target temperature and time, and 4 shows current temperature (or the descaling
        // label) and time. Any other saved value leaves the top and time views unchanged. The
        // rotation is started even while paused.
        mIvDeviceBg.setVisibility(View.GONE);
        mRlayoutCook.setVisibility(View.VISIBLE);
        mLayoutModeData.setVisibility(View.VISIBLE);
        mLayoutControl.setVisibility(View.VISIBLE);
        mRoundProgressBar.setVisibility(View.VISIBLE);
        mRotationImageView.setVisibility(View.VISIBLE);
        mRotationImageView.setImageResource(R.mipmap.img_mode_steam);
        mRotationImageView.start();

        int state = SPUtils.getInstance("set_pref_info").getInt("steam_cookstate", 0);
        switch (state) {
            case 2:
                mLayoutBooking.setVisibility(View.GONE);
                mLayoutBookingDate.setVisibility(View.GONE);
                mTvTopData.setVisibility(View.VISIBLE);
                mTvTopData.setText(getString(R.string.steam_temp_mode, fotileDevice.deviceMsg.settingTemp, curModeName));

                mTvCenterData.setVisibility(View.GONE);
                mLayoutCookTime.setVisibility(View.VISIBLE);
                if ((double) (fotileDevice.deviceMsg.residualTime) / 60.0f / 60.0f >= 1) {
                    mTvMinute.setText(TimeUtil.timeToHour(fotileDevice.deviceMsg.residualTime));
                    mTvMinuteName.setText(getString(R.string.c2_work_hour));
                    mTvSecond.setText(TimeUtil.timeToMin(fotileDevice.deviceMsg.residualTime));
                    mTvSecondName.setText(getString(R.string.c2_work_minute));

                    mTvSecond.setVisibility(View.VISIBLE);
                    mTvSecondName.setVisibility(View.VISIBLE);
                } else {
                    mTvMinute.setText(TimeUtil.timeToMin(fotileDevice.deviceMsg.residualTime));
                    mTvMinuteName.setText(getString(R.string.c2_work_minute));

                    mTvSecond.setVisibility(View.GONE);
                    mTvSecondName.setVisibility(View.GONE);
                }
                break;
            case 4:
                mTvTopData.setVisibility(View.VISIBLE);
                mTvTopData.setText(getString(R.string.steam_mode_temp, fotileDevice.deviceMsg.curTemp, curModeName));
                if (fotileDevice.deviceMsg.settingMode == C2TiSteamerCode.WorkMode.DESCALING) {
                    mTvTopData.setText(R.string.descal);
                }
                mLayoutBooking.setVisibility(View.GONE);
                mLayoutBookingDate.setVisibility(View.GONE);

                mTvCenterData.setVisibility(View.GONE);
                mLayoutCookTime.setVisibility(View.VISIBLE);
                if ((double) (fotileDevice.deviceMsg.residualTime) / 60.0f / 60.0f >= 1) {
                    mTvMinute.setText(TimeUtil.timeToHour(fotileDevice.deviceMsg.residualTime));
                    mTvMinuteName.setText(getString(R.string.c2_work_hour));
                    mTvSecond.setText(TimeUtil.timeToMin(fotileDevice.deviceMsg.residualTime));
                    mTvSecondName.setText(getString(R.string.c2_work_minute));

                    mTvSecond.setVisibility(View.VISIBLE);
                    mTvSecondName.setVisibility(View.VISIBLE);
                } else {
                    mTvMinute.setText(TimeUtil.timeToMin(fotileDevice.deviceMsg.residualTime));
                    mTvMinuteName.setText(getString(R.string.c2_work_minute));

                    mTvSecond.setVisibility(View.GONE);
                    mTvSecondName.setVisibility(View.GONE);
                }
                break;
        }


        mTvBottomData.setVisibility(View.VISIBLE);
        mTvBottomData.setText(getString(R.string.pause_in));
        mIvWarningIcon.setVisibility(View.GONE);
        mTvWarningDesc.setVisibility(View.GONE);
        mBtnStart.setVisibility(View.GONE);
        mBtnDesc.setVisibility(View.GONE);
    }

    //工作
    private void cookingUI() {
        mIvDeviceBg.setVisibility(View.GONE);
        mRlayoutCook.setVisibility(View.VISIBLE);

        mRoundProgressBar.setVisibility(View.VISIBLE);
        mRotationImageView.setVisibility(View.VISIBLE);
        mRotationImageView.setImageResource(R.mipmap.img_mode_steam);
        mRotationImageView.start();

        mLayoutModeData.setVisibility(View.VISIBLE);
        mLayoutControl.setVisibility(View.VISIBLE);
        mTvTopData.setVisibility(View.VISIBLE);
        // Shows the live current temperature. In descaling mode the top text is replaced by the
        // descaling label and the bottom text by the descaling text.
        mTvTopData.setText(getString(R.string.steam_mode_temp, fotileDevice.deviceMsg.curTemp, curModeName));

        mLayoutBooking.setVisibility(View.GONE);
        mLayoutBookingDate.setVisibility(View.GONE);
        mTvCenterData.setVisibility(View.GONE);
        mLayoutCookTime.setVisibility(View.VISIBLE);
        if ((double) (fotileDevice.deviceMsg.residualTime) / 60.0f / 60.0f >= 1) {
            mTvMinute.setText(TimeUtil.timeToHour(fotileDevice.deviceMsg.residualTime));
            mTvMinuteName.setText(getString(R.string.c2_work_hour));
            mTvSecond.setText(TimeUtil.timeToMin(fotileDevice.deviceMsg.residualTime));
            mTvSecondName.setText(getString(R.string.c2_work_minute));

            mTvSecond.setVisibility(View.VISIBLE);
            mTvSecondName.setVisibility(View.VISIBLE);
        } else {
            mTvMinute.setText(TimeUtil.timeToMin(fotileDevice.deviceMsg.residualTime));
            mTvMinuteName.setText(getString(R.string.c2_work_minute));

            mTvSecond.setVisibility(View.GONE);
            mTvSecondName.setVisibility(View.GONE);
        }
        mTvBottomData.setVisibility(View.VISIBLE);
        switch (fotileDevice.deviceMsg.settingMode) {
            case C2TiSteamerCode.WorkMode.DESCALING:
                mTvTopData.setText(R.string.descal);
                mTvBottomData.setText(getString(R.string.descaling));
                break;
            case C2TiSteamerCode.WorkMode.THAW:
                mTvBottomData.setText(getString(R.string.mode_thawing));
                break;
            case C2TiSteamerCode.WorkMode.FERMENT:
                mTvBottomData.setText(getString(R.string.fermenting));
                break;
            default:
                mTvBottomData.setText(getString(R.string.cooking));
                break;
        }
        mIvWarningIcon.setVisibility(View.GONE);
        mTvWarningDesc.setVisibility(View.GONE);
        mBtnStart.setVisibility(View.GONE);
        mBtnDesc.setVisibility(View.GONE);
    }

    //预热
    private void preheatUI() {
        // The top shows the target temperature and the center shows the live current temperature
        // with a degree suffix. The time group is hidden.
        mIvDeviceBg.setVisibility(View.GONE);
        mRlayoutCook.setVisibility(View.VISIBLE);

        mRoundProgressBar.setVisibility(View.VISIBLE);
        mRotationImageView.setVisibility(View.VISIBLE);
        mRotationImageView.setImageResource(R.mipmap.img_mode_steam);
        mRotationImageView.start();

        mLayoutModeData.setVisibility(View.VISIBLE);
        mLayoutControl.setVisibility(View.VISIBLE);
        mLayoutBooking.setVisibility(View.GONE);
        mLayoutBookingDate.setVisibility(View.GONE);
        mTvTopData.setVisibility(View.VISIBLE);
        mTvTopData.setText(getString(R.string.steam_temp_mode, fotileDevice.deviceMsg.settingTemp, curModeName));
        mTvCenterData.setVisibility(View.VISIBLE);
        mTvCenterData.setText(fotileDevice.deviceMsg.curTemp + getString(R.string.degrees_celsius));
        mLayoutCookTime.setVisibility(View.GONE);
        mTvBottomData.setVisibility(View.VISIBLE);
        switch (fotileDevice.deviceMsg.workState) {
            case C2TiSteamerCode.WorkState.PREHEAT:
                mTvBottomData.setText(getString(R.string.preheating));
                break;
            case C2TiSteamerCode.WorkState.PREHEAT_COMPLETE:
                mTvBottomData.setText(getString(R.string.preheat_complete));
                break;
        }

        mIvWarningIcon.setVisibility(View.GONE);
        mTvWarningDesc.setVisibility(View.GONE);
        mBtnStart.setVisibility(View.GONE);
        mBtnDesc.setVisibility(View.GONE);
    }

    //预约
    private void bookingUI() {
        // Shows the booked temperature, the total cook time converted with workTime / 60, the
        // appointment date formatted by TimeUtil.judgeDate, and the start time.
        mIvDeviceBg.setVisibility(View.GONE);
        mRlayoutCook.setVisibility(View.VISIBLE);

        mRoundProgressBar.setVisibility(View.VISIBLE);
        mRotationImageView.setVisibility(View.VISIBLE);
        mRotationImageView.setImageResource(R.mipmap.img_mode_steam);
        mRotationImageView.start();

        mLayoutModeData.setVisibility(View.VISIBLE);
        mLayoutControl.setVisibility(View.VISIBLE);
        mTvTopData.setVisibility(View.VISIBLE);
        mTvTopData.setText(curModeName);

        mLayoutBooking.setVisibility(View.VISIBLE);
        mTvBookingMode.setText(getString(R.string.branch_cur_temp, fotileDevice.deviceMsg.settingTemp));
        mTvBookingTime.setText(TimeUtil.timeToTextC2(fotileDevice.deviceMsg.workTime / 60));
        mLayoutBookingDate.setVisibility(View.VISIBLE);
        int setDate = 0;
        int setHour = 0;
        int setMin = 0;
        // The appointment fields are read only in BOOKING; in any other state the date, hour and
        // minute stay 0.
        if (fotileDevice.deviceMsg.workState == C2TiSteamerCode.WorkState.BOOKING) {
            setDate = fotileDevice.deviceMsg.appointDate;
            setHour = fotileDevice.deviceMsg.appointHour;
            setMin = fotileDevice.deviceMsg.appointMin;
        }
        mTvBookingDate.setText(TimeUtil.judgeDate(this, setDate));
        mTvCenterData.setVisibility(View.VISIBLE);
        // Single-digit values get a leading zero, so hour 7 and minute 5 become 07 and 05.
        mTvCenterData.setText(getString(R.string.steam_booking_time, setHour <= 9 ? "0" + setHour : "" + setHour, setMin <= 9 ? "0" + setMin : "" + setMin));
        mLayoutCookTime.setVisibility(View.GONE);
        mTvBottomData.setVisibility(View.VISIBLE);
        mTvBottomData.setText(getString(R.string.booking_in));
        mIvWarningIcon.setVisibility(View.GONE);
        mTvWarningDesc.setVisibility(View.GONE);
        mBtnStart.setVisibility(View.GONE);
        mBtnDesc.setVisibility(View.GONE);
    }

    /**
     * Type 0 rebuilds the recipe list and any other value rebuilds the menu list.
     */
    private void update(int type) {
        if (type == 0) {
            //网络请求获取菜谱数据成功
            if (recipesDataOk) {
                // Clearing the flag makes one data-ready signal rebuild the list once. Events that
                // arrive while the flag is false restart the request instead.
                recipesDataOk = false;
                recipesList.clear();

                // Indexes every parallel list of the data bean by the size of the name list, so
                // each of the other lists must be at least that long.
                for (int i = 0; i < c2RecipesListHelper.getRecipesDataBean().getNameList().size(); i++) {
                    recipesList.add(new C2RecyclerViewElement(c2RecipesListHelper.getRecipesDataBean().getImgUrlList().get(i),
                            c2RecipesListHelper.getRecipesDataBean().getNameList().get(i),
                            c2RecipesListHelper.getRecipesDataBean().getScanNumList().get(i).toString(),
                            c2RecipesListHelper.getRecipesDataBean().getCollectNumList().get(i).toString(),
                            c2RecipesListHelper.getRecipesDataBean().getNewRecipeFlagList().get(i),
                            c2RecipesListHelper.getRecipesDataBean().getRequestIdList().get(i),
                            c2RecipesListHelper.getRecipesDataBean().getLinkList().get(i),
                            c2RecipesListHelper.getRecipesDataBean().getShortTitleList().get(i),
                            c2RecipesListHelper.getRecipesDataBean().getRecipeIdList().get(i),
                            c2RecipesListHelper.getRecipesDataBean().getLongTitleList().get(i),
                            c2RecipesListHelper.getRecipesDataBean().getPathList().get(i)));
                }

                // The "more" element is added again as the last item because clear() removed the
                // one that initRecyclerViewData added.
                recipesList.add(new C2RecyclerViewElement(R.drawable.button_more));
                // The adapter's list is swapped only while the recipe tab is selected; otherwise
                // the new data appears on the next recipesOnClick.
                if (recyclerViewAdapter.getTitleClick() == 0) {
                    recyclerViewAdapter.setMyElementList(recipesList);
                    recyclerViewAdapter.notifyDataSetChanged();
                }
            } else {
                c2RecipesListHelper.startRecipesDataRequst();
            }
        } else {
            //网络请求获取菜单数据成功
            recipesMenuList.clear();
            // The menu list is refilled from the helper, and the adapter's recipe list is updated
            // on either tab.
            recipesMenuList.addAll(c2RecipesListHelper.getC2RecyclerViewElementList());
            recyclerViewAdapter.setmRecipeList(c2RecipesListHelper.getmRecipeList());

            if (recyclerViewAdapter.getTitleClick() == 1) {
                recyclerViewAdapter.setMyElementList(recipesMenuList);
                recyclerViewAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Json字符串解析结束
     *
     * @param event
     */
    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        // Each HTTP response goes to the helper, which parses it.
        c2RecipesListHelper.requestSuccessDataParse(event);
    }

    /**
     * 网络请求失败处理
     *
     * @param event
     */
    public void onEventMainThread(HttpRequestErrorEvent event) {
        // Failed requests are passed to the helper as well.
        c2RecipesListHelper.requestFailDataParse(event);
    }
}
