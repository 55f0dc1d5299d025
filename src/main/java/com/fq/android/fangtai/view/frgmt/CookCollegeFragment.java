/*
 * Shows one cooking venue's home screen: the venue header, up to two venue activities, a grid of
 * hot-selling courses, and a calendar whose chosen day lists that day's courses. All data arrive
 * asynchronously. initData, or a pull-down refresh, calls CoreHttpApi.cookCollegeDetail, and the
 * reply comes back as an HttpRequestEvent on EventBus. onEventMainThread parses it into
 * collageHomeBean and passes it to updateView, which fills the views. When the venue id is
 * non-zero, updateView then requests listByDay, and that reply feeds updateScheduleList. The
 * fragment is subscribed only between onStart and onStop, so replies that arrive while it is
 * stopped are not handled here.
 */
package com.fq.android.fangtai.view.frgmt;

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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fq.android.fangtai.MyApplication;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.CollageHomeBean;
import com.fq.android.fangtai.data.CurriculumBean;
import com.fq.android.fangtai.data.HotCurriculumListBean;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.helper.TimeHelper;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.helper.WebViewActivityHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.manage.AccountManager;
import com.fq.android.fangtai.manage.ImageLoaderManager;
import com.fq.android.fangtai.view.MoreActivitiesActivity;
import com.fq.android.fangtai.view.CollegeSiteListActivity;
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
 * 烹饪学院
 */
@Instrumented
public class CookCollegeFragment extends Fragment implements View.OnClickListener,OnDateSelectedListener,OnMonthChangedListener {
    private View view;
    @ViewInject(R.id.cook_college_ground_img)
    private ImageView cook_college_ground_img;
    @ViewInject(R.id.cook_college_ground_errorimg)
    private ImageView cook_college_ground_errorimg;
    @ViewInject(R.id.cook_college_ground_title)
    private TextView cook_college_ground_title;
    @ViewInject(R.id.cook_college_ground_address)
    private TextView cook_college_ground_address;
    @ViewInject(R.id.cook_college_details_btn)
    private TextView cook_college_details_btn;
    /**
     * The activities and classes containers each hold their own copy of one sub-layout, so their
     * children share ids. initView therefore looks those children up inside each container rather
     * than through injection.
     */
    @ViewInject(R.id.cook_college_activities)
    private LinearLayout cook_college_activities;
    @ViewInject(R.id.cook_college_classes)
    private LinearLayout cook_college_classes;
    @ViewInject(R.id.cook_college_activities_devide)
    private LinearLayout cook_college_activities_devide;
    /**
     * These six views are not injected. initView fills them by searching inside
     * cook_college_activities and cook_college_classes.
     */
    private TextView actes_vertical_imgs_fst_txt;
    private TextView actes_vertical_imgs_list_more_btn;
    private RecyclerView actes_vertical_imgs_list;
    private TextView classes_vertical_imgs_fst_txt;
    private TextView classes_vertical_imgs_list_more_btn;
    private RecyclerView classes_vertical_imgs_list;
    @ViewInject(R.id.cook_college_more_btn)
    private TextView cook_college_more_btn;
    @ViewInject(R.id.cook_college_calendar)
    private MaterialCalendarView cook_college_calendar;
    /**
     * Both adapters are created once, with empty lists, in initView. updateView later replaces
     * their data and their item click listeners.
     */
    private ImgAndTxtWidthlyAdapter cook_college_actes_recy_adapter;
    private CollegeClassesAdapter cook_college_classes_recy_adapter;
    @ViewInject(R.id.cook_college_schedule_list)
    private RecyclerView cook_college_schedule_list;
    /**
     * The same constant is passed to MobclickAgent.onPageStart in onResume and onPageEnd in
     * onPause, so the two calls pair up.
     */
    private final String mPageName = "CookCollegeFragment";
    @ViewInject(R.id.top_title_tv)
    private TextView top_title_tv;
    @ViewInject(R.id.cook_college_calendar_date)
    private TextView cook_college_calendar_date;
    @ViewInject(R.id.cook_college_calendar_week)
    private TextView cook_college_calendar_week;
    @ViewInject(R.id.btn_scrl_top)
    private ImageView btn_scrl_top;
    @ViewInject(R.id.cook_college_base_scl)
    private PullToRefreshScrollView cook_college_base_scl;
    /**
     * Last parsed venue detail reply, or null before the first one parses. Click handlers and
     * onDateSelected check it before reading from it.
     */
    private CollageHomeBean collageHomeBean;

    /**
     * Both are set in updateView and sent as extras to CollegeSiteListActivity. address is reset
     * to the full detail address after the shortened text is displayed.
     */
    private String name;
    private String address;

    /**
     * Host activity, captured in initView. It is used for adapters, toasts, intents and web view
     * launches.
     */
    private Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_cook_college,null);
        // Injection has to run before initView, which reads the injected fields straight away.
        ViewUtils.inject(this,view);
        initView(view);

        return view;
    }

    /**
     * Today's date, captured when the instance is built. It is the initial calendar selection and
     * the date used by the listByDay request that updateView sends after each detail reply.
     * Picking another day does not change this field.
     */
    Date date = CalendarDay.today().getDate();

    /**
     * Wires the screen once: it finds the container children, gives each list a layout manager and
     * an adapter, registers click listeners, sets up the calendar, and hooks up scroll-to-top and
     * pull-to-refresh.
     */
    private void initView(final View view) {
        mContext = getActivity();
        top_title_tv.setText("烹饪学院");
        actes_vertical_imgs_fst_txt = (TextView) cook_college_activities.findViewById(R.id.vertical_imgs_fst_txt);
        actes_vertical_imgs_list_more_btn = (TextView) cook_college_activities.findViewById(R.id.vertical_imgs_list_more_btn);
        actes_vertical_imgs_list = (RecyclerView) cook_college_activities.findViewById(R.id.vertical_imgs_list);
        actes_vertical_imgs_list.setLayoutManager(new NoScrollLinearLayoutManager(mContext));

        classes_vertical_imgs_fst_txt = (TextView) cook_college_classes.findViewById(R.id.vertical_imgs_fst_txt);
        classes_vertical_imgs_list_more_btn = (TextView) cook_college_classes.findViewById(R.id.vertical_imgs_list_more_btn);
        // Only the activities section keeps its "more" button; the courses section hides its copy.
        classes_vertical_imgs_list_more_btn.setVisibility(View.GONE);
        classes_vertical_imgs_list = (RecyclerView) cook_college_classes.findViewById(R.id.vertical_imgs_list);
        // Two-column grid for the hot-course cards.
        classes_vertical_imgs_list.setLayoutManager(new NoScrollGridLayoutManager(mContext,2));
        cook_college_actes_recy_adapter = new ImgAndTxtWidthlyAdapter(mContext,R.layout.item_cookcollege_store,
                new ArrayList<ImgAndTxtModel>());
        actes_vertical_imgs_list.setAdapter(cook_college_actes_recy_adapter);
        cook_college_classes_recy_adapter = new CollegeClassesAdapter(mContext,R.layout.item_college_classes,
                new ArrayList<CollegeClassesModel>());
        classes_vertical_imgs_list.setAdapter(cook_college_classes_recy_adapter);
        initListener();
        initCalendar();
        btn_scrl_top.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Posting the scroll onto the scroll view's queue runs it after any pending
                // layout. FOCUS_UP then jumps to the top of the content.
                cook_college_base_scl.getRefreshableView().post(new Runnable() {
                    @Override
                    public void run() {
                        cook_college_base_scl.getRefreshableView().fullScroll(ScrollView.FOCUS_UP);
                    }
                });
            }
        });
        // A pull-down waits 2000 ms, then re-requests the venue detail. The completion toast is
        // shown as soon as the request is sent, not when the reply arrives. onRefreshComplete is
        // called later, from onEventMainThread.
        cook_college_base_scl.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The Handler is created in this callback on the main thread, so message 1000 is
                // handled there after the delay. The user id is sent when logged in; otherwise an
                // empty string is sent.
                new Handler(){
                    @Override
                    public void handleMessage(Message msg) {
                        switch (msg.what){
                            case 1000:
                                if (AccountManager.getInstance().isLogin()){
                                    CoreHttpApi.cookCollegeDetail(MyApplication.lat,MyApplication.lng,AccountManager.getInstance().getAccountsTable().getId());
                                }else {
                                    CoreHttpApi.cookCollegeDetail(MyApplication.lat,MyApplication.lng,"");
                                }
                                ToolsHelper.showInfo(mContext,"更新完成");
                                break;
                            default:
                                break;
                        }
                    }
                }.sendEmptyMessageDelayed(1000,2000);
            }

            // Pulling up has no effect.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });
    }

    private void initCalendar() {
        // Commits the calendar's state builder without changes, so its default state applies
        // before listeners and selection are set.
        cook_college_calendar.state().edit()
                .commit();
        cook_college_calendar.setOnDateChangedListener(this);
        cook_college_calendar.setOnMonthChangedListener(this);
        cook_college_calendar.setSelectionColor(Color.parseColor("#ff6565"));
        cook_college_calendar.setSelectedDate(date);
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives
        // the 0 to 6 range that getWeekTxt expects. For example, Wednesday is 4, which becomes 3.
        cook_college_calendar_date.setText(CalendarDay.today().getCalendar().get(Calendar.DAY_OF_MONTH)+"");
        cook_college_calendar_week.setText(getWeekTxt(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1));
    }

    //week: 0为星期日，1~6为星期一至星期六
    private String getWeekTxt(int week){
        // Only 1 to 6 map to Monday through Saturday. Any other value, including 0 or a negative
        // number, falls to the default and gives Sunday.
        String weekTxt;
        switch (week){
            case 1:
                weekTxt = "星期一";
                break;
            case 2:
                weekTxt = "星期二";
                break;
            case 3:
                weekTxt = "星期三";
                break;
            case 4:
                weekTxt = "星期四";
                break;
            case 5:
                weekTxt = "星期五";
                break;
            case 6:
                weekTxt = "星期六";
                break;
            default:
                weekTxt = "星期日";
                break;
        }
        return weekTxt;
    }

    private void requestCalendarList(String storeId,Date date){
        if (!LoadingDialog.isDlgShow()) {
        }
        // The store id is sent as text and the date as epoch milliseconds. The reply arrives as a
        // listByDay event in onEventMainThread.
        CoreHttpApi.listByDay(storeId,date.getTime());
    }

    private void initListener(){
        cook_college_details_btn.setOnClickListener(this);
        cook_college_more_btn.setOnClickListener(this);
        actes_vertical_imgs_list_more_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Until a venue detail has parsed, there is no store id to pass, so the tap does
                // nothing.
                if (collageHomeBean == null || collageHomeBean.getData() == null){
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(mContext, MoreActivitiesActivity.class);
                // The numeric venue id is passed as a String extra under the key "StoreId".
                intent.putExtra("StoreId",String.valueOf(collageHomeBean.getData().getId()));
                startActivity(intent);
            }
        });
        cook_college_ground_address.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                String ID = "";
                // Builds the map page address from an encoded empty id, the coordinates held in
                // MyApplication and the shown address text. That text may be the shortened form
                // set by updateView.
                String map_link_url = "http://app.cooking.example/html/map.html?id=" + Uri.encode(ID) + "&lng=" + MyApplication.lng + "&lat=" + MyApplication.lat+"&sitename="+ Uri.encode(cook_college_ground_address.getText().toString().trim());
                WebViewActivityHelper.startWebViewActivity(mContext,map_link_url,"地图");
            }
        });
    }



    /**
     * Requests the venue detail for the current coordinates, sending the account id when logged in
     * and an empty string otherwise. The reply is handled in onEventMainThread, and
     * onActivityResult calls this again to reload.
     */
    public void initData(){
        if (!LoadingDialog.isDlgShow()) {
        }
        if (AccountManager.getInstance().isLogin()){
            CoreHttpApi.cookCollegeDetail(MyApplication.lat,MyApplication.lng,AccountManager.getInstance().getAccountsTable().getId());
        }else {
            CoreHttpApi.cookCollegeDetail(MyApplication.lat,MyApplication.lng,"");
        }
        Log.d("FT","烹饪学院经纬度:"+MyApplication.lat+"  "+MyApplication.lng);
    }

    @Override
    public void onResume() {
        // The VdsAgent hooks receive each lifecycle and visibility change alongside the normal
        // super call.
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

        try{
            // A registration failure, such as registering an already-registered subscriber, is
            // swallowed so that onStart continues.
            EventBus.getDefault().register(this);
        }catch(Exception e){}
    }

    @Override
    public void onStop() {
        try{
            // Unsubscribing before super.onStop means events posted while the fragment is stopped
            // do not reach onEventMainThread.
            EventBus.getDefault().unregister(this);
        }catch(Exception e){}
        super.onStop();
    }

    /**
     * Does nothing when the bean or its data is null. Otherwise the view updates run in a Runnable
     * handed to MyApplication.runOnUiThread, while the listByDay request below is sent from the
     * calling thread. The two lists are built inside that Runnable and captured by the item
     * listeners.
     */
    public void updateView(final CollageHomeBean collageHomeBean){
        final List<ImgAndTxtModel> actModels = new ArrayList<>();
        final List<CollegeClassesModel> hotClassModels = new ArrayList<>();
        if (collageHomeBean != null && collageHomeBean.getData() != null){
            MyApplication.getInstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Shows the title image only when a non-empty picture path exists. Otherwise
                    // the fallback image is shown instead.
                    if (collageHomeBean.getData() != null && collageHomeBean.getData().getTitlePicture() != null && !TextUtils.isEmpty(collageHomeBean.getData().getTitlePicture().getPath())){
                        ImageLoaderManager.getInstance().displayFotileImg(collageHomeBean.getData().getTitlePicture().getPath(),cook_college_ground_img);
                        cook_college_ground_img.setVisibility(View.VISIBLE);
                        cook_college_ground_errorimg.setVisibility(View.GONE);
                    }else {
                        cook_college_ground_img.setVisibility(View.GONE);
                        cook_college_ground_errorimg.setVisibility(View.VISIBLE);
                    }
                    cook_college_ground_title.setText(collageHomeBean.getData().getStoreName());

                    name = collageHomeBean.getData().getStoreName();
                    address = collageHomeBean.getData().getDetailAddress();
                    // Addresses of nine or more characters are cut to their first eight plus
                    // "...". For example, a 12-character address shows as 8 characters followed by
                    // "...", while an 8-character address is shown whole.
                    if (address.length() >= 9){
                        address = address.substring(0,8) + "...";
                    }
                    cook_college_ground_address.setText(address);
                    // Restores the full address into the field, so CollegeSiteListActivity
                    // receives the untruncated text.
                    address = collageHomeBean.getData().getDetailAddress();
                    //场馆活动
                    int j = 0;
                    // j counts the models added. The loop breaks once j reaches 2, so at most the
                    // first two activities are shown.
                    for (CollageHomeBean.DataBean.ActivityListBean activityBean : collageHomeBean.getData().getActivityList()){
                        if (j > 1){
                            break;
                        }
                        ImgAndTxtModel model = new ImgAndTxtModel();
                        model.setPath(activityBean.getPicture().getPath());
                        model.setShortTitle(activityBean.getTitle());
                        String time = "";
                        // The description becomes the start date, " - ", then the end date, each
                        // in year-month-day form.
                        time += TimeHelper.getDateStringString(activityBean.getStartDate(),"yyyy年MM月dd日");
                        time += " - ";
                        time += TimeHelper.getDateStringString(activityBean.getEndDate(),"yyyy年MM月dd日");
                        model.setDescription(time);
                        model.setLink(activityBean.getUrl());
                        actModels.add(model);
                        j++;
                    }
                    actes_vertical_imgs_fst_txt.setText("场馆活动");
                    Log.d("FT","场馆活动size:"+actModels.size());
                    // With no activities, both the section and its divider are hidden.
                    if (actModels.size() > 0){
                        cook_college_actes_recy_adapter.setData(actModels);
                        cook_college_activities.setVisibility(View.VISIBLE);
                        cook_college_activities_devide.setVisibility(View.VISIBLE);
                    }else {
                        cook_college_activities.setVisibility(View.GONE);
                        cook_college_activities_devide.setVisibility(View.GONE);
                    }
                    // Each update installs a new listener bound to this call's actModels, so
                    // positions map to the list just shown.
                    cook_college_actes_recy_adapter.setOnItemClickLitener(new BaseRecycleAdapter.OnItemClickLitener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // Items without a link show a toast instead of opening a page.
                            if (actModels != null && actModels.get(position) != null && !TextUtils.isEmpty(actModels.get(position).getLink())){
                                WebViewActivityHelper.startWebViewActivity(mContext,actModels.get(position).getLink(),actModels.get(position).getShortTitle(),actModels.get(position).getLongTitle(),actModels.get(position).getPath());
                            }else {
                                ToolsHelper.showInfo(mContext,"地址为空，无法跳转");
                            }
                        }

                        @Override
                        public void onItemLongClick(View view, int position) {

                        }
                    });
                    //热卖课程
                    double price;
                    for (HotCurriculumListBean hotCurriculumListBean :collageHomeBean.getData().getHotCurriculumList()){
                        CollegeClassesModel collegeClassesModel = new CollegeClassesModel();
                        collegeClassesModel.setCurrentNumber(hotCurriculumListBean.getCurrentCount());
                        collegeClassesModel.setTotalNumber(hotCurriculumListBean.getTotalCount());
                        collegeClassesModel.setShortTitle(hotCurriculumListBean.getCurriculumName());
                        collegeClassesModel.setLongTitle(hotCurriculumListBean.getCurriculumDesc());
                        if (hotCurriculumListBean.getPicture() != null){
                           collegeClassesModel.setPath(hotCurriculumListBean.getPicture().getPath());
                        }
                        // The price string is parsed and formatted with at least one integer digit
                        // and exactly two decimals. For example, "12.5" becomes "12.50" and "0.5"
                        // becomes "0.50". Double.parseDouble throws on a null or non-numeric
                        // string.
                        price = Double.parseDouble(hotCurriculumListBean.getPrice());
                        DecimalFormat df=new DecimalFormat("######0.00");
                        String s = df.format(price);
                        collegeClassesModel.setPrice(s);
                        collegeClassesModel.setLink(hotCurriculumListBean.getUrl());
                        collegeClassesModel.setStartDate(hotCurriculumListBean.getStartTime());
                        hotClassModels.add(collegeClassesModel);
                    }
                    classes_vertical_imgs_fst_txt.setText("热卖中课程");
                    // An empty course list hides the section, but the adapter still receives the
                    // empty list.
                    if (hotClassModels.size() == 0){
                        cook_college_classes.setVisibility(View.GONE);
                    }else {
                        cook_college_classes.setVisibility(View.VISIBLE);
                    }
                    cook_college_classes_recy_adapter.setData(hotClassModels);
                    cook_college_classes_recy_adapter.setOnItemClickLitener(new BaseRecycleAdapter.OnItemClickLitener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            if (hotClassModels != null && hotClassModels.get(position) != null && !TextUtils.isEmpty(hotClassModels.get(position).getLink())){
                                WebViewActivityHelper.startWebViewActivity(mContext, hotClassModels.get(position).getLink(), hotClassModels.get(position).getShortTitle(), hotClassModels.get(position).getLongTitle(), hotClassModels.get(position).getPath());
                            }else {
                                ToolsHelper.showInfo(mContext,"地址为空，无法跳转");
                            }
                        }
                        @Override
                        public void onItemLongClick(View view, int position) {

                        }
                    });
                }
            });
            // A venue id of 0 means no day schedule is requested. Otherwise the request uses the
            // date field, not the calendar's current selection.
            if (collageHomeBean.getData() != null && collageHomeBean.getData().getId() != 0){
                requestCalendarList(""+collageHomeBean.getData().getId(),date);
            }
        }
    }

    /**
     * Turns each course into a row whose time text is start and end in HH:mm, for example "09:00 -
     * 11:30". Each call builds a new adapter and layout manager, so the previous schedule is
     * replaced entirely.
     */
    public void updateScheduleList(List<HotCurriculumListBean> bean){
        final List<ImgAndTxtModel> models = new ArrayList<>();
        for (HotCurriculumListBean hotCurriculumListBean : bean){
            ImgAndTxtModel model = new ImgAndTxtModel();
            model.setShortTitle(hotCurriculumListBean.getCurriculumName());
            model.setLongTitle(hotCurriculumListBean.getCurriculumDesc());
            model.setLink(hotCurriculumListBean.getUrl());
            String timeDuration = TimeHelper.getDateStringString(hotCurriculumListBean.getStartTime(),"HH:mm");
            timeDuration += " - ";
            timeDuration += TimeHelper.getDateStringString(hotCurriculumListBean.getEndTime(),"HH:mm");
            model.setModyfidate(timeDuration);
            if (hotCurriculumListBean.getPicture() != null){
                model.setPath(hotCurriculumListBean.getPicture().getPath());
            }
            model.setFlag(true);
            models.add(model);
        }
        BaseRecycleAdapter<ImgAndTxtModel> imgAndTxtAdapter = new ImgAndTxtHorizonAdapter(mContext,
                R.layout.item_img_txt_horizon,models);
        cook_college_schedule_list.setLayoutManager(new NoScrollLinearLayoutManager(mContext));
        cook_college_schedule_list.setAdapter(imgAndTxtAdapter);
        // The listener is bound to this call's models, so taps use the rows currently displayed.
        imgAndTxtAdapter.setOnItemClickLitener(new BaseRecycleAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                if (models != null && models.get(position) != null && !TextUtils.isEmpty(models.get(position).getLink())){
                    WebViewActivityHelper.startWebViewActivity(mContext,models.get(position).getLink(),models.get(position).getShortTitle(),models.get(position).getLongTitle(),models.get(position).getPath());
                }else {
                    ToolsHelper.showInfo(mContext,"地址为空，无法跳转");
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }


    /**
     * Under EventBus's naming convention, this runs on the main thread for every HttpRequestEvent.
     * Every such event ends the pull-to-refresh and dismisses any loading dialog before apiNo is
     * checked. Only the detail and per-day replies change the screen; listByMonth is accepted and
     * ignored.
     */
    public void onEventMainThread(HttpRequestEvent event){
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        cook_college_base_scl.onRefreshComplete();
        if (LoadingDialog.isDlgShow()){
            LoadingDialog.dismissDialog();
        }
        if ("cookCollegeDetail".equals(apiNo) ||"listByMonth".equals(apiNo) || "listByDay".equals(apiNo)){
            switch (apiNo){
                case "cookCollegeDetail":
                    try{
                        Log.d("FT", "烹饪学院:" + result);
                        // Parsing and the updateView call sit inside the try, so an exception
                        // raised there is logged instead of propagating.
                        collageHomeBean = GsonImplHelp.get().toObject(result, CollageHomeBean.class);
                        Log.d("FT", "烹饪学院2:" + result);
                        updateView(collageHomeBean);
                        if (LoadingDialog.isDlgShow()){
                            LoadingDialog.dismissDialog();
                        }
                    }catch (Exception e){
                        LogHelper.e("烹饪学院A",e);
                    }
                    break;
                case "listByMonth":
                    break;
                case "listByDay":
                    // The per-day parse is not wrapped in a try. A null bean or null data ends the
                    // case and leaves the previous schedule on screen.
                    CurriculumBean beanDay = GsonImplHelp.get().toObject(result, CurriculumBean.class);
                    if (beanDay == null || beanDay.getData() == null){
                        break;
                    }
                    Log.d("FT","日历下面数据:"+beanDay.getData().size());
                    updateScheduleList(beanDay.getData());
                    if (LoadingDialog.isDlgShow()){
                        LoadingDialog.dismissDialog();
                    }
                    break;
                default:
                    LoadingDialog.dismissDialog();
                    break;
            }
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        Intent intent;
        int id = v.getId();
        switch (id){
            case R.id.cook_college_more_btn:
                intent = new Intent();
                intent.setClass(mContext,CollegeSiteListActivity.class);
                intent.putExtra("name",name);
                intent.putExtra("address",address);
                // Request code 1000 is matched in onActivityResult to trigger a reload.
                startActivityForResult(intent,1000);
                break;
            case R.id.cook_college_details_btn :
                // Opens the venue page only when a URL exists. It passes the name, description and
                // title picture path, or null when there is no picture.
                if (collageHomeBean != null && collageHomeBean.getData() != null && !TextUtils.isEmpty(collageHomeBean.getData().getUrl())){
                    WebViewActivityHelper.startWebViewActivity(mContext,collageHomeBean.getData().getUrl(), collageHomeBean.getData().getStoreName(),collageHomeBean.getData().getStoreDesc(),collageHomeBean.getData().getTitlePicture() != null ? collageHomeBean.getData().getTitlePicture().getPath() : null);
                }else {
                    ToolsHelper.showInfo(mContext,"场馆信息为空，无法查看");
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        getActivity();
        // -1 is Activity.RESULT_OK. Only an OK result for request 1000 reloads the venue detail.
        if (resultCode == -1) {
            switch (requestCode) {
                case 1000:
                    initData();
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }


    /**
     * Ignored until a venue detail with a non-zero id has loaded. Date.getDay already returns 0
     * for Sunday through 6 for Saturday, so it is passed to getWeekTxt unchanged. The chosen day
     * is fetched through requestCalendarList.
     */
    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        if (collageHomeBean != null && collageHomeBean.getData() != null && collageHomeBean.getData().getId() != 0){
            cook_college_calendar_date.setText(date.getCalendar().get(Calendar.DAY_OF_MONTH)+"");
            cook_college_calendar_week.setText(getWeekTxt(date.getDate().getDay()));
            requestCalendarList(""+collageHomeBean.getData().getId(),date.getDate());
        }
    }

    /**
     * Month changes do not affect the display.
     */
    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Visibility changes are forwarded to VdsAgent after the base class has handled them.
        VdsAgent.onFragmentHiddenChanged(this,hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this,isVisibleToUser);
    }
}
