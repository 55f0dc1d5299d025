/*
 * Lets the user pick a cooking mode and its settings, sends a start command to the device, and
 * moves to the work screen once the device reports it is running. The ACTIVITY_TYPE intent extra
 * selects one of three setups. An init*Data method fills the mode list and the wheel lists,
 * initRecyclerView builds the selectable mode row from them, and an init*View method wires item
 * clicks that reshape the two picker wheels. sendModeData reads the selected mode code and the
 * wheel positions, builds the command through MicroSteamCode and sets isClick. onEventMainThread
 * then waits for the device state event that confirms the start.
 */
package com.fq.android.fangtai.ui.device.microsteam;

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
import com.fq.android.fangtai.manage.devicecode.MicroSteamCode;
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
 * 蒸烤一体微蒸烤模式选择
 */

public class MicroSteamModeActivity extends BaseModeActivity {
    @Bind(R.id.more_mode_title)
    TitleBar titleBar;

    @Bind(R.id.more_mode_recyclerview)
    RecyclerView recyclerView;

    //模式选择
    private List<ImageTextBean> beanList;
    private SelectModeAdapter selectModeAdapter;

    /**
     * Holds one of the three TYPE_MODE_* constants; it is read in initView and not changed
     * afterwards.
     */
    private String curType; //区分蒸烤/微蒸烤入口模式
    public static final String TYPE_MODE_MICRO = "TYPE_MODE_MICRO";
    public static final String TYPE_MODE_STEAM = "TYPE_MODE_STEAM";
    public static final String TYPE_MODE_MICROSTEAM = "TYPE_MODE_MICROSTEAM";

    @Bind(R.id.more_mode_pickerview_item)
    View pickerViewItem;

    @Bind(R.id.more_mode_select_data1)
    WheelView tempWheelView;
    @Bind(R.id.more_mode_select_data2)
    WheelView minWheelView;
    private WheelAdapter tempWheelAdapter;
    private WheelAdapter minWheelAdapter;

    private ArrayList<String> fireList;
    /**
     * Backs the temperature wheel in the steam entry only; fireList plays that role in the micro
     * entry.
     */
    private ArrayList<Integer> tempList;
    /**
     * Must be the same list the minutes wheel shows, because sendModeData reads it by the wheel's
     * current index. Each place that rebuilds it also passes the new list to minWheelAdapter.
     */
    private ArrayList<Integer> minList;

    @Bind(R.id.more_mode_thaw)
    View thawView;
    @Bind(R.id.more_mode_thaw_temp)
    TextView thawTempText;
    @Bind(R.id.more_mode_thaw_min)
    TextView minText;

    @Bind(R.id.more_mode_booking)
    View bookingItem;
    @Bind(R.id.more_mode_item_text)
    TextView bookingName;
    @Bind(R.id.more_mode_isbooking)
    TextView isbookingView;

    @Bind(R.id.more_mode_enter)
    TextView modeEnter;

    @Override
    protected int initContentView() {
        return R.layout.act_more_mode;
    }

    /**
     * Starts at 0. Each init*Data sets it to its first item's code so the adapter opens with that
     * item selected, and sendModeData overwrites it with the adapter's current choice.
     */
    private int curMode = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so device state events reach
        // onEventMainThread for the whole life of the screen.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The light icon and its listener are set again on every resume, since the device state
        // may have changed while another screen was in front.
        titleBar.getRightImage().setImageResource(fotileDevice.getLightSmallIcon(false, false));
        titleBar.setOnClickRightListener(new View.OnClickListener() {
            @Instrumented
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // When showOffLineTips returns true, no light command is sent.
                if (showOffLineTips()) {
                    return;
                } else {
                    // 右上角切换灯光状态
                    MicroSteamCode.getInstance(fotileDevice).changeLightState()
                            .send();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        //区分蒸烤还是微蒸烤
        curType = getIntent().getStringExtra("ACTIVITY_TYPE");
        // The extra must be present: a null curType throws NullPointerException on equals, and any
        // other value leaves beanList and the wheel adapters unset.
        if (curType.equals(TYPE_MODE_MICRO)) {
            //微蒸烤数据
            initMicroData();
        } else if (curType.equals(TYPE_MODE_STEAM)) {
            //蒸烤数据
            initSteamData();
        } else if (curType.equals(TYPE_MODE_MICROSTEAM)) {
            //微蒸烤数据
            initSteamMicroData();
        }

        // Must run after the data step, since the adapter is built from beanList and curMode. It
        // must also run before the view step, which attaches item listeners to that adapter.
        initRecyclerView();

        if (curType.equals(TYPE_MODE_MICRO)) {
            initMicroView();
        } else if (curType.equals(TYPE_MODE_STEAM)) {
            initSteamView();
        } else if (curType.equals(TYPE_MODE_MICROSTEAM)) {
            initMicroSteamView();
        }

        tempWheelView.setAdapter(tempWheelAdapter);
        minWheelView.setAdapter(minWheelAdapter);

        //启动蒸烤
        modeEnter.setText(getString(R.string.cooker_start));
    }


    @Override
    public View getView() {
        return titleBar;
    }

    @OnClick(R.id.more_mode_booking)
    void clickbooking() {
        startBookingForResult(getString(R.string.cook),
                fotileDevice.xDevice.getMacAddress());
    }

    @OnClick(R.id.more_mode_enter)
    void clickEnter() {
        // Checks run in order: offline first, then a device whose workState is above 0 only gets a
        // tip, so no command is sent while it already reports work.
        if (showOffLineTips()) {
            return;
        }
        if (fotileDevice.deviceMsg.workState > 0) {
            showHadModeTips();
        } else {
            sendModeData();
        }
    }

    /**
     * 开启模式
     */
    @Override
    protected void sendModeData() {

        curMode = selectModeAdapter.getCurMode();
        tempWheelView.getCurrentItem();
        // Stays 0 for codes 8, 7 and 196. The 196 branch below never sends it, while 8 and 7 fall
        // through to the last branch and send 0.
        int temp = 0;
        //微蒸烤快慢档和解冻模式不设温度
        if (curMode != 8 && curMode != 7 && curMode != 196) {
            if (curMode == 5) { //微波火力档位
                // The fire level counts down as the wheel index rises: index 0 sends 6 and index 2
                // sends 4.
                temp = 6 - tempWheelView.getCurrentItem();
            } else {
                temp = tempList.get(tempWheelView.getCurrentItem());
            }
        }
        // In the 196 layout the minutes wheel holds weights, so min is a weight there, not
        // minutes.
        int min = minList.get(minWheelView.getCurrentItem());
        // Marks that this screen sent the start, so onEventMainThread opens the work screen only
        // after a start sent from here.
        isClick = true;

        showOperationLoading();
        // Descaling ignores both wheels: it always sends temperature 100 and 60 * 60 = 3600
        // seconds, matching the 60 minutes shown by initDescaling.
        if (curMode == 191) {
            MicroSteamCode.getInstance(fotileDevice).setMode(curMode).setWorkState(MicroSteamCode.SettingState.START)
                    .setTemp(100).setWorkTime(60 * 60)
                    .send();
        } else if (curMode == 196) {
            // Only a weight is sent, divided by 100: a wheel value of 1500 becomes 15, and integer
            // division drops any remainder.
            MicroSteamCode.getInstance(fotileDevice).setMode(curMode).setWorkState(MicroSteamCode.SettingState.START)
                    .setFoodWeight(min /100)
                    .send();
        } else if (curMode == 3) {
            // Code 3, the second steam item, sends no booking time; initSteamThraw also hides the
            // booking row for it.
            MicroSteamCode.getInstance(fotileDevice).setMode(curMode).setWorkState(MicroSteamCode.SettingState.START)
                    .setTemp(temp).setWorkTime(min * 60)
                    .send();
        } else {
            // The booking delay is sent in seconds: 1 hour 30 minutes gives 3600 + 1800 = 5400.
            // The work time goes as min * 60, so 30 minutes becomes 1800.
            MicroSteamCode.getInstance(fotileDevice).setMode(curMode).setWorkState(MicroSteamCode.SettingState.START)
                    .setTemp(temp).setWorkTime(min * 60)
                    .setbookTime(setBookingHour * 60 * 60 + setBookingMin * 60)
                    .send();
        }
        CmdManage.sendControlPush(fotileDevice, getString(R.string.device_push_msg));
        // Asks for the device state afterwards; the resulting event drives onEventMainThread.
        getDeviceStateDelay(-1);
    }

    /**
     * The micro entry offers codes 5 and 196, in that order; the click handler in initMicroView
     * maps positions 0 and 1 to them.
     */
    private void initMicroData() {
        beanList = new ArrayList<>();
        curMode = 5;

        ImageTextBean textBean = new ImageTextBean();
        textBean.setText(getString(R.string.mode_micro));
        textBean.setMsgInt(5);
        beanList.add(textBean);

        ImageTextBean textBean1 = new ImageTextBean();
        textBean1.setText(getString(R.string.mode_thaw));
        textBean1.setMsgInt(196);
        beanList.add(textBean1);

        fireList = PickerStringUtil.getFireLevel();
        tempWheelAdapter = new ArrayWheelAdapter(fireList);
        minList = PickerStringUtil.getNumList(30, 1, 1);
        minWheelAdapter = new ArrayWheelAdapter(minList);
    }

    /**
     * Entries 1 to 3 of the steam_mode array label codes 2, 3 and 191, and entry 0 is skipped. The
     * click handler in initSteamView relies on this order.
     */
    private void initSteamData() {
        beanList = new ArrayList<>();
        curMode = 2;

        String[] strings = getResources().getStringArray(R.array.steam_mode);

        ImageTextBean textBean = new ImageTextBean();
        textBean.setText(strings[1]);
        textBean.setMsgInt(2);
        beanList.add(textBean);

        ImageTextBean textBean1 = new ImageTextBean();
        textBean1.setText(strings[2]);
        textBean1.setMsgInt(3);
        beanList.add(textBean1);

        ImageTextBean textBean2 = new ImageTextBean();
        textBean2.setText(strings[3]);
        textBean2.setMsgInt(191);
        beanList.add(textBean2);

        tempList = PickerStringUtil.getNumList(100, 30, 5);
        tempWheelAdapter = new ArrayWheelAdapter(tempList);
        minList = PickerStringUtil.getNumList(300, 1, 1);
        minWheelAdapter = new ArrayWheelAdapter(minList);
    }

    /**
     * Only the minutes list is built; codes 8 and 7 send no temperature.
     */
    private void initSteamMicroData() {
        beanList = new ArrayList<>();
        curMode = 8;

        ImageTextBean textBean = new ImageTextBean();
        textBean.setText(getString(R.string.mode_microsteam_fast));
        textBean.setMsgInt(8);
        beanList.add(textBean);

        ImageTextBean textBean1 = new ImageTextBean();
        textBean1.setText(getString(R.string.mode_microsteam_slow));
        textBean1.setMsgInt(7);
        beanList.add(textBean1);

        minList = PickerStringUtil.getNumList(30, 1, 1);
        minWheelAdapter = new ArrayWheelAdapter(minList);
    }

    /**
     * The booking row stays hidden in this entry. The heating layout for position 0 is loaded
     * first by the call at the end.
     */
    private void initMicroView() {
        titleBar.getCenterText().setText(getString(R.string.microsteam_micro));
        bookingItem.setVisibility(View.GONE);

        modeEnter.setText(getString(R.string.cooker_start));

        selectModeAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Instrumented
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                if (position == 0) { //加热
                    initMicroCookView();
                } else { //解冻
                    initMicroThawView();
                }
            }
        });

        tempWheelView.setAdapter(tempWheelAdapter);
        minWheelView.setAdapter(minWheelAdapter);
        initMicroCookView();
    }

    /**
     * Positions 0, 1 and 2 load the layouts for codes 2, 3 and 191, following the order set in
     * initSteamData.
     */
    private void initSteamView() {
        titleBar.getCenterText().setText(getString(R.string.microsteam_steam));
        selectModeAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Instrumented
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                if (position == 0) {
                    initSteamOrdinary();
                } else if (position == 1) {
                    initSteamThraw();
                } else {
                    initDescaling();
                }

                // The button text follows the item label rather than its position. A label
                // containing the descaling string gets start plus descaling; any other label gets
                // start plus cook.
                if (beanList.get(position).getText().contains(getString(R.string.steamer_descaling))) {
                    modeEnter.setText(getString(R.string.start) + getString(R.string.steamer_descaling));
                } else {
                    modeEnter.setText(getString(R.string.start) + getString(R.string.cook));
                }
            }
        });

        tempWheelView.setAdapter(tempWheelAdapter);
        minWheelView.setAdapter(minWheelAdapter);
        initSteamOrdinary();
    }

    /**
     * Both positions rebuild the minutes list with the same arguments, so switching between codes
     * 8 and 7 keeps the same wheel range.
     */
    private void initMicroSteamView() {
        titleBar.getCenterText().setText(getString(R.string.microsteam_combination));
        selectModeAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Instrumented
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                if (position == 0) {
                    minList = PickerStringUtil.getNumList(30, 1, 1);
                } else if (position == 1) {
                    minList = PickerStringUtil.getNumList(30, 1, 1);
                }
                minWheelAdapter.setData(minList);
                minWheelView.invalidate();
            }
        });
        // The temperature wheel is hidden because neither code sends a temperature; only the
        // minutes wheel is labeled and shown.
        tempWheelView.setVisibility(View.GONE);
        minWheelView.setMoveRange(0);
        minWheelView.setLeftLabelPadding(35);
        minWheelView.setRightLabelPadding(20);
        minWheelView.setLabel(getString(R.string.cooking_time));
        minWheelView.setLabelRight(getString(R.string.minute));
        minWheelView.invalidate();

        tempWheelView.setAdapter(tempWheelAdapter);
        minWheelView.setAdapter(minWheelAdapter);
        minWheelView.setItemByDate(3);
        bookingItem.setVisibility(View.GONE);
    }

    /**
     * In the heating layout the fire wheel is shown, and its choice changes the range of the
     * minutes wheel.
     */
    private void initMicroCookView() {
        fireList = PickerStringUtil.getFireLevel();
        tempWheelAdapter.setData(fireList);

        minList = PickerStringUtil.getNumList(15, 1, 1);
        minWheelAdapter.setData(minList);

        tempWheelView.setVisibility(View.VISIBLE);
        tempWheelView.setMoveRange(40);
        tempWheelView.invalidate();

        minWheelView.setMoveRange(-20);
        minWheelView.setLabel("");
        minWheelView.setLeftLabelPadding(0);
        minWheelView.setRightLabelPadding(10);
        minWheelView.setLabelRight(getString(R.string.minute));

        minWheelView.setItemByDate(3);
        minWheelView.invalidate();

        tempWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Fire index 0, which sends level 6, limits minutes to the list built from 15 and
                // resets the wheel to 3. Other levels use the list built from 30, and the wheel is
                // not repositioned here.
                if (index == 0) {
                    minList = PickerStringUtil.getNumList(15, 1, 1);
                    minWheelAdapter.setData(minList);
                    minWheelView.setItemByDate(3);
                } else {
                    minList = PickerStringUtil.getNumList(30, 1, 1);
                    minWheelAdapter.setData(minList);
                }
                minWheelView.updata();
            }
        });
    }

    /**
     * Turns the minutes wheel into a weight picker labeled in grams. The list built from 30 * 60
     * and 100 is read back in sendModeData and divided by 100.
     */
    private void initMicroThawView() {
        pickerViewItem.setVisibility(View.VISIBLE);
        thawView.setVisibility(View.GONE);
        bookingItem.setVisibility(View.GONE);

        minList = PickerStringUtil.getNumList(30 * 60, 100, 100);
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
     * Shows the booking row, the only steam layout that does, since code 2 goes through the branch
     * that sends booking time.
     */
    private void initSteamOrdinary() {
        pickerViewItem.setVisibility(View.VISIBLE);
        thawView.setVisibility(View.GONE);
        bookingItem.setVisibility(View.VISIBLE);

        // Rebuilt here with step 1, replacing the step-5 list from initSteamData. tempList is
        // reassigned together with the adapter data, so sendModeData reads the same values the
        // wheel shows.
        tempList = PickerStringUtil.getNumList(100, 30, 1);
        tempWheelAdapter.setData(tempList);
        minList = PickerStringUtil.getNumList(300, 1, 1);
        minWheelAdapter.setData(minList);

        tempWheelView.setVisibility(View.VISIBLE);
        tempWheelView.setMoveRange(40);
        tempWheelView.setLabelRight(getString(R.string.degrees_celsius));
        tempWheelView.setItemByDate(100);
        tempWheelView.updata();

        minWheelView.setMoveRange(-20);
        minWheelView.setLabel("");
        minWheelView.setLeftLabelPadding(0);
        minWheelView.setRightLabelPadding(10);
        minWheelView.setLabelRight(getString(R.string.minute));

        minWheelView.setItemByDate(30);
        minWheelView.updata();
    }


    private void initSteamThraw() {
        pickerViewItem.setVisibility(View.VISIBLE);
        thawView.setVisibility(View.GONE);
        bookingItem.setVisibility(View.GONE);

        // A narrower temperature list, built from 60 and 50, is used for code 3, and the wheel
        // starts at 60.
        tempList = PickerStringUtil.getNumList(60, 50, 1);
        tempWheelAdapter.setData(tempList);
        minList = PickerStringUtil.getNumList(300, 1, 1);
        minWheelAdapter.setData(minList);

        tempWheelView.setVisibility(View.VISIBLE);
        tempWheelView.setMoveRange(40);
        tempWheelView.setLabelRight(getString(R.string.degrees_celsius));
        tempWheelView.setItemByDate(60);
        tempWheelView.updata();

        minWheelView.setMoveRange(-20);
        minWheelView.setLabel("");
        minWheelView.setLeftLabelPadding(0);
        minWheelView.setRightLabelPadding(10);
        minWheelView.setLabelRight(getString(R.string.minute));

        minWheelView.setItemByDate(30);
        minWheelView.updata();
    }

    /**
     * Only fixed text is shown and both wheels are hidden; sendModeData ignores the wheels for
     * code 191.
     */
    private void initDescaling() {
        pickerViewItem.setVisibility(View.GONE);
        thawView.setVisibility(View.VISIBLE);
        bookingItem.setVisibility(View.GONE);

        thawTempText.setText("100");
        minText.setText("60");
    }


    /**
     * The row scrolls horizontally, and the curMode passed here marks the first item as selected
     * before any click.
     */
    private void initRecyclerView() {
        selectModeAdapter = new SelectModeAdapter(beanList, curMode);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(selectModeAdapter);
    }

    /**
     * Only the light icon is refreshed; this runs on every state event for this device.
     */
    public void updateUI() {
        titleBar.getRightImage().setImageResource(fotileDevice.getLightSmallIcon(false, false));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For a virtual device, the booking minutes are written directly into its state message.
        if (fotileDevice.isVirtual()) {
            fotileDevice.deviceMsg.bookingTime = bookingMin;
        }

        // Shows the total delay in minutes, so 1 hour 30 minutes shows 90 followed by the
        // after_min text. With booking off, it shows the close text.
        if (!isBooking) {
            isbookingView.setText(getString(R.string.close));
        } else {
            isbookingView.setText((setBookingHour * 60 + setBookingMin) + getString(R.string.after_min));
        }
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        // Events for other devices are ignored.
        if (!isCurDeviceStateEvent(event))
            return;

        updateUI();

        // Goes on once the device reports both a nonzero work state and a nonzero mode, or at once
        // for a virtual device.
        if (fotileDevice.isVirtual() || (
                fotileDevice.deviceMsg.workState != 0 &&
                fotileDevice.deviceMsg.settingMode != 0)) {
            // Runs only after a start sent from this screen. isClick is cleared first so a later
            // event does not open the work screen twice, and finish removes this screen from the
            // back stack.
            if (isClick) {
                hideWaitingDialog();
                isClick = false;
                Intent intent = new Intent(this, MicroSteamWorkActivity.class);
                intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
                startActivity(intent);
                finish();
            }
        }
    }

}
