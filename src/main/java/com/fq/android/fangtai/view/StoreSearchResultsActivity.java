/*
 * Shows store search results for a query passed in through the launching intent, in a two-column
 * grid that pages with pull-to-refresh. Each query or page is requested through CoreHttpApi, and
 * the response comes back later as an EventBus event on the main thread. That event is decoded
 * with Gson and handed to loadData, which adds the page to a shared result list and rebuilds the
 * grid. mCurrentPageNum and mCurrentSearch are shared by every path: the search key, pull-down,
 * pull-up, the clear button and the text watcher all change them, and the response handlers read
 * them back.
 */
package com.fq.android.fangtai.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.StoreSearchResultBean;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.utils.StoreWebViewHelp;
import com.fq.android.fangtai.view.adapter.BaseRecycleAdapter;
import com.fq.android.fangtai.view.adapter.StoreSearchAdapter;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshBase;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshScrollView;
import com.fq.android.fangtai.view.recyclerview.layoutmanager.NoScrollGridLayoutManager;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreSearchResultsActivity extends BaseActivity {

    private static final String TAG = "StoreSearchResults";

    /**
     * Number of results asked for in each request, sent with every call together with the current
     * page.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Intent extra holding the query to run when the screen opens.
     */
    public static final String SEARCH_INPUT_KEY="search_input_key";

    private PullToRefreshScrollView mScrollView;

    /**
     * One-based page number: pull-up raises it, pull-down and the search key reset it to 1, and an
     * empty later page or a failed search lowers it again.
     */
    private int mCurrentPageNum = 1;

    /**
     * Kept equal to the input text by the watcher, and read by every request instead of the
     * EditText.
     */
    private String mCurrentSearch = "";
    /**
     * All results loaded so far across pages; it feeds the grid adapter, and item clicks index
     * into it.
     */
    private List<StoreSearchResultBean.DataBean> mCurrentDataList = new ArrayList<>();

    private ImageView mStoreSearchEmptyIv;
    private RecyclerView mStoreSearchDataRecyclerView;


    private EditText mStoreSearchInputTxt;

    private View mCleanInputBt;

    @Override
    protected int initContentView() {
        return R.layout.activity_store_search;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Must be registered before the first request below so its response event is received; it
        // is unregistered in onDestroy.
        EventBus.getDefault().register(this);
        mCurrentSearch=getIntent().getStringExtra(SEARCH_INPUT_KEY);
        findViewById(R.id.store_search_top_back_btn).setOnClickListener(mBackListener);
        mStoreSearchInputTxt = (EditText) findViewById(R.id.store_search_top_input_txt);
        mCleanInputBt = findViewById(R.id.store_search_clear_img);
        mStoreSearchEmptyIv=(ImageView) findViewById(R.id.store_search_empty_iv);
        mStoreSearchDataRecyclerView=(RecyclerView) findViewById(R.id.store_search_data_recycler_view);
        mStoreSearchInputTxt.addTextChangedListener(mInputTextWatcher);
        mStoreSearchInputTxt.setOnEditorActionListener(mEditorActionListener);

        //刷新
        mScrollView = ((PullToRefreshScrollView) this.findViewById(R.id.store_home_def_scrollview));
        // BOTH turns on pull-down (reload page 1) and pull-up (next page).
        mScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        mScrollView.setPullLabel("努力加载中...",PullToRefreshBase.Mode.BOTH);
        mScrollView.setLastUpdatedLabel("1分钟前");
        mScrollView.setOnRefreshListener(mScrollViewListener);

        mCleanInputBt.setOnClickListener(mCleanInputListener);

        // The watcher is already attached, so this call also sets mCurrentSearch again from the
        // field's text.
        mStoreSearchInputTxt.setText(mCurrentSearch);
        // Runs the first page of the intent's query as soon as the screen opens.
        requestSearch(mCurrentSearch);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Only starts the request; the loading dialog stays up until one of the onEventMainThread
     * handlers dismisses it.
     */
    private void requestSearch(String inputData) {
        LoadingDialog.showDialog(this, "请稍后");
        CoreHttpApi.getStoreSearchDataUrl(inputData,mCurrentPageNum,PAGE_SIZE);
    }

    /**
     * The dialog and refresh spinner are closed for any successful response, but only
     * "store_search_key" results are parsed and shown.
     */
    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        LoadingDialog.dismissDialog();
        mScrollView.onRefreshComplete();
        HttpResult result = event.getResult();
        String apiNo = result.getApiNo();
        String json = result.getResult();
        Gson gson = new Gson();
        if (!TextUtils.isEmpty(apiNo) && !TextUtils.isEmpty(json)) {
            if(apiNo.equals("store_search_key")){
                StoreSearchResultBean bean = gson.fromJson(json, StoreSearchResultBean.class);
                List<StoreSearchResultBean.DataBean> listData = bean.getData();
                loadData(listData);
            }
        }
        Log.e(TAG, "apiNo==" + apiNo + ",==result==" + json);
    }

    public void onEventMainThread(HttpRequestErrorEvent event) {
        LoadingDialog.dismissDialog();
        HttpResult result = event.getResult();
        String apiNo = result.getApiNo();
        String json = result.getResult();

        // Only a failed search rolls back the page. For example, a failed pull-up from 2 to 3
        // returns to 2, so the next pull-up asks for page 3 again.
        if (apiNo.equals("store_search_key")) {
            mScrollView.onRefreshComplete();
            if (mCurrentPageNum > 1) {
                mCurrentPageNum--;
            }
        }
        // For any failed request, the server's "errorMessage" field is shown as a toast; if the
        // body is not that JSON, only a stack trace is printed.
        try {
            JSONObject object = new JSONObject(json);
            String content = object.getString("errorMessage");
            Toast.makeText(StoreSearchResultsActivity.this, content, Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Page 1 replaces the stored results and later pages add to them. An empty later page shows
     * "no more data", steps the page back and leaves the grid as it was; for example, an empty
     * page 4 returns the counter to 3.
     */
    private void loadData(List<StoreSearchResultBean.DataBean> listData) {
        if (mCurrentPageNum == 1) {
            //第一页
            if (mCurrentDataList.size() > 0) {
                //清除所有数据
                mCurrentDataList.clear();
            }
        }else{
            //下一页
            if(mCurrentPageNum>1 && (listData==null||listData.size()==0)){
                ToolsHelper.showInfo(getActivity(), "没有更多数据了");
                mCurrentPageNum--;
                return;
            }
        }
        if(listData!=null && listData.size()>0){
            mCurrentDataList.addAll(listData);
        }

        // Shows the empty image instead of the grid when nothing has been loaded, including an
        // empty first page.
        if(mCurrentDataList.size()>0){
            changeShowUI(true);
        }else{
            changeShowUI(false);
        }

        // A new adapter and layout manager are built on each load, so the grid is redrawn from the
        // full list each time.
        StoreSearchAdapter storeSearchAdapter = new StoreSearchAdapter(getActivity(), R.layout.fragment_store_home_base_two_menu, mCurrentDataList);

        GridLayoutManager mManager = new NoScrollGridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);

        mStoreSearchDataRecyclerView.setLayoutManager(mManager);
        mStoreSearchDataRecyclerView.setAdapter(storeSearchAdapter);
        storeSearchAdapter.setOnItemClickLitener(new BaseRecycleAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the full list, so it works for items from any loaded page.
                StoreSearchResultBean.DataBean bean = mCurrentDataList.get(position);
                String infoUrl = bean.getUrl();
                StoreWebViewHelp.openStoreInfoWebViewActivity(StoreSearchResultsActivity.this, infoUrl, bean.getName());
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    /**
     * 更改UI切换
     * @param hasSearchData
     */
    private void changeShowUI(boolean hasSearchData){
        // Switches between the grid and the empty-result image; exactly one of the two is visible.
        if(hasSearchData){
            mStoreSearchEmptyIv.setVisibility(View.GONE);
            mStoreSearchDataRecyclerView.setVisibility(View.VISIBLE);
        }else{
            mStoreSearchEmptyIv.setVisibility(View.VISIBLE);
            mStoreSearchDataRecyclerView.setVisibility(View.GONE);
        }
    }

    private void notifyListCleared() {
        // The adapter is null until the first response has been loaded.
        RecyclerView.Adapter adapter = mStoreSearchDataRecyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private TextView.OnEditorActionListener mEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Resets to page 1 and empties the grid before checking the query, so an empty query
            // leaves the grid cleared and only shows the toast.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mCurrentPageNum = 1;
                mCurrentDataList.clear();
                notifyListCleared();
                if (!TextUtils.isEmpty(mCurrentSearch)) {
                    hideKeyboard();
                    //开始搜索
                    requestSearch(mCurrentSearch);
                } else {
                    Toast.makeText(StoreSearchResultsActivity.this, "请输入不为空的搜索内容!", Toast.LENGTH_SHORT).show();
                }
            }
            // Returns true for every editor action, so the default IME handling never runs.
            return true;
        }
    };

    //隐藏键盘
    @Override
    public void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            // Uses the decor view's token, so the keyboard is hidden whichever view has focus.
            inputManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    //上下拉刷新
    private PullToRefreshBase.OnRefreshListener2<ScrollView> mScrollViewListener = new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
            // Pull-down starts over from page 1 with the current query.
            mCurrentPageNum = 1;
            mCurrentDataList.clear();
            notifyListCleared();
            requestSearch(mCurrentSearch);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
            // The page is raised before the request. loadData or the error handler lower it again
            // when nothing comes back.
            mCurrentPageNum++;
            requestSearch(mCurrentSearch);
        }
    };

    private View.OnClickListener mCleanInputListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mStoreSearchInputTxt.setText("");
            // Also set here directly; setText("") has already cleared it through the watcher.
            mCurrentSearch = "";
        }
    };


    private View.OnClickListener mBackListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    private TextWatcher mInputTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Every edit updates the stored query, but nothing is searched until the search key or
            // a pull gesture.
            mCurrentSearch = s.toString();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}
