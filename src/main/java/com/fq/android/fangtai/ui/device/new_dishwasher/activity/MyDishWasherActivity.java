/*
 * Runs the Q8 dishwasher's main screen from the cached device message and sends its commands.
 * initDeviceData picks up the device and builds the operate helper. initView wires the buttons:
 * most send Q8DishwasherCode commands behind the offline check, and the sub-screens open through
 * open(), which passes DEVICE_MAC. update redraws the whole state from fotileDevice.deviceMsg; it
 * runs at the end of initView, on each resume and on each state event for this device. The clean
 * market list comes from an HTTP call in onCreate, while the encyclopedia list comes from the
 * operate helper, which also receives HTTP error events.
 */
package com.fq.android.fangtai.ui.device.new_dishwasher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.manage.CmdManage;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.Homes;
import com.fq.android.fangtai.ui.device.BaseDeviceActivity;
import com.fq.android.fangtai.ui.device.new_dishwasher.adapter.CleanMarketAdapter;
import com.fq.android.fangtai.ui.device.new_dishwasher.adapter.ProductEncycAdapter;
import com.fq.android.fangtai.ui.device.new_dishwasher.bean.CleanDataBean;
import com.fq.android.fangtai.ui.device.q8dishwasher.Q8DishwasherCode;
import com.fq.android.fangtai.ui.device.q8dishwasher.Q8DishwasherCode.DeviceState;
import com.fq.android.fangtai.ui.device.q8dishwasher.Q8DishwasherCode.WorkMode;
import com.fq.android.fangtai.ui.device.q8dishwasher.Q8DishwasherMsg;
import com.fq.android.fangtai.ui.device.q8dishwasher.Q8DishwasherOperateHelper;
import com.fq.android.fangtai.view.RotationImageView;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.comment.CleanMarketListActivity;
import com.fq.android.fangtai.view.comment.ProductEncyclopediaListActivity;
import com.fq.android.fangtai.view.custom.EllipseProgressBar;
import com.fq.android.fangtai.view.custom.MutiProgress;
import com.fq.android.fangtai.view.washstyle.BowlWashStateActivity;
import com.fq.android.fangtai.view.washstyle.FruitsWashStateActivity;
import com.fq.android.fangtai.view.washstyle.IntelligenceWashStateActivity;

import de.greenrobot.event.EventBus;

/**
 * Main screen of the Q8 dishwasher (T4 type 8): the wash in progress (time left, step, progress)
 * with pause, continue and stop; the wash modes (bowls and dishes, fruit and vegetables,
 * ultrasonic, smart, my own curves); and the clean market and product encyclopedia carousels.
 */
public class MyDishWasherActivity extends BaseDeviceActivity {
    public static final String PID = "9ff094db71904663bce50aa777ddca24";

    TitleBar startClean;
    ImageView img_clean_finish;
    MutiProgress mp_progress;
    ImageView img_first_bg;
    ImageView iv_openOrShutDown;
    TextView txt_complete_tip;
    LinearLayout lLayout_complete_tip;
    RotationImageView mRotationImageView;
    LinearLayout ll_ultrasonic, ll_bowldish, ll_fruitveg, ll_intelligence;
    RelativeLayout rl_my_intelligence;
    TextView tv_tab_market, clean_market_entrance, tv_tab_encyc, tv_tab_showall;
    RecyclerView recyclerView_cle, recyclerView_pro;
    RelativeLayout rel_hint;
    TextView user_message;
    LinearLayout lin_diswasher_normal;
    TextView txt_all_time, txt_time, txt_state;
    TextView txt_normal_action, txt_normal_actionself, txt_normal_actionself1;
    TextView txt_state_hint, txt_state_hint1;
    TextView txt_abnormal_action;
    LinearLayout lin_diswasher_abnormal;
    EllipseProgressBar circleProgressBar;
    ImageButton img_ultrasonic, img_bowldish, img_fruitveg, img_intelligence;
    ImageView img_bg;
    TextView self_choose;

    FotileDevice<Q8DishwasherMsg> fotileDevice;
    private CleanMarketAdapter cleanMarketAdapter;
    private ProductEncycAdapter productEncycAdapter;
    private Q8DishwasherOperateHelper operateHelper;
    /**
     * True while the clean market tab is shown; decides where Show all leads.
     */
    private boolean showMarket = true;

    @Override
    protected int initContentView() {
        return R.layout.activity_my_dishwasher;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // Both calls use cleanMarketAdapter and operateHelper, which initView and initDeviceData
        // create, so those two must have run by this point.
        loadCleanMarket();
        operateHelper.startOperateDataRequst();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        fotileDevice = getFotileDevice();
        operateHelper = new Q8DishwasherOperateHelper(this, PID);
    }

    @Override
    protected void initView() {
        super.initView();
        startClean.getRightImage().setImageResource(R.mipmap.nav_btn_more);
        startClean.setOnClickRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow(startClean);
            }
        });
        // The More menu stays hidden unless the user manages the current home and the device is a
        // real one.
        if (!Homes.getInstance().isCurHomeManager() || fotileDevice.isVirtual()) {
            startClean.getRightItem().setVisibility(View.INVISIBLE);
        }
        recyclerView_cle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        cleanMarketAdapter = new CleanMarketAdapter(this, new java.util.ArrayList<CleanDataBean.CleaningCurveProfileListBean>());
        cleanMarketAdapter.setFotileDevice(fotileDevice);
        recyclerView_cle.setAdapter(cleanMarketAdapter);
        recyclerView_pro.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        productEncycAdapter = new ProductEncycAdapter(this, operateHelper.getCommodityElementList());
        recyclerView_pro.setAdapter(productEncycAdapter);

        ll_bowldish.setOnClickListener(open(BowlWashStateActivity.class));
        ll_fruitveg.setOnClickListener(open(FruitsWashStateActivity.class));
        ll_intelligence.setOnClickListener(open(IntelligenceWashStateActivity.class));
        rl_my_intelligence.setOnClickListener(open(MyIntelligentCleanActivity.class));
        clean_market_entrance.setOnClickListener(open(CleanMarketListActivity.class));
        ll_ultrasonic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startMode(WorkMode.ULTRASONIC);
            }
        });
        iv_openOrShutDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!showOffLineTips()) {
                    // Toggles power: sends 0 when the message says ON, otherwise 1.
                    int on = fotileDevice.deviceMsg.switchStatus == Q8DishwasherCode.DeviceStatus.ON ? 0 : 1;
                    Q8DishwasherCode.getInstance(fotileDevice).setSwitch(on).send();
                }
            }
        });
        txt_normal_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!showOffLineTips()) {
                    // WORKING becomes PAUSE; any other state, paused included, is sent as WORKING,
                    // which continues the wash.
                    int state = fotileDevice.deviceMsg.bigState == DeviceState.WORKING ? DeviceState.PAUSE : DeviceState.WORKING;
                    Q8DishwasherCode.getInstance(fotileDevice).setState(state).send();
                }
            }
        });
        // One stop listener serves both the normal and the fault panel; it sends STOP and the
        // No_Working mode in a single command.
        View.OnClickListener stop = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!showOffLineTips()) {
                    Q8DishwasherCode.getInstance(fotileDevice).setState(DeviceState.STOP).setMode(WorkMode.No_Working).send();
                }
            }
        };
        txt_normal_actionself.setOnClickListener(stop);
        txt_abnormal_action.setOnClickListener(stop);
        tv_tab_market.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(true);
            }
        });
        tv_tab_encyc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(false);
            }
        });
        tv_tab_showall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target is picked at click time from showMarket, so it follows whichever tab
                // was shown last.
                open(showMarket ? CleanMarketListActivity.class : ProductEncyclopediaListActivity.class).onClick(v);
            }
        });
        showTab(true);
        update();
    }

    @Override
    public View getView() {
        return startClean;
    }

    @Override
    protected void onResume() {
        // Asks the device for its state and redraws from the cached message at once; the fresh
        // state arrives later as an event, which redraws again.
        super.onResume();
        if (fotileDevice != null) {
            CmdManage.getDeviceState(fotileDevice);
            update();
        }
    }

    /**
     * Every sub-screen opened through here gets the device's MAC address as DEVICE_MAC.
     */
    private View.OnClickListener open(final Class<?> cls) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyDishWasherActivity.this, cls);
                intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
                startActivity(intent);
            }
        };
    }

    private void showTab(boolean market) {
        showMarket = market;
        tv_tab_market.setSelected(market);
        tv_tab_encyc.setSelected(!market);
        recyclerView_cle.setVisibility(market ? View.VISIBLE : View.GONE);
        recyclerView_pro.setVisibility(market ? View.GONE : View.VISIBLE);
    }

    private void loadCleanMarket() {
        CoreHttpApi.getCleaningCurveDateList(0, 10, new FotileRequestCallBack() {
            @Override
            public void onResponse(int responseCode, String response) {
                // A response that does not parse, or that has no profile list, leaves the market
                // list unchanged.
                CleanDataBean bean = GsonImplHelp.get().toObject(response, CleanDataBean.class);
                if (bean != null && bean.getCleaningCurveProfileList() != null) {
                    cleanMarketAdapter.setMyCleanList(bean.getCleaningCurveProfileList());
                    cleanMarketAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * A new mode starts only from STOP; a paused wash also counts as running and gets the
     * other-mode tip. The command powers the device on and sets WORKING and the mode together.
     */
    private void startMode(int mode) {
        if (showOffLineTips()) {
            return;
        }
        if (fotileDevice.deviceMsg.bigState != DeviceState.STOP) {
            showDialogWithTips(getString(R.string.other_mode_had_start));
            return;
        }
        Q8DishwasherCode.getInstance(fotileDevice).setSwitch(1).setState(DeviceState.WORKING).setMode(mode).send();
    }

    void update() {
        Q8DishwasherMsg msg = fotileDevice.deviceMsg;
        startClean.getCenterText().setText(fotileDevice.getName());
        // Any state other than STOP, pause included, counts as working here.
        boolean working = msg.bigState != DeviceState.STOP;
        boolean problem = msg.bigEquipmentProblemNum != 0;
        iv_openOrShutDown.setSelected(msg.switchStatus == Q8DishwasherCode.DeviceStatus.ON);
        // A non-zero fault number shows the fault panel and hides the normal one, whatever the
        // wash state.
        lin_diswasher_abnormal.setVisibility(problem ? View.VISIBLE : View.GONE);
        lin_diswasher_normal.setVisibility(working && !problem ? View.VISIBLE : View.GONE);
        img_bg.setVisibility(working ? View.GONE : View.VISIBLE);
        if (problem) {
            // The fault number is shown in upper-case hex, e.g. 26 appears as 1A.
            txt_state_hint1.setText(getString(R.string.device_trouble) + " " + Integer.toHexString(msg.bigEquipmentProblemNum).toUpperCase());
        }
        if (fotileDevice.isVirtual()) {
            txt_state.setText(R.string.virtual_disable);
        } else if (fotileDevice.state != -3) {
            txt_state.setText(R.string.device_off_line);
        } else {
            // Paused shows the pause text, other running states show the working text, and STOP
            // shows standby.
            txt_state.setText(msg.bigState == DeviceState.PAUSE ? R.string.dishwasher_pause
                    : working ? R.string.dishwasher_working : R.string.dishwasher_standby);
        }
        // The action button reads continue while paused and pause otherwise, matching the toggle
        // in its listener.
        txt_normal_action.setText(msg.bigState == DeviceState.PAUSE ? R.string.dishwasher_continue : R.string.dishwasher_pause);
        txt_time.setText(String.valueOf(msg.bigCountDown));
        txt_all_time.setText(String.valueOf(msg.totalTime));
        txt_state_hint.setText(getString(R.string.dishwasher_water_temp, msg.waterTemp));
        // The max is kept at 1 or more, so a zero total time still gives a valid range. Progress
        // is the elapsed time, e.g. a total of 90 with 30 left draws 60 of 90.
        circleProgressBar.setMax(Math.max(1, msg.totalTime));
        circleProgressBar.setProgress(msg.totalTime - msg.bigCountDown);
        // At least one step, so a zero step count still gives a usable bar.
        mp_progress.setStepNum(Math.max(1, msg.StepNum));
        mp_progress.setCurrentStep(msg.nowStep);
        // The spinner turns only while the wash is actually running, and stops on pause or stop.
        if (working && msg.bigState == DeviceState.WORKING) {
            mRotationImageView.start();
        } else {
            mRotationImageView.cancel();
        }
        img_bowldish.setSelected(working && msg.bigMode == WorkMode.BOWL_CLEAN);
        img_fruitveg.setSelected(working && msg.bigMode == WorkMode.FRUIT_CLEAN);
        img_ultrasonic.setSelected(working && msg.bigMode == WorkMode.ULTRASONIC);
        // Both smart-clean modes light the same smart button.
        img_intelligence.setSelected(working && (msg.bigMode == WorkMode.SMART_CLEAN_DISH || msg.bigMode == WorkMode.SMART_CLEAN_FRUIT));
        // The market adapter gets the running mode, or No_Working when the machine is stopped.
        cleanMarketAdapter.setWorking(working ? msg.bigMode : WorkMode.No_Working);
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        // Redraws only for state events of this device, and only once fotileDevice is set.
        if (fotileDevice != null && isCurDeviceStateEvent(event)) {
            update();
        }
    }

    /**
     * Hands HTTP errors to the operate helper, then redraws the encyclopedia list from whatever
     * the helper now holds.
     */
    public void onEventMainThread(HttpRequestErrorEvent event) {
        operateHelper.requestQ8DishwaheFailDataParse1(event);
        productEncycAdapter.notifyDataSetChanged();
    }
}
