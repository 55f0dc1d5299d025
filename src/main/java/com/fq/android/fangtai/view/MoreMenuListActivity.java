/*
 * Shows the recipes of one sub-category, named by the intent's TITLE and MAINID extras, as either
 * a two-column grid or a one-column list, switched by the top-right button. Both RecyclerViews
 * share newMenuModelList through two HotMenuAdapter instances, so each load updates both at once.
 * Requests go out through CoreHttpApi and return as EventBus events, which arrive only while
 * registered between onStart and onStop. updateHotMenu turns each response into
 * CollegeClassesModel rows. A pull-down reloads from page 1 and a pull-up asks for the next page,
 * and pageNum and isPullToRefresh are shared by the request methods and the event handlers to
 * track which kind of load is running.
 */
package com.fq.android.fangtai.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.helper.WebViewActivityHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.model.MenuListBean;
import com.fq.android.fangtai.view.adapter.BaseRecycleAdapter;
import com.fq.android.fangtai.view.adapter.HotMenuAdapter;
import com.fq.android.fangtai.view.adapter.model.CollegeClassesModel;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshBase;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshScrollView;
import com.fq.android.fangtai.view.recyclerview.layoutmanager.NoScrollGridLayoutManager;
import com.fq.android.fangtai.view.recyclerview.layoutmanager.NoScrollLinearLayoutManager;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜谱主题下的专题列表页（显示二级分类数据）
 */

public class MoreMenuListActivity extends BaseActivity {

    @ViewInject(R.id.top_back_btn)
    private Button top_back_btn;
    @ViewInject(R.id.top_title_tv)
    private TextView top_title_tv;
    @ViewInject(R.id.top_menu_btn_del)
    private ImageView top_menu_btn_del;
    @ViewInject(R.id.menu_topic_scl)
    private PullToRefreshScrollView menu_topic_scl;

    @ViewInject(R.id.menu_topic_rcy)
    private RecyclerView menu_topic_rcy;
    @ViewInject(R.id.menu_topic_rcy_list)
    private RecyclerView menu_topic_rcy_list;

    /**
     * Set by either pull gesture and read by the result handlers to choose the no-more-data
     * message and whether a failed page is rolled back; cleared after each response and in onStop.
     */
    private boolean isPullToRefresh = false;
    private String title;
    private String mainId;
    private Context mContext;
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;

    private HotMenuAdapter gridAdapter;
    private HotMenuAdapter listAdapter;

    /**
     * Single backing list for both adapters; cleared on a page-1 load and appended to on later
     * pages.
     */
    List<CollegeClassesModel> newMenuModelList = new ArrayList<>();

    /**
     * False shows the grid view, true shows the list view; flipped by the top-right button.
     */
    private boolean isShowList = false;


    /**
     * Advanced before a pull-up request and stepped back again if that request fails.
     */
    private int pageNum = 1;                // 初始页码
    private final int pageSize = 14;       // 每页显示的条目数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Shows the loading dialog unless one is already up, then asks for page pageNum with size
     * pageNum * pageSize; on first load and after a pull-down pageNum is 1, so the size is 1 * 14
     * = 14.
     */
    private void requestSecondCategory(String mainId) {
        if (!LoadingDialog.isDlgShow()) {
            LoadingDialog.showDialog(mContext, "请稍后");
        }
        CoreHttpApi.getMenuBySubName(pageNum, pageNum * pageSize, mainId);
    }

    /**
     * Increments pageNum before sending, so from page 1 the next request is page 2 with 14 items;
     * no loading dialog is shown for this request.
     */
    private void pullrequestSecondCategory(String mainId) {
        CoreHttpApi.getMenuBySubName(++pageNum, pageSize, mainId);
    }


    @OnClick({R.id.top_back_btn, R.id.top_menu_btn_del})
    private void onClick(View view) {
        switch (view.getId()) {

            case R.id.top_back_btn: {
                finish();
            }
            break;

            case R.id.top_menu_btn_del: {
                // Flipping the flag and then showing exactly one of the two RecyclerViews keeps
                // only one layout visible at a time; the button icon is swapped to match.
                isShowList = !isShowList;

                if (isShowList == false) {
                    menu_topic_rcy.setVisibility(View.VISIBLE);
                    menu_topic_rcy_list.setVisibility(View.GONE);
                    top_menu_btn_del.setImageResource(R.drawable.icon_change_rcy_to_list);

                } else {
                    menu_topic_rcy.setVisibility(View.GONE);
                    menu_topic_rcy_list.setVisibility(View.VISIBLE);
                    top_menu_btn_del.setImageResource(R.drawable.icon_change_list_to_rcy);

                }


            }

            break;

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // Registration lets the onEventMainThread handlers receive HTTP results; any exception
            // it throws is ignored.
            EventBus.getDefault().register(MoreMenuListActivity.this);
        } catch (Exception ex) {
        }
    }

    @Override
    protected void onStop() {
        try {
            // Unregistering stops responses arriving while the activity is stopped; the pull flag
            // and loading dialog are reset so a later start does not inherit them.
            EventBus.getDefault().unregister(MoreMenuListActivity.this);
            isPullToRefresh = false;
            if(LoadingDialog.isDlgShow()){
                LoadingDialog.dismissDialog();
            }
        } catch (Exception ex) {
        }
        super.onStop();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_menu_topic;
    }

    @Override
    protected void initData() {
        // mainId is only set in initView, so initView must run before this for the request to
        // carry the sub-category id.
        requestSecondCategory(mainId);

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initView() {
        // A missing MAINID extra leaves mainId null, and it is passed to the request as is.
        title = getIntent().getStringExtra("TITLE");
        mainId = getIntent().getStringExtra("MAINID");

        // Injection must come before any use of the @ViewInject fields below, which stay null
        // until then; it also wires the @OnClick handler.
        ViewUtils.inject(MoreMenuListActivity.this); //注入view和事件
        mContext = MoreMenuListActivity.this;
        top_back_btn.setVisibility(View.VISIBLE);
        top_title_tv.setText(title);

        top_menu_btn_del.setImageResource(R.drawable.icon_change_rcy_to_list);
        top_menu_btn_del.setVisibility(View.VISIBLE);


        //设置布局管理器
        gridLayoutManager = new NoScrollGridLayoutManager(mContext, 2, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager = new NoScrollLinearLayoutManager(mContext);
        //设置适配器
        gridAdapter = new HotMenuAdapter(mContext, R.layout.item_menu_hot, newMenuModelList);
        listAdapter = new HotMenuAdapter(mContext, R.layout.item_menu_new, newMenuModelList);
        menu_topic_rcy.setLayoutManager(gridLayoutManager);
        menu_topic_rcy.setAdapter(gridAdapter);

        menu_topic_rcy_list.setLayoutManager(linearLayoutManager);
        menu_topic_rcy_list.setAdapter(listAdapter);

        // Both views get the same click logic: a row with a non-empty link opens it in a web view
        // titled with its short title, while a null or empty link shows a message instead.
        gridAdapter.setOnItemClickLitener(new BaseRecycleAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                if (newMenuModelList != null && newMenuModelList.get(position) != null &&
                        !TextUtils.isEmpty(newMenuModelList.get(position).getLink())) {
                    WebViewActivityHelper.startWebViewActivity(mContext, newMenuModelList.get(position).getLink(), newMenuModelList.get(position).getShortTitle());
                } else {
                    ToolsHelper.showInfo(mContext, "地址为空，无法跳转");
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        listAdapter.setOnItemClickLitener(new BaseRecycleAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                if (newMenuModelList != null && newMenuModelList.get(position) != null &&
                        !TextUtils.isEmpty(newMenuModelList.get(position).getLink())) {
                    WebViewActivityHelper.startWebViewActivity(mContext, newMenuModelList.get(position).getLink(), newMenuModelList.get(position).getShortTitle());
                } else {
                    ToolsHelper.showInfo(mContext, "地址为空，无法跳转");
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });


        //上下都可刷新
        menu_topic_scl.setMode(PullToRefreshBase.Mode.BOTH);
        menu_topic_scl.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                isPullToRefresh = true;
                pageNum = 1;
                requestSecondCategory(mainId);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                isPullToRefresh = true;
                pullrequestSecondCategory(mainId);
            }
        });
    }


    /**
     * The loading dialog is dismissed for any API result, but only getMenuBySubClassName responses
     * are processed.
     */
    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        if(LoadingDialog.isDlgShow()){
            LoadingDialog.dismissDialog();
        }

        if ("getMenuBySubClassName".equals(apiNo)) {
            switch (apiNo) {
                case "getMenuBySubClassName": {
                    Log.d("FT", "菜谱分类详情-子项:" + result);

                    //隐藏刷新
                    if (menu_topic_scl.isRefreshing()) {
                        menu_topic_scl.onRefreshComplete();
                    }
                    // The checks below and updateHotMenu both allow for a null bean or null data.
                    MenuListBean menuListBean = GsonImplHelp.get().toObject(result, MenuListBean.class);

                    // During a pull, a null bean or empty data shows the no-more-data message and
                    // skips updateHotMenu, so the current rows stay; outside a pull the bean goes
                    // to updateHotMenu even when empty.
                    if (isPullToRefresh) {
                        menu_topic_scl.onRefreshComplete();
                        isPullToRefresh = false;

                        if (menuListBean == null || menuListBean.getData() == null || menuListBean.getData().size() == 0) {
                            ToolsHelper.showInfo(getActivity(),"没有更多数据了");
                            break;
                        }
                    }

                    updateHotMenu(menuListBean);
                }
                break;

                default:
                    LoadingDialog.dismissDialog();
            }
        }
    }

    /**
     * A failed getMenuBySubClassName request stops the pull view and undoes a pull-up's page step:
     * pageNum 2 after a pull-up from page 1 goes back to 1, and the pageNum > 1 guard keeps a
     * failed pull-down at page 1.
     */
    public void onEventMainThread(HttpRequestErrorEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        httpResult.getResult();

        if(LoadingDialog.isDlgShow()){
            LoadingDialog.dismissDialog();
        }

        if ("getMenuBySubClassName".equals(apiNo)) {
            if (menu_topic_scl.isRefreshing()) {
                menu_topic_scl.onRefreshComplete();
            }
            if (isPullToRefresh && pageNum > 1) {
                pageNum--;
            }
            isPullToRefresh = false;
        }

        // topicMenu errors only have the loading dialog dismissed.
        if ("topicMenu".equals(apiNo)) {
            switch (apiNo) {
                case "topicMenu": {
                    if(LoadingDialog.isDlgShow()){
                        LoadingDialog.dismissDialog();
                    }
                }
                break;
                default:
                    LoadingDialog.dismissDialog();
            }
        }
    }


    /**
     * Converts each data entry into a CollegeClassesModel, appends it to the shared list, then
     * hands the list to both adapters.
     */
    public void updateHotMenu(MenuListBean menuListBean) {

        // A first-page load clears the list even when the response has no data, so a failed first
        // load leaves both views empty.
        if (pageNum == 1) {
            newMenuModelList.clear();
        }

        if (menuListBean != null && menuListBean.getData() != null) {
            for (int i = 0; i < menuListBean.getData().size(); i++) {
                CollegeClassesModel newModel = new CollegeClassesModel();
                newModel.setShortTitle(menuListBean.getData().get(i).getName());
                StringBuffer newBuffer = new StringBuffer();

                // Labels are joined with " / " between entries and none after the last, e.g. [A,
                // B, C] becomes "A / B / C"; the joined text is stored as modyfidate.
                for (int k = 0; k < menuListBean.getData().get(i).getProperties().getLabel().size(); k++) {
                    newBuffer.append(menuListBean.getData().get(i).getProperties().getLabel().get(k));
                    if (k != menuListBean.getData().get(i).getProperties().getLabel().size() - 1) {
                        newBuffer.append(" / ");
                    }
                }
                newModel.setModyfidate(newBuffer.toString());
                newModel.setViewCount(menuListBean.getData().get(i).getPageviews());
                newModel.setFavorite(menuListBean.getData().get(i).getCollect_count());
                // The path is the first getMinImages entry only when getImages is non-null and
                // getMinImages has at least one entry; otherwise it is an empty string.
                newModel.setPath(menuListBean.getData().get(i).getImages() != null ?
                        (menuListBean.getData().get(i).getMinImages().size() > 0 ?
                                menuListBean.getData().get(i).getMinImages().get(0) : "") : "");
                newModel.setLink(menuListBean.getData().get(i).getUrl());
                newMenuModelList.add(newModel);
            }

            // Both adapters receive the same list after each parsed page, so the grid and list
            // stay in step.
            gridAdapter.setData(newMenuModelList);
            listAdapter.setData(newMenuModelList);
            isPullToRefresh = false;
        } else {
            // A response with no data shows the no-more-data message only for a pull; the flag is
            // cleared either way.
            if (isPullToRefresh) {
                ToolsHelper.showInfo(mContext, "没有更多数据了~~~");
            }
            isPullToRefresh = false;

        }

        if(LoadingDialog.isDlgShow()){
            LoadingDialog.dismissDialog();
        }

    }
}
