/*
 * Shows a switch and day, hour and minute wheels for a cooking booking, starting from the booking
 * passed in the intent or, when none is passed, from the current time plus 30 minutes. The switch
 * drives isBooking, and showWheels hides the wheels whenever it is off. Pressing the title bar's
 * right text runs finishBooking, which refuses a booking less than 30 minutes ahead and otherwise
 * returns the wheel positions with the switch state, or zeros when the switch is off.
 */
package com.fq.android.fangtai.ui.device.c2t_steamer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.ui.device.BaseDeviceActivity;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.togglebutton.zcw.togglebutton.ToggleButton;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

/**
 * Booking for the C2T/F1 steamer: today or tomorrow and a clock time at least 30 minutes ahead, or
 * no booking. Opened by BaseModeActivity.startC2tSteamerBookingForResult with the
 * ACTIVITY_BOOKING_* extras; answers result 17 with them and BOOKING_ENABLE.
 */
public class C2TiBookingActivity extends BaseDeviceActivity {
    TitleBar titleBar;
    TextView itemText;
    ToggleButton bookingSwitch;
    WheelView dayWheelView;
    WheelView hourWheelView;
    WheelView minWheelView;

    private boolean isBooking;

    @Override
    protected int initContentView() {
        return R.layout.act_booking;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds the labels 00 to count-1 with a leading zero below 10, so 24 gives 00 to 23; the item
     * index equals the number it shows, which makes getCurrentItem the hour or minute itself.
     */
    private static ArrayList<String> twoDigits(int count) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(i > 9 ? "" + i : "0" + i);
        }
        return list;
    }

    @Override
    protected void initView() {
        super.initView();
        String tag = getIntent().getStringExtra("ACTIVITY_TAG");
        titleBar.getCenterText().setText(getString(R.string.booking) + (tag == null ? "" : tag));
        titleBar.getLeftImage().setImageResource(R.mipmap.topbar_icon_back_white);
        titleBar.getRightText().setText(getString(R.string.finish));
        itemText.setText(getString(R.string.booking_plan));
        dayWheelView.setAdapter(new ArrayWheelAdapter<String>(new ArrayList<>(Arrays.asList(
                getString(R.string.today), getString(R.string.tomorrow)))));
        dayWheelView.setCyclic(false);
        hourWheelView.setAdapter(new ArrayWheelAdapter<String>(twoDigits(24)));
        hourWheelView.setLabelRight(getString(R.string.hour_));
        minWheelView.setAdapter(new ArrayWheelAdapter<String>(twoDigits(60)));
        minWheelView.setLabelRight(getString(R.string.minute_));
        int day = getIntent().getIntExtra("ACTIVITY_BOOKING_DAY", 0);
        int hour = getIntent().getIntExtra("ACTIVITY_BOOKING_HOUR", 0);
        int min = getIntent().getIntExtra("ACTIVITY_BOOKING_MIN", 0);
        // Any non-zero extra counts as a booking, so day 0 at 00:00 cannot be told apart from no
        // booking and opens with the switch off.
        isBooking = day != 0 || hour != 0 || min != 0;
        if (!isBooking) {
            // Off by default, with the wheels set to now + 30 minutes.
            Calendar c = Calendar.getInstance();
            // Minutes since midnight plus 30: at 23:45 this is 1455, giving day 1, hour 0, minute
            // 15; at never exceeds 1469, so day is at most 1 and fits the two-item day wheel.
            int at = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE) + 30;
            day = at / (24 * 60);
            hour = at / 60 % 24;
            min = at % 60;
        }
        dayWheelView.setCurrentItem(day);
        hourWheelView.setCurrentItem(hour);
        minWheelView.setCurrentItem(min);
        if (isBooking) {
            bookingSwitch.setToggleOn();
        } else {
            bookingSwitch.setToggleOff();
        }
        showWheels();
        // Toggling only flips isBooking and the wheel visibility; the wheel positions are kept, so
        // turning the switch back on shows the earlier choice.
        bookingSwitch.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                isBooking = on;
                showWheels();
            }
        });
        titleBar.setOnClickRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishBooking();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }

    private void showWheels() {
        int visibility = isBooking ? View.VISIBLE : View.GONE;
        dayWheelView.setVisibility(visibility);
        hourWheelView.setVisibility(visibility);
        minWheelView.setVisibility(visibility);
    }

    private void finishBooking() {
        // With the switch off the three values are sent as 0 whatever the wheels show.
        int day = isBooking ? dayWheelView.getCurrentItem() : 0;
        int hour = isBooking ? hourWheelView.getCurrentItem() : 0;
        int min = isBooking ? minWheelView.getCurrentItem() : 0;
        Calendar c = Calendar.getInstance();
        // Compares minutes counted from today's midnight: at 10:00 the limit is 630, so today
        // 10:20 (620) is refused with the 30-minute tip while tomorrow 00:10 (1450) passes; the
        // check is skipped when the switch is off.
        if (isBooking && c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE) + 30 > day * 24 * 60 + hour * 60 + min) {
            showOnlyTipsDialog(getString(R.string.booking_cook_after_30), true, false);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("ACTIVITY_BOOKING_DAY", day);
        intent.putExtra("ACTIVITY_BOOKING_HOUR", hour);
        intent.putExtra("ACTIVITY_BOOKING_MIN", min);
        intent.putExtra("BOOKING_ENABLE", isBooking);
        // The extras use the same keys initView reads them from.
        setResult(17, intent);
        finish();
    }

    @Override
    public View getView() {
        return titleBar;
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        isCurDeviceStateEvent(event);
    }
}
