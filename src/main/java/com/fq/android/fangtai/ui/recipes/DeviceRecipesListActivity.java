/*
 * Lists the recipes of one category for a device, page by page, and opens a recipe's details on
 * tap. initView reads the title and category id from the intent, attaches the adapter and
 * listeners, then loads the first page. Pull-down and the refresh button go through refreshLoad,
 * and scrolling to the footer goes through onListLoadNextPageListener; all three end in
 * loadRecipes. Its callback merges each page into mRecipesBeanList, moves curOffet to the list
 * size and sets the footer and empty-view states. EventBus registration runs from onCreate to
 * onDestroy so that device events reach onEventMainThread.
 */
package com.fq.android.fangtai.ui.recipes;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.recipes.ListResponse;
import com.fq.android.fangtai.data.recipes.Order;
import com.fq.android.fangtai.data.recipes.QueryBean;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.listener.EndlessRecyclerOnScrollListener;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.manage.RecipeManage;
import com.fq.android.fangtai.model.condition.Equals;
import com.fq.android.fangtai.ui.device.BaseDeviceActivity;
import com.fq.android.fangtai.view.LoadMoreView;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.adapter.RecipesAdapter;
import com.fq.android.fangtai.view.refreshmoreview.RefreshRecyclerview;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zhy.autolayout.utils.AutoUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class DeviceRecipesListActivity extends BaseDeviceActivity  {
    @Bind(R.id.recipeslist_title)
    TitleBar titleBar;
    @Bind(R.id.recipeslist_recyclerview)
    RefreshRecyclerview refreshRecyclerview;
    private String title;
    private String mCatId;
    /**
     * Offset of the next page to request; after each callback it equals the number of recipes
     * held, so paging resumes right after the last shown item.
     */
    private int curOffet = 0;
    private RecipesAdapter<RecipesBean> mRecipesAdapter;
    private List<RecipesBean> mRecipesBeanList = new ArrayList<>();
    /**
     * True while a reload from offset 0 is pending: the next non-empty page then replaces the list
     * instead of extending it, and load-more requests are ignored.
     */
    private boolean mFromPullDown;

    @Override
    protected int initContentView() {
        return R.layout.act_recipeslist;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();
        title = getIntent().getStringExtra("ACTIVITY_TAG");
        mCatId = getIntent().getStringExtra("ACTIVITY_TYPE");
        mRecipesAdapter = new RecipesAdapter<>(this,mRecipesBeanList);
        refreshRecyclerview.setEmptyTips("","");
        titleBar.getCenterText().setText(title);
        initAllRecyclerView();
        refreshRecyclerview.showRefreshing();
        // The first page is requested while mFromPullDown is false, so it is appended to the
        // still-empty list.
        loadRecipes(0,10);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View getView() {
        return titleBar;
    }

    private void initAllRecyclerView() {
        refreshRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        refreshRecyclerview.setItemAnimator(null);
        refreshRecyclerview.setAdapter(mRecipesAdapter);
        refreshRecyclerview.addLoadMoreView();
        refreshRecyclerview.setEmptyTips(getString(R.string.search_empty_tips),getString(R.string.search_empty_tips2));
        refreshRecyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every item except the one at layout position 0 gets a top gap, so items are
                // spaced apart while the first sits flush; AutoUtils scales the 20 to the screen
                // height.
                int childAdapterPosition = parent.getChildLayoutPosition(view);
                if (childAdapterPosition!=0){
                    outRect.top = AutoUtils.getPercentHeightSize(20);
                }
            }
        });
        // 设置Item的点击事件
        mRecipesAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // The details screen receives the current device's MAC and the tapped recipe. The
                // position indexes mRecipesBeanList directly, and the recipe must be Parcelable
                // for the cast.
                Bundle bundle = new Bundle();
                bundle.putString("ACTIVITY_TYPE", "RECIPES_DETAILS");
                bundle.putString("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
                bundle.putParcelable("RECIPES_BEAN", (Parcelable) mRecipesBeanList.get(position));
                openActivity(RecipesDetailsActivity.class,bundle);
            }
        });
        // 设置下拉刷新的监听
        refreshRecyclerview.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadRecipes(0,10);
            }
        });

        refreshRecyclerview.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLoad();
            }
        });
        // 设置点击刷新的监听
        refreshRecyclerview.setRefreshClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                refreshLoad();
            }
        });
        refreshRecyclerview.addOnScrollListener(onListLoadNextPageListener);
    }

    private EndlessRecyclerOnScrollListener onListLoadNextPageListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // Skips the request while a page is already loading or a reload is pending, so
            // repeated scroll events start at most one fetch. The footer stays in Loading until
            // the callback resets it.
            if(refreshRecyclerview.getLoadMoreView().getCurState() != LoadMoreView.State.Loading && !mFromPullDown) {
                refreshRecyclerview.getLoadMoreView().setVisibility(View.VISIBLE);
                loadRecipes(curOffet,10);
                refreshRecyclerview.getLoadMoreView().setState(LoadMoreView.State.Loading);
            }
        }
    };

    public void refreshLoad(){
        // Resetting curOffet to 0 with mFromPullDown set makes the next successful page replace
        // the current list.
        mFromPullDown = true;
        curOffet = 0;
        refreshRecyclerview.showRefreshing();
        loadRecipes(curOffet,10);
    }



    public void loadRecipes(int offet,int len){
        QueryBean queryBean = new QueryBean();
        queryBean.setOffset(offet);
        queryBean.setLimit(len);
        // Filters on a sub-category id equal to mCatId and on type equal to 3, newest first by
        // create_time; the offset and limit select the page window.
        queryBean.addQueryOrder("classification.sub.id", new Equals<>(mCatId), null, null);
        queryBean.addQueryOrder("type", new Equals<>(3), "create_time", Order.DESCENDING);
        LogHelper.e("QueryBean >> " + queryBean.toString());
        CoreHttpApi.getRecipe(this, queryBean, new FotileRequestCallBack() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                super.onError(errorCode, errorMessage);
                if (!isFinishing()) {
                    refreshRecyclerview.refreshComplete();
                    mFromPullDown = false;
                    // Restores the offset after a failed reload: with 20 recipes shown,
                    // refreshLoad set curOffet to 0, and the error moves it back to 20 so paging
                    // continues after the kept items.
                    curOffet = mRecipesBeanList.size();
                    // Returns the footer to Normal so the next scroll to the end can retry.
                    if (refreshRecyclerview.getLoadMoreView().getCurState() == LoadMoreView.State.Loading) {
                        refreshRecyclerview.getLoadMoreView().setState(LoadMoreView.State.Normal);
                    }
                    if (mRecipesBeanList.size() == 0) {
                        refreshRecyclerview.setEmptyViewVisibility(View.VISIBLE);
                    } else {
                        refreshRecyclerview.setEmptyViewVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onResponse(int responseCode, String responseMsg) {
                super.onResponse(responseCode, responseMsg);
                if (!isFinishing()) {
                    refreshRecyclerview.refreshComplete();
                    ListResponse<RecipesBean> bean = null;
                    try {
                        bean = new Gson().fromJson(responseMsg, new TypeToken<ListResponse<RecipesBean>>() {
                        }.getType());
                    } catch (Exception e) {
                        // An unparseable body is handled as an error: the reload flag is cleared,
                        // the list kept and the footer can request the next page again.
                        onError(responseCode, responseMsg);
                        return;
                    }
                    if (bean != null && bean.list != null && bean.list.size() > 0) {
                        // The list is cleared only when a reload brings a non-empty page, so an
                        // empty reload leaves the old items on screen.
                        if (mFromPullDown) {
                            mRecipesBeanList.clear();
                        }

                        // Each page is also handed to the shared RecipeManage instance.
                        RecipeManage.getInstance().addRecipes(bean.list);
                        mRecipesBeanList.addAll(bean.list);
                        curOffet = mRecipesBeanList.size();
                        mRecipesAdapter.notifyDataSetChanged();

                        // Compares the reported total with the size of this page alone: a count of
                        // 25 with a page of 10 leaves the footer Normal, while a count of 10 with
                        // 10 items marks TheEnd.
                        if (bean.count > bean.list.size()) {
                            refreshRecyclerview.getLoadMoreView().setState(LoadMoreView.State.Normal);
                        } else {
                            refreshRecyclerview.getLoadMoreView().setState(LoadMoreView.State.TheEnd);
                        }
                    } else {
                        refreshRecyclerview.getLoadMoreView().setState(LoadMoreView.State.TheEnd);
                    }

                    // Cleared on every parsed response, so a reload that returned nothing also
                    // stops blocking load-more.
                    mFromPullDown = false;
                    if (mRecipesBeanList.size() == 0) {
                        refreshRecyclerview.setEmptyViewVisibility(View.VISIBLE);
                    } else {
                        refreshRecyclerview.setEmptyViewVisibility(View.GONE);
                    }
                    // Any response that parses hides the network error view, while the empty view
                    // follows whether any recipes are held.
                    refreshRecyclerview.setNetwordErrorVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Runs on the main thread for events posted while the activity is registered, which is between
     * onCreate and onDestroy.
     */
    @Override
    public void onEventMainThread(BaseEvent baseEvent) {
        super.onEventMainThread(baseEvent);
        isCurDeviceStateEvent(baseEvent);
    }


}
