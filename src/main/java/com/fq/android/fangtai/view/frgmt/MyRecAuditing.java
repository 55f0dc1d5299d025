/*
 * Shows the signed-in user's own recipes with status 0 in a pull-to-refresh list, and lets the
 * user open, edit or delete each one. getRecipe builds a query filtered by creator and an optional
 * type, newest first. Its reply goes through updateNewMenu, which either replaces or extends
 * recipesList and keeps curOffet as the server offset for the next page. A long press or the row's
 * share button opens a popup whose choices start edit screens or a delete confirmation that leads
 * to deleteRecipe. When a load fails, or returns only status-1 rows with nothing to show, a
 * background thread fetches a token and then posts message 2 to handler, which reloads the list.
 */
package com.fq.android.fangtai.view.frgmt;

import android.content.Context;
import android.content.Intent;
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
import com.fq.android.fangtai.manage.DataManage;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.model.condition.Equals;
import com.fq.android.fangtai.ui.recipes.MyRecipesActivity;
import com.fq.android.fangtai.ui.recipes.RecipesDetailsActivity;
import com.fq.android.fangtai.ui.recipes.createrecipes.CreateRecCoverActivity;
import com.fq.android.fangtai.ui.recipes.createrecipes.CreateRecDeviceActivity;
import com.fq.android.fangtai.ui.recipes.createrecipes.CreateRecInformationActivity;
import com.fq.android.fangtai.ui.recipes.createrecipes.CreateRecSetupActivity;
import com.fq.android.fangtai.view.BaseFragment;
import com.fq.android.fangtai.view.EmptyView;
import com.fq.android.fangtai.view.MyPopupWindow;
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
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Must be hosted by MyRecipesActivity, and the host layout needs a view with id
 * act_tablayout_title to anchor the popup.
 */
public class MyRecAuditing extends BaseFragment<MyRecipesActivity> implements RecipesTopicAdapter.clicksharebtn {

    public static final int COLLECT_REQUEST = 1000;
    public static final int ORIGINAL_REQUEST_DELETE = 1001;
    public static final int ORIGINAL_REQUEST_EDIT = 1002;
    /**
     * Values of recipesType. Any value v other than ALL_RECIPES adds the query type == v - 1, so
     * SMART_RECIPES asks for type 1 and USUAL_RECIPES asks for type 0.
     */
    public static final int ALL_RECIPES = 1;
    public static final int SMART_RECIPES = 2;
    public static final int USUAL_RECIPES = 3;
    private Context mContext;
    /**
     * Size of each page load; the end-of-list test in getRecipe uses the same number 20 as a
     * literal.
     */
    private final int pageSize = 20;

    @Bind(R.id.menu_topic_scl)
    PullToRefreshScrollView menu_topic_scl;
    @Bind(R.id.menu_topic_rcy)
    RecyclerView menu_topic_rcy;
    /**
     * The adapter starts with its own empty list and is fed recipesList through setData after each
     * change, so adapter positions index recipesList.
     */
    RecipesTopicAdapter myRecipesAdapter;
    List<RecipesBean> recipesList = new ArrayList<>();

    private MyPopupWindow myPopupWindow;
    private TipsDialog tipsDialog;
    private RecipesAdapter<RecipesBean> recipesAdapter;
    /**
     * Set when a token refresh starts, either after a request error or after a response that has
     * nothing to show and where every returned item has status 1. It then allows only one token
     * refresh per such streak; any other response resets it.
     */
    private boolean flagofreflash = false;//标记token过去后重新请求数据--用于我的
    /**
     * Count of server rows loaded so far, of any status, used as the offset of the next pull-up
     * page; it can exceed recipesList.size() because only status-0 rows are kept.
     */
    private int curOffet = 0;
    /**
     * Set when a reply holds fewer than 20 rows; the next pull-up reply shows the no-more-data
     * notice and clears it.
     */
    private boolean isEnd = false;
    private boolean isRefresh = false;
    /**
     * Read only in updateNewMenu, where true suppresses the no-more-data notice on a pull-up;
     * every handled list sets it to false.
     */
    private boolean isFirstGet = true;
    private int pageNum = 1;
    /**
     * True from a pull-up until the next handled reply; it makes updateNewMenu append rows instead
     * of replacing them.
     */
    private boolean isPullToRefresh = false;

    @Bind(R.id.refresh_recylerview_emptyview)
    EmptyView empty_view;

    public static MyRecAuditing newInstance() {
        MyRecAuditing fragment = new MyRecAuditing();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the first page from offset 0 and replaces the shown list.
        getRecipe(false, true);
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
        // Pairs with the unregister in onDestroy; between the two calls, onEventMainThread
        // receives type changes.
        EventBus.getDefault().register(this);
        tipsDialog = new TipsDialog(getActivity());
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
        // Dropping queued messages and nulling handler turns a late post from the token thread
        // into a no-op, because that thread checks handler for null first.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    @Override
    public boolean onBackPressed() {
        // Closes the popup if it is showing, otherwise defers to the base class; returns true in
        // both branches, so the press is always reported as handled.
        if (myPopupWindow != null && myPopupWindow.isShowing()) {
            myPopupWindow.myDismiss();
        } else {
            super.onBackPressed();
        }
        return true;
    }

    @Override
    protected void initView(View mContentView) {
    }

    @Override
    protected void initData() {
        // Application context, used for the adapter, the layout manager and the toasts.
        mContext = MyApplication.getInstance();

        empty_view.setEmptyTips(getString(R.string.noAuditing),null);

        myRecipesAdapter = new RecipesTopicAdapter(mContext, R.layout.item_menu_topic_myrecipe, new ArrayList<RecipesBean>());
        myRecipesAdapter.setP(this);

        menu_topic_rcy.setLayoutManager(new NoScrollLinearLayoutManager(mContext));
        menu_topic_rcy.setAdapter(myRecipesAdapter);


        // BOTH enables pull-down and pull-up; the two callbacks differ only in isPullToRefresh and
        // the getRecipe arguments.
        menu_topic_scl.setMode(PullToRefreshBase.Mode.BOTH);
        final PullToRefreshBase.OnRefreshListener2<ScrollView> listener1 = new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-down: false makes updateNewMenu replace the list, and clearing the flag
                // lets this reply start a new token refresh. getRecipe(true, false) reloads from
                // offset 0 with limit curOffet, so as many rows come back as were loaded before,
                // e.g. limit 40 after two pages.
                isPullToRefresh = false;
                Toast.makeText(mContext, "下拉刷新", Toast.LENGTH_SHORT).show();
                flagofreflash = false;
                getRecipe(true, false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-up: fetches pageSize rows starting at offset curOffet and appends them.
                isPullToRefresh = true;
                Toast.makeText(mContext, "上拉刷新", Toast.LENGTH_SHORT).show();
                getRecipe(false, false);

            }
        };
        menu_topic_scl.setOnRefreshListener(listener1);
        // Replaces the list; the adapter keeps the separate list from its constructor until
        // setData is next called.
        recipesList = new ArrayList<>();

        /**
         * 长按弹出recipesAdapter
         *
         */
        myRecipesAdapter.setOnItemClickLitener(new BaseRecycleAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                LogHelper.d("dianji1111111111111111111111111111111111111111111111111+++++++++++++++++++++" + position);
                Intent intent = new Intent(getActivity(), RecipesDetailsActivity.class);
                // The chosen bean reaches the details screen through the DataManage singleton, not
                // the intent. Position indexes recipesList because the adapter is always fed that
                // list.
                DataManage.getInstance().setRecipesBean(recipesList.get(position));
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {
                LogHelper.d("chang an 1111111111111111111111111111111111111111111111111+++++++++++++++++++++" + position);
                showPopupWindow(recipesList.get(position), position);
            }
        });
    }

    private void requestTopicList() {
        // Sends pageNum together with a size of pageNum * pageSize, e.g. 40 when pageNum is 2.
        CoreHttpApi.topicMenu(pageNum, pageNum * pageSize, "");
    }

    /**
     * @param pageNum
     */
    private void pullToRequestTopicList(int pageNum) {
        CoreHttpApi.topicMenu(pageNum, pageSize, "");
    }

    private int recipesType = ALL_RECIPES;

    /**
     * @param clearer 是否clear操作
     *                参数1:是否获取全部的数据
     */
    private void getRecipe(boolean ALL, boolean clearer) {
        // ALL asks for a reload from offset 0. clearer resets curOffet first and is also passed to
        // updateNewMenu, which then empties the list before applying the reply.
        final boolean myclearer = clearer;
        if (clearer) {
            curOffet = 0;
        }

        QueryBean queryBean = new QueryBean();
        // There are three cases. ALL with rows loaded fetches offset 0 with limit curOffet (e.g.
        // 45). ALL with nothing loaded fetches offset 0 with limit 20. Otherwise 20 rows are
        // fetched from offset curOffet. After clearer, curOffet is 0, so getRecipe(false, true)
        // gets offset 0 with limit 20.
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
        int cuntOffet_temp = curOffet;//记录当前的偏移
        // Only rows created by the signed-in user, newest create_time first; AccountManager must
        // already hold an accounts table.
        queryBean.addQueryOrder("create_id", new Equals<>(AccountManager.getInstance().getAccountsTable().getUser_id()), "create_time", Order.DESCENDING);

        // ALL_RECIPES adds no type filter.
        if (recipesType != ALL_RECIPES) {
            queryBean.addQuery("type", new Equals<>(recipesType - 1));
        }
        /**
         * 发起菜谱请求
         */
        CoreHttpApi.getRecipe(this, queryBean, new FotileRequestCallBack() {
            @Override
            public void onError(int code, String responseInfo) {
                super.onError(code, responseInfo);
                // If the reply arrives after the host activity is gone, no view is touched.
                if (getCreatorActivity() == null) return;

                isRefresh = false;
                if (menu_topic_scl.isRefreshing()) {
                    menu_topic_scl.onRefreshComplete();
                }
                ToolsHelper.showInfo(mContext, "获取数据失败，请重试");
                // At most one token refresh per failure streak. flagofreflash is cleared by a
                // reply that does not start a refresh, or by a pull-down.
                if (flagofreflash == false) {
                    flagofreflash = true;
                    Thread reflashtoken = new Thread(new reflashApplytokenHandler());
                    reflashtoken.start();
                }
            }

            @Override
            public void onResponse(int code, String responseInfo) {
                super.onResponse(code, responseInfo);
                if (getCreatorActivity() == null) return;
                final String response = responseInfo;
                LogHelper.d("getRecipe: " + response);
                // The spinner is stopped before parsing, so it ends even when parsing fails.
                if (menu_topic_scl.isRefreshing()) {
                    menu_topic_scl.onRefreshComplete();
                }
                ListResponse<RecipesBean> listResponse = null;
                try {
                    Gson gson = new Gson();
                    Type type = new TypeToken<ListResponse<RecipesBean>>() {
                    }.getType();
                    // A parse failure is only logged; it leaves listResponse null and skips the
                    // update, so the shown list stays as it was.
                    listResponse = NBSGsonInstrumentation.fromJson(gson, response, type);
                } catch (Exception e) {
                    e.printStackTrace();
                    StringWriter sw = new StringWriter();
                    e.printStackTrace(new PrintWriter(sw, true));
                    String str = sw.toString();
                    LogUtils.e(str);
                }
                if (listResponse != null) {
                    // A short page (under 20 rows, including 0) marks the end; a reply with a null
                    // list does not.
                    if (listResponse.list != null && (listResponse.list.size() == 0 || listResponse.list.size() < 20)) {
                        isEnd = true;
                    }
                    final List<RecipesBean> listResponsefinal = listResponse.list;
                    // myclearer carries this call's clearer flag into the callback.
                    updateNewMenu(listResponsefinal, myclearer);
                }
            }

        });
    }

    /**
     * 将list结果装入数据源中
     */
    public void updateNewMenu(List<RecipesBean> recipesBeanList, boolean clearer) {
        // clearer empties the shown list and resets the offset before the reply is applied.
        if (clearer) {
            recipesList.clear();//清除上次的数据
            curOffet = 0;
            myRecipesAdapter.setData(recipesList);
        }
        int successedsize = 0;
        if (recipesBeanList != null) {
            // Any load that is not a pull-up replaces the list. For example, a pull-down with
            // limit 40 clears the list, and curOffet then becomes 0 + 40.
            if (!isPullToRefresh) {
                recipesList.clear();//清除上次的数据
                curOffet = 0;
            } else {
                // On a pull-up, a short reply shows the notice once and clears isEnd. For example,
                // with curOffet 20 a reply of 7 rows shows the notice, and curOffet becomes 27.
                if (!isFirstGet && isEnd == true) {
                    ToolsHelper.showInfo(mContext, "没有更多数据了~~~");
                    isEnd = false;
                }
            }
            isFirstGet = false;
            isPullToRefresh = false;
            // Counts every returned row, whatever its status, because the offset refers to the
            // server's list.
            curOffet += recipesBeanList.size();//加载更多需要知道偏移
            if (recipesBeanList.size() != 0) {
                for (RecipesBean recipesBeanTemp : recipesBeanList) {
                    // Only status-0 rows are shown and status-1 rows are only counted; rows with
                    // any other status are dropped.
                    if (recipesBeanTemp.getStatus() == 0) {
                        recipesList.add(recipesBeanTemp);
                    } else if (recipesBeanTemp.getStatus() == 1) {
                        successedsize++;
                    }
                }
            }
            // An empty reply also matches (0 == 0), so a load that returns no rows starts a token
            // refresh once.
            if (recipesList.size() == 0 && successedsize == recipesBeanList.size()) {
                if (flagofreflash == false) {
                    flagofreflash = true;
                    Thread reflashtoken = new Thread(new reflashApplytokenHandler());
                    reflashtoken.start();
                }
            } else {
                flagofreflash = false;
            }
            // When nothing is left to show, the empty view takes the list's place; INVISIBLE keeps
            // the list's layout space.
            if (recipesList.size() == 0) {
                empty_view.setVisibility(View.VISIBLE);
                menu_topic_rcy.setVisibility(View.INVISIBLE);
            } else {
                empty_view.setVisibility(View.GONE);
                menu_topic_rcy.setVisibility(View.VISIBLE);
            }
            myRecipesAdapter.setData(recipesList);
        } else {
            // The reply has no list: a pull-up reports the end, and the shown list is kept.
            if (isPullToRefresh == true) {
                ToolsHelper.showInfo(mContext, "没有更多数据了~~~");
            }
            isPullToRefresh = false;
        }
    }

    /**
     * 显示长点击后弹出的框，加入删除按钮
     *
     * @param recipesBean
     * @param postion
     */
    private void showPopupWindow(final RecipesBean recipesBean, final int postion) {

        // Both branches build a fresh popup, so its choices always match the recipe passed in.
        if (myPopupWindow == null) {
            initPopupWindow(recipesBean, postion);
        } else {
            myPopupWindow = null;
            initPopupWindow(recipesBean, postion);
        }

        // Anchored on a view of the host activity and centred on screen.
        View parent = getActivity().findViewById(R.id.act_tablayout_title);
        myPopupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    private void initPopupWindow(final RecipesBean recipesBean, final int postion) {
        final List<String> strings = new ArrayList<>();
        strings.add(getString(R.string.edit_pic));
        // The device choice appears only for type-1 recipes, so the menu has six or five entries
        // depending on the recipe type.
        if (recipesBean.getType() == 1) {
            strings.add(getString(R.string.edit_device));
        }
        strings.add(getString(R.string.edit_base_msg));
        strings.add(getString(R.string.edit_prepare_step));
        strings.add(getString(R.string.edit_step));
        strings.add(getString(R.string.delete_recipes));
        myPopupWindow = new MyPopupWindow(getActivity(), strings, 0, new PopWindowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Choices are told apart by their text, not by position, because the device entry
                // shifts the entries after it.
                if (strings.get(position).equals(getString(R.string.cancel))) {
                    myPopupWindow.myDismiss();
                    myPopupWindow = null;
                } else if (strings.get(position).contains(getString(R.string.delete_recipes))) {
                    // The popup field stays set until a delete dialog button or the delete reply
                    // clears it.
                    myPopupWindow.dismiss();
                    showDeleteDialog(recipesBean, postion);
                } else {
                    Intent intent = new Intent();
                    // Each edit screen is started with ACTIVITY_TYPE 2, and the recipe is stored
                    // in CreateRecipesManage before the start.
                    intent.putExtra("ACTIVITY_TYPE", 2);
                    CreateRecipesManage.getInstance().setCurRecipesBean(recipesBean);
                    FotileDevice fotileDevice = null;
                    // getDevices() must not return null; only the first device is looked up.
                    if (recipesBean != null && recipesBean.getDevices().size() > 0) {
                        fotileDevice = FotileDevices.getInstance().getByDeviceId(recipesBean.getDevices().get(0).getDevice_id());
                    }
                    // For a device whose isC2() is true, every non-empty choice opens
                    // CreateRecInformationActivity, whichever text was picked.
                    if (fotileDevice != null && fotileDevice.isC2()) {
                        if (TextUtils.isEmpty(strings.get(position))) {
                            myPopupWindow.dismiss();
                            myPopupWindow = null;
                            return;
                        }
                        intent.setClass(getActivity(), CreateRecInformationActivity.class);
                    } else if (strings.get(position).equals(getString(R.string.edit_base_msg))) {
                        intent.setClass(getActivity(), CreateRecInformationActivity.class);
                    } else if (strings.get(position).equals(getString(R.string.edit_device))) {
                        intent.setClass(getActivity(), CreateRecDeviceActivity.class);
                    } else if (strings.get(position).equals(getString(R.string.edit_step))) {
                        intent.setClass(getActivity(), CreateRecSetupActivity.class);
                        // The two step choices share CreateRecSetupActivity and differ only in
                        // ACTIVITY_TAG.
                        intent.putExtra("ACTIVITY_TAG", "TYPE_COOKING");
                    } else if (strings.get(position).equals(getString(R.string.edit_prepare_step))) {
                        intent.setClass(getActivity(), CreateRecSetupActivity.class);
                        intent.putExtra("ACTIVITY_TAG", "TYPE_PREPARE");
                    } else if (strings.get(position).equals(getString(R.string.edit_pic))) {
                        intent.setClass(getActivity(), CreateRecCoverActivity.class);
                    } else {
                        myPopupWindow.dismiss();
                        myPopupWindow = null;
                        return;
                    }
                    // The popup is dismissed and released before the new screen starts.
                    myPopupWindow.dismiss();
                    myPopupWindow = null;
                    startActivity(intent);
                }
            }
        });
    }

    public void showOnlyTipsDialog(String tips, boolean isError, boolean isFinish) {
        if (TextUtils.isEmpty(tips)) {
            return;
        }
        if (tipsDialog == null) {
            return;
        }
        // Closing any dialog already shown keeps only one on screen.
        hideTipsDialog();
        tipsDialog.showNoButtonDialog(tips, isError);
        tipsDialog.setCancelable(false);
        if (handler != null) {
            // Removing a pending message 1 stops an earlier timer from closing this dialog early,
            // so it closes 3 s after the latest call.
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, 3000L);
        }

    }

    public void showDialogWithTips(String tips,
                                   String leftName, View.OnClickListener leftOnClickListener,
                                   String rightName, View.OnClickListener rightOnClickListener) {
        if (TextUtils.isEmpty(tips)) {
            return;
        }
        if (tipsDialog == null) {
            return;
        }

        hideTipsDialog();
        tipsDialog.showDialogWithTips(getString(R.string.hint), tips,
                leftName, leftOnClickListener,
                rightName, rightOnClickListener);
    }

    public void hideTipsDialog() {
        if (tipsDialog != null) {
            tipsDialog.dismiss();
        }
    }

    // 1: hide the tips dialog, 2: reload the recipes after the token refresh
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Handler(Callback) without a Looper binds to the thread that creates the fragment, so
            // this reload runs there and not on the token thread.
            if (msg.what == 1) {
                hideTipsDialog();
            } else if (msg.what == 2) {
                getRecipe(false, true);
            }
            return true;
        }
    });

    public void showDeleteDialog(final RecipesBean recipesBean, final int postion) {
        showDialogWithTips(getString(R.string.delete_recipes_tips), getString(R.string.cancel),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideTipsDialog();
                        // Cancel releases the popup reference that the delete choice left set.
                        myPopupWindow = null;
                    }
                }, getString(R.string.delete), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideTipsDialog();
                        // postion is the row index from when the popup opened; it must still match
                        // recipesList when the reply arrives.
                        deleteRecipe(recipesBean, postion);
                    }
                });
    }

    /**
     * 删除对应菜谱
     *
     * @param recipesBean
     * @param postion
     */
    public void deleteRecipe(final RecipesBean recipesBean, final int postion) {
        // The callback has two success methods and two failure methods; both success methods
        // remove the row and step curOffet back by one.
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
                String response = responseInfo.toString();
                LogHelper.i("删除菜谱成功:" + responseInfo);
                showOnlyTipsDialog(getString(R.string.delete_success), false, true);
                // One server row fewer: for example, curOffet 20 becomes 19, so the next pull-up
                // starts at 19 and does not skip the row that moved up.
                if (curOffet > 0) {
                    curOffet = curOffet - 1;
                }
                recipesList.remove(postion);
                myRecipesAdapter.setData(recipesList);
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
                if (curOffet > 0) {
                    curOffet = curOffet - 1;
                }
                recipesList.remove(postion);
                // The empty view is shown once the last row is removed.
                if (recipesList.size() == 0) {
                    empty_view.setVisibility(View.VISIBLE);
                    menu_topic_rcy.setVisibility(View.INVISIBLE);
                } else {
                    empty_view.setVisibility(View.GONE);
                    menu_topic_rcy.setVisibility(View.VISIBLE);
                }
                myRecipesAdapter.setData(recipesList);
                myPopupWindow = null;
            }
        });
    }

    /**
     * EventBus calls this on the main thread for each posted BaseEvent; only recipes_select is
     * acted on.
     */
    public void onEventMainThread(BaseEvent event) {
        if (event.getType().equals("recipes_select")) {
            // The parameter's text must be a decimal integer, such as 1, 2 or 3; otherwise
            // Integer.valueOf throws NumberFormatException.
            recipesType = Integer.valueOf(event.getParameter().toString());
            getRecipe(false, true);
            isFirstGet = true;
        }
    }

    @Override
    public void onclicksharebtn(int pos) {
        showPopupWindow(recipesList.get(pos), pos);
    }

    /**
     * Runs on its own thread and calls getApplyToken directly. If that call throws IOException,
     * the exception is only printed and no reload is posted; on success the reload is posted to
     * handler 500 ms later.
     */
    class reflashApplytokenHandler implements Runnable {
        @Override
        public void run() {
            try {
                LogHelper.e("开始获取菜谱token ing");
                CoreHttpApi.getApplyToken();
                LogHelper.e("获取菜谱token成功 ing ");
                // the fragment may have been destroyed while the token was being fetched
                Handler currentHandler = handler;
                if (currentHandler != null) {
                    currentHandler.sendEmptyMessageDelayed(2, 500);
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }
}
