/*
 * The helper is built in initView and the request is started in onCreate. The reply comes back as
 * an HttpRequestErrorEvent, which the helper parses before the count and the grid are refreshed.
 * The layout's tabs are reused with only the all tab shown.
 */
package com.fq.android.fangtai.view.comment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.ui.device.BaseDeviceActivity;
import com.fq.android.fangtai.ui.device.new_dishwasher.activity.MyDishWasherActivity;
import com.fq.android.fangtai.ui.device.q8dishwasher.Q8DishwasherOperateHelper;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.comment.adapter.ProductEncyclopediaListAdapter;

import de.greenrobot.event.EventBus;

/**
 * All entries of the dishwasher's product encyclopedia, each opening ProductDetailActivity.
 */
public class ProductEncyclopediaListActivity extends BaseDeviceActivity {
    RecyclerView recyclerView;
    TitleBar startClean;
    TextView tv_tab_all, tv_tab_dishbowl, tv_tab_fruit, tv_tab_total_num;

    private Q8DishwasherOperateHelper helper;
    private ProductEncyclopediaListAdapter adapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_product_encyclopedia_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // helper is assigned only in initView, so this call relies on initView having run inside
        // super.onCreate.
        helper.startOperateDataRequst();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initView() {
        super.initView();
        startClean.getCenterText().setText(R.string.product_encyclopedia);
        helper = new Q8DishwasherOperateHelper(this, MyDishWasherActivity.PID);
        // The adapter gets the list that getCommodityElementList returns; the event handler only
        // notifies, so new items show only if the helper fills that same list.
        adapter = new ProductEncyclopediaListAdapter(this, helper.getCommodityElementList());
        // Two columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        tv_tab_all.setSelected(true);
        tv_tab_dishbowl.setVisibility(View.GONE);
        tv_tab_fruit.setVisibility(View.GONE);
    }

    public void onEventMainThread(HttpRequestErrorEvent event) {
        helper.requestQ8DishwaheFailDataParse1(event);
        // The counter shows the helper's list size after each parse.
        tv_tab_total_num.setText(String.valueOf(helper.getCommodityElementList().size()));
        adapter.notifyDataSetChanged();
    }
}
