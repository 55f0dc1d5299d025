/*
 * Shows the logged-in user's own recipes that have status 2, meaning not passed. getRecipe builds
 * a QueryBean with an offset and limit window driven by curOffet and sends it through
 * CoreHttpApi.getRecipe. The callback parses the JSON reply into a ListResponse and hands its list
 * to updateNewMenu, which keeps only status-2 rows and switches between the list and the empty
 * view. Resume, pull-down, pull-up, a type-filter event and a delayed handler message all reload
 * through getRecipe. A long press or share click opens an edit popup that starts an editor screen
 * or asks to delete; the paging flags curOffet, isPullToRefresh, isEnd, isFirstGet and
 * flagofreflash tie these paths together.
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
 * 我的菜谱
 */
public class MyRecAuditFailure extends BaseFragment<MyRecipesActivity> implements RecipesTopicAdapter.clicksharebtn {
    @Bind(R.id.menu_topic_scl)
    PullToRefreshScrollView menu_topic_scl;

    @Bind(R.id.menu_topic_rcy)
    RecyclerView menu_topic_rcy;

    @Bind(R.id.refresh_recylerview_emptyview)
    EmptyView empty_view;

    /**
     * Set in initData to the application context, not the activity; it is used for the adapter,
     * the layout manager and the toasts.
     */
    private Context mContext;
    /**
     * Edit popup for one recipe; it is rebuilt on each showPopupWindow call and set to null after
     * most actions.
     */
    private MyPopupWindow myPopupWindow;
    /**
     * The adapter attached to menu_topic_rcy; its rows are always replaced with recipesList
     * through setData.
     */
    RecipesTopicAdapter myRecipesAdapter;
    /**
     * Limit for each page and the end threshold: a reply with fewer than 20 items sets isEnd.
     */
    private final int pageSize = 20;

    private RecipesAdapter<RecipesBean> recipesAdapter;

    /**
     * 一键删除对话框
     */
    private TipsDialog tipsDialog;

    /**
     * Rows on screen, holding status-2 recipes only; click positions from the adapter index into
     * this list, so it must match the adapter data.
     */
    List<RecipesBean> recipesList = new ArrayList<>();

    /**
     * Allows one token-refresh thread at a time; it is cleared by a pull-down or by a reply that
     * keeps rows or holds unpublished ones.
     */
    private boolean flagofreflash = false;
    /**
     * Number of server records fetched so far, counting the ones filtered out; it is the next
     * pull-up offset. Two pages of 20 give 40, so the next pull-up asks offset 40, limit 20.
     */
    private int curOffet = 0;
    /**
     * Set when a reply is shorter than pageSize; a pull-up reply then shows the no-more-data
     * message and clears it.
     */
    private boolean isEnd = false;
    private boolean isRefresh = false;
    /**
     * True until the first reply is handled, and again after a type change; it suppresses the
     * no-more-data message on that load.
     */
    private boolean isFirstGet = true;

    private int pageNum = 1;
    /**
     * True only while a pull-up load is pending; it makes updateNewMenu append rather than
     * replace, and every non-null reply resets it.
     */
    private boolean isPullToRefresh = false;

    public static final int COLLECT_REQUEST = 1000;
    public static final int ORIGINAL_REQUEST_DELETE = 1001;
    public static final int ORIGINAL_REQUEST_EDIT = 1002;

    //我的菜谱的菜谱类型：
    public static final int ALL_RECIPES = 1;//全部菜谱
    public static final int SMART_RECIPES = 2;//智能菜谱
    public static final int USUAL_RECIPES = 3;//日常菜谱
    /**
     *  菜谱状态： 0 未发布 1已发布 2未通过
     *  非全部菜谱时按 type = recipesType - 1 筛选
    * */
    private int recipesType = ALL_RECIPES;

    /**
     * Creates the fragment with an empty argument Bundle.
     */
    public static MyRecAuditFailure newInstance(){
        MyRecAuditFailure fragment = new MyRecAuditFailure();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public MyRecAuditFailure() {}

    @Override
    protected int initLayoutID() {
        return R.layout.fgt_my_menu;
    }

    /**
     * Registers on the default EventBus so onEventMainThread gets filter events, and onDestroy
     * unregisters; the TipsDialog needs the activity, which is attached by now.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        tipsDialog = new TipsDialog(getActivity());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        // Every resume reloads from offset 0 with clearer set, so the list is rebuilt from the
        // first page.
        super.onResume();

        //获取我的菜谱列表
        getRecipe(false, true);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 销毁fragment
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        hideTipsDialog();
        if (myPopupWindow != null) {
            myPopupWindow.clear();
            myPopupWindow = null;
        }
        // Pending tip-hide and reload messages are dropped before handler is nulled;
        // reflashApplytokenHandler and showOnlyTipsDialog check for null, so a late token refresh
        // posts nothing.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    protected void initData() {
        mContext = MyApplication.getInstance();

        // Tips shown by empty_view whenever recipesList ends up empty.
        empty_view.setEmptyTips(getString(R.string.noAuditFailure),null);

        // The adapter starts empty; setP is given this fragment, which implements
        // RecipesTopicAdapter.clicksharebtn, so onclicksharebtn gets the share clicks.
        myRecipesAdapter = new RecipesTopicAdapter(mContext, R.layout.item_menu_topic_myrecipe, new ArrayList());
        myRecipesAdapter.setP(this);
        menu_topic_rcy.setLayoutManager(new NoScrollLinearLayoutManager(mContext));
        menu_topic_rcy.setAdapter(myRecipesAdapter);

        // BOTH enables the two gestures below: pull-down re-fetches what is loaded, pull-up adds
        // the next page.
        menu_topic_scl.setMode(PullToRefreshBase.Mode.BOTH);
        menu_topic_scl.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-down calls getRecipe with ALL set and clearer off, giving offset 0 and
                // limit curOffet (pageSize when curOffet is 0); isPullToRefresh false makes the
                // reply replace the list. Example: curOffet 40 asks offset 0, limit 40.
                isPullToRefresh = false;
                Toast.makeText(mContext, "下拉刷新", Toast.LENGTH_SHORT).show();
                flagofreflash = false;
                getRecipe(true,false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-up asks offset curOffet, limit pageSize; isPullToRefresh true makes
                // updateNewMenu append the page to recipesList.
                isPullToRefresh = true;
                Toast.makeText(mContext, "上拉刷新", Toast.LENGTH_SHORT).show();
               getRecipe(false,false);
            }
        });

        // recipesList gets a new instance here, so the topic adapter sees it only through later
        // setData calls.
        recipesList = new ArrayList<>();
        recipesAdapter = new RecipesAdapter(getCreatorActivity(), recipesList);

        myRecipesAdapter.setOnItemClickLitener(new BaseRecycleAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                LogHelper.d("dianji1111111111111111111111111111111111111111111111111+++++++++++++++++++++" + position);

                // Opens the recipe's H5 page, built from the base URL plus the recipe id; the
                // first image, if there is one, and the id go along as extras.
                Intent intent = new Intent(MyRecAuditFailure.this.getActivity(), WebViewHelpActivity.class);
                intent.putExtra("url", Constants.getCoreUrls().H5Recipesurl() + recipesList.get(position).get_id());
                intent.putExtra("title", recipesList.get(position).getName());
                if(recipesList.get(position).getImages() != null && recipesList.get(position).getImages().size() > 0){
                    intent.putExtra("img_url", recipesList.get(position).getImages().get(0));
                }
                if(recipesList.get(position).get_id() != null ){
                    intent.putExtra("recipeId", recipesList.get(position).get_id());
                }
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {
                LogHelper.d("chang an 1111111111111111111111111111111111111111111111111+++++++++++++++++++++" + position);

                // A long press opens the edit popup for the pressed row, the same as the share
                // button.
                showPopupWindow(recipesList.get(position), position);
            }
        });
    }

    private void requestTopicList() {
        CoreHttpApi.topicMenu(pageNum, pageNum*pageSize, "");

    }

    private void pullToRequestTopicList(int pageNum) {
        CoreHttpApi.topicMenu(pageNum, pageSize, "");
    }

    /**
     * ALL picks a window that starts at offset 0; clearer resets curOffet and makes updateNewMenu
     * empty the list first. Windows: ALL with curOffet 40 gives offset 0, limit 40; ALL with
     * curOffet 0 gives 0, 20; otherwise curOffet, 20, e.g. 40, 20.
     */
    private void getRecipe(boolean ALL, boolean clearer) {

        // Holds the caller's clearer flag for the anonymous callback, which passes it to
        // updateNewMenu.
        boolean myclearer = clearer;

        if(clearer){ //刷新清空时 把offet重置
            curOffet = 0;
        }

        final QueryBean queryBean = new QueryBean();
        if(ALL == true && curOffet != 0){
            queryBean.setOffset(0);
            queryBean.setLimit(curOffet);
        }else if(ALL ==true && curOffet == 0){
            queryBean.setOffset(0);
            queryBean.setLimit(pageSize);
        } else{
            queryBean.setOffset(curOffet);
            queryBean.setLimit(pageSize);
        }
        final int curOffetI = curOffet;  //保存这一次的数据的curOffet现在的值

        // Limits the query to recipes whose create_id is the logged-in user's id, newest
        // create_time first.
        queryBean.addQueryOrder("create_id", new Equals<>(AccountManager.getInstance().getAccountsTable().getUser_id()), "create_time", Order.DESCENDING);
        if(recipesType != ALL_RECIPES){//在全部/未发布/已发布/未通过 基础上筛选
            // Example: SMART_RECIPES (2) filters on type 1 and USUAL_RECIPES (3) on type 0.
            queryBean.addQuery("type", new Equals<>(recipesType - 1));
        }

         CoreHttpApi.getRecipe( this, queryBean, new FotileRequestCallBack() {
                    @Override
                    public void onError(int code, String responseInfo) {
                        super.onError(code, responseInfo);
                        // Skipped once the fragment has no creator activity, so views are not
                        // touched after it leaves. Otherwise it stops the spinner, shows a retry
                        // message and starts one token-refresh thread, which in turn posts a
                        // reload from offset 0.
                        if(getCreatorActivity() != null){
                            isRefresh = false;
                            if(menu_topic_scl.isRefreshing()) {
                                menu_topic_scl.onRefreshComplete();
                            }
                            ToolsHelper.showInfo(mContext,"获取数据失败，请重试");

                            if (flagofreflash == false) {
                                flagofreflash = true;
                                Thread reflashtoken = new Thread(new reflashApplytokenHandler());
                                reflashtoken.start();
                            }
                        }
                    }

                    @Override
                    public void onResponse(int code, String responseInfo) {
                        super.onResponse(code, responseInfo);
                        // A reply that arrives after the fragment has lost its activity is
                        // dropped.
                        if(getCreatorActivity() == null){
                            return;
                        }

                        LogHelper.d("getRecipe: " + responseInfo);
                        if(menu_topic_scl.isRefreshing()) {
                            menu_topic_scl.onRefreshComplete();
                        }

                        ListResponse<RecipesBean> responseEntitys = null;

                        try{
                            Gson gson = new Gson();
                            Type type_list = new TypeToken<ListResponse<RecipesBean>>(){
                            }.getType();

                            responseEntitys = gson.fromJson(responseInfo, type_list);

                        }catch (Exception e){
                            e.printStackTrace();
                            StringWriter sw = new StringWriter();
                            e.printStackTrace(new PrintWriter(sw, true));
                            String str = sw.toString();
                            LogUtils.e(str);
                        }

                        if (responseEntitys != null) {
                            // A reply shorter than pageSize, including an empty one, marks the
                            // end: 12 items against 20 sets isEnd. A null list leaves isEnd as it
                            // was.
                            if (responseEntitys.list != null && ((responseEntitys.list.size() == 0) || (responseEntitys.list.size() < pageSize))) {
                                isEnd = true;
                            }

                            final List<RecipesBean> listResponsefinal = responseEntitys.list;

                            updateNewMenu(listResponsefinal, myclearer);

                        }
                    }
                }
        );
    }

    /**
     * Merges a reply into recipesList. clearer empties the list and the adapter first. A reply
     * that is not a pull-up replaces the list, and a pull-up reply is appended. curOffet grows by
     * the raw reply size because filtering comes after: a pull-up at 20 with 20 items, 5 of them
     * status 2, gives curOffet 40 and five new rows.
     */
    public void updateNewMenu(List<RecipesBean> recipesBeanList, boolean clearer) {
        if(clearer){
            recipesList.clear();
            curOffet = 0;
            myRecipesAdapter.setData(recipesList);
        }
        if(recipesBeanList != null ){
            if(!isPullToRefresh) {
                recipesList.clear();
                curOffet = 0;
            }else if(!isFirstGet && isEnd){
                ToolsHelper.showInfo(mContext,"没有更多数据了~~~");
                isEnd = false;
            }
            isFirstGet = false;
            isPullToRefresh = false;
            curOffet = curOffet + recipesBeanList.size(); //拿到响应数据 加上原来的curOffet
            int successedsize = 0;
            if (recipesBeanList!= null && (recipesBeanList.size() != 0)) {

                for (RecipesBean recipesBeanTemp : recipesBeanList) {
                    // Keeps status-2 rows only; status-1 (published) rows are counted, so the
                    // check below can tell an all-published page.
                    if(recipesBeanTemp.getStatus() == 2) {
                        recipesList.add(recipesBeanTemp);
                    }else if(recipesBeanTemp.getStatus() == 1){
                        successedsize++;
                    }
                }
            }
            // If no rows are kept and every returned item is published, a token refresh starts
            // once and then reloads from offset 0. An empty reply also counts, since both sizes
            // are 0. Any other outcome clears flagofreflash.
            if(recipesList.size() == 0 && successedsize == recipesBeanList.size()){
                if(flagofreflash == false){
                    flagofreflash = true;
                    Thread reflashtoken = new Thread(new reflashApplytokenHandler());
                    reflashtoken.start();
                }
            }else{
                flagofreflash = false;
            }

            if(recipesList.size() == 0){
                empty_view.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the list's layout space while the empty view shows.
                menu_topic_rcy.setVisibility(View.INVISIBLE);
            }else{
                empty_view.setVisibility(View.GONE);
                menu_topic_rcy.setVisibility(View.VISIBLE);
            }
            myRecipesAdapter.setData(recipesList);
        }else{
            // A null list shows no-more-data only for a pull-up; the rows stay, apart from any
            // clearing done above.
            if(isPullToRefresh) {
                ToolsHelper.showInfo(mContext, "没有更多数据了~~~");
            }
            isPullToRefresh = false;
        }
    }

    /**
     * 显示编辑菜谱的菜单
     *
     * @param recipesBean
     * @param postion
     */
    private void showPopupWindow(RecipesBean recipesBean, int postion) {
        // Both branches build a new popup for the chosen recipe, dropping any earlier one. It is
        // centred over the activity's act_tablayout_title view.
        if (myPopupWindow == null) {
            initPopupWindow(recipesBean, postion);
        } else {
            myPopupWindow = null;
            initPopupWindow(recipesBean, postion);
        }
        View parent = getActivity().findViewById(R.id.act_tablayout_title);
        myPopupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /**
     * 初始化PopupWindow：
     * 编辑图片,编辑设备(type为1时),编辑基本信息,编辑准备步骤,编辑烹饪步骤,删除菜谱
     */
    private void initPopupWindow(final RecipesBean recipesBean, final int postion) {
        final List<String> strings = new ArrayList();
        strings.add(getString(R.string.edit_pic));

        // The edit-device entry appears only for type 1, which shifts the positions after it. The
        // click handler therefore matches each entry by its text, not by its index.
        if (recipesBean.getType() == 1) {
            strings.add(getString(R.string.edit_device));
        }

        strings.add(getString(R.string.edit_base_msg));
        strings.add(getString(R.string.edit_prepare_step));
        strings.add(getString(R.string.edit_step));
        strings.add(getString(R.string.delete_recipes));

        myPopupWindow = new MyPopupWindow(getActivity(), strings, 0, new PopWindowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                if (strings.get(position).equals(getString(R.string.cancel))) {
                    myPopupWindow.myDismiss();
                    myPopupWindow = null;
                    return;
                } else if (strings.get(position).contains(getString(R.string.delete_recipes))) {
                    myPopupWindow.dismiss();
                    showDeleteDialog(recipesBean, postion);
                    return;
                }

                final Intent intent = new Intent();
                intent.putExtra("ACTIVITY_TYPE", 2);
                //设置当前要编辑的菜谱
                CreateRecipesManage.getInstance().setCurRecipesBean(recipesBean);
                FotileDevice device = null;
                if(recipesBean != null && recipesBean.getDevices().size() > 0) {
                    // Looks up the first attached device by id among FotileDevices. For a C2
                    // device, every non-empty entry opens the basic-information editor instead.
                    device = FotileDevices.getInstance().getByDeviceId(((Device) recipesBean.getDevices().get(0)).getDevice_id());
                }
                if(device != null && device.isC2()) {
                    if (TextUtils.isEmpty(strings.get(position))) {
                        myPopupWindow.dismiss();
                        myPopupWindow = null;
                        return;
                    } else {
                        intent.setClass(getActivity(), CreateRecInformationActivity.class); //C2设备只进入基本信息编辑
                    }
                }else if(strings.get(position).equals(getString(R.string.edit_base_msg))){
                    intent.setClass(getActivity(), CreateRecInformationActivity.class);
                }else if(strings.get(position).equals(getString(R.string.edit_device))){
                    intent.setClass(getActivity(), CreateRecDeviceActivity.class);
                }else if(strings.get(position).equals(getString(R.string.edit_step))){
                    intent.setClass(getActivity(), CreateRecSetupActivity.class);
                    intent.putExtra("ACTIVITY_TAG", "TYPE_COOKING");
                }else if(strings.get(position).equals(getString(R.string.edit_prepare_step))){
                    intent.setClass(getActivity(), CreateRecSetupActivity.class);
                    intent.putExtra("ACTIVITY_TAG", "TYPE_PREPARE");
                }else if(strings.get(position).equals(getString(R.string.edit_pic))){
                    intent.setClass(getActivity(), CreateRecCoverActivity.class);
                }else{
                    // An entry with no matching editor just closes the popup.
                    myPopupWindow.dismiss();
                    myPopupWindow = null;
                    return;
                }

                myPopupWindow.dismiss();
                myPopupWindow = null;
                startActivity(intent);
            }
        });
    }

    /**
     * 显示仅带提示的对话框
     *
     * @param tips
     * @param isError
     * @param isFinish
     */
    public void showOnlyTipsDialog(String tips, boolean isError, boolean isFinish) {
        // Empty tips or a missing dialog do nothing. Otherwise a non-cancelable tip with no
        // buttons replaces any open one, and message 1 hides it after 3000 ms; removing a pending
        // 1 first restarts that timer.
        if (TextUtils.isEmpty(tips) || tipsDialog == null) {
            return;
        }
        hideTipsDialog();

        tipsDialog.showNoButtonDialog(tips, isError);
        tipsDialog.setCancelable(false);
        if (handler != null) {
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, 3000);
        }
    }
    /**
     * 显示提示的对话框
     */
    public void showDialogWithTips(String tips, String leftName, View.OnClickListener leftOnClickListener, String rightName, View.OnClickListener rightOnClickListener) {
        // Replaces any open tip with a two-button dialog whose title is R.string.hint.
        if (TextUtils.isEmpty(tips) || tipsDialog == null) {
            return;
        }
        hideTipsDialog();
        tipsDialog.showDialogWithTips(getString(R.string.hint), tips, leftName, leftOnClickListener, rightName, rightOnClickListener);
    }

    /**
     * 隐藏提示的对话框
     */
    public void hideTipsDialog() {
        if (tipsDialog != null) {
            tipsDialog.dismiss();
        }
    }


    /**
     * 删除菜谱
     *
     * @param recipesBean
     * @param postion
     */
    public void showDeleteDialog(final RecipesBean recipesBean, final int postion) {
        // Cancel hides the dialog and drops the popup reference; delete hides it and calls
        // deleteRecipe with the same recipe and position.
        showDialogWithTips(
                getString(R.string.delete_recipes_tips),
                getString(R.string.cancel),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideTipsDialog();
                        myPopupWindow = null;
                    }
                },
                getString(R.string.delete),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideTipsDialog();
                        deleteRecipe(recipesBean, postion);
                    }
                }
        );
    }

    public void deleteRecipe(RecipesBean recipesBean, final int postion) {
        // Deletes by recipe id. A success reply removes the row at postion, so postion must still
        // index the same recipe when the reply arrives.
        CoreHttpApi.deleteRecipe(recipesBean.get_id(), new FotileRequestCallBack() {
            @Override
            public void onFailure(HttpException error, String msg) {
                super.onFailure(error, msg);
                LogHelper.i("删除菜谱失败:" + error);
                showOnlyTipsDialog(getString(R.string.delete_fail), true, false);
                myPopupWindow = null;
            }

            @Override
            public void onSuccess(ResponseInfo code) {
                code.toString();
                LogHelper.i("删除菜谱成功:" + code);
                showOnlyTipsDialog(getString(R.string.delete_success), false, true);

                // One record fewer on the server, so the next pull-up offset moves back one: 40
                // becomes 39. The check keeps it from going below 0.
                if(curOffet > 0){
                    curOffet = curOffet - 1;
                }
                recipesList.remove(postion);
                myRecipesAdapter.setData(recipesList);
                myPopupWindow = null;
            }

            @Override
            public void onError(int responseCode, String response) {
                LogHelper.i("删除菜谱失败:" + response);
                if(getCreatorActivity() == null){
                    return;
                }
                showOnlyTipsDialog(getString(R.string.delete_fail), true, false);

                myPopupWindow = null;
            }
            @Override
            public void onResponse(int code, String responseInfo) {
                LogHelper.i("删除菜谱成功:" + responseInfo);
                // The screen may have been left before the reply came back; the views are then
                // not touched.
                if(getCreatorActivity() == null){
                    return;
                }
                // Success: the row goes and curOffet drops by one, then the list or the empty view
                // is shown depending on whether any rows are left.
                showOnlyTipsDialog(getString(R.string.delete_success), false, true);

                if(curOffet > 0){
                    curOffet = curOffet - 1;
                }
                recipesList.remove(postion);
                if(recipesList.size() == 0){
                    empty_view.setVisibility(View.VISIBLE);
                    menu_topic_rcy.setVisibility(View.INVISIBLE);
                }else{
                    empty_view.setVisibility(View.GONE);
                    menu_topic_rcy.setVisibility(View.VISIBLE);
                }
                myRecipesAdapter.setData(recipesList);
                myPopupWindow = null;
            }
        });
    }

    /**
     * 菜谱类型筛选
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(BaseEvent event) {
        // The event parameter's string form holds the new recipesType, e.g. "2" for smart recipes,
        // and a non-numeric value throws NumberFormatException. The list reloads from offset 0,
        // and isFirstGet is set again before the reply arrives.
        if (event.getType().equals("recipes_select")) {
            recipesType = Integer.valueOf(event.getParameter().toString());
            getRecipe(false,true);
            isFirstGet = true;
        }
    }

    /**
     * Runs getApplyToken on its own thread because it blocks and can throw IOException. On success
     * it posts message 2, a reload from offset 0, after 500 ms on the handler's looper. On failure
     * it only logs, and flagofreflash stays set.
     */
    class reflashApplytokenHandler implements Runnable {

        @Override
        public void run() {
            try {
                LogHelper.e("开始获取菜谱token feiled");
                CoreHttpApi.getApplyToken();
                LogHelper.e("获取菜谱token成功 feiled");
                // Read once into a local, since onDestroy may null the field while this thread
                // runs.
                Handler currentHandler = handler;
                if (currentHandler != null) {
                    currentHandler.sendEmptyMessageDelayed(2, 500);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back closes an open popup first; otherwise the base behaviour runs. It returns true
        // either way.
        if (myPopupWindow != null && myPopupWindow.isShowing()) {
            myPopupWindow.myDismiss();
        } else {
            super.onBackPressed();
        }
        return true;
    }

    /**
     * 处理接收到的消息
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Message 1 hides the tip, scheduled by showOnlyTipsDialog. Message 2 reloads from
            // offset 0, posted after a token refresh.
            if (msg.what == 1) {
                hideTipsDialog();
            }else if(msg.what == 2){
                getRecipe(false,true);
            }
            return true;
        }
    });

    @Override
    public void onclicksharebtn(int pos) {
        // Adapter share-button callback; it opens the same edit popup as a long press for the row
        // at pos.
        showPopupWindow(recipesList.get(pos), pos);
    }



}
