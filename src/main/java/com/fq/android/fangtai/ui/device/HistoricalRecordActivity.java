/*
 * Shows a device's work history for today and the six days before. initDeviceData builds a
 * snapshot query, and getDeviceSnapshot fetches it from the server page by page, appending each
 * page to deviceSnapshots. When paging stops or a request fails, updateRecycleView turns every
 * gathered snapshot into a HistoryRecordBean and hands the list to the adapter. initView sets up
 * the list and shows a loading indicator while no records exist.
 */
package com.fq.android.fangtai.ui.device;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.Time;
import android.view.View;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.DeviceSnapshot;
import com.fq.android.fangtai.data.recipes.ListResponse;
import com.fq.android.fangtai.data.recipes.SnapshotQuery;
import com.fq.android.fangtai.helper.XlinkUtils;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.json.DeviceSnapshotJsonDeserializer;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.model.HistoryRecordBean;
import com.fq.android.fangtai.utils.ScreenUtils;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.adapter.HistoryRecordAdapter;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class HistoricalRecordActivity extends BaseActivity {
    @Bind(R.id.tb)
    TitleBar titleBar;
    @Bind(R.id.history_content)
    RecyclerView recyclerView;

    private HistoryRecordAdapter mAdapter;
    private List<HistoryRecordBean> recordBeanList;
    private List<DeviceSnapshot> deviceSnapshots = new ArrayList<>();
    /**
     * Only seeds the query's offset at 0; getDeviceSnapshot overwrites the query offset on every
     * page from its own argument.
     */
    private int offset;
    /**
     * Counts responses in the paging chain. It is incremented before the comparison with MAX_TIME,
     * so at most 10 pages, or 200 snapshots at a limit of 20, are fetched.
     */
    private int times;
    private long lastTime;
    private FotileDevice fotileDevice;
    private static final int MAX_TIME = 10;

    @Override
    protected int initContentView() {
        return R.layout.act_history_record;
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        String mac = getIntent().getStringExtra("DEVICE_MAC");
        fotileDevice = FotileDevices.getInstance().getByMac(mac);
        // finish() does not end this method; the query is still built, but getDeviceSnapshot
        // returns at once when no device was found.
        if (fotileDevice == null) {
            finish();
        }
        SnapshotQuery snapshotQuery = new SnapshotQuery();
        snapshotQuery.setOffset(offset);
        snapshotQuery.setLimit(20);
        snapshotQuery.setRule_id("585c93dfa26e6a4284b5fd73");
        snapshotQuery.setSort_by_date("desc");
        Time time = new Time();
        time.setToNow();
        // Subtracts the time since midnight and then six whole days, giving the start of the day
        // six days back, to within the current second's milliseconds. At 14:30:15 that is
        // 52,215,000 ms plus 518,400,000 ms before now, so the range spans seven calendar days.
        // Every product here fits in int.
        lastTime = System.currentTimeMillis() - time.hour * 60 * 60 * 1000 - time.minute * 60 * 1000 - time.second * 1000 - 6 * 24 * 60 * 60 * 1000;
        snapshotQuery.setDate(lastTime, System.currentTimeMillis());
        getDeviceSnapshot(snapshotQuery, 0);
    }

    @Override
    protected void initView() {
        initTitleBar();
        mAdapter = new HistoryRecordAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(null);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // The first row gets no top gap; each later row is pushed down by a 1 dp gap that
                // AutoUtils scales to the screen height.
                if (parent.getChildLayoutPosition(view) == 0) return;
                int deviderH = ScreenUtils.dip2px(HistoricalRecordActivity.this, 1);
                outRect.top = AutoUtils.getPercentHeightSize(deviderH);
            }
        });
        recyclerView.setAdapter(mAdapter);
        // recordBeanList is created only in updateRecycleView, so on a first start it is null here
        // and the loading indicator shows until the fetch chain ends.
        if (recordBeanList == null || recordBeanList.size() == 0) {
            showLoading("");
        }
    }

    @Override
    protected void initData() {
    }

    private void initTitleBar() {
        titleBar.getCenterText().setText(R.string.history_record);
    }

    private void updateRecycleView() {
        hideWaitingDialog();
        if (recordBeanList == null)
            recordBeanList = new ArrayList<HistoryRecordBean>();
        HistoryRecordBean mBean;
        DeviceSnapshot lastSnapShot = null;
        for (DeviceSnapshot snapshot : deviceSnapshots) {
            // Data point "4" holds flags whose bit 0 marks smart mode, "2" holds the work mode,
            // and "6" holds the working time in minutes.
            int mode = Integer.parseInt(snapshot.dataPoints.get("4").toString());
            int workMode = Integer.parseInt(snapshot.dataPoints.get("2").toString());
            mBean = new HistoryRecordBean();
            mBean.setMode(workMode);
            long startTime = snapshot.snapshot_date;
            mBean.setStartTime(startTime);
            if (XlinkUtils.readFlagsBit((byte) mode, 0)) {
                int workTime = Integer.parseInt(snapshot.dataPoints.get("6").toString());
                // End time is the start plus the minutes in milliseconds; for example, 45 minutes
                // adds 2,700,000 ms. Both branches compute it the same way and differ only in the
                // smart flag.
                long endTime = startTime + workTime * 60 * 1000;
                mBean.setEndTime(endTime);
                mBean.setSmartMode(true);
            } else {
                int workTime = Integer.parseInt(snapshot.dataPoints.get("6").toString());
                long endTime = startTime + workTime * 60 * 1000;
                mBean.setEndTime(endTime);
                mBean.setSmartMode(false);
            }
            lastSnapShot = snapshot;
            // Beans are appended to any already in the list; the whole list then goes to the
            // adapter and is redrawn.
            recordBeanList.add(mBean);
        }
        mAdapter.setData(recordBeanList);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The offset argument becomes this page's query offset; each full page calls this method again
     * with the offset raised by the limit, for example 0, 20, 40.
     */
    public void getDeviceSnapshot(final SnapshotQuery snapshotQuery, final int offset) {
        if (fotileDevice == null) {
            return;
        }
        // Pages of the query's limit, until one comes back short or MAX_TIME pages have come.
        snapshotQuery.setOffset(offset);
        CoreHttpApi.getDeviceSnapshot(fotileDevice.xDevice.getProductId(), fotileDevice.xDevice.getDeviceId() + "", snapshotQuery,
                new FotileRequestCallBack() {
                    @Override
                    public void onError(int errorNo, String strMsg) {
                        super.onError(errorNo, strMsg);
                        if (!isFinishing()) {
                            updateRecycleView();
                        }
                    }

                    @Override
                    public void onResponse(int errorNo, String strMsg) {
                        super.onResponse(errorNo, strMsg);
                        // Responses that arrive after the activity began finishing are dropped, so
                        // no views are touched.
                        if (isFinishing()) {
                            return;
                        }
                        // A new Gson with the custom snapshot deserializer parses the page into a
                        // ListResponse; a null result or a null list adds nothing and ends the
                        // chain.
                        ListResponse<DeviceSnapshot> response = new GsonBuilder()
                                .registerTypeAdapter(DeviceSnapshot.class, new DeviceSnapshotJsonDeserializer()).create()
                                .fromJson(strMsg, new TypeToken<ListResponse<DeviceSnapshot>>() {
                                }.getType());
                        if (response != null && response.list != null) {
                            deviceSnapshots.addAll(response.list);
                        }
                        if (response != null && response.list != null && response.list.size() == snapshotQuery.getLimit() && ++times < MAX_TIME) {
                            getDeviceSnapshot(snapshotQuery, offset + snapshotQuery.getLimit());
                        } else {
                            updateRecycleView();
                        }
                    }
                });
    }
}
