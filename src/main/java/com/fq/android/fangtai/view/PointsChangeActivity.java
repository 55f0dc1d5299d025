/*
 * Shows the user's point balance and a two-column grid of points-shop items, loaded from the
 * server ten at a time. initData builds the adapter and the pull-to-refresh handlers, then sends
 * the first Point_Shopping request. Replies come back as EventBus events to the onEventMainThread
 * handlers, and these reach the activity only while it is registered, between onStart and onStop.
 * pageNum chooses the page to request and decides whether a result replaces or extends the list,
 * while isPullUpRefresh marks that a pull gesture is waiting for its reply.
 */
package com.fq.android.fangtai.view;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.PointShopBean;
import com.fq.android.fangtai.data.PointShoppingBean;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.helper.WebViewActivityHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.view.adapter.PointShoppingAdapter;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshBase;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshScrollView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PointsChangeActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_title_tv)
    TextView top_title_tv;
    @Bind(R.id.top_back_btn)
    Button top_back_btn;
    @Bind(R.id.top_bg_iv)
    ImageView top_bg_iv;
    @Bind(R.id.my_point_textview)
    TextView my_point_textview;
    @Bind(R.id.current_college_site_activities_scrl)
    PullToRefreshScrollView current_college_site_activities_scrl;
    @Bind(R.id.current_college_site_activities_list)
    RecyclerView current_college_site_activities_list;
    /**
     * Set by both pull directions, not only pull-up. It tells the response handlers to stop the
     * refresh animation and to treat an empty page as the end of the list.
     */
    private boolean isPullUpRefresh = false;
    /**
     * 1-based page index sent to the server; when it is 1, the next successful result replaces
     * datas instead of appending to it.
     */
    private int pageNum = 1;
    private final int pageSize = 10;
    private List<PointShopBean> datas = new ArrayList<>();
    private PointShoppingAdapter adapter;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GrowingIO.getInstance().setPageName(this,"Clothing");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A failing register call prints its stack trace instead of ending the activity.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onStop() {
        // Pairs with the registration in onStart, so replies that arrive while the activity is
        // stopped do not reach its handlers.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_points_change;
    }

    @Override
    protected void initData() {
        // Resets paging to the first page and gives the adapter the same datas list that
        // updateCourseData later fills.
        pageNum = 1;
        adapter = new PointShoppingAdapter(this, R.layout.item_point_shop, datas);
        current_college_site_activities_scrl.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-down reloads from page 1, so the reply clears the old items before adding
                // the new ones.
                isPullUpRefresh = true;
                pageNum = 1;
                CoreHttpApi.Point_Shopping(String.valueOf(pageNum), String.valueOf(pageSize));
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                isPullUpRefresh = true;
                // The pre-increment moves to the next page before the request is sent, e.g. from 1
                // to 2, so it asks for page "2" with size "10". The error handler steps pageNum
                // back if this request fails.
                CoreHttpApi.Point_Shopping(String.valueOf(++pageNum), String.valueOf(pageSize));
            }
        });
        // BOTH turns on both the pull-down and the pull-up gesture, which map to the two callbacks
        // above.
        current_college_site_activities_scrl.setMode(PullToRefreshBase.Mode.BOTH);
        current_college_site_activities_list.setLayoutManager(new GridLayoutManager(this, 2));//设置为两列
        current_college_site_activities_list.setAdapter(adapter);
        // The check avoids opening a second loading dialog; any reply or error dismisses it.
        if (!LoadingDialog.isDlgShow()) {
            LoadingDialog.showDialog(getActivity(), "加载中，请稍后");
        }
        CoreHttpApi.Point_Shopping(String.valueOf(pageNum), String.valueOf(pageSize));
    }

    @Override
    protected void initView() {
        init();
        initListener();
    }

    private void init() {
        //标题头
        top_title_tv.setText(getResources().getString(R.string.point_chenge_title));
        top_back_btn.setVisibility(View.VISIBLE);
        top_title_tv.setTextColor(getResources().getColor(R.color.white));
        top_back_btn.setBackgroundColor(getResources().getColor(R.color.white));
        top_back_btn.setBackground(null);
        top_bg_iv.setBackgroundColor(getResources().getColor(R.color.top_black));
        // The balance comes from the launching intent's POINT extra; when that extra is absent, 0
        // is shown.
        String POINT = getIntent().getStringExtra("POINT");
        if (POINT != null) {
            my_point_textview.setText(POINT);
        } else {
            my_point_textview.setText("0");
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


    /*更新课程页面数据*/
    private void updateCourseData(PointShoppingBean pointShoppingBean) {
        // A missing or empty result leaves the list unchanged. On page 1 the old items are dropped
        // first, so a reload replaces them.
        if (pointShoppingBean != null && pointShoppingBean.getData() != null && pointShoppingBean.getData().size() > 0) {
            if (pageNum == 1) {
                datas.clear();
            }
            for (PointShoppingBean.Data pointshoppingbean : pointShoppingBean.getData()) {
                PointShopBean model = new PointShopBean();
                // Each server item is mapped to a PointShopBean: integral becomes the old point
                // value, paidIntegral the new one, and url the link opened on click.
                model.setImg_url(pointshoppingbean.getMerchandisePicture().getPicture().getPath());
                model.setName(pointshoppingbean.getTitle());
                model.setOld_point(pointshoppingbean.getIntegral());
                model.setNew_point(pointshoppingbean.getPaidIntegral());
                model.setLink_url(pointshoppingbean.getUrl());
                model.setContent(pointshoppingbean.getModel());
                datas.add(model);
            }
            adapter.setData(datas);
            adapter.notifyDataSetChanged();
            // The listener is set again on every non-empty update. It reads datas by the clicked
            // position, so it sees the list as it is at the time of the click.
            adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @Instrumented
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    VdsAgent.onItemClick(this, parent, view, position, id);
                    /*课程点击事件*/
                    if (datas != null && datas.get(position) != null && !TextUtils.isEmpty(datas.get(position).getLink_url())) {
                        WebViewActivityHelper.startWebViewActivity(PointsChangeActivity.this, datas.get(position).getLink_url(), datas.get(position).getName(), datas.get(position).getContent(), datas.get(position).getImg_url());
                    } else {
                        ToolsHelper.showInfo(PointsChangeActivity.this, "地址为空，无法跳转");
                    }
                }
            });
        }
    }

    @Override
    public void onEventMainThread(HttpRequestEvent response) {
        HttpResult result = response.getResult();
        String apiNo = result.getApiNo();
        String resultStr = result.getResult();
        // The dialog is dismissed for every reply, whichever API it belongs to.
        LoadingDialog.dismissDialog();
        switch (apiNo) {
            case "point_shopping":
                PointShoppingBean pointShoppingBean = GsonImplHelp.get().toObject(resultStr, PointShoppingBean.class);
                Log.d("FT", apiNo + "积分商城2" + resultStr);
                // For a pull, the refresh animation stops and an empty page is reported as "no
                // more data", skipping the update. On the first load, an empty page falls through
                // to updateCourseData, which ignores it.
                if (isPullUpRefresh) {
                    current_college_site_activities_scrl.onRefreshComplete();
                    isPullUpRefresh = false;
                    if (pointShoppingBean == null || pointShoppingBean.getData() == null || pointShoppingBean.getData().size() == 0) {
                        ToolsHelper.showInfo(getActivity(), "没有更多数据了");
                        break;
                    }
                }
                updateCourseData(pointShoppingBean);

                break;

            default:
                break;
        }
    }

    public void onEventMainThread(HttpRequestErrorEvent error) {
        HttpResult result = error.getResult();
        String apiNo = result.getApiNo();
        String resultStr = result.getResult();
        // Errors close the loading dialog and end any pull refresh.
        LoadingDialog.dismissDialog();
        switch (apiNo) {
            case "point_shopping":
                // Undoes the pre-increment of a failed pull-up so the next pull-up asks for the
                // same page again. For example, pageNum 3 goes back to 2, and page 1 is never
                // lowered.
                if (isPullUpRefresh) {
                    current_college_site_activities_scrl.onRefreshComplete();
                    isPullUpRefresh = false;
                    if (pageNum > 1) {
                        pageNum--;
                    }
                }
                break;
            default:
                break;
        }

    }

}
