/*
 * Lets the user pick a working mode for the oven and a value for it on two wheel pickers, then
 * sends the command to the device. curType selects one of two setups: MICOVEN_COOKING offers
 * microwave, thaw and popcorn, and any other value reaching sendModeData is treated as the
 * two-item turn-heat setup. initDeviceData builds the mode list and value lists, and initView
 * attaches them to the recycler and wheels; the wheel listeners swap minList, which sendModeData
 * later reads by the current index. After a send, device state events arriving in
 * onEventMainThread open MicOvenWorkActivity once the device reports a mode. If a mode is already
 * running, a stop is sent first and the new mode follows when settingMode reads 0.
 */
package com.fq.android.fangtai.ui.device.micoven;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.adapter.WheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.ImageTextBean;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.manage.CmdManage;
import com.fq.android.fangtai.manage.devicecode.MicrowaveOvenCode;
import com.fq.android.fangtai.ui.device.BaseModeActivity;
import com.fq.android.fangtai.utils.PickerStringUtil;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.adapter.SelectModeAdapter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 微蒸烤---蒸烤模式选择页面
 */

public class MicOvenModeActivity extends BaseModeActivity {

    /**
     * curType value for the microwave/thaw/popcorn setup, matched with equals in initDeviceData,
     * initView and sendModeData.
     */
    public static final String MICOVEN_COOKING = "MICOVEN_COOKING";
    public static final String MICOVEN_TURN_HEAT = "MICOVEN_TURN_HEAT";

    // 默认的模式
    private int curMode;

    @Bind(R.id.more_mode_title)
    TitleBar titleBar;
    @Bind(R.id.more_mode_recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.more_mode_select_data1)
    WheelView tempWheelView;
    @Bind(R.id.more_mode_select_data2)
    WheelView minWheelView;
    @Bind(R.id.more_mode_booking)
    View bookingItem;
    @Bind(R.id.more_mode_item_text)
    TextView bookingName;
    @Bind(R.id.more_mode_isbooking)
    TextView isbookingView;
    @Bind(R.id.more_mode_enter)
    TextView modeEnter;

    private SelectModeAdapter selectModeAdapter;
    private WheelAdapter tempWheelAdapter;
    private WheelAdapter minWheelAdapter;
    private List<ImageTextBean> beanList;
    private ArrayList<String> fireList;
    private ArrayList<Integer> tempList;
    /**
     * Values shown on minWheelView; sendModeData reads them by the wheel's current index, so the
     * list must match what the adapter holds.
     */
    private ArrayList<Integer> minList;

    @Override
    protected int initContentView() {
        return R.layout.act_more_mode;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so a finished screen stops receiving device
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is what routes device events to onEventMainThread.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        // The lists and adapters built here are used by initView, so this must run before it.
        if (curType.equals(MICOVEN_COOKING)) {
            initCookingData();
        } else if (curType.equals(MICOVEN_TURN_HEAT)) {
            initTurnHeatData();
        }
    }

    @Override
    protected void initView() {
        titleBar.setOnClickRightListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The right title button only shows the offline tip, and it is hidden just below
                // anyway.
                if (showOffLineTips()) return;
            }
        });
        titleBar.getRightItem().setVisibility(View.INVISIBLE);
        if (curType.equals(MICOVEN_COOKING)) {
            initCookingUI();
        } else if (curType.equals(MICOVEN_TURN_HEAT)) {
            initTurnHeatUI();
        }
        // updateUI has an empty body, so this call and the one in onEventMainThread have no
        // effect.
        updateUI();
    }

    @Override
    public View getView() {
        return titleBar;
    }

    @OnClick(R.id.more_mode_booking)
    void clickbooking() {
        // onActivityResult reads the chosen delay when the request code is 17.
        startBookingForResult(getString(R.string.cook), fotileDevice.xDevice.getMacAddress());
    }

    @OnClick(R.id.more_mode_enter)
    void clickFinish() {
        if (showOffLineTips()) return;
        // With a mode already set, confirming sends work state 2 and sets isClickCancelMode, so
        // onEventMainThread sends the new mode once settingMode reads 0.
        if (fotileDevice.deviceMsg.settingMode > 0) {
            showHadModeTips(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    isClickCancelMode = true;
                    showOperationLoading();
                    MicrowaveOvenCode.getInstance(fotileDevice).setWorkState(2).send();
                    getDeviceStateDelay(-1);
                }
            });
        } else {
            sendModeData();
        }
    }

    @Override
    public void sendModeData() {
        showOperationLoading();
        // Tells onEventMainThread that the next qualifying state event should open the work
        // screen.
        isClick = true;
        int settingMode;
        int temp;
        if (curType.equals(MICOVEN_COOKING)) {
            //当前模式为微波时。
            if (selectModeAdapter.getCurMode() == 1) {
                // The fire level is sent as the wheel index plus one, so the first entry of
                // fireList sends 1.
                settingMode = selectModeAdapter.getCurMode();
                temp = tempWheelView.getCurrentItem() + 1;
                // Work time is the value stored in minList at the wheel index, not the index
                // itself.
                int time = minList.get(minWheelView.getCurrentItem());
                MicrowaveOvenCode.getInstance(fotileDevice).setWorkState(0).setWorkMode(settingMode)
                        .setTemp(temp).setWorkTime(time, 0).send();
            } else {
                settingMode = selectModeAdapter.getCurMode();
                // Weight is sent as the wheel index plus one, not the gram value shown; picking
                // the third entry sends 3.
                int weight = minWheelView.getCurrentItem() + 1;
                MicrowaveOvenCode.getInstance(fotileDevice).setWorkState(0).setWorkMode(settingMode)
                        .setFoodWeight(weight).send();
            }
        } else {
            settingMode = selectModeAdapter.getCurMode();
            // The turn-heat value is likewise index plus one rather than the listed number.
            temp = minWheelView.getCurrentItem() + 1;
            MicrowaveOvenCode.getInstance(fotileDevice).setWorkState(0).setWorkMode(settingMode).setTemp(temp).send();
        }
        CmdManage.sendControlPush(fotileDevice, getString(R.string.device_push_msg));
        // Asks for the device state; the reply arrives in onEventMainThread, which decides whether
        // to move on.
        getDeviceStateDelay(-1);
    }

    public void updateUI() {
    }

    /**
     * 初始化微蒸烤菜单
     */
    private void initCookingData() {
        beanList = new ArrayList<>();
        ImageTextBean textBean = new ImageTextBean();
        textBean.setText(getString(R.string.mode_micro));
        // msgInt carries the mode code that SelectModeAdapter reports back through getCurMode and
        // sendModeData sends.
        textBean.setMsgInt(1);
        beanList.add(textBean);

        ImageTextBean textBean1 = new ImageTextBean();
        textBean1.setText(getString(R.string.mode_thaw));
        textBean1.setMsgInt(14);
        beanList.add(textBean1);

        ImageTextBean textBean2 = new ImageTextBean();
        textBean2.setText(getString(R.string.popcorn));
        textBean2.setMsgInt(13);
        beanList.add(textBean2);

        // Initial mode for the adapter; it matches the msgInt of the first item.
        curMode = 1;
        tempList = PickerStringUtil.getNumList(190, 30, 5);
        // This adapter is created with tempList, but initMicroCookView replaces its data with the
        // fire levels.
        tempWheelAdapter = new ArrayWheelAdapter<>(tempList);
        minList = PickerStringUtil.getNumList(15, 1, 1);
        minWheelAdapter = new ArrayWheelAdapter<>(minList);

    }

    /**
     * 初始化微蒸烤菜单
     */
    private void initTurnHeatData() {
        beanList = new ArrayList<>();
        ImageTextBean textBean = new ImageTextBean();
        textBean.setText(getString(R.string.mic_oven_disk));
        textBean.setMsgInt(3);
        beanList.add(textBean);

        ImageTextBean textBean1 = new ImageTextBean();
        textBean1.setText(getString(R.string.mic_oven_cup));
        textBean1.setMsgInt(4);
        beanList.add(textBean1);

        // Matches the msgInt of the first turn-heat item.
        curMode = 3;
        minList = PickerStringUtil.getNumList(95, 40, 5);
        minWheelAdapter = new ArrayWheelAdapter<>(minList);
    }

    /**
     * 初始化微蒸烤的视图
     */
    private void initCookingUI() {
        titleBar.getCenterText().setText(getString(R.string.microsteam_micro));
        // Called before initRecyclerView; it only needs the wheel adapters built in
        // initCookingData.
        initMicroCookView();
        initRecyclerView();
        bookingItem.setVisibility(View.GONE);
        modeEnter.setText(getString(R.string.cooker_start));
        // Needs selectModeAdapter from initRecyclerView; positions 0, 1 and 2 follow beanList's
        // order: microwave, thaw, popcorn.
        selectModeAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                VdsAgent.onItemClick(this, adapterView, view, i, l);
                if (i == 0) {
                    initMicroCookView();
                } else if (i == 1) {
                    initMicroThawView();
                } else {
                    initMicroPopcornView();
                }
            }
        });
    }

    /**
     * 初始化蒸烤的视图
     */
    private void initTurnHeatUI() {
        titleBar.getCenterText().setText(getString(R.string.microsteam_turn_heat));
        initRecyclerView();
        // In this setup minWheelView alone picks the temperature and tempWheelView is hidden.
        minWheelView.setVisibility(View.VISIBLE);
        minWheelView.setGlobalCenter(false);
        minWheelView.setLabel(getString(R.string.temp));
        minWheelView.setLeftLabelPadding(80);
        minWheelView.setRightLabelPadding(10);
        minWheelView.setLabelRight(getString(R.string.true_heat_labe2));
        minWheelAdapter.setData(minList);
        minWheelView.setAdapter(minWheelAdapter);
        bookingItem.setVisibility(View.GONE);
        tempWheelView.setVisibility(View.GONE);
        modeEnter.setText(getString(R.string.cooker_start));
        selectModeAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                VdsAgent.onItemClick(this, adapterView, view, i, l);
            }
        });
        minWheelView.setItemByDate(60);
        minWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The right label follows the value band: up to 55 gets the first label, 56 to 75
                // the second, anything above the third. For example 60 falls in the second band,
                // the same label set before any scrolling.
                if (minList.get(index) <= 55) {
                    minWheelView.setLabelRight(getString(R.string.true_heat_labe1));
                } else if (minList.get(index) <= 75) {
                    minWheelView.setLabelRight(getString(R.string.true_heat_labe2));
                } else {
                    minWheelView.setLabelRight(getString(R.string.true_heat_labe3));
                }
                minWheelView.invalidate();
            }
        });

    }

    /**
     * 微波工作的时候，模式选择视图
     */
    private void initMicroCookView() {
        // Rebuilds the fire-level and minute wheels each time the microwave tab is chosen, undoing
        // the changes made by the thaw or popcorn views.
        fireList = PickerStringUtil.getFireLevel();
        tempWheelAdapter.setData(fireList);
        minList = PickerStringUtil.getNumList(15, 1, 1);
        minWheelAdapter.setData(minList);
        tempWheelView.setAdapter(tempWheelAdapter);
        minWheelView.setAdapter(minWheelAdapter);
        tempWheelView.setCurrentItem(0);
        minWheelView.setItemByDate(3);
        tempWheelView.setVisibility(View.VISIBLE);
        tempWheelView.setMoveRange(40);
        tempWheelView.invalidate();
        tempWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The first fire level restores the 15-entry time list; any other level switches
                // to the 30-entry list. The size check rebuilds it only once, so further scrolling
                // between non-first levels keeps the current list.
                if (index == 0) {
                    minList = PickerStringUtil.getNumList(15, 1, 1);
                    minWheelAdapter.setData(minList);
                    minWheelView.setItemByDate(3);
                } else if (minList.size() == 15) {
                    minList = PickerStringUtil.getNumList(30, 1, 1);
                    minWheelAdapter.setData(minList);
                    minWheelView.setItemByDate(3);
                }
                minWheelView.invalidate();
            }
        });
        minWheelView.setMoveRange(-20);
        minWheelView.setLabel("");
        minWheelView.setLeftLabelPadding(0);
        minWheelView.setRightLabelPadding(10);
        minWheelView.setLabelRight(getString(R.string.minute));
        minWheelView.invalidate();
    }

    /**
     * 解冻模式选择视图
     */
    private void initMicroThawView() {
        // The weight actually sent is the wheel index plus one (see sendModeData), not these gram
        // values.
        minList = PickerStringUtil.getNumList(1800, 100, 100);
        minWheelAdapter.setData(minList);
        tempWheelView.setVisibility(View.GONE);
        minWheelView.setItemByDate(1500);
        minWheelView.setMoveRange(0);
        minWheelView.setLeftLabelPadding(25);
        minWheelView.setRightLabelPadding(10);
        minWheelView.setLabel(getString(R.string.weight));
        minWheelView.setLabelRight(getString(R.string.gram));
        minWheelView.invalidate();
    }

    /**
     * 爆米花模式选择视图
     */
    private void initMicroPopcornView() {
        // minList is cleared and refilled in place, so any other holder of that list object also
        // sees just the three weights; picking 70, 100 or 130 sends weight 1, 2 or 3.
        minList.clear();
        minList.add(70);
        minList.add(100);
        minList.add(130);
        minWheelAdapter.setData(minList);
        tempWheelView.setVisibility(View.GONE);
        minWheelView.setItemByDate(100);
        minWheelView.setMoveRange(0);
        minWheelView.setLeftLabelPadding(25);
        minWheelView.setRightLabelPadding(10);
        minWheelView.setLabel(getString(R.string.weight));
        minWheelView.setLabelRight(getString(R.string.gram));
        minWheelView.invalidate();
    }

    private void initRecyclerView(){
        // Each call makes a new adapter from the current beanList and curMode; the UI methods
        // attach their item listener to it afterwards.
        selectModeAdapter = new SelectModeAdapter(beanList, curMode);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(selectModeAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without data, the earlier bookingMin is kept, and the label below is still refreshed.
        if (requestCode == 17 && data != null) {
            bookingMin = data.getIntExtra("ACTIVITY_BOOKING_MIN", 0);
        }
        // 0 shows the close text; for example 30 shows "30" followed by the minute and after
        // strings.
        if (bookingMin == 0) {
            isbookingView.setText(getString(R.string.close));
        } else {
            isbookingView.setText(bookingMin + getString(R.string.minute) + getString(R.string.after));
        }
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        if (isCurDeviceStateEvent(event)) {
            updateUI();
            // A virtual device moves on at the first state event without waiting for a nonzero
            // settingMode.
            if (isClick && (fotileDevice.isVirtual() || fotileDevice.deviceMsg.settingMode != 0)) {
                hideWaitingDialog();
                isClick = false;
                Intent intent = new Intent(this, MicOvenWorkActivity.class);
                // The MAC address lets the work screen find the same device; finish removes this
                // screen from the back stack.
                intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
                startActivity(intent);
                finish();
            } else if (isClickCancelMode && fotileDevice.deviceMsg.settingMode == 0) {
                // The flag is cleared before sendModeData so later state events with settingMode 0
                // don't send the mode again.
                isClickCancelMode = false;
                sendModeData();
            }
        }
    }
}
