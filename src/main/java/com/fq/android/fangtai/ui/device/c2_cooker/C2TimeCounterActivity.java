/*
 * Shows the last seven days of hob use. initDeviceData fills seven date labels ending today.
 * initView draws an empty chart and sends one snapshot query per day. Each answer writes its day's
 * minutes into the slot that matches its label. A shared counter of answers, errors included,
 * redraws the chart once all seven are in.
 */
package com.fq.android.fangtai.ui.device.c2_cooker;

import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.DeviceSnapshot;
import com.fq.android.fangtai.data.recipes.ListResponse;
import com.fq.android.fangtai.data.recipes.SnapshotQuery;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.json.DeviceSnapshotJsonDeserializer;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.TitleBar;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.Calendar;

/**
 * The hob's use time over the last seven days (DEVICE_MAC), as a bar chart: for each day the newest
 * usage snapshot of the device cloud, data points "50" (hours) and "51" (minutes).
 */
public class C2TimeCounterActivity extends BaseActivity {
    /**
     * Fixed 24-hour steps back from local midnight mark the day windows.
     */
    private static final long DAY = 24L * 3600 * 1000;

    TitleBar mTitleBar;
    TextView mTvTitle;
    StackBarChart stackBarChart;

    private FotileDevice fotileDevice;
    /**
     * Index 6 is today and index 0 is six days ago, matching dates; a day with no usable snapshot
     * stays 0.
     */
    private final double[] minutes = new double[7];
    private final String[] dates = new String[7];
    /**
     * Counts finished requests, errors included; it is never reset, so each screen handles one
     * batch of seven.
     */
    private int answers;

    @Override
    protected int initContentView() {
        return R.layout.activity_c2cooker_time_counter;
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        fotileDevice = FotileDevices.getInstance().getByMac(getIntent().getStringExtra("DEVICE_MAC"));
        Calendar c = Calendar.getInstance();
        // The array is filled from the end backwards, so on 5 March of a non-leap year dates runs
        // from 2-27 through 2-28 and 3-1 up to 3-5. MONTH is zero-based, hence the +1.
        for (int i = dates.length - 1; i >= 0; i--) {
            dates[i] = (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
            c.add(Calendar.DATE, -1);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        mTitleBar.getCenterText().setText(getString(R.string.use_time_statistics));
        // The zeros are drawn first, so the chart shows even with no device or before any answer.
        show();
        if (fotileDevice == null) {
            return;
        }
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        long today = midnight.getTimeInMillis();
        // Day i spans from midnight i days back to the following midnight, and today's window ends
        // now. Day i goes to slot 6 - i, so i = 0 lands at index 6.
        for (int i = 0; i < 7; i++) {
            SnapshotQuery query = new SnapshotQuery();
            query.setOffset(0);
            // Limit 1 with descending date order asks only for the newest snapshot in the window.
            query.setLimit(1);
            query.setRule_id("58eb3cb405334d7a80eb2ee7");
            query.setSort_by_date("desc");
            query.setDate(today - i * DAY, i == 0 ? System.currentTimeMillis() : today - (i - 1) * DAY);
            fetch(query, 6 - i);
        }
    }

    /**
     * slot is final, so each callback writes its own day whatever order the answers arrive in.
     */
    private void fetch(SnapshotQuery query, final int slot) {
        CoreHttpApi.getDeviceSnapshot(fotileDevice.xDevice.getProductId(), fotileDevice.xDevice.getDeviceId() + "", query,
                new FotileRequestCallBack() {
                    @Override
                    public void onError(int errorNo, String strMsg) {
                        super.onError(errorNo, strMsg);
                        answered();
                    }

                    @Override
                    public void onResponse(int errorNo, String strMsg) {
                        super.onResponse(errorNo, strMsg);
                        try {
                            ListResponse<DeviceSnapshot> response = new GsonBuilder()
                                    .registerTypeAdapter(DeviceSnapshot.class, new DeviceSnapshotJsonDeserializer()).create()
                                    .fromJson(strMsg, new TypeToken<ListResponse<DeviceSnapshot>>() {
                                    }.getType());
                            if (response != null && response.list != null && !response.list.isEmpty()) {
                                DeviceSnapshot snapshot = response.list.get(0);
                                // Hours times 60 plus minutes: points 2 and 15 give 135. A missing
                                // point becomes the text null, whose parse throws
                                // NumberFormatException and leaves the slot at 0.
                                minutes[slot] = Integer.parseInt(String.valueOf(snapshot.dataPoints.get("50"))) * 60
                                        + Integer.parseInt(String.valueOf(snapshot.dataPoints.get("51")));
                            }
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                        }
                        // Counted after a parse success or failure alike, so a bad answer cannot
                        // hold up the redraw.
                        answered();
                    }
                });
    }

    private void answered() {
        // No redraw once the screen is finishing; the seventh answer triggers it.
        if (!isFinishing() && ++answers >= 7) {
            show();
        }
    }

    private void show() {
        int total = 0;
        for (double m : minutes) {
            // Each day's minutes are truncated to a whole number before summing, and the total
            // goes into the title text.
            total += (int) m;
        }
        mTvTitle.setText(getString(R.string.use_time_statistics_tips, total));
        stackBarChart.setmDate(dates);
        // The chart gets a copy, so later writes to minutes do not change what it holds.
        stackBarChart.setmUsedTime(minutes.clone());
    }
}
