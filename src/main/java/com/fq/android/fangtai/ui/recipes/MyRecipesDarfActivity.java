/*
 * Lists the user's recipe drafts from the server, page by page. load records the requested page in
 * pageNum and sends the request. The answer comes back as an HttpRequestEvent on the main thread,
 * where pageNum decides whether the list starts over or grows. Pull down reloads page 1 and pull
 * up asks for the page after the last one requested. A draft row opens the upload editor with the
 * draft's content and id.
 */
package com.fq.android.fangtai.ui.recipes;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.utils.MIntentUtil;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.EmptyView;
import com.fq.android.fangtai.view.TitleBarLeft;
import com.fq.android.fangtai.view.adapter.base.BaseViewHolder;
import com.fq.android.fangtai.view.adapter.base.MultipleRecyclerViewAdapter;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshBase;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshScrollView;
import com.fq.android.fangtai.view.recipe.normal.adapter.RecipeDraftAdapter;
import com.fq.android.fangtai.view.recipe.normal.bean.DataItem;
import com.fq.android.fangtai.view.recipe.normal.bean.DraftBean;
import com.fq.android.fangtai.view.recipe.normal.bean.DraftBeans;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * The user's recipe drafts with pull to refresh and a button for a new recipe; a draft opens
 * again in the recipe editor.
 */
public class MyRecipesDarfActivity extends BaseActivity {

    /**
     * The number of drafts asked for per request.
     */
    private static final int PAGE_SIZE = 10;

    TitleBarLeft titleBar;
    RecyclerView myRecipesRecyclerview;
    PullToRefreshScrollView myRecipesPullRefresh;
    EmptyView actTablayoutEmpty;
    ImageView add_new_recipes;

    private RecipeDraftAdapter adapter;
    private final List<DraftBean> drafts = new ArrayList<>();
    /**
     * The page last requested, not the last one received. The reply handler reads it to choose
     * between replacing and appending.
     */
    private int pageNum = 1;

    @Override
    protected int initContentView() {
        return R.layout.activity_my_recipes_darf;
    }

    @Override
    protected void initView() {
        titleBar.getCenterText().setText(R.string.my_recipes);
        titleBar.setOnClickLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        add_new_recipes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MIntentUtil.openChoseRecipeActivity(MyRecipesDarfActivity.this);
            }
        });
        adapter = new RecipeDraftAdapter(this);
        adapter.setOnItemClickListener(new MultipleRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onViewClick(View view, BaseViewHolder holder, int position, Object obj) {
                DraftBean draft = (DraftBean) obj;
                MIntentUtil.openRecipeUploadActivity(MyRecipesDarfActivity.this, draft.getContent(), draft.getId());
            }
        });
        myRecipesRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        myRecipesRecyclerview.setNestedScrollingEnabled(false);
        myRecipesRecyclerview.setAdapter(adapter);
        myRecipesPullRefresh.setMode(PullToRefreshBase.Mode.BOTH);
        myRecipesPullRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Requests page 1, so the list is emptied when its answer arrives.
                load(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Asks for the next page. For example, after pages 1 and 2, a pull up requests
                // page 3 and its drafts are added below.
                load(pageNum + 1);
            }
        });
        // The registration lasts until onDestroy, which unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        load(1);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void load(int page) {
        pageNum = page;
        // Sends the account and paging values to CoreHttpApi. The reply arrives later as an event,
        // not as a return value.
        CoreHttpApi.getMyRecipeDraftList(getAccount(), page, PAGE_SIZE);
    }

    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult result = event.getResult();
        // Every HTTP reply reaches this subscriber; only the draft list reply, apiNo
        // "get_recipe_draft", is handled.
        if (!"get_recipe_draft".equals(result.getApiNo())) {
            return;
        }
        // Stops the pull indicator before the reply is read.
        myRecipesPullRefresh.onRefreshComplete();
        Gson gson = new Gson();
        // Parses the reply into DraftBeans. Each item's content is itself a JSON string, which is
        // parsed again into a RecipesBean below.
        DraftBeans beans = gson.fromJson(result.getResult(), DraftBeans.class);
        // Page 1 replaces the list; any later page appends to it.
        if (pageNum == 1) {
            drafts.clear();
        }
        if (beans != null && beans.getData() != null) {
            for (DataItem item : beans.getData()) {
                // Items whose content parses to null are left out of the list.
                RecipesBean content = gson.fromJson(item.getContent(), RecipesBean.class);
                if (content != null) {
                    drafts.add(new DraftBean(item.getModifyTime(), item.getId(), item.getUserId(), content, item.getStatus()));
                }
            }
        }
        // Passes the adapter a fresh list, so later changes to drafts do not reach the adapter
        // until the next setData.
        adapter.setData(new ArrayList<>(drafts));
        // The empty view shows when no draft is held after this reply.
        actTablayoutEmpty.setVisibility(drafts.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
