/*
 * Shows recipe topics as a single-column list, loaded page by page from CoreHttpApi.topicMenu.
 * initView sets up the adapter and the pull-to-refresh scroll view, initData sends the first
 * request, and responses arrive as EventBus events while the activity is between onStart and
 * onStop. updateNewMenu turns each returned item into a CollegeClassesModel in newMenuModelList,
 * which the item click listener reads by position. pageNum and isPullToRefresh are shared between
 * the pull-up listener and the two event handlers, which advance, keep or step back the page.
 */
package com.fq.android.fangtai.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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
import com.fq.android.fangtai.view.adapter.MenuTopicAdapter;
import com.fq.android.fangtai.view.adapter.model.CollegeClassesModel;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshBase;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshScrollView;
import com.fq.android.fangtai.view.recyclerview.layoutmanager.NoScrollLinearLayoutManager;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MenuTopicActivity extends BaseActivity {

    @ViewInject(R.id.menu_topic_rcy)
    private RecyclerView menu_topic_rcy;//显示的菜谱数据集合
    @ViewInject(R.id.menu_topic_scl)
    private PullToRefreshScrollView menu_topic_scl;//显示的菜谱数据刷新控件

    @ViewInject(R.id.top_back_btn)
    private Button top_back_btn;//返回按钮显示

    @ViewInject(R.id.top_title_tv)
    private TextView top_title_tv;//标题显示

    private MenuTopicAdapter menuTopicAdapter;

    /**
     * Items requested per pull-up page; the first load passes pageNum*pageSize instead.
     */
    private final int pageSize= 5;//每页加载的数量
    /**
     * Advanced before each pull-up request and stepped back by the error handler when that request
     * fails.
     */
    private int pageNum = 1;//当前页码
    private Context mContext;
    /**
     * Set on pull-up and cleared after the response or error is handled. While set, it makes
     * updateNewMenu append to the list instead of replacing it.
     */
    private boolean isPullToRefresh = false;
    /**
     * Backing list read by the click listener. The adapter starts with its own empty list and only
     * sees this one after setData.
     */
    List<CollegeClassesModel> newMenuModelList = new ArrayList<CollegeClassesModel>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(value = {R.id.top_back_btn})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                this.finish();
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // Paired with unregister in onStop; exceptions from either call are swallowed.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onStop() {
        try {
            EventBus.getDefault().unregister(this);
            // Clears the pull flag and the dialog here, since no response event is delivered after
            // unregistering.
            isPullToRefresh = false;
            if (LoadingDialog.isDlgShow())
                LoadingDialog.dismissDialog();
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
        requestTopicList();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initView() {
        // Must run first: it fills the @ViewInject fields and binds onClick, which every line
        // below relies on.
        ViewUtils.inject(this);
        mContext=this;
        top_back_btn.setVisibility(View.VISIBLE);
        top_title_tv.setText("菜谱专题");

        menuTopicAdapter=new MenuTopicAdapter(mContext,R.layout.item_menu_topic,new ArrayList<CollegeClassesModel>());
        menu_topic_rcy.setLayoutManager(new NoScrollLinearLayoutManager(mContext));
        menu_topic_rcy.setAdapter(menuTopicAdapter);

        menuTopicAdapter.setOnItemClickLitener(new BaseRecycleAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The size check keeps the lookup from running on an empty list. A null entry or
                // an empty link shows a message instead of opening the web page.
                if (newMenuModelList == null || newMenuModelList.size()==0||newMenuModelList.get(position)==null|| TextUtils.isEmpty(newMenuModelList.get(position).getLink()))
                    ToolsHelper.showInfo(mContext, "地址为空，无法查看");
                else
                    WebViewActivityHelper.startWebViewActivity(mContext, newMenuModelList.get(position).getLink(), newMenuModelList.get(position).getShortTitle());
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        menu_topic_scl.setMode(PullToRefreshBase.Mode.BOTH);
        //刷新监听事件
        menu_topic_scl.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            // Pull-down issues no request here and completes the refresh at once.
            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ScrollView> refreshView) {
                refreshView.onRefreshComplete();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                isPullToRefresh = true;
                // Pre-increments, so with pageNum at 1 the request asks for page 2; pageNum keeps
                // that value on success.
                pullToRequestTopicList(++pageNum);
            }
        });

    }
    /**
     * Used for the first load. It opens the loading dialog unless one is already shown, then
     * passes pageNum, pageNum*pageSize and an empty third argument, which are 1, 5 and "" at
     * start.
     */
    private void requestTopicList() {
        if(!LoadingDialog.isDlgShow())
            LoadingDialog.showDialog(mContext, "请稍后");
        CoreHttpApi.topicMenu(pageNum,pageNum*pageSize,"");
    }
    /**
     * Takes the already advanced page number as a parameter, shadowing the field, and passes
     * pageSize as the second argument.
     */
    private void pullToRequestTopicList(int pageNum) {
        CoreHttpApi.topicMenu(pageNum,pageSize,"");
    }

    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        if ("topicMenu".equals(apiNo)) {
            switch (apiNo) {
                case "topicMenu":
                    // Closes the dialog and any running refresh before parsing, so both end even
                    // when the response has no data.
                    if (LoadingDialog.isDlgShow())
                        LoadingDialog.dismissDialog();
                    if (menu_topic_scl.isRefreshing()) {
                        menu_topic_scl.onRefreshComplete();
                    }
                    Log.d("FT", "生活志列表信息1:" + result);

                    MenuListBean menuListBeanNew = GsonImplHelp.get().toObject(result, MenuListBean.class);
                    Log.d("FT", "生活志列表信息2:" + result);
                    updateNewMenu(menuListBeanNew);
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
        String result = httpResult.getResult();
        if ("topicMenu".equals(apiNo)) {
            switch (apiNo) {
                case "topicMenu":
                    if (LoadingDialog.isDlgShow())
                        LoadingDialog.dismissDialog();
                    // Completes the refresh so the pull spinner does not stay visible after a
                    // failure. A failed pull-up steps pageNum back so the same page is requested again.
                    if (menu_topic_scl.isRefreshing()) {
                        menu_topic_scl.onRefreshComplete();
                    }
                    if (isPullToRefresh) {
                        pageNum--;
                        isPullToRefresh = false;
                    }
                    break;
                default:
                    LoadingDialog.dismissDialog();
                    break;
            }
        }
    }
    /**
     * A null bean or null data list adds nothing, and shows "no more data" only for a pull-up.
     * Otherwise a non-pull response replaces the list and a pull-up response appends to it. For
     * example, a first load of 5 items followed by a pull-up returning 5 leaves 10.
     */
    public void updateNewMenu(MenuListBean menuListBean) {

        if (menuListBean == null || menuListBean.getData() == null) {
            if (isPullToRefresh) {
                ToolsHelper.showInfo(mContext, "没有更多数据了~~~");
            }
            isPullToRefresh = false;
        } else {
            if (!isPullToRefresh) {
                newMenuModelList.clear();
            }
            // Cleared before the loop, so the flag is reset even when no item is added.
            isPullToRefresh = false; //上拉加载成功后将拉变量设置为false
            for (MenuListBean.DataBean dataBean : menuListBean.getData()) {
                CollegeClassesModel collegeClassesModel = new CollegeClassesModel();
                collegeClassesModel.setShortTitle(dataBean.getName());
                collegeClassesModel.setModyfidate(dataBean.getCreate_time());
                collegeClassesModel.setViewCount(dataBean.getPageviews());
                collegeClassesModel.setCommentCount(dataBean.getComment_count());
                collegeClassesModel.setLink(dataBean.getUrl());
                collegeClassesModel.setLongTitle(dataBean.getInstructions());
                String url = "";
                if(dataBean.getImages()!=null&&dataBean.getImages().size()>0){
                    url = dataBean.getImages().get(0);
                }
                collegeClassesModel.setPath(url);
                newMenuModelList.add(collegeClassesModel);
                // The adapter is handed the whole list after each added item, so it ends up with
                // every item. When the data list is empty the loop does not run and the adapter is
                // not updated.
                menuTopicAdapter.setData(newMenuModelList);
            }
        }
    }
}
