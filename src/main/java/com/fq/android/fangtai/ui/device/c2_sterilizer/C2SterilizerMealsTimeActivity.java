/*
 * Edits working copies of the device's meal periods and sends them as one 20-value array.
 * initDeviceData copies every non-user period and each user period that is set, and fills a 5x2
 * table of start and end times for the adapter. addMealsTime appends unset user periods up to two,
 * and save places non-user periods in slots 0 to 2 and user periods in slots 3 and 4. The screen
 * closes when the meals-time update event arrives.
 */
package com.fq.android.fangtai.ui.device.c2_sterilizer;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.ui.device.BaseDeviceActivity;
import com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizeradapter.C2SterilizerThreeMealsTimeAdapter;
import com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizerbean.C2SterilizerThreeMealsTimeElement;
import com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizermealsevent.C2UpdateSterilizerMealsTimeEvent;
import com.fq.android.fangtai.view.TitleBar;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * The meal periods the C2 sterilizer warms dishes for: breakfast, lunch and dinner plus up to two
 * user periods. Save sends all five periods (setThreeMealsTime); the screen closes when the
 * device reports the new list.
 */
public class C2SterilizerMealsTimeActivity extends BaseDeviceActivity {
    /**
     * Type 1 marks a user period; UNSET is the value sent for hours and minutes that are not
     * chosen.
     */
    private static final int TYPE_USER_TIME = 1, MAX_USER_TIMES = 2, UNSET = 0xFF;

    TitleBar titleBar;
    TextView addTime;
    RecyclerView threeMealsRecyclerView;

    FotileDevice<C2SterilizerMsg> fotileDevice;
    private final ArrayList<C2SterilizerThreeMealsTimeElement> elements = new ArrayList<>();
    /**
     * Start and end time per row, in copy order, handed to the adapter.
     */
    private final int[][] mealsTime = new int[5][2];
    private C2SterilizerThreeMealsTimeAdapter adapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_c2_sterilizer_meals_time;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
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
        // Copies, so that editing does not change the device's state before it is saved.
        for (C2SterilizerThreeMealsTimeElement e : fotileDevice.deviceMsg.mealsTimeList) {
            // Non-user periods are always copied, but user periods only when set, so unset user
            // slots do not appear as rows.
            if (e.getType() != TYPE_USER_TIME || e.isSet()) {
                elements.add(new C2SterilizerThreeMealsTimeElement(e.getType(), e.getName(), e.getStartTimeHour(),
                        e.getStartTimeMinute(), e.getEndTimeHour(), e.getEndTimeMinute(), false));
            }
        }
        for (int i = 0; i < mealsTime.length; i++) {
            // Rows past the copied periods get 0x3cc3 for both times.
            mealsTime[i][0] = i < elements.size() ? elements.get(i).getStartTime() : 0x3cc3;
            mealsTime[i][1] = i < elements.size() ? elements.get(i).getEndTime() : 0x3cc3;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar.getCenterText().setText(R.string.c2_meals_time);
        titleBar.getRightText().setText(R.string.save);
        titleBar.setOnClickRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        threeMealsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new C2SterilizerThreeMealsTimeAdapter(elements, mealsTime, this);
        threeMealsRecyclerView.setAdapter(adapter);
    }

    @Override
    public View getView() {
        return titleBar;
    }

    private int userTimes() {
        int n = 0;
        for (C2SterilizerThreeMealsTimeElement e : elements) {
            if (e.getType() == TYPE_USER_TIME) {
                n++;
            }
        }
        return n;
    }

    void addMealsTime() {
        // At most two user periods; the limit counts rows whether or not their times are set.
        if (userTimes() >= MAX_USER_TIMES) {
            showDialogWithTips(getString(R.string.c2_meals_time_full));
            return;
        }
        // The name suffix is the new count, e.g. with one user period listed the new one gets 2;
        // all four times start UNSET.
        elements.add(new C2SterilizerThreeMealsTimeElement(TYPE_USER_TIME, getString(R.string.c2_user_time) + (userTimes() + 1),
                UNSET, UNSET, UNSET, UNSET, false));
        adapter.notifyDataSetChanged();
    }

    /** Five periods of start hour, start minute, end hour, end minute; missing user periods are unset. */
    void save() {
        if (showOffLineTips()) {
            return;
        }
        // Four values per period, 20 in all, pre-filled with UNSET so a slot without a row stays
        // unset.
        int[] arr = new int[20];
        java.util.Arrays.fill(arr, UNSET);
        int meal = 0, user = 3;
        for (C2SterilizerThreeMealsTimeElement e : elements) {
            // Non-user periods fill slots 0 to 2 in list order and user periods fill slots 3 and
            // 4, e.g. breakfast, lunch, dinner and one user period fill slots 0 to 3, and slot 4
            // (values 16 to 19) stays UNSET.
            int slot = e.getType() == TYPE_USER_TIME ? user++ : meal++;
            // Slots past the fifth are dropped rather than written beyond the array.
            if (slot < 5) {
                arr[slot * 4] = e.getStartTimeHour();
                arr[slot * 4 + 1] = e.getStartTimeMinute();
                arr[slot * 4 + 2] = e.getEndTimeHour();
                arr[slot * 4 + 3] = e.getEndTimeMinute();
            }
        }
        fotileDevice.deviceMsg.flag = true;
        showSaveLoading();
        C2SterilizerCode.getInstance(fotileDevice).setThreeMealsTime(arr).send();
    }

    public void onEventMainThread(C2UpdateSterilizerMealsTimeEvent event) {
        // Any meals-time update event ends the loading and closes the screen.
        hideWaitingDialog();
        finish();
    }
}
