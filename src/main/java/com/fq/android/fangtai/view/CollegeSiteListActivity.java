/*
 * Shows a list of venues and nearby shops and lets the user pick one, or the current location, as
 * the location to use. The choice is written into the shared MyApplication.lat and lng fields, and
 * the activity finishes with RESULT_OK and no Intent data. Loading starts in initValue, which
 * requests the first page of the venue list and the detail of the venue at the current
 * coordinates, sending the account id when logged in and an empty string otherwise. Responses
 * arrive as EventBus events on the main thread, received only between onStart and onStop, and are
 * routed by apiNo to updateView or to the header labels. Pull-to-refresh in both directions sends
 * the list request again, with pageNum and isPullUpRefresh shared between the listeners and the
 * callbacks.
 */
package com.fq.android.fangtai.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fq.android.fangtai.MyApplication;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.CollageHomeBean;
import com.fq.android.fangtai.data.CollegeStoreBean;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.manage.AccountManager;
import com.fq.android.fangtai.view.adapter.BaseRecycleAdapter;
import com.fq.android.fangtai.view.adapter.CollegeStoresAdapter;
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

public class CollegeSiteListActivity extends BaseActivity {

    private String address;
    private String name;
    /**
     * Last parsed list response; only set in the storeList branch of the success handler.
     */
    private CollegeStoreBean collegeStoreBean;
    private Context mContext;
    @ViewInject(R.id.now_location_layout)
    private LinearLayout now_location_layout;//当前位置
    @ViewInject(R.id.current_college_site_shops_list)
    private RecyclerView current_college_site_shops_list;//附近体验店
    @ViewInject(R.id.current_college_site_stores_list)
    private RecyclerView current_college_site_stores_list;//更多场馆
    @ViewInject(R.id.current_college_site_name)
    private TextView current_college_site_name;//当前位置名称
    @ViewInject(R.id.current_college_site_address)
    private TextView current_college_site_address;//当前位置地址
    @ViewInject(R.id.top_back_btn)
    private Button top_back_btn;
    @ViewInject(R.id.top_title_tv)
    private TextView top_title_tv;
    @ViewInject(R.id.college_site_list_scrll)
    private PullToRefreshScrollView college_site_list_scrll;
    //滚到顶部按钮
    @ViewInject(R.id.btn_scrl_top)
    private ImageView btn_scrl_top;

    private CollegeStoresAdapter collegeStoresAdapter;
    /**
     * Page last requested from the server, starting at 1. Pull-up increments it before sending,
     * pull-down resets it to 1, and a failed list request moves it back by one but never below 1.
     */
    private int pageNum = 1;
    private final int pageSize = 5;//分页时是有5条
    /**
     * Set by both pull directions and cleared when the list request answers or fails. While it is
     * true, the response also ends the refresh animation, and an empty page shows a no-more-data
     * message.
     */
    private boolean isPullUpRefresh = false;
    /**
     * Venues accumulated across all loaded pages, in display order. Item clicks in the venue list
     * index into it by position, so it must match what the adapter shows.
     */
    private List<CollegeClassesModel> storeModels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
    }

    private void init() {

    }


    @Override
    protected void onStart() {
        // Closes any loading dialog left open before the screen becomes visible again.
        if (LoadingDialog.isDlgShow()) {
            LoadingDialog.dismissDialog();
        }
        super.onStart();
        //注册事件
        try {
            // Events are only delivered while the activity is started. Any exception from
            // register, such as one for an already registered subscriber, is ignored.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onStop() {
        //销毁事件
        try {
            // Unregistering here means responses that arrive while the activity is stopped are not
            // handled by this screen.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
        }

        super.onStop();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_college_site_list;
    }

    @Override
    protected void initData() {
        initValue();
        // Both listeners use collegeStoresAdapter and the scroll view, so initView must already
        // have created them.
        college_site_list_scrll.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                //下拉刷新
                isPullUpRefresh = true;
                // Clearing first drops every page already loaded, because updateView appends to
                // storeModels rather than replacing it.
                storeModels.clear();
                collegeStoresAdapter.notifyDataSetChanged();
                pageNum = 1;
                if (AccountManager.getInstance().isLogin()) {
                    // Logged-in users get the list for their account id. The current-venue header
                    // is not requested again in this branch.
                    CoreHttpApi.storeList(AccountManager.getInstance().getAccountsTable().getId(), 1, pageSize);
                } else {
                    CoreHttpApi.storeList("", 1, pageSize);
                    CoreHttpApi.Current_CollegeDetail(MyApplication.currentLat, MyApplication.currentLng, "");
                }

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                //上拉加载更多
                isPullUpRefresh = true;

                if (AccountManager.getInstance().isLogin()) {
                    // Pre-increment asks for the next page. After pages 1 and 2 are loaded,
                    // pageNum is 2, so this sends 3 and leaves pageNum at 3. The error callback
                    // rolls it back to 2 if the request fails.
                    CoreHttpApi.storeList(AccountManager.getInstance().getAccountsTable().getId(), ++pageNum, pageSize);
                } else {
                    CoreHttpApi.storeList("", ++pageNum, pageSize);
                    CoreHttpApi.Current_CollegeDetail(MyApplication.currentLat, MyApplication.currentLng, "");
                }
            }
        });
    }

    @OnClick({2131755621, 2131757587})
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_btn:
                CollegeSiteListActivity.this.finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        // Injection must come first, because every @ViewInject field is null until it runs.
        ViewUtils.inject(this);
        // mContext is later used by initValue's dialog and by the layout managers, so initView has
        // to run before initData.
        mContext = this;
        top_back_btn.setVisibility(View.VISIBLE);
        top_title_tv.setText("场馆列表");

        // Starts empty; rows appear when updateView hands the adapter storeModels.
        collegeStoresAdapter = new CollegeStoresAdapter(this, R.layout.item_college_store, new ArrayList<CollegeClassesModel>());
        current_college_site_stores_list.setAdapter(collegeStoresAdapter);
        current_college_site_stores_list.setLayoutManager(new NoScrollLinearLayoutManager(mContext));

        now_location_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Choosing the current location copies the device coordinates into the shared
                // selected-location fields. The result carries no Intent data, so the choice
                // travels only through these fields.
                MyApplication.lat = MyApplication.currentLat;
                MyApplication.lng = MyApplication.currentLng;

                setResult(RESULT_OK);
                finish();
            }
        });

        //item的点击事件
        collegeStoresAdapter.setOnItemClickLitener(new BaseRecycleAdapter.OnItemClickLitener() {
            // position indexes storeModels, which lines up with the adapter's rows because
            // updateView passes that same list to setData.
            @Override
            public void onItemClick(View view, int position) {

                //将当前点击item的地理位置存入变量
                MyApplication.lat = storeModels.get(position).getLat();
                MyApplication.lng = storeModels.get(position).getLng();

                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        //默认上下拉
        college_site_list_scrll.setMode(PullToRefreshBase.Mode.BOTH);

        //滚到顶部
        btn_scrl_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posting delays the scroll until the ScrollView has handled pending layout, so
                // fullScroll(FOCUS_UP) sees its final size and reaches the top.
                college_site_list_scrll.getRefreshableView().post(new Runnable() {
                    @Override
                    public void run() {
                        college_site_list_scrll.getRefreshableView().fullScroll(ScrollView.FOCUS_UP);
                    }
                });

            }
        });
    }

    /**
     * 初始化值
     */
    private void initValue() {


        // Shows the wait dialog only if none is open, so the two requests below share one dialog.
        // The first callback to arrive dismisses it.
        if (!LoadingDialog.isDlgShow()) {
            LoadingDialog.showDialog(mContext, "请稍后");
        }

        // Both requests go out together and answer independently. The list asks for page 1 with
        // pageSize 5, and the header uses the device's current coordinates.
        if (AccountManager.getInstance().isLogin()) {
            CoreHttpApi.storeList(AccountManager.getInstance().getAccountsTable().getId(), 1, pageSize);
            CoreHttpApi.Current_CollegeDetail(MyApplication.currentLat, MyApplication.currentLng, AccountManager.getInstance().getAccountsTable().getId());
        } else {
            CoreHttpApi.storeList("", 1, pageSize);
            CoreHttpApi.Current_CollegeDetail(MyApplication.currentLat, MyApplication.currentLng, "");
        }

    }

    /**
     * 接受http回调
     *
     * @param event
     */
    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        // Dismissed for every response before the apiNo check, so events from unrelated APIs also
        // close the dialog.
        LoadingDialog.dismissDialog();
        if ("storeList".equals(apiNo) || "current_cookCollegeDetail".equals(apiNo)) {
            switch (apiNo) {
                case "storeList":
                    Log.d("FT", "场馆列表:" + result);
                    // Parsing may yield null; the null checks below and in updateView cover that
                    // case.
                    collegeStoreBean = GsonImplHelp.get().toObject(result, CollegeStoreBean.class);
                    Log.d("FT", "场馆列表2:" + result);
                    // Only refresh responses end the pull animation and reset the flag. The first
                    // load goes straight to updateView, which skips a null body without showing
                    // any message.
                    if (isPullUpRefresh) {
                        college_site_list_scrll.onRefreshComplete();
                        isPullUpRefresh = false;
                        // A page counts as empty only if both venues and shops are empty. For
                        // example, 0 venues and 2 shops still updates the view.
                        if (collegeStoreBean == null || collegeStoreBean.getData() == null
                                || (collegeStoreBean.getData().getStoreList().size() == 0 && collegeStoreBean.getData().getShopList().size() == 0)) {
                            ToolsHelper.showInfo(getActivity(), "没有更多数据了");
                        } else {
                            updateView(collegeStoreBean);
                        }
                    } else {
                        updateView(collegeStoreBean);
                    }
                    break;

                case "current_cookCollegeDetail":
                    CollageHomeBean collageHomeBean = GsonImplHelp.get().toObject(result, CollageHomeBean.class);
                    // Header labels stay unchanged when the detail response cannot be parsed or
                    // has no data.
                    if (collageHomeBean != null && collageHomeBean.getData() != null) {
                        current_college_site_name.setText(collageHomeBean.getData().getStoreName());
                        current_college_site_address.setText(collageHomeBean.getData().getDetailAddress());
                    }
                    break;

                default:
                    LoadingDialog.dismissDialog();
                    break;
            }
        }

    }

    /**
     * http错误回调
     *
     * @param event
     */
    public void onEventMainThread(HttpRequestErrorEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        LoadingDialog.dismissDialog();
        // Only a failed list request needs handling; a failed header request just leaves the old
        // labels in place.
        if ("storeList".equals(apiNo) || "current_cookCollegeDetail".equals(apiNo)) {
            switch (apiNo) {
                case "storeList":
                    Log.d("FT", "场馆列表error:" + result);
                    LoadingDialog.dismissDialog();
                    if (isPullUpRefresh) {
                        college_site_list_scrll.onRefreshComplete();
                        isPullUpRefresh = false;
                        // Undoes the pull-up pre-increment so a retry requests the same page.
                        // After a failed pull-down, pageNum is already 1 and stays there.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                    }
                    break;
                default:
                    LoadingDialog.dismissDialog();
                    break;
            }
        }
    }

    /**
     * 更新view
     *
     * @param collegeStoreBean
     */
    private void updateView(CollegeStoreBean collegeStoreBean) {
        //为体验馆列表赋值
        if (collegeStoreBean != null && collegeStoreBean.getData() != null) {

            // Each venue page is appended, so pages 1 and 2 of 5 items give 10 rows.
            for (CollegeStoreBean.DataBean.StoreListBean storeBean : collegeStoreBean.getData().getStoreList()) {
                CollegeClassesModel collegeClassesModel = new CollegeClassesModel();
                collegeClassesModel.setShortTitle(storeBean.getStoreName());
                collegeClassesModel.setAddress(storeBean.getDetailAddress());
                collegeClassesModel.setPath(storeBean.getTitlePicture().getPath());
                collegeClassesModel.setLink(storeBean.getUrl());
                collegeClassesModel.setLat(storeBean.getLat());
                collegeClassesModel.setLng(storeBean.getLng());
                storeModels.add(collegeClassesModel);
            }
            // Passes the shared accumulated list, which the item click listener also indexes.
            collegeStoresAdapter.setData(storeModels);

            //为附近体验店list赋值
            Log.d("FT", "更多场馆size:体验馆列表:" + collegeStoreBean.getData().getStoreList().size() + "  体验店:" + collegeStoreBean.getData().getShopList().size());
            // Unlike venues, shops are not accumulated. Each response builds a new list and a new
            // adapter, replacing the shops shown before.
            List<CollegeClassesModel> models = new ArrayList<>();
            for (CollegeStoreBean.DataBean.StoreListBean storeBean : collegeStoreBean.getData().getShopList()) {
                CollegeClassesModel collegeClassesModel = new CollegeClassesModel();
                collegeClassesModel.setShortTitle(storeBean.getStoreName());
                collegeClassesModel.setAddress(storeBean.getDetailAddress());
                collegeClassesModel.setPath(storeBean.getTitlePicture().getPath());
                collegeClassesModel.setLink(storeBean.getUrl());
                collegeClassesModel.setLat(storeBean.getLat());
                collegeClassesModel.setLng(storeBean.getLng());
                models.add(collegeClassesModel);
            }


            BaseRecycleAdapter<CollegeClassesModel> imgAndTxtAdapter = new CollegeStoresAdapter(this, R.layout.item_college_store,
                    models);
            current_college_site_shops_list.setLayoutManager(new NoScrollLinearLayoutManager(mContext));
            current_college_site_shops_list.setAdapter(imgAndTxtAdapter);
            // This listener reads from the local models list captured for this adapter, so
            // positions refer to the shops of the latest response.
            imgAndTxtAdapter.setOnItemClickLitener(new BaseRecycleAdapter.OnItemClickLitener() {
                @Override
                public void onItemClick(View view, int position) {

                    //将当前点击item的地理位置存入变量
                    MyApplication.lat = models.get(position).getLat();
                    MyApplication.lng = models.get(position).getLng();

                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            });

            // Closes the dialog if it is still open once the rows are filled.
            if (LoadingDialog.isDlgShow()) {
                LoadingDialog.dismissDialog();
            }
        }
    }


}
