/*
 * Lets the user pick an oven mode, a temperature and a duration, and sends them to the device as
 * one command. initDeviceData builds the wheel lists and the ten mode entries. initView attaches
 * them to a horizontal mode list and two wheels, and picking a mode swaps the temperature list and
 * preset values. clickButton sends the settings at once when the oven is idle; otherwise it stops
 * the running job first and sends once a state event reports work state 0. The flags isClick and
 * isClickCancelMode are shared with the EventBus handler and decide whether a state event opens
 * OvenWorkActivity or triggers that delayed send.
 */
package com.fq.android.fangtai.ui.device.oven;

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
import com.fq.android.fangtai.manage.devicecode.OvenCode;
import com.fq.android.fangtai.ui.device.BaseModeActivity;
import com.fq.android.fangtai.utils.PickerStringUtil;
import com.fq.android.fangtai.utils.SPUtils;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.adapter.SelectModeAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 传统烤界面
 */

public class OvenModeActivity extends BaseModeActivity {
    @Bind(R.id.more_mode_title)
    TitleBar mTitleBar;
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
     * Each entry pairs a mode label with the integer code that the item-click switch uses to pick
     * the temperature range.
     */
    private List<ImageTextBean> beanList;
    private WheelAdapter tempWheelAdapter;
    private WheelAdapter minWheelAdapter;
    /**
     * The wheel index is read back through this list, so it must always be the same list the
     * temperature adapter holds.
     */
    private ArrayList<Integer> tempList;
    private ArrayList<Integer> minList;
    /**
     * The initial selection handed to SelectModeAdapter.
     */
    private int curMode;

    private SelectModeAdapter selectModeAdapter;
    /**
     * Key under which the chosen temperature is saved in the PREF_NAME preferences each time
     * settings are sent from this screen.
     */
    public static final String TAR_TEMP = "TAR_TEMP";
    public final static String PREF_NAME = "info_pref";

    @Override
    protected int initContentView() {
        return R.layout.act_more_mode;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onEventMainThread receive device state events; it is paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();

        tempList = PickerStringUtil.getNumList(250, 60, 1);
        // Both adapters are created here because initView hands them to the wheels.
        tempWheelAdapter = new ArrayWheelAdapter<>(tempList);

        minList = PickerStringUtil.getNumList(240, 1, 1);
        minWheelAdapter = new ArrayWheelAdapter<>(minList);

        // The order of entries is the order shown in the horizontal list; the msgInt codes are not
        // sequential and must match the cases in the item-click switch.
        beanList = new ArrayList<>();
        ImageTextBean imageTextBean;
        imageTextBean = new ImageTextBean();
        imageTextBean.setText(getString(R.string.routine_baking));
        imageTextBean.setMsgInt(6);
        beanList.add(imageTextBean);

        imageTextBean = new ImageTextBean();
        imageTextBean.setText(getString(R.string.hot_air_baking));
        imageTextBean.setMsgInt(7);
        beanList.add(imageTextBean);

        imageTextBean = new ImageTextBean();
        imageTextBean.setText(getString(R.string.intensive_baking));
        imageTextBean.setMsgInt(8);
        beanList.add(imageTextBean);

        imageTextBean = new ImageTextBean();
        imageTextBean.setText(getString(R.string.full_barbecue));
        imageTextBean.setMsgInt(3);
        beanList.add(imageTextBean);

        imageTextBean = new ImageTextBean();
        imageTextBean.setText(getString(R.string.blast_barbecue));
        imageTextBean.setMsgInt(2);
        beanList.add(imageTextBean);

        imageTextBean = new ImageTextBean();
        imageTextBean.setText(getString(R.string.simple_barbecue));
        imageTextBean.setMsgInt(1);
        beanList.add(imageTextBean);

        imageTextBean = new ImageTextBean();
        imageTextBean.setText(getString(R.string.top_heating));
        imageTextBean.setMsgInt(9);
        beanList.add(imageTextBean);

        imageTextBean = new ImageTextBean();
        imageTextBean.setText(getString(R.string.bottom_heating));
        imageTextBean.setMsgInt(10);
        beanList.add(imageTextBean);

        imageTextBean = new ImageTextBean();
        imageTextBean.setText(getString(R.string.thaw));
        imageTextBean.setMsgInt(11);
        beanList.add(imageTextBean);

        imageTextBean = new ImageTextBean();
        imageTextBean.setText(getString(R.string.ferment));
        imageTextBean.setMsgInt(4);
        beanList.add(imageTextBean);

        // Code 6 is the first entry, routine baking, so the initial selection matches the default
        // wheel presets of 180 and 30.
        curMode = 6;//默认常规烤
    }

    @Override
    protected void initView() {
        mTitleBar.getCenterText().setText(getString(R.string.tradition_bake));
        mTitleBar.setOnClickRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The light toggle is sent only when showOffLineTips returns false, i.e. no
                // offline tip was shown.
                if (!showOffLineTips()) {
                    OvenCode.getInstance(fotileDevice).changeLightState(fotileDevice.deviceMsg.lightState).send();
                }
            }
        });
        tempWheelView.setMoveRange(35);
        tempWheelView.setLabelRight(getString(R.string.degrees_celsius));
        tempWheelView.setAdapter(tempWheelAdapter);
        minWheelView.setMoveRange(-20);
        minWheelView.setLabelRight(getString(R.string.minute));
        minWheelView.setAdapter(minWheelAdapter);
        // These presets match the mode 6 defaults in the item-click listener, so the first screen
        // agrees with what tapping routine baking would show.
        minWheelView.setItemByDate(30);//30分钟
        tempWheelView.setItemByDate(180);//180度
        modeEnter.setText(getString(R.string.start)+getString(R.string.cook));
        initRecyclerView();
        // Sets the title bar's light icon from the device state; it runs again on every state
        // event.
        updateUI();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public View getView() {
        return mTitleBar;
    }


    @OnClick(R.id.more_mode_booking)
    void clickBooking() {
        // The booking result comes back through onActivityResult, which refreshes the booking
        // label.
        startBookingForResult("", fotileDevice.xDevice.getMacAddress());
    }

    //底部确认按钮
    @OnClick(R.id.more_mode_enter)
    void clickButton() {
        //读取wheel数据
        int targetTemp = tempList.get(tempWheelView.getCurrentItem());
        // Nothing is sent while the offline tip is showing.
        if (!showOffLineTips()) {
            // A positive work state means a job is running, so the user is first asked to cancel
            // it.
            if (fotileDevice.deviceMsg.workState > 0) {
                //有工作状态
                showHadModeTips(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag is set before the stop command so that the next state event
                        // reporting work state 0 sends the new mode from onEventMainThread.
                        isClickCancelMode = true;
                        hideTipsDialog();
                        showOperationLoading();
                        OvenCode.getInstance(fotileDevice).setWorkState(2).send();
                        getDeviceStateDelay(-1);
                    }
                });
            } else {
                //空状态选择菜单，下发设置
                sendModeData();
                // The temperature read at tap time is saved only on this idle path; the cancel
                // path saves it later in the event handler.
                SPUtils.getInstance(PREF_NAME).put(TAR_TEMP, targetTemp);
            }
        }
    }

    @Override
    protected void sendModeData() {
        showOperationLoading();
        // isClick makes the next state event with a non-zero work state, or any state event for a
        // virtual device, open the work screen.
        isClick = true;
        // The total minutes are split into hours and minutes; for example 90 becomes 90 / 60 = 1
        // hour and 90 % 60 = 30 minutes. The booking hour and minute come from the base class
        // fields.
        OvenCode.getInstance(fotileDevice)
                //写入模式
                .setMode(selectModeAdapter.getCurMode())
                .setWorkState(0)
                //写入温度
                .setTemp(tempList.get(tempWheelView.getCurrentItem()))
                //写入时间,时与分
                .setWorkTime(minList.get(minWheelView.getCurrentItem()) / 60, minList.get(minWheelView.getCurrentItem()) % 60)
                .setBookingTime(setBookingHour, setBookingMin)
                .send();
        CmdManage.sendControlPush(fotileDevice,getString(R.string.device_push_msg));
        // The -1 is passed straight to the base class helper that requests a fresh state report
        // after the command.
        getDeviceStateDelay(-1);//控制指令发出后再次发出手动获取消息
    }

    public void updateUI() {
        mTitleBar.getRightImage()
                .setImageResource(fotileDevice.getLightSmallIcon(false,false));
    }

    private void initRecyclerView() {
        // curMode marks the initially selected item.
        selectModeAdapter = new SelectModeAdapter(beanList, curMode);
        recyclerView.setLayoutManager(new LinearLayoutManager(OvenModeActivity.this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(selectModeAdapter);
        selectModeAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each tap starts from these defaults; only fermentation changes the minute
                // preset, to 60, and the minute list itself never changes.
                int NumIdx = 180;
                int MinIdx = 30;

                switch (selectModeAdapter.getItem(position).getMsgInt()) {
                    case 6://常规烤
                        tempList = PickerStringUtil.getNumList(250, 60, 1);
                        NumIdx = 180;
                        break;
                    case 7://空气烤
                        tempList = PickerStringUtil.getNumList(250, 60, 1);
                        NumIdx = 160;
                        break;
                    case 8://强化烤
                        tempList = PickerStringUtil.getNumList(250, 60, 1);
                        NumIdx = 170;
                        break;
                    case 1://简易烧烤
                        tempList = PickerStringUtil.getNumList(250, 120, 1);
                        NumIdx = 240;
                        break;
                    case 2://速热烧烤
                        tempList = PickerStringUtil.getNumList(250, 120, 1);
                        NumIdx = 200;
                        break;
                    case 3://满功率烧烤
                        tempList = PickerStringUtil.getNumList(250, 120, 1);
                        NumIdx = 240;
                        break;
                    case 11://解冻
                        tempList = PickerStringUtil.getNumList(60, 35, 1);
                        NumIdx = 40;
                        break;
                    case 4://发酵
                        tempList = PickerStringUtil.getNumList(60, 35, 1);
                        NumIdx = 40;
                        MinIdx = 60;
                        break;
                    case 9://上管烤
                        tempList = PickerStringUtil.getNumList(250, 80, 1);
                        NumIdx = 190;
                        break;
                    case 10://下管烤
                        tempList = PickerStringUtil.getNumList(250, 80, 1);
                        NumIdx = 190;
                        break;
                }
                // The field tempList was reassigned above, so both the adapter and later reads in
                // clickButton and sendModeData use the new range.
                tempWheelAdapter.setData(tempList);
                tempWheelView.setItemByDate(NumIdx);
                // The minute wheel is reset on every mode tap, which drops any duration the user
                // had picked.
                minWheelView.setItemByDate(MinIdx);
            }
        });
    }

    private void toWorkActivity() {
        Intent intent = new Intent(this, OvenWorkActivity.class);
        intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
        startActivity(intent);
        // Finishing removes the mode screen, so going back from the work screen skips it.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //预约返回值
        if (fotileDevice.isVirtual()) {
            fotileDevice.deviceMsg.bookingTime = bookingMin;
        }
        if (!isBooking) {
            isbookingView.setText(getString(R.string.close));
        } else {
            // For example, with setBookingHour 1 and setBookingMin 20 the label reads 80 followed
            // by the after-minutes text.
            isbookingView.setText(setBookingHour * 60 + setBookingMin + getString(R.string.after_min));
        }
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        // Events for other devices or other kinds are ignored here after the base class has
        // handled them.
        if (isCurDeviceStateEvent(event)) {
            updateUI();
            //判断点击了 选择了其他模式的开始!
            if (isClick && (fotileDevice.isVirtual() || fotileDevice.deviceMsg.workState != 0)) {
                hideWaitingDialog();
                isClick = false;
                toWorkActivity();
            } else if (isClickCancelMode) {//点击了取消
                // While the device still reports a running job, the flag stays set and a later
                // state event retries.
                if (fotileDevice.deviceMsg.workState == 0) {
                    isClickCancelMode = false;
                    sendModeData();
                    // The temperature is read from the wheel again here, so a change made while
                    // waiting for the stop is what gets saved.
                    SPUtils.getInstance(PREF_NAME).put(TAR_TEMP, tempList.get(tempWheelView.getCurrentItem()));
                }
            }
        }
    }
}
