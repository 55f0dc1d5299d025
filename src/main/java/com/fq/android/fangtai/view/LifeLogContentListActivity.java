/*
 * Shows a paged list of life-log articles for one type taken from the launching intent, six per
 * page, and opens a tapped article in a web view. initView wires the views and sends the first
 * request for page 1. Pull-down asks for page 1 again and pull-up asks for the next page.
 * Responses arrive as EventBus events on the main thread and are matched by api name; updateView
 * turns each returned item into a row model in acties and hands that list to the adapter. pageNum
 * and isPullUpRefresh are shared by the gesture callbacks and both event handlers, which move
 * pageNum back when a pull yields nothing or fails.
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

public class LifeLogContentListActivity extends BaseActivity {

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

    /**
     * Created in initView with an empty list; rows reach it only through setData in updateView.
     */
    private LifeLogContentAdapter activitiesAdapter;

    /**
     * Set when either pull gesture sends a request and cleared by whichever handler answers it;
     * while set, the handlers end the refresh animation and treat an empty page as the end of the
     * data.
     */
    private boolean isPullUpRefresh = false;
    private Context mContext;
    /**
     * Row models in display order; the item click handler indexes it by adapter position, so it
     * has to match what was last given to the adapter.
     */
    List<CollegeClassesModel> acties = new ArrayList<CollegeClassesModel>();

    /**
     * Category sent with every request, read from the TYPE extra, or 0 when that extra is absent.
     */
    private int type = 0;
    private String title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registration comes before super.onCreate, so the activity is already subscribed if setup
        // inside it sends a request; an exception from register, such as for an existing
        // registration, is swallowed.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
        }
        super.onCreate(savedInstanceState);
        isNeedRefresh = false;
    }

    @Override
    protected void onDestroy() {
        // Unregistering keeps later HTTP events from reaching a destroyed activity; any exception
        // here is ignored.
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

    }

    @Override
    protected void initView() {
        // Stored first because the listeners, the dialog and the adapter below all take it.
        mContext = this;
        // Fills the @ViewInject fields, which are null until this call, so it must come before any
        // use of them.
        ViewUtils.inject(this);
        // getStringExtra returns null when the extra is missing, so title can be null here despite
        // its initializer.
        title = getIntent().getStringExtra("TITLE");
        type = getIntent().getIntExtra("TYPE", 0);

        top_back_btn.setVisibility(View.VISIBLE);
        top_title_tv.setText(title);
        current_college_site_activities_scrl.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ScrollView> refreshView) {
                // Pull-down restarts at page 1; because pageNum is 1 when the answer arrives,
                // updateView replaces the rows instead of appending.
                isPullUpRefresh = true;
                pageNum = 1;
                CoreHttpApi.queryWantFeels(type, 1, pageSize);
            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ScrollView> refreshView) {
                // Pre-increment asks for the next page: with pageNum 2 and pageSize 6 this
                // requests page 3, items 13 to 18, and leaves pageNum at 3 for the response
                // handler.
                isPullUpRefresh = true;
                CoreHttpApi.queryWantFeels(type, ++pageNum, pageSize);
            }
        });
        // BOTH enables pull-down and pull-up, so either callback above can fire.
        current_college_site_activities_scrl.setMode(PullToRefreshBase.Mode.BOTH);

        activitiesAdapter = new LifeLogContentAdapter(mContext, R.layout.item_life_log_content, new ArrayList<>());
        current_college_site_activities_list.setLayoutManager(new NoScrollLinearLayoutManager(mContext));
        current_college_site_activities_list.setAdapter(activitiesAdapter);

        activitiesAdapter.setOnItemClickLitener(new BaseRecycleAdapter.OnItemClickLitener() {

            @Override
            public void onItemClick(View view, int position) {
                // Rows without a link only show a message; a row with a link passes its short
                // title, id, long title and picture path to the web view along with the link.
                if (!TextUtils.isEmpty(acties.get(position).getLink())) {
                    WebViewActivityHelper.startWebViewActivity(mContext, acties.get(position).getLink(), acties.get(position).getShortTitle(),acties.get(position).getRecipeId(),acties.get(position).getLongTitle(),acties.get(position).getPath());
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
                                                // Posting to the scroll view delays the jump until
                                                // pending layout is done, so fullScroll(FOCUS_UP)
                                                // works on the current content height and reaches
                                                // the top.
                                                current_college_site_activities_scrl.getRefreshableView().post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        current_college_site_activities_scrl.getRefreshableView().fullScroll(ScrollView.FOCUS_UP);
                                                    }
                                                });
                                            }
                                        }
        );
        // Shown only when no dialog is already up, so the first load does not stack a second one.
        if (!LoadingDialog.isDlgShow()) {
            LoadingDialog.showDialog(mContext, "加载中，请稍后");
        }
        // The first load uses the initial pageNum of 1; its response arrives with isPullUpRefresh
        // false, so an empty first page just leaves the list empty.
        CoreHttpApi.queryWantFeels(type, pageNum, pageSize);
    }

    @OnClick({2131755621, 2131757587})
    private void onClick(View v) {
        switch (v.getId()) {
            // Only the back button is handled; clicks from any other bound id fall through and do
            // nothing.
            case R.id.top_back_btn://返回键
                finish();
                break;
        }
    }

    /**
     * Page of the most recent request; updateView reads it on each response to choose between
     * replacing and appending.
     */
    private int pageNum = 1;
    private final int pageSize = 6;

    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        // Events for any other api name are ignored by this screen.
        if ("queryWantFeels".equals(apiNo)) {
            switch (apiNo) {
                case "queryWantFeels":
                    LoadingDialog.dismissDialog();
                    LifeLogTopicBean lifeLogTopicBean = GsonImplHelp.get().toObject(result, LifeLogTopicBean.class);
                    LogHelper.i("生活志文章列表更多:" + result);
                    // Only a pull has a refresh animation to end; the initial load skips this
                    // block.
                    if (isPullUpRefresh) {
                        current_college_site_activities_scrl.onRefreshComplete();
                        isPullUpRefresh = false;
                        // An empty page after a pull shows a message and leaves the list as it is.
                        // pageNum steps back so the next pull-up asks for the same page again.
                        if (lifeLogTopicBean == null || lifeLogTopicBean.getData() == null || lifeLogTopicBean.getData().size() == 0) {
                            // The guard keeps pageNum at least 1: an empty pull-down leaves it at
                            // 1, while an empty pull-up that asked for page 3 drops it to 2.
                            if (pageNum > 1) {
                                pageNum--;
                            }
                            ToolsHelper.showInfo(mContext, "没有更多数据了");
                            break;
                        }
                    }
                    // Reached for non-empty pull results and for every initial-load result, empty
                    // or not; updateView ignores empty ones.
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
        // Failures close the loading dialog and end a pending pull. The list keeps its current rows.
        httpResult.getResult();
        if ("queryWantFeels".equals(apiNo)) {
            switch (apiNo) {
                case "queryWantFeels":
                    LoadingDialog.dismissDialog();
                    if (isPullUpRefresh) {
                        current_college_site_activities_scrl.onRefreshComplete();
                        isPullUpRefresh = false;
                        // A failed pull-up that asked for page 4 returns pageNum to 3, so the next
                        // pull-up asks for 4 again; a failed pull-down is already at 1 and stays
                        // there.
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
     * Converts a non-empty response into row models; on page 1 the old rows are cleared first so a
     * refresh replaces them, while later pages are added after the existing rows.
     */
    private void updateView(LifeLogTopicBean lifeLogTopicBean) {
        if (lifeLogTopicBean != null && lifeLogTopicBean.getData() != null && lifeLogTopicBean.getData().size() > 0) {
            if (pageNum == 1) {
                if (acties.size() > 0) {
                    acties.clear();
                }
            }
            for (LifeLogTopicBean.DataBean actBean : lifeLogTopicBean.getData()) {
                CollegeClassesModel model = new CollegeClassesModel();
                model.setShortTitle(actBean.getTitle());
                // createat is turned into text by string concatenation, whatever its type.
                model.setModyfidate(actBean.getCreateat() + "");
                model.setViewCount(actBean.getViewCount());
                model.setCommentCount(actBean.getCommentCount());
                // content fills both the address and the long title.
                model.setAddress(actBean.getContent());
                // A missing picture gives an empty path instead of null.
                model.setPath(actBean.getPicture() != null ? actBean.getPicture().getPath() : "");
                model.setLink(actBean.getUrl());
                model.setLongTitle(actBean.getContent());
                model.setRecipeId(String.valueOf(actBean.getId()));
                acties.add(model);
            }
            // The whole accumulated list is handed over each time, not only the new page.
            activitiesAdapter.setData(acties);
        }
    }

}
