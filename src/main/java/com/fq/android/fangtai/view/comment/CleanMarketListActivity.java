/*
 * The curve list is fetched once in initView into all, and show builds a filtered copy for the
 * chosen tab, marks that tab selected, updates the counter and hands the copy to the adapter. Tab
 * clicks only refilter all locally and make no new request. The device obtained in initDeviceData
 * is passed to the adapter when the adapter is built.
 */
package com.fq.android.fangtai.view.comment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.ui.device.BaseDeviceActivity;
import com.fq.android.fangtai.ui.device.new_dishwasher.bean.CleanDataBean;
import com.fq.android.fangtai.ui.device.q8dishwasher.Q8DishwasherMsg;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.comment.adapter.CleanMarketListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The whole clean market: all cleaning curves, or those for bowls and dishes (type 1) or for fruit
 * and vegetables (type 0); a curve opens OfficialWashCurveDetailActivity.
 */
public class CleanMarketListActivity extends BaseDeviceActivity {
    RecyclerView recyclerView;
    TitleBar startClean;
    TextView tv_tab_all, tv_tab_dishbowl, tv_tab_fruit, tv_tab_total_num;

    FotileDevice<Q8DishwasherMsg> fotileDevice;
    private CleanMarketListAdapter adapter;
    /**
     * The unfiltered reply; it is replaced only when a parse succeeds.
     */
    private final List<CleanDataBean.CleaningCurveProfileListBean> all = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.activity_clean_market_list;
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        fotileDevice = getFotileDevice();
    }

    @Override
    protected void initView() {
        super.initView();
        startClean.getCenterText().setText(R.string.clean_market);
        // Starts empty; rows appear only after the reply reaches show.
        adapter = new CleanMarketListAdapter(this, this, new ArrayList<CleanDataBean.CleaningCurveProfileListBean>());
        adapter.setFotileDevice(fotileDevice);
        // The adapter opens a clicked curve itself, but only while a listener is set.
        adapter.setOnItemClickListener(new CleanMarketListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        tv_tab_all.setOnClickListener(tab(-1));
        tv_tab_dishbowl.setOnClickListener(tab(1));
        tv_tab_fruit.setOnClickListener(tab(0));
        // This is the only list request here; curves beyond what this one reply holds are never
        // shown.
        CoreHttpApi.getCleaningCurveDateList(0, 100, new FotileRequestCallBack() {
            @Override
            public void onResponse(int responseCode, String response) {
                CleanDataBean bean = GsonImplHelp.get().toObject(response, CleanDataBean.class);
                // A null bean or list keeps the previous data and leaves the screen unchanged.
                if (bean != null && bean.getCleaningCurveProfileList() != null) {
                    all.clear();
                    all.addAll(bean.getCleaningCurveProfileList());
                    // A reply resets the view to the all tab, even if another tab was tapped while
                    // waiting.
                    show(-1);
                }
            }
        });
    }

    private View.OnClickListener tab(final int type) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(type);
            }
        };
    }

    /** type -1 shows every curve. */
    void show(int type) {
        tv_tab_all.setSelected(type == -1);
        tv_tab_dishbowl.setSelected(type == 1);
        tv_tab_fruit.setSelected(type == 0);
        List<CleanDataBean.CleaningCurveProfileListBean> shown = new ArrayList<>();
        for (CleanDataBean.CleaningCurveProfileListBean bean : all) {
            // Example: for types [1, 0, 1], type 1 gives two rows and a counter of 2, type 0 gives
            // one, and -1 gives three; any other type matches nothing.
            if (type == -1 || bean.getType() == type) {
                shown.add(bean);
            }
        }
        tv_tab_total_num.setText(String.valueOf(shown.size()));
        // The adapter gets a new list each time, so a later clear or refill of all does not touch
        // what it shows.
        adapter.setMyCleanList(shown);
        adapter.notifyDataSetChanged();
    }
}
