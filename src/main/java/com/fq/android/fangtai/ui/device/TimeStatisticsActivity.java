/*
 * Shows a cooker's minutes of use for each of the last seven days as a stacked bar chart.
 * initDeviceData resolves the device from the DEVICE_MAC extra and fills the seven day labels.
 * initView then sends seven snapshot queries, today first and then six earlier days, and draws the
 * chart at once from the current values. Each callback counts itself in times and stores
 * hours*60+minutes in its day's slot; when seven replies have been counted, the chart and the
 * total are redrawn.
 */
package com.fq.android.fangtai.ui.device;

import android.graphics.Color;
import android.text.format.Time;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.DeviceSnapshot;
import com.fq.android.fangtai.data.recipes.ListResponse;
import com.fq.android.fangtai.data.recipes.SnapshotQuery;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.json.DeviceSnapshotJsonDeserializer;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.achartengine.SalesStackedBarChart;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.Calendar;

import org.achartengine.GraphicalView;

public class TimeStatisticsActivity extends BaseActivity {

    private SalesStackedBarChart stackedBarChart;
    @Bind(R.id.tbts)
    TitleBar mTitleBar;
    @Bind(R.id.lay)
    FrameLayout mLayout;
    @Bind(R.id.tvTitle)
    TextView mTvTitle;

    /**
     * Day labels as month-day, oldest at index 0 and today at index 6.
     */
    private String[] mDate = new String[7];
    /**
     * Minutes of use per day, indexed like mDate; a day with no snapshot keeps 0.
     */
    private double[] mData = new double[7];

    /**
     * Replies counted since the last request was sent, errors included; reaching 7 triggers the
     * redraw.
     */
    private int times = 0;

    private GraphicalView graphicalView;

    @Override
    protected int initContentView() {
        return R.layout.act_time_statistics;
    }

    private FotileDevice fotileDevice;

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        String mac = getIntent().getStringExtra("DEVICE_MAC");
        fotileDevice = FotileDevices.getInstance().getByMac(mac);
        // Only this branch creates the chart and labels, and initView and updateGraphicalView rely
        // on both.
        if (fotileDevice != null) {
            stackedBarChart = new SalesStackedBarChart();

            Calendar c = Calendar.getInstance();
            // Steps back one day per pass and fills from the end, so i=0 (today) lands at index 6
            // and i=6 at index 0; labels have no zero padding.
            for (int i = 0; i < mDate.length; i++) {
                if (i > 0) {
                    c.add(Calendar.DATE, -1);
                }
                // MONTH 默认是从0 开始计算的
                mDate[mDate.length - i - 1] = (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);

            }

        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mTitleBar.getCenterText().setText(getString(R.string.use_time_statistics));

        // 构建查询条件
        SnapshotQuery query = new SnapshotQuery();
        query.setOffset(0);
        // Only the newest snapshot in each range is asked for, since results are sorted by date
        // descending.
        query.setLimit(1);
        query.setRule_id("58eb3cb405334d7a80eb2ee7");
        query.setSort_by_date("desc");

        Time time = new Time();
        time.setToNow();

        // Today's midnight in milliseconds: now minus the hours, minutes and seconds already
        // elapsed today. At 14:30:15 it subtracts 50,400,000 + 1,800,000 + 15,000 = 52,215,000 ms.
        long dayMini = System.currentTimeMillis() - time.hour * 3600 * 1000 - time.minute * 60 * 1000 - time.second * 1000;
        query.setDate(dayMini, System.currentTimeMillis());
        // Index 0 is today, from midnight up to now.
        getDeviceSnapshot(query, 0);

        for (int i = 0; i < 6; i++) {
            // The same query object is re-dated for day i+1 back, one 86,400,000 ms span ending
            // where the later day starts; i=0 covers yesterday. The int product peaks at
            // 6*86,400,000 = 518,400,000, inside int range.
            query.setDate(dayMini - (i + 1) * 24 * 3600 * 1000, dayMini - i * 24 * 3600 * 1000);
            LogHelper.d(query.getDate().toString());
            getDeviceSnapshot(query, i + 1);
        }
        // Draws right away with whatever mData holds; the callbacks redraw once seven replies are
        // counted.
        updateGraphicalView();
    }

    /**
     * Rebuilds the chart view from mDate and mData, swaps it into mLayout and shows the summed
     * minutes in the tip. The compound += truncates the running total to int at each step.
     */
    public void updateGraphicalView() {
        stackedBarChart.setData(mDate, mData);
        mLayout.removeView(graphicalView);
        graphicalView = null;
        graphicalView = stackedBarChart.execute(this);
        graphicalView.setBackgroundColor(Color.WHITE);
        int time = 0;
        for (int i = 0; i < mData.length; i++) {
            time += mData[i];
        }
        mTvTitle.setText(getString(R.string.use_time_statistics_tips, time));
        mLayout.addView(graphicalView);
    }

    /**
     * Queries one day's snapshot; i is days back from today and selects slot mData[6 - i]. times
     * is set to 0 on every call, so the count of seven covers replies that arrive after the last
     * call.
     */
    public void getDeviceSnapshot(SnapshotQuery query, final int i) {
        times = 0;
        String productId = fotileDevice.xDevice.getProductId();
        String deviceId = fotileDevice.xDevice.getDeviceId() + "";
        CoreHttpApi.getDeviceSnapshot(productId, deviceId, query, new FotileRequestCallBack() {
            @Override
            public void onError(int errorNo, String strMsg) {
                super.onError(errorNo, strMsg);
                // Does nothing once the activity is finishing; an error still counts toward seven,
                // so the chart is drawn even when some days fail.
                if (!TimeStatisticsActivity.this.isFinishing()) {
                    times++;
                    if (times >= 7) {
                        updateGraphicalView();
                    }
                }
            }

            @Override
            public void onResponse(int errorNo, String strMsg) {
                super.onResponse(errorNo, strMsg);
                if (!TimeStatisticsActivity.this.isFinishing()) {
                    times++;
                    Gson gson = new GsonBuilder()
                            .registerTypeAdapter(DeviceSnapshot.class, new DeviceSnapshotJsonDeserializer())
                            .create();
                    ListResponse<DeviceSnapshot> response = null;
                    try {
                        // Parses with the DeviceSnapshot adapter; malformed JSON leaves response
                        // null, and that day's slot keeps its value.
                        response = gson.fromJson(strMsg, new TypeToken<ListResponse<DeviceSnapshot>>() {
                        }.getType());
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }

                    if (response != null && response.list.size() != 0) {
                        // Data point 50 holds hours and 51 holds minutes; e.g. 1 and 25 store 85
                        // minutes at index 6 - i.
                        int h = Integer.parseInt(response.list.get(0).dataPoints.get("50").toString());
                        int m = Integer.parseInt(response.list.get(0).dataPoints.get("51").toString());
                        mData[mData.length - 1 - i] = h * 60 + m;
                    }

                    if (times >= 7) {
                        updateGraphicalView();
                    }
                }
            }
        });
    }
}
