/*
 * Lists the signed-in user's cleaning curves in a vertical RecyclerView backed by
 * MyCleanListAdapter. initView hands the adapter the device stored by initDeviceData, so that
 * method must have run first. The list starts empty and is filled when the cloud response arrives.
 * getView returns the title bar.
 */
package com.fq.android.fangtai.ui.device.new_dishwasher.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.dishwasher.CleaningOfListBean;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.ui.device.BaseDeviceActivity;
import com.fq.android.fangtai.ui.device.q8dishwasher.Q8DishwasherMsg;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.comment.adapter.MyCleanListAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's own cleaning curves (the cloud's "cleaningOfList"), each opening its detail or
 * starting from MyCleanListAdapter.
 */
public class MyIntelligentCleanActivity extends BaseDeviceActivity {
    RecyclerView recyclerView;
    TitleBar startClean;

    /**
     * Read from the base activity in initDeviceData; the adapter gets this value, so a null here
     * reaches the adapter as null.
     */
    FotileDevice<Q8DishwasherMsg> fotileDevice;
    private MyCleanListAdapter adapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_my_intelligent_clean;
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        fotileDevice = getFotileDevice();
    }

    @Override
    protected void initView() {
        super.initView();
        startClean.getCenterText().setText(R.string.dishwasher_my_clean);
        // The adapter starts on an empty list so the RecyclerView can be attached before the
        // network reply arrives.
        adapter = new MyCleanListAdapter(this, new ArrayList<CleaningOfListBean>());
        adapter.setFotileDevice(fotileDevice);
        adapter.setType(1);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        CoreHttpApi.getUserCleaningCurveDateList(0, 50, new FotileRequestCallBack() {
            @Override
            public void onResponse(int responseCode, String response) {
                JsonObject json = new JsonParser().parse(response).getAsJsonObject();
                // A reply without a "cleaningOfList" key leaves the current rows, at first none,
                // as they are.
                if (json.has("cleaningOfList")) {
                    List<CleaningOfListBean> list = new Gson().fromJson(json.get("cleaningOfList"),
                            new TypeToken<List<CleaningOfListBean>>() { }.getType());
                    // The parsed list replaces the adapter's data, and the notify call makes the
                    // RecyclerView redraw with it.
                    adapter.setData(list);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public View getView() {
        return startClean;
    }
}
