/*
 * Shows a paged list of menu-list search results of type "2" for the text in the launching
 * intent's "Name" extra, with pull-down to reload and pull-up for the next page. onCreate binds
 * the views, wires the pull listener and adapter, then requests page 1 of 10 rows. Responses
 * arrive through EventBus on the main thread, are parsed with Gson and passed to updateView, which
 * fills the shared acties list. The pull callbacks set pageNum and isPullUpRefresh before each
 * request; the result and error handlers read and reset them.
 */
package com.fq.android.fangtai.view;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.fq.android.fangtai.MyApplication;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.SearchCurriculumModel;
import com.fq.android.fangtai.data.SearchResultModel;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.helper.WebViewActivityHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.utils.DividerItemDecoration;
import com.fq.android.fangtai.view.adapter.SearchMenuAdapter;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshBase;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshScrollView;
import com.fq.android.fangtai.view.recyclerview.layoutmanager.NoScrollLinearLayoutManager;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多菜谱
 */
public class SearchMenuMoreActivity extends BaseFragmentActivity implements View.OnClickListener {
    /**
     * 通过标识来判断是否由下拉刷新触发请求数据
     */
    private boolean isPullUpRefresh = false;
    @ViewInject(R.id.current_college_site_activities_scrl)
    PullToRefreshScrollView current_college_site_activities_scrl;
    @ViewInject(R.id.current_college_site_activities_list)
    RecyclerView current_college_site_activities_list;
    /**
     * Starts over an empty list in init; updateView gives it acties and a fresh click listener
     * after each non-empty response.
     */
    private SearchMenuAdapter adapter;
    /**
     * Rows shown by the adapter. A non-empty first-page response clears and refills this list;
     * later pages are appended. The item click handler reads it by position, so it always sees
     * the latest rows.
     */
    List<SearchCurriculumModel> acties = new ArrayList<>();
    /**
     * 通过标识来记录pageNum（页数）
     */
    private int pageNum = 1;
    /**
     * 通过标识来记录pageSize（一页的个数）
     */
    private final int pageSize = 10;
    @ViewInject(R.id.search_layout)
    private LinearLayout search_layout;
    private ImageButton back_img;
    /**
     * Bound to the same view id as search_top_input_txt, so both names reach one EditText.
     */
    private EditText search_edt;
    @ViewInject(R.id.search_top_input_txt)
    private EditText search_top_input_txt;
    @ViewInject(R.id.search_clear_img)
    ImageButton searchClearImg;
    public static Handler mhandler;
    private String editString = "";
    /**
     * Read once from the "Name" extra (null when absent) and reused by the first load and every
     * pull; typing in the box does not update it.
     */
    private String NAME = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_more);
        // Injection needs the content view set first, and the three init steps below use the bound
        // views, so the order matters.
        ViewUtils.inject(this);
        MyApplication.getInstance().addActivity(this);
        back_img = (ImageButton) findViewById(R.id.back_img);
        search_edt = (EditText) findViewById(R.id.search_top_input_txt);
        init();
        initData();
        initListener();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Any registration error is printed and skipped; together with onStop, events posted while
        // the screen is stopped do not reach it.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }


    private void initListener() {
        back_img.setOnClickListener(this);
        searchClearImg.setOnClickListener(this);
        // Toggles the clear button with the box's contents; added after initData sets the search
        // text, so that first setText does not affect the button.
        search_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (TextUtils.isEmpty(charSequence)) {
                    searchClearImg.setVisibility(View.GONE);
                } else {
                    searchClearImg.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    private void init() {
        current_college_site_activities_scrl.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Going back to page 1 makes the next response replace the rows; the request uses
                // literal "1" and "10", equal to pageNum and pageSize only by value.
                pageNum = 1;
                // Both pull directions set this flag, so either response ends the refresh.
                isPullUpRefresh = true;
                CoreHttpApi.searchList_menulist_more(NAME, "2", "1",
                        "10");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pre-increments pageNum, e.g. 1 to 2 to request page 2 of 10; a failed request is
                // rolled back by the error handler.
                isPullUpRefresh = true;
                CoreHttpApi.searchList_menulist_more(NAME, "2",
                        String.valueOf(++pageNum), String.valueOf(pageSize));
            }
        });
        // 设置Pull模式
        current_college_site_activities_scrl.setMode(PullToRefreshBase.Mode.BOTH);
        adapter = new SearchMenuAdapter(SearchMenuMoreActivity.this, new ArrayList<SearchCurriculumModel>());
        LinearLayoutManager layoutManager = new NoScrollLinearLayoutManager(this);
        current_college_site_activities_list.setLayoutManager(layoutManager);
        current_college_site_activities_list.setAdapter(adapter);
        current_college_site_activities_list.addItemDecoration(new DividerItemDecoration(this,
                2, 1, getResources().getColor(R.color.search_devider)));
    }

    private void initData() {
        NAME = getIntent().getStringExtra("Name");
        search_top_input_txt.setText(NAME);
        // Avoids stacking a second dialog if one is already showing.
        if (!LoadingDialog.isDlgShow()) {
            LoadingDialog.showDialog(this, "加载中，请稍后");
        }
        CoreHttpApi.searchList_menulist_more(NAME, "2", "1",
                "10");
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.search_clear_img:
                // Empty text triggers the watcher, which hides this button.
                search_edt.setText("");
                break;
        }
    }

    /**
     * 更新界面
     */
    private void updateView(SearchResultModel searchResultModel) {
        // Nothing changes for a null result, null data or an empty menu list, so an empty first
        // load shows no rows and no message.
        if (searchResultModel != null && searchResultModel.getData() != null && searchResultModel.getData().getMenuList().size() > 0) {
            // Page 1 (initial or pull-down) drops the old rows; later pages append, e.g. 10 rows
            // then 10 more gives 20.
            if (pageNum == 1) {
                acties.clear();
            }
            // Each menu entry maps to one row: its name, picture path as image url, url as link
            // and remark, the fields the click handler passes on.
            for (int i = 0; i < searchResultModel.getData().getMenuList().size(); i++) {
                SearchCurriculumModel model = new SearchCurriculumModel();
                model.setName(searchResultModel.getData().getMenuList().get
                        (i).getName());
                model.setUrl(searchResultModel.getData().getMenuList().
                        get(i).getPicture().getPath());
                model.setLink_url(searchResultModel.getData().getMenuList().
                        get(i).getUrl());
                model.setRemark(searchResultModel.getData().getMenuList().
                        get(i).getRemark());
                acties.add(model);
            }
            adapter.setData(acties);
            // 为adapter添加点击事件
            adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @Instrumented
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    VdsAgent.onItemClick(this, parent, v, position, id);
                    if (acties == null || acties.get(position) == null || TextUtils.isEmpty(acties.get(position).getLink_url())) {
                        ToolsHelper.showInfo(SearchMenuMoreActivity.this, "地址为空，无法跳转");
                    } else {
                        // Hands the row's link, name, remark and picture path to the web view.
                        WebViewActivityHelper.startWebViewActivity(SearchMenuMoreActivity.this, acties.get(position).getLink_url(), acties.get(position).getName(), acties.get(position).getRemark(), acties.get(position).getUrl());
                    }
                }
            });
        }
    }

    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        if ("searchList_menulist_more".equals(apiNo)) {
            switch (apiNo) {
                case "searchList_menulist_more":
                    // Dismissed only inside the matching case, so responses for other APIs leave
                    // the dialog showing.
                    LoadingDialog.dismissDialog();
                    Gson gson = new Gson();
                    // Gson yields null for an empty body; the checks below and updateView treat
                    // that as no data.
                    SearchResultModel searchResultModel = gson.fromJson(result,
                            SearchResultModel.class);
                    // Only a pull response ends the refresh and may show the no-more-data message;
                    // an empty initial load is silent.
                    if (isPullUpRefresh) {
                        current_college_site_activities_scrl
                                .onRefreshComplete();
                        isPullUpRefresh = false;
                        if (searchResultModel == null || searchResultModel.getData() == null
                                || searchResultModel.getData().getMenuList().size() == 0) {
                            ToolsHelper.showInfo(SearchMenuMoreActivity.this,"没有更多数据了");
                            // Leaves the switch, so an empty pull response keeps the current rows
                            // and skips updateView.
                            break;
                        }
                    }
                    updateView(searchResultModel);
                    break;
                default:
                    LoadingDialog.dismissDialog();
                    break;
            }
        }
    }

    /**
     * Any failed request, whatever its API, hides the loading dialog and ends a gesture-driven
     * refresh.
     */
    public void onEventMainThread(HttpRequestErrorEvent event) {
        HttpResult httpResult = event.getResult();
        httpResult.getApiNo();
        httpResult.getResult();
        LoadingDialog.dismissDialog();
        if (isPullUpRefresh && "searchList_menulist_more".equals(httpResult.getApiNo())) {
            current_college_site_activities_scrl.onRefreshComplete();
            isPullUpRefresh = false;
            // Example: a pull-up that raised pageNum from 3 to 4 and then failed sets it back to
            // 3, so the next pull-up asks for page 4 again; a failed pull-down leaves it at 1.
            if (pageNum > 1) {
                pageNum--;
            }
        }
    }
}
