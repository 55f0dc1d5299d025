/*
 * Lets the user pick one of eight oven cooking modes, a temperature and a cook time, then starts
 * the oven remotely and opens the work screen once the device reports it is running.
 * initDeviceData builds the wheel value lists and the mode list, initView binds them to the
 * widgets, and picking a mode resets the wheels to that mode's defaults. Pressing start either
 * sends the mode at once or, if the oven is already working, first cancels the current job. Device
 * state events drive the rest: the isClick and isClickCancelMode flags, set before each command,
 * decide whether an update opens the work screen or sends the mode after a cancel.
 */
package com.fq.android.fangtai.ui.device.hwoven;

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
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.ImageTextBean;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.manage.CmdManage;
import com.fq.android.fangtai.manage.devicecode.HWOvenCode;
import com.fq.android.fangtai.ui.device.BaseModeActivity;
import com.fq.android.fangtai.utils.PickerStringUtil;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.adapter.SelectModeAdapter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class HWOvenModeActivity extends BaseModeActivity {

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

    /**
     * Set to 1 in initDeviceData and passed to the adapter as the first highlighted mode; after
     * that, the adapter's getCurMode is the value that is sent.
     */
    private int curMode;

    private SelectModeAdapter selectModeAdapter;
    private WheelAdapter tempWheelAdapter;
    private WheelAdapter minWheelAdapter;
    /**
     * sendModeData reads these lists by the wheels' current item index, so each list must match
     * what its wheel's adapter shows. tempList is replaced when a mode is picked.
     */
    private ArrayList<Integer> tempList;
    private ArrayList<Integer> minList;
    /**
     * Each entry's msgInt is the mode number sent to the oven, and the item click listener
     * switches on it.
     */
    private List<ImageTextBean> beanList;

    @Override
    protected int initContentView() {
        return R.layout.act_more_mode;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();

        // initView and sendModeData rely on these lists and adapters already being set.
        tempList = PickerStringUtil.getNumList(250, 40, 1);
        tempWheelAdapter = new ArrayWheelAdapter(tempList);
        minList = PickerStringUtil.getNumList(360, 1, 1);
        minWheelAdapter = new ArrayWheelAdapter(minList);

        beanList = new ArrayList<>();
        ImageTextBean bean = new ImageTextBean();
        bean.setText(getString(R.string.routine_baking));
        bean.setMsgInt(1);
        beanList.add(bean);

        bean = new ImageTextBean();
        bean.setText(getString(R.string.hot_air_baking));
        bean.setMsgInt(2);
        beanList.add(bean);

        bean = new ImageTextBean();
        bean.setText(getString(R.string.top_heating));
        bean.setMsgInt(3);
        beanList.add(bean);

        bean = new ImageTextBean();
        bean.setText(getString(R.string.blast_barbecue));
        bean.setMsgInt(4);
        beanList.add(bean);

        bean = new ImageTextBean();
        bean.setText(getString(R.string.intensive_baking));
        bean.setMsgInt(5);
        beanList.add(bean);

        bean = new ImageTextBean();
        bean.setText(getString(R.string.circle_barbecue));
        bean.setMsgInt(6);
        beanList.add(bean);

        bean = new ImageTextBean();
        bean.setText(getString(R.string.bottom_heating));
        bean.setMsgInt(7);
        beanList.add(bean);

        bean = new ImageTextBean();
        bean.setText(getString(R.string.thaw));
        bean.setMsgInt(8);
        beanList.add(bean);

        curMode = 1;
    }

    @Override
    protected void initView() {
        titleBar.getLeftImage().setImageResource(R.mipmap.topbar_icon_back_white);
        titleBar.getCenterText().setText(getString(R.string.tradition_bake));
        // Shows the offline tip and stops if the device is offline. Otherwise it sends a light
        // command built from the light state last reported in deviceMsg.
        titleBar.setOnClickRightListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (showOffLineTips())
                    return;
                HWOvenCode.getInstance(fotileDevice)
                        .changeLightState(fotileDevice.deviceMsg.lightState)
                        .send();
            }
        });

        tempWheelView.setMoveRange(35);
        tempWheelView.setLabelRight(getString(R.string.degrees_celsius));
        tempWheelView.setAdapter(tempWheelAdapter);
        minWheelView.setMoveRange(-20);
        minWheelView.setLabelRight(getString(R.string.minute));
        minWheelView.setAdapter(minWheelAdapter);

        // The initial values 30 minutes and 180 degrees are the same defaults the mode listener
        // uses for every mode except thaw. The adapters must already be set on the wheels above.
        minWheelView.setItemByDate(30);
        tempWheelView.setItemByDate(180);

        modeEnter.setText(getString(R.string.start) + getString(R.string.cook));

        initRecyclerView();

        // Sets the light icon right away instead of waiting for the first state event.
        updateUI();
    }

    @Override
    public View getView() {
        return titleBar;
    }

    @OnClick(R.id.more_mode_booking)
    void clickBooking() {
        // Opens booking with an empty first argument and the device MAC; the chosen time comes
        // back through onActivityResult.
        startBookingForResult("",fotileDevice.xDevice.getMacAddress());
    }

    @OnClick(R.id.more_mode_enter)
    void clickButton() {
        if (showOffLineTips())
            return;
        //当前模式不是待机模式，则弹出模式确认框，否则直接发送模式数据

        if (fotileDevice.deviceMsg.workState > 0) {
            showHadModeTips(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    // Set before the cancel is sent so the next state event reporting workState 0
                    // is taken as the cancel having finished.
                    isClickCancelMode = true;
                    hideTipsDialog();
                    showOperationLoading();

                    HWOvenCode.getInstance(fotileDevice).setWorkState(HWOvenCode.SettingState.CANCEL).send();
                    // Requests a device state update so that a state event arrives to continue the
                    // flow.
                    getDeviceStateDelay(-1);
                }
            });
        } else {
            sendModeData();
        }
    }

    @Override
    protected void sendModeData() {
        showOperationLoading();
        // Marks a pending start. onEventMainThread clears it and opens the work screen when the
        // device reports a non-zero workState, or on any state event for a virtual device.
        isClick = true;
        //发送烤箱运行模式

        HWOvenCode.getInstance(fotileDevice)
                .setMode(selectModeAdapter.getCurMode())
                .setWorkState(HWOvenCode.SettingState.START)
                .setTemp(tempList.get(tempWheelView.getCurrentItem()))
                .setWorkTime(minList.get(minWheelView.getCurrentItem()) / 60, minList.get(minWheelView.getCurrentItem()) % 60)
                .setBookingTime(setBookingHour,setBookingMin)
                .send();
        CmdManage.sendControlPush(fotileDevice, getString(R.string.device_push_msg));
        //延时同时获取
        getDeviceStateDelay(-1);
    }

    /**
     * 更新UI
     */
    public void updateUI() {
        // Refreshes only the light icon. It is called from initView and on every state event for
        // this device.
        titleBar.getRightImage().setImageResource(fotileDevice.getLightSmallIcon(false, false));
    }

    private void initRecyclerView() {
        selectModeAdapter = new SelectModeAdapter(beanList, curMode);
        // Horizontal, so the eight modes scroll sideways in one row.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(selectModeAdapter);

        selectModeAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                VdsAgent.onItemClick(this, adapterView, view, i, l);
                // Minute and degree defaults that are later passed to setItemByDate. If msgInt
                // falls outside 1 to 8, they stay 30 and 180 and tempList is left as it was.
                int companyIndex = 30;
                int heatIndex = 180;
                switch (selectModeAdapter.getItem(i).getMsgInt()) {
                    case 1: //传统烘烤  180°  30min
                        companyIndex = 30;
                        heatIndex = 180;
                        tempList = PickerStringUtil.getNumList(250, 40, 1);
                        break;
                    case 2: //热风烘烤  180°  30min
                        companyIndex = 30;
                        heatIndex = 180;
                        tempList = PickerStringUtil.getNumList(250, 40, 1);
                        break;
                    case 3: //上管发热  180°  30min
                        companyIndex = 30;
                        heatIndex = 180;
                        tempList = PickerStringUtil.getNumList(250, 40, 1);
                        break;
                    case 4: //鼓风烧烤  180°  30min
                        companyIndex = 30;
                        heatIndex = 180;
                        tempList = PickerStringUtil.getNumList(250, 40, 1);
                        break;
                    case 5: //密集烤    180°  30min
                        companyIndex = 30;
                        heatIndex = 180;
                        tempList = PickerStringUtil.getNumList(250, 40, 1);
                        break;
                    case 6: //圈烤      180°  30min
                        companyIndex = 30;
                        heatIndex = 180;
                        tempList = PickerStringUtil.getNumList(250, 40, 1);
                        break;
                    case 7: //下管发热  180°  30min
                        companyIndex = 30;
                        heatIndex = 180;
                        tempList = PickerStringUtil.getNumList(250, 40, 1);
                        break;
                    case 8: //解冻      40°   30min
                        companyIndex = 30;
                        heatIndex = 40;
                        // Thaw is the only mode with its own temperature range and a 40 degree
                        // default. Picking any other mode afterwards rebuilds the 250/40 list.
                        tempList = PickerStringUtil.getNumList(80, 20, 1);
                        break;
                }
                // The adapter gets the new list, is set on the wheel again, and updata is called,
                // so the wheel shows the new range before the default is selected.
                tempWheelAdapter.setData(tempList);
                tempWheelView.setAdapter(tempWheelAdapter);
                tempWheelView.updata();
                tempWheelView.setItemByDate(heatIndex);
                // The minute list never changes; only its selection resets to 30.
                minWheelView.setItemByDate(companyIndex);
            }
        });
    }

    /**
     * 点击开始烤板按钮跳转到烤箱烤板页面
     */
    private void toWorkActivity() {
        // The MAC is passed under DEVICE_MAC. finish removes this screen, so going back from the
        // work screen does not return here.
        Intent intent = new Intent(this, HWOvenWorkActivity.class);
        intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only for a virtual device, bookingMin is copied into deviceMsg.bookingTime.
        if (fotileDevice.isVirtual())
            fotileDevice.deviceMsg.bookingTime = bookingMin;
        if (!isBooking) {
            isbookingView.setText(getString(R.string.close));
        } else {
            // Shown as total minutes: for example, 1 hour 15 minutes shows 75 followed by the
            // after_min text.
            isbookingView.setText((setBookingHour * 60 + setBookingMin) + getString(R.string.after_min));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        // Only state events for this device are handled here; all other events go only to super.
        if (isCurDeviceStateEvent(event)) {
            updateUI();
            //点击模式，模式不为待机模式
            if (isClick && (fotileDevice.isVirtual() || fotileDevice.deviceMsg.workState != 0)) {
                hideWaitingDialog();
                isClick = false;
                toWorkActivity();
                return;
            }
            //点击重复模式，先设为待机
            if (isClickCancelMode && fotileDevice.deviceMsg.workState == 0) {

                // Cleared before sendModeData so a later idle report does not send the mode a
                // second time.
                isClickCancelMode = false;

                sendModeData();
            }

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the destroyed activity stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }
}
