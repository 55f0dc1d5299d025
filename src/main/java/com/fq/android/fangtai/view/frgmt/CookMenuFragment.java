/*
 * Shows a recipe screen with two lists inside one pull-to-refresh scroll view: a two-column grid
 * of hot recipes and a paged single-column list of the newest recipes. initView wires the
 * adapters, click handlers and refresh listener, then sends the hot request and the newest request
 * for page 1 through CoreHttpApi. Replies come back as EventBus events handled in
 * onEventMainThread, so the fragment registers in onStart and unregisters in onStop. A successful
 * reply is parsed into MenuListBean and sent by its apiNo either to updateHotMenu, which replaces
 * the hot list, or to updateNewMenu, which appends to newMenuModelList. pageNum and
 * isPullToRefresh are shared between the refresh listener and both event handlers.
 */
package com.fq.android.fangtai.view.frgmt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.fq.android.fangtai.view.AssortedMenuActivity2;
import com.fq.android.fangtai.view.MenuTopicActivity;
import com.fq.android.fangtai.view.adapter.BaseRecycleAdapter;
import com.fq.android.fangtai.view.adapter.HotMenuAdapter;
import com.fq.android.fangtai.view.adapter.model.CollegeClassesModel;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshBase;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshScrollView;
import com.fq.android.fangtai.view.recyclerview.layoutmanager.NoScrollGridLayoutManager;
import com.fq.android.fangtai.view.recyclerview.layoutmanager.NoScrollLinearLayoutManager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public class CookMenuFragment extends Fragment implements View.OnClickListener {

    private View view;
    @ViewInject(R.id.current_week_hot_menu)
    private RecyclerView current_week_hot_menu;
    @ViewInject(R.id.the_latly_cook_menu)
    private RecyclerView the_latly_cook_menu;

    /**
     * Both adapters are the same class with different item layouts: the hot one uses item_menu_hot
     * in a grid, and the newest one uses item_menu_new in a linear list.
     */
    private HotMenuAdapter hotMenuAdapter;
    private HotMenuAdapter latlyMenuAdapter;

    private Context mContext;

    /**
     * The hot grid's click handler reads this list. updateHotMenu builds a new one on each call,
     * so it is null until the first hot reply arrives.
     */
    private List<CollegeClassesModel> modelList;

    /**
     * 1-based page of the newest list. Pull-down resets it to 1 and pull-up raises it before the
     * request. It is rolled back when a pull-up request fails, but not when a reply is empty.
     */
    private int pageNum = 1;

    /**
     * Number of items asked for in each page of the newest list, so page 2 covers items 7 to 12.
     */
    private final int pageSize = 6;

    /**
     * Set by either pull gesture and cleared by a newMenu reply, a newMenu error or onStop. While
     * it is set, the success handler ends the refresh animation and treats an empty page as the
     * end of the list instead of passing it on.
     */
    private boolean isPullToRefresh = false;

    @ViewInject(R.id.cook_menu_base_scl)
    private PullToRefreshScrollView cook_menu_base_scl;

    @ViewInject(R.id.top_menu_txt)
    private TextView top_menu_txt;
    @ViewInject(R.id.top_title_tv)
    private TextView top_title_tv;
    @ViewInject(R.id.btn_scrl_top)
    private ImageView btn_scrl_top;

    @ViewInject(R.id.top_left_menu_txt)
    private TextView top_right_menu_txt;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's XML layout params are not resolved against
        // the container.
        view = inflater.inflate(R.layout.fragment_cook_menu,null);
        // Injection must come before initView, which uses the injected views at once.
        ViewUtils.inject(this,view);
        initView(view);

        return  view ;
    }

    @Override
    public void onResume() {
        // Page timing for MobclickAgent: onPageStart here is paired with onPageEnd in onPause, and
        // both use the mPageName key.
        VdsAgent.onFragmentResume(this);
        super.onResume();
        MobclickAgent.onPageStart(mPageName);

    }

    @Override
    public void onPause() {
        VdsAgent.onFragmentPause(this);
        super.onPause();
        MobclickAgent.onPageEnd(mPageName);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Any exception from register is swallowed, as is any exception from unregister in onStop,
        // so a repeated or unmatched call does not stop the lifecycle.
        try {
            EventBus.getDefault().register(this);
        }catch (Exception e){

        }
    }

    @Override
    public void onStop() {
        try {
            // After this, replies that arrive while the fragment is stopped are not delivered to
            // it. The pull flag and the dialog are reset so the next start begins from a plain
            // state.
            EventBus.getDefault().unregister(this);
            isPullToRefresh = false;
            if (LoadingDialog.isDlgShow()){
                LoadingDialog.dismissDialog();
            }
        }catch (Exception e){

        }

        super.onStop();
    }

    public void initData(){

    }

    private void requestHotMenu(){
        // The dialog is shown only if none is open, so starting both requests together gives one
        // dialog. If showing it fails, the failure is logged and the request is still sent.
        if (!LoadingDialog.isDlgShow()){
            try {
                LoadingDialog.showDialog(mContext, "请稍后");
            }catch (Exception e){
                Log.d("FT","异常..");
            }
        }
        // The reply is handled by the "hotMenu" branches of the two event handlers.
        CoreHttpApi.hotMenu();
    }

    private void requestLatlyMenu( int pageNum ) {
        if (!LoadingDialog.isDlgShow()) {
        }
        // Asks for the given page of the newest list, and the reply is handled by the "newMenu"
        // branches. This path never opens the loading dialog.
        CoreHttpApi.newMenu(pageNum, pageSize,"");
    }

    private void pullToRequestLatlyMenu(int pageNum) {
        // Used by pull-up; it sends the same request as requestLatlyMenu.
        CoreHttpApi.newMenu(pageNum, pageSize,"");
    }

    private void initView( View view ){
        top_title_tv.setText(R.string.recipes);
        // mContext is first set here, so the adapters, dialog and click handlers that use it
        // depend on initView having run.
        mContext = getActivity();
        top_menu_txt.setVisibility(View.VISIBLE);
        top_menu_txt.setText("");
        top_right_menu_txt.setVisibility(View.INVISIBLE);
        hotMenuAdapter = new HotMenuAdapter(mContext, R.layout.item_menu_hot, new ArrayList<>());

        // No-scroll layout managers leave all scrolling to the outer scroll view, so both lists
        // move as one page.
        current_week_hot_menu.setLayoutManager(new NoScrollGridLayoutManager(mContext,2, GridLayoutManager.VERTICAL, false));
        current_week_hot_menu.setAdapter( hotMenuAdapter);
        hotMenuAdapter.setOnItemClickLitener(new BaseRecycleAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // A missing list, a null entry or an empty link shows the empty-address message.
                // Otherwise the web view opens with the entry's link, short title, recipe id, long
                // title and image path.
                if (modelList != null && modelList.get(position) != null && !TextUtils.isEmpty(modelList.get(position).getLink()) && modelList.size() > 0) {
                    WebViewActivityHelper.startWebViewActivity(mContext, modelList.get(position).getLink(), modelList.get(position).getShortTitle(), modelList.get(position).getRecipeId(), modelList.get(position).getLongTitle(), modelList.get(position).getPath());
                } else {
                    ToolsHelper.showInfo(mContext, "地址为空，无法跳转");
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        latlyMenuAdapter = new HotMenuAdapter(mContext, R.layout.item_menu_new, new ArrayList<>());
        the_latly_cook_menu.setAdapter( latlyMenuAdapter );
        the_latly_cook_menu.setLayoutManager(new NoScrollLinearLayoutManager( mContext ));
        latlyMenuAdapter.setOnItemClickLitener(new BaseRecycleAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Indexes newMenuModelList, the list the adapter was given in updateNewMenu and
                // pull-down, so positions line up with the rows shown.
                if (newMenuModelList != null && newMenuModelList.get(position) != null && !TextUtils.isEmpty(newMenuModelList.get(position).getLink())) {
                    WebViewActivityHelper.startWebViewActivity(mContext, newMenuModelList.get(position).getLink(),newMenuModelList.get(position).getShortTitle(), newMenuModelList.get(position).getRecipeId(), newMenuModelList.get(position).getLongTitle(), newMenuModelList.get(position).getPath());
                } else {
                    ToolsHelper.showInfo(mContext, "地址为空，无法跳转");
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });


        // BOTH turns on pull-down, which reloads page 1, and pull-up, which loads the next page.
        cook_menu_base_scl.setMode(PullToRefreshBase.Mode.BOTH);

        cook_menu_base_scl.setPullLabel("努力加载中...", PullToRefreshBase.Mode.BOTH);
        cook_menu_base_scl.setLastUpdatedLabel("1分钟前");


        cook_menu_base_scl.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-down resets to page 1 and empties both the list and the adapter before the
                // requests go out. Because updateNewMenu appends, skipping this would show page 1
                // after the old items again.
                pageNum = 1;
                isPullToRefresh = true;
                newMenuModelList.clear();
                latlyMenuAdapter.setData(newMenuModelList);
                latlyMenuAdapter.notifyDataSetChanged();
                requestHotMenu();
                requestLatlyMenu(1);
                // Called right away rather than on reply, so the header closes before the data
                // arrives; the newMenu reply calls it again.
                cook_menu_base_scl.onRefreshComplete();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                isPullToRefresh = true;
                // The prefix increment raises the field before the call, so the first pull-up asks
                // for page 2 and the next one for page 3.
                pullToRequestLatlyMenu(++pageNum);
            }
        });

        top_menu_txt.setOnClickListener(this);
        top_right_menu_txt.setOnClickListener(this);

        btn_scrl_top.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Posting puts the scroll after any pending layout, so fullScroll works on the
                // current content height.
                cook_menu_base_scl.getRefreshableView().post(new Runnable() {
                    @Override
                    public void run() {
                        cook_menu_base_scl.getRefreshableView()
                                .fullScroll(ScrollView.FOCUS_UP);
                    }
                });
            }
        });

        // First load when the view is built: the hot list and page 1 of the newest list.
        requestHotMenu();
        requestLatlyMenu(1);
    }

    /**
     * 更新 现在当红
     *
     * @param menuListBean
     */
    public void updateHotMenu(MenuListBean menuListBean) {
        // A new list is built on every call and replaces the one the click handler reads. The
        // adapter receives it only when the reply has data.
        modelList = new ArrayList<>();
        if (menuListBean != null && menuListBean.getData() != null) {
            for ( MenuListBean.DataBean dataBean : menuListBean.getData() ) {
                CollegeClassesModel model = new CollegeClassesModel();
                model.setShortTitle(dataBean.getName());
                StringBuffer description = new StringBuffer();
                if (dataBean.getProperties() != null && dataBean.getProperties().getLabel() != null) {
                    // Labels are joined with " / " between them, so ["Quick","Spicy"] gives "Quick
                    // / Spicy". With no labels the string is empty.
                    for ( int i = 0; i < dataBean.getProperties().getLabel().size(); i++ ) {
                        description.append(dataBean.getProperties().getLabel().get(i));
                        if( i != dataBean.getProperties().getLabel().size() - 1 ){
                            description.append(" / ");
                        }
                    }
                }
                model.setModyfidate(description.toString());

                model.setViewCount(dataBean.getPageviews());
                model.setLongTitle(dataBean.getInstructions());
                model.setFavorite(dataBean.getCollect_count());
                // Only the first image is kept. With no images the path stays unset, while
                // updateNewMenu stores "" in that case.
                if(dataBean.getImages() != null && dataBean.getImages().size() > 0){
                    model.setPath(dataBean.getImages().get(0));
                }
                model.setLink(dataBean.getUrl());
                model.setRecipeId(dataBean.get_id());
                model.setType(dataBean.getType());
                modelList.add(model);
            }
            hotMenuAdapter.setData(modelList);
        }
    }

    /**
     * Holds the newest recipes across pages. Pull-down empties it before page 1 is loaded again.
     */
    List<CollegeClassesModel> newMenuModelList = new ArrayList<>();

    /**
     * 更新 最新菜谱
     *
     * @param menuListBean
     */
    public void updateNewMenu(MenuListBean menuListBean) {
        // Items are appended, so page 2's six items follow page 1's. A null bean or null data
        // leaves both the list and the adapter unchanged.
        if (menuListBean != null && menuListBean.getData() != null) {
            for (MenuListBean.DataBean dataBean : menuListBean.getData()) {
                CollegeClassesModel model = new CollegeClassesModel();
                model.setShortTitle(dataBean.getName());
                StringBuffer description = new StringBuffer();
                if (dataBean.getProperties() != null && dataBean.getProperties().getLabel() != null && dataBean.getProperties().getLabel().size() > 0) {
                    for (int i = 0; i < dataBean.getProperties().getLabel().size(); i++) {
                        description.append(dataBean.getProperties().getLabel().get(i));
                        if (i != dataBean.getProperties().getLabel().size() - 1) {
                            description.append(" / ");
                        }
                    }
                }
                model.setModyfidate(description.toString());

                model.setViewCount(dataBean.getPageviews());
                model.setFavorite(dataBean.getCollect_count());
                model.setPath(dataBean.getImages() != null && dataBean.getImages().size() > 0 ? dataBean.getImages().get(0) : "");
                model.setLink(dataBean.getUrl());
                model.setType(dataBean.getType());
                model.setRecipeId(dataBean.get_id());
                model.setLongTitle(dataBean.getInstructions());

                newMenuModelList.add(model);
            }
            latlyMenuAdapter.setData(newMenuModelList);
            latlyMenuAdapter.notifyDataSetChanged();
        }

    }

    /**
     * EventBus delivers every successful HTTP reply here on the main thread. Only "hotMenu" and
     * "newMenu" are acted on; for all other apiNo values the open dialog is just closed.
     */
    public void onEventMainThread( HttpRequestEvent event ){
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        if (LoadingDialog.isDlgShow()){
            LoadingDialog.dismissDialog();
        }
        if ( "hotMenu".equals(apiNo) || "newMenu".equals(apiNo)){
          switch ( apiNo ){
              case "hotMenu":
                  try {
                      LoadingDialog.dismissDialog();
                      // A parse or update failure for the hot list is caught and logged, and the
                      // grid keeps its old rows.
                      MenuListBean menuListBean = GsonImplHelp.get().toObject(result,MenuListBean.class);
                      updateHotMenu(menuListBean);
                      LogHelper.i("热门菜谱:"+ result);
                  }catch (Exception e){
                      LogHelper.e("热门菜谱A",e);
                  }
                 break;
              case "newMenu":
                  LoadingDialog.dismissDialog();
                  // Ends the refresh animation if it is still running, for example after a
                  // pull-up.
                  if (cook_menu_base_scl.isRefreshing()) {
                      cook_menu_base_scl.onRefreshComplete();
                  }
                  LogHelper.i("最新菜谱1:" + result);
                  MenuListBean menuListBeanNew = GsonImplHelp.get().toObject(result,MenuListBean.class);
                  LogHelper.i("最新菜谱:" + result);
                  // A pull-triggered reply with a null bean, null data or no items shows the
                  // no-more-data message and skips the update. On the first load the same empty
                  // reply goes to updateNewMenu, which then does nothing visible.
                  if (isPullToRefresh){
                      cook_menu_base_scl.onRefreshComplete();
                      isPullToRefresh = false;
                      if (menuListBeanNew == null || menuListBeanNew.getData() == null || menuListBeanNew.getData().size() == 0){
                          ToolsHelper.showInfo(getActivity(), "没有更多数据了");
                          break;
                      }
                  }

                  updateNewMenu(menuListBeanNew);
                  break;
              default:
                  LoadingDialog.dismissDialog();
                  break;
          }
        }
    }

    /**
     * Errors close the dialog. A newMenu error also ends the refresh animation, undoes a pull-up's
     * page advance and clears isPullToRefresh. The lists stay as they were.
     */
    public void onEventMainThread( HttpRequestErrorEvent event ){
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        Log.d("FT", "菜谱Error:" + result);
        if (LoadingDialog.isDlgShow()){
            LoadingDialog.dismissDialog();
        }
        // Switches on the same apiNo values as the success handler, but without that handler's
        // outer check on apiNo.
        switch ( apiNo ){

            case "hotMenu":
                LoadingDialog.dismissDialog();
                break;
            case "newMenu":
                LoadingDialog.dismissDialog();
                if (cook_menu_base_scl.isRefreshing()) {
                    cook_menu_base_scl.onRefreshComplete();
                }
                // The page number never drops below 1. For example, a failed pull-up that asked
                // for page 3 sets pageNum back to 2, so the next pull-up asks for page 3 again. A
                // failed pull-down leaves it at 1.
                if (isPullToRefresh && pageNum > 1) {
                    pageNum--;
                }
                isPullToRefresh = false;
                break;
            default:
                LoadingDialog.dismissDialog();
                break;
        }
    }


    @Instrumented
    @Override
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Header clicks: top_menu_txt opens AssortedMenuActivity2, and the view with id
        // top_left_menu_txt, held in the field top_right_menu_txt, opens MenuTopicActivity.
        switch ( view.getId() ){
            case R.id.top_menu_txt:
                Intent intent = new Intent();
                intent.setClass( mContext, AssortedMenuActivity2.class);
                startActivity(intent);
                break;
            case R.id.top_left_menu_txt:
                Intent intent1 = new Intent();
                intent1.setClass(mContext, MenuTopicActivity.class);
                startActivity(intent1);
                break;
        }
    }
    /**
     * Created with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that builds the fragment.
     */
    private MyHandler myHandler = new MyHandler();

    /**
     * Builds the newest-list models off the calling thread, then has MyHandler hand the list to
     * the adapter through message 1.
     */
    private class UpdateThread extends Thread {

        private MenuListBean menuListBean = null;

        /**
         * Stores the bean before Thread.start so that run can read it. A second call on the same
         * thread object throws IllegalThreadStateException.
         */
        public void start(MenuListBean menuListBean) {
            this.menuListBean = menuListBean;
            start();
        }

        @Override
        public void run() {
            // Empties the list unless a pull is running, then clears the flag, so a non-pull
            // update replaces the list and a pull update appends to it.
            if (!isPullToRefresh){
                newMenuModelList.clear();
            }
            isPullToRefresh = false;
            // Unlike updateNewMenu, this loop leaves the long title unset.
            for (MenuListBean.DataBean dataBean : menuListBean.getData()) {
                CollegeClassesModel model = new CollegeClassesModel();
                model.setShortTitle(dataBean.getName());
                StringBuffer description = new StringBuffer();
                if( dataBean.getProperties() != null && dataBean.getProperties().getLabel() != null && dataBean.getProperties().getLabel().size() > 0 ){
                    for (int i = 0; i < dataBean.getProperties().getLabel().size(); i++) {
                        description.append(dataBean.getProperties().getLabel().get(i));
                        if (i != dataBean.getProperties().getLabel().size() - 1) {
                            description.append(" / ");
                        }
                    }
                }
                model.setModyfidate(description.toString());

                model.setViewCount(dataBean.getPageviews());
                model.setFavorite(dataBean.getCollect_count());
                model.setPath(dataBean.getImages() != null && dataBean.getImages().size() > 0 ? dataBean.getImages().get(0) : "");
                model.setLink(dataBean.getUrl());
                model.setType(dataBean.getType());
                model.setRecipeId(dataBean.get_id());
                newMenuModelList.add(model);
            }
            // Message 1 makes handleMessage give newMenuModelList to latlyMenuAdapter on the
            // handler's thread.
            myHandler.sendEmptyMessage(1);
            interrupt();
        }
    }

    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Only setData is called here; notifyDataSetChanged is not.
                    latlyMenuAdapter.setData(newMenuModelList);
                    break;
            }
        }
    }

    /**
     * Key for the MobclickAgent page start and end calls in onResume and onPause.
     */
    private final String mPageName = "CookMenuFragment";

    /*
      * setUserVisibleHint()在fragment创建时会先被调用一次， 传入false
      * 当显示此fragment时，再一次被调用，传入true 当隐藏此fragment时，也会被调用，传入false
      */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Passes the new visibility to VdsAgent after the framework has recorded it.
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);

    }



    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Passes the hidden state to VdsAgent after the framework has handled the change.
        VdsAgent.onFragmentHiddenChanged(this, hidden);

    }

}
