/*
 * Lets the user pick a steaming mode, temperature, duration and optional delayed start, then sends
 * a start command and opens the running screen once the device responds. initDeviceData finds the
 * device from the "DEVICE_MAC" extra and builds the wheel data and the eight mode entries.
 * initView sets up the wheels and a horizontal mode list; clicking a mode swaps the picker,
 * booking and thaw rows and reloads the temperature values. clickButton sends the command and sets
 * isClick. onEventMainThread then waits for a matching state event before moving on.
 * onActivityResult refreshes the booking label from the inherited booking fields.
 */
package com.fq.android.fangtai.ui.device.hwsteamer;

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
import com.fq.android.fangtai.manage.devicecode.HWSteamerCode;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.ui.device.BaseModeActivity;
import com.fq.android.fangtai.utils.PickerStringUtil;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.adapter.SelectModeAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class HWSteamerConfigActivity extends BaseModeActivity {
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
    @Bind(R.id.more_mode_booking)
    View bookingItem;
    @Bind(R.id.more_mode_thaw)
    View thawItem;
    @Bind(R.id.more_mode_thaw_temp)
    TextView thawTempView;
    @Bind(R.id.more_mode_thaw_min)
    TextView thawMinView;
    @Bind(R.id.more_mode_item_text)
    TextView bookingName;
    @Bind(R.id.more_mode_isbooking)
    TextView isbookingView;
    @Bind(R.id.more_mode_enter)
    TextView modeEnter;

    private WheelAdapter tempWheelAdapter;
    /**
     * The values behind tempWheelView. clickButton turns the wheel's selected index into a
     * temperature through this list, so it must remain the same list the adapter holds.
     */
    private ArrayList<Integer> tempList;
    private WheelAdapter minWheelAdapter;
    private ArrayList<Integer> minList;


    private List<ImageTextBean> beanList;
    private SelectModeAdapter selectModeAdapter;

    /**
     * Mode number taken from each entry's msgInt (1 to 8). It starts at 1 and is refreshed from
     * the adapter when the start button is pressed.
     */
    private int curMode;
    /**
     * Wheel preselections applied when a mode is clicked: 90 and 30 for most modes, 55 and 30 for
     * mode 7.
     */
    private int defaultTmp = 0,defaultMin = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onEventMainThread see the device's state change after a start command.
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
    protected void initDeviceData() {
        super.initDeviceData();
        // The device is found by the MAC that the launching screen put under "DEVICE_MAC".
        String macAddress=getIntent().getStringExtra("DEVICE_MAC");
        fotileDevice= FotileDevices.getInstance().getByMac(macAddress);
        //数据源
        tempList = PickerStringUtil.getNumList(100, 30, 1);
        tempWheelAdapter = new ArrayWheelAdapter<Integer>(tempList);
        minList = PickerStringUtil.getNumList(300, 1, 1);
        minWheelAdapter = new ArrayWheelAdapter<Integer>(minList);

        beanList = new ArrayList<>();
        // Each of the eight entries pairs mode[i] with msgInt i+1, so hw_stream_mode needs at
        // least eight strings, and its order decides which text sits beside each number. The last
        // entry, number 8, is the one the list click treats as thaw.
        String[] mode=getResources().getStringArray(R.array.hw_stream_mode);
        ImageTextBean bean1=new ImageTextBean();
        bean1.setText(mode[0]);
        bean1.setMsgInt(1);
        beanList.add(bean1);

        ImageTextBean bean2=new ImageTextBean();
        bean2.setText(mode[1]);
        bean2.setMsgInt(2);
        beanList.add(bean2);

        ImageTextBean bean3=new ImageTextBean();
        bean3.setText(mode[2]);
        bean3.setMsgInt(3);
        beanList.add(bean3);

        ImageTextBean bean4=new ImageTextBean();
        bean4.setText(mode[3]);
        bean4.setMsgInt(4);
        beanList.add(bean4);

        ImageTextBean bean5=new ImageTextBean();
        bean5.setText(mode[4]);
        bean5.setMsgInt(5);
        beanList.add(bean5);

        ImageTextBean bean6=new ImageTextBean();
        bean6.setText(mode[5]);
        bean6.setMsgInt(6);
        beanList.add(bean6);

        ImageTextBean bean7=new ImageTextBean();
        bean7.setText(mode[6]);
        bean7.setMsgInt(7);
        beanList.add(bean7);

        ImageTextBean bean8=new ImageTextBean();
        bean8.setText(mode[7]);
        bean8.setMsgInt(8);
        beanList.add(bean8);
        // Mode 1 is preselected. initRecyclerView hands this value to the adapter.
        curMode=1;

    }

    @Override
    protected void initView() {
        //设置标题栏
        titleBar.getLeftImage().setImageResource(R.mipmap.topbar_icon_back_white);
        titleBar.getLeftItem().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.getCenterText().setText(getString(R.string.steamer_tradition));

        //温度数据源
        tempWheelView.setGlobalCenter(true);
        tempWheelView.setLabelRight(getString(R.string.degrees_celsius));
        tempWheelView.setMoveRange(35);
        tempWheelView.setAdapter(tempWheelAdapter);
        // The temperature wheel opens on 90 and the minute wheel on 30, the same defaults the mode
        // click restores for most modes.
        tempWheelView.setItemByDate(90);
        tempWheelView.updata();

        //时间数据源
        minWheelView.setGlobalCenter(true);
        minWheelView.setAdapter(minWheelAdapter);
        minWheelView.setMoveRange(-20);
        minWheelView.setLabelRight(getString(R.string.minute));
        minWheelView.setItemByDate(30);
        minWheelView.updata();

        initRecyclerView();
        modeEnter.setText(getString(R.string.start) + getString(R.string.cook));

    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void sendModeData() {

    }

    @OnClick(R.id.more_mode_booking)
    void clickBooking(){
        // The booking screen's outcome comes back through onActivityResult, which updates the
        // booking label.
        startBookingForResult(getString(R.string.cook), fotileDevice.xDevice.getMacAddress());
    }

    @OnClick(R.id.more_mode_enter)
    void clickButton(){
        // Nothing is sent unless showOffLineTips returns false. If the device already has a
        // workState above 0, the busy tip is shown with an empty listener, so no command goes out.
        if (!showOffLineTips()){
            if(fotileDevice.deviceMsg.workState>0){
                showHadModeTips(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }
                       );
            }else {
                showLoadingDelayHide(null, -1);
                curMode=selectModeAdapter.getCurMode();
                // Wheel positions are turned back into values through the lists. For example,
                // position 0 of the minute wheel gives the first value in minList.
                int temp = tempList.get(tempWheelView.getCurrentItem());
                int min = minList.get(minWheelView.getCurrentItem());
                // Mode 8, the thaw entry, ignores the wheels (they are hidden for it) and always
                // sends 60 degrees and 20 minutes.
                if(selectModeAdapter.getCurMode()==8){
                    temp=60;
                    min=20;
                }
                //创建命令池
                showOperationLoading();
                // isClick records that a start was sent. Only after this does a matching state
                // event open the work screen.
                isClick=true;
                // The minutes are split into hours and minutes, so 90 is sent as 1 and 30. The
                // booking fields are 0 and 0 when onActivityResult found no booking.
                HWSteamerCode.getInstance(fotileDevice)
                        .setOnOff(true)
                        .setWorkMode(curMode)
                        .setState(HWSteamerCode.SettingState.START)
                        .setTemp1(temp)
                        .setWorkTime(min / 60, min % 60)
                        .setBookingTime(setBookingHour, setBookingMin)
                        .send();
            }
        }
    }


    private void toWorkActivity(){
        Intent intent=new Intent(this,HWSteamerWorkActivity.class);
        intent.putExtra("DEVICE_MAC",fotileDevice.xDevice.getMacAddress());
        startActivity(intent);
        // finish removes the setup screen, so going back from the work screen does not return
        // here.
        finish();
    }


    private void initRecyclerView(){
        selectModeAdapter = new SelectModeAdapter(beanList, curMode);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        recyclerView.setAdapter(selectModeAdapter);

        selectModeAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The last position is thaw: the picker and booking rows hide, the thaw row shows,
                // and the wheels keep their earlier values and selection. Any other position
                // resets the defaults to 90 and 30 before the switch adjusts them.
                if(position==beanList.size()-1){
                    pickViewItem.setVisibility(View.GONE);
                    bookingItem.setVisibility(View.GONE);
                    thawItem.setVisibility(View.VISIBLE);
                }else {
                    pickViewItem.setVisibility(View.VISIBLE);
                    thawItem.setVisibility(View.GONE);
                    tempWheelView.setCyclic(true);
                    bookingItem.setVisibility(View.VISIBLE);

                    defaultTmp = 90;
                    defaultMin = 30;

                    // The switch reads the adapter's current mode rather than position, so the
                    // adapter must already hold the new selection when this listener runs. Modes 1
                    // to 3 keep booking visible. Modes 4 to 8 hide it. Mode 7 narrows the values
                    // to getNumList(60, 50, 1) and defaults to 55.
                    switch (selectModeAdapter.getCurMode()) {
                        case 1:
                            tempList = PickerStringUtil.getNumList(100, 30, 1);
                            break;
                        case 2:
                            tempList = PickerStringUtil.getNumList(100, 75, 1);
                            break;
                        case 3:
                            tempList = PickerStringUtil.getNumList(100, 90, 1);
                            break;
                        case 4:
                            tempList = PickerStringUtil.getNumList(100, 70, 1);
                            bookingItem.setVisibility(View.GONE);
                            break;
                        case 5:
                            tempList = PickerStringUtil.getNumList(100, 80, 1);
                            bookingItem.setVisibility(View.GONE);
                            break;
                        case 6:
                            tempList = PickerStringUtil.getNumList(100, 80, 1);
                            bookingItem.setVisibility(View.GONE);
                            break;
                        case 7:
                            tempList = PickerStringUtil.getNumList(60, 50, 1);
                            defaultTmp = 55;
                            defaultMin = 30;
                            bookingItem.setVisibility(View.GONE);
                            break;
                        case 8:
                            bookingItem.setVisibility(View.GONE);
                            break;
                        default:
                            break;
                    }
                    // The new list goes into the adapter before the wheel selects a value, so the
                    // selection is made against the reloaded temperatures. updata then redraws
                    // both wheels.
                    tempWheelAdapter.setData(tempList);
                    tempWheelView.setItemByDate(defaultTmp);
                    minWheelView.setItemByDate(defaultMin);

                    tempWheelView.updata();
                    minWheelView.updata();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode and resultCode are not checked, so any returning activity refreshes the
        // label. With no booking, the time is reset to 0 and 0. With a booking of 1 hour 30, the
        // label reads 90 followed by the after_min text.
        if (!isBooking){
            isbookingView.setText(getString(R.string.close));
            setBookingHour = 0;
            setBookingMin = 0;
        }else {
            isbookingView.setText(setBookingHour * 60 + setBookingMin + getString(R.string.after_min));
        }
    }

    @Override
    public View getView() {
        return titleBar;
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        // Three conditions must all hold: a state event for this device, a pending start
        // (isClick), and either a virtual device or settingMode above 0. isClick is cleared first,
        // so a later event cannot open the work screen a second time.
        if (isCurDeviceStateEvent(event) && isClick &&(
                fotileDevice.isVirtual()||fotileDevice.deviceMsg.settingMode>0)) {
            isClick=false;
            hideWaitingDialog();
            toWorkActivity();
        }
    }
}
