/*
 * Lets the user choose a steamer cooking mode, a temperature and a duration, then starts that mode
 * on the device. initDeviceData builds the wheel value lists and four mode entries whose msgInt
 * values are the device mode codes 1, 2, 5 and 3. initView wires the wheels and the mode list, and
 * it keeps one wheel position per mode in Point fields that the item listeners update. Picking a
 * mode changes the temperature range, the visible rows and the button text. The start button leads
 * to sendModeData, and a later device-state event on the EventBus opens SteamerWorkActivity.
 */
package com.fq.android.fangtai.ui.device.steamer;

import android.content.Intent;
import android.graphics.Point;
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
import com.fq.android.fangtai.manage.devicecode.SteamerCode;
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
 * 描 述 : 蒸箱传统模式
 * <p>
 */

public class SteamerTraditionActivity extends BaseModeActivity{
    @Bind(R.id.more_mode_title)
    TitleBar titleBar;
    @Bind(R.id.more_mode_recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.more_mode_pickerview_item)
    View pickViewItem;
    @Bind(R.id.more_mode_select_data1)
    WheelView tempWheelView;
    @Bind(R.id.more_mode_select_data2)
    WheelView minWheelView;

    @Bind(R.id.more_mode_thaw)
    View thawItem;
    @Bind(R.id.more_mode_thaw_temp)
    TextView thawTempView;
    @Bind(R.id.more_mode_thaw_min)
    TextView thawMinView;

    @Bind(R.id.more_mode_booking)
    View bookingItem;
    @Bind(R.id.more_mode_item_text)
    TextView bookingName;
    @Bind(R.id.more_mode_isbooking)
    TextView isbookingView;
    @Bind(R.id.more_mode_enter)
    TextView modeEnter;

    //全局数据
    private SelectModeAdapter selectModeAdapter;
    /**
     * Mode entries shown in the horizontal list; each entry's msgInt is the mode code that the
     * switches and sendModeData compare against.
     */
    private List<ImageTextBean> beanList;
    /**
     * Starts at 1 (the first entry) so the adapter opens on that mode; sendModeData replaces it
     * with the adapter's current mode.
     */
    private int curMode;

    //全局变量
    private ArrayList<Integer> tempList;
    private ArrayList<Integer> minList;
    private WheelAdapter tempWheelAdapter;
    private WheelAdapter minWheelAdapter;

    /**
     * In each Point, x holds the temperature wheel index and y the minute wheel index, so
     * returning to a mode restores what the user last picked.
     */
    private Point ordinaryPoint;    //普通模式的默认的选择
    private Point hotPoint;          //烤箱模式的默认的选择
    private Point thawPoint;          //解冻模式的默认的选择


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onEventMainThread receive device events; onDestroy unregisters so the
        // finished activity no longer gets them.
        EventBus.getDefault().register(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int initContentView() {
        return R.layout.act_more_mode;
    }

    @Override
    protected void initDeviceData(){
        super.initDeviceData();
        //滚轮设置
        tempList = PickerStringUtil.getNumList(100, 30, 1);
        tempWheelAdapter = new ArrayWheelAdapter(tempList);
        //滚轮设置
        minList = PickerStringUtil.getNumList(300, 1, 1);
        minWheelAdapter = new ArrayWheelAdapter(minList);

        beanList = new ArrayList<>();
        // Entries take the array items in the order 1, 0, 2, 3 and pair them with codes 1, 2, 5
        // and 3. The fourth entry, code 3, is therefore the last list position.
        String[] modeStrings = getResources().getStringArray(R.array.steam_mode);
        ImageTextBean imageTextBean = new ImageTextBean();
        imageTextBean.setText(modeStrings[1]);
        imageTextBean.setMsgInt(1);
        beanList.add(imageTextBean);

        imageTextBean = new ImageTextBean();
        imageTextBean.setText(modeStrings[0]);
        imageTextBean.setMsgInt(2);
        beanList.add(imageTextBean);

        imageTextBean = new ImageTextBean();
        imageTextBean.setText(modeStrings[2]);
        imageTextBean.setMsgInt(5);
        beanList.add(imageTextBean);

        imageTextBean = new ImageTextBean();
        imageTextBean.setText(modeStrings[3]);
        imageTextBean.setMsgInt(3);
        beanList.add(imageTextBean);

        curMode = 1;
    }

    @Override
    protected void initView() {
        titleBar.getCenterText().setText(getString(R.string.steamer_tradition));

        //显示摄氏度
        tempWheelView.setGlobalCenter(true);
        tempWheelView.setLabelRight(getString(R.string.degrees_celsius));
        tempWheelView.setMoveRange(35);
        tempWheelView.setAdapter(tempWheelAdapter);

        minWheelView.setGlobalCenter(true);
        minWheelView.setAdapter(minWheelAdapter);
        minWheelView.setMoveRange(-20);
        minWheelView.setLabelRight(getString(R.string.minute));

        //初始化RecyclerView
        initRecyclerView();

        //启动按钮文字
        modeEnter.setText(getString(R.string.start) +
                getString(R.string.cook));

        tempWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Saves the new temperature index into the Point of the current mode; any other
                // mode code is not remembered.
                switch (selectModeAdapter.getCurMode()) {
                    case 1:
                        ordinaryPoint.x = index;
                        break;
                    case 2:
                        hotPoint.x = index;
                        break;
                    case 5:
                        thawPoint.x = index;
                        break;
                    default:
                        break;
                }
            }
        });
        minWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Same as the temperature listener, but it saves the minute index into the y
                // field.
                switch (selectModeAdapter.getCurMode()) {
                    case 1:
                        ordinaryPoint.y = index;
                        break;
                    case 2:
                        hotPoint.y = index;
                        break;
                    case 5:
                        thawPoint.y = index;
                        break;
                    default:
                        break;
                }
            }
        });
        //普通模式的默认选择
        ordinaryPoint=new Point();
        // Stores the int that setItemByDate returns for the values 100 and 30 as the default
        // positions for mode 1, which is the mode the list opens on.
        ordinaryPoint.x = tempWheelView.setItemByDate(100);
        ordinaryPoint.y = minWheelView.setItemByDate(30);
    }

    @Override
    protected void initData(){
        super.initData();
    }

    @Override
    public View getView() {
        return titleBar;
    }

    @OnClick(R.id.more_mode_booking)
    void clickBooking(){
        startBookingForResult(getString(R.string.cook), fotileDevice.xDevice.getMacAddress());
    }

    @OnClick(R.id.more_mode_enter)
    void clickButton(){
        // Sends only when showOffLineTips returns false. A workState above 0 shows a warning
        // instead of replacing the running program.
        if(!showOffLineTips()){
            if(fotileDevice.deviceMsg.workState > 0){
                showHadModeTips();
            }else {
                sendModeData();   //默认启动
            }
        }
    }

    @Override
    protected void sendModeData(){
        curMode = selectModeAdapter.getCurMode();
        // The wheel indexes are mapped back to values through the current lists, so tempList must
        // match the adapter data that was set when the mode changed.
        int temp = tempList.get(tempWheelView.getCurrentItem());
        int min = minList.get(minWheelView.getCurrentItem());

        showOperationLoading();
        // isClick marks that a start is pending, so onEventMainThread only moves to the work
        // screen after a start from this screen.
        isClick = true;
        // Code 3 ignores both wheels and sends a fixed temperature of 100 and a work time of 0
        // hours 21 minutes.
        if(curMode == 3){//清洁模式
            SteamerCode.getInstance(fotileDevice)
                    .setWorkMode(curMode).setWorkState(SteamerCode.SettingState.START).setTemp1(100).setWorkTime(0, 21)
                    .send();
        }else if(curMode == 5){//解冻
            // Minutes are split into hours and minutes; for example, 90 becomes setWorkTime(1,
            // 30). Code 5 sends no booking time.
            SteamerCode.getInstance(fotileDevice)
                    .setWorkMode(curMode).setWorkState(SteamerCode.SettingState.START).setTemp1(temp).setWorkTime(min / 60, min % 60)
                    .send();
        }else{
            // Every other mode also sends the booking hour and minute that startBookingForResult
            // saved.
            SteamerCode.getInstance(fotileDevice)
                    .setWorkMode(curMode).setWorkState(SteamerCode.SettingState.START).setTemp1(temp).setWorkTime(min / 60, min % 60).setBookingTime(setBookingHour, setBookingMin)
                    .send();
        }
        CmdManage.sendControlPush(fotileDevice, getString(R.string.device_push_msg));
        getDeviceStateDelay(-1);
    }


    private void initRecyclerView() {
        // The adapter takes curMode from initDeviceData, so initDeviceData must have run before
        // this.
        selectModeAdapter = new SelectModeAdapter(beanList, curMode);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(selectModeAdapter);
        selectModeAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // Position 3 is the fourth entry, the one with code 3, so it gets the descaling
                // label instead of the cook label.
                if (position == 3){
                    modeEnter.setText(getString(R.string.start) + getString(R.string.steamer_descaling));
                }else {
                    modeEnter.setText(getString(R.string.start) + getString(R.string.cook));
                }
                // With four entries, the last position is the same code 3 entry. It hides the
                // wheels and the booking row and shows the thaw item row instead.
                if(position == beanList.size() -1){//最后一项为除垢，不需要选择温度和时间
                    pickViewItem.setVisibility(View.GONE);
                    bookingItem.setVisibility(View.GONE);
                    thawItem.setVisibility(View.VISIBLE);
                }else {
                    pickViewItem.setVisibility(View.VISIBLE);
                    thawItem.setVisibility(View.GONE);
                    tempWheelView.setCyclic(false);
                    bookingItem.setVisibility(View.VISIBLE);
                    switch (selectModeAdapter.getCurMode()) {
                        case 1://普通烹饪
                            // Each case loads its temperature list into the shared adapter and
                            // calls updata before it positions the wheel. Otherwise the wheel
                            // would show the previous mode's values.
                            tempList = PickerStringUtil.getNumList(100, 30, 1);
                            tempWheelAdapter.setData(tempList);
                            tempWheelView.updata();
                            setPoint(ordinaryPoint);
                            break;
                        case 2://烤箱
                            tempList = PickerStringUtil.getNumList(110, 110, 1);
                            tempWheelView.setCyclic(false);
                            tempWheelAdapter.setData(tempList);
                            tempWheelView.updata();
                            // hotPoint is created on the first visit to code 2 from the defaults
                            // 110 and 30; later visits restore the saved indexes.
                            if (hotPoint == null) {
                                hotPoint = new Point();
                                hotPoint.x = tempWheelView.setItemByDate(110);
                                hotPoint.y = minWheelView.setItemByDate(30);
                            } else {
                                setPoint(hotPoint);
                            }
                            break;
                        case 3://清洁不可预约
                            bookingItem.setVisibility(View.GONE);
                            break;
                        case 5://解冻
                            tempList = PickerStringUtil.getNumList(60, 50, 1);
                            // Thaw cannot be booked, which matches sendModeData sending no booking
                            // time for code 5.
                            bookingItem.setVisibility(View.GONE);
                            tempWheelAdapter.setData(tempList);
                            tempWheelView.updata();
                            if (thawPoint == null) {
                                thawPoint = new Point();
                                thawPoint.x = tempWheelView.setItemByDate(60);
                                thawPoint.y = minWheelView.setItemByDate(30);
                            } else {
                                setPoint(thawPoint);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }
    /**
     * Moves both wheels to the saved indexes, with x for the temperature wheel and y for the
     * minute wheel.
     */
    public void setPoint(Point point) {
        tempWheelView.setCurrentItem(point.x);
        minWheelView.setCurrentItem(point.y);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any request code and refreshes the booking label from the base class's booking
        // fields.
        if(!isBooking){
            isbookingView.setText(getString(R.string.close));
        }else{
            // The integer sum is computed before the string is added; for example, 2 hours 15
            // minutes shows 135 followed by the after_min text.
            isbookingView.setText(setBookingHour * 60 + setBookingMin + getString(R.string.after_min));
        }
    }


    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        // Acts only on this device's state events and only after a start click. A virtual device
        // counts as started at once, and a real one counts once workState is non-zero.
        if(isCurDeviceStateEvent(event) && isClick){
            if(fotileDevice.isVirtual() ||
                    fotileDevice.deviceMsg.workState != 0){
                hideWaitingDialog();
                // isClick is cleared before navigating, so a repeated state event cannot start the
                // work screen a second time.
                isClick = false;
                Intent intent = new Intent(this, SteamerWorkActivity.class);
                intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
                startActivity(intent);
                finish();
            }
        }
    }
}
