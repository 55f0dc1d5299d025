/*
 * Shows a paged list of topics fetched with CoreHttpApi.queryWantFeelTopics, loading page 1 on
 * start, appending further pages on pull-up and reloading page 1 on pull-down. Requests go out
 * from initView and the pull callbacks; replies come back as EventBus events to the two
 * onEventMainThread handlers, which stop the loading dialog and refresh spinner and pass data to
 * updateView. The pull callbacks and the handlers share pageNum and isPullUpRefresh. Each reply is
 * read as the page in pageNum, so the handlers roll pageNum back when a page fails or comes back
 * empty.
 */
package com.fq.android.fangtai.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.LifeLogTopicBean;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.helper.WebViewActivityHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.view.adapter.BaseRecycleAdapter;
import com.fq.android.fangtai.view.adapter.LifeLogTopicAdapter;
import com.fq.android.fangtai.view.adapter.model.CollegeClassesModel;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshBase;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshScrollView;
import com.fq.android.fangtai.view.recyclerview.layoutmanager.NoScrollLinearLayoutManager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 生活志话题更多列表界面
 */
public class LifeLogTopicListActivity extends BaseActivity {

    @ViewInject(R.id.top_back_btn)
    private Button top_back_btn;//左上角的返回按钮

    @ViewInject(R.id.top_title_tv)
    private TextView top_title_tv;

    @ViewInject(R.id.current_college_site_activities_list)
    private RecyclerView current_college_site_activities_list;//列表

    @ViewInject(R.id.current_college_site_activities_scrl)
    private PullToRefreshScrollView current_college_site_activities_scrl;//整个滑动试图

    @ViewInject(R.id.btn_scrl_top)
    private ImageView btn_scrl_top;//一键回到顶部按钮

    private LifeLogTopicAdapter activitiesAdapter;//列表适配器
    /**
     * Stays false for the first load in initView, so an empty first page is not reported as "no
     * more data".
     */
    private boolean isPullUpRefresh = false;//是否是下拉刷新或上拉加载发起的请求

    private Context mContext;

    /**
     * Holds every row shown so far, and item clicks read it by position. It matches the adapter's
     * rows because updateView hands this same list to the adapter.
     */
    List<CollegeClassesModel> acties = new ArrayList<>();

    /**
     * The 1-based page most recently requested, which updateView uses to decide between replacing
     * and appending rows.
     */
    private int pageNum = 1;
    /**
     * Rows asked for per request; after pages 1 and 2 succeed, acties holds up to 12 rows.
     */
    private final int pageSize = 6;

    /**
     * Read from the "TYPE" extra with default 0 and sent with every request, so each page comes
     * from the same topic type.
     */
    private int type = 0;

    private String title = "";

    @Override
    protected int initContentView() {
        return R.layout.activity_college_site_activities;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mContext = this;
        ViewUtils.inject(this);

        top_back_btn.setVisibility(View.VISIBLE);
        title = getIntent().getStringExtra("TITLE");
        type = getIntent().getIntExtra("TYPE",0);
        top_title_tv.setText("话题");

        //初始化刷新View和设置回调事件
        current_college_site_activities_scrl.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {//下拉刷新
                // Pull-down resets pageNum to 1, so updateView clears the old rows before adding
                // the new ones.
                isPullUpRefresh = true;
                pageNum = 1;
                CoreHttpApi.queryWantFeelTopics(pageNum, pageSize,type);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {//上拉加载
                // pageNum is advanced before the reply arrives; the handlers undo this step if the
                // page fails or is empty.
                isPullUpRefresh = true;
                pageNum = pageNum + 1;
                CoreHttpApi.queryWantFeelTopics(pageNum, pageSize,type);
            }
        });
        // BOTH enables pull-down and pull-up, so both callbacks above can fire.
        current_college_site_activities_scrl.setMode(PullToRefreshBase.Mode.BOTH);
        //初始化适配器
        activitiesAdapter = new LifeLogTopicAdapter(mContext, R.layout.item_life_log_topic, new ArrayList<CollegeClassesModel>());
        //设置是否可滚动
        NoScrollLinearLayoutManager manager = new NoScrollLinearLayoutManager(mContext);
        // The list sits inside the pull-to-refresh ScrollView, so that outer view does the
        // scrolling and triggers paging.
        current_college_site_activities_list.setLayoutManager(manager);
        // 设置适配器
        current_college_site_activities_list.setAdapter(activitiesAdapter);


        //给每个Item设置监听事件
        activitiesAdapter.setOnItemClickLitener(new BaseRecycleAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
               // Rows with an empty link open nothing and only show a notice; other rows open a
               // web page using the row's title, content and picture path.
               if (!TextUtils.isEmpty(acties.get(position).getLink())){
                   WebViewActivityHelper.startWebViewActivity(mContext,acties.get(position).getLink(),acties.get(position).getShortTitle(),acties.get(position).getLongTitle(),acties.get(position).getPath());

               }else {
                   ToolsHelper.showInfo(mContext,"没有地址，无法访问页面");
               }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });


        btn_scrl_top.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // The scroll is posted to the ScrollView's queue, so it runs on the UI thread
                // after any pending layout.
                current_college_site_activities_scrl.getRefreshableView()
                        .post(new Runnable() {
                            @Override
                            public void run() {
                                current_college_site_activities_scrl.getRefreshableView().fullScroll(ScrollView.FOCUS_UP);
                            }
                        });
            }
        });





        // The dialog is shown only if one is not already up; the reply handlers dismiss it.
        if (!LoadingDialog.isDlgShow()) {
            LoadingDialog.showDialog(mContext, "加载中，请稍后");
        }
        CoreHttpApi.queryWantFeelTopics(pageNum, pageSize,type);

    }


    /**
     * Only the back button has a case here; the top button's scroll is handled by the listener set
     * in initView.
     */
    @OnClick({R.id.top_back_btn,R.id.btn_scrl_top})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
        }
    }


    //请求成功时的调用
    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        // Events for other API numbers fall through the outer check untouched, so replies meant
        // for other screens leave this one alone.
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        if ("queryWantFeelTopics".equals(apiNo)) {
            switch (apiNo) {
                case "queryWantFeelTopics":
                    LoadingDialog.dismissDialog();
                    Log.d("FT","生活志话题更多1:"+result);
                    LifeLogTopicBean lifeLogTopicBean = GsonImplHelp.get().toObject(result, LifeLogTopicBean.class);
                    Log.d("FT","生活志话题更多2:"+result);
                    // Both pull directions set this flag, so the refresh spinner is stopped here
                    // for either one. An empty page from a pull returns before updateView, so the
                    // rows already shown stay in place and pageNum steps back so the next pull-up
                    // asks for the same page again.
                    if (isPullUpRefresh) {
                        current_college_site_activities_scrl.onRefreshComplete();
                        isPullUpRefresh = false;
                        // A null bean, null data or zero rows all count as empty here.
                        if (lifeLogTopicBean == null ||lifeLogTopicBean.getData() == null ||lifeLogTopicBean.getData().size() == 0) {
                            if (pageNum > 1) {
                                pageNum = pageNum - 1;
                            }

                            ToolsHelper.showInfo(mContext, "没有更多数据了");
                            return;
                        }
                    }
                    updateView(lifeLogTopicBean);
                    break;
                default:
                    LoadingDialog.dismissDialog();
                    break;
            }
        }
    }


    //请求失败时的调用
    public void onEventMainThread(HttpRequestErrorEvent event) {
        // On failure, the rows already shown stay as they are.
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        httpResult.getResult();
        if ("queryWantFeelTopics".equals(apiNo)) {
            switch (apiNo) {
                case "queryWantFeelTopics":
                    LoadingDialog.dismissDialog();
                    // Failure of the first load only dismisses the dialog. A failed pull also
                    // stops the spinner and undoes the page step.
                    if (isPullUpRefresh) {
                        current_college_site_activities_scrl.onRefreshComplete();
                        isPullUpRefresh = false;
                        // For example, a pull-up from page 2 asks for page 3; if that fails
                        // pageNum returns to 2, so the next pull-up retries page 3. After a failed
                        // pull-down pageNum stays at 1.
                        if (pageNum > 1) {
                            pageNum = pageNum - 1;
                        }
                    }

                    break;
                default:
                    LoadingDialog.dismissDialog();
                    break;
            }
        }
    }

    /**********工具方法***********/

    /**
     * 刷新页面(刷新界面列表)
     *
     * @param response
     */
    //生活志话题更多
    private void updateView(LifeLogTopicBean response) {
        try {
            // A null bean or an empty page changes nothing, so the list keeps its current rows.
            if (response != null && response.getData() != null) {
                if (response != null && response.getData() != null && response.getData().size() > 0) {
                    // Page 1 replaces the list, for the first load and for pull-down; later pages
                    // are appended after the rows already there.
                    if (pageNum == 1) {
                        acties.clear();
                    }
                    Log.d("FT","图片size:"+response.getData().size());
                    for (int i = 0; i < response.getData().size(); i++) {
                        CollegeClassesModel model = new CollegeClassesModel();
                        model.setShortTitle(response.getData().get(i).getTitle());
                        // A topic with no picture gets an empty path instead of a null one.
                        model.setPath(response.getData().get(i).getPicture()!=null?response.getData().get(i).getPicture().getPath():"");
                        model.setStartDate(response.getData().get(i).getCreateat());
                        model.setLongTitle(response.getData().get(i).getContent());
                        model.setLink(response.getData().get(i).getUrl());
                        acties.add(model);
                    }
                    Log.d("FT","生活志话题更多size:"+acties.size());
                    
                    // The whole list is handed to the adapter and then redrawn in full, not just
                    // the new rows.
                    activitiesAdapter.setData(acties);
                    activitiesAdapter.notifyDataSetChanged();//刷新适配器
                }
            }
        } catch (Exception e) {
            // Any exception while mapping rows is only logged, so rows added before it stay in
            // acties but are not pushed to the adapter.
            LogHelper.e("话题更多A", e);
        }
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registration comes before super.onCreate, so this activity is subscribed before the base
        // class runs its setup. Errors from register are ignored.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {

        }
        super.onCreate(savedInstanceState);
        isNeedRefresh = false;
    }

    @Override
    protected void onDestroy() {
        try {
            // Unregistering stops reply events from reaching this activity after it is destroyed;
            // errors are ignored.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
        }
        super.onDestroy();
    }


}
