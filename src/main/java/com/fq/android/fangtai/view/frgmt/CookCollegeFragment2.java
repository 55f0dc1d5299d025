/*
 * Runs the cooking-college home screen. It loads a home summary by device location, city code or
 * store id, and fills the venue-activity and hot-course lists from it. It keeps a store drop-down
 * built from a city store list, and shows a day schedule for the date picked on a calendar.
 * Requests go out through CoreHttpApi. Replies come back as EventBus events to onEventMainThread,
 * which dispatches on the API number. The static mhandler receives drop-down picks and turns them
 * into new requests. The city/store choice (STOREID, Checked_All, isChooseAllStore,
 * mFromChooseTopCityStoreId) is shared state that decides which request variant each user action
 * sends.
 */
package com.fq.android.fangtai.view.frgmt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fq.android.fangtai.MyApplication;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.CollegeHomeBean2;
import com.fq.android.fangtai.data.CurriculumBean2;
import com.fq.android.fangtai.data.StoreModel;
import com.fq.android.fangtai.data.StoreSearchInfo;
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
import com.fq.android.fangtai.utils.TimeUtil;
import com.fq.android.fangtai.view.MoreActivitiesActivity;
import com.fq.android.fangtai.view.CollegeSiteListActivity2;
import com.fq.android.fangtai.view.PopMenu;
import com.fq.android.fangtai.view.adapter.BaseRecycleAdapter;
import com.fq.android.fangtai.view.adapter.CollegeClassesAdapter;
import com.fq.android.fangtai.view.adapter.ImgAndTxtHorizonAdapter;
import com.fq.android.fangtai.view.adapter.ImgAndTxtWidthlyAdapter;
import com.fq.android.fangtai.view.adapter.model.CollegeClassesModel;
import com.fq.android.fangtai.view.adapter.model.ImgAndTxtModel;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshBase;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshScrollView;
import com.fq.android.fangtai.view.recyclerview.layoutmanager.NoScrollGridLayoutManager;
import com.fq.android.fangtai.view.recyclerview.layoutmanager.NoScrollLinearLayoutManager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Fragment for the college home tab; it handles its own clicks, calendar date selection and month
 * changes.
 */
@Instrumented
public class CookCollegeFragment2 extends Fragment implements View.OnClickListener,
        OnDateSelectedListener, OnMonthChangedListener {


    /**
     * Page name reported to the analytics agent; the start and end calls in onResume and onPause
     * must use the same value.
     */
    private final String mPageName = "CookCollegeFragment";
    private View view;

//下拉刷新的view
    @ViewInject(R.id.cook_college_base_scl)
    private PullToRefreshScrollView cook_college_base_scl;
//日历
    @ViewInject(R.id.cook_college_calendar_week)
    private TextView cook_college_calendar_week;
    @ViewInject(R.id.cook_college_calendar_date)
    private TextView cook_college_calendar_date;
    @ViewInject(R.id.cook_college_calendar)
    private MaterialCalendarView cook_college_calendar;
    private Context mContext;
//场馆活动
    @ViewInject(R.id.cook_college_activities)
    private LinearLayout cook_college_activities;
    @ViewInject(R.id.cook_college_activities_devide)
    private LinearLayout cook_college_activities_devide;
    private ImgAndTxtWidthlyAdapter cook_college_actes_recy_adapter;
    private TextView actes_vertical_imgs_fst_txt;
    private TextView actes_vertical_imgs_list_more_btn;
    private RecyclerView actes_vertical_imgs_list;

    @ViewInject(R.id.cook_college_classes)
    private LinearLayout cook_college_classes;
    private TextView classes_vertical_imgs_fst_txt;
    private TextView classes_vertical_imgs_list_more_btn;
    private RecyclerView classes_vertical_imgs_list;
    private CollegeClassesAdapter cook_college_classes_recy_adapter;

    @ViewInject(R.id.store_info_textview)
    private TextView store_info_textview;
    @ViewInject(R.id.store_address_textview)
    private TextView store_address_textview;
    @ViewInject(R.id.store_detail_textview)
    private TextView store_detail_textview;

    @ViewInject(R.id.cook_college_ground_errorimg)
    private ImageView cook_college_ground_errorimg;

//场馆的标题和地址
    @ViewInject(R.id.cook_college_ground_title)
    private TextView cook_college_ground_title;
    @ViewInject(R.id.cook_college_ground_address)
    private TextView cook_college_ground_address;

//    日程表列表
    @ViewInject(R.id.cook_college_schedule_list)
    private RecyclerView cook_college_schedule_list;

    //更多
    @ViewInject(R.id.cook_college_more_btn)
    private TextView cook_college_more_btn;
    //图片
    @ViewInject(R.id.cook_college_ground_img)
    private ImageView cook_college_ground_img;
    //详情
    @ViewInject(R.id.cook_college_details_btn)
    private TextView cook_college_details_btn;

    //回到顶部
    @ViewInject(R.id.btn_scrl_top)
    private ImageView btn_scrl_top;

    /**
     * URL of the store detail web page; set from a drop-down pick and possibly replaced when the
     * detail button is tapped.
     */
    private String mStoreUrl;
    /**
     * Last parsed home summary; while it or its data is null, calendar date selection is ignored.
     */
    private CollegeHomeBean2 collageHomeBean;
    /**
     * Tracks the user-visible hint; only setUserVisibleHint writes it.
     */
    private boolean isVisible;
    /**
     * Selected store id; empty means city-wide mode, so "more" and day-schedule requests use the
     * city code instead of a store id.
     */
    private String STOREID = "";

    //头部
    @ViewInject(R.id.center_textview)
    private TextView center_textview;
    @ViewInject(R.id.left_textview)
    private TextView left_textview;

    //门店
    @ViewInject(R.id.store_layout)
    private LinearLayout store_layout;
    /**
     * Drop-down of stores for the current city, filled by updateStoreList and shown under
     * store_layout.
     */
    private PopMenu popMenu;
    /**
     * Name and address of the chosen store, written by drop-down picks and by the site-list
     * result, and shown when updateStoreList runs with show_num false.
     */
    private String StoreName, StoreAddress;
    /**
     * Entries behind the drop-down; index 0 is always the synthetic "全部" entry once
     * updateStoreList has run, so drop-down positions match list indexes.
     */
    private List<StoreModel> Store_lists = new ArrayList<StoreModel>();
    /**
     * Checked state given to the "全部" entry the next time the store list is rebuilt.
     */
    private boolean Checked_All = false;
    /**
     * Chooses the "more activities" title source: city name when true, store name when false.
     */
    private boolean isChooseAllStore = true;
    /**
     * Store id from the site-list screen, used by the detail button to look up a store URL;
     * cleared when a drop-down store is picked.
     */
    private String mFromChooseTopCityStoreId = "";
    @ViewInject(R.id.empty_textview)
    private TextView empty_textview;
    @ViewInject(R.id.store_msg_layout)
    private RelativeLayout store_msg_layout;

    public CookCollegeFragment2() {
        // Required empty public constructor
    }

    private String address;
    private String name;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflating without a parent means layout params come from the layout root only;
        // ViewUtils.inject must run before initView because initView uses the injected views.
        view = inflater.inflate(R.layout.fragment_cook_college2, null);
        ViewUtils.inject(this, view);
        initView(view);
        return view;
    }

    private void initView(View view) {
        // The host activity is the context for adapters, layout managers, toasts and intents
        // throughout; this assumes the fragment is attached.
        mContext = getActivity();
        center_textview.setText("烹饪学院");

        // Both sections reuse one included layout, so each child view is looked up inside its own
        // section container rather than on the root view.
        actes_vertical_imgs_fst_txt = (TextView) cook_college_activities.findViewById(R.id.vertical_imgs_fst_txt);
        actes_vertical_imgs_list_more_btn = (TextView) cook_college_activities.findViewById(R.id.vertical_imgs_list_more_btn);
        actes_vertical_imgs_list = (RecyclerView) cook_college_activities.findViewById(R.id.vertical_imgs_list);
        actes_vertical_imgs_list.setLayoutManager(new NoScrollLinearLayoutManager(mContext));

        classes_vertical_imgs_fst_txt = (TextView) cook_college_classes.findViewById(R.id.vertical_imgs_fst_txt);
        classes_vertical_imgs_list_more_btn = (TextView) cook_college_classes.findViewById(R.id.vertical_imgs_list_more_btn);
        // The hot-course section has no "more" button; only the activity section offers one.
        classes_vertical_imgs_list_more_btn.setVisibility(View.GONE);
        classes_vertical_imgs_list = (RecyclerView) cook_college_classes.findViewById(R.id.vertical_imgs_list);
        // The hot-course list is a two-column grid and the activity list a single column; both use
        // no-scroll managers so the outer pull-to-refresh ScrollView does the scrolling.
        classes_vertical_imgs_list.setLayoutManager(new NoScrollGridLayoutManager(mContext, 2));

        // Adapters start empty and are filled later by updateView when the home summary arrives.
        cook_college_actes_recy_adapter = new ImgAndTxtWidthlyAdapter(mContext, R.layout.item_cookcollege_store, new ArrayList<>());
        actes_vertical_imgs_list.setAdapter(cook_college_actes_recy_adapter);

        cook_college_classes_recy_adapter = new CollegeClassesAdapter(mContext, R.layout.item_college_classes, new ArrayList<>());
        classes_vertical_imgs_list.setAdapter(cook_college_classes_recy_adapter);

        // Listeners are wired before the first request so they are in place when replies fill the
        // views.
        initListener();
        initCalendar();

        //回到顶部
        btn_scrl_top.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Posting defers the scroll to the view's message queue, so it runs after any
                // pending layout and reaches the real top.
                cook_college_base_scl.getRefreshableView().post(new Runnable() {
                    @Override
                    public void run() {
                        cook_college_base_scl.getRefreshableView().fullScroll(ScrollView.FOCUS_UP);
                    }
                });
            }
        });
//---------------下拉刷新
        cook_college_base_scl.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-down does not request at once: a handler waits 2000 ms, then re-requests
                // the home summary and ends the refresh animation.
                Handler mhandler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        switch (msg.what) {
                            // Same branch as the first load: with no city code, the request uses
                            // the current latitude and longitude; otherwise it uses the city code.
                            case 1000:
                                if (MyApplication.CityCode.equals("")) {
                                    CoreHttpApi.CollegeHomeDetail_By_Loaction(String.valueOf(MyApplication.currentLat), String.valueOf(MyApplication.currentLng));
                                } else {
                                    CoreHttpApi.CollegeHomeDetail_By_CityCode(MyApplication.CityCode);
                                }
                                // Ends the refresh spinner right after sending, without waiting
                                // for the reply; the success event handler also calls
                                // onRefreshComplete.
                                cook_college_base_scl.onRefreshComplete();

                                ToolsHelper.showInfo(mContext, "更新完成");
                                break;
                        }
                    }
                };
                // The handler is created on the UI thread in this callback, so the delayed message
                // is handled there after two seconds.
                mhandler.sendEmptyMessageDelayed(1000, 2000);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
            }
        });

        // The drop-down's item listener only reports to the analytics agent; actual picks arrive
        // as messages on mhandler.
        popMenu = new PopMenu(mContext);
        popMenu.setOnItemClickListener(popmenuItemClickListener);

        // Shared static handler for store drop-down messages. What 1 carries the store id in obj
        // and the keys StoreName, Address, Url and Position in its data bundle. What 2 carries a
        // list position in obj and only moves the check mark.
        mhandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        // String.valueOf turns a null obj into the text "null", which differs from
                        // the empty id that means "all stores".
                        String storeid = String.valueOf(msg.obj);
                        StoreName = String.valueOf(msg.getData().get("StoreName"));
                        StoreAddress = String.valueOf(msg.getData().get("Address"));

                        StoreName = String.valueOf(msg.getData().get("StoreName"));
                        StoreAddress = String.valueOf(msg.getData().get("Address"));
                        mStoreUrl =  msg.getData().getString("Url");
                        // Position is the index in Store_lists; index 0 is the "全部" entry, whose
                        // id is empty and whose address is empty.
                        int position = Integer.parseInt(String.valueOf(msg.getData().get("Position")));
                        STOREID = storeid;
                        LogHelper.i("下拉菜单点击storeid:" + storeid + " " + StoreName + "  " + StoreAddress + "  " + position);
                        popMenu.dismiss();
                        store_info_textview.setText(StoreName);
                        store_address_textview.setText(StoreAddress);
                        store_address_textview.setVisibility(View.VISIBLE);
                        store_detail_textview.setVisibility(View.VISIBLE);
                        //设置选中状态
                        for (int i = 0; i < Store_lists.size(); i++) {
                            Store_lists.get(i).setChecked(false);
                        }
                        // All entries are cleared first so exactly one entry ends up checked.
                        Store_lists.get(position).setChecked(true);
                        // A drop-down pick takes priority over a store chosen on the site-list
                        // screen, so that id is dropped and the detail button then uses mStoreUrl.
                        mFromChooseTopCityStoreId = "";//有下拉的门店选中 则main页的门店请求不采用
                        // The "全部" entry (empty id) switches back to city-wide mode and reloads
                        // the city summary; any other entry switches to that store and loads its
                        // summary.
                        if (storeid.equals("")) {
                            Checked_All = true;
                            isChooseAllStore = true;
                            CoreHttpApi.CollegeHomeDetail_By_CityCode(MyApplication.CityCode);
                        } else {
                            Checked_All = false;
                            isChooseAllStore = false;
                            CoreHttpApi.CollegeHomeDetail_By_StoreId(storeid);
                        }
                        break;
                    case 2://选中
                        // A selection-only message: it moves the check mark without sending any
                        // request.
                        int position2 = Integer.parseInt(String.valueOf(msg.obj));
                        LogHelper.i("选中:" + position2 + "   " + Store_lists.size());
                        for (int i = 0; i < Store_lists.size(); i++) {
                            Store_lists.get(i).setChecked(false);
                        }
                        Store_lists.get(position2).setChecked(true);
                        break;
                }
            }
        };
        LogHelper.i("烹饪学院自动定位AAA:" + MyApplication.currentCityName + "  " + MyApplication.CityName + " " + MyApplication.CityCode);

        // First load happens as soon as the view is built. The city code in the application state
        // decides between location and city requests, the same rule used by pull-to-refresh.
        if (MyApplication.CityCode.equals("")) {
            CoreHttpApi.CollegeHomeDetail_By_Loaction(String.valueOf(MyApplication.currentLat), String.valueOf(MyApplication.currentLng));
        } else {
            CoreHttpApi.CollegeHomeDetail_By_CityCode(MyApplication.CityCode);
        }
        //体验中心网址默认链接
        store_detail_textview.setOnClickListener(mOpenCGInfoActivity);
    }

    private void initCalendar() {
        // Committing an unchanged state edit applies the calendar's default configuration before
        // listeners and the selected date are set.
        cook_college_calendar.state().edit().commit();
        cook_college_calendar.setOnDateChangedListener(this);
        cook_college_calendar.setOnMonthChangedListener(this);
        cook_college_calendar.setSelectionColor(Color.parseColor("#ff6565"));
        // Highlights today, taken from the date field, which is initialised to today when the
        // fragment is constructed.
        cook_college_calendar.setSelectedDate(date);
        // The header shows the day of month of today, e.g. the 7th shows "7".
        cook_college_calendar_date.setText("" + CalendarDay.today().getCalendar().get(Calendar.DAY_OF_MONTH));
        // getWeekTxt expects 0 for Sunday, Calendar.DAY_OF_WEEK starts at 1 for Sunday
        cook_college_calendar_week.setText(getWeekTxt(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1));
    }

    /**
     * Maps 0–6 to Chinese weekday names with 0 as Sunday; any value outside 1–6, including 0,
     * falls back to Sunday.
     */
    private String getWeekTxt(int id) {
        String txt = "星期日";
        switch (id) {
            case 1:
                txt = "星期一";
                break;
            case 2:
                txt = "星期二";
                break;
            case 3:
                txt = "星期三";
                break;
            case 4:
                txt = "星期四";
                break;
            case 5:
                txt = "星期五";
                break;
            case 6:
                txt = "星期六";
                break;
            default:
                txt = "星期日";
                break;
        }
        return txt;
    }

    /**
     * Asks for one day's city schedule; the date is sent as epoch milliseconds from Date.getTime.
     */
    private void requestCalendarList(String cityCode, Date date) {
        if (!LoadingDialog.isDlgShow()) {
        }
        CoreHttpApi.listByDay_By_CityCode(cityCode, date.getTime());
    }

    /**
     * Defaults to today; read by initCalendar to set the initial selection.
     */
    Date date = CalendarDay.today().getDate();

    /**
     * Wires the details button and the city label to this fragment's onClick; the other listeners
     * are anonymous.
     */
    private void initListener() {
        cook_college_details_btn.setOnClickListener(this);
        left_textview.setOnClickListener(this);

        // Opens the "more activities" screen scoped to the current store, or to the city when no
        // store is selected.
        actes_vertical_imgs_list_more_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent cookdetail = new Intent();
                cookdetail.setClass(mContext, MoreActivitiesActivity.class);
                // Exactly one scope extra is sent: StoreId when a store is chosen, otherwise
                // CityCode.
                if (STOREID.equals("")) {
                    cookdetail.putExtra("CityCode", MyApplication.CityCode);
                } else {
                    cookdetail.putExtra("StoreId", STOREID);
                }
                // The title is computed twice; both calls read the same labels, so the value
                // logged matches the value sent.
                cookdetail.putExtra("TitleName", makeMoreActivitiesTitle());
                LogHelper.i("场馆ID:" + STOREID + "    标题:" + makeMoreActivitiesTitle());
                startActivity(cookdetail);
            }
        });
        cook_college_ground_address.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Builds a map page URL from the application's lng and lat plus the URL-encoded
                // venue address text, and opens it in the in-app web view titled "地图".
                String ID = "";
                String map_link_url = "http://maps.cookcollege.example/html/map.html?id=" + Uri.encode(ID) + "&lng=" + MyApplication.lng
                        + "&lat=" + MyApplication.lat + "&sitename=" + Uri.encode(cook_college_ground_address.getText().toString().trim());
                WebViewActivityHelper.startWebViewActivity(mContext, map_link_url, "地图");

            }
        });

//门店选择
        store_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // When PopMenu is a PopupWindow, the drop-down is shown through the analytics
                // agent so it can record the display; otherwise it is shown directly.
                PopMenu menu = popMenu;
                if (!((Object) menu instanceof PopupWindow)) {
                    menu.showAsDropDown(v);
                } else {
                    VdsAgent.showAsDropDown((PopupWindow) (Object) menu, v);
                }
            }
        });

    }

    /**
     * Title for the activities list: city label plus "活动" in all-store mode, store label plus "活动"
     * otherwise. Every occurrence of the fixed brand text is then removed, e.g. a store label of
     * brand text followed by "X店" gives "X店活动".
     */
    private String makeMoreActivitiesTitle() {
        String addr_title = left_textview.getText().toString();//城市
        String name_title = store_info_textview.getText().toString();//门店
        String tmp = "";
        if (isChooseAllStore) {
            tmp = addr_title + "活动";
        } else {
            tmp = name_title + "活动";
        }
        if (tmp.contains("示例门店品牌")) {
            tmp = tmp.replace("示例门店品牌", "");
            return tmp;
        } else {
            return tmp;
        }
    }

    public void initData() {

        if (!LoadingDialog.isDlgShow()) {
        }

    }

    /**
     * The analytics hooks run around super so the fragment resume and pause are recorded along
     * with the page timing.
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

    @Override
    public void onStart() {
        super.onStart();
        // Registers with the default EventBus so HTTP result events reach onEventMainThread only
        // while started; exceptions such as a repeated registration are swallowed.
        try {
            EventBus.getDefault().register(this);

        } catch (Exception e) {
        }
    }

    @Override
    public void onStop() {
        // Unregisters before super.onStop so no result events arrive while stopped; failures are
        // swallowed.
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {

        }
        super.onStop();
    }

    //用于监听界面是否可见
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);

        // Reads the hint back after super has stored it, and calls onInvisible when the fragment
        // becomes hidden from the user.
        if (this.getUserVisibleHint()) {
            isVisible = true;

        } else {
            isVisible = false;
            onInvisible();

        }
    }


    protected void onVisible() {

    }

    protected void onInvisible() {

    }

    /**
     * Fills the activity and hot-course sections from a home summary. update_store_info true also
     * asks for the city's store list (page 1, size 10), which later resets the store header to a
     * count.
     */
    public void updateView(CollegeHomeBean2 collageHomeBean, boolean update_store_info) {
        List<ImgAndTxtModel> models = new ArrayList<ImgAndTxtModel>();
        List<CollegeClassesModel> hotClassModels = new ArrayList<CollegeClassesModel>();
        // A missing body leaves the screen unchanged, including the city label and both lists.
        if (collageHomeBean == null || collageHomeBean.getData() == null) {
            return;
        }
        // View work is handed to the application's UI-thread runner; the model lists are filled
        // inside the runnable, and the click listeners capture them.
        MyApplication.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The response's city becomes the global current city, so later refreshes, "more"
                // and calendar requests use it.
                MyApplication.CityCode = collageHomeBean.getData().getCityCode();
                MyApplication.CityName = collageHomeBean.getData().getCityName();
                left_textview.setText(MyApplication.CityName);
                if (update_store_info) {
                    CoreHttpApi.Get_City_StoreList(MyApplication.CityCode, 1, 10);
                }

                // Each activity becomes a card holding its picture path when present, title,
                // address as store name, link and a "start - end" date text.
                for (int i = 0; i < collageHomeBean.getData().getActivityList().size(); i++) {
                    ImgAndTxtModel model = new ImgAndTxtModel();
                    if (collageHomeBean.getData().getActivityList().get(i).getPicture().getPath() != null)
                        model.setPath(collageHomeBean.getData().getActivityList().get(i).getPicture().getPath());
                    model.setShortTitle(collageHomeBean.getData().getActivityList().get(i).getTitle());
                    model.setStorename(collageHomeBean.getData().getActivityList().get(i).getAddress());
                    String time = "";
                    // Both ends are formatted with TimeUtil.stampToDate8 and joined as "start -
                    // end".
                    time += TimeUtil.stampToDate8(collageHomeBean.getData().getActivityList().get(i).getStartDate());
                    time += " - ";
                    time += TimeUtil.stampToDate8(collageHomeBean.getData().getActivityList().get(i).getEndDate());

                    model.setDescription(time);
                    model.setLink(collageHomeBean.getData().getActivityList().get(i).getUrl());

                    models.add(model);
                }
                actes_vertical_imgs_fst_txt.setText("场馆活动");
                LogHelper.i("场馆活动size:" + models.size());
                // An empty activity list hides both the section and its divider. The adapter is
                // only updated when there is data, so the old cards stay in the hidden list.
                if (models.size() > 0) {
                    cook_college_activities.setVisibility(View.VISIBLE);
                    cook_college_activities_devide.setVisibility(View.VISIBLE);
                    cook_college_actes_recy_adapter.setData(models);
                } else {
                    cook_college_activities.setVisibility(View.GONE);
                    cook_college_activities_devide.setVisibility(View.GONE);
                }

                //活动初始化跳转
                cook_college_actes_recy_adapter.setOnItemClickLitener(new BaseRecycleAdapter.OnItemClickLitener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // A tap opens the item's link in the web view with its titles and image
                        // path; a blank link shows the "empty address" toast instead.
                        if (models != null && models.get(position) != null && !TextUtils.isEmpty(models.get(position).getLink())) {
                            WebViewActivityHelper.startWebViewActivity(mContext, models.get(position).getLink(), models.get(position).getShortTitle(), models.get(position).getLongTitle(), models.get(position).getPath());
                        } else {
                            ToolsHelper.showInfo(mContext, "地址为空，无法跳转");
                        }
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                });

                //解析课程列表 热卖课程
                for (int i = 0; i < collageHomeBean.getData().getCurriculumnList().size(); i++) {
                    // Each course becomes a grid card; the count and start fields are numeric
                    // strings parsed as long, so a non-numeric value throws.
                    CollegeClassesModel collegeClassesModel = new CollegeClassesModel();

                    // Current and total enrolment counts are stored separately for the card to
                    // show.
                    collegeClassesModel.setCurrentNumber(Long.parseLong(collageHomeBean.getData().getCurriculumnList().get(i).getCurrentCount()));
                    collegeClassesModel.setTotalNumber(Long.parseLong(collageHomeBean.getData().getCurriculumnList().get(i).getTotalCount()));
                    collegeClassesModel.setShortTitle(collageHomeBean.getData().getCurriculumnList().get(i).getCurriculumName());
                    collegeClassesModel.setLongTitle(collageHomeBean.getData().getCurriculumnList().get(i).getCurriculumDesc());
                    if (collageHomeBean.getData().getCurriculumnList().get(i).getPicture() != null)
                        collegeClassesModel.setPath(collageHomeBean.getData().getCurriculumnList().get(i).getPicture().getPath());
                    // The price string is parsed and reformatted to exactly two decimals, e.g.
                    // "12.5" becomes "12.50" and ".5" becomes "0.50".
                    Double price_double = Double.parseDouble(collageHomeBean.getData().getCurriculumnList().get(i).getPrice());
                    // The pattern keeps at least one integer digit and always two fraction digits.
                    DecimalFormat df = new DecimalFormat("######0.00");
                    String price_str = df.format(price_double);
                    collegeClassesModel.setPrice(price_str);
                    collegeClassesModel.setLink(collageHomeBean.getData().getCurriculumnList().get(i).getUrl());
                    collegeClassesModel.setStartDate(Long.parseLong(collageHomeBean.getData().getCurriculumnList().get(i).getStartTime()));

                    // The card shows the name of the store the course belongs to.
                    collegeClassesModel.setStoreName(collageHomeBean.
                            getData().getCurriculumnList().get(i)
                            .getStore().getStoreName());
                    hotClassModels.add(collegeClassesModel);
                }
                classes_vertical_imgs_fst_txt.setText("热卖课程");
                // The section hides when there are no courses, but the adapter is still given the
                // empty list, unlike the activity section.
                if(hotClassModels.size()==0){
                    cook_college_classes.setVisibility(View.GONE);
                }else{
                    cook_college_classes.setVisibility(View.VISIBLE);
                }
                LogHelper.i("热卖课程size:" + hotClassModels.size());
                cook_college_classes_recy_adapter.setData(hotClassModels);
                cook_college_classes_recy_adapter.setOnItemClickLitener(new BaseRecycleAdapter.OnItemClickLitener() {

                    @Override
                    public void onItemClick(View view, int position) {
                        if (hotClassModels != null && hotClassModels.get(position) != null && !TextUtils.isEmpty(hotClassModels.get(position).getLink())) {
                            WebViewActivityHelper.startWebViewActivity(mContext, hotClassModels.get(position).getLink(), hotClassModels.get(position).getShortTitle(), hotClassModels.get(position).getLongTitle(), hotClassModels.get(position).getPath());
                        } else {
                            ToolsHelper.showInfo(mContext, "地址为空，无法跳转");
                        }
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                });
            }
        });
    }

    /**
     * Builds the day schedule from a day reply. Activities come first, then courses, each with an
     * "HH:mm - HH:mm" time range, e.g. 09:30 - 11:00. A new adapter is created on every call.
     */
    public void updateScheduleList(List<CurriculumBean2.Activitys> activityList, List<CurriculumBean2.Curriculums> hotCurriculumList) {
        List<ImgAndTxtModel> models = new ArrayList<>();
        // Start and end are numeric timestamp strings parsed with Long.parseLong; a non-numeric
        // value throws out of this method.
        for (int i = 0; i < activityList.size(); i++) {
            ImgAndTxtModel model = new ImgAndTxtModel();
            model.setShortTitle(activityList.get(i).getTitle());
            model.setLongTitle(activityList.get(i).getDesc());
            model.setLink(activityList.get(i).getUrl());
            String timeDuration = TimeHelper.getDateStringString(Long.parseLong(activityList.get(i).getStartDate()), "HH:mm");
            timeDuration += " - ";
            timeDuration += TimeHelper.getDateStringString(Long.parseLong(activityList.get(i).getEndDate()), "HH:mm");

            model.setModyfidate(timeDuration);
            // An entry of either list without a picture keeps no path.
            if (activityList.get(i).getPicture() != null) {
                model.setPath(activityList.get(i).getPicture().getPath());
            }
            model.setFlag(true);
            models.add(model);
        }
        // Courses use their own start and end time fields but produce the same kind of row as
        // activities, so the adapter treats both alike.
        for (CurriculumBean2.Curriculums hotCurriculumListBean : hotCurriculumList) {
            ImgAndTxtModel model = new ImgAndTxtModel();
            model.setShortTitle(hotCurriculumListBean.getCurriculumName());
            model.setLongTitle(hotCurriculumListBean.getCurriculumDesc());
            model.setLink(hotCurriculumListBean.getUrl());
            String timeDuration = TimeHelper.getDateStringString(Long.parseLong(hotCurriculumListBean.getStartTime()), "HH:mm");
            timeDuration += " - ";
            timeDuration += TimeHelper.getDateStringString(Long.parseLong(hotCurriculumListBean.getEndTime()), "HH:mm");
            model.setModyfidate(timeDuration);
            if (hotCurriculumListBean.getPicture() != null) {
                model.setPath(hotCurriculumListBean.getPicture().getPath());
            }
            model.setFlag(true);
            models.add(model);
        }

        // Replacing the adapter each time means the click listener below works on this call's list
        // only.
        BaseRecycleAdapter<ImgAndTxtModel> imgAndTxtAdapter = new ImgAndTxtHorizonAdapter(mContext, R.layout.item_img_txt_horizon, models);
        cook_college_schedule_list.setLayoutManager(new NoScrollLinearLayoutManager(mContext));
        cook_college_schedule_list.setAdapter(imgAndTxtAdapter);
        // No rows shows the empty text in place of the list.
        if (models.size() == 0) {
            empty_textview.setVisibility(View.VISIBLE);
            cook_college_schedule_list.setVisibility(View.GONE);
        } else {
            empty_textview.setVisibility(View.GONE);
            cook_college_schedule_list.setVisibility(View.VISIBLE);
        }
        //活动初始化跳转
        imgAndTxtAdapter.setOnItemClickLitener(new BaseRecycleAdapter.OnItemClickLitener() {

            @Override
            public void onItemClick(View view, int position) {
                // The same link-or-toast rule as the home lists.
                if (models != null && models.get(position) != null && !TextUtils.isEmpty(models.get(position).getLink())) {
                    WebViewActivityHelper.startWebViewActivity(mContext, models.get(position).getLink(), models.get(position).getShortTitle(), models.get(position).getLongTitle(), models.get(position).getPath());
                } else {
                    ToolsHelper.showInfo(mContext, "地址为空，无法跳转");
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
    }

    /**
     * Rebuilds the store drop-down from a store list reply, putting the "全部" entry first. show_num
     * true shows a store count header; false shows the chosen store's name and address.
     */
    public void updateStoreList(StoreSearchInfo storeSearchInfo, boolean show_num) {
        // A fresh list replaces the old one, so earlier check marks are lost except for the "全部"
        // state carried by Checked_All.
        Store_lists = new ArrayList<StoreModel>();
        // The synthetic all-stores entry has an empty id, which the handler treats as city-wide
        // mode.
        StoreModel allModel = new StoreModel();
        allModel.setStore_id("");
        allModel.setAddress("");
        // Every real store starts unchecked; only the "全部" entry may start checked.
        allModel.setChecked(Checked_All);
        allModel.setStorename("全部");
        Store_lists.add(allModel);
        for (int i = 0; i < storeSearchInfo.getData().size(); i++) {
            StoreModel model = new StoreModel();
            model.setChecked(false);
            model.setStorename(storeSearchInfo.getData().get(i).getStoreName());
            model.setAddress(storeSearchInfo.getData().get(i).getDetailAddress());
            model.setStore_id(String.valueOf(storeSearchInfo.getData().get(i).getId()));
            model.setUrl(storeSearchInfo.getData().get(i).getUrl());

            Store_lists.add(model);
        }
        // The full list, "全部" included, is handed to the drop-down, so its positions line up with
        // Store_lists indexes.
        popMenu.addItems(Store_lists);
        if (show_num) {
            // A size of 1 means only the "全部" entry, i.e. no stores in the city, so the store bar
            // is hidden.
            if (Store_lists.size() <= 1) {
                store_msg_layout.setVisibility(View.GONE);
            } else {
                store_msg_layout.setVisibility(View.VISIBLE);
                store_layout.setVisibility(View.VISIBLE);
                store_detail_textview.setVisibility(View.GONE);
                store_address_textview.setVisibility(View.GONE);
                // The count leaves out the "全部" entry, e.g. three stores give a list of four and
                // the text "共3家体验店".
                store_info_textview.setText("共" + String.valueOf(Store_lists.size() - 1) + "家体验店");
            }
        } else {
            // Store-scoped mode: the bar shows the name and address last saved in StoreName and
            // StoreAddress.
            store_msg_layout.setVisibility(View.VISIBLE);
            store_info_textview.setText(StoreName);
            store_address_textview.setText(StoreAddress);
            store_address_textview.setVisibility(View.VISIBLE);
            store_detail_textview.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Only the city label is handled here; tapping it returns to city-wide mode and opens the
        // site list for a result.
        switch (v.getId()) {
            case R.id.left_textview:
                // The store id is cleared before the site list opens, so until a result arrives,
                // "more" and calendar requests go by city.
                STOREID = "";
                Intent intent = new Intent();
                intent.setClass(mContext, CollegeSiteListActivity2.class);
                intent.putExtra("name", name);
                intent.putExtra("address", address);
                // Request code 1000 is matched in onActivityResult.
                startActivityForResult(intent, 1000);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result is handled; cancelling leaves the cleared store id and the current
        // data as they are.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1000:
                    // The site list returns the store id, city code, city name, a From code and
                    // the chosen store's name and address.
                    String StoreId = data.getStringExtra("StoreId");
                    String CityCode = data.getStringExtra("CityCode");
                    String CityName = data.getStringExtra("CityName");
                    String From = data.getStringExtra("From");

                    //保存被选中后的值
                    StoreName = data.getStringExtra("StoreName");
                    StoreAddress = data.getStringExtra("StoreAddress");

                    // Saved so the detail button can find this store's URL in the drop-down list
                    // later.
                    mFromChooseTopCityStoreId = StoreId;
                    MyApplication.CityCode = CityCode;
                    LogHelper.i(" 城市选择-Result:" + StoreId + "     " + CityCode + "  " + CityName + "  " + From);
                    // From "0" reloads by current location. "1" selects one store: it loads the
                    // city store list in selected-store mode plus that store's summary. "2"
                    // selects a whole city: it loads its store list and summary.
                    if (From.equals("0")) {
                        CoreHttpApi.CollegeHomeDetail_By_Loaction(String.valueOf(MyApplication.currentLat), String.valueOf(MyApplication.currentLng));
                        LogHelper.i("当前定位A:");
                    } else if (From.equals("1")) {
                        // Store mode affects "more", calendar requests and the activity title
                        // until the user switches back.
                        STOREID = StoreId;
                        Checked_All = false;
                        isChooseAllStore = false;
                        CoreHttpApi.Get_City_StoreList_By_Store(MyApplication.CityCode, 1, 10);
                        CoreHttpApi.CollegeHomeDetail_By_StoreId(StoreId);
                        LogHelper.i("选择体验馆:" + StoreId);
                    } else if (From.equals("2")) {
                        // The city store list reply shows the store count, and the city summary
                        // reply refreshes both sections.
                        CoreHttpApi.Get_City_StoreList(MyApplication.CityCode, 1, 10);
                        CoreHttpApi.CollegeHomeDetail_By_CityCode(MyApplication.CityCode);
                        LogHelper.i("选择城市:" + MyApplication.CityCode);
                    }
                    // The city label changes only when a name came back; it may still be rewritten
                    // by the next home summary.
                    if (CityName != null) {
                        MyApplication.CityName = CityName;
                        left_textview.setText(MyApplication.CityName);
                    }
                    break;
            }
        }
        // super is called last for every result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        // Ignored until a home summary is loaded, so no day request goes out before the city or
        // store is known.
        if (collageHomeBean == null || collageHomeBean.getData() == null) {
            return;
        }
        cook_college_calendar_date.setText("" + date.getCalendar().get(Calendar.DAY_OF_MONTH));
        // Date.getDay returns 0 for Sunday through 6 for Saturday, which matches getWeekTxt
        // directly, e.g. a Wednesday gives 3 and "星期三".
        cook_college_calendar_week.setText(getWeekTxt(date.getDate().getDay()));

        // Day schedules follow the current mode: by city code when no store is selected, otherwise
        // by store id, with the date as epoch milliseconds.
        if (STOREID.equals("")) {
            CoreHttpApi.listByDay_By_CityCode(MyApplication.CityCode, date.getDate().getTime());
        } else {
            CoreHttpApi.listByDay_By_StoreId(STOREID, date.getDate().getTime());
        }
    }

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {

    }

    /**
     * Static so that code holding no fragment reference can post drop-down messages. It is created
     * in initView and nulled in onDestroyView, so it is null when no view exists.
     */
    public static Handler mhandler;

    //点击门店详情 打开门店网页
    private View.OnClickListener mOpenCGInfoActivity
            = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            // With a store chosen on the site-list screen, its URL is looked up in the drop-down
            // list by id. The last match wins, and no match keeps the previous URL.
            VdsAgent.onClick(this, v);
            if (!TextUtils.isEmpty(mFromChooseTopCityStoreId) && Store_lists.size() > 0) {
                for (StoreModel tmp : Store_lists) {
                    if (tmp.getStore_id().equals(mFromChooseTopCityStoreId)) {
                        mStoreUrl = tmp.getUrl();
                    }
                }
            }
            // Nothing opens when no URL is known.
            if(!TextUtils.isEmpty(mStoreUrl)){
                WebViewActivityHelper.startWebViewActivity(getActivity(), mStoreUrl,"");
            }
        }
    };

    /**
     * Forwards drop-down item clicks to the analytics agent only; selection itself goes through
     * mhandler.
     */
    AdapterView.OnItemClickListener popmenuItemClickListener  = new AdapterView.OnItemClickListener() {
        @Override
        @Instrumented
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            VdsAgent.onItemClick(this, parent, view, position, id);
        }
    };

    /**
     * Handles every successful HTTP reply while started. Each reply first ends the pull-to-refresh
     * spinner and closes the loading dialog, then replies for other API numbers are dropped.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(HttpRequestEvent httpRequestEvent) {
        HttpResult httpResult = httpRequestEvent.getResult();
        String api = httpResult.getApiNo();
        String result = httpResult.getResult();
        cook_college_base_scl.onRefreshComplete();
        if (LoadingDialog.isDlgShow()) {
            LoadingDialog.dismissDialog();

        }
        // Accepted API numbers are the home summary, store summary, both store list variants, and
        // month and day schedules.
        if (!"CollegeHomeDetail".equals(api)
                && !"CollegeHomeDetail_By_StoreId".equals(api)
                && !"get_City_StoreList_By_Store".equals(api)
                && !"listByMonth".equals(api)
                && !"listByDay".equals(api)
                && !"get_City_StoreList".equals(api)
                ) {
            return;
        }
        // Home and store summaries differ only in whether the store list is refreshed: the city
        // home asks for it again, the store home keeps the current drop-down.
        switch (api) {
            case "CollegeHomeDetail"://根据城市或定位获取学院首页信息
                LogHelper.i("烹饪学院:" + result);
                try {
                    collageHomeBean = GsonImplHelp.get().toObject(result, CollegeHomeBean2.class);
                    LogHelper.i("烹饪学院2:" + result);
                    // A city or location summary also refreshes the store list, which resets the
                    // store header to a count.
                    updateView(collageHomeBean, true);
                    if (LoadingDialog.isDlgShow()) {
                        LoadingDialog.dismissDialog();
                    }
                } catch (Exception e) {
                    LogHelper.e("烹饪学院A", e);
                }
                break;
            case "CollegeHomeDetail_By_StoreId"://根据门店Id获取体验店信息
                try {
                    collageHomeBean = GsonImplHelp.get().toObject(result, CollegeHomeBean2.class);
                    LogHelper.i("烹饪学院点击场馆:" + result);
                    // A store summary leaves the drop-down and header as they are.
                    updateView(collageHomeBean, false);
                    if (LoadingDialog.isDlgShow()) {
                        LoadingDialog.dismissDialog();
                    }
                } catch (Exception e) {
                    LogHelper.e("烹饪学院点击场馆A", e);
                }
                break;
            case "get_City_StoreList_By_Store"://门店已经选择 更新下拉列表
                try {
                    StoreSearchInfo storeSearchInfo = GsonImplHelp.get().toObject(result, StoreSearchInfo.class);
                    LogHelper.i("获取城市下的场馆2:" + storeSearchInfo.getData().size() + result);
                    // Selected-store variant: the header shows the chosen store instead of the
                    // count. Parse errors are swallowed without logging.
                    updateStoreList(storeSearchInfo, false);
                } catch (Exception e) {
                }
                break;
            case "get_City_StoreList"://获取城市下的门店列表
                try {
                    StoreSearchInfo storeSearchInfo = GsonImplHelp.get().toObject(result, StoreSearchInfo.class);
                    LogHelper.i("获取城市下的场馆:" + storeSearchInfo.getData().size() + result);
                    // City variant: the header shows the store count, or hides when the city has
                    // none.
                    updateStoreList(storeSearchInfo, true);
                } catch (Exception e) {
                    LogHelper.e("获取城市下的场馆A", e);
                }
                break;
            // Month schedules are accepted but produce no change.
            case "listByMonth"://月历
                break;
            case "listByDay"://日历
                LogHelper.i("日历:" + result);
                // An empty or unparsable body gives no data and leaves the previous schedule on
                // screen.
                CurriculumBean2 beanDay = GsonImplHelp.get().toObject(result, CurriculumBean2.class);
                if (beanDay == null || beanDay.getData() == null) {
                    break;
                }
                LogHelper.i("日历活动:" + beanDay.getData().getActivitys().size() + " 课程:" + beanDay.getData().getCurriculums().size());
                // Both lists are required; the reply's activities and courses are merged into the
                // one schedule list.
                updateScheduleList(beanDay.getData().getActivitys(), beanDay.getData().getCurriculums());
                if (LoadingDialog.isDlgShow()) {
                    LoadingDialog.dismissDialog();
                }
                break;
            default:
                LoadingDialog.dismissDialog();
        }
    }

    /**
     * On any failed request the loading dialog closes; only home summary errors are logged, and
     * the screen keeps its current content.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(HttpRequestErrorEvent httpRequestErrorEvent) {

        HttpResult httpResult = httpRequestErrorEvent.getResult();
        String api = httpResult.getApiNo();
        String errorMsg = httpResult.getResult();
        LoadingDialog.dismissDialog();

        switch (api) {
            case "CollegeHomeDetail":
                LogHelper.i("烹饪学院error:" + errorMsg);
                break;
            default:
                break;
        }

    }

    @Override
    public void onDestroyView() {
        // Pending drop-down messages are removed and the static handler is cleared with the view,
        // so no message touches released views.
        if (mhandler != null) {
            mhandler.removeCallbacksAndMessages(null);
            mhandler = null;
        }
        super.onDestroyView();
    }

    /**
     * Reports show/hide changes to the analytics agent after the default handling.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }
}
