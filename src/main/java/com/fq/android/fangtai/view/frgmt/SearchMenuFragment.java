/*
 * Shows paged recipe search results for a keyword passed in the fragment arguments. Becoming
 * visible, pull-to-refresh and load-more each send a request through CoreHttpApi, and the answer
 * arrives later as an EventBus event, which is only received between onStart and onStop. A
 * "searchList_menulist" response is parsed with Gson and copied into mDataList, which
 * SearchMenuFgtAdapter shows. mPageNum and isLoadingMore are shared by the listeners, the event
 * handlers and onStop: a load-more raises the page and sets the flag, and a response, failure or
 * stop clears the flag, winding the page back where no page arrived.
 */
package com.fq.android.fangtai.view.frgmt;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.SearchMenuFgtModel;
import com.fq.android.fangtai.data.SearchResultModel;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.utils.GIOHelper;
import com.fq.android.fangtai.utils.MIntentUtil;
import com.fq.android.fangtai.view.BaseFragment;
import com.fq.android.fangtai.view.adapter.SearchMenuFgtAdapter;
import com.fq.android.fangtai.view.zview.ZSmartRefreshLayout;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class SearchMenuFragment extends BaseFragment {

    @Bind(R.id.current_college_site_activities_scrl)
    ZSmartRefreshLayout current_college_site_activities_scrl;
    @Bind(R.id.menu_recyclerview)
    RecyclerView menu_recyclerview;
    private boolean isPullUpRefresh = false;
    /**
     * Page number of the latest request, starting at 1; a page-1 response replaces the list and
     * later pages append to it.
     */
    private int mPageNum = 1;
    /**
     * A response with fewer menus than this marks the last page.
     */
    private final int PAGE_SIZE = 10;
    /**
     * Created on the first non-empty response, together with the layout manager.
     */
    private SearchMenuFgtAdapter menuFgtAdapter;
    /**
     * Search keyword read from the "NAME" argument in lazyLoad; empty until the fragment first
     * becomes visible.
     */
    private String Menu_Name = "";
    /**
     * Every item loaded so far; the adapter shows it and the click listener reads it by position.
     */
    private List<SearchMenuFgtModel> mDataList = new ArrayList<>();
    private boolean isLoadingMore = false;
    /**
     * Limits the result-count report to the first response this instance handles.
     */
    private boolean isAllreadyMenuResaltGio = false;

    /**
     * The value stored under "NAME" is what lazyLoad later uses as the search keyword.
     */
    public static SearchMenuFragment newInstance(String userId) {
        SearchMenuFragment fragment = new SearchMenuFragment();
        Bundle b = new Bundle();
        b.putString("NAME", userId);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected int initLayoutID() {
        return R.layout.fgt_search_menu;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Any exception from registering is swallowed, so onStart does not fail on it.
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
        // A load-more still pending here will have its response missed once unregistered, so the
        // page is wound back; e.g. page 3 in flight returns mPageNum to 2, and the next load-more
        // asks for page 3 again.
        if (isLoadingMore) {
            isLoadingMore = false;
            mPageNum--;
        }
        super.onStop();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        initRecyclerView();
    }

    /**
     * 初始化刷新监听和列表
     */
    private void initRecyclerView() {
        current_college_site_activities_scrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh animation closes after 200 ms without waiting for the response.
                refreshlayout.finishRefresh(200);
                // A refresh while a load-more is pending is ignored, so the late page cannot
                // replace the list.
                if (isLoadingMore) {
                    return;
                }
                // Page 1 makes the response clear the list before adding its items.
                mPageNum = 1;
                CoreHttpApi.searchList_menulist_new(Menu_Name,"2", mPageNum + "", PAGE_SIZE + "");
            }
        });
        current_college_site_activities_scrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Blocks a second page request until a "searchList_menulist" response or onStop
                // clears the flag.
                if (isLoadingMore) {
                    // Ends the gesture at once while the earlier request stays pending.
                    refreshlayout.finishLoadMore();
                } else {
                    isLoadingMore = true;
                    refreshlayout.finishLoadMore(200);
                    // E.g. after page 1 this becomes 2, and page "2" of size "10" is requested
                    // with the same keyword and fixed "2" as every other request here.
                    mPageNum++;
                    CoreHttpApi.searchList_menulist_new(Menu_Name,"2",  String.valueOf(mPageNum), String.valueOf(PAGE_SIZE));
                }
            }
        });
        menu_recyclerview.setHasFixedSize(true);
        // Turned off so the list does not pass its scrolling to nested-scrolling parents.
        menu_recyclerview.setNestedScrollingEnabled(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible, page 1 is requested again.
        if (getUserVisibleHint()) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    /**
     * fragment可见的生命周期
     */
    protected void onVisible() {
        lazyLoad();
    }

    /**
     * fragment不可见
     */
    protected void onInvisible() {

    }

    /**
     * 懒加载数据
     */
    protected void lazyLoad() {
        // Relies on the arguments set by newInstance; a fragment created without them would have
        // no bundle to read here.
        Menu_Name = getArguments().getString("NAME");
        LogHelper.i("搜索菜谱:"+Menu_Name);
        // Resets to page 1 so the response replaces whatever mDataList holds.
        mPageNum = 1;
        CoreHttpApi.searchList_menulist_new(Menu_Name,"2",mPageNum + "", PAGE_SIZE + "");
    }

    /**
     * 更新菜谱数据
     *
     * @param searchResultModel
     */
    private void update_menu_datas(SearchResultModel searchResultModel) {
        if (searchResultModel != null && searchResultModel.getData() != null) {
            List<SearchMenuFgtModel> datas = new ArrayList<>();
            // An empty menu list leaves mDataList and the adapter as they were, so a search with
            // no results keeps showing the old items.
            if (searchResultModel.getData().getMenuList().size() > 0) {
                for (int i = 0; i < searchResultModel.getData().getMenuList().size(); i++) {
                    // Each menu entry is copied into a SearchMenuFgtModel with the fields that the
                    // adapter and the click handler read.
                    SearchMenuFgtModel model = new SearchMenuFgtModel();
                    model.setTitle(searchResultModel.getData().getMenuList().get(i).getName());
                    model.setImage_path(searchResultModel.getData().getMenuList().get(i).getPicture().getPath());
                    model.setLink_url(searchResultModel.getData().getMenuList().get(i).getUrl());
                    model.setRemark(searchResultModel.getData().getMenuList().get(i).getRemark());
                    model.setLook_num(searchResultModel.getData().getMenuList().get(i).getPageviews());
                    model.setLove_num(searchResultModel.getData().getMenuList().get(i).getCollect_count());
                    model.setVideoLong(searchResultModel.getData().getMenuList().get(i).getVideoLong());
                    model.setVideo(searchResultModel.getData().getMenuList().get(i).getVideo());
                    datas.add(model);
                }
                // mPageNum still holds the requested page, so page 1 replaces the list and later
                // pages append; e.g. two full pages give 20 items.
                if (mPageNum == 1) {
                    mDataList.clear();
                }
                mDataList.addAll(datas);
                // The first non-empty response builds the adapter over mDataList with a vertical
                // LinearLayoutManager; later responses reuse it.
                if (menuFgtAdapter == null) {
                    menuFgtAdapter = new SearchMenuFgtAdapter(getActivity(), mDataList);
                    menu_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                    menu_recyclerview.setAdapter(menuFgtAdapter);
                }
                menuFgtAdapter.setData(mDataList);
                menuFgtAdapter.notifyDataSetChanged();
                // Set again on every non-empty response; it reads mDataList at click time, so
                // positions match the current list.
                menuFgtAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                        // Items without a link URL show a message instead of opening the recipe
                        // screen.
                        if (mDataList != null && mDataList.get(position) != null && (!TextUtils.isEmpty(mDataList.get(position).getLink_url()))) {
                            SearchMenuFgtModel searchMenuFgtModel = mDataList.get(position);
                            String url = searchMenuFgtModel.getLink_url();
                            String articleid = MIntentUtil.getMenuIdFromUrl(url);
                            MIntentUtil.openMenuActivity(getActivity(), articleid, url,
                                    searchMenuFgtModel.getTitle(), searchMenuFgtModel.getRemark(), searchMenuFgtModel.getImage_path());
                            // A failure in reporting the click is swallowed, so it does not
                            // disturb the screen already being opened.
                            try {
                                GIOHelper.requestSearchMenuClickGIO(searchMenuFgtModel.getTitle(),Menu_Name);
                            } catch (Exception e) {
                            }
                        } else {
                            ToolsHelper.showInfo(getActivity(), "地址为空，无法跳转");
                        }
                    }
                });
            }
        }
    }

    /**
     * http请求成功
     *
     * @param event 事件类型
     */
    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult result = event.getResult();
        String apiNo = result.getApiNo();
        String data = result.getResult();
        LoadingDialog.dismissDialog();
        // Only "searchList_menulist" is handled; any other api number just closes the loading
        // dialog.
        switch (apiNo) {
            case "searchList_menulist":
                // Cleared for any response, including a refresh's, so a new load-more can start.
                if (isLoadingMore) {
                    isLoadingMore = false;
                }
                Gson gson = new Gson();
                SearchResultModel searchResultModel = gson.fromJson(data, SearchResultModel.class);
                // Fewer than PAGE_SIZE menus, e.g. 7 of 10, means this is the last page, so the
                // layout stops offering load-more.
                if (searchResultModel == null || searchResultModel.getData() == null || searchResultModel.getData().getMenuList().size() < PAGE_SIZE) {
                    current_college_site_activities_scrl.setNoMoreData(true);
                }
                // Only the first response's count is reported, whichever page it belongs to; an
                // exception from a missing result is swallowed and still counts as reported.
                if(!isAllreadyMenuResaltGio){
                    //上报菜谱搜索结果数量
                    try {
                        GIOHelper.requestSearchMenuGIO(Menu_Name,searchResultModel.getData().getMenuList().size());
                    } catch (Exception e) {
                    }
                    isAllreadyMenuResaltGio = true;
                }
                // Runs after the no-more-data check, so a short last page is still added to the
                // list.
                update_menu_datas(searchResultModel);
                break;
            default:
                LoadingDialog.dismissDialog();
                break;
        }
    }

    /**
     * http请求失败
     *
     * @param event 请求失败
     */
    public void onEventMainThread(HttpRequestErrorEvent event) {
        HttpResult result = event.getResult();
        String apiNo = result.getApiNo();
        String data = result.getResult();

        LoadingDialog.dismissDialog();
        // Once unbind has nulled the layout field, a failure only closes the dialog.
        if (current_college_site_activities_scrl != null) {

            switch (apiNo) {
                case "shoppingCartList_all_new_fresh"://购物车列表 全部
                    LogHelper.i(apiNo + "购物车列表全部ERROR" + data);
                    ToolsHelper.showInfo(getActivity(), data);
                    if (isLoadingMore) {
                        isLoadingMore = false;
                    }
                    break;
                case "searchList_menulist":
                    if (isLoadingMore) {
                        isLoadingMore = false;
                        // A failed load-more undoes its page increment, e.g. 3 back to 2, so the
                        // next load-more asks for the same page; a failed refresh leaves the page
                        // at 1.
                        if (mPageNum > 1) {
                            mPageNum--;
                        }
                    }
                    break;
                default:
                    LoadingDialog.dismissDialog();
                    break;
            }
        }
    }
}
