/*
 * Presents a location picker that hands the user's choice back to the calling screen through
 * setResult and then finishes. Requests for the city list, the top stores and the current college
 * detail go out through CoreHttpApi. Their replies come back on the main thread as EventBus events
 * matched by apiNo and are turned into adapter models for two RecyclerViews. The From extra tells
 * the caller which path was taken: 0 for the current location, 1 for a top store, and 2 for a city
 * message posted to the static handler. Replies only arrive between the EventBus registration in
 * onStart and the unregistration in onStop.
 */
package com.fq.android.fangtai.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.fq.android.fangtai.data.CityStoreInfo;
import com.fq.android.fangtai.data.ShopCityModel;
import com.fq.android.fangtai.data.TopStoreInfo;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.manage.AccountManager;
import com.fq.android.fangtai.view.adapter.BaseRecycleAdapter;
import com.fq.android.fangtai.view.adapter.CollegeStoresAdapter;
import com.fq.android.fangtai.view.adapter.ShopCityAdapter;
import com.fq.android.fangtai.view.adapter.model.CollegeClassesModel;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshBase;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshScrollView;
import com.fq.android.fangtai.view.recyclerview.layoutmanager.NoScrollLinearLayoutManager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 学院场馆位置选择
 */
public class CollegeSiteListActivity2 extends BaseActivity {
    @ViewInject(R.id.top_back_btn)
    private Button top_back_btn;
    @ViewInject(R.id.current_college_site_shops_list)
    private RecyclerView current_college_site_shops_list;
    @ViewInject(R.id.current_college_site_stores_list)
    private RecyclerView current_college_site_stores_list;
    @ViewInject(R.id.top_title_tv)
    private TextView top_title_tv;
    @ViewInject(R.id.current_college_site_name)
    private TextView current_college_site_name;
    @ViewInject(R.id.current_college_site_address)
    private TextView current_college_site_address;
    @ViewInject(R.id.now_location_layout)
    private LinearLayout now_location_layout;
    @ViewInject(R.id.college_site_list_scrll)
    private PullToRefreshScrollView college_site_list_scrll;
    @ViewInject(R.id.btn_scrl_top)
    private ImageView btn_scrl_top;
    /**
     * Rows are built by updateStore from topStoreInfo in the same order, so a row position is also
     * an index into topStoreInfo's data.
     */
    private CollegeStoresAdapter collegeStoresAdapter;
    private Context mContext;
    private String address, name;
    /**
     * Last parsed getCity reply; it is replaced on every city response, including empty ones.
     */
    private CityStoreInfo cityStoreInfo;
    /**
     * Last parsed getTopStore reply, read again by the store row click handler; it stays null
     * until the first reply arrives.
     */
    private TopStoreInfo topStoreInfo;
    /**
     * Static so other code can post to this screen without holding the activity; it is set in init
     * during onCreate and cleared in onDestroy, so senders must check it for null.
     */
    public static Handler mhandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        mhandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // A message with what 1 carries CityCode and CityName in its data bundle and
                // closes the screen with From 2; other what values are ignored.
                switch (msg.what) {
                    case 1:
                        Bundle bundle = msg.getData();
                        String cityCode = bundle.getString("CityCode");
                        String CityName = bundle.getString("CityName");
                        Intent intent = new Intent();
                        intent.putExtra("From", "2");
                        intent.putExtra("CityCode", cityCode);
                        intent.putExtra("CityName", CityName);
                        setResult(RESULT_OK, intent);
                        finish();
                        break;
                }
            }
        };
    }

    @Override
    protected void onStart() {
        // Any loading dialog still showing is closed before the screen becomes visible.
        if (LoadingDialog.isDlgShow()) {
            LoadingDialog.dismissDialog();
        }
        super.onStart();
        try {
            // Exceptions from registering, such as registering the same subscriber twice, are
            // swallowed so onStart still completes.
            EventBus.getDefault().register(this);//注册eventbus
        } catch (Exception e) {
        }
    }

    @OnClick({
            2131755621, 2131757587
    })
    private void onClick(View v) {
        // Only the back button id is handled; a click on any other view bound by the annotation
        // does nothing.
        switch (v.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
        }
    }

    @Override
    protected void onStop() {
        try {
            // After this, replies that arrive while the screen is stopped are not delivered here;
            // an exception, for example when not registered, is ignored.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {

        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The anonymous Handler holds a reference to this activity, so clearing the static field
        // stops the destroyed screen being kept alive through it and lets senders see that it is
        // gone.
        mhandler = null;
        super.onDestroy();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_college_site_list;
    }

    /**
     * Page counter, reset to 1 on each pull-down refresh.
     */
    private int pageNum = 1;// 当前页
    private final int pageSize = 5;
    /**
     * Set when a pull gesture starts a reload; the next getCity reply or getCity error ends the
     * refresh animation and clears it, while getTopStore replies leave it untouched.
     */
    private boolean isPullUpRefresh = false;


    @Override
    protected void initData() {
        // Sends the first round of requests before the refresh listener is attached.
        initValue();
        //ScrollView 下拉刷新
        college_site_list_scrll.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                isPullUpRefresh = true;
                // Pull-down empties the shared store list in place and restarts the page count
                // before reloading.
                storeModels.clear();
                pageNum = 1;
                if (AccountManager.getInstance().isLogin()) {
                    CoreHttpApi.getCity();
                    CoreHttpApi.getTopStore();

                } else {
                    CoreHttpApi.getCity();
                    CoreHttpApi.getTopStore();
                }

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-up keeps the current list and pageNum; the getTopStore reply rebuilds the
                // store list either way.
                isPullUpRefresh = true;
                if (AccountManager.getInstance().isLogin()) {
                    CoreHttpApi.getCity();
                    CoreHttpApi.getTopStore();



                } else {
                    CoreHttpApi.getCity();
                    CoreHttpApi.getTopStore();
                }
            }
        });

    }

    @Override
    protected void initView() {
        com.lidroid.xutils.ViewUtils.inject(this);
        mContext = this;
        top_back_btn.setVisibility(View.VISIBLE);
        top_title_tv.setText("城市选择");
        // replace removes every occurrence of that character, not only a trailing one.
        current_college_site_name.setText(MyApplication.currentCityName.replace("市", ""));
        // The adapter starts with an empty list; updateStore later hands it storeModels.
        collegeStoresAdapter = new CollegeStoresAdapter(this, R.layout.item_college_store, new ArrayList<CollegeClassesModel>());
        current_college_site_stores_list.setAdapter(collegeStoresAdapter);
        current_college_site_stores_list.setLayoutManager(new NoScrollLinearLayoutManager(mContext));
        now_location_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Choosing the current location copies the current coordinates into the shared lat
                // and lng, then returns From 0 with an empty CityCode, so the caller gets only the
                // city name.
                MyApplication.lat = MyApplication.currentLat;
                MyApplication.lng = MyApplication.currentLng;

                String CityName = MyApplication.currentCityName;
                String CityCode = "";
                Intent intent = new Intent();
                intent.putExtra("From", "0");
                intent.putExtra("CityCode", CityCode);
                intent.putExtra("CityName", CityName);
                setResult(RESULT_OK, intent);

                finish();
            }
        });

        collegeStoresAdapter.setOnItemClickLitener(new BaseRecycleAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes topStoreInfo's data directly; this works because updateStore
                // built the rows from that list in order, so row 2 maps to data element 2.
                String StoreId = topStoreInfo.getData().get(position).getStoreId();
                String CityName = topStoreInfo.getData().get(position).getCityName();
                String CityCode = topStoreInfo.getData().get(position).getCityCode();
                String StoreName = topStoreInfo.getData().get(position).getStoreName();
                String StoreAddress = topStoreInfo.getData().get(position).getDetailAddress();
                Intent intent = new Intent();
                intent.putExtra("From", "1");//表示是学院场馆界面
                intent.putExtra("StoreId", StoreId);//场馆id
                intent.putExtra("CityName", CityName);
                intent.putExtra("CityCode", CityCode);
                intent.putExtra("StoreName", StoreName);
                intent.putExtra("StoreAddress", StoreAddress);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        // BOTH turns on both the pull-down and pull-up gestures, which are handled by the listener
        // set in initData.
        college_site_list_scrll.setMode(PullToRefreshBase.Mode.BOTH);
        btn_scrl_top.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Posting puts the scroll on the view's message queue, behind work that is already
                // queued.
                college_site_list_scrll.getRefreshableView().post(new Runnable() {

                    @Override
                    public void run() {
                        college_site_list_scrll.getRefreshableView()
                                .fullScroll(ScrollView.FOCUS_UP);
                    }
                });
            }
        });
    }

    private void initValue() {
        // The dialog is shown only when none is up, so repeated calls do not stack dialogs.
        if (!LoadingDialog.isDlgShow()) {
            LoadingDialog.showDialog(mContext, "请稍后");
        }
        // Logged-in users send their account id with the college detail request, and guests send
        // an empty id; the city and top store requests are the same in both branches.
        if (AccountManager.getInstance().isLogin()) {
            CoreHttpApi.getCity();
            CoreHttpApi.getTopStore();
            CoreHttpApi.Current_CollegeDetail(MyApplication.currentLat, MyApplication.currentLng, AccountManager.getInstance().getAccountsTable().getId());
        } else {
            CoreHttpApi.getCity();
            CoreHttpApi.getTopStore();
            CoreHttpApi.Current_CollegeDetail(MyApplication.currentLat, MyApplication.currentLng, "");
        }
    }

    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        // The dialog is closed on every reply, so the first of the three replies to arrive closes
        // it.
        LoadingDialog.dismissDialog();
        if ("getCity".equals(apiNo)
                || "getTopStore".equals(apiNo)
                || "current_cookCollegeDetail".equals(apiNo)) {
            switch (apiNo) {
                // The college detail reply is accepted but not used.
                case "current_cookCollegeDetail":
                    break;
                case "getTopStore":
                    //获取顶部场馆
                    LogHelper.i("北京上海场馆:" + result);
                    // A null parse result is passed on as well; updateStore then leaves the store
                    // list empty.
                    topStoreInfo = GsonImplHelp.get().toObject(result, TopStoreInfo.class);
                    updateStore(topStoreInfo);
                    break;
                case "getCity":
                    LogHelper.i("城市选择:" + result);
                    cityStoreInfo = GsonImplHelp.get().toObject(result, CityStoreInfo.class);
                    LogHelper.i("城市选择2:" + result);
                    // During a pull refresh, an empty or missing city list ends the refresh, shows
                    // a notice and returns early, so the cities already on screen stay there.
                    if (isPullUpRefresh) {
                        college_site_list_scrll.onRefreshComplete();
                        isPullUpRefresh = false;
                        if (cityStoreInfo == null || cityStoreInfo.getData() == null || cityStoreInfo.getData().size() == 0) {
                            ToolsHelper.showInfo(getActivity(), "没有更多数据了");

                            return;
                        }
                    }
                    updateView(cityStoreInfo);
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
        LoadingDialog.dismissDialog();
        // Only getCity errors end a pull refresh; a getTopStore error just closes the dialog.
        if ("getCity".equals(apiNo) || "getTopStore".equals(apiNo))
            switch (apiNo) {
                case "getCity":
                    Log.d("FT", "城市选择error:" + result);
                    LoadingDialog.dismissDialog();
                    if (isPullUpRefresh) {
                        college_site_list_scrll.onRefreshComplete();
                        isPullUpRefresh = false;
                    }
                    break;
                default:
                    LoadingDialog.dismissDialog();
                    break;
            }
    }

    /**
     * Shared list handed to collegeStoresAdapter; updateStore and pull-down both clear it in place
     * instead of replacing it.
     */
    private List<CollegeClassesModel> storeModels = new ArrayList<>();

    /**
     * The null checks sit in the loop condition, so a null reply or null data gives the adapter an
     * empty list; path and link both take the store image.
     */
    private void updateStore(TopStoreInfo topStoreInfo) {
        storeModels.clear();
        for (int i = 0; topStoreInfo != null && topStoreInfo.getData() != null && i < topStoreInfo.getData().size(); i++) {

            CollegeClassesModel collegeClassesModel = new CollegeClassesModel();
            collegeClassesModel.setShortTitle(topStoreInfo.getData().get(i).getStoreName());
            collegeClassesModel.setAddress(topStoreInfo.getData().get(i).getDetailAddress());
            collegeClassesModel.setPath(topStoreInfo.getData().get(i).getImage());
            collegeClassesModel.setLink(topStoreInfo.getData().get(i).getImage());
            storeModels.add(collegeClassesModel);

        }
        collegeStoresAdapter.setData(storeModels);
    }

    /**
     * Builds one ShopCityModel per city: a city with three store names gets a datas list of those
     * three, while a city with a null store list gets no datas set. Each call installs a new
     * ShopCityAdapter and layout manager, and a null reply or null data changes nothing.
     */
    private void updateView(CityStoreInfo cityStoreInfo) {
        if (cityStoreInfo != null && cityStoreInfo.getData() != null) {
            List<ShopCityModel> city_store_datas = new ArrayList<ShopCityModel>();
            for (int i = 0; i < cityStoreInfo.getData().size(); i++) {
                ShopCityModel shopCityModel = new ShopCityModel();
                shopCityModel.setCityname(cityStoreInfo.getData().get(i).getCityName());
                shopCityModel.setCitycode(cityStoreInfo.getData().get(i).getCityCode());
                List<String> datas = new ArrayList<String>();
                if (cityStoreInfo.getData().get(i).getStoreList() != null) {
                    for (int j = 0; j < cityStoreInfo.getData().get(i).getStoreList().size(); j++) {
                        datas.add(cityStoreInfo.getData().get(i).getStoreList().get(j));
                    }
                    shopCityModel.setDatas(datas);

                }

                city_store_datas.add(shopCityModel);
            }
            ShopCityAdapter cityAdapter = new ShopCityAdapter(
                    this, city_store_datas);
            current_college_site_shops_list
                    .setLayoutManager(new NoScrollLinearLayoutManager(mContext));
            current_college_site_shops_list.setAdapter(cityAdapter);
            if (LoadingDialog.isDlgShow()) {
                LoadingDialog.dismissDialog();
            }
        }
    }
}
