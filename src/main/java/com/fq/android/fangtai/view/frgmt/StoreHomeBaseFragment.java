/*
 * Shows the store home content for one type: initView requests page data for mCurrentType, and the
 * reply arrives as an EventBus event. onEventMainThread matches each reply to a request by its
 * apiNo key, which is built from the type for page data and from mUuid for extra pages. A
 * page-data reply fills the RecyclerView, and a pull-down refresh replaces its list. Each pull-up
 * requests the next page, and the products in that reply go to the host through
 * CallBack.addHotData. setType has to be called before initView, because the first request and the
 * key match both read mCurrentType.
 */
package com.fq.android.fangtai.view.frgmt;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.StoreHomeBaseBean;
import com.fq.android.fangtai.data.StoreHomeDefBean;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.helper.WebViewActivityHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.view.BaseFragment;
import com.fq.android.fangtai.view.adapter.StoreHomeBaseFirstMenuAdapter;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshBase;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshScrollView;
import com.fq.android.fangtai.view.recyclerview.layoutmanager.NoScrollLinearLayoutManager;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class StoreHomeBaseFragment extends BaseFragment {
    private static final String TAG = "StoreHomeBaseFragment";

    private static final int PAGE_SIZE = 20;

    /**
     * Stays -1 until setType is called; it is sent as the request parameter and appended to the
     * reply key, so a request made before setType goes out as "-1".
     */
    private int mCurrentType = -1;

    /**
     * Page 1 marks a refresh. loadShowView replaces the list only when this is 1, pull-up raises
     * it, and a failed extra page lowers it again.
     */
    private int mCurrentPageNum = 1;

    /**
     * After the first load this is the same list object the adapter holds, so the clear and addAll
     * in loadShowView change what the adapter shows.
     */
    private List<StoreHomeDefBean.DataBean> mCurrentDataList = new ArrayList<>();

    /**
     * Taken from the page-data reply and used both as the extra-page request parameter and in the
     * extra-page reply key.
     */
    private String mUuid;

    private PullToRefreshScrollView mScrollView;

    private StoreHomeBaseFirstMenuAdapter mAdapter;

    private RecyclerView mRecyclerView;

    private CallBack mCallBack;


    private PullToRefreshBase.OnRefreshListener2<ScrollView> mScrollViewListener = new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
            // Resetting to 1 makes loadShowView treat the coming reply as a refresh that replaces
            // the list.
            mCurrentPageNum = 1;
            LoadingDialog.showDialog(getActivity(), "请稍后");
            CoreHttpApi.getStoreHomeData(mCurrentType+"");
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
            //上拉加载更多
            mCurrentPageNum++;
            LoadingDialog.showDialog(getActivity(), "请稍后");
            // The counter is raised before the request, so the first pull-up after a refresh asks
            // for page "2" with size "20".
            CoreHttpApi.getStoreHomeMoreData(mUuid, mCurrentPageNum+"", PAGE_SIZE+"");
        }
    };

    @Override
    protected int initLayoutID() {
        return R.layout.fragment_store_home_base;
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initView(View view) {
        // Registered here and unregistered in onDestroy; the handlers receive replies for every
        // request, so they filter by apiNo.
        EventBus.getDefault().register(this);

        mRecyclerView = (RecyclerView)view.findViewById(R.id.store_home_base_recyclerview); //商城首页recylerview

        mScrollView = (PullToRefreshScrollView) view.findViewById(R.id.store_home_def_scrollview);
        // 设置滑动模式
        mScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        //设置子view标签
        mScrollView.setPullLabel("努力加载中...", PullToRefreshBase.Mode.BOTH);
        //最后刷新标签
        mScrollView.setLastUpdatedLabel("1分钟前");
        mScrollView.setOnRefreshListener(mScrollViewListener);

        // The reply carries the key "store_home_data_key" plus the type, and onEventMainThread
        // matches on that key.
        CoreHttpApi.getStoreHomeData(mCurrentType+"");
    }


    public void setType(int type) {
        mCurrentType = type;
    }

    public void tabSelectedLoadData() {

    }

    /**
     * The dialog and the refresh indicator are closed for every event, including replies meant for
     * other screens, before the key filter runs.
     */
    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        LoadingDialog.dismissDialog();
        mScrollView.onRefreshComplete();
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        if (TextUtils.isEmpty(apiNo) || TextUtils.isEmpty(result)) {
            return;
        }

        Gson gson = new Gson();
        // This key matches only when the reply's uuid equals the current mUuid, so replies tied to
        // an older uuid fall through unmatched.
        if (apiNo.equals("store_home_more_data_key" + mUuid)) { //更多数据
            mScrollView.onRefreshComplete();
            StoreHomeBaseBean shDefBean = (StoreHomeBaseBean) NBSGsonInstrumentation.fromJson(gson, result, StoreHomeBaseBean.class);
            List<StoreHomeDefBean.DataBean.FeaturedProductListBean> dataBeanList = shDefBean.getData();
            // An empty or missing product list ends paging with a notice, and nothing is passed to
            // the host.
            if (dataBeanList == null || dataBeanList.size() == 0) {
                ToolsHelper.showInfo(getActivity(), "没有更多数据了");
                return;
            } else {
                // 加载更多 dataBeanList
                loadMoreData(dataBeanList);
            }

        } else if (apiNo.equals("store_home_data_key" + mCurrentType)) { //新数据
            mScrollView.onRefreshComplete();
            StoreHomeDefBean shDefBean = (StoreHomeDefBean) NBSGsonInstrumentation.fromJson(gson, result, StoreHomeDefBean.class);
            List<StoreHomeDefBean.DataBean> dataBeanList = shDefBean.getData();
            // Each pass overwrites mUuid, so the last element's uuid wins; with three DataBeans,
            // the third one's uuid is used for later extra pages.
            for(int i = 0; i < dataBeanList.size() ; i++) {
                StoreHomeDefBean.DataBean dataBean = dataBeanList.get(i);
                mUuid = dataBean.getUuid();
            }

            //显示 dataBeanList
            loadShowView(dataBeanList);
        }
    }

    /**
     * Extra pages are never added to the adapter here; they go only to the host callback, and they
     * are dropped when no callback is set.
     */
    private void loadMoreData(List<StoreHomeDefBean.DataBean.FeaturedProductListBean> dataBeanList) {

        if (mCallBack != null) {
            mCallBack.addHotData(dataBeanList);
        }
    }

    /**
     * Handles failed requests. A failed extra page steps the counter back, with a floor of 1, so
     * the next pull-up asks for the same page again; for example, a failed page 3 leaves the
     * counter at 2, and the next pull-up requests 3. A failed page-data request shows the error
     * message.
     */
    public void onEventMainThread(HttpRequestErrorEvent event) {
        LoadingDialog.dismissDialog();
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        if (TextUtils.isEmpty(apiNo) || TextUtils.isEmpty(result)) {
            return;
        }

        if (apiNo.equals("store_home_more_data_key" + mUuid)) {
            mScrollView.onRefreshComplete();
            if (mCurrentPageNum > 1) {
                mCurrentPageNum--;
            }
        } else if (apiNo.equals("store_home_data_key" + mCurrentType)) {
            ToolsHelper.showHttpRequestErrorMsg(getActivity(), httpResult);
        }
    }

    /**
     * The first call builds the adapter and layout manager around the reply list. Later calls act
     * only when mCurrentPageNum is 1: they tell the host to clear its hot data, replace the list
     * contents in place and refresh the adapter.
     */
    private void loadShowView(List<StoreHomeDefBean.DataBean> dataBeanList) {
        if (mAdapter == null) {
            // Keeps the reference the adapter receives, so later in-place edits stay visible to
            // it.
            mCurrentDataList = dataBeanList;
            mAdapter = new StoreHomeBaseFirstMenuAdapter(getActivity(), R.layout.fragment_store_home_base_first_menu, dataBeanList);
            mRecyclerView.setLayoutManager(new NoScrollLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            mRecyclerView.setAdapter(mAdapter);

            mAdapter.setOnItemClickListener(new StoreHomeBaseFirstMenuAdapter.OnItemMenuClickListener() {
                @Override
                public void onItemClick(StoreHomeDefBean.DataBean.FeaturedProductListBean item) {
                    // Opens the product's URL in the web view, with the product's display name as
                    // the title.
                    WebViewActivityHelper.startWebViewActivity(getActivity(), item.getUrl(), item.getProductShowName());
                }

                @Override
                public void onItemLongClick(StoreHomeDefBean.DataBean.FeaturedProductListBean item) {
                }
            });
        } else {
            if (mCurrentPageNum == 1) { //刷新
                // The host is told to clear only when there was old content, so a first refresh
                // onto an empty list leaves the host's data alone.
                if (mCurrentDataList.size() > 0) {
                    if (mCallBack != null)
                        mCallBack.cleanHotData();
                    mCurrentDataList.clear();
                }
                mCurrentDataList.addAll(dataBeanList);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a fragment whose views
        // are being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * Lets the host own the hot product list: cleanHotData is called on a refresh, and addHotData
     * receives each extra page.
     */
    public interface CallBack {
        void cleanHotData();
        void addHotData(List<StoreHomeDefBean.DataBean.FeaturedProductListBean> dataList);
    }
}
