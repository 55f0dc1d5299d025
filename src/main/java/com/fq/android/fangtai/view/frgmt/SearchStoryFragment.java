/*
 * Shows a paged list of search results for one name, requested as type "4" with ten items per
 * page. Each time the fragment becomes visible, lazyLoad reads the name stored by newInstance and
 * asks for page 1; pull-to-refresh also asks for page 1, and load-more asks for the next page.
 * Replies arrive as EventBus events only between onStart and onStop, and update_menu_datas
 * replaces the list for page 1 or appends to it otherwise. mPageNum and isLoadingMore are shared
 * by all these paths, and a load-more that fails or is cut off by onStop moves mPageNum back one
 * page.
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
import com.fq.android.fangtai.helper.WebViewActivityHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.view.BaseFragment;
import com.fq.android.fangtai.view.adapter.SearchStoryFgtAdapter;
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
public class SearchStoryFragment extends BaseFragment {

    @Bind(R.id.menu_recyclerview)
    RecyclerView menu_recyclerview;
    @Bind(R.id.current_college_site_activities_scrl)
    ZSmartRefreshLayout current_college_site_activities_scrl;

    /**
     * This is also the end-of-list threshold: a reply with fewer entries than this turns off
     * further load-more.
     */
    private final int PAGE_SIZE = 10;//分页大小
    /**
     * Holds the last page asked for, counting from 1. Load-more raises it before sending, so from
     * page 2 it sends page 3, and a failure or onStop puts it back to 2.
     */
    private int mPageNum = 1;
    /**
     * Sent with every request. It stays empty until lazyLoad first reads it from the arguments, so
     * a refresh before then searches with an empty name.
     */
    private String Menu_Name = "";
    /**
     * Owned by the fragment and handed to the adapter; the item click listener reads it by
     * position.
     */
    private List<SearchMenuFgtModel> mDataList;
    /**
     * Set when a load-more request is sent and cleared by the success or error event for it, or
     * when the fragment stops. While it is set, another load-more only closes the footer and sends
     * nothing.
     */
    private boolean isLoadingMore = false;
    /**
     * Created with its layout manager on the first reply that has entries; later replies only pass
     * the list and notify it.
     */
    private SearchStoryFgtAdapter storyFgtAdapter;

    public SearchStoryFragment() {
        this.mDataList = new ArrayList<>();
    }

    public static SearchStoryFragment newInstance(String name) {
        SearchStoryFragment searchMenuFragment = new SearchStoryFragment();
        Bundle args = new Bundle();
        args.putString("NAME", name);
        searchMenuFragment.setArguments(args);
        return searchMenuFragment;
    }

    @Override
    protected int initLayoutID() {
        return R.layout.fgt_search_menu;
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws when a subscriber is registered twice, so any exception here is ignored.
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
        // Once unregistered, the pending load-more reply is not delivered. So the page number is
        // rolled back and the flag cleared, and the next load-more asks for the same page again.
        if (isLoadingMore) {
            isLoadingMore = false;
            mPageNum = mPageNum - 1;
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


    private void initRecyclerView() {
        current_college_site_activities_scrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(200);
                // A refresh while a load-more is pending is ignored, so the late page cannot
                // replace the list.
                if (isLoadingMore) {
                    return;
                }
                mPageNum = 1;
                CoreHttpApi.searchList_wantfeellist_new(Menu_Name, "4", mPageNum + "", PAGE_SIZE + "");
            }
        });
        current_college_site_activities_scrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (isLoadingMore) {
                    refreshLayout.finishLoadMore();
                } else {
                    // The flag goes up before the request, so further pulls before the reply only
                    // close the footer. The footer itself closes after 200 ms without waiting.
                    isLoadingMore = true;
                    refreshLayout.finishLoadMore(200);
                    mPageNum = mPageNum + 1;
                    CoreHttpApi.searchList_wantfeellist_new(Menu_Name, "4", String.valueOf(mPageNum), String.valueOf(PAGE_SIZE));

                }

            }
        });
        menu_recyclerview.setHasFixedSize(true);
        menu_recyclerview.setNestedScrollingEnabled(false);
    }




        /**
         * Every switch to visible asks for page 1 again through onVisible, so returning to this
         * page reloads the first page; becoming hidden does nothing.
         */
        @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    protected void onVisible() {
        lazyLoad();
    }

    protected void onInvisible() {

    }

    /**
     * Sends a request for page 1 again.
     */
    protected void lazyLoad() {
        // Read on every call, so the fragment needs the arguments set by newInstance.
        Menu_Name = getArguments().getString("NAME");
        mPageNum = 1;
        LogHelper.i("搜索故事AS:"+Menu_Name);
        CoreHttpApi.searchList_wantfeellist_new(Menu_Name, "4", mPageNum + "", PAGE_SIZE + "");
    }

    /**
     * Turns each wantFeel entry into a SearchMenuFgtModel and merges them into mDataList. A null
     * model, null data or empty list leaves the list and adapter untouched, so an empty page 1
     * keeps the earlier results on screen.
     */
    private void update_menu_datas(SearchResultModel searchResultModel) {
        if (searchResultModel != null && searchResultModel.getData() != null) {
            List<SearchMenuFgtModel> datas = new ArrayList<>();
            if (searchResultModel.getData().getWantFeelList().size() > 0) {
                for (int i = 0; i < searchResultModel.getData().getWantFeelList().size(); i++) {
                    SearchMenuFgtModel searchMenuFgtModel = new SearchMenuFgtModel();
                    searchMenuFgtModel.setTitle(searchResultModel.getData().getWantFeelList().get(i).getTitle());//标题
                    searchMenuFgtModel.setImage_path(searchResultModel.getData().getWantFeelList().get(i).getPicture().getPath());//图片路径
                    searchMenuFgtModel.setLink_url(searchResultModel.getData().getWantFeelList().get(i).getUrl());//跳转地址

                    searchMenuFgtModel.setRemark(searchResultModel.getData().getWantFeelList().get(i).getContent());
                    searchMenuFgtModel.setLook_num(searchResultModel.getData().getWantFeelList().get(i).getViewCount());//浏览次数
                    searchMenuFgtModel.setLove_num(searchResultModel.getData().getWantFeelList().get(i).getFavoriteCount());//收藏次数

                    searchMenuFgtModel.setVideo(searchResultModel.getData().getWantFeelList().get(i).getVideo());


                    datas.add(searchMenuFgtModel);
                    LogHelper.i("搜索故事AA:"+searchResultModel.getData().getWantFeelList().get(i).getViewCount()+"  "+searchResultModel.getData().getWantFeelList().get(i).getLikeCount());

                }

                // Page 1 replaces the list and later pages append, so ten entries on page 1 plus
                // ten on page 2 give twenty rows.
                if (mPageNum == 1) {
                    mDataList.clear();
                }
                mDataList.addAll(datas);

                if (storyFgtAdapter == null) {
                    storyFgtAdapter = new SearchStoryFgtAdapter(getActivity(), mDataList);
                    menu_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(),
                            LinearLayoutManager.VERTICAL, false));
                    menu_recyclerview.setAdapter(storyFgtAdapter);
                }
                storyFgtAdapter.setData(mDataList);
                storyFgtAdapter.notifyDataSetChanged();

                // Set again on every reply with entries. It reads mDataList at click time, so
                // positions match the current list.
                storyFgtAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                        // An entry with a link opens it in a web view with its title, remark and
                        // image; otherwise only a message is shown.
                        if (mDataList != null && mDataList.get(position) != null
                                && !TextUtils.isEmpty(mDataList.get(position).getLink_url())) {
                            WebViewActivityHelper.startWebViewActivity(getActivity(),
                                    mDataList.get(position).getLink_url(), mDataList.get(position).getTitle(),
                                    mDataList.get(position).getRemark(), mDataList.get(position).getImage_path());
                        }else{
                            ToolsHelper.showInfo(getActivity(),"地址为空，无法跳转");
                        }
                    }
                });
            }
        }
    }


    /**
     * Receives every HTTP success event while registered. The loading dialog is dismissed for all
     * of them, and only the search list reply, matched by its api number, is handled further.
     */
    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult returnData = event.getResult();
        String apiNo = returnData.getApiNo();
        String resultStr = returnData.getResult();

        LoadingDialog.dismissDialog();

        switch (apiNo) {
            case "searchList_wantfeellist": {
                // Any such reply clears the load-more flag, whether it answers a load-more, a
                // refresh or the first load.
                if (isLoadingMore) {
                    isLoadingMore = false;
                }
                LogHelper.i("搜索故事4.2.0:");
                SearchResultModel searchResultModel= new Gson().fromJson(resultStr, SearchResultModel.class);
                // A reply without data, or with fewer than PAGE_SIZE entries (for example seven),
                // marks the end, so the footer stops loading more.
                if (searchResultModel == null || searchResultModel.getData() == null || searchResultModel.getData().getWantFeelList().size() < PAGE_SIZE) {
                    current_college_site_activities_scrl.setNoMoreData(true);
                }
                update_menu_datas(searchResultModel);

            }
            break;
            default:
                LoadingDialog.dismissDialog();

                break;
        }
    }

    /**
     * Handles failures of the same requests by showing the error text. A failed load-more rolls
     * mPageNum back so the next pull asks for that page again; a failed page 1 leaves the current
     * list in place.
     */
    public void onEventMainThread(HttpRequestErrorEvent event) {
        HttpResult returnData = event.getResult();
        String apiNo = returnData.getApiNo();
        String resultStr = returnData.getResult();

        LoadingDialog.dismissDialog();
        switch (apiNo) {
            case "searchList_wantfeellist": {
                LogHelper.i(apiNo + "搜索故事ERROR" + resultStr);
                ToolsHelper.showInfo(getActivity(), resultStr);
                if (isLoadingMore) {
                    isLoadingMore = false;
                    mPageNum = mPageNum - 1;
                }
            }
            break;

            default:
                LoadingDialog.dismissDialog();

                break;
        }
    }


}
