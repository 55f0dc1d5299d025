/*
 * Lets the user switch a timed start on or off, pick day, hour and minute on three wheels, and
 * returns the choice to the caller as Intent extras. The starting values come from the launching
 * Intent. initView builds the wheel lists, positions the wheels and installs listeners that keep
 * the picked time at least 30 minutes after now, either by snapping hour and minute forward or by
 * moving the day wheel to tomorrow. The finish button repeats that check before changeFinish sends
 * the result back. EventBus registration in onCreate, undone in onDestroy, feeds device events to
 * onEventMainThread.
 */
package com.fq.android.fangtai.ui.device;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.adapter.WheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.togglebutton.zcw.togglebutton.ToggleButton;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;

public class BookingActivity extends BaseDeviceActivity {

    //标题栏
    @Bind(R.id.booking_title)
    TitleBar titleBar;
    //标题
    private String title;

    @Bind(R.id.booking_item_text)
    TextView itemText;

    //开关
    @Bind(R.id.booking_switch)
    ToggleButton bookingSwitch;


    //日期滚轮
    @Bind(R.id.booking_select_day)
    WheelView dayWheelView;
    /**
     * dayList starts as today and tomorrow. When the default time rolls past midnight, today is
     * removed; from then on a one-entry list means the only choice is tomorrow, even though the
     * wheel index is 0.
     */
    private WheelAdapter dayWheelAdapter;
    private ArrayList<String> dayList;
    //时钟滚轮
    @Bind(R.id.booking_select_hour)
    WheelView hourWheelView;
    private WheelAdapter hourWheelAdapter;
    private ArrayList<String> hourList;
    //分钟滚轮
    @Bind(R.id.booking_select_min)
    WheelView minWheelView;
    private WheelAdapter minWheelAdapter;
    private ArrayList<String> minList;
    //预约的时间
    private int bookingDay = -1;
    /**
     * The -1 values are overwritten from the Intent in initialDatas before any use.
     */
    private int bookingHour = -1;
    private int bookingMin = -1;
    /**
     * Mirrors the toggle; when false, the finish button skips the 30-minute check and changeFinish
     * returns all zeros.
     */
    private boolean isBooking = false;

    @Override
    protected int initContentView() {
        return R.layout.act_booking;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册Event
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * 初始化数据
     */
    private void initialDatas() {
        //设置顶部标题
        title = getResources().getString(R.string.booking);
        // String concatenation turns a missing ACTIVITY_TAG extra into the text null after the
        // prefix.
        title += getIntent().getStringExtra("ACTIVITY_TAG");
        //初始化时间
        bookingDay = getIntent().getIntExtra("ACTIVITY_BOOKING_DAY", 0);
        // Missing extras read as 0, and hour 0 with minute 0 is later treated as booking off.
        bookingHour = getIntent().getIntExtra("ACTIVITY_BOOKING_HOUR", 0);
        bookingMin = getIntent().getIntExtra("ACTIVITY_BOOKING_MIN", 0);
        //初始化数据
        dayList = new ArrayList<String>();
        dayList.add(getResources().getString(R.string.today));
        dayList.add(getResources().getString(R.string.tomorrow));
        dayWheelAdapter = new ArrayWheelAdapter(dayList);
        hourList = new ArrayList<String>();
        for (int i = 0; i < 24; i++) {
            // Zero-pads single digits, so 7 becomes 07; each entry's index equals its number,
            // which lets getCurrentItem() serve directly as the hour or minute.
            hourList.add(i > 9 ? "" + i : "0" + i);
        }
        hourWheelAdapter = new ArrayWheelAdapter(hourList);
        minList = new ArrayList<String>();
        for (int i = 0; i < 60; i++) {
            minList.add(i > 9 ? "" + i : "0" + i);
        }
        minWheelAdapter = new ArrayWheelAdapter(minList);
    }

    @Override
    protected void initView() {
        super.initView();

        // Must run before the wheels below are touched, since title, dayList and the adapters are
        // created here.
        initialDatas();
        //TitleBar
        titleBar.getCenterText().setText(title);
        itemText.setText(getString(R.string.booking_plan));
        titleBar.getLeftImage().setImageResource(R.mipmap.topbar_icon_back_white);
        titleBar.getRightText().setText(getResources().getString(R.string.finish));
        titleBar.getRightText().setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimension(R.dimen.titlebar_right_textsize));
        titleBar.getRightText().setTextColor(
                this.getResources().getColor(R.color.normalback));
        //完成按钮的监听
        titleBar.setOnClickRightListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Now is counted in minutes since midnight, so 14:50 gives 890; a choice for
                // tomorrow adds 1440 through day * 24 * 60.
                Calendar c = Calendar.getInstance();
                //判断是否即时预约前进行.
                int curCountMin = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
                // With only tomorrow left in dayList, index 0 means tomorrow, so day is forced to
                // 1.
                int day;
                //now is tomorrow
                if (dayList.size() == 1)
                    day = 1;
                else
                    day = dayWheelView.getCurrentItem();
                int hour = hourWheelView.getCurrentItem();
                int min = minWheelView.getCurrentItem();
                //booking Time
                int curBookingCount = day * 24 * 60 + hour * 60 + min;
                // Example: at 14:50 a choice of today 15:10 gives 910, and 890 + 30 > 910, so the
                // tip dialog shows and nothing is returned. Today 15:20 gives 920, which passes.
                if (isBooking && curCountMin + 30 > curBookingCount)
                    showOnlyTipsDialog(getString(R.string.booking_cook_after_30), true, false);
                else
                    changeFinish();

            }
        });


        // Hour and minute both 0 mean no booking, whatever bookingDay holds, so the switch starts
        // off and a default time is prepared.
        if (bookingMin == 0 && bookingHour == 0) {
            //close Booking
            bookingSwitch.setToggleOff();
            isBooking = false;
            dayWheelView.setVisibility(View.GONE);
            hourWheelView.setVisibility(View.GONE);
            minWheelView.setVisibility(View.GONE);
            //设置默认为当前时间30分钟后开始
            Calendar c = Calendar.getInstance();
            int curHour = c.get(Calendar.HOUR_OF_DAY);
            int curMinute = c.get(Calendar.MINUTE);
            // The default is now plus 30 minutes: 23:45 becomes 24:15, so the hour wraps to 0, the
            // day becomes tomorrow and today is dropped from dayList.
            curMinute += 30;
            if (curMinute >= 60) {
                curMinute -= 60;
                curHour += 1;
            }
            if (curHour >= 24) {
                curHour -= 24;
                bookingDay = 1;
                dayList.remove(0);
            }
            // Once today is removed, the list's only entry, index 0, is tomorrow.
            dayWheelView.setCurrentItem(dayList.size() == 1 ? 0 : bookingDay);
            hourWheelView.setCurrentItem(curHour);
            minWheelView.setCurrentItem(curMinute);
        } else {
            //open Booking
            bookingSwitch.setToggleOn();
            // Stored values are applied as given, with no 30-minute check until a wheel moves or
            // finish is pressed.
            isBooking = true;
            //设置时间
            dayWheelView.setCurrentItem(bookingDay);
            hourWheelView.setCurrentItem(bookingHour);
            minWheelView.setCurrentItem(bookingMin);
            dayWheelView.setVisibility(View.VISIBLE);
            hourWheelView.setVisibility(View.VISIBLE);
            minWheelView.setVisibility(View.VISIBLE);
        }

        dayWheelView.setCyclic(false);
        dayWheelView.setMoveRange(40);
        hourWheelView.setMoveRange(8);
        hourWheelView.setLabelRight(getResources().getString(R.string.hour_));
        hourWheelView.setRightLabelPadding(6);
        minWheelView.setMoveRange(-20);
        minWheelView.setLabelRight(getResources().getString(R.string.minute_));
        minWheelView.setRightLabelPadding(6);

        dayWheelView.setAdapter(dayWheelAdapter);
        hourWheelView.setAdapter(hourWheelAdapter);
        minWheelView.setAdapter(minWheelAdapter);

        // Toggling only sets isBooking and shows or hides the wheels; their positions are kept for
        // when the switch is turned back on.
        bookingSwitch.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                isBooking = on;

                if (on) {
                    /**
                     * on
                     */
                    dayWheelView.setVisibility(View.VISIBLE);
                    hourWheelView.setVisibility(View.VISIBLE);
                    minWheelView.setVisibility(View.VISIBLE);
                } else {
                    /**
                     * off
                     */
                    dayWheelView.setVisibility(View.GONE);
                    hourWheelView.setVisibility(View.GONE);
                    minWheelView.setVisibility(View.GONE);
                }
            }
        });

        dayWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(int index) {
                // Choosing tomorrow sets 00:00 of tomorrow (1440 minutes), or now plus 30 if that
                // is later. Choosing today keeps the wheels' time and passes true, so a time that
                // is too early snaps hour and minute forward instead of flipping the day.
                if (index == 1) {
                    setBookingHour(false, index, 0, 0);
                } else
                    setBookingHour(true, index, hourWheelView.getCurrentItem(), minWheelView.getCurrentItem());
            }
        });

        hourWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                //now is tomorrow
                if (dayList.size() == 1) {
                    // As in the finish check, a one-entry dayList is tomorrow, so day 1 is passed
                    // in place of the wheel's index 0.
                    setBookingHour(false, 1, index, minWheelView.getCurrentItem());
                } else
                    setBookingHour(false, dayWheelView.getCurrentItem(), index, minWheelView.getCurrentItem());
            }
        });
        minWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                //now is tomorrow
                if (dayList.size() == 1) {
                    setBookingHour(false, 1, hourWheelView.getCurrentItem(), index);
                } else
                    setBookingHour(false, dayWheelView.getCurrentItem(), hourWheelView.getCurrentItem(), index);
            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消注册Event
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View getView() {
        return titleBar;
    }


    /**
     * Keeps the shown time at least 30 minutes ahead. If the picked time is too early and came
     * from the hour or minute wheel on today, with tomorrow still offered, the day wheel moves to
     * tomorrow and the time stays. Otherwise hour and minute jump to now plus 30: 10:50 gives 680,
     * so hour 11 and minute 20. A time far enough ahead is written back to the wheels.
     */
    private void setBookingHour(boolean isTomorrowToToday, int day, int hour, int min) {
        Calendar c = Calendar.getInstance();
        //判断是否即时预约前进行.
        int curCountMin = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
        //booking Time
        int curBookingCount = day * 24 * 60 + hour * 60 + min;
        if (curCountMin + 30 > curBookingCount) {
            //tomorrrow to today
            if (!isTomorrowToToday && dayWheelView.getCurrentItem() == 0 && day == 0 && dayWheelView.getItemsCount() > 1) {
                dayWheelView.setCurrentItem(1);
            } else {
                // The % 24 wraps past midnight: 23:40 gives 1450, so hour 0 and minute 10, but the
                // day wheel is left as it is.
                hourWheelView.setCurrentItem(((curCountMin + 30) / 60) % 24);
                minWheelView.setCurrentItem((curCountMin + 30) % 60);
            }
        } else {
            hourWheelView.setCurrentItem(hour);
            minWheelView.setCurrentItem(min);
        }
    }

    /**
     * 完成动作
     */
    private void changeFinish() {
        // With booking off all three values stay 0, which reads back as off through the
        // hour-and-minute-zero rule if they are passed in again on the next launch.
        int day = 0, hour = 0, min = 0;
        if (isBooking) {
            //现在是明天
            if (dayList.size() == 1)
                day = 1;
            else {
                day = dayWheelView.getCurrentItem();
            }
        }
        if (isBooking)
            hour = hourWheelView.getCurrentItem();
        if (isBooking)
            min = minWheelView.getCurrentItem();
        Intent intent = new Intent();
        intent.putExtra("ACTIVITY_BOOKING_DAY", day);
        intent.putExtra("ACTIVITY_BOOKING_HOUR", hour);
        intent.putExtra("ACTIVITY_BOOKING_MIN", min);
        intent.putExtra("BOOKING_ENABLE", isBooking);
        // The result carries the same extra keys this screen reads on launch, plus BOOKING_ENABLE,
        // under result code 17.
        BookingActivity.this.setResult(17, intent);
        finish();
    }

    /**
     * 更新设备状态的数据
     *
     * @param curDeviceEvent
     */
    @Override
    public void onEventMainThread(BaseEvent curDeviceEvent) {
        // Each BaseEvent delivered through the EventBus registration goes to the base handler and
        // then to isCurDeviceStateEvent.
        super.onEventMainThread(curDeviceEvent);
        isCurDeviceStateEvent(curDeviceEvent);
    }

}
