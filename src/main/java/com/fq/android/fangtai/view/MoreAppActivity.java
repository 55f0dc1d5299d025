/*
 * Shows a grid of three fixed entries and fetches the user's current points for one of them.
 * initView sets up the title bar and requests the points, then builds the grid. The response
 * reaches onEventMainThread through EventBus, which stores the integral as text in userPoint.
 * Tapping the first entry opens StoreActivity, the second opens PointsChangeActivity with
 * userPoint as the POINT extra, and the third opens the after-sales page in a web view. Events are
 * delivered only between onStart and onStop.
 */
package com.fq.android.fangtai.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.configure.Constants;
import com.fq.android.fangtai.data.CurrentPointBean;
import com.fq.android.fangtai.data.HomePageBean;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.helper.WebViewActivityHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.manage.AccountManager;
import com.fq.android.fangtai.view.adapter.HomePageGridAdapter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MoreAppActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_title_tv)
    TextView top_title_tv;//title

    @Bind(R.id.top_back_btn)
    Button top_back_btn;


    @Bind(R.id.top_bg_iv)
    ImageView top_bg_iv;//title

    @Bind(R.id.home_page_apps_grid)
    RecyclerView home_page_apps_grid;

    private HomePageGridAdapter home_page_grid_adapter;

    /**
     * Null until a current_Point response arrives while the activity is registered; a tap on the
     * second entry before that passes null as POINT.
     */
    private String userPoint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered in onStart and dropped in onStop, so results that arrive while the activity
        // is stopped are not delivered here.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_more_app;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // init sends the points request before the grid exists; the response only sets userPoint,
        // so building the grid does not wait for it.
        init();
        initListener();

        List<HomePageBean> grid_list = new ArrayList<>();
        HomePageBean tmp1 = new HomePageBean();
        HomePageBean tmp2 = new HomePageBean();
        HomePageBean tmp3 = new HomePageBean();

        tmp1.setName("商城");
        tmp1.setRes_id(R.drawable.more_app_5);
        tmp2.setName("积分换购");
        tmp2.setRes_id(R.drawable.more_app_4);
        tmp3.setName("售后服务");
        tmp3.setRes_id(R.drawable.more_app_6);
        grid_list.add(tmp1);
        grid_list.add(tmp2);
        grid_list.add(tmp3);

        home_page_grid_adapter = new HomePageGridAdapter<HomePageBean>(this, R.layout.item_all_app_grid, grid_list);
        // Four columns with three items give a single row with one empty cell.
        home_page_apps_grid.setLayoutManager(new GridLayoutManager(this, 4));
        home_page_apps_grid.setAdapter(home_page_grid_adapter);
        home_page_grid_adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // Positions follow the order of grid_list: 0 store, 1 points exchange, 2
                // after-sales service.
                if (position == 0) {
                    Intent intent = new Intent();
                    intent.setClass(MoreAppActivity.this, StoreActivity.class);
                    startActivity(intent);
                } else if (position == 1) {
                    Intent intent = new Intent(MoreAppActivity.this, PointsChangeActivity.class);
                    intent.putExtra("POINT", userPoint);
                    startActivity(intent);
                } else if (position == 2) {
                    String url = Constants.getCoreUrls().AfterSsaleService_Url();
                    WebViewActivityHelper.startWebViewActivity(MoreAppActivity.this, url,"售后服务");
                }
            }
        });
    }

    private void init() {
        top_title_tv.setText(getResources().getString(R.string.more_app_title));
        top_back_btn.setVisibility(View.VISIBLE);

        top_title_tv.setTextColor(getResources().getColor(R.color.white));
        // The color set here is removed by setBackground(null) on the next line, so the button
        // ends with no background.
        top_back_btn.setBackgroundColor(getResources().getColor(R.color.white));
        top_back_btn.setBackground(null);
        top_bg_iv.setBackgroundColor(getResources().getColor(R.color.top_black));

        // A logged-in user's id is sent with the request; otherwise an empty string is sent
        // instead.
        if (AccountManager.getInstance().isLogin()) {
            String User_Id = AccountManager.getInstance().getAccountsTable().getId();
            CoreHttpApi.CurrentPoint(User_Id);
        } else {
            CoreHttpApi.CurrentPoint("");
        }
    }

    private void initListener() {
        top_back_btn.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
        }
    }

    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult result = event.getResult();
        String apiNo = result.getApiNo();
        String strResult = result.getResult();
        // Only current_Point is handled; other apiNo values are ignored. The parsed response must
        // have non-null data for the integral to be read.
        switch (apiNo) {
            case "current_Point":
                Log.d("FT", "全部应用-积分:" + strResult);
                CurrentPointBean currentPointBean = GsonImplHelp.get().toObject(strResult, CurrentPointBean.class);
                userPoint = String.valueOf(currentPointBean.getData().getIntegral());
                break;
        }
    }

    /**
     * Failures read the result but change nothing, so userPoint keeps its previous value.
     */
    public void onEventMainThread(HttpRequestErrorEvent event) {
        HttpResult result = event.getResult();
        String apiNo = result.getApiNo();
        String strResult = result.getResult();
    }
}
