/*
 * Shows a paged product list for the classification passed in the intent, as a two-column grid or
 * a single-column list. initView registers on EventBus, reads the title and classification extras,
 * builds the grid adapter and requests page 1; the reply comes back as an HttpRequestEvent or
 * HttpRequestErrorEvent and is handled on the main thread. mCurrentPageNum is the shared paging
 * state: pull-down resets it to 1, pull-up raises it, and an empty or failed later page lowers it
 * again. mCurrentData is the one list every adapter is built on, so switching layout keeps the
 * loaded items.
 */
package com.fq.android.fangtai.view;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.StoreListBean;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.utils.StoreWebViewHelp;
import com.fq.android.fangtai.view.adapter.BaseRecycleAdapter;
import com.fq.android.fangtai.view.adapter.StoreListGLAdapter;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshBase;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshScrollView;
import com.fq.android.fangtai.view.recyclerview.layoutmanager.NoScrollGridLayoutManager;
import com.fq.android.fangtai.view.recyclerview.layoutmanager.NoScrollLinearLayoutManager;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商城列表页面
 */
public class StoreListActivity extends BaseActivity {

    /**
     * Intent extra keys: the classification id is sent with every page request, the name becomes
     * the title.
     */
    public static final String CLASSIFICATION_UUID_KEY = "classification_uuid_key";
    public static final String NAME_KEY = "name_key";
    private TextView mTitleView;
    private View mEmptyView;
    private PullToRefreshScrollView mScrollView;
    private RecyclerView mRecyclerView;
    private ImageView mTopMenuIv;
    private static final String TAG = "StoreListActivity";
    /**
     * All items from page 1 up to mCurrentPageNum; each new adapter is given this same list, so
     * toggling grid and list keeps what has been loaded.
     */
    private List<StoreListBean.DataBean> mCurrentData = new ArrayList<>();
    /**
     * Page last requested; page 1 replaces the list, any higher page appends to it.
     */
    private int mCurrentPageNum = 1;
    private StoreListGLAdapter mAdapter;
    private String mClassificationUuid;

    private static final int GRID_TYPE = 2;
    private static final int LIST_TYPE = 1;
    private static final int PAGE_SIZE = 20;

    @Override
    protected int initContentView() {
        return R.layout.activity_store_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Must come before requestObtainData so the reply event has a receiver; unregistered in
        // onDestroy.
        EventBus.getDefault().register(this);
        initHead();
        mEmptyView = findViewById(R.id.store_list_empty_data);

        mScrollView = (PullToRefreshScrollView)findViewById(R.id.store_list_scrollview);
        mRecyclerView = (RecyclerView)findViewById(R.id.store_list_recycler_view);
        mScrollView.setMode(PullToRefreshBase.Mode.BOTH); //上拉和下拉
        mScrollView.setPullLabel("努力加载中...",PullToRefreshBase.Mode.BOTH);
        mScrollView.setLastUpdatedLabel("1分钟前");
        mScrollView.setOnRefreshListener(mScrollViewListener);
        String title = getIntent().getStringExtra(NAME_KEY);
        mTitleView.setText(title);
        // Needs mTopMenuIv from initHead, so initHead must run first; grid matches the GRID_TYPE
        // tag set there.
        changeGridAndList(GRID_TYPE);

        mClassificationUuid = getIntent().getStringExtra(CLASSIFICATION_UUID_KEY);
        requestObtainData();
    }

    /**
     * 获取当前页的数据
     */
    private void requestObtainData() {
        // Dismissed by whichever event handler receives the reply.
        LoadingDialog.showDialog(this, "请稍后");
        // For example, after two pull-ups this asks for page 3 with 20 items per page.
        CoreHttpApi.getStoreListData(mClassificationUuid, mCurrentPageNum, PAGE_SIZE);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        LoadingDialog.dismissDialog();
        // Runs for every HTTP reply, including replies to other APIs, before apiNo is checked.
        mScrollView.onRefreshComplete();
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        if (!TextUtils.isEmpty(apiNo) && !TextUtils.isEmpty(result)){
            if (apiNo.equals("store_list_key")) {
                Gson gson = new Gson();
                StoreListBean storeListBean = gson.fromJson(result, StoreListBean.class);
                // An empty first page shows the empty view and clears the list; an empty later
                // page is handled in loadData instead.
                if (mCurrentPageNum == 1 && (storeListBean.getData() == null || storeListBean.getData().size() == 0)){
                    mEmptyView.setVisibility(View.VISIBLE);
                    mCurrentData.clear();
                    if (mAdapter != null){
                        mAdapter.setData(mCurrentData);
                    }
                } else {
                    mEmptyView.setVisibility(View.GONE);
                    loadData(storeListBean);
                }
            }
        }
    }

    public void onEventMainThread(HttpRequestErrorEvent event) {
        LoadingDialog.dismissDialog();
        mScrollView.onRefreshComplete();
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();

        Log.e(TAG, "apiNo=="+apiNo+",==HttpRequestErrorEvent");
        // Undoes the pull-up increment, so the next pull-up asks for the same page again: page 3
        // fails, the number drops to 2, and the next pull-up requests 3. Page 1 is never lowered.
        if ("store_list_key".equals(apiNo) && mCurrentPageNum > 1) {
            mCurrentPageNum--;
        }
        try {
            // Expects a JSON body with errorMessage; if it cannot be parsed or the key is missing,
            // the JSONException is printed and no toast appears.
            JSONObject jsonObject = new JSONObject(result);
            String errorMessage = jsonObject.getString("errorMessage");
            Toast toast = Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT);
            if (toast instanceof Toast) {
                VdsAgent.showToast(toast);
            } else {
                toast.show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private PullToRefreshBase.OnRefreshListener2<ScrollView> mScrollViewListener = new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
            // Reset so that loadData replaces the list instead of appending.
            mCurrentPageNum = 1;
            requestObtainData();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
            mCurrentPageNum++;
            requestObtainData();
        }
    };

    /**
     * Page 1 clears old items before adding the new ones. A later page with no data shows a
     * notice, lowers the page number and leaves the list unchanged. Otherwise items are appended:
     * a full page 2 takes 20 items to 40.
     */
    private void loadData(StoreListBean bean){
        if ( mCurrentPageNum == 1 && mCurrentData.size()>0){
            mCurrentData.clear();
        } else if (mCurrentPageNum > 1 && (bean.getData() == null || bean.getData().size() == 0)) {
            ToolsHelper.showInfo(getActivity(),"没有更多数据了");
            mCurrentPageNum--;
            return;
        }
        // A page-1 reply reaches here only when its data is non-empty, and an empty later page
        // returned above, so getData is not null here.
        mCurrentData.addAll(bean.getData());

        if (mAdapter != null){
            mAdapter.setData(mCurrentData);
        }

    }

    private void initHead(){
        mTitleView= (TextView) findViewById(R.id.top_title_tv);
        mTitleView.setText("");
        View backView =(View) findViewById(R.id.top_back_btn);
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(mBackListener);
        mTopMenuIv =(ImageView) findViewById(R.id.top_menu_btn_del);
        mTopMenuIv.setImageResource(R.drawable.icon_change_rcy_to_list);
        mTopMenuIv.setVisibility(View.VISIBLE);
        mTopMenuIv.setOnClickListener(mTopMenuOnClickListener);
        // The tag records the current layout mode; the menu click handler reads it to decide which
        // way to switch.
        mTopMenuIv.setTag(GRID_TYPE);
    }

    private View.OnClickListener mTopMenuOnClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // The tag is the Integer set in initHead or by an earlier click, so the cast unboxes
            // it.
            int gridOrList = (int)mTopMenuIv.getTag();
            if (gridOrList == GRID_TYPE) {
                mTopMenuIv.setTag(LIST_TYPE);
                changeGridAndList(LIST_TYPE);
            } else if (gridOrList == LIST_TYPE){
                mTopMenuIv.setTag(GRID_TYPE);
                changeGridAndList(GRID_TYPE);
            }
        }
    };

    /**
     * Builds a new adapter on the shared mCurrentData for the chosen layout (grid with 2 columns,
     * or vertical list) and swaps the icon to show the other mode. The item listener is attached
     * again because the adapter is new.
     */
    private void changeGridAndList(int gridOrlist){
        if (gridOrlist == GRID_TYPE){
            mTopMenuIv.setImageResource(R.drawable.icon_change_rcy_to_list);
            mAdapter = new StoreListGLAdapter(this, R.layout.fragment_store_home_base_two_menu, mCurrentData);
            mRecyclerView.setLayoutManager(new NoScrollGridLayoutManager(this,2, GridLayoutManager.VERTICAL,false));
        } else if  (gridOrlist == LIST_TYPE) {
            mTopMenuIv.setImageResource(R.drawable.icon_change_list_to_rcy);
            mAdapter =  new StoreListGLAdapter(this, R.layout.item_store_list_l, mCurrentData);
            mRecyclerView.setLayoutManager(new NoScrollLinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        }

        mAdapter.setOnItemClickLitener(mOnItemClickListener);
        mRecyclerView.setAdapter(mAdapter);
    }

    private BaseRecycleAdapter.OnItemClickLitener mOnItemClickListener = new BaseRecycleAdapter.OnItemClickLitener() {
        @Override
        public void onItemClick(View view, int position) {
            // The position indexes mCurrentData, the same list the adapter displays.
            StoreListBean.DataBean dataBean = mCurrentData.get(position);
            String webUrl = dataBean.getUrl();
            String titleName = dataBean.getName();
            StoreWebViewHelp.openStoreInfoWebViewActivity(StoreListActivity.this, webUrl, titleName);
        }

        @Override
        public void onItemLongClick(View view, int position) {

        }
    };



    private View.OnClickListener mBackListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            finish();
        }
    };
}
