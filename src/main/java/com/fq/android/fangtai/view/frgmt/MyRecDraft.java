/*
 * Shows the single recipe draft kept in the create-recipe cache and lets the user resume recipe
 * creation from it or start a new one. initData builds the list adapter, the pull-to-refresh
 * listener and the empty-state text, and initView, which uses that adapter and list, fills them
 * from the cache or shows the empty view. Tapping a list item runs checkIsRecordRecipe, which
 * reads the cache again and, through the shared tipsDialog, either offers to reopen the creation
 * screen for the saved step or sends the user to pick a recipe type. The dialog and the EventBus
 * registration are set up in onCreate, and they are released in onDestroy together with the
 * Handler that closes the dialog automatically.
 */
package com.fq.android.fangtai.view.frgmt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.Bind;

import com.fq.android.fangtai.MyApplication;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.db.RecipesCache;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.manage.CreateRecipesManage;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.ui.recipes.MyRecipesActivity;
import com.fq.android.fangtai.ui.recipes.createrecipes.CreateRecDeviceActivity;
import com.fq.android.fangtai.ui.recipes.createrecipes.CreateRecSelectTypeAcivity;
import com.fq.android.fangtai.view.BaseFragment;
import com.fq.android.fangtai.view.EmptyView;
import com.fq.android.fangtai.view.MyPopupWindow;
import com.fq.android.fangtai.view.adapter.BaseRecycleAdapter;
import com.fq.android.fangtai.view.adapter.RecipesAdapter;
import com.fq.android.fangtai.view.adapter.RecipesTopicAdapter;
import com.fq.android.fangtai.view.dialog.TipsDialog;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshBase;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshScrollView;
import com.fq.android.fangtai.view.recyclerview.layoutmanager.NoScrollLinearLayoutManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is passed to its adapter in initData and implements the adapter's share-click
 * callback, which is left empty here.
 */
public class MyRecDraft extends BaseFragment<MyRecipesActivity> implements RecipesTopicAdapter.clicksharebtn {

    /////////////////////////////////////////////////////////////////////////////////////////////
    //                                         属性定义                                        //
    /////////////////////////////////////////////////////////////////////////////////////////////


    @Bind(R.id.menu_topic_scl)
    PullToRefreshScrollView menu_topic_scl;//上拉刷新下拉加载控件
    @Bind(R.id.menu_topic_rcy)
    RecyclerView menu_topic_rcy;//列表控件
    @Bind(R.id.refresh_recylerview_emptyview)
    EmptyView empty_view;//空页面提示框
    public final static int COLLECT_REQUEST=1000;//收藏请求码
    public final static int ORIGINAL_REQUEST_DELETE=1001;//删除请求码
    public final static int ORIGINAL_REQUEST_EDIT=1002;//修改请求码


    public final static int SMART_RECIPES = 2;//智能菜谱
    public final static int ALL_RECIPES = 1;//全部菜谱
    public final static int USUAL_RECIPES = 3;//常用菜谱
    /**
     * 上一次服务器返回信息的末尾位置
     */
    private int curOffet = 0;
    /**
     * 服务器是否已经返回末尾的提示
     */

    private boolean isEnd = false;
    /**
     * 服务器是否需要一刷新操作
     */

    private boolean isRefresh = false;

    /**
     * 是否接口返回抓取
     */

    private boolean isFirstGet = true;

    //弹出窗口
    private MyPopupWindow myPopupWindow;

    private Context mContext;
    private final int pageSize = 10;//每次请求的数据条数
    /**
     * Starts at 1; requestTopicList sends pageNum together with 10*pageNum, so page 1 sends (1,
     * 10) and page 3 sends (3, 30).
     */
    private int pageNum = 1;
    private boolean isPullToRefresh=false;
    /**
     * Starts as ALL_RECIPES and is replaced by the parsed parameter of a "recipes_select" event,
     * so a parameter of "2" gives SMART_RECIPES.
     */
    private int recipesType = ALL_RECIPES;
    RecipesTopicAdapter myRecipesAdapter;
    /**
     * initData replaces this with a new list, and initView adds the cached draft to whichever list
     * is current, so initData must run before initView.
     */
    List<RecipesBean>recipesList=new ArrayList<>();
    private RecipesAdapter<RecipesBean> recipesAdapter;//目前隐藏
    private TipsDialog tipsDialog;
    /**
     * A message with what 1, which showOnlyTipsDialog posts with a 3000 ms delay, closes the tips
     * dialog; messages with other codes are ignored but still returned as handled.
     */
    private Handler handler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if(msg.what==1){
                hideTipsDialog();
            }
            return true;
        }
    });

    /**
     * @return A new instance of fragment MyRecDraft.
     */
    public static MyRecDraft newInstance() {
        MyRecDraft fragment = new MyRecDraft();
        Bundle args = new Bundle();
        // An empty arguments bundle is attached, so getArguments() is non-null for fragments
        // created here.
        fragment.setArguments(args);
        return fragment;
    }

    public MyRecDraft() {
        // Required empty public constructor
    }


    /////////////////////////////////////////////////////////////////////////////////////////////
    //                                      fragment必调方法                                   //
    /////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * onStart
     */
    @Override
    public void onStart() {
        super.onStart();


    }

    /**
     * onStop
     */
    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * 布局
     * @return layout id
     */
    @Override
    protected int initLayoutID() {
        // This layout must contain the three ids that the view binder looks up, or binding fails.
        return R.layout.fgt_my_menu;
    }



    /**
     * fragment的onCreate方法
     * @param savedInstanceState Bundle
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister call in onDestroy; while the fragment is registered,
        // onEventMainThread receives BaseEvent posts on the main thread.
        EventBus.getDefault().register(this);
        // Created once per fragment and shared by the tips methods and checkIsRecordRecipe.
        tipsDialog= new TipsDialog(getActivity());
    }


    /**
     * onResume
     */
    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * onDestroy
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        hideTipsDialog();
        if(myPopupWindow!=null) {
            myPopupWindow.clear();
            myPopupWindow = null;
        }
        // Clearing queued messages before the handler is nulled stops a pending auto-close from
        // running after destruction; showOnlyTipsDialog checks the handler for null, so later
        // calls skip the timer.
        handler.removeCallbacksAndMessages(null);
        handler=null;
    }
    @Override
    public boolean onBackPressed() {
        if(myPopupWindow!=null && myPopupWindow.isShowing()){
            myPopupWindow.myDismiss();
        }else{
            super.onBackPressed();
        }
        // Returns true on both branches, so the back press counts as handled whether a popup was
        // closed or the default handling ran.
        return true;
    }

    /////////////////////////////////////////////////////////////////////////////////////////////
    //                                         其他方法                                         //
    /////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    protected void initData() {

        // The application context backs the adapter, the layout manager and the toasts, so these
        // are tied to the application rather than to the hosting activity.
        mContext = MyApplication.getInstance();

        empty_view.setEmptyTips(getString(R.string.noDraft), null);
        // The adapter starts with an empty list; initView later supplies the cached draft through
        // setData.
        myRecipesAdapter = new RecipesTopicAdapter(mContext, R.layout.item_menu_topic_myrecipe, new ArrayList<RecipesBean>());
        myRecipesAdapter.setP(this);
        menu_topic_rcy.setLayoutManager(new NoScrollLinearLayoutManager(mContext));
        menu_topic_rcy.setAdapter(myRecipesAdapter);
        // BOTH allows pulling from the top and from the bottom; each callback below only records
        // the direction in isPullToRefresh, shows a toast and ends the refresh at once.
        menu_topic_scl.setMode(PullToRefreshBase.Mode.BOTH);
        menu_topic_scl.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                isPullToRefresh=false;
                Toast.makeText(mContext,"下拉刷新",Toast.LENGTH_SHORT).show();
                // onRefreshComplete is called only while a refresh is in progress, which ends the
                // spinner.
                if (menu_topic_scl.isRefreshing()) {
                    menu_topic_scl.onRefreshComplete();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                isPullToRefresh=true;
                Toast.makeText(mContext,"上拉刷新",Toast.LENGTH_SHORT).show();
                if (menu_topic_scl.isRefreshing()) {
                    menu_topic_scl.onRefreshComplete();
                }
            }
        });
        // A new list is created here and given to recipesAdapter; initView adds the draft to this
        // same list object.
        recipesList=new ArrayList<>();
        recipesAdapter = new RecipesAdapter<>(getCreatorActivity(), recipesList);
        // Every tap runs the same resume check whatever its position, because initView adds only
        // the one cached draft; the position is only logged.
        myRecipesAdapter.setOnItemClickLitener(new BaseRecycleAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                LogHelper.d("dianji1111111111111111111111111111111111111111111111111+++++++++++++++++++++"+position);
                checkIsRecordRecipe();
            }

            @Override
            public void onItemLongClick(View view, int position) {
                LogHelper.d("chang an 1111111111111111111111111111111111111111111111111+++++++++++++++++++++"+position);

            }
        });
    }

    /**
     * 初始化view
     * @param view 根视图
     */
    @Override
    protected void initView(View view) {
        //从 CreateRecipesManage获取缓存的草稿菜谱
        RecipesCache recipesCache= CreateRecipesManage.getInstance().getRecipesCache();
        // A draft is shown only when the cache exists and has a non-null id; otherwise the empty
        // view appears and the list is made INVISIBLE, so it still takes layout space, rather than
        // GONE.
        if(recipesCache!=null && recipesCache.getId()!=null) {
            recipesList.add(recipesCache.getRecipes());
            myRecipesAdapter.setData(recipesList);
            empty_view.setVisibility(View.GONE);
            menu_topic_rcy.setVisibility(View.VISIBLE);
        }else{
            empty_view.setVisibility(View.VISIBLE);
            menu_topic_rcy.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * 请求网络数据
     */
    private void requestTopicList(){
        // With pageNum 2 this sends (2, 20): the second number grows with the page count.
        CoreHttpApi.topicMenu(pageNum,10*pageNum,"");
    }
    /**
     * 请求网络数据
     */
    private void pullToRequestTopicList(int nextPageNum){
        // Unlike requestTopicList, this sends the given page number with a fixed 10, so page 3
        // sends (3, 10).
        CoreHttpApi.topicMenu(nextPageNum,10,"");
    }


    /**
     * 显示提示框，用于网络拉取时展示提示信息，无操作按钮，3秒后自动消失
     * @param tips 展示字符串
     * @param isError 是否为错误提示
     * @param isFinish 未使用
     */
    public void showOnlyTipsDialog(String tips, boolean isError, boolean isFinish) {
        // Empty or null tips, or a missing dialog, change nothing; otherwise any open dialog is
        // closed first, so only one is shown at a time.
        if(!TextUtils.isEmpty(tips) && tipsDialog != null) {
            hideTipsDialog();
            tipsDialog.showNoButtonDialog(tips,isError);
            // Not cancelable, so the user cannot dismiss it; it closes through the timer or
            // hideTipsDialog.
            tipsDialog.setCancelable(false);
            if(handler!=null) {
                // Removing the pending message restarts the 3-second timer, so an earlier call
                // cannot close a newer dialog early.
                handler.removeMessages(1);
                handler.sendEmptyMessageDelayed(1,3000);
            }
        }
    }



    /**
     * 显示提示框，并且加入点击事件
     * @param tips 展示字符串
     * @param str_ok_btn 确认字符串
     * @param double_btn_ok_onClickListener 制定字符串点击事件
     * @param str_cance_btn 取消字符串
     * @param double_btn_cancel_onClickListener 取消字符串点击事件
     */
    public void showDialogWithTips(final String tips, final String str_ok_btn, final View.OnClickListener double_btn_ok_onClickListener, final String str_cance_btn, final View.OnClickListener double_btn_cancel_onClickListener) {
        if(!TextUtils.isEmpty(tips) && tipsDialog != null) {
            hideTipsDialog();
            // The title is always the hint string, and the caller's tips become the message;
            // unlike showOnlyTipsDialog, no auto-close timer is set.
            tipsDialog.showDialogWithTips(getString(R.string.hint),tips, str_ok_btn, double_btn_ok_onClickListener, str_cance_btn, double_btn_cancel_onClickListener);
        }
    }



    public void hideTipsDialog() {
        if(tipsDialog != null) {
            tipsDialog.dismiss();
        }
    }



    //EventBus相关
    ///////////////////////////////////////////////////////////////////////////////////////////////
    //                             响应方法    主线程
    ///////////////////////////////////////////////////////////////////////////////////////////////

    public void onEventMainThread(BaseEvent event) {
        // Only "recipes_select" events are handled; the parameter's text must parse as an integer,
        // or Integer.valueOf throws NumberFormatException, and isFirstGet is set back to true.
        if(event.getType().equals("recipes_select")) {
            recipesType = Integer.valueOf(event.getParameter().toString());
            isFirstGet = true;

        }
    }

    @Override
    public void onclicksharebtn(int pos) {

    }

    //跳创建的操作
    private void checkIsRecordRecipe() {
        // The cache is read again on each tap, so any change made since initView ran is taken into
        // account.
        final RecipesCache recipesCache=CreateRecipesManage.getInstance().getRecipesCache();
        //验证缓存，提示弹框相应界面继续创建，没有缓存进选择菜系界面
        if(recipesCache!=null && recipesCache.getRecipes().get_id()!=null){
            // Maps the saved creation step to the screen class to reopen; a null result leads to
            // starting a new recipe instead.
            Class<?>targetClass= CreateRecipesManage.getInstance().getActivityByCache(recipesCache.getCurStep());
            if (targetClass!=null) {
                final Class<?> finalActivityClass;
                //判断智能设备是否存在，如果是有设备的智能菜谱，如果设备被删除
                if (!TextUtils.isEmpty(recipesCache.getSmartDeviceMac())) {
                    // If the device with that MAC is no longer known, the draft cannot resume: a
                    // dialog appears, and confirming it deletes the cache and opens the
                    // select-type screen with ACTIVITY_TYPE 0.
                    if (FotileDevices.getInstance().getByMac(recipesCache.getSmartDeviceMac()) == null) {
                        tipsDialog.showDialogWithTips(getString(R.string.create_smart_recipes_device_delete_tips), getString(R.string.i_get_it), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                hideTipsDialog();
                                //清除缓存
                                CreateRecipesManage.getInstance().deleteRecipesCache();
                                //删除菜谱，重新选择分类
                                Intent intent=new Intent(getActivity(),CreateRecSelectTypeAcivity.class);
                                intent.putExtra("ACTIVITY_TYPE",0);
                                startActivity(intent);

                            }
                        }, true);
                        // Returning here keeps the resume dialog below from opening as well.
                        return;
                    }
                }else{
                    // Without a device MAC, any step above 5 reopens CreateRecDeviceActivity
                    // instead of the mapped screen; step 10 goes there tagged RECNAME, while step
                    // 3 keeps its mapped screen tagged TYPE_COOKING.
                    if(recipesCache.getCurStep()>5){
                        targetClass=CreateRecDeviceActivity.class;
                    }
                }
                // Copied to a final local because targetClass may be reassigned above, and the
                // anonymous listener can only capture a final variable.
                finalActivityClass = targetClass;
                // The first button only closes the dialog and leaves the cache in place; the
                // second resumes creation.
                tipsDialog.showImageDialogWithTips(getString(R.string.create_recipes_not_compete_tips), getString(R.string.not_now), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideTipsDialog();
                    }
                    //这里确认相应界面
                }, getString(R.string.enter), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideTipsDialog();
                        //利用缓存信息重建activity实例
                        CreateRecipesManage.getInstance().setCurRecipesCache(recipesCache);
                        Intent intent;
                        intent=new Intent(getActivity(),finalActivityClass);
                        intent.putExtra("ACTIVITY_TYPE",0);
                        // The tag depends on the saved step: steps 2, 3, 4, 5, 6, 10 and 11 each
                        // get one, and any other step, such as 1 or 7, starts the screen with no
                        // ACTIVITY_TAG.
                        if(recipesCache.getCurStep()==2) {
                            intent.putExtra("ACTIVITY_TAG","TYPE_PREPARE");
                        }else if(recipesCache.getCurStep()==3) {
                            intent.putExtra("ACTIVITY_TAG","TYPE_COOKING");
                        }else if(recipesCache.getCurStep()==5) {
                            intent.putExtra("ACTIVITY_TAG","TYPE_RECDEVICE");
                        }else if(recipesCache.getCurStep()==11) {
                            intent.putExtra("ACTIVITY_TAG","RECINFORMATION");
                        }else if(recipesCache.getCurStep()==10) {
                            intent.putExtra("ACTIVITY_TAG","RECNAME");
                        }else if(recipesCache.getCurStep()==4) {
                            intent.putExtra("ACTIVITY_TAG","SELECTTYPE");
                        }else if(recipesCache.getCurStep()==6) {
                            intent.putExtra("ACTIVITY_TAG","STOVE_SELECT");
                        }
                        startActivity(intent);
                    }
                });
                // Returns once the dialog is shown; navigation happens only when the user presses
                // enter.
                return;
            }
        }
        //没有缓存进选择菜系界面
        Intent intent=new Intent(getActivity(),CreateRecSelectTypeAcivity.class);
        intent.putExtra("ACTIVITY_TYPE",0);
        startActivity(intent);
    }
}
