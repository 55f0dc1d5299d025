/*
 * Shows a paged list of life-log articles, fourteen per page, and opens a tapped article in a web
 * view. initView wires the views and pull gestures, and initData sends the first request for page
 * 1. Responses come back as EventBus events named queryWantFeels_more on the main thread. The
 * success handler clears the rows on page 1, then updateView appends the converted items to acties
 * and passes the list to the adapter. pageNum and isPullUpRefresh are shared by the gesture
 * callbacks and both event handlers.
 */
package com.fq.android.fangtai.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.fq.android.fangtai.view.adapter.LifeLogContentAdapter;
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

public class LifeLogMoreActivity extends BaseActivity {

    @ViewInject(R.id.top_back_btn)
    private Button top_back_btn;

    @ViewInject(R.id.top_title_tv)
    private TextView top_title_tv;

    @ViewInject(R.id.current_college_site_activities_scrl)
    private PullToRefreshScrollView current_college_site_activities_scrl;

    @ViewInject(R.id.current_college_site_activities_list)
    private RecyclerView current_college_site_activities_list;

    @ViewInject(R.id.btn_scrl_top)
    private ImageView btn_scrl_top;

    private LifeLogContentAdapter activitiesAdapter;

    /**
     * Set by either pull gesture and cleared by whichever handler answers it; while set, the
     * handlers end the refresh animation and treat an empty page as no more data.
     */
    private boolean isPullUpRefresh = false;
    private Context mContext;
    /**
     * Rows in display order; item clicks index it by adapter position.
     */
    private List<CollegeClassesModel> acties = new ArrayList<>();

    private int type = 0;
    private String title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate so responses to any request sent during setup there are
        // received; a failing register call is swallowed.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
        }
        super.onCreate(savedInstanceState);
        isNeedRefresh = false;
    }

    @Override
    protected void onDestroy() {
        // Unregistering keeps HTTP events from reaching a destroyed activity; errors are ignored.
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_college_site_activities;
    }

    @Override
    protected void initData() {
        // mContext is assigned in initView, so the dialog only gets a context if initView has run
        // first; it is skipped when a dialog is already showing.
        if (!LoadingDialog.isDlgShow()) {
            LoadingDialog.showDialog(mContext, "加载中，请稍后");
        }
        // pageNum is still 1 here, so this asks for the first page.
        CoreHttpApi.WantFeels_More(pageNum, pageSize);
    }

    @Override
    protected void initView() {
        // Stored first because the listeners, the dialog and the adapter all use it.
        mContext = this;
        // Fills the @ViewInject fields; they are null before this call.
        ViewUtils.inject(this);
        // title stays null when the TITLE extra is missing.
        title = getIntent().getStringExtra("TITLE");
        type = getIntent().getIntExtra("TYPE", 0);

        top_back_btn.setVisibility(View.VISIBLE);
        top_title_tv.setText(title);
        current_college_site_activities_scrl.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ScrollView> refreshView) {
                // Pull-down goes back to page 1, so the success handler clears the old rows before
                // the new page is added.
                isPullUpRefresh = true;
                pageNum = 1;
                CoreHttpApi.WantFeels_More(1, pageSize);
            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ScrollView> refreshView) {
                // ++pageNum moves to the next page before sending: from page 1 it asks for page 2,
                // which with pageSize 14 is items 15 to 28.
                isPullUpRefresh = true;
                CoreHttpApi.WantFeels_More(++pageNum, pageSize);
            }
        });
        // BOTH turns on pull-down and pull-up together.
        current_college_site_activities_scrl.setMode(PullToRefreshBase.Mode.BOTH);

        // Starts empty; rows arrive through setData in updateView.
        activitiesAdapter = new LifeLogContentAdapter(mContext, R.layout.item_life_log_content, new ArrayList<>());
        current_college_site_activities_list.setLayoutManager(new NoScrollLinearLayoutManager(mContext));
        current_college_site_activities_list.setAdapter(activitiesAdapter);

        activitiesAdapter.setOnItemClickLitener(new BaseRecycleAdapter.OnItemClickLitener() {

            @Override
            public void onItemClick(View view, int position) {
                // Only rows with a link open; the others show a message. The link goes to the web
                // view with the row's short title, id, long title and picture path.
                if (!TextUtils.isEmpty(acties.get(position).getLink())) {
                    WebViewActivityHelper.startWebViewActivity(mContext, acties.get(position).getLink(), acties.get(position).getShortTitle(), acties.get(position).getRecipeId(), acties.get(position).getLongTitle(), acties.get(position).getPath());
                } else {
                    ToolsHelper.showInfo(mContext, "没有地址，无法访问页面");
                }

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        btn_scrl_top.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            @Instrumented
                                            public void onClick(View v) {
                                                VdsAgent.onClick(this, v);
                                                // Posted so the scroll runs after pending layout and
                                                // reaches the top of the current content.
                                                current_college_site_activities_scrl.getRefreshableView().post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        current_college_site_activities_scrl.getRefreshableView().fullScroll(ScrollView.FOCUS_UP);
                                                    }
                                                });
                                            }
                                        }
        );
    }

    @OnClick({2131755621, 2131757587})
    private void onClick(View v) {
        switch (v.getId()) {
            // Only the back button is acted on; any other bound id does nothing.
            case R.id.top_back_btn://返回键
                finish();
                break;
        }
    }

    /**
     * Page of the latest request; read on each response to decide whether the old rows are
     * dropped.
     */
    private int pageNum = 1;
    private final int pageSize = 14;

    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        // Events for any other api name are ignored by this screen.
        if ("queryWantFeels_more".equals(apiNo)) {
            switch (apiNo) {
                case "queryWantFeels_more":
                    LoadingDialog.dismissDialog();
                    LogHelper.i("生活志文章列表更多0:" + result);
                    LifeLogTopicBean lifeLogTopicBean = GsonImplHelp.get().toObject(result, LifeLogTopicBean.class);
                    LogHelper.i("生活志文章列表更多:" + result);
                    // Only a pull has a refresh animation to end; an empty pull page shows a
                    // message and leaves through break before the rows are touched.
                    if (isPullUpRefresh) {
                        current_college_site_activities_scrl.onRefreshComplete();
                        isPullUpRefresh = false;
                        if (lifeLogTopicBean == null || lifeLogTopicBean.getData() == null || lifeLogTopicBean.getData().size() == 0) {
                            ToolsHelper.showInfo(mContext, "没有更多数据了");
                            break;
                        }
                    }
                    // Page 1 means a first load or a pull-down, so the old rows are dropped here
                    // before updateView appends; later pages keep them and the list grows.
                    if (pageNum == 1) {
                        if (acties != null && acties.size() > 0) {
                            acties.clear();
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

    public void onEventMainThread(HttpRequestErrorEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        // On failure the dialog is closed and a pending pull ends, its page advance undone. The list
        // is left unchanged.
        httpResult.getResult();
        if ("queryWantFeels_more".equals(apiNo)) {
            switch (apiNo) {
                case "queryWantFeels_more":
                    LoadingDialog.dismissDialog();
                    // Only a pull started the animation; the guard keeps pageNum at least 1, so a
                    // failed request for page 3 leaves pageNum at 2 and a failed pull-down stays
                    // at 1.
                    if (isPullUpRefresh) {
                        current_college_site_activities_scrl.onRefreshComplete();
                        isPullUpRefresh = false;
                        if (pageNum > 1) {
                            pageNum--;
                        }
                    }
                    break;
                default:
                    LoadingDialog.dismissDialog();
                    break;
            }
        }
    }


    /**
     * Appends one row model per returned item and passes the whole list to the adapter; missing or
     * empty data changes nothing. Clearing for page 1 is done by the caller, so this method only
     * ever adds rows.
     */
    private void updateView(LifeLogTopicBean lifeLogTopicBean) {
        if (lifeLogTopicBean != null && lifeLogTopicBean.getData() != null && lifeLogTopicBean.getData().size() > 0) {
            for (LifeLogTopicBean.DataBean actBean : lifeLogTopicBean.getData()) {
                CollegeClassesModel model = new CollegeClassesModel();
                model.setShortTitle(actBean.getTitle());
                // createat becomes text through string concatenation.
                model.setModyfidate(actBean.getCreateat() + "");
                model.setViewCount(actBean.getViewCount());
                model.setCommentCount(actBean.getCommentCount());
                // content is stored as both the address and the long title.
                model.setAddress(actBean.getContent());
                // A missing picture yields an empty path instead of null.
                model.setPath(actBean.getPicture() != null ? actBean.getPicture().getPath() : "");
                model.setLink(actBean.getUrl());
                model.setLongTitle(actBean.getContent());
                model.setRecipeId(String.valueOf(actBean.getId()));
                acties.add(model);
            }
            // The full list goes to the adapter, not only the new page.
            activitiesAdapter.setData(acties);
        }
    }

}
