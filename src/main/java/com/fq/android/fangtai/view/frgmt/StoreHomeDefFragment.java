/*
 * Shows the default store home tab: a banner carousel above a RecyclerView of type "1" page data,
 * with pull-down refresh and pull-up paging. initView sends the banner request and the page-data
 * request together, and the one onEventMainThread handler tells their replies apart by apiNo. The
 * banner reply is split into image, title and URL lists on an AsyncTask, and loadBanner receives
 * the lists on the main thread. Page data fills the adapter through loadData, the uuid from that
 * reply keys the extra-page requests, and the products from extra pages go to the host through
 * CallBack. A page counter value of 2 marks a refresh, and paging starts from that value.
 */
package com.fq.android.fangtai.view.frgmt;

import android.os.AsyncTask;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.StoreHomeBannerBean;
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
import com.fq.android.fangtai.view.adapter.StoreHomeDefOLAdapter;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshBase;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshScrollView;
import com.fq.android.fangtai.view.recyclerview.layoutmanager.NoScrollLinearLayoutManager;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.GlideImageLoader;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class StoreHomeDefFragment extends BaseFragment {

    private static final String TAG = "StoreHomeDefFragment";
    /**
     * Sent as the string "20" with every extra-page request.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * loadData replaces its list only when the counter equals 2; a pull-up from that state sends
     * page "3".
     */
    private int mCurrentPageNum = 2;//刚开始请求的是第一页，之后刷新才是2

    private PullToRefreshScrollView mPullToRefreshScrollView;
    private RecyclerView mRecyclerView;

    private Banner mBanner;

    /**
     * Starts empty, so until the first page-data reply the extra-page key is plain
     * "store_home_more_data_key".
     */
    private String mUuid = ""; //第一个recyclview数据获取的

    private StoreHomeDefOLAdapter mAdapter;

    private List<StoreHomeDefBean.DataBean> mCurrentList = new ArrayList<>();

    private PullToRefreshBase.OnRefreshListener2<ScrollView> mScrollViewListener = new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
            // Resetting to 2 makes loadData treat the next page-data reply as a refresh.
            mCurrentPageNum = 2;
            LoadingDialog.showDialog(getActivity(), "请稍后");
            CoreHttpApi.getStoreHomeData("1");
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
            //上拉加载更多
            mCurrentPageNum++;
            LoadingDialog.showDialog(getActivity(), "请稍后");
            // For example, a counter of 2 becomes 3, and the request sends the current uuid, "3"
            // and "20".
            CoreHttpApi.getStoreHomeMoreData(mUuid, mCurrentPageNum+"", PAGE_SIZE+"");

        }
    };

    /**
     * Clicks on a nested product open its URL in the web view, titled with its display name.
     */
    private StoreHomeDefOLAdapter.OnItemItemClickListener mItemItemClickListener = new StoreHomeDefOLAdapter.OnItemItemClickListener() {
        @Override
        public void onItemItemClick(int position, StoreHomeDefBean.DataBean.FeaturedProductListBean o) {
            WebViewActivityHelper.startWebViewActivity(getActivity(), o.getUrl(), o.getProductShowName());
        }
    };

    /**
     * loadMoreData checks this for null, but the refresh branch of loadData calls it directly, so
     * setCallBack has to be called before a refresh reply arrives.
     */
    private CallBack mCallBack;

    @Override
    protected int initLayoutID() {
        return R.layout.fragment_store_home_def;
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initView(View view) {
        EventBus.getDefault().register(this);

        mPullToRefreshScrollView = (PullToRefreshScrollView) view.findViewById(R.id.store_home_def_scrollview);
        // 设置滑动模式
        mPullToRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        //设置子view标签
        mPullToRefreshScrollView.setPullLabel("努力加载中...", PullToRefreshBase.Mode.BOTH);
        //最后刷新标签
        mPullToRefreshScrollView.setLastUpdatedLabel("1分钟前");
        mPullToRefreshScrollView.setOnRefreshListener(mScrollViewListener);

        mBanner = (Banner) view.findViewById(R.id.store_home_page_banner);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.store_home_def_recycler_view);

        //请求banner数据
        CoreHttpApi.getStoreHomeBanner();
        // Both requests are in flight at once, and their replies can come in either order; each
        // one is routed by its apiNo key.
        CoreHttpApi.getStoreHomeData("1");
    }

    //加载更多数据的时候
    private void loadMoreData(List<StoreHomeDefBean.DataBean.FeaturedProductListBean> dataBeanList) {
        if (mCallBack != null)
            mCallBack.addHotData(dataBeanList);
    }

    /**
     * The first reply builds the adapter around mCurrentList and gives the adapter this fragment.
     * Later replies change the content only when the counter is 2: they clear the list, tell the
     * host to clear its hot data, copy in the new items and refresh the adapter.
     */
    private void loadData(List<StoreHomeDefBean.DataBean> dataBeanList) {
        if (mAdapter == null) {
            mCurrentList = dataBeanList;
            mAdapter = new StoreHomeDefOLAdapter(getActivity(), R.layout.item_store_home_def_ol, mCurrentList);
            mAdapter.setFromFragment(this);
            mRecyclerView.setLayoutManager(new NoScrollLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemItemClickListener(mItemItemClickListener);
        } else {
            if (mCurrentPageNum == 2) { //刷新
                mCurrentList.clear();
                mCallBack.cleanHotData();

                mCurrentList.addAll(dataBeanList);
                // The adapter is handed the same list object again before it is notified.
                mAdapter.setDataList(mCurrentList);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    //加载轮播图
    final void loadBanner(final List<String> imgeList, final List<String> titles, final List<String> urls) {

        // The style and indicator gravity are set from library constants given as plain integers.
        mBanner.setBannerStyle(1);
        mBanner.setIndicatorGravity(6);
        //设置图片加载器
        mBanner.setImageLoader(new GlideImageLoader());
        // This drawable is given to the banner as its default image.
        mBanner.setdefaultImg(getResources().getDrawable(R.drawable.banner_zwt));
        //设置图片集合
        mBanner.setImages(imgeList);
        mBanner.setBannerTitles(titles);
        //设置轮播时间
        mBanner.setDelayTime(5000);
        mBanner.setOnBannerClickListener(new OnBannerClickListener() { //position从1开始
            @Override
            public void OnBannerClick(int position) {
                // Positions start at 1, so 1 is subtracted to index the parallel lists from
                // makeBannerData; position 1 reads urls.get(0) and titles.get(0).
                String openUrl = urls.get(position-1);
                if (!TextUtils.isEmpty(openUrl)) {
                    WebViewActivityHelper.startWebViewActivity(getActivity(), openUrl, titles.get(position-1), "", "");
                } else {
                    // A banner with an empty URL shows a notice instead of opening the web view.
                    ToolsHelper.showInfo(getActivity(), "地址为空，无法跳转");
                }
            }
        });

        mBanner.start();
    }

    /**
     * The dialog and the refresh indicator are closed for every event, before replies with an
     * empty key or body are dropped.
     */
    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        LoadingDialog.dismissDialog();
        mPullToRefreshScrollView.onRefreshComplete();

        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        if (TextUtils.isEmpty(apiNo) || TextUtils.isEmpty(result)) {
            return;
        }

        Gson gson = new Gson();
        if (apiNo.equals("store_home_banner_key")) { //轮播图
            StoreHomeBannerBean bannerBean = (StoreHomeBannerBean) NBSGsonInstrumentation.fromJson(gson, result, StoreHomeBannerBean.class);
            if (bannerBean != null) {
                // Parsing the JSON happens here on the main thread; only splitting the parsed bean
                // into lists runs in the background.
                makeBannerData(bannerBean); //切换到异步加载

            }
        } else if (apiNo.equals("store_home_more_data_key" + mUuid)) { //更多数据
            // Matches only the reply for the current mUuid. An empty or missing product list ends
            // with a notice, and any other result goes to the host.
            mPullToRefreshScrollView.onRefreshComplete();
            StoreHomeBaseBean shDefBean = (StoreHomeBaseBean) NBSGsonInstrumentation.fromJson(gson, result, StoreHomeBaseBean.class);
            List<StoreHomeDefBean.DataBean.FeaturedProductListBean> dataBeanList = shDefBean.getData();
            if (dataBeanList == null || dataBeanList.size() == 0) {
                ToolsHelper.showInfo(getActivity(), "没有更多数据了");
                return;
            } else {
                // 加载更多 dataBeanList
                loadMoreData(dataBeanList);
            }
        } else if (apiNo.equals("store_home_data_key1")) { //新数据
            mPullToRefreshScrollView.onRefreshComplete();
            StoreHomeDefBean shDefBean = (StoreHomeDefBean) NBSGsonInstrumentation.fromJson(gson, result, StoreHomeDefBean.class);
            List<StoreHomeDefBean.DataBean> dataBeanList = shDefBean.getData();
            // The loop leaves mUuid holding the last element's uuid, and that uuid keys all later
            // extra-page requests.
            for(int i = 0; i < dataBeanList.size() ; i++) {
                StoreHomeDefBean.DataBean dataBean = dataBeanList.get(i);
                mUuid = dataBean.getUuid();
            }

            loadData(shDefBean.getData());
        }
    }

    /**
     * The background loop appends image, title and URL for each banner entry in the same order, so
     * one index refers to the same banner in all three lists. onPostExecute runs on the main
     * thread, which is where loadBanner touches the Banner view.
     */
    private void makeBannerData(final StoreHomeBannerBean bean) {
        final List<String> titleList = new ArrayList<>();
        final List<String> urlList = new ArrayList<>();
        final List<String> imgUrlList = new ArrayList<>();

            AsyncTask<StoreHomeBannerBean, Void, Void> asyncTask = new AsyncTask<StoreHomeBannerBean, Void, Void>() {
                @Override
                protected Void doInBackground(StoreHomeBannerBean... params) {
                    StoreHomeBannerBean b = params[0];
                    List<StoreHomeBannerBean.DataBean> datas = b.getData();
                    for (int i = 0; i < datas.size(); i++) {
                        StoreHomeBannerBean.DataBean dataBean = datas.get(i);
                        imgUrlList.add(dataBean.getImgUrl());
                        titleList.add(dataBean.getName());
                        urlList.add(dataBean.getUrl());
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                    loadBanner(imgUrlList, titleList, urlList);
                }
            };
             // The bean is passed as the task parameter, so doInBackground reads it as params[0].
             NBSAsyncTaskInstrumentation.execute(asyncTask, bean);
    }

    /**
     * Unlike the page-data handler, this one completes the refresh before the empty-key check. A
     * failed extra page steps the counter back, with a floor of 2, shows the error and returns.
     * Page-data errors show a message, and banner errors are ignored.
     */
    public void onEventMainThread(HttpRequestErrorEvent event) {
        LoadingDialog.dismissDialog();
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        mPullToRefreshScrollView.onRefreshComplete();
        if (TextUtils.isEmpty(apiNo) || TextUtils.isEmpty(result)) {
            return;
        }

        if (apiNo.equals("store_home_more_data_key" + mUuid)) {
            if (mCurrentPageNum > 2) {
                mCurrentPageNum--;
            }
            ToolsHelper.showHttpRequestErrorMsg(getActivity(), httpResult);
            return;
        }

        switch (apiNo) {
            case "store_home_more_data_key1":
            case "store_home_data_key1":
                ToolsHelper.showHttpRequestErrorMsg(getActivity(), httpResult);
                break;
            // A failed banner request is ignored, so the carousel is simply never started.
            case "store_home_banner_key":
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops replies from reaching the torn-down views.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * The host side of the hot product list: cleanHotData is called on a refresh, and addHotData
     * receives each extra page.
     */
    public interface CallBack {
        void cleanHotData();
        void addHotData(List<StoreHomeDefBean.DataBean.FeaturedProductListBean> dataList);
    }
}
