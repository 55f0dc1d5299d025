/*
 * Shows one city's cooking classes, experience halls and offline activities, and lets the user
 * switch to another city. Two CoreHttpApi requests start the screen: one for the list of cities
 * and one for the detail of the current city. Their answers come back as EventBus events, matched
 * by API key. Each detail answer refills three shared lists in place, and the adapters and
 * item-click listeners hold those same lists, so a tapped position maps to the right entry. The
 * city code and name from the last detail answer are kept and later passed on by the "more" click.
 */
package com.fq.android.fangtai.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fq.android.fangtai.MyApplication;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.CookColleageBean;
import com.fq.android.fangtai.data.CookCollegeCityBean;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.utils.MIntentUtil;
import com.fq.android.fangtai.view.adapter.BaseRecycleAdapter;
import com.fq.android.fangtai.view.adapter.CookColleageChooseCityAdapter;
import com.fq.android.fangtai.view.adapter.CookCollegeCookClassesRcAdapter;
import com.fq.android.fangtai.view.adapter.CookCollegeExperienceHallRcAdapter;
import com.fq.android.fangtai.view.adapter.CookCollegeOfflineActRcAdapter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * The experience halls of a city (MIntentUtil.openCookCollegeActivity): its classes, venues and
 * offline activities, each opening its page; the city can be changed, the month-by-month list
 * and the QR scanner opened.
 */
public class CookCollegeActivity extends BaseActivity {

    /**
     * These four lists are final and are shared with the adapters and item-click listeners. fill
     * clears and refills them in place, because assigning new lists would leave those holders
     * pointing at the old ones.
     */
    private final List<CookColleageBean.DataBean.CurriculumnListBean> hotCurriculumListBeanList = new ArrayList<>();
    private final List<CookColleageBean.DataBean.StoreListBean> storeServices = new ArrayList<>();
    private final List<CookColleageBean.DataBean.ActivityListBean> activityList = new ArrayList<>();
    private final List<CookCollegeCityBean.DataBean> cityList = new ArrayList<>();
    private CookCollegeCookClassesRcAdapter classesAdapter;
    private CookCollegeExperienceHallRcAdapter hallAdapter;
    private CookCollegeOfflineActRcAdapter actAdapter;
    private CookColleageChooseCityAdapter cityAdapter;
    private RecyclerView cityRecyclerView;
    private TextView cityTv;
    /**
     * Both fields stay empty until the first detail answer arrives. onMoreClick passes whatever
     * they hold at that moment.
     */
    private String cityCode = "";
    private String cityName = "";

    /** Opens the month-by-month classes and activities of the city. */
    private final View.OnClickListener moreClick = MoreClickListener.of(this);
    /** Opens the QR scanner. */
    private final View.OnClickListener scanClick = ScanClickListener.of(this);

    @Override
    protected int initContentView() {
        return R.layout.activity_cook_college;
    }

    @Override
    protected void initView() {
        // Registering here, before initData sends its requests, means neither answer can arrive
        // unheard.
        EventBus.getDefault().register(this);
        ((TextView) findViewById(R.id.top_title_tv)).setText("体验馆");
        View back = findViewById(R.id.top_back_btn);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(BackClickListener.of(this));
        findViewById(R.id.cook_college_more_tv).setOnClickListener(moreClick);
        findViewById(R.id.cook_college_scan_iv).setOnClickListener(scanClick);
        cityTv = (TextView) findViewById(R.id.cook_college_city_tv);
        cityTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap on the city name toggles the city list. This runs only on a tap, after
                // initView has assigned cityRecyclerView.
                cityRecyclerView.setVisibility(cityRecyclerView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });

        classesAdapter = new CookCollegeCookClassesRcAdapter(this, hotCurriculumListBeanList);
        classesAdapter.setOnItemClickLitener(new CourseItemClickListener(this, hotCurriculumListBeanList));
        // Classes and halls scroll sideways and activities scroll downwards, each through the list
        // helper.
        list(R.id.cook_college_classes_recycler_view, LinearLayoutManager.HORIZONTAL).setAdapter(classesAdapter);
        hallAdapter = new CookCollegeExperienceHallRcAdapter(this, storeServices);
        hallAdapter.setOnItemClickLitener(new StoreItemClickListener(this, storeServices));
        list(R.id.cook_college_hall_recycler_view, LinearLayoutManager.HORIZONTAL).setAdapter(hallAdapter);
        actAdapter = new CookCollegeOfflineActRcAdapter(this, activityList);
        actAdapter.setOnItemClickLitener(new ActivityItemClickListener(this, activityList));
        list(R.id.cook_college_act_recycler_view, LinearLayoutManager.VERTICAL).setAdapter(actAdapter);

        cityAdapter = new CookColleageChooseCityAdapter(this, R.layout.item_cook_college_choose_city, cityList);
        cityAdapter.setOnItemClickLitener(new BaseRecycleAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tags are cleared first so that only the tapped city is marked. Without this
                // loop, every city tapped before would stay marked.
                for (CookCollegeCityBean.DataBean city : cityList) {
                    city.setTag(false);
                }
                cityList.get(position).setTag(true);
                cityAdapter.notifyDataSetChanged();
                // The list is hidden before the new city loads. The city code is taken from the
                // tapped row, not from the current cityCode.
                cityRecyclerView.setVisibility(View.GONE);
                requestCity(cityList.get(position).getCityCode());
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        cityRecyclerView = list(R.id.cook_college_city_recycler_view, LinearLayoutManager.VERTICAL);
        cityRecyclerView.setAdapter(cityAdapter);
        // The city chooser starts hidden and opens only through the city name.
        cityRecyclerView.setVisibility(View.GONE);
    }

    /**
     * Looks up the RecyclerView, gives it a non-reversed LinearLayoutManager in the given
     * orientation, and returns it so the caller can set the adapter.
     */
    private RecyclerView list(int id, int orientation) {
        RecyclerView recyclerView = (RecyclerView) findViewById(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, orientation, false));
        return recyclerView;
    }

    @Override
    protected void initData() {
        // The city list and the first city's detail are requested together. Their answers may
        // arrive in either order, because each one is handled by its own key.
        CoreHttpApi.requestStoreCityList();
        requestCity(MyApplication.CityCode);
    }

    /** With no city yet, the server picks the one at the phone's location. */
    private void requestCity(String code) {
        // Each detail request shows the dialog. It is dismissed by the detail answer or by a
        // detail error, whichever comes.
        LoadingDialog.showDialog(this, "加载中，请稍后");
        CoreHttpApi.requestStoreDetail(code, String.valueOf(MyApplication.currentLat), String.valueOf(MyApplication.currentLng));
    }

    void onBackClick(View view) {
        finish();
    }

    void onMoreClick(View view) {
        // createTime stays 0 when no city in the list matches cityCode, for example when the list
        // has not loaded yet. If several match, the last one wins.
        long createTime = 0;
        for (CookCollegeCityBean.DataBean city : cityList) {
            if (city.getCityCode() != null && city.getCityCode().equals(cityCode)) {
                createTime = city.getCreateTime();
            }
        }
        MIntentUtil.openBeforeCookClassesActActivity(this, cityName, cityCode, createTime);
    }

    void onScanClick(View view) {
        MIntentUtil.openScanQRCodeActivity(this);
    }

    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult result = event.getResult();
        if ("store_detail_request_key".equals(result.getApiNo())) {
            // The dialog is dismissed before parsing, so even an unparsable answer closes it.
            LoadingDialog.dismissDialog();
            CookColleageBean bean = GsonImplHelp.get().toObject(result.getResult(), CookColleageBean.class);
            // On a null bean or null data, the lists keep the previous city's entries and cityCode
            // and cityName stay unchanged.
            if (bean == null || bean.getData() == null) {
                return;
            }
            // The code and name come from the answer, not from the request. So when the request
            // asked for a city the server did not answer with, the screen follows the server.
            cityCode = bean.getData().getCityCode();
            cityName = bean.getData().getCityName();
            cityTv.setText(cityName);
            fill(hotCurriculumListBeanList, bean.getData().getCurriculumnList());
            fill(storeServices, bean.getData().getStoreList());
            fill(activityList, bean.getData().getActivityList());
            // Each of the three adapters is told about its refilled list. A list whose answer
            // field was null is now empty.
            classesAdapter.notifyDataSetChanged();
            hallAdapter.notifyDataSetChanged();
            actAdapter.notifyDataSetChanged();
        } else if ("store_detail_city_list_key".equals(result.getApiNo())) {
            CookCollegeCityBean bean = GsonImplHelp.get().toObject(result.getResult(), CookCollegeCityBean.class);
            // A null bean empties the city list rather than leaving the old one.
            fill(cityList, bean == null ? null : bean.getData());
            cityAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Replaces the contents of into with from. A null from leaves into empty, for example into [a,
     * b] with from null gives []. into is never replaced.
     */
    private static <T> void fill(List<T> into, List<T> from) {
        into.clear();
        if (from != null) {
            into.addAll(from);
        }
    }

    public void onEventMainThread(HttpRequestErrorEvent event) {
        // Only detail errors close the dialog, because only detail requests open it. A city-list
        // error leaves the chooser as it was.
        if ("store_detail_request_key".equals(event.getResult().getApiNo())) {
            LoadingDialog.dismissDialog();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before the activity is gone stops later answers from reaching its views.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Forwards clicks to CookCollegeActivity.onMoreClick. ScanClickListener calls onScanClick and
     * BackClickListener calls onBackClick.
     */
    @NBSInstrumented
    private static final class MoreClickListener
            implements View.OnClickListener {
      /**
       * This is a strong reference to the activity, held for as long as the listener lives.
       */
      private final CookCollegeActivity activity;

      private MoreClickListener(CookCollegeActivity activity) {
        this.activity = activity;
      }

      private static View.OnClickListener create(CookCollegeActivity activity) {
        return new MoreClickListener(activity);
      }

      @Override
      @Instrumented
      public void onClick(View view) {
        // Keep the handler call between enter and exit so the traced click includes its work.
        NBSEventTraceEngine.onClickEventEnter(view, this);

            // The click is reported to VdsAgent before the activity handles it.
            VdsAgent.onClick(this, view);
        activity.onMoreClick(view);
        NBSEventTraceEngine.onClickEventExit();
      }

        /**
         * This is the factory the moreClick field uses. create builds the same listener.
         */
        public static View.OnClickListener of(CookCollegeActivity activity) {
            return new MoreClickListener(activity);
        }
    }

    /**
     * Forwards clicks to onScanClick, holding the activity strongly for as long as the view keeps
     * this listener.
     */
    @NBSInstrumented
    private static final class ScanClickListener
            implements View.OnClickListener {
      private final CookCollegeActivity activity;

      private ScanClickListener(CookCollegeActivity activity) {
        this.activity = activity;
      }

      private static View.OnClickListener create(CookCollegeActivity activity) {
        return new ScanClickListener(activity);
      }

      @Override
      @Instrumented
      public void onClick(View view) {
        // Keep the handler call between enter and exit so the traced click includes its work.
        NBSEventTraceEngine.onClickEventEnter(view, this);

            VdsAgent.onClick(this, view);
        activity.onScanClick(view);
        NBSEventTraceEngine.onClickEventExit();
      }

        public static View.OnClickListener of(CookCollegeActivity activity) {
            return new ScanClickListener(activity);
        }
    }

    /**
     * Forwards clicks to onBackClick, holding the activity strongly for as long as the view
     * keeps this listener.
     */
    @NBSInstrumented
    private static final class BackClickListener
            implements View.OnClickListener {
      private final CookCollegeActivity activity;

      private BackClickListener(CookCollegeActivity activity) {
        this.activity = activity;
      }

      private static View.OnClickListener create(CookCollegeActivity activity) {
        return new BackClickListener(activity);
      }

      @Override
      @Instrumented
      public void onClick(View view) {
        // Keep the handler call between enter and exit so the traced click includes its work.
        NBSEventTraceEngine.onClickEventEnter(view, this);

            VdsAgent.onClick(this, view);
        activity.onBackClick(view);
        NBSEventTraceEngine.onClickEventExit();
      }

        public static View.OnClickListener of(CookCollegeActivity activity) {
            return new BackClickListener(activity);
        }
    }

    /**
     * A tap opens the tapped store entry's URL with openWebViewWithShare. Long press does nothing.
     */
    private static final class StoreItemClickListener implements BaseRecycleAdapter.OnItemClickLitener {
         /**
          * This is the same list instance as the activity's storeServices, so refills made by fill
          * show up here without a new listener.
          */
         final CookCollegeActivity activity;
        final List storeServices;

        StoreItemClickListener(CookCollegeActivity activity, List storeServices) {
            this.activity = activity;
            this.storeServices = storeServices;
        }

        @Override
        public void onItemClick(View view, int position) {
            // position must index storeServices and each element must be a StoreListBean, or get or
            // the cast throws.
            MIntentUtil.openWebViewWithShare(activity,((CookColleageBean.DataBean.StoreListBean) storeServices.get(position)).getUrl(),"","","");
        }

        /**
         * Long presses on a store are ignored.
         */
        @Override
        public void onItemLongClick(View view, int position) {

        }
    }

    /**
     * A tap opens the tapped activity entry's URL with openWebViewWithShare. Long press does nothing.
     */
    private static final class ActivityItemClickListener implements BaseRecycleAdapter.OnItemClickLitener {
         /**
          * This shares the activity's activityList instance, so positions follow the latest
          * refill.
          */
         final CookCollegeActivity activity;
        final List activityList;

        ActivityItemClickListener(CookCollegeActivity activity, List activityList) {
            this.activity = activity;
            this.activityList = activityList;
        }

        @Override
        public void onItemClick(View view, int position) {
            // position must index activityList and each element must be an ActivityListBean, or get or
            // the cast throws.
            MIntentUtil.openWebViewWithShare(activity,  ((CookColleageBean.DataBean.ActivityListBean) activityList.get(position)).getUrl(),"","","");
        }

        @Override
        public void onItemLongClick(View view, int position) {

        }
    }

    /**
     * A tap opens the tapped course entry's URL with openWebViewWithShare. Long press does nothing.
     */
    private static final class CourseItemClickListener implements BaseRecycleAdapter.OnItemClickLitener {
         /**
          * This shares the activity's hotCurriculumListBeanList instance, so positions follow the
          * latest refill.
          */
         final CookCollegeActivity activity;
        final List hotCurriculumListBeanList;

        CourseItemClickListener(CookCollegeActivity activity, List hotCurriculumListBeanList) {
            this.activity = activity;
            this.hotCurriculumListBeanList = hotCurriculumListBeanList;
        }

        @Override
        public void onItemClick(View view, int position) {
            // position must index hotCurriculumListBeanList and each element must be a
            // CurriculumnListBean, or get or the cast throws.
            MIntentUtil.openWebViewWithShare(activity, ((CookColleageBean.DataBean.CurriculumnListBean) hotCurriculumListBeanList.get(position)).getUrl(),"","","");
        }

        @Override
        public void onItemLongClick(View view, int position) {

        }


    }
}
