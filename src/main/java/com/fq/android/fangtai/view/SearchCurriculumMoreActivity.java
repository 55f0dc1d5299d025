/*
 * Shows a paged list of curriculum search results for the term passed in the Name extra, with more
 * pages loaded through pull-to-refresh on a scroll view. initData fills the input box, shows a
 * loading dialog and requests page 1 with size 10. A pull-down requests page 1 again, and a
 * pull-up requests the next page. Responses come through EventBus between onStart and onStop: the
 * success handler converts each curriculum into a SearchCurriculumModel in acties and hands the
 * list to adapter2, and the error handler closes the dialog and undoes a failed page step. pageNum
 * and isPullUpRefresh are the state shared by the refresh listener and both handlers.
 */
package com.fq.android.fangtai.view;

import android.os.Bundle;
import android.os.Handler;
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
import com.fq.android.fangtai.view.adapter.SearchCurriculumAdapter;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshBase;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshScrollView;
import com.fq.android.fangtai.view.recyclerview.layoutmanager.NoScrollLinearLayoutManager;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:搜索-课程类-更多页
 */
public class SearchCurriculumMoreActivity extends BaseFragmentActivity implements View.OnClickListener {

    //布局
    private ImageButton back_img;
    private EditText search_edt;
    /**
     * Bound to the same id that search_edt is looked up by, so both fields refer to one EditText.
     * initData writes the term through this field.
     */
    @ViewInject(R.id.search_top_input_txt)
    private EditText search_top_input_txt;

    @ViewInject(R.id.search_clear_img)
    ImageButton searchClearImg;
    @ViewInject(R.id.search_layout)
    private LinearLayout search_layout;
    @ViewInject(R.id.current_college_site_activities_scrl)
    PullToRefreshScrollView current_college_site_activities_scrl;
    @ViewInject(R.id.current_college_site_activities_list)
    RecyclerView current_college_site_activities_list;

    private SearchCurriculumAdapter adapter2;

    //数据
    private String editString = "";
    /**
     * Set by both pull-down and pull-up. It tells the response handlers that a refresh indicator
     * is running and must be ended.
     */
    private boolean isPullUpRefresh = false;
    /**
     * Accumulates results across pages. Both adapter2 and the item click handler read it.
     */
    List<SearchCurriculumModel> acties = new ArrayList<SearchCurriculumModel>();

    /**
     * Page number of the last request. It starts at 1 and a pull-down resets it to 1.
     */
    private int pageNum = 1;
    private final int pageSize = 10;
    private String NAME = "";
    public static Handler mhandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_more);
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
        try {
            // EventBus throws if this object is registered twice; the catch logs the exception and
            // continues.
            EventBus.getDefault().register(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * 事件监听
     */
    private void initListener() {
        back_img.setOnClickListener(this);

        searchClearImg.setOnClickListener(this);


        search_edt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (!TextUtils.isEmpty(s)) {
                    searchClearImg.setVisibility(View.VISIBLE);
                } else {
                    searchClearImg.setVisibility(View.GONE);
                }


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 初始化数据
     */
    private void init() {

        current_college_site_activities_scrl.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Resetting pageNum makes updateView clear acties before it adds the page-1
                // results, so the list is replaced, not appended to.
                pageNum = 1;
                isPullUpRefresh = true;
                CoreHttpApi.searchList_curriculumlist_more(NAME, "1", "1", "10");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                isPullUpRefresh = true;
                // pageNum is increased before the request is sent, so a pull-up after page 1 asks
                // for page "2" with size "10".
                CoreHttpApi.searchList_curriculumlist_more(NAME, "1", String.valueOf(++pageNum), String.valueOf(pageSize));
            }
        });

        // BOTH enables both the pull-down and the pull-up callbacks set above.
        current_college_site_activities_scrl.setMode(PullToRefreshBase.Mode.BOTH);
        adapter2 = new SearchCurriculumAdapter(this, new ArrayList<SearchCurriculumModel>());
        current_college_site_activities_list.setLayoutManager(new NoScrollLinearLayoutManager(this));
        current_college_site_activities_list.setAdapter(adapter2);
        current_college_site_activities_list.addItemDecoration(new DividerItemDecoration(this, 2,
                1, getResources().getColor(R.color.search_devider)));
    }

    /**
     * 初始化填充数据
     */
    private void initData() {
        // The term is read from the extra named Name and is sent unchanged with every request,
        // including later pages. Editing the box does not change it.
        NAME = getIntent().getStringExtra("Name");
        search_top_input_txt.setText(NAME);

        // The dialog is shown only if it is not already up. The success or error handler dismisses
        // it.
        if (!LoadingDialog.isDlgShow()) {
            LoadingDialog.showDialog(this, "加载中，请稍后");
        }

        CoreHttpApi.searchList_curriculumlist_more(NAME, "1", "1", "10");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.back_img:
                finish();
                break;

            case R.id.search_clear_img:
                // Only the box is emptied. NAME and the loaded list stay the same, and
                // onTextChanged hides the clear button.
                search_edt.setText("");
                break;
        }
    }


    /**
     * 更新
     */
    private void updateView(SearchResultModel searchResultModel) {
        // Only a non-empty curriculum list changes the display. acties is cleared for page 1 and
        // extended for later pages, so the adapter shows an accumulation of pages.
        if (searchResultModel != null) {
            if (searchResultModel.getData() != null) {


                if (searchResultModel.getData().getCurriculumList().size() > 0) {
                    // For example, page 1 with 10 items leaves acties at 10, and a pull-up that
                    // returns 4 items for page 2 brings it to 14.
                    if (pageNum == 1) {
                        acties.clear();
                    }
                    for (int i = 0; i < searchResultModel.getData().getCurriculumList().size(); i++) {
                        SearchCurriculumModel model = new SearchCurriculumModel();

                        model.setName(searchResultModel.getData().getCurriculumList().get(i).getCurriculumName());
                        // The start time is stored as content and the picture path as url, and the
                        // rest of the code reads these values under those names.
                        model.setContent(searchResultModel.getData().getCurriculumList().get(i).getStartTime());
                        model.setEndtime(searchResultModel.getData().getCurriculumList().get(i).getEndTime());
                        model.setUrl(searchResultModel.getData().getCurriculumList().get(i).getPicture().getPath());
                        model.setLink_url(searchResultModel.getData().getCurriculumList().get(i).getUrl());
                        model.setRemark(searchResultModel.getData().getCurriculumList().get(i).getCurriculumDesc());

                        acties.add(model);
                    }

                    adapter2.setData(acties);

                    // The listener is set again on each update. It reads acties at click time, so
                    // it sees every page loaded so far.
                    adapter2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // An item opens only when its link (getLink_url) is non-empty. The
                            // link, title, description and picture path are then passed to the web
                            // view.
                            if (acties != null && acties.get(position) != null && !TextUtils.isEmpty(acties.get(position).getLink_url())) {
                                WebViewActivityHelper.startWebViewActivity(SearchCurriculumMoreActivity.this, acties.get(position).getLink_url(), acties.get(position).getName(), acties.get(position).getRemark(), acties.get(position).getUrl());
                            } else {
                                ToolsHelper.showInfo(SearchCurriculumMoreActivity.this, "地址为空，无法跳转");
                            }
                        }
                    });

                }
            }
        }
    }

    /*
 * http请求成功返回数据处理
 */
    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();

        if ("searchList_curriculumlist_more".equals(apiNo)) {
            switch (apiNo) {

                case "searchList_curriculumlist_more":  //课程类更多页面加载
                    // The dialog is dismissed before parsing, so it also closes when a page comes
                    // back empty.
                    LoadingDialog.dismissDialog();
                    Gson gson = new Gson();
                    SearchResultModel searchResultModel = gson.fromJson(result, SearchResultModel.class);
                    // For a pull-triggered request the refresh indicator is ended first. An empty
                    // result then shows a notice and returns, so the current list stays as it is.
                    // An empty result on the first load still reaches updateView, which leaves the
                    // list empty.
                    if (isPullUpRefresh) {
                        current_college_site_activities_scrl.onRefreshComplete();
                        isPullUpRefresh = false;

                        if (searchResultModel == null || searchResultModel.getData() == null || searchResultModel.getData().getCurriculumList().size() == 0) {
                            ToolsHelper.showInfo(SearchCurriculumMoreActivity.this, "没有更多数据了");
                            return;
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


    /*
     * http请求错误返回错误信息
     */
    public void onEventMainThread(HttpRequestErrorEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        // Any failed request closes the loading dialog. A failed pull ends its refresh and a
        // failed pull-up leaves pageNum at the last page loaded.
        LoadingDialog.dismissDialog();
        if (isPullUpRefresh && "searchList_curriculumlist_more".equals(apiNo)) {
            current_college_site_activities_scrl.onRefreshComplete();
            isPullUpRefresh = false;
            // For example, a failed pull-up for page 3 moves pageNum back to 2, so the next
            // pull-up asks for page 3 again. The check keeps pageNum at 1 or above.
            if (pageNum > 1) {
                pageNum--;
            }
        }
    }
}
