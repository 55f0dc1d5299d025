/*
 * Shows a paged list of recipes fetched through CoreHttpApi.getMenuMoreList, in either a
 * two-column grid or a single-column list that share one backing list. initView wires both
 * RecyclerViews and the pull-to-refresh scroll view, and initData sends the first request. Results
 * come back as EventBus events to onEventMainThread, which are only delivered between onStart and
 * onStop. Successful responses are turned by updateHotMenu into CollegeClassesModel items appended
 * to newMenuModelList. pageNum and isPullToRefresh are the shared state that decide whether the
 * list is replaced, appended to or left alone, and whether the page counter is stepped back on
 * error.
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
import com.fq.android.fangtai.helper.LogHelper;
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

public class MenuMoreListActivity extends BaseActivity {
    /**
     * Read from the TITLE intent extra in initView and shown in the title bar.
     */
    private String title;
    /**
     * Read from the MAINID intent extra and handed to both request methods.
     */
    private String mainId;
    private Context mContext;
    @ViewInject(R.id.menu_topic_rcy)
    private RecyclerView menu_topic_rcy;//显示的菜谱数据集合1类型
    @ViewInject(R.id.menu_topic_rcy_list)
    private RecyclerView menu_topic_rcy_list;//显示的菜谱数据集合2类型
    @ViewInject(R.id.menu_topic_scl)
    private PullToRefreshScrollView menu_topic_scl;//显示的菜谱数据刷新控件

    @ViewInject(R.id.top_back_btn)
    private Button top_back_btn;//返回按钮显示

    @ViewInject(R.id.top_title_tv)
    private TextView top_title_tv;//标题显示

    @ViewInject(R.id.top_menu_btn_del)
    private ImageView top_menu_btn_del;//右侧图标按钮


    private RecommendMenuAdapter listAdapter;
    private HotMenuAdapter gridAdapter;

    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;

    private final int pageSize = 14;//每页加载的数量
    /**
     * One list instance is shared by both adapters and read by both item click listeners, so a
     * position from either view indexes the same item. It is only appended to or cleared, never
     * replaced.
     */
    List<CollegeClassesModel> newMenuModelList = new ArrayList<CollegeClassesModel>();

    /**
     * Set just before a pull-triggered request and cleared when its response or error is handled
     * or the activity stops. The response handler uses it to decide whether an empty result means
     * "no more data".
     */
    private boolean isPullToRefresh = false;
    /**
     * False means the grid is showing and true means the list; the right-hand title button toggles
     * it.
     */
    private boolean isShowList = false;
    /**
     * Reset to 1 on pull-down and pre-incremented on pull-up. It is decremented again if that
     * request fails, but not below 1.
     */
    private int pageNum = 1;//默认为1
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Used for the first load and for pull-down. With pageNum at 1 it passes 1 and 1*14 = 14. The
     * loading dialog opens only if one is not already showing, so overlapping calls do not stack
     * dialogs.
     */
    private void requestSecondCategory(String mainId) {
        if(!LoadingDialog.isDlgShow())
            LoadingDialog.showDialog(mContext, "请稍后");
        CoreHttpApi.getMenuMoreList(pageNum,pageNum*pageSize);
    }

    private void pullrequestSecondCategory(String mainId) {
        // Pre-increments, so the page counter moves forward before the request is sent. It is
        // stepped back if the request fails.
        CoreHttpApi.getMenuMoreList(++pageNum,pageSize);
    }

    @OnClick(value = {R.id.top_back_btn,R.id.top_menu_btn_del})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                this.finish();
                break;
            case R.id.top_menu_btn_del:
                // The flag is flipped first and the branch uses the new value. From the initial
                // false state, a tap sets it to true, switches to the list view and shows the icon
                // that switches back.
                isShowList = !isShowList;
                if(!isShowList) {//RecyclerView显示GridLayout布局
                    menu_topic_rcy.setVisibility(View.VISIBLE);
                    menu_topic_rcy_list.setVisibility(View.GONE);
                    top_menu_btn_del.setImageResource(R.drawable.icon_change_rcy_to_list);
                }else{//RecyclerView显示ListLayout布局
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
            // Paired with unregister in onStop, so responses arriving while stopped are not
            // delivered here. Any exception from the bus is swallowed.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onStop() {
        try {
            EventBus.getDefault().unregister(this);
            // Clears the pull flag and closes any dialog here, because the response that would
            // normally do so is not delivered once unregistered.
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
        requestSecondCategory(mainId);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initView() {
        title=getIntent().getStringExtra("TITLE");
        mainId=getIntent().getStringExtra("MAINID");
        // Injection fills the @ViewInject fields and binds the @OnClick method, so every view
        // access below depends on it running first.
        ViewUtils.inject(this);
        mContext=this;
        top_back_btn.setVisibility(View.VISIBLE);
        top_title_tv.setText(title);
        top_menu_btn_del.setImageResource(R.drawable.icon_change_rcy_to_list);
        top_menu_btn_del.setVisibility(View.VISIBLE);

        // Two columns for the grid view; the linear manager below serves the list view. Both
        // RecyclerViews are populated together, and the toggle only changes their visibility.
        gridLayoutManager=new NoScrollGridLayoutManager(mContext,2,GridLayoutManager.VERTICAL,false);
        linearLayoutManager=new NoScrollLinearLayoutManager(mContext);
        gridAdapter=new HotMenuAdapter(mContext,R.layout.item_menu_hot,newMenuModelList);
        listAdapter=new RecommendMenuAdapter(mContext,R.layout.item_menu_recommend,newMenuModelList);

        menu_topic_rcy.setLayoutManager(gridLayoutManager);
        menu_topic_rcy.setAdapter(gridAdapter);

        menu_topic_rcy_list.setLayoutManager(linearLayoutManager);
        menu_topic_rcy_list.setAdapter(listAdapter);

        gridAdapter.setOnItemClickLitener(new BaseRecycleAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Guards against a null entry or an empty link before opening a web page.
                // Otherwise the tapped item's link, short and long titles, recipe id and image
                // path are passed on.
                if (newMenuModelList == null || newMenuModelList.get(position)==null|| TextUtils.isEmpty(newMenuModelList.get(position).getLink()))
                    ToolsHelper.showInfo(mContext, "地址为空，无法跳转");
                else
                    WebViewActivityHelper.startWebViewActivity(mContext, newMenuModelList.get(position).getLink(), newMenuModelList.get(position).getShortTitle(), newMenuModelList.get(position).getRecipeId(),newMenuModelList.get(position).getLongTitle(),newMenuModelList.get(position).getPath());
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        listAdapter.setOnItemClickLitener(new BaseRecycleAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                if (newMenuModelList == null || newMenuModelList.get(position)==null|| TextUtils.isEmpty(newMenuModelList.get(position).getLink()))
                    ToolsHelper.showInfo(mContext, "地址为空，无法跳转");
                else
                    WebViewActivityHelper.startWebViewActivity(mContext, newMenuModelList.get(position).getLink(), newMenuModelList.get(position).getShortTitle(),newMenuModelList.get(position).getRecipeId(),newMenuModelList.get(position).getLongTitle(),newMenuModelList.get(position).getPath());
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        // BOTH enables pull-down, which reloads from page 1, and pull-up, which requests the next
        // page.
        menu_topic_scl.setMode(PullToRefreshBase.Mode.BOTH);
        //刷新监听事件
        menu_topic_scl.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ScrollView> refreshView) {
                isPullToRefresh = true;
                // Resetting before the request makes the success handler clear the old items
                // before the new first page is added.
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

    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        if ("getMenuMoreList".equals(apiNo)) {
            switch (apiNo) {
                case "getMenuMoreList":
                    LogHelper.i("首页推荐菜谱更多:" + result);
                    // Completes any visible refresh animation before parsing, whether or not the
                    // response has data.
                    if (menu_topic_scl.isRefreshing()) {
                        menu_topic_scl.onRefreshComplete();
                    }
                    MenuListBean menuListBean = GsonImplHelp.get().toObject(result, MenuListBean.class);
                    LogHelper.i("首页推荐菜谱更多2:" + result);
                    // For a pull with no data the handler stops here. It shows the message and
                    // closes the dialog, and leaves the existing list and adapters as they were.
                    if (isPullToRefresh) {
                        menu_topic_scl.onRefreshComplete();
                        isPullToRefresh = false;
                        if(menuListBean==null||menuListBean.getData()==null||menuListBean.getData().size()==0){
                            ToolsHelper.showInfo(getActivity(), "没有更多数据了");
                            if (LoadingDialog.isDlgShow())
                                LoadingDialog.dismissDialog();
                            break;
                        }
                    }
                    // Only a first-page response replaces the list; for pageNum 2 and above, items
                    // are appended. For example, pull-down sets pageNum to 1, so 14 old items are
                    // cleared before the new page is added.
                    if (pageNum == 1 && newMenuModelList != null && newMenuModelList.size() > 0) {
                        newMenuModelList.clear();
                    }
                    updateHotMenu(menuListBean);
                    break;
                default:
                    LoadingDialog.dismissDialog();
                    break;
            }
        }
    }

    /**
     * On a failed request the dialog is closed, a pending pull is completed, and a pull-up's page
     * advance is undone. The list is left untouched.
     */
    public void onEventMainThread(HttpRequestErrorEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        if ("getMenuMoreList".equals(apiNo)) {
            switch (apiNo) {
                case "getMenuMoreList":
                    if (isPullToRefresh) {
                        menu_topic_scl.onRefreshComplete();
                        if (pageNum > 1)
                            pageNum--;
                        isPullToRefresh = false;
                    }
                    if (LoadingDialog.isDlgShow())
                        LoadingDialog.dismissDialog();
                    break;
                default:
                    LoadingDialog.dismissDialog();
                    break;
            }
        }
    }

    /**
     * Converts each DataBean into a CollegeClassesModel, appends it to newMenuModelList, then
     * hands the whole list to both adapters. A null bean or null data adds nothing and leaves the
     * adapters untouched. The dialog is closed in every case.
     */
    public void updateHotMenu(MenuListBean menuListBean) {
        if (!isPullToRefresh) {
        }
        if (menuListBean == null || menuListBean.getData() == null) {
            if (isPullToRefresh) {
                ToolsHelper.showInfo(mContext, "没有更多数据了~~~");
            }
            isPullToRefresh = false;
        } else {
            for (MenuListBean.DataBean dataBean : menuListBean.getData()) {
                CollegeClassesModel collegeClassesModel = new CollegeClassesModel();
                collegeClassesModel.setShortTitle(dataBean.getName());
                collegeClassesModel.setModyfidate(dataBean.getName());
                collegeClassesModel.setViewCount(dataBean.getPageviews());
                collegeClassesModel.setFavorite(dataBean.getCollect_count());
                String url = "";
                // Prefers the first full-size image. The first small image is used only when there
                // is no full-size one, and the path is left unset when neither exists.
                if (dataBean.getImages() != null && dataBean.getImages().size() > 0) {
                    url = dataBean.getImages().get(0);
                }
                if (TextUtils.isEmpty(url) && dataBean.getMinImages() != null && dataBean.getMinImages().size() > 0) {
                    url = dataBean.getMinImages().get(0);
                }
                if (!TextUtils.isEmpty(url))
                    collegeClassesModel.setPath(url);
                collegeClassesModel.setLink(dataBean.getUrl());
                collegeClassesModel.setRecipeId(dataBean.get_id());
                collegeClassesModel.setLongTitle(dataBean.getInstructions());
                collegeClassesModel.setType(dataBean.getType());

                newMenuModelList.add(collegeClassesModel);
            }
            // Both adapters get the same list, so the grid and list views stay in step whichever
            // one is visible.
            gridAdapter.setData(newMenuModelList);
            listAdapter.setData(newMenuModelList);
            isPullToRefresh = false;
        }
        if(LoadingDialog.isDlgShow())
            LoadingDialog.dismissDialog();
    }
}
