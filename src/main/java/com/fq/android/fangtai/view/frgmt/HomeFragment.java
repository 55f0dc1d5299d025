/*
 * Drives the app's home screen: a pull-to-refresh scroll view holding an ad banner, a four-entry
 * shortcut grid, a device-link promo image, a hot-activities carousel, three horizontal content
 * sections and a bottom goods list. onCreateView binds the views, then init builds every adapter
 * and static click route, and initData sends the startup requests. Results come back as EventBus
 * events to the two onEventMainThread methods, which receive them only while the fragment is
 * registered between onStart and onStop. The "greatest" result fills the sections through
 * updateHomePageInfo, the ad result feeds updateADVList, and the version result leads to the
 * dialog logic in update_version. The promo image is filled by a direct callback from
 * getOperateContent, sent from initData and again on every onStart and refresh via getAdPic.
 */
package com.fq.android.fangtai.view.frgmt;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.fq.android.fangtai.MyApplication;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.configure.Constants;
import com.fq.android.fangtai.data.AdvModel;
import com.fq.android.fangtai.data.HomePageBean;
import com.fq.android.fangtai.data.HomePageModel;
import com.fq.android.fangtai.data.Operate;
import com.fq.android.fangtai.data.OperateBean;
import com.fq.android.fangtai.data.VersionUpdateInfo;
import com.fq.android.fangtai.data.recipes.Order;
import com.fq.android.fangtai.data.recipes.QueryBean;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.helper.TimeHelper;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.helper.WebViewActivityHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.manage.AccountManager;
import com.fq.android.fangtai.manage.ImageLoaderManager;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.condition.Include;
import com.fq.android.fangtai.ui.kitchen.VirtualKitchenActivity;
import com.fq.android.fangtai.utils.LMidlleSnapHelper;
import com.fq.android.fangtai.utils.SharedPreferencesUtil;
import com.fq.android.fangtai.utils.TimeUtil;
import com.fq.android.fangtai.utils.UpdateVersionUtil;
import com.fq.android.fangtai.utils.VersionInfo;
import com.fq.android.fangtai.view.HealthManagerActivity;
import com.fq.android.fangtai.view.LifeLogMoreActivity;
import com.fq.android.fangtai.view.LiveShowListActivity;
import com.fq.android.fangtai.view.LoginActivity;
import com.fq.android.fangtai.view.MenuMoreListActivity;
import com.fq.android.fangtai.view.MoreActivitiesActivity;
import com.fq.android.fangtai.view.MyMSGListActivity;
import com.fq.android.fangtai.view.PersonalActivity2;
import com.fq.android.fangtai.view.SearchActivity;
import com.fq.android.fangtai.view.StoreActivity;
import com.fq.android.fangtai.view.StoreAssortListActivity;
import com.fq.android.fangtai.view.adapter.BaseRecycleAdapter;
import com.fq.android.fangtai.view.adapter.HomePageGridAdapter;
import com.fq.android.fangtai.view.adapter.ImgAndTxtNarrowAdapter;
import com.fq.android.fangtai.view.adapter.ImgAndTxtWidthlyAdapter;
import com.fq.android.fangtai.view.adapter.MoreActivitiesAdapter;
import com.fq.android.fangtai.view.adapter.StoreHomeAdapter;
import com.fq.android.fangtai.view.adapter.model.CollegeClassesModel;
import com.fq.android.fangtai.view.adapter.model.ImgAndTxtModel;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshBase;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshScrollView;
import com.fq.android.fangtai.view.recycleview.LazyloadRecycleView;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pili.pldroid.player.PLNetworkManager;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.GlideImageLoader;
import com.zhy.autolayout.utils.AutoUtils;

import de.greenrobot.event.EventBus;

import java.net.UnknownHostException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * All view fields stay null until onCreateView has run ViewUtils.inject and the lookups, so no
 * method that touches them may be called earlier; lifecycle hooks below pair analytics calls with
 * the matching Fragment callbacks.
 */
@Instrumented
public class HomeFragment extends Fragment {
    /**
     * 显示空间
     */
    @ViewInject(R.id.home_page_content)
    private PullToRefreshScrollView home_page_content;
    /**
     * Set from getActivity() in init and used for every Intent, toast and adapter afterwards; it
     * is null until init runs.
     */
    private Context mContext;

    /**
     * Same key passed to MobclickAgent in onResume and onPause, so the page start and end events
     * pair up.
     */
    private final String mPageName = "HomeFragment";

    /**
     * apps显示
     */
    @ViewInject(R.id.home_page_apps_grid)
    private RecyclerView home_page_apps_grid;
    private List<FotileDevice> deviceList = new ArrayList<>();
    /**
     * Shortcut grid adapter built in init; its item listener maps positions 0 to 3 to the four
     * entries in the order they were added.
     */
    private HomePageGridAdapter home_page_grid_adapter;

    /**
     * adv显示
     */
    @ViewInject(R.id.home_page_banner)
    private Banner home_page_banner;

    /**
     * Host names handed to PLNetworkManager.startDnsCacheService in initData so the player's
     * network manager can cache their DNS lookups.
     */
    private static final String[] DEFAULT_PLAYBACK_DOMAIN_ARRAY =
            {"live.hkstv.hk.lxdns.com"};
    /**
     * 设备连接布局
     */
    @ViewInject(R.id.home_page_tools_adv_layout)
    private LinearLayout home_page_tools_adv_layout;
    /**
     * Placeholder image shown until an operate-content response supplies a real image; the
     * response callbacks hide it after starting the real load.
     */
    @ViewInject(R.id.home_page_tools_adv_content)
    private ImageView smartDeviceLinkImgDemo;
    /**
     * Receives the first image of the first operate-content item through Glide and is made visible
     * by the same callback.
     */
    @ViewInject(R.id.home_page_tools_adv_content_real)
    private ImageView smartDeviceLinkImg;

    /**
     * 热门活动
     */
    @ViewInject(R.id.home_page_hot_activies)
    private LazyloadRecycleView home_page_hot_activies;
    /**
     * Carousel adapter that starts empty and is refilled by updateHomePageInfo with the trimmed
     * activity list.
     */
    private MoreActivitiesAdapter moreActivitiesAdapter;
    private List<String> mDatas = new ArrayList<>();
    /**
     * Reassigned in init: first the hot-activities manager, then the recommend-menu manager, so
     * after init it refers to the latter while each RecyclerView keeps its own instance.
     */
    LinearLayoutManager mLayoutManager;
    private String mMoreActUrl;

    /**
     * Opens MoreActivitiesActivity with the fixed StoreId extra "47"; attached to hot_act_more_btn
     * in onCreateView.
     */
    private View.OnClickListener mOpenMoreAcListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            // Reports the click to the VdsAgent analytics agent before navigating, the pattern
            // every click handler in this class follows.
            VdsAgent.onClick(this, v);
            Intent intent = new Intent();
            intent.setClass(mContext, MoreActivitiesActivity.class);
            intent.putExtra("StoreId","47");
            mContext.startActivity(intent);
        }
    };


    /**
     * 内容显示
     */
    @ViewInject(R.id.home_page_recommend_menu)
    private RelativeLayout home_page_recommend_menu;
    @ViewInject(R.id.home_page_intel_menu)
    private RelativeLayout home_page_intel_menu;
    @ViewInject(R.id.home_page_life_log)
    private RelativeLayout home_page_life_log;
    @ViewInject(R.id.home_page_recommend_goods_list)
    private LazyloadRecycleView home_page_recommend_goods_list;

    /**
     * Children of the included section layouts, resolved in onCreateView; the recommend, intel and
     * life groups each come from their own container because the containers share the same child
     * ids.
     */
    private TextView recomendTitle;
    private TextView recomend_more_btn;
    private ImageView recommendFstImg;
    private TextView horizon_imgs_fst_long;
    private TextView horizon_imgs_fst_short;
    private RecyclerView recommendFstRcyclView;
    private ImgAndTxtNarrowAdapter home_page_menu_adapter;
    /**
     * Hidden together with the featured image when a response carries no menus.
     */
    private RelativeLayout itemBgLayout;
    private LinearLayout listLinearLayout;

    private TextView intelMenuTitle;
    private ImageView intelFstImg;
    private TextView intel_imgs_fst_long;
    private TextView intel_imgs_fst_short;
    private ImgAndTxtWidthlyAdapter home_page_intel_adapter;
    private RecyclerView intelsFstRcyclView;

    private TextView lifeTitle;
    private TextView lifemore_btn;
    private ImageView lifeFstImg;
    private TextView life_imgs_fst_long;
    private TextView life_imgs_fst_short;
    private ImgAndTxtWidthlyAdapter home_page_life_adapter;
    private RecyclerView lifeFstRcyclView;

    /**
     * Bottom goods list adapter, filled from the merchandise array in updateHomePageInfo.
     */
    private StoreHomeAdapter home_page_recommend_adapter;

    @ViewInject(R.id.empty_msg)
    private TextView empty_msg;

    /**
     * 搜索框
     */
    @ViewInject(R.id.home_page_search_bar)
    private LinearLayout home_page_search_bar;
    /**
     * Search bar children looked up in onCreateView; their taps go through the annotated OnClick
     * method.
     */
    private ImageView search_top_msg_btn;
    private TextView search_top_input_txt;
    private LinearLayout search_top_edit_btn;
    private ImageView search_top_avatar_btn;
    /**
     * 刷新top
     */
    @ViewInject(R.id.btn_scrl_top)
    private ImageView btn_scrl_top;
    /**
     * 更多商品
     */
    @ViewInject(R.id.home_page_goods_more_btn)
    private TextView home_page_goods_more_btn;

    private String messageId;

    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout params are not taken from container.
        view = inflater.inflate(R.layout.fragment_home_page, null);
        // Must run first: the findViewById calls below dereference the injected container fields.
        ViewUtils.inject(this, view);

        // Lookups are scoped to each section container because the same horizon_imgs_* ids appear
        // in every section, and a search from the root view would return the first match instead
        // of this section's child.
        recomendTitle = (TextView) home_page_recommend_menu.findViewById(R.id.horizon_imgs_title_txt);
        recomend_more_btn = (TextView) home_page_recommend_menu.findViewById(R.id.horizon_imgs_more_btn);
        recommendFstImg = (ImageView) home_page_recommend_menu.findViewById(R.id.horizon_imgs_fst_img);
        horizon_imgs_fst_long = (TextView) home_page_recommend_menu.findViewById(R.id.horizon_imgs_fst_long);
        horizon_imgs_fst_short = (TextView) home_page_recommend_menu.findViewById(R.id.horizon_imgs_fst_short);
        recommendFstRcyclView = (RecyclerView) home_page_recommend_menu.findViewById(R.id.horizon_imgs_list);
        itemBgLayout = (RelativeLayout) home_page_recommend_menu.findViewById(R.id.img_bg_layout);
        listLinearLayout = (LinearLayout) home_page_recommend_menu.findViewById(R.id.list_linearlayout);

        intelMenuTitle = (TextView) home_page_intel_menu.findViewById(R.id.horizon_imgs_title_txt);
        intelFstImg = (ImageView) home_page_intel_menu.findViewById(R.id.horizon_imgs_fst_img);
        intel_imgs_fst_long = (TextView) home_page_intel_menu.findViewById(R.id.horizon_imgs_fst_long);
        intel_imgs_fst_short = (TextView) home_page_intel_menu.findViewById(R.id.horizon_imgs_fst_short);
        intelsFstRcyclView = (RecyclerView) home_page_intel_menu.findViewById(R.id.horizon_imgs_list);

        lifeTitle = (TextView) home_page_life_log.findViewById(R.id.horizon_imgs_title_txt);
        lifemore_btn = (TextView) home_page_life_log.findViewById(R.id.horizon_imgs_more_btn);
        lifeFstImg = (ImageView) home_page_life_log.findViewById(R.id.horizon_imgs_fst_img);
        life_imgs_fst_long = (TextView) home_page_life_log.findViewById(R.id.horizon_imgs_fst_long);
        life_imgs_fst_short = (TextView) home_page_life_log.findViewById(R.id.horizon_imgs_fst_short);
        lifeFstRcyclView = (RecyclerView) home_page_life_log.findViewById(R.id.horizon_imgs_list);

        // Cast to ImageButton although the fields are typed ImageView, so the layout must supply
        // ImageButton instances or the cast fails.
        search_top_msg_btn = (ImageButton) home_page_search_bar.findViewById(R.id.search_top_msg_btn);
        search_top_input_txt = (TextView) home_page_search_bar.findViewById(R.id.search_top_input_txt);
        search_top_edit_btn = (LinearLayout) home_page_search_bar.findViewById(R.id.search_top_edit_btn);
        search_top_avatar_btn = (ImageButton) home_page_search_bar.findViewById(R.id.search_top_avatar_btn);

        // Searched from the root view rather than a section container, and wired to the shared
        // mOpenMoreAcListener.
        view.findViewById(R.id.hot_act_more_btn).setOnClickListener(mOpenMoreAcListener);

        init();
        initData();

        return view;
    }

    /**
     * Page timing starts here and ends in onPause, bracketing the time the fragment is resumed.
     */
    @Override
    public void onResume() {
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

    /**
     * Registering makes the onEventMainThread methods receive HTTP result events, and any
     * exception from register is ignored; getAdPic then refreshes the device-link image on each
     * start, on top of the request already sent from initData on first creation.
     */
    @Override
    public void onStart() {
        super.onStart();
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
        }

        getAdPic();
    }

    /**
     * Unregistering before super.onStop stops event delivery while the fragment is stopped, so
     * results arriving in that window are not handled by this fragment.
     */
    @Override
    public void onStop() {
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
        }

        super.onStop();
    }

    /**
     * Gives every list and grid an empty adapter and sets all static click routes; later network
     * results only swap adapter data and rebind item listeners.
     */
    private void init() {
        mContext = getActivity();

        // Horizontal and not reversed; this instance goes to the hot-activities carousel.
        mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        /**
         * setLayoutManager居中显示
         */
        home_page_hot_activies.setLayoutManager(mLayoutManager);
        // Adds a right inset to every item except the one at layout position 0, sized with
        // AutoUtils.getPercentHeightSize(5) so the gap scales with the screen; three items get
        // right insets of 0, g and g.
        home_page_hot_activies.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildLayoutPosition(view);
                if (position != 0) {//除了第一个之外，右方有间隙
                    outRect.right = AutoUtils.getPercentHeightSize(5);
                }
            }
        });

        // Starts with an empty list; real items arrive through setData in updateHomePageInfo.
        moreActivitiesAdapter = new MoreActivitiesAdapter(
                mContext,
                R.layout.item_img_txt_hot_activities,
                new ArrayList<ImgAndTxtModel>());
        home_page_hot_activies.setAdapter(moreActivitiesAdapter);
        // Attaches LMidlleSnapHelper to the carousel; the recommend and life lists below each get
        // their own helper instance.
        LMidlleSnapHelper atsSnapHelper = new LMidlleSnapHelper();
        atsSnapHelper.attachToRecyclerView(home_page_hot_activies);

        /**
         * GridView显示
         */
        List<HomePageBean> grid_list = new ArrayList<>();
        // The four entries are added in a fixed order that the item listener below depends on,
        // position 0 being the first entry added.
        HomePageBean bean1 = new HomePageBean();
        HomePageBean bean3 = new HomePageBean();
        HomePageBean bean4 = new HomePageBean();
        HomePageBean bean5 = new HomePageBean();
        HomePageBean bean6 = new HomePageBean();
        bean1.setName("厨房剧场");
        bean1.setRes_id(R.drawable.more_app_1);
        bean3.setName("健康管家");
        bean3.setRes_id(R.drawable.more_app_2);
        bean4.setName("商城");
        bean4.setRes_id(R.drawable.more_app_3);
        bean5.setName("至诚服务");
        bean5.setRes_id(R.drawable.more_app_4);
        grid_list.add(bean1);
        grid_list.add(bean3);
        grid_list.add(bean4);
        grid_list.add(bean5);
        home_page_grid_adapter = new HomePageGridAdapter(mContext, R.layout.item_homepage_grid, grid_list);
        // Four columns, so the four entries fill a single row.
        home_page_apps_grid.setLayoutManager(new GridLayoutManager(mContext, 4));
        home_page_apps_grid.setAdapter(home_page_grid_adapter);
        home_page_grid_adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);

                // Position 0 opens LiveShowListActivity with no login check.
                if (position == 0) {

                    Intent intent = new Intent();
                    intent.setClass(mContext, LiveShowListActivity.class);
                    startActivity(intent);

                } else if (position == 1) {

                    // The health page needs a non-null accounts table; without one the same tap
                    // opens LoginActivity instead.
                    Intent intent = new Intent();
                    if (AccountManager.getInstance().getAccountsTable() != null) {
                        intent.setClass(mContext, HealthManagerActivity.class);
                    } else {
                        intent.setClass(mContext, LoginActivity.class);
                    }
                    startActivity(intent);

                } else if (position == 2) {
                    // Opens the store category list with fixed extras: SEC_ENTRY false, TYPE "1"
                    // and the entry's title string.
                    Intent intent = new Intent();
                    intent.putExtra("SEC_ENTRY", false);
                    intent.putExtra("TITLE", "厨房电器");
                    intent.putExtra("TYPE", "1");
                    intent.setClass(mContext, StoreAssortListActivity.class);
                    startActivity(intent);

                } else if (position == 3) {
                    // The service entry is a web page whose URL comes from
                    // Constants.getCoreUrls(), opened through WebViewActivityHelper with the entry
                    // label as its title.
                    String url = Constants.getCoreUrls().AfterSsaleService_Url();
                    WebViewActivityHelper.startWebViewActivity(mContext, url, "至诚服务");
                }

            }
        });

        // The device-link area opens VirtualKitchenActivity whichever of its two images is
        // currently showing.
        home_page_tools_adv_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent();
                intent.setClass(mContext, VirtualKitchenActivity.class);
                startActivity(intent);
            }
        });

        // Static first-item content for the recommend section, kept until updateHomePageInfo
        // overwrites it with menu entry 0.
        recommendFstImg.setImageResource(R.drawable.fst_test_1);
        horizon_imgs_fst_short.setText("鸡肉火腿");


        home_page_menu_adapter = new ImgAndTxtNarrowAdapter(
                mContext,
                R.layout.item_img_txt_narrow,
                new ArrayList<ImgAndTxtModel>(),
                "home_tjcp_type");
        // A new manager is required because a LayoutManager can be attached to only one
        // RecyclerView, so the carousel's instance cannot be reused here.
        mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        recommendFstRcyclView.setLayoutManager(mLayoutManager);
        recommendFstRcyclView.setAdapter(home_page_menu_adapter);
        LMidlleSnapHelper rcfstSnapHelper = new LMidlleSnapHelper();
        rcfstSnapHelper.attachToRecyclerView(recommendFstRcyclView);

        intel_imgs_fst_short.setText("鸡肉火腿");

        home_page_intel_adapter = new ImgAndTxtWidthlyAdapter(
                mContext,
                R.layout.item_img_txt_widthly_menu,
                new ArrayList<ImgAndTxtModel>());
        // A one-row horizontal StaggeredGridLayoutManager lays the items out in a single
        // horizontal line; this list gets no snap helper, unlike the recommend and life lists.
        intelsFstRcyclView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        intelsFstRcyclView.setAdapter(home_page_intel_adapter);


        // Static placeholder content for the life section, kept until non-empty wantFeel data
        // arrives.
        lifeFstImg.setImageResource(R.drawable.fst_test_3);
        life_imgs_fst_short.setText("精彩生活");

        home_page_life_adapter = new ImgAndTxtWidthlyAdapter(
                mContext,
                R.layout.item_img_txt_widthly,
                new ArrayList<ImgAndTxtModel>());
        lifeFstRcyclView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        lifeFstRcyclView.setAdapter(home_page_life_adapter);
        LMidlleSnapHelper lifeSnapHelper = new LMidlleSnapHelper();
        lifeSnapHelper.attachToRecyclerView(lifeFstRcyclView);

        /**
         * 底部显示
         */
        home_page_recommend_adapter = new StoreHomeAdapter(
                mContext,
                R.layout.item_store_home,
                new ArrayList<CollegeClassesModel>());
        // Same single-row horizontal layout as the intel list, here for the goods cards.
        home_page_recommend_goods_list.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        home_page_recommend_goods_list.setAdapter(home_page_recommend_adapter);

        btn_scrl_top.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // post defers fullScroll until pending layout has run, so the jump to the top is
                // computed from the final child sizes.
                home_page_content.getRefreshableView().post(new Runnable() {
                    public void run() {
                        home_page_content.getRefreshableView().fullScroll(View.FOCUS_UP);
                    }
                });
            }
        });

        // The goods more button also appears in the @OnClick annotation, but OnClick's switch has
        // no case for it; this listener opens StoreActivity.
        home_page_goods_more_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);

                Intent intent = new Intent();
                intent.setClass(mContext, StoreActivity.class);
                startActivity(intent);
            }
        });

        //下拉刷新
        home_page_content.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(final PullToRefreshBase<ScrollView> refreshView) {
                // A new Handler on the calling thread's looper delivers message 1000 after 2000
                // ms, and only then are ads, home data and the device image requested again and
                // the completion toast shown; the spinner itself stops in the event handlers.
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        switch (msg.what) {
                            case 1000:
                                //更新数据内容
                                CoreHttpApi.getAdList("ADIDX001");
                                CoreHttpApi.greatest();
                                getAdPic();
                                ToolsHelper.showInfo(mContext, "更新完成");

                                break;
                            default:
                                break;
                        }
                    }
                }.sendEmptyMessageDelayed(1000, 2000);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });
    }

    /**
     * Sends the startup requests: home ads, the greatest home data and a version check, whose
     * replies arrive as events; the device-link image query uses a direct callback instead.
     */
    public void initData() {
        /**
         * 获取轮播广告位信息
         */
        CoreHttpApi.getAdList_Home("ADIDX001");
        /*获取首页其余信息*/
        CoreHttpApi.greatest();
        /*  检查版本更新*/
        CoreHttpApi.version_update("2", UpdateVersionUtil.getAppVersionName(getActivity()));

        try {
            // A failure to resolve the hosts is only printed, and startup continues without the
            // DNS cache.
            PLNetworkManager.getInstance().startDnsCacheService(mContext, DEFAULT_PLAYBACK_DOMAIN_ARRAY);
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        // Query with offset 0 and limit 10, restricted through Include to the one fixed id and
        // ordered by _id descending.
        QueryBean queryBean = new QueryBean();
        List<String> ids = new ArrayList<String>();
        ids.add("5993e5b85282ecef178af6e3");
        Include include = new Include(ids);
        queryBean.setOffset(0);
        queryBean.setLimit(10);
        queryBean.addQueryOrder("_id", include, "_id", Order.DESCENDING);
        // Same query and handling as getAdPic, so a freshly created fragment sends it twice: once
        // here and once from onStart.
        CoreHttpApi.getOperateContent(queryBean, new FotileRequestCallBack() {


            @Override
            public void onResponse(int code, String response) {
                super.onResponse(code, response);
                try {
                    Gson gson = new Gson();
                    // Parsing and loading share one try: a malformed response, a null list or an
                    // empty images list (get(0) throws) ends the update silently before the demo
                    // image is hidden.
                    OperateBean mResponseBean = gson.fromJson(response, OperateBean.class);

                    if (mResponseBean != null && mResponseBean.getList().size() > 0) {
                        if (mResponseBean.getList().get(0) != null && mResponseBean.getList().get(0).getImages() != null) {
                            if (smartDeviceLinkImg != null) {
                                // Visibility is set before Glide starts, so the view shows the
                                // icon_empty placeholder while loading; dontAnimate skips the
                                // crossfade and centerCrop fills the view, cropping any overflow.
                                smartDeviceLinkImg.setVisibility(View.VISIBLE);
                                //设置显示的内容
                                Glide.with(getContext())
                                        .load(mResponseBean.getList().get(0).getImages().get(0))
                                        .priority(Priority.HIGH)
                                        .placeholder(R.drawable.icon_empty)
                                        .dontAnimate()
                                        .centerCrop()
                                        .into(smartDeviceLinkImg);
                            }
                            if (smartDeviceLinkImgDemo != null) {
                                smartDeviceLinkImgDemo.setVisibility(View.GONE);
                            }
                        }
                    }
                } catch (Exception e) {

                }

            }

            @Override
            public void onError(int responseCode, String response) {
                super.onError(responseCode, response);
            }
        });

    }

    /**
     * 更新轮播广告位数据
     */
    public void updateADVList(final List<String> imgUrls,
                              final List<String> titles,
                              final List<String> tags,
                              final List<String> urls) {
        // The banner setup is posted through MyApplication.runOnUiThread, so callers need not be
        // on the UI thread; the four lists must be parallel, with index i describing one slide.
        MyApplication.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                home_page_banner.setBannerStyle(1);
                home_page_banner.setIndicatorGravity(6);
                //设置图片加载器
                home_page_banner.setImageLoader(new GlideImageLoader());
                //设置图片集合
                home_page_banner.setImages(imgUrls);
                //设置标题集合（当banner样式有显示title时）
                home_page_banner.setBannerTitles(titles);
                //设置轮播时间
                home_page_banner.setDelayTime(5000);
                // Slides switch every 5000 ms, and this code treats the click position as
                // one-based: with three images, clicks 1, 2 and 3 read indices 0, 1 and 2 of each
                // list.
                home_page_banner.setOnBannerClickListener(new OnBannerClickListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // A null urls list or an empty entry shows the toast instead; otherwise
                        // the title, tag and image URL at the same index are passed along with the
                        // link.
                        if ((urls != null) && (urls.get(position - 1) != null) && !TextUtils.isEmpty(urls.get(position - 1))) {
                            WebViewActivityHelper.startWebViewActivity(
                                    mContext, urls.get(position - 1), titles.get(position - 1), tags.get(position - 1), imgUrls.get(position - 1));

                        } else {
                            ToolsHelper.showInfo(mContext, "地址为空，无法跳转");
                        }
                    }
                });
                //banner设置方法全部调用完毕时最后调用
                home_page_banner.start();
            }
        });

    }

    /**
     * Rebuilds the home sections from one response: each section builds a fresh final list, hands
     * it to its adapter and rebinds the item listener over that same list. A null model changes
     * nothing. Sections run in order (activities, goods, menu, intel menu, life), and an exception
     * in one stops the rest and is logged by the caller.
     */
    private void updateHomePageInfo(HomePageModel homePageModel) {//首页信息

        {

            if (homePageModel != null) {
                // Final locals so the anonymous click listeners can still read them after this
                // method returns.
                final List<ImgAndTxtModel> actModels = new ArrayList<>();
                final List<CollegeClassesModel> merModels = new ArrayList<>();
                final List<ImgAndTxtModel> menuModels = new ArrayList<>();
                final List<ImgAndTxtModel> lifeModels = new ArrayList<>();
                final List<ImgAndTxtModel> intelModels = new ArrayList<>();

//                更新活动列表数据
                for (HomePageModel.DataBean.ActivityBean activityBean : homePageModel.getData().getActivity()) {
                    ImgAndTxtModel model = new ImgAndTxtModel();
                    // For activities the picture is optional; without one the model keeps no path.
                    if (activityBean.getPicture() != null) {
                        model.setPath(activityBean.getPicture().getPath());
                    }
                    model.setShortTitle(activityBean.getTitle());
                    model.setLongTitle(activityBean.getDesc());
                    model.setLink(activityBean.getUrl());
                    // Builds the date range from start and end, each formatted by TimeHelper with
                    // pattern yyyy年MM月dd日 and joined by " - ".
                    String description = TimeHelper.getDateStringString(activityBean.getStartDate(), "yyyy年MM月dd日");
                    description = description + " - ";
                    description = description + TimeHelper.getDateStringString(activityBean.getEndDate(), "yyyy年MM月dd日");

                    model.setDescription(description);
                    actModels.add(model);
                }

                // With two or more activities the carousel is scrolled to its second item and the
                // last entry is dropped, so 4 activities show as 3; a single activity is kept as
                // is.
                if (actModels.size() > 1) {
                    home_page_hot_activies.smoothScrollToPosition(1);
                    actModels.remove(actModels.size() - 1);//移除多余的
                }
                // The adapter gets the trimmed list, so click positions index the same list the
                // listener reads.
                moreActivitiesAdapter.setData(actModels);

//                初始化点击事件
                moreActivitiesAdapter.setOnItemClickLitener(new BaseRecycleAdapter.OnItemClickLitener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // A tap needs a non-empty link even at position 0, which then opens
                        // VirtualKitchenActivity rather than the link; other positions open the
                        // WebView only when the short title is also non-empty, and otherwise do
                        // nothing.
                        if (actModels != null && actModels.size() > 0 && actModels.get(position) != null && !TextUtils.isEmpty(actModels.get(position).getLink())) {
                            if (position == 0) {//厨房剧场跳转至厨房剧场界面
                                Intent intent = new Intent();
                                intent.setClass(mContext, VirtualKitchenActivity.class);
                                startActivity(intent);
                            } else {
                                //跳转至活动界面
                                String title = actModels.get(position).getShortTitle();
                                if (!TextUtils.isEmpty(title)) {
                                    WebViewActivityHelper.startWebViewActivity
                                            (mContext,
                                                    actModels.get(position).getLink(),
                                                    title,
                                                    actModels.get(position).getLongTitle(),
                                                    actModels.get(position).getPath());
                                }
                            }
                        } else {
                            ToolsHelper.showInfo(mContext, "地址为空，无法查看");
                        }
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                });

//                更新商品信息
                for (HomePageModel.DataBean.MerchandiseBean merchandiseBean : homePageModel.getData().getMerchandise()) {
                    CollegeClassesModel model = new CollegeClassesModel();
                    model.setPath(merchandiseBean.getPicture().getPath());
                    model.setShortTitle(merchandiseBean.getTitle());
                    model.setLongTitle(merchandiseBean.getDesc());
                    model.setLink(merchandiseBean.getUrl());
                    // The merchandise model string is stored through setModyfidate and passed as
                    // the fourth WebView argument when the card is tapped.
                    model.setModyfidate(merchandiseBean.getModel());
                    model.setPrice(merchandiseBean.getPaidAmount());
                    merModels.add(model);
                }
                home_page_recommend_adapter.setData(merModels);
                home_page_recommend_adapter.setOnItemClickLitener(new BaseRecycleAdapter.OnItemClickLitener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        if (merModels != null && merModels.size() > 0 && merModels.get(position) != null && !TextUtils.isEmpty(merModels.get(position).getLink())) {

                            WebViewActivityHelper.startWebViewActivity
                                    (mContext,
                                            merModels.get(position).getLink(),
                                            merModels.get(position).getShortTitle(),
                                            merModels.get(position).getModyfidate(),
                                            merModels.get(position).getPath());

                        } else {
                            ToolsHelper.showInfo(mContext, "地址为空，无法查看");
                        }
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                });

//                更新菜谱信息
                if (homePageModel.getData().getMenu() != null && homePageModel.getData().getMenu().size() > 0) {
                    recomendTitle.setText("推荐菜谱");
                    recomend_more_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            Intent intent = new Intent();
                            intent.setClass(mContext, MenuMoreListActivity.class);
                            intent.putExtra("TITLE", "推荐菜谱");
                            // Opens MenuMoreListActivity with the fixed MAINID "22" and the
                            // section title.
                            intent.putExtra("MAINID", "22");
                            startActivity(intent);
                        }
                    });

                    horizon_imgs_fst_long.setText(homePageModel.getData().getMenu().get(0).getName());
                    horizon_imgs_fst_short.setText(homePageModel.getData().getMenu().get(0).getLabelInfo());
                    ImageLoaderManager.getInstance().displayImage(homePageModel.getData().getMenu().get(0).getPicture().getPath(), recommendFstImg);
                    // The listener captures homePageModel and reads menu entry 0 at tap time; an
                    // empty url shows the toast instead of opening a page.
                    recommendFstImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            if (!TextUtils.isEmpty(homePageModel.getData().getMenu().get(0).getUrl())) {
                                LogHelper.i("第一张图-菜谱:" + homePageModel.getData().getMenu().get(0).get_id() + "  " + homePageModel.getData().getMenu().get(0).getRemark());
                                WebViewActivityHelper.startWebViewActivity(
                                        mContext,
                                        homePageModel.getData().getMenu().get(0).getUrl(),
                                        homePageModel.getData().getMenu().get(0).getName(),
                                        homePageModel.getData().getMenu().get(0).get_id(),
                                        homePageModel.getData().getMenu().get(0).getRemark(),
                                        homePageModel.getData().getMenu().get(0).getPicture().getPath());
                            } else {
                                ToolsHelper.showInfo(mContext, "地址为空，无法查看");
                            }
                        }
                    });

                    // Skips the list entirely when only the featured entry exists.
                    if (homePageModel.getData().getMenu().size() > 1) {
                        for (int i = 1; i < homePageModel.getData().getMenu().size(); i++) {
                            ImgAndTxtModel model = new ImgAndTxtModel();
                            model.setPath(homePageModel.getData().getMenu().get(i).getPicture().getPath());
                            model.setShortTitle(homePageModel.getData().getMenu().get(i).getName());
                            model.setLink(homePageModel.getData().getMenu().get(i).getUrl());
                            model.setDescription(homePageModel.getData().getMenu().get(i).getRemark());
                            model.setRecipeId(homePageModel.getData().getMenu().get(i).get_id());
                            // Integer.parseInt on the type string throws NumberFormatException for
                            // a null or non-numeric type, which ends this section and every later
                            // one.
                            model.setType(Integer.parseInt(homePageModel.getData().getMenu().get(i).getType()));
                            menuModels.add(model);
                        }
                        home_page_menu_adapter.setData(menuModels);

                        home_page_menu_adapter.setOnItemClickLitener(new BaseRecycleAdapter.OnItemClickLitener() {
                            @Override
                            public void onItemClick(View view, int position) {

                                if (menuModels != null && menuModels.size() > 0
                                        && menuModels.get(position) != null
                                        && !TextUtils.isEmpty(menuModels.get(position).getLink())) {

                                    WebViewActivityHelper.startWebViewActivity
                                            (mContext,
                                                    menuModels.get(position).getLink(),
                                                    menuModels.get(position).getShortTitle(),
                                                    menuModels.get(position).getRecipeId(),
                                                    menuModels.get(position).getDescription(),
                                                    menuModels.get(position).getPath());
                                } else {
                                    ToolsHelper.showInfo(mContext, "地址为空，无法查看");
                                }
                            }

                            @Override
                            public void onItemLongClick(View view, int position) {

                            }
                        });
                    }
                } else {
                    // With no menus the featured image, its background and the list container are
                    // hidden; nothing in this method sets them visible again.
                    recommendFstImg.setVisibility(View.GONE);
                    itemBgLayout.setVisibility(View.GONE);
                    listLinearLayout.setVisibility(View.GONE);
                }

                //                更新智能数据
                if (homePageModel.getData().getIntelMenu() != null && homePageModel.getData().getIntelMenu().size() > 0) {
                    intelMenuTitle.setText("智能菜谱");

                    intel_imgs_fst_long.setText(homePageModel.getData().getIntelMenu().get(0).getName());
                    intel_imgs_fst_short.setText(homePageModel.getData().getIntelMenu().get(0).getLabelInfo());
                    if (!homePageModel.getData().getIntelMenu().get(0).getPicture().getPath().equals("")) {
                        ImageLoaderManager.getInstance().displayImage(homePageModel.getData().getIntelMenu().get(0).getPicture().getPath(), intelFstImg);
                    }
                    intelFstImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            if (!TextUtils.isEmpty(homePageModel.getData().getIntelMenu().get(0).getUrl())) {
                                WebViewActivityHelper.startWebViewActivity(
                                        mContext,
                                        homePageModel.getData().getIntelMenu().get(0).getUrl(),
                                        homePageModel.getData().getIntelMenu().get(0).getName(),
                                        homePageModel.getData().getIntelMenu().get(0).get_id(),
                                        homePageModel.getData().getIntelMenu().get(0).getRemark(),
                                        homePageModel.getData().getIntelMenu().get(0).getPicture().getPath());
                            } else {
                                ToolsHelper.showInfo(mContext, "地址为空，无法查看");
                            }
                        }
                    });

                    if (homePageModel.getData().getIntelMenu().size() > 1) {
                        for (int i = 1; i < homePageModel.getData().getIntelMenu().size(); i++) {
                            ImgAndTxtModel model = new ImgAndTxtModel();
                            model.setPath(homePageModel.getData().getIntelMenu().get(i).getPicture().getPath());
                            model.setShortTitle(homePageModel.getData().getIntelMenu().get(i).getName());
                            model.setLink(homePageModel.getData().getIntelMenu().get(i).getUrl());
                            model.setLongTitle(homePageModel.getData().getIntelMenu().get(i).getRemark());
                            model.setRecipeId(homePageModel.getData().getIntelMenu().get(i).get_id());
                            // Intel list models are tagged with link type "ZNCP"; the life list
                            // below uses "JCSHZ".
                            model.setLinkType("ZNCP");
                            intelModels.add(model);
                        }
                        home_page_intel_adapter.setData(intelModels);

                        home_page_intel_adapter.setOnItemClickLitener(new BaseRecycleAdapter.OnItemClickLitener() {
                            @Override
                            public void onItemClick(View view, int position) {

                                if (intelModels != null && intelModels.size() > 0
                                        && intelModels.get(position) != null
                                        && !TextUtils.isEmpty(intelModels.get(position).getLink())) {

                                    WebViewActivityHelper.startWebViewActivity
                                            (mContext,
                                                    intelModels.get(position).getLink(),
                                                    intelModels.get(position).getShortTitle(),
                                                    intelModels.get(position).getRecipeId(),
                                                    intelModels.get(position).getLongTitle(),
                                                    intelModels.get(position).getPath());
                                } else {
                                    ToolsHelper.showInfo(mContext, "地址为空，无法查看");
                                }
                            }

                            @Override
                            public void onItemLongClick(View view, int position) {

                            }
                        });
                    }
                    // Set visible explicitly, so a section hidden by an earlier empty response
                    // reappears.
                    home_page_intel_menu.setVisibility(View.VISIBLE);
                } else {
                    home_page_intel_menu.setVisibility(View.GONE);
                }

//                更新精彩生活志数据
                if (homePageModel.getData().getWantFeel() != null && homePageModel.getData().getWantFeel().size() > 0) {
                    lifeTitle.setText("精彩生活志");

                    lifemore_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            Intent intent = new Intent();
                            intent.setClass(mContext, LifeLogMoreActivity.class);
                            intent.putExtra("TYPE", 5);
                            intent.putExtra("TITLE", "精彩生活志");
                            startActivity(intent);
                        }
                    });

                    // getDimension returns pixels, so the size is applied in COMPLEX_UNIT_PX to
                    // avoid scaling it a second time.
                    life_imgs_fst_long.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.dp_14));
                    life_imgs_fst_long.setText(homePageModel.getData().getWantFeel().get(0).getTitle());
                    // Shows the tags, a slash, then createat turned into a string and formatted by
                    // TimeUtil.stampToDate3.
                    life_imgs_fst_short.setText(homePageModel.getData().getWantFeel().get(0).getTags() + "/" +
                            TimeUtil.stampToDate3(String.valueOf(homePageModel.getData().getWantFeel().get(0).getCreateat())));
                    ImageLoaderManager.getInstance().displayImage(homePageModel.getData().getWantFeel().get(0).getPicture().getPath(), lifeFstImg);
                    lifeFstImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            if (!TextUtils.isEmpty(homePageModel.getData().getWantFeel().get(0).getUrl())) {
                                WebViewActivityHelper.startWebViewActivity(
                                        mContext,
                                        homePageModel.getData().getWantFeel().get(0).getUrl(),
                                        homePageModel.getData().getWantFeel().get(0).getTitle(),
                                        homePageModel.getData().getWantFeel().get(0).getContent(),
                                        homePageModel.getData().getWantFeel().get(0).getPicture().getPath());
                            } else {
                                ToolsHelper.showInfo(mContext, "地址为空，无法查看");
                            }
                        }
                    });

                    if (homePageModel.getData().getWantFeel().size() > 1) {
                        for (int i = 1; i < homePageModel.getData().getWantFeel().size(); i++) {
                            ImgAndTxtModel model = new ImgAndTxtModel();

                            model.setPath(homePageModel.getData().getWantFeel().get(i).getPicture().getPath());
                            model.setShortTitle(homePageModel.getData().getWantFeel().get(i).getTitle());
                            model.setPath(homePageModel.getData().getWantFeel().get(i).getPicture().getPath());
                            model.setLink(homePageModel.getData().getWantFeel().get(i).getUrl());
                            model.setTags(homePageModel.getData().getWantFeel().get(i).getTags());
                            model.setLinkType("JCSHZ");
                            lifeModels.add(model);
                        }
                        home_page_life_adapter.setData(lifeModels);

                        home_page_life_adapter.setOnItemClickLitener(new BaseRecycleAdapter.OnItemClickLitener() {
                            @Override
                            public void onItemClick(View view, int position) {

                                if (lifeModels != null && lifeModels.size() > 0
                                        && lifeModels.get(position) != null
                                        && !TextUtils.isEmpty(lifeModels.get(position).getLink())) {

                                    // Life taps pass the tags where the goods list passes its
                                    // model string.
                                    WebViewActivityHelper.startWebViewActivity
                                            (mContext,
                                                    lifeModels.get(position).getLink(),
                                                    lifeModels.get(position).getShortTitle(),
                                                    lifeModels.get(position).getTags(),
                                                    lifeModels.get(position).getPath());
                                } else {
                                    ToolsHelper.showInfo(mContext, "地址为空，无法查看");
                                }
                            }

                            @Override
                            public void onItemLongClick(View view, int position) {

                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * EventBus calls this on the main thread for each success event while the fragment is
     * registered; the loading dialog is dismissed first for every result, then the handling is
     * picked by apiNo.
     */
    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        LoadingDialog.dismissDialog();
        // Switching on a String calls equals on apiNo, so a null apiNo throws here.
        switch (apiNo) {
            case "getAdList_home":
                //                获得轮播广告位信息
                Log.d("FT", "获得轮播广告位信息:" + result);
                {
                    List<String> imgUrls = new ArrayList<>();
                    List<String> titles = new ArrayList<>();
                    List<String> tags = new ArrayList<>();
                    List<String> urls = new ArrayList<>();
                    // Entries without a picture path are skipped together with their title, tag
                    // and url, keeping the four lists index-aligned: 3 entries whose second lacks
                    // a picture give lists of 2. The "" + desc concatenation turns a null
                    // description into the text "null".
                    AdvModel advModel = GsonImplHelp.get().toObject(result, AdvModel.class);
                    for (AdvModel.DataBean dataBean : advModel.getData()) {

                        if (dataBean != null
                                && dataBean.getPicture() != null
                                && !TextUtils.isEmpty(dataBean.getPicture().getPath())) {
                            imgUrls.add(dataBean.getPicture().getPath());
                            titles.add("" + dataBean.getAdDesc());
                            tags.add(dataBean.getTags());
                            urls.add(dataBean.getUrl());
                        }
                    }
                    /**
                     * 停止刷新
                     */
                    home_page_content.onRefreshComplete();
                    //                    更新轮播广告位数据
                    updateADVList(imgUrls, titles, tags, urls);
                }
                break;
            case "greatest":
                //                获得首页其余信息
                LogHelper.i("获得首页其余信息1:" + result);
                // Parsing and the section update share one try, so any exception from
                // updateHomePageInfo is logged, and the sections it had not reached keep their
                // previous content.
                try {
                    /**
                     * 停止刷新
                     */
                    home_page_content.onRefreshComplete();
                    HomePageModel homePageModel = GsonImplHelp.get().toObject(result, HomePageModel.class);
                    LogHelper.i("获得首页其余信息2:" + result);
                    updateHomePageInfo(homePageModel);
                } catch (Exception e) {
                    LogHelper.e("获得首页其余信息A", e);
                }
                break;
            case "version_update"://版本更新
                LogHelper.i("版本更新:" + result);
                VersionUpdateInfo versionUpdateInfo = GsonImplHelp.get().toObject(result, VersionUpdateInfo.class);
                // The status string is parsed to an int and passed as type to update_version,
                // which acts only on 1 and 2; a non-numeric status throws out of this handler.
                int type = Integer.parseInt(versionUpdateInfo.getData().getStatus());
                String download_url = versionUpdateInfo.getData().getUrl();
                LogHelper.i("版本更新wwwwwwwwwwwwwwwwwwwww:" + download_url);
                update_version(download_url, type);
                break;
            default:
                LoadingDialog.dismissDialog();

                break;
        }
    }

    /**
     * Every error event stops the pull-to-refresh spinner and dismisses the loading dialog,
     * whichever request failed; the error text is shown only for the three listed api numbers.
     */
    public void onEventMainThread(HttpRequestErrorEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        home_page_content.onRefreshComplete();
        LoadingDialog.dismissDialog();

        switch (apiNo) {
            case "getAdList":
            case "version_update":
            case "greatest":
                ToolsHelper.showHttpRequestErrorMsg(mContext, httpResult);
                break;
            default:
                break;
        }
    }

    /**
     * xUtils binds this method to the listed ids during ViewUtils.inject; the avatar and message
     * buttons depend on login state, while search opens directly.
     */
    @OnClick({R.id.search_top_avatar_btn, R.id.search_top_edit_btn, R.id.search_top_msg_btn,
            R.id.home_page_goods_more_btn})
    private void OnClick(View view) {
        switch (view.getId()) {
            case R.id.search_top_avatar_btn: {
                Intent intent = new Intent();
                // Without a login the avatar opens LoginActivity; with one it opens
                // PersonalActivity2.
                if (!AccountManager.getInstance().isLogin()) {
                    intent.setClass(mContext, LoginActivity.class);
                } else {
                    intent.setClass(mContext, PersonalActivity2.class);
                }
                startActivity(intent);
            }
            break;
            case R.id.search_top_edit_btn: {
                Intent intent = new Intent();
                intent.setClass(mContext, SearchActivity.class);
                startActivity(intent);
            }

            break;
            case R.id.search_top_msg_btn: {
                Intent intent = new Intent();
                // The message list is shown only to logged-in users; others are sent to
                // LoginActivity.
                if (AccountManager.getInstance().isLogin()) {
                    intent.setClass(mContext, MyMSGListActivity.class);
                } else {
                    intent.setClass(mContext, LoginActivity.class);
                }
                startActivity(intent);
            }

            break;
            default:
                break;
        }

    }

    /**
     * Queries operate content for the fixed id and, on success, loads the first image of the first
     * item into the device-link view and hides the demo image; called from onStart and from the
     * pull-down refresh.
     */
    public void getAdPic() {
        QueryBean queryBean = new QueryBean();
        List<String> ids = new ArrayList<String>();
        ids.add("5993e5b85282ecef178af6e3");
        Include include = new Include(ids);
        queryBean.setOffset(0);
        queryBean.setLimit(10);
        queryBean.addQueryOrder("_id", include, "_id", Order.DESCENDING);
        CoreHttpApi.getOperateContent(queryBean, new FotileRequestCallBack() {

            @Override
            public void onResponse(int code, String response) {
                super.onResponse(code, response);
                // Any parse or index failure is swallowed, and onError only defers to the base
                // callback, so a failed request leaves the currently shown image unchanged.
                try {
                    Gson gson = new Gson();
                    OperateBean mResponseBean = gson.fromJson(response, OperateBean.class);

                    if (mResponseBean != null && mResponseBean.getList().size() > 0) {
                        if (mResponseBean.getList().get(0) != null && mResponseBean.getList().get(0).getImages() != null) {
                            if (smartDeviceLinkImg != null) {
                                smartDeviceLinkImg.setVisibility(View.VISIBLE);
                                //设置显示的内容
                                Glide.with(getContext())
                                        .load(mResponseBean.getList().get(0).getImages().get(0))
                                        .priority(Priority.HIGH)
                                        .placeholder(R.drawable.icon_empty)
                                        .dontAnimate()
                                        .centerCrop()
                                        .into(smartDeviceLinkImg);
                            }
                            if (smartDeviceLinkImgDemo != null) {
                                smartDeviceLinkImgDemo.setVisibility(View.GONE);
                            }
                        }
                    }
                } catch (Exception e) {

                }

            }

            @Override
            public void onError(int responseCode, String response) {
                super.onError(responseCode, response);
            }
        });

    }

    /**
     * Runs UpdateVersionUtil.checkedVersion with the download url and, in its callback, decides
     * from the server's status type whether to show the update dialog.
     */
    private void update_version(String url, final int type) {
        UpdateVersionUtil.checkedVersion(getActivity(), url, new UpdateVersionUtil.UpdateListener() {

            @Override
            public void onUpdateReturned(int updateStatus,
                                         final VersionInfo versionInfo) {

                if (type == 1) {//type ==1表示可选择更新  type ==2 表示必须更新否则无法使用
                    // 上次关闭提示超过三天才再次提示
                    String old_time = SharedPreferencesUtil.queryValue("Clouse_Time");
                    if (old_time.equals("")) {
                        UpdateVersionUtil.showDialog(getActivity(), "厨艺助手APP已有新版本，是否更新?", type, url);
                    } else {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");    //设置你的时间格式
                        Date old_date = null;
                        try {
                            old_date = format.parse(old_time);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        Date now_Date = new Date(System.currentTimeMillis());
                        // The interval is in seconds, and the dialog reappears only past 259200 (3
                        // × 24 × 3600): a close 2 days ago gives 172800 and no dialog, while 4
                        // days ago gives 345600 and shows it.
                        int interval = (int) ((now_Date.getTime() - old_date.getTime()) / 1000);
                        LogHelper.i("上一次关闭时间:" + old_time + "  相差秒数:" + interval);
                        if (interval > (3 * 24 * 3600)) {
                            UpdateVersionUtil.showDialog(getActivity(), "厨艺助手APP已有新版本，是否更新?", type, url);
                        }
                    }

                } else if (type == 2) {
                    // Type 2 shows its dialog on every check and ignores the stored close time;
                    // any type other than 1 or 2 shows nothing.
                    UpdateVersionUtil.showDialog(getActivity(), "您当前使用的版本过低无法使用，请更新到最新版本", type, url);
                }

            }
        });
    }

    /**
     * Forwards hide and show switches to VdsAgent, since fragments toggled this way do not pass
     * through onResume or onPause.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    /**
     * Forwards visible-hint changes, as set by pager-style hosts, to VdsAgent after the base class
     * has stored the flag.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
