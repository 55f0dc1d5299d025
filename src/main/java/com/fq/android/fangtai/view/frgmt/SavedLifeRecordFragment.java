/*
 * Shows a paged list of saved life records, fetched through CoreHttpApi.My_Save_Life with type
 * "wantFeel" and pages of ten. Becoming visible reloads page 1 behind a loading dialog,
 * pull-to-refresh reloads page 1, and pull-up asks for the next page. Replies come back on the
 * main thread through EventBus, which is registered only between onStart and onStop. A successful
 * reply goes to updateView, which turns each record into a list model, replaces or extends the
 * list and switches between the list and the message view. pageNum and isLoadingMore are shared by
 * all these paths: the reply handler reads pageNum to choose between replace and append, and the
 * error and stop paths undo a load-more's page advance.
 */
package com.fq.android.fangtai.view.frgmt;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.LifeLogTopicBean;
import com.fq.android.fangtai.data.SearchMenuFgtModel;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.helper.WebViewActivityHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.view.BaseFragment;
import com.fq.android.fangtai.view.MySaveActivity;
import com.fq.android.fangtai.view.StoryListActivity;
import com.fq.android.fangtai.view.adapter.SearchStoryFgtAdapter;
import com.fq.android.fangtai.view.zview.ZSmartRefreshLayout;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SavedLifeRecordFragment extends BaseFragment<MySaveActivity> {


    @Bind(R.id.current_college_site_activities_scrl)
    ZSmartRefreshLayout current_college_site_activities_scrl;
    @Bind(R.id.current_college_site_activities_list)
    RecyclerView current_college_site_activities_list;
    @Bind(R.id.msg_textview)
    View msg_textview;
    private boolean isVisible;
    private SearchStoryFgtAdapter adapter;

    /**
     * Looked up in initView from the inflated view; clicking it opens StoryListActivity.
     */
    private View mEmptyBtView;


    /**
     * 生活志列表
     */
    List<MemberLifeRecordFgtModel> acties = new ArrayList<>();

    /**
     * Last page requested, starting at 1. Load-more advances it before sending, and a failed or
     * abandoned load-more steps it back, so the next pull asks for the same page again.
     */
    private int pageNum = 1;
    private final int pageSize= 10;

    /**
     * Holds its initial value until lazyLoad copies the id from the arguments; refresh and
     * load-more send whatever is stored at that moment.
     */
    private String UserId = "";// 用户id

    /**
     * Set while a load-more request is in flight so a second pull does not send another one. Any
     * reply or error for "my_save_life" clears it, and so does onStop.
     */
    private boolean isLoadingMore = false;


    /**
     * The id goes into the arguments bundle under "UserId", where lazyLoad reads it back; lazyLoad
     * calls getString on getArguments(), which is null for an instance not made here.
     */
    public static SavedLifeRecordFragment newInstance(String oriUserId) {
        SavedLifeRecordFragment fgt = new SavedLifeRecordFragment();
        Bundle args = new Bundle();
        args.putString("UserId", oriUserId);
        fgt.setArguments(args);
        return fgt;
    }

    @Override
    protected int initLayoutID() {
        return R.layout.fragment_saved_lifelog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering lets the two onEventMainThread methods receive replies; any exception thrown
        // by the call is ignored.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onStop() {
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
        }
        // After unregistering, the reply to a pending load-more can no longer reach this fragment,
        // so the guard is cleared and the page advance undone here; otherwise isLoadingMore would
        // stay true and block every later load-more.
        if (isLoadingMore) {
            isLoadingMore = false;
            pageNum -= 1;
        }
        super.onStop();
    }

    /**
     * 如果是与ViewPager一起使用，调用的是setUserVisibleHint
     * 可以用来标志fragment是否可见
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the hint turns true, page 1 is fetched again, so coming back to this page
        // drops appended pages and starts over.
        if (this.getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    /**
     * 显示时加载数据
     */
    protected void onVisible() {
        lazyLoad();
    }


    protected void onInvisible() {
    }

    /**
     * 延迟加载：显示加载框并请求第一页收藏的生活志
     */
    protected void lazyLoad() {
        // The dialog is shown only when none is up, and the reply or error handler for
        // "my_save_life" dismisses it.
        if (!LoadingDialog.isDlgShow()) {
            LoadingDialog.showDialog(getActivity(), "加载中，请稍后");
        }
        UserId = getArguments().getString("UserId");
        String type = "wantFeel";
        // These literals match page 1 and pageSize 10, and pageNum is reset to match.
        pageNum = 1;
        CoreHttpApi.My_Save_Life(UserId, type, "1", "10");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View v) {
        current_college_site_activities_scrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh( RefreshLayout refreshlayout) {
                // finishRefresh(200) ends the spinner after 200 ms without waiting for the reply;
                // pageNum 1 makes updateView replace the list.
                refreshlayout.finishRefresh(200);
                pageNum = 1;
                String type = "wantFeel";
                CoreHttpApi.My_Save_Life(UserId, type, pageNum + "", String.valueOf(pageSize));
            }
        });
        current_college_site_activities_scrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // With a load-more already in flight, only the spinner is stopped and no request
                // is sent.
                if (isLoadingMore){
                    refreshlayout.finishLoadMore();
                }else{
                    isLoadingMore = true;
                    refreshlayout.finishLoadMore(200);
                    String type = "wantFeel";
                    // The pre-increment sends the new page: from pageNum 1 the request asks for
                    // "2", and pageNum stays 2 unless an error or onStop steps it back.
                    CoreHttpApi.My_Save_Life(UserId, type, ++pageNum+"", String.valueOf(pageSize));
                }

            }
        });
        mEmptyBtView = v.findViewById(R.id.btn_empty_sc_tv);
        // Opens StoryListActivity without asking for a result.
        mEmptyBtView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                Intent intent = new Intent();
                intent.setClass(getActivity(), StoryListActivity.class);
                startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        // Replies for every API arrive here, and only "my_save_life" is handled.
        HttpResult hr = event.getResult();
        String apiNo = hr.getApiNo();
        String result = hr.getResult();
        if ("my_save_life".equals(apiNo)) {
            switch (apiNo) {
                case "my_save_life":
                {
                    // The guard and the dialog are released before parsing, so a failure caught
                    // below cannot leave load-more blocked or the dialog up.
                    if(isLoadingMore){
                        isLoadingMore = false;
                    }
                    Log.d("FT","我的收藏生活志0:"+result);
                    LoadingDialog.dismissDialog();
                    try {
                        // Any exception from parsing or from updateView is only logged by the
                        // catch below.
                        LifeLogTopicBean lifeLogTopicBean = GsonImplHelp.get().toObject(result, LifeLogTopicBean.class);
                        Log.d("FT","我的收藏生活志1:"+result);
                        // A null or empty result marks no more data. On a later page it leaves the
                        // shown list unchanged, because break leaves the switch before updateView;
                        // an empty first page goes to updateView, which empties the list and shows
                        // the empty view.
                        if(lifeLogTopicBean == null || lifeLogTopicBean.getData() == null || lifeLogTopicBean.getData().size() == 0){
                                current_college_site_activities_scrl.setNoMoreData(true);
                                if (pageNum == 1) {
                                    updateView(lifeLogTopicBean);
                                }
                                break;
                        }
                        updateView(lifeLogTopicBean);

                    } catch (Exception e) {
                        LogHelper.e("我的收藏生活志A", e);
                    }
                }
                break;


                default:
                    LoadingDialog.dismissDialog();
                    break;
            }
        }
    }

    public void onEventMainThread(HttpRequestErrorEvent event) {
        HttpResult hr = event.getResult();
        String apiNo = hr.getApiNo();
        String result = hr.getResult();
        Log.d("FT","我的收藏生活志ERROE:"+result);
        // Errors release the load-more guard and the dialog, and undo a load-more's page advance.
        if (apiNo.equals("my_save_life")){
            if(isLoadingMore){
                isLoadingMore = false;
                // The check keeps pageNum from going below 1: a load-more from page 1 sent "2",
                // and the failure steps it back to 1.
                if (pageNum > 1) {
                    pageNum -= 1;
                }
            }
            LoadingDialog.dismissDialog();
        }else if ("activitiesList".equals(apiNo)) {
            switch (apiNo) {
                case "activitiesList":
                    LoadingDialog.dismissDialog();
                    break;
                default:
                    LoadingDialog.dismissDialog();
                    break;
            }
        }
    }

    /**
     * Page 1 replaces the list and later pages append to it. Empty data comes only for page 1,
     * and then the empty view is shown.
     */
    private void updateView(LifeLogTopicBean lifeLogTopicBean){
        // pageNum at reply time decides: lazyLoad and refresh set it to 1, so their replies
        // replace the list, while a load-more left it above 1, so its reply appends.
        if (pageNum == 1) {
            acties.clear();
        }

        if (lifeLogTopicBean != null && lifeLogTopicBean.getData() != null && lifeLogTopicBean.getData().size() > 0) {
            // Each record becomes one model: view and favourite counts are turned into strings,
            // and the content fills both the remark and the shareDesc passed on when the item is
            // opened.
            for (int i = 0; i < lifeLogTopicBean.getData().size(); i++) {
                LifeLogTopicBean.DataBean cookbookbean = lifeLogTopicBean.getData().get(i);
                MemberLifeRecordFgtModel model = new MemberLifeRecordFgtModel();
                model.setLook_num("" + cookbookbean.getViewCount());
                model.setLove_num("" + cookbookbean.getFavoriteCount());
                model.setTitle(cookbookbean.getTitle());
                model.setImage_path(cookbookbean.getPicture().getPath());
                model.setLink_url(cookbookbean.getUrl());
                model.shareDesc = cookbookbean.getContent();
                model.setRemark(cookbookbean.getContent());
                acties.add(model);
            }

            if (acties != null && acties.size() > 0) {
                msg_textview.setVisibility(View.GONE);
                current_college_site_activities_scrl.setVisibility(View.VISIBLE);
                // The check is on the whole list, not the page: page 1 with 7 records gives 7 < 10
                // and stops load-more, while a full page 1 plus 3 records on page 2 gives 13 and
                // leaves load-more on until an empty page comes back.
                if (acties.size() < pageSize) {
                    current_college_site_activities_scrl.setNoMoreData(true);
                }
            } else {
                msg_textview.setVisibility(View.VISIBLE);
                current_college_site_activities_scrl.setVisibility(View.GONE);
            }

            // The adapter and layout manager are made on the first update; later updates pass the
            // same list to setData and redraw every row.
            if (adapter == null) {
                adapter = new SearchStoryFgtAdapter(getActivity(),acties);
                current_college_site_activities_list.setLayoutManager(new LinearLayoutManager(getActivity()));
                current_college_site_activities_list.setAdapter(adapter);
            } else {
                adapter.setData(acties);
                adapter.notifyDataSetChanged();
                }
            // The listener is replaced on each update and reads acties by position at click time;
            // a record with an empty link shows a message instead of opening the web view with its
            // link, title, shareDesc and image.
            adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @Instrumented
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    NBSEventTraceEngine.onItemClickEnter(view, position, this);
                    VdsAgent.onItemClick(this, parent, view, position, id);
                    if(acties != null && acties.get(position) != null && !TextUtils.isEmpty(acties.get(position).getLink_url())) {
                        WebViewActivityHelper.startWebViewActivity(getActivity(), acties.get(position).getLink_url(), acties.get(position).getTitle(),acties.get(position).shareDesc,acties.get(position).getImage_path());
                    }else {
                        ToolsHelper.showInfo(getActivity(), "地址为空，无法跳转");
                    }
                    NBSEventTraceEngine.onItemClickExit();
                }
            });
        } else {
            // Reached only for null or empty data on page 1; the refresh layout stays hidden until
            // a later reply with data makes it visible again.
            current_college_site_activities_scrl.setVisibility(View.GONE);
            msg_textview.setVisibility(View.VISIBLE);
        }
    }

    /**
     * List item model for the adapter; adds shareDesc, filled from the record's content and handed
     * to the web view when the item is clicked.
     */
    @SuppressWarnings("serial")
    private class MemberLifeRecordFgtModel extends SearchMenuFgtModel {
        private String recipeId;//菜谱Id
        private String shareDesc;//分享简介
    }
}
