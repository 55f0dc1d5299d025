/*
 * Shows the signed-in user's own recipes in a pull-to-refresh list, pages them from the server,
 * and lets the user open, edit or delete each one. getRecipe builds a query for the user's
 * records, newest first, and its callback parses the reply with Gson and hands it to
 * updateNewMenu, which replaces or extends recipesList and keeps only status-1 entries. curOffet,
 * isPullToRefresh, isEnd and isFirstGet are shared by the pull listeners, the request callbacks
 * and the delete path to track paging. A long press or a row's share button opens a popup whose
 * entries start edit screens or a delete confirmation. A Handler closes tip dialogs after a delay
 * and reloads after a token refresh.
 */
package com.fq.android.fangtai.view.frgmt;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.Bind;

import com.fq.android.fangtai.MyApplication;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.configure.Constants;
import com.fq.android.fangtai.data.recipes.Device;
import com.fq.android.fangtai.data.recipes.ListResponse;
import com.fq.android.fangtai.data.recipes.Order;
import com.fq.android.fangtai.data.recipes.QueryBean;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.manage.AccountManager;
import com.fq.android.fangtai.manage.CreateRecipesManage;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.model.condition.Equals;
import com.fq.android.fangtai.ui.recipes.MyRecipesActivity;
import com.fq.android.fangtai.ui.recipes.createrecipes.CreateRecCoverActivity;
import com.fq.android.fangtai.ui.recipes.createrecipes.CreateRecDeviceActivity;
import com.fq.android.fangtai.ui.recipes.createrecipes.CreateRecInformationActivity;
import com.fq.android.fangtai.ui.recipes.createrecipes.CreateRecSetupActivity;
import com.fq.android.fangtai.view.BaseFragment;
import com.fq.android.fangtai.view.EmptyView;
import com.fq.android.fangtai.view.LoginActivity;
import com.fq.android.fangtai.view.MyPopupWindow;
import com.fq.android.fangtai.view.WebViewHelpActivity;
import com.fq.android.fangtai.view.adapter.BaseRecycleAdapter;
import com.fq.android.fangtai.view.adapter.PopWindowAdapter;
import com.fq.android.fangtai.view.adapter.RecipesAdapter;
import com.fq.android.fangtai.view.adapter.RecipesTopicAdapter;
import com.fq.android.fangtai.view.dialog.TipsDialog;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshBase;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshScrollView;
import com.fq.android.fangtai.view.recyclerview.layoutmanager.NoScrollLinearLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.util.LogUtils;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 类介绍 智能菜谱 常用菜谱
 */
public class MyRecAudited extends BaseFragment<MyRecipesActivity> implements RecipesTopicAdapter.clicksharebtn {
    @Bind(R.id.menu_topic_scl)
    PullToRefreshScrollView menu_topic_scl;
    @Bind(R.id.menu_topic_rcy)
    RecyclerView menu_topic_rcy;
    RecipesTopicAdapter myRecipesAdapter;

    /**
     * Rows asked for per page; a reply with fewer rows than this marks the end of the data through
     * isEnd.
     */
    private final int pageSize = 20;
    List<RecipesBean> recipesList = new ArrayList<>();
    /**
     * Count of server records received for the current list, including ones later dropped for
     * their status. It is the offset of the next pull-up and the limit of a pull-down reload, goes
     * back to 0 whenever the list is rebuilt, and drops by one after each delete.
     */
    private int curOffet = 0;
    private boolean isEnd = false;//是否加载到底了
    private boolean isRefresh = false;//是刷新还是删除
    private boolean isFirstGet = true;//是否是第一次进去界面
    private int pageNum = 1;
    private Context mContext;

    private MyPopupWindow myPopupWindow;
    private RecipesAdapter<RecipesBean> recipesAdapter;
    /**
     * True only between a pull-up and the next reply; updateNewMenu reads it to append instead of
     * replace, then clears it.
     */
    private boolean isPullToRefresh = false;
    private boolean flagofreflash = false;//一次失败只刷新一次token，下拉刷新或收到响应后复位
    private TipsDialog tipsDialog;


    public static final int COLLECT_REQUEST = 1000;
    public static final int ORIGINAL_REQUEST_DELETE = 1001;
    public static final int ORIGINAL_REQUEST_EDIT = 1002;


    /**
     * A recipesType other than ALL_RECIPES goes to the server as recipesType - 1, so SMART_RECIPES
     * asks for type 1 and USUAL_RECIPES for type 2.
     */
    public static final int ALL_RECIPES = 1;//1:全部菜谱
    public static final int SMART_RECIPES = 2;//2:智能菜谱
    public static final int USUAL_RECIPES = 3;//3:常用菜谱


    @Bind(R.id.refresh_recylerview_emptyview)
    EmptyView empty_view;


    private int recipesType = ALL_RECIPES;

    /**
     * The argument bundle stays empty; nothing in this class reads arguments.
     */
    public static MyRecAudited newInstance() {
        MyRecAudited fragment = new MyRecAudited();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    protected int initLayoutID() {
        return R.layout.fgt_my_menu;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so onEventMainThread receives selection events
        // for the whole life of the fragment, also while it is stopped.
        EventBus.getDefault().register(this);
        tipsDialog = new TipsDialog(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen reloads the first page from offset 0 and discards the old
        // rows, so changes made in the screens opened from the popup appear.
        getRecipe(false, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        hideTipsDialog();
        if (myPopupWindow != null) {
            myPopupWindow.clear();
            myPopupWindow = null;
        }
        // Pending dismiss (1) and reload (2) messages are dropped so none runs after destruction;
        // the handler is then nulled, which showOnlyTipsDialog and the token thread check for.
        handler.removeCallbacksAndMessages(null);
        handler=null;
    }

    @Override
    public boolean onBackPressed() {
        // Back is always reported as consumed: an open popup is dismissed first, otherwise the
        // base class handles the press.
        if (myPopupWindow != null && myPopupWindow.isShowing()) {
            myPopupWindow.myDismiss();
        } else {
            super.onBackPressed();
        }
        return true;
    }


    @Override
    protected void initData() {
        mContext = MyApplication.getInstance();
        empty_view.setEmptyTips(getString(R.string.noAudited), null);//多国语言文字，只改变“暂无相关数据”的文字
        myRecipesAdapter = new RecipesTopicAdapter(mContext, R.layout.item_menu_topic_myrecipe, new ArrayList<RecipesBean>());
        myRecipesAdapter.setP(this);
        menu_topic_rcy.setLayoutManager(new NoScrollLinearLayoutManager(mContext));
        menu_topic_rcy.setAdapter(myRecipesAdapter);
        // BOTH enables pull-down, which reloads every loaded row, and pull-up, which fetches the
        // next page.
        menu_topic_scl.setMode(PullToRefreshBase.Mode.BOTH);
        menu_topic_scl.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {//下拉刷新
                // Clearing flagofreflash lets the next failed load start a new token refresh.
                // getRecipe(true, false) re-fetches from offset 0 with limit curOffet, e.g. 40
                // after two full pages, so the list keeps its length, and updateNewMenu replaces
                // the rows.
                isPullToRefresh = false;
                flagofreflash = false;

                Toast.makeText(mContext, "下拉刷新", Toast.LENGTH_SHORT).show();
                getRecipe(true, false);

            }


            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {//上拉刷新
                // getRecipe(false, false) asks for pageSize rows starting at curOffet, e.g. offset
                // 20 limit 20 after one full page, and updateNewMenu appends them.
                isPullToRefresh = true;
                Toast.makeText(mContext, "上拉刷新", Toast.LENGTH_SHORT).show();
                getRecipe(false, false);

            }
        });
        recipesList = new ArrayList<>();
        recipesAdapter = new RecipesAdapter<RecipesBean>(getCreatorActivity(), recipesList);

        myRecipesAdapter.setOnItemClickLitener(new BaseRecycleAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {//点击Item跳转
                // Positions index recipesList, the same list handed to the adapter through
                // setData, so a row and its entry line up. The detail URL is the H5 recipe base
                // plus the recipe id; the first image is passed only when the recipe has one.
                LogHelper.d("dianji1111111111111111111111111111111111111111111111111+++++++++++++++++++++" + position);
                Intent intent0 = new Intent(MyRecAudited.this.getActivity(), WebViewHelpActivity.class);
                intent0.putExtra("url", Constants.getCoreUrls().H5Recipesurl() + recipesList.get(position).get_id());
                intent0.putExtra("title", recipesList.get(position).getName());
                if (recipesList.get(position).getImages()!=null &&recipesList.get(position).getImages().size()>0)
                    intent0.putExtra("img_url", recipesList.get(position).getImages().get(0));
                if (recipesList.get(position).get_id() != null)
                    intent0.putExtra("recipeId", recipesList.get(position).get_id());
                MyRecAudited.this.startActivity(intent0);
            }

            @Override
            public void onItemLongClick(View view, int position) {//长点击跳转弹popwindow
                LogHelper.d("chang an 1111111111111111111111111111111111111111111111111+++++++++++++++++++++" + position);
                showPopupWindow(recipesList.get(position), position);
            }
        });
    }


    @Override
    protected void initView(View view) {
    }


    private void requestTopicList() {
        CoreHttpApi.topicMenu(pageNum, pageSize * pageNum, "");

    }

    private void pullToRequestTopicList(int pageNum) {//上拉刷新

        CoreHttpApi.topicMenu(pageNum, pageSize, "");
    }


    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Message 1 is queued by showOnlyTipsDialog; message 2 comes from the token thread and
            // reloads page one with a cleared list.
            if (msg.what == 1) {//消息1，消失弹框
                MyRecAudited.this.hideTipsDialog();
            } else if (msg.what == 2) {//消息2，重新请求
                getRecipe(false, true);
            }
            return true;
        }
    });

    /**
     * 获取菜谱列表
     */
    private void getRecipe(boolean ALL, boolean clearer) {
        // Captured for the callback, which tells updateNewMenu whether to clear the list first.
        final boolean myclearer = clearer;
        // clearer restarts paging. Then three cases: ALL with rows loaded reloads from 0 up to
        // curOffet rows, ALL with nothing loaded asks for the first page, and anything else asks
        // for the page starting at curOffet.
        if (clearer) curOffet = 0;
        QueryBean queryBean = new QueryBean();
        if (ALL && curOffet != 0) {
            queryBean.setOffset(0);
            queryBean.setLimit(curOffet);
        } else if (ALL && curOffet == 0) {
            queryBean.setOffset(0);
            queryBean.setLimit(pageSize);
        } else {
            queryBean.setOffset(curOffet);
            queryBean.setLimit(pageSize);
        }
        int curOffet = this.curOffet;
        // Without an account holding a user id nothing is requested and the login screen opens
        // instead; otherwise the query matches create_id to that user id, sorted by create_time
        // descending.
        if (AccountManager.getInstance().getAccountsTable() != null && AccountManager.getInstance().getAccountsTable().getUser_id() != null) {
            queryBean.addQueryOrder("create_id", new Equals<Object>(AccountManager.getInstance().getAccountsTable().getUser_id()),
                    "create_time", Order.DESCENDING);
            if (recipesType != ALL_RECIPES)
                queryBean.addQuery("type", new Equals<Object>(recipesType - 1));
            CoreHttpApi.getRecipe(this, queryBean, new FotileRequestCallBack() {
                @Override
                public void onError(int code, String responseInfo) {
                    super.onError(code, responseInfo);
                    // The reply can arrive after the fragment has lost its activity; the views are
                    // then left alone.
                    if (getCreatorActivity() == null) return;
                    isRefresh = false;
                    if (menu_topic_scl.isRefreshing())
                        menu_topic_scl.onRefreshComplete();
                    ToolsHelper.showInfo(mContext, "获取数据失败，请重试");
                    // The token refresh runs on a worker thread. When it returns normally, message
                    // 2 reloads the list from offset 0 after 500 ms. Only the first error of a
                    // streak starts one, so a reload that fails again does not loop.
                    if (!flagofreflash) {
                        flagofreflash = true;
                        Thread reflashtoken = new Thread(new reflashApplytokenHandler());
                        reflashtoken.start();
                    }

                }


                @Override
                public void onResponse(int code, String responseInfo) {
                    super.onResponse(code, responseInfo);
                    if (getCreatorActivity() == null) return;
                    // A good reply ends a failure streak, so the next error may refresh the token
                    // again.
                    flagofreflash = false;
                    String response = responseInfo;
                    LogHelper.d("getRecipe: " + response);
                    if (menu_topic_scl.isRefreshing())
                        menu_topic_scl.onRefreshComplete();
                    ListResponse<RecipesBean> listResponse = null;
                    // Malformed JSON is logged and leaves listResponse null, so the rows shown
                    // stay as they were.
                    try {
                        Gson gson = new Gson();
                        Type type = new TypeToken<ListResponse<RecipesBean>>() {
                        }.getType();
                        listResponse = gson.fromJson(response, type);
                    } catch (Exception e) {
                        e.printStackTrace();
                        StringWriter sw = new StringWriter();
                        e.printStackTrace(new PrintWriter(sw, true));
                        String str = sw.toString();
                        LogUtils.e(str);
                    }

                    if (listResponse != null) {
                        // Any short page, an empty one included, means nothing follows it: 7 rows
                        // for a limit of 20 sets isEnd. A null list leaves isEnd unchanged.
                        if (listResponse.list != null && (listResponse.list.size() == 0 || listResponse.list.size() < pageSize)) {
                            isEnd = true;
                        }
                        final List<RecipesBean> listResponsefinal = listResponse.list;
                        updateNewMenu(listResponsefinal, myclearer);
                    }
                }
            });
        } else {
            Intent intent = new Intent();
            intent.setClass(getActivity(), LoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 新的菜谱刷新
     *
     * @param recipesBeanList
     */
    public void updateNewMenu(List<RecipesBean> recipesBeanList, boolean clearer) {

        // The empty list reaches the adapter before the reply is looked at, so even a null reply
        // leaves the screen without rows.
        if (clearer) {
            recipesList.clear();
            curOffet = 0;
            myRecipesAdapter.setData(recipesList);
        }
        // A reply without a list only reports the end on a pull-up; the empty view is not switched
        // in this case.
        if (recipesBeanList == null) {
            if (isPullToRefresh) {//是上拉刷新
                ToolsHelper.showInfo(mContext, "没有更多数据了~~~");
            }
            isPullToRefresh = false;
        } else {
            // Anything but a pull-up replaces the rows, so the list and offset are reset before
            // the new rows go in. On a pull-up the end message shows only after the first load,
            // and isEnd is consumed so it shows once.
            if (!isPullToRefresh) {//是下拉刷新
                recipesList.clear();
                curOffet = 0;
            } else {
                if (!isFirstGet && isEnd) {
                    ToolsHelper.showInfo(mContext, "没有更多数据了~~~");
                    isEnd = false;
                }
            }
            isFirstGet = false;
            isPullToRefresh = false;
            // The offset grows by every record returned, also those filtered out below, so it
            // tracks the server position: 20 returned with 3 not at status 1 shows 17 rows but
            // moves curOffet by 20.
            curOffet += recipesBeanList.size();
            if (recipesBeanList.size() != 0) {
                for (RecipesBean recipesBeanTemp : recipesBeanList) {
                    if (recipesBeanTemp.getStatus() == 1)
                        recipesList.add(recipesBeanTemp);

                }
            }
            // The empty view and the list swap visibility; INVISIBLE keeps the list's space in the
            // layout.
            if (recipesList.size() == 0) {
                empty_view.setVisibility(View.VISIBLE);
                menu_topic_rcy.setVisibility(View.INVISIBLE);

            } else {
                empty_view.setVisibility(View.GONE);
                menu_topic_rcy.setVisibility(View.VISIBLE);
            }
            myRecipesAdapter.setData(recipesList);//刷新数据
        }
    }


    private void showPopupWindow(RecipesBean recipesBean, int postion) {
        // Both branches build a new window, so the menu entries and the recipe and position its
        // click handler captures always belong to the row just pressed.
        if (myPopupWindow == null) {
            initPopupWindow(recipesBean, postion);
        } else {
            myPopupWindow = null;
            initPopupWindow(recipesBean, postion);
        }
        // The title view only supplies the window to attach to; Gravity.CENTER with zero offsets
        // centers the popup.
        View view = getActivity().findViewById(R.id.act_tablayout_title);
        myPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    private void initPopupWindow(final RecipesBean recipesBean, final int postion) {
        // Entries are matched by their localized text in the click handler, so their order does
        // not matter; the device entry exists only for type 1 recipes, giving five or six entries.
        final List<String> strings = new ArrayList<>();
        strings.add(getString(R.string.edit_pic));
        if (recipesBean.getType() == 1) {//类型1的菜谱可编辑设备
            strings.add(getString(R.string.edit_device));
        }

        strings.add(getString(R.string.edit_base_msg));
        strings.add(getString(R.string.edit_prepare_step));
        strings.add(getString(R.string.edit_step));
        strings.add(getString(R.string.delete_recipes));

        myPopupWindow = new MyPopupWindow(getActivity(), strings,
                Color.TRANSPARENT,
                new PopWindowAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        if (strings.get(position).equals(getString(R.string.cancel))) {
                            myPopupWindow.myDismiss();
                            myPopupWindow = null;
                            return;
                        }

                        // Delete opens a confirmation dialog instead of a new screen; the popup
                        // reference is dropped only once the dialog or the request ends.
                        if (strings.get(position).contains(getString(R.string.delete_recipes))) {
                            myPopupWindow.dismiss();
                            showDeleteDialog(recipesBean, postion);
                            return;
                        }

                        // The recipe travels through the CreateRecipesManage singleton, not the
                        // intent; only ACTIVITY_TYPE and, for step screens, ACTIVITY_TAG go as
                        // extras.
                        Intent intent = new Intent();
                        intent.putExtra("ACTIVITY_TYPE", 2);
                        CreateRecipesManage.getInstance().setCurRecipesBean(recipesBean);
                        FotileDevice device = null;
                        // The recipe's first linked device decides the branch: it is looked up by
                        // id in FotileDevices, and for a C2 device every non-empty entry leads to
                        // the information screen.
                        if (recipesBean != null) {
                            if (recipesBean.getDevices().size() > 0) {
                                device = FotileDevices.getInstance().getByDeviceId(((Device) recipesBean.getDevices().get(0)).getDevice_id());
                            }
                        }
                        if (device != null && device.isC2()) {
                            if (TextUtils.isEmpty(strings.get(position))) {
                                myPopupWindow.dismiss();
                                myPopupWindow = null;
                                return;
                            }
                            intent.setClass(getActivity(), CreateRecInformationActivity.class);
                        } else {
                            // With another device or none, each entry text maps to its own screen;
                            // both step entries share CreateRecSetupActivity and differ only in
                            // ACTIVITY_TAG.
                            if (strings.get(position).equals(getString(R.string.edit_base_msg))) {//基本信息
                                intent.setClass(getActivity(), CreateRecInformationActivity.class);
                            } else if (strings.get(position).equals(getString(R.string.edit_device))) {//设备
                                intent.setClass(getActivity(), CreateRecDeviceActivity.class);
                            } else if (strings.get(position).equals(getString(R.string.edit_step))) {//烹饪步骤
                                intent.setClass(getActivity(), CreateRecSetupActivity.class);
                                intent.putExtra("ACTIVITY_TAG", "TYPE_COOKING");//烹饪
                            } else if (strings.get(position).equals(getString(R.string.edit_prepare_step))) {//预处理步骤
                                intent.setClass(getActivity(), CreateRecSetupActivity.class);
                                intent.putExtra("ACTIVITY_TAG", "TYPE_PREPARE");//预处理
                            } else if (strings.get(position).equals(getString(R.string.edit_pic))) {//图片
                                intent.setClass(getActivity(), CreateRecCoverActivity.class);
                            } else {
                                myPopupWindow.dismiss();
                                myPopupWindow = null;
                                return;
                            }
                        }
                        myPopupWindow.dismiss();
                        myPopupWindow = null;
                        startActivity(intent);
                    }
                });
    }


    /**
     * 显示只有文字的dialog，3秒后自动消失
     *
     * @param tips       提示文字
     * @param isError    是否错误
     * @param isFinish   未使用
     */
    public void showOnlyTipsDialog(String tips, boolean isError, boolean isFinish) {
        // Empty text or a missing dialog does nothing. Any earlier dismiss message is removed
        // before the new one is queued, so each dialog stays up its full 3000 ms.
        if (TextUtils.isEmpty(tips) == true || tipsDialog == null) return;
        hideTipsDialog();
        tipsDialog.showNoButtonDialog(tips, isError);
        tipsDialog.setCancelable(false);
        if (handler != null) {
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, 3000);
        }

    }

    /**
     * 显示Tips弹出框
     *
     * @param tips                    提示文字
     * @param leftName                左边btn文字
     * @param leftOnClickListener 左边点击listener
     * @param rightName               右边btn文字
     * @param rightOnClickListener 右边点击listener
     */
    public void showDialogWithTips(String tips, String leftName, View.OnClickListener leftOnClickListener, String rightName, View.OnClickListener rightOnClickListener) {
        if (TextUtils.isEmpty(tips) || tipsDialog == null) return;
        hideTipsDialog();
        // The title is always the hint string; both buttons' text and actions come from the
        // caller.
        tipsDialog.showDialogWithTips(getString(R.string.hint), tips, leftName, leftOnClickListener, rightName, rightOnClickListener);
    }


    public void hideTipsDialog() {
        if (tipsDialog != null) tipsDialog.dismiss();
    }

    /**
     * Cancel only closes the dialog; Delete closes it and sends the request for this recipe and
     * its row position.
     */
    public void showDeleteDialog(final RecipesBean recipesBean, final int postion) {
        showDialogWithTips(getString(R.string.delete_recipes_tips), getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideTipsDialog();
                myPopupWindow = null;
            }
        }, getString(R.string.delete), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideTipsDialog();
                deleteRecipe(recipesBean, postion);
            }
        });
    }


    public void deleteRecipe(final RecipesBean recipesBean, final int postion) {
        // Both onSuccess and onResponse remove the row, and both onFailure and onError show the
        // failure tip; each path drops the popup reference.
        CoreHttpApi.deleteRecipe(recipesBean.get_id(), new FotileRequestCallBack() {
            @Override
            public void onFailure(HttpException e, String s) {
                super.onFailure(e, s);
                LogHelper.i("删除菜谱失败:" + e);
                showOnlyTipsDialog(getString(R.string.delete_fail), true, false);
                myPopupWindow = null;
            }

            @Override
            public void onSuccess(ResponseInfo responseInfo) {
                responseInfo.toString();
                LogHelper.i("删除菜谱成功:" + responseInfo);
                showOnlyTipsDialog(getString(R.string.delete_success), false, true);
                // One server record is gone, so the offset drops by one to keep the next page from
                // skipping a record: with curOffet 20 the next pull-up starts at 19. postion is
                // the row index from when the popup opened.
                if (curOffet > 0) curOffet = curOffet - 1;
                recipesList.remove(postion);
                myRecipesAdapter.setData(recipesList);//刷新数据
                myPopupWindow = null;
            }


            @Override
            public void onError(int responseCode, String response) {
                LogHelper.i("删除菜谱失败:" + response);
                if (getCreatorActivity() == null) return;
                showOnlyTipsDialog(getString(R.string.delete_fail), true, false);
                myPopupWindow = null;
            }

            @Override
            public void onResponse(int code, String responseInfo) {
                LogHelper.i("删除菜谱成功:" + responseInfo);
                // The screen may have been left before the reply came back; the views are then
                // not touched.
                if (getCreatorActivity() == null) return;
                showOnlyTipsDialog(getString(R.string.delete_success), false, true);
                // Unlike onSuccess, this path also shows the empty view once the last row is
                // removed.
                if (curOffet > 0) curOffet = curOffet - 1;
                recipesList.remove(postion);
                if (recipesList.size() == 0) {
                    empty_view.setVisibility(View.VISIBLE);
                    menu_topic_rcy.setVisibility(View.INVISIBLE);

                } else {
                    empty_view.setVisibility(View.GONE);
                    menu_topic_rcy.setVisibility(View.VISIBLE);
                }
                myRecipesAdapter.setData(recipesList);//刷新数据
                myPopupWindow = null;
            }
        });
    }

    /**
     * EventBus calls this on the main thread for each posted BaseEvent; only recipes_select is
     * handled. Its parameter, e.g. "2", becomes recipesType, a non-numeric one throws
     * NumberFormatException, and the list reloads from offset 0 with that filter. isFirstGet goes
     * back to true, which holds back the end message on pull-ups until the next non-null list
     * arrives.
     */
    public void onEventMainThread(BaseEvent event) {
        if (event.getType().equals("recipes_select")) {
            recipesType = Integer.valueOf(event.getParameter().toString());
            getRecipe(false, true);
            isFirstGet = true;
        }
    }


    @Override
    public void onclicksharebtn(int pos) {
        // A row's share button opens the same edit and delete popup as a long press.
        showPopupWindow(recipesList.get(pos), pos);
    }

    /**
     * Runs on its own thread, started from getRecipe's onError.
     */
    class reflashApplytokenHandler implements Runnable {
        @Override
        public void run() {
            try {
                LogHelper.e("开始获取菜谱token");
                // If this throws IOException nothing is posted and flagofreflash stays true, so
                // further errors start no refresh until a pull-down or a good reply clears it.
                CoreHttpApi.getApplyToken();
                LogHelper.e("获取菜谱token成功");
                // handler 在 onDestroy 中被置空
                Handler currentHandler = handler;
                if (currentHandler != null)
                    currentHandler.sendEmptyMessageDelayed(2, 500);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
