/*
 * Screen that shows the tracking history of one order, keyed by the "indentNumber" intent extra.
 * initData sends the logistics request through CoreHttpApi, and the reply comes back as an
 * EventBus HttpRequestEvent while the activity is between onStart and onStop. A reply tagged
 * "logistic_info" is parsed with Gson into a LogisticsBean. updateData then fills the company,
 * number and phone labels and the product image, and refills the RecyclerView's adapter. A
 * pull-to-refresh scroll view wraps the list, and a pull-down re-sends the same request after a
 * delay.
 */
package com.fq.android.fangtai.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.LogisticsBean;
import com.fq.android.fangtai.data.LogisticsModel;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.manage.ImageLoaderManager;
import com.fq.android.fangtai.view.adapter.LogisticsInfoAdapter;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshBase;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshScrollView;
import com.fq.android.fangtai.view.recyclerview.layoutmanager.NoScrollLinearLayoutManager;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：物流信息
 */
public class LogisticsInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set by both pull gestures and cleared by the next logistic_info reply. Only while it is set
     * does an empty or null reply show the "no more data" notice.
     */
    private boolean isPullUpRefresh = false;
    private int pageNum = 1;
    private final int pageSize = 6;
     private LogisticsInfoAdapter logisticsInfoAdapter;



    @Bind(R.id.top_title_tv)
    TextView top_title_tv;
    @Bind(R.id.top_back_btn)
    Button top_back_btn;
    @Bind(R.id.top_bg_iv)
    ImageView top_bg_iv;
    @Bind(R.id.current_college_site_activities_scrl)
    PullToRefreshScrollView current_college_site_activities_scrl;
    @Bind(R.id.current_college_site_activities_list)
    RecyclerView current_college_site_activities_list;
    @Bind(R.id.image)
    ImageView image;
    @Bind(R.id.companyName_textview)
    TextView companyName_textview;
    @Bind(R.id.logisticsNumber_textview)
    TextView logisticsNumber_textview;
    @Bind(R.id.companyTel_textview)
    TextView companyTel_textview;
    /**
     * Rebuilt from scratch on every update and handed to the adapter, so the list always mirrors
     * only the latest reply.
     */
    private List<LogisticsModel> mdatas = new ArrayList<>();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    /**
     * Registration here and unregistration in onStop mean HTTP replies that arrive while the
     * screen is stopped are not delivered. Any exception from register, such as one for a second
     * registration, is only printed.
     */
    @Override
    protected void onStart() {
        super.onStart();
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
        return R.layout.activity_logistics_info;
    }

    /**
     * The extra is read without a check and passed on as is, including when it is null.
     */
    @Override
    protected void initData() {
        String indentNumber=getIntent().getStringExtra("indentNumber");
        CoreHttpApi.Logistics_Info(indentNumber);
    }

    @Override
    protected void initView() {
        init();
        init_recyclerview();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void init(){
        top_title_tv.setText("物流信息");
        top_back_btn.setVisibility(View.VISIBLE);
        top_title_tv.setTextColor(getResources().getColor(R.color.white));
        top_back_btn.setBackgroundColor(getResources().getColor(R.color.white));
        // Clears the white background set on the line above, so the button ends up with no
        // background at all.
        top_back_btn.setBackground(null);
        top_bg_iv.setBackgroundColor(getResources().getColor(R.color.top_black));

    }
    private void initListener(){
        top_back_btn.setOnClickListener(this);
    }

    private void init_recyclerview() {
        current_college_site_activities_scrl.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The Handler binds to the looper of the thread running this callback. Message
                // 1000 is posted with a 2000 ms delay, and on arrival it resets pageNum to 1 and
                // repeats the same request.
                Handler handler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        switch (msg.what) {
                            case 1000:
                                pageNum = 1;
                                isPullUpRefresh = true;
                                String indentNumber=getIntent().getStringExtra("indentNumber");
                                CoreHttpApi.Logistics_Info(indentNumber);
                                break;
                        }
                    }
                };
                handler.sendEmptyMessageDelayed(1000, 2000);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Only raises the flag here, and the value returned by getId() is discarded.
                isPullUpRefresh = true;
                getAccountsTable().getId();
            }
        });
        // BOTH enables the pull-down and the pull-up gestures together.
        current_college_site_activities_scrl.setMode(PullToRefreshBase.Mode.BOTH);
        // The adapter starts out empty, and updateData later supplies its rows through setData.
        logisticsInfoAdapter = new LogisticsInfoAdapter(getActivity(), new ArrayList<LogisticsBean.LogisticsList>());
        current_college_site_activities_list.setLayoutManager(new NoScrollLinearLayoutManager(getActivity()));
        current_college_site_activities_list.setAdapter(logisticsInfoAdapter);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        v.getId();
    }
    /**
     * 用获取到的物流数据填充adapter
     */
    private void updateData(LogisticsBean logisticsBeanData) {
        // Copies each list entry's context and time into a new LogisticsModel; for example, three
        // tracking entries give three rows. If getData() or one of its lists is null, this throws,
        // and the caller's catch logs it.
        mdatas.clear();
        for (int i = 0; i < logisticsBeanData.getData().getLogisticsList().size(); i++) {
            LogisticsModel logisticsModel = new LogisticsModel();
            logisticsModel.setInfo_msg(logisticsBeanData.getData().getLogisticsList().get(i).getContext());
            logisticsModel.setTime(logisticsBeanData.getData().getLogisticsList().get(i).getTime());
            mdatas.add(logisticsModel);
        }
        companyName_textview.setText(logisticsBeanData.getData().getCompanyName());
        logisticsNumber_textview.setText(logisticsBeanData.getData().getLogisticsNumber());
        companyTel_textview.setText(logisticsBeanData.getData().getCompanyTel());
        // Only the first order item's SKU image is shown. With an empty list the image view keeps
        // whatever it showed before.
        if (logisticsBeanData.getData().getIndentInfoList().size() > 0){
            String imageurl = logisticsBeanData.getData().getIndentInfoList().get(0).getSkuImg();
            ImageLoaderManager.getInstance().displayImage(imageurl, image);
        }
        logisticsInfoAdapter.setData(mdatas);
        logisticsInfoAdapter.notifyDataSetChanged();
    }
    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult result = event.getResult();
        String apiNo = result.getApiNo();
        String data = result .getResult();
        // Runs for every successful reply, whatever its apiNo, so the refresh spinner stops on any
        // response.
        current_college_site_activities_scrl.onRefreshComplete();
        switch (apiNo) {
            case "logistic_info":
                try {
                    Gson gson = new Gson();
                    LogisticsBean logisticsBean = gson.fromJson(data,LogisticsBean.class);
                    LogHelper.i(apiNo+"物流信息"+data);
                    // With the flag set, a null bean or null data ends early with a notice.
                    // Without it, such a reply reaches updateData, throws there, and is logged by
                    // the catch.
                    if(isPullUpRefresh){
                        current_college_site_activities_scrl.onRefreshComplete();
                        isPullUpRefresh = false;
                        if ( logisticsBean == null||logisticsBean.getData()==null) {
                            ToolsHelper.showInfo(getActivity(), "没有更多数据了");
                            return;
                        }
                    }
                    updateData(logisticsBean  );
                } catch (Exception e) {
                    LogHelper.e("物流信息A", e);
                    e.printStackTrace();
                }
                break;

        }
    }
    /**
     * A failed request only stops the spinner and logs the reply. isPullUpRefresh stays set, so it
     * still applies to the next successful logistic_info reply.
     */
    public void onEventMainThread(HttpRequestErrorEvent event) {
        HttpResult result = event.getResult();
        String apiNo = result.getApiNo();
        String data = result.getResult();
        current_college_site_activities_scrl.onRefreshComplete();
        LogHelper.i(apiNo + "物流信息error" + data);
    }

}
