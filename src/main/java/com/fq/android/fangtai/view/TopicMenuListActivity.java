/*
 * Shows a paged list of recipes for one sub-category, whose id and title arrive as Intent extras,
 * and lets the user switch between a two-column grid and a one-column list. Both RecyclerViews
 * share one model list, so each page fetched through CoreHttpApi is converted once in
 * updateHotMenu and then handed to both adapters. Requests start from initView and from the
 * pull-to-refresh listener, and replies come back as EventBus events, which reach this activity
 * only between onStart and onStop. pageNum tracks the last page asked for and is stepped back when
 * a pull-up returns nothing or fails, while isPullToRefresh tells the reply handler whether a
 * gesture started the request.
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
import com.fq.android.fangtai.view.adapter.RecommendMenuAdapter;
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

public class TopicMenuListActivity extends BaseActivity {
    @ViewInject(R.id.menu_topic_rcy)
    private RecyclerView menu_topic_rcy;
    @ViewInject(R.id.menu_topic_rcy_list)
    private RecyclerView menu_topic_rcy_list;
    @ViewInject(R.id.menu_topic_scl)
    private PullToRefreshScrollView menu_topic_scl;
    @ViewInject(R.id.top_back_btn)
    private Button top_back_btn;
    @ViewInject(R.id.top_title_tv)
    private TextView top_title_tv;
    @ViewInject(R.id.top_menu_btn_del)
    private ImageView top_menu_btn_del;

    /**
     * Set in initView to the NoScroll subclasses; the grid manager lays items out in two vertical
     * columns.
     */
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    private HotMenuAdapter gridAdapter;
    private RecommendMenuAdapter listAdapter;

    private Context mContext;
    private String title;
    private String mainId;

    /**
     * Page size for pull-up requests; first-page requests pass pageNum * 14 instead, which also
     * comes to 14 because they only run with pageNum at 1.
     */
    private final int pageSize = 14;
    /**
     * One list instance is given to both adapters and read directly by both click listeners, so a
     * position in either view points at the same entry.
     */
    List<CollegeClassesModel> newMenuModelList = new ArrayList<>();
    /**
     * True while a pull gesture's request is pending; the success handler clears it before
     * updating, and onStop resets it so a later reply is not treated as a pull.
     */
    private boolean isPullToRefresh = false;

    /**
     * False means the grid is shown and true means the list; the header button flips it.
     */
    private boolean isShowList = false;
    private int pageNum = 1;//默认请求第一页

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * 根据二级分类获取食谱列表
     */
    private void requestSecondCategory(String mainId) {
        // The dialog is shown only if none is up already, so a pull-down during a visible dialog
        // does not stack a second one; updateHotMenu or the error handler dismisses it.
        if (!LoadingDialog.isDlgShow()) {
            LoadingDialog.showDialog(mContext, "请稍后");
        }
        // Only reached with pageNum at 1 (first load and pull-down), so the size argument works
        // out to 1 * 14 = 14.
        CoreHttpApi.getMenuBySubClassId(pageNum, (pageNum * 14), mainId);

    }

    /**
     * 根据二级分类获取食谱列表
     */
    private void pullrequestSecondCategory(String mainId) {
        // The page is advanced before the request goes out; if the reply is empty or fails, the
        // event handlers step it back so the next pull-up asks for the same page again.
        pageNum++;
        CoreHttpApi.getMenuBySubClassId(pageNum, pageSize, mainId);

    }


    @OnClick({
            R.id.top_back_btn, R.id.top_menu_btn_del
    })
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.top_menu_btn_del:
                // Both views stay bound to the same data, so switching only changes visibility and
                // the button icon and needs no reload.
                isShowList = !isShowList;
                if (!isShowList) {//显示网格布局
                    menu_topic_rcy.setVisibility(View.VISIBLE);
                    menu_topic_rcy_list.setVisibility(View.GONE);
                    top_menu_btn_del.setImageResource(R.drawable.icon_change_rcy_to_list);
                } else {
                    menu_topic_rcy.setVisibility(View.GONE);
                    menu_topic_rcy_list.setVisibility(View.VISIBLE);
                    top_menu_btn_del.setImageResource(R.drawable.icon_change_list_to_rcy);
                }
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // Registration in onStart pairs with unregister in onStop; an exception from
            // registering twice is swallowed here.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onStop() {
        try {
            // Unregistering first means a reply still pending when the activity stops is not
            // delivered, and the dialog is not left on screen.
            EventBus.getDefault().unregister(this);
            isPullToRefresh = false;
            if (LoadingDialog.isDlgShow()) {
                LoadingDialog.dismissDialog();
            }
        } catch (Exception e) {
        }
        super.onStop();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_menu_topic;
    }

    @Override
    protected void initData() {

    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void initView() {
        title = getIntent().getStringExtra("TITLE");
        mainId = getIntent().getStringExtra("MAINID");
        // Must run before any injected field is used below, since xUtils fills the @ViewInject
        // fields in this call.
        ViewUtils.inject(this);
        // Kept for the dialog, toasts, adapters and the web view launch, which all run after this
        // point.
        mContext = this;

        top_back_btn.setVisibility(View.VISIBLE);
        top_title_tv.setText(title);
        top_menu_btn_del.setImageResource(R.drawable.icon_change_rcy_to_list);
        top_menu_btn_del.setVisibility(View.VISIBLE);

        gridLayoutManager = new NoScrollGridLayoutManager(mContext, 2, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager = new NoScrollLinearLayoutManager(mContext);

        // Both adapters get the same list, so items added by updateHotMenu show in whichever view
        // is visible once setData runs.
        gridAdapter = new HotMenuAdapter(mContext, R.layout.item_menu_hot, newMenuModelList);
        listAdapter = new RecommendMenuAdapter(mContext, R.layout.item_menu_recommend, newMenuModelList);

        menu_topic_rcy.setLayoutManager(gridLayoutManager);
        menu_topic_rcy.setAdapter(gridAdapter);
        menu_topic_rcy_list.setLayoutManager(linearLayoutManager);
        menu_topic_rcy_list.setAdapter(listAdapter);

        gridAdapter.setOnItemClickLitener(new BaseRecycleAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the recipe link in the web view with its titles, id and image path; an
                // entry whose link is empty shows a toast instead.
                if (newMenuModelList != null && newMenuModelList.get(position) != null &&
                        !TextUtils.isEmpty(newMenuModelList.get(position).getLink())) {
                    WebViewActivityHelper.startWebViewActivity(mContext, newMenuModelList.get(position).getLink(),
                            newMenuModelList.get(position).getShortTitle(), newMenuModelList.get(position).getRecipeId(),
                            newMenuModelList.get(position).getLongTitle(), newMenuModelList.get(position).getPath());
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
                // Same handling as the grid, reading the shared list by position.
                if (newMenuModelList != null && newMenuModelList.get(position) != null &&
                        !TextUtils.isEmpty(newMenuModelList.get(position).getLink())) {
                    WebViewActivityHelper.startWebViewActivity(mContext, newMenuModelList.get(position).getLink(),
                            newMenuModelList.get(position).getShortTitle(), newMenuModelList.get(position).getRecipeId(),
                            newMenuModelList.get(position).getLongTitle(), newMenuModelList.get(position).getPath());
                } else {
                    ToolsHelper.showInfo(mContext, "地址为空，无法跳转");
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        // BOTH enables pull-down, which reloads from page 1, and pull-up, which asks for the next
        // page.
        menu_topic_scl.setMode(PullToRefreshBase.Mode.BOTH);
        menu_topic_scl.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                isPullToRefresh = true;
                // Reset before the request so requestSecondCategory asks for page 1 and
                // updateHotMenu clears the old items before adding new ones.
                pageNum = 1;
                requestSecondCategory(mainId);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                isPullToRefresh = true;
                pullrequestSecondCategory(mainId);
            }
        });

        // Initial load, with pageNum still 1 and isPullToRefresh false.
        requestSecondCategory(mainId);
    }


    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        MenuListBean menuListBean;
        if ("getMenuBySubClassId".equals(apiNo)) {
            switch (apiNo) {
                case "getMenuBySubClassId":
                    // Ends the pull animation for every reply to this request, whatever started
                    // it.
                    if (menu_topic_scl.isRefreshing()) {
                        menu_topic_scl.onRefreshComplete();
                    }
                    menuListBean = GsonImplHelp.get().toObject(result, MenuListBean.class);
                    // On a first load or pull-down, an empty result still reaches updateHotMenu. On a
                    // pull-up, it returns early and leaves the current list as it is.
                    if (!isPullToRefresh) {
                    } else {
                        menu_topic_scl.onRefreshComplete();
                        isPullToRefresh = false;
                        // pageNum above 1 means a pull-up; an empty page undoes its increment, so
                        // page 3 coming back empty sets pageNum back to 2.
                        if (pageNum > 1 && (menuListBean == null || menuListBean.getData() == null
                                || menuListBean.getData().size() == 0)) {
                            ToolsHelper.showInfo(getActivity(), "没有更多数据了");
                            pageNum--;
                            return;
                        }
                    }
                    updateHotMenu(menuListBean);

                    break;

                default:
                    LoadingDialog.dismissDialog();
                    break;
            }
        }
    }

    public void onEventMainThread(HttpRequestErrorEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        httpResult.getResult();
        // Only errors tagged getMenuBySubClassId dismiss the dialog. All other errors leave it as it is.
        if ("getMenuBySubClassId".equals(apiNo)) {
            switch (apiNo) {
                case "getMenuBySubClassId":
                    if (menu_topic_scl.isRefreshing()) {
                        menu_topic_scl.onRefreshComplete();
                    }
                    // Undoes a failed pull-up's increment so the next pull-up retries that page;
                    // page 1 is never stepped below 1.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    if (LoadingDialog.isDlgShow()) LoadingDialog.dismissDialog();
                    break;
                default:
                    LoadingDialog.dismissDialog();
                    break;
            }
        }
    }

    /**
     * Converts each returned item into a CollegeClassesModel and appends it to the shared list; on
     * page 1 the list is emptied first, later pages append after what is there.
     */
    public void updateHotMenu(MenuListBean menuListBean) {
        if (menuListBean != null && menuListBean.getData() != null) {
            // Clearing happens only once non-null data has arrived, so a failed reload or one with
            // null data keeps the old items on screen.
            if (pageNum == 1 && newMenuModelList != null && newMenuModelList.size() > 0) {
                newMenuModelList.clear();
            }
            for (MenuListBean.DataBean dataBean : menuListBean.getData()) {
                CollegeClassesModel mModel2 = new CollegeClassesModel();
                mModel2.setShortTitle(dataBean.getName());

                StringBuffer description = new StringBuffer();

                // Joins the labels with " / ", for example labels A, B and C become "A / B / C"; a
                // single label gets no separator and no labels give an empty string.
                for (int i = 0; i < dataBean.getProperties().getLabel().size(); i++) {
                    description.append(dataBean.getProperties().getLabel().get(i));
                    if (i != (dataBean.getProperties().getLabel().size() - 1)) {
                        description.append(" / ");
                    }
                }

                mModel2.setModyfidate(description.toString());
                mModel2.setViewCount(dataBean.getPageviews());
                mModel2.setFavorite(dataBean.getCollect_count());
                // Uses the first thumbnail, or an empty string when the item has none.
                mModel2.setPath(dataBean.getMinImages() != null && dataBean.getMinImages().size() > 0 ?
                        dataBean.getMinImages().get(0) : "");
                mModel2.setLink(dataBean.getUrl());
                mModel2.setRecipeId(dataBean.get_id());
                mModel2.setLongTitle(dataBean.getInstructions());
                mModel2.setType(dataBean.getType());

                newMenuModelList.add(mModel2);
            }
            // Both adapters are handed the same list after every page so grid and list stay in
            // step.
            gridAdapter.setData(newMenuModelList);
            listAdapter.setData(newMenuModelList);
            isPullToRefresh = false;
        } else {
            if (isPullToRefresh) {
                ToolsHelper.showInfo(mContext, "没有更多数据了~~~");
            }
            isPullToRefresh = false;
        }
        // Dismisses the dialog shown by requestSecondCategory whether data arrived or not.
        if (LoadingDialog.isDlgShow())
            LoadingDialog.dismissDialog();
    }
}
