/*
 * Shows one city's cooking activities and classes for a chosen month. initView reads the city
 * extras and builds two lists with their adapters, and initData makes the first request.
 * requestMonth sets the month label, shows a loading dialog and sends the request. The reply
 * reaches onEventMainThread through EventBus, which refills both lists or dismisses the dialog on
 * error. Picking a month runs onMonthClick, then the picker, then changeMonth, which clamps the
 * date and requests again.
 */
package com.fq.android.fangtai.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.BeforeCookClassesActBean;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.helper.TimeHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.utils.MIntentUtil;
import com.fq.android.fangtai.view.adapter.BaseRecycleAdapter;
import com.fq.android.fangtai.view.adapter.BeforeActRcAdapter;
import com.fq.android.fangtai.view.adapter.BeforeClassesRcAdapter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * A city's cooking classes and activities month by month (extras city_name_key, city_code_key,
 * city_create_time_key, see MIntentUtil.openBeforeCookClassesActActivity). The month picker goes
 * back no earlier than the city's opening; a tapped class or activity opens its booking screen.
 */
public class BeforeCookClassesActActivity extends BaseActivity {

    /**
     * Page size of every month request; requestMonth always asks for page 1 of this size and never
     * for a later page.
     */
    private static final int PAGE_SIZE = 20;
    private String mCityName;
    private String mCityCode;
    /**
     * City opening time in epoch milliseconds, used as changeMonth's lower bound; it is 0 when the
     * extra is missing, so any pick after 1970 passes.
     */
    private long mCityCreateTime;
    /**
     * Month shown and requested. It starts at the current time, and only its year and month reach
     * the label and the request.
     */
    private Date mMonth = new Date();
    private TextView mMonthTv;
    /**
     * The activity adapter gets this list at construction, and its click handler indexes it by
     * position. The reply handler clears and refills this same list, then notifies the adapter.
     */
    private final List<BeforeCookClassesActBean.DataBean.ActivityListBean> mActs = new ArrayList<>();
    /**
     * Same role as mActs, for the classes list and its adapter.
     */
    private final List<BeforeCookClassesActBean.DataBean.CurriculumnListBean> mClasses = new ArrayList<>();
    private BeforeActRcAdapter mActAdapter;
    private BeforeClassesRcAdapter mClassAdapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_before_cook_classes_act;
    }

    @Override
    protected void initView() {
        // Registers before the first request so the reply can reach onEventMainThread; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        mCityName = getIntent().getStringExtra("city_name_key");
        mCityCode = getIntent().getStringExtra("city_code_key");
        mCityCreateTime = getIntent().getLongExtra("city_create_time_key", 0);
        ((TextView) findViewById(R.id.top_title_tv)).setText(mCityName);
        View back = findViewById(R.id.top_back_btn);
        // Makes the back button visible here instead of leaving its visibility to the layout.
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(BackClickListener.of(this));
        mMonthTv = (TextView) findViewById(R.id.before_month_tv);
        mMonthTv.setOnClickListener(MonthClickListener.of(this));

        RecyclerView actList = (RecyclerView) findViewById(R.id.before_act_recycler_view);
        actList.setLayoutManager(new LinearLayoutManager(this));
        mActAdapter = new BeforeActRcAdapter(this, mActs);
        mActAdapter.setCityName(mCityName);
        actList.setAdapter(mActAdapter);
        mActAdapter.setOnItemClickLitener(new BaseRecycleAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes mActs, the list behind mActAdapter; the id picks the activity
                // to book.
                MIntentUtil.openOfflineActMakeOrderActivity(BeforeCookClassesActActivity.this, mActs.get(position).getId());
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });

        RecyclerView classList = (RecyclerView) findViewById(R.id.before_classes_recycler_view);
        classList.setLayoutManager(new LinearLayoutManager(this));
        mClassAdapter = new BeforeClassesRcAdapter(this, mClasses);
        classList.setAdapter(mClassAdapter);
        mClassAdapter.setOnItemClickLitener(new BaseRecycleAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes mClasses, the list behind mClassAdapter.
                MIntentUtil.openOfflineClassMakeOrderActivity(BeforeCookClassesActActivity.this, mClasses.get(position).getId());
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
    }

    @Override
    protected void initData() {
        requestMonth();
    }

    private void requestMonth() {
        // The label changes at once, before any reply. The request sends the same month as
        // yyyy-MM.
        mMonthTv.setText(TimeHelper.getDateStringString(mMonth.getTime(), "yyyy年MM月"));
        // The dialog stays until a success or error event with this request's apiNo dismisses it.
        LoadingDialog.showDialog(this, "加载中，请稍后");
        CoreHttpApi.requestBeforeActAndCurriculumnsFromMon(TimeHelper.getDateStringString(mMonth.getTime(), "yyyy-MM"),
                mCityCode, PAGE_SIZE, 1);
    }

    void onBackClick(View view) {
        finish();
    }

    void onMonthClick(View view) {
        // Year-and-month picker preset to the month now shown; its selection goes to changeMonth.
        TimePickerView picker = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH);
        picker.setTime(mMonth);
        picker.setOnTimeSelectListener(MonthSelectListener.of(this));
        picker.show();
    }

    /**
     * Clamps the picked date into the range from the city's opening to now, stores it and requests
     * that month.
     */
    void changeMonth(Date date) {
        // No month before the city opened and none after this month.
        if (date.getTime() < mCityCreateTime) {
            // With mCityCreateTime 5000 and a pick at 3000 ms, the date becomes 5000, which still
            // formats as the opening month.
            date = new Date(mCityCreateTime);
        } else if (date.after(new Date())) {
            // A future pick becomes the current time, so the latest month that can be requested is
            // this one.
            date = new Date();
        }
        mMonth = date;
        // Every pick sends a request, even one that lands on the month already shown.
        requestMonth();
    }

    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult result = event.getResult();
        // EventBus delivers every HttpRequestEvent to each subscriber, so replies for other apiNo
        // values are ignored and leave the dialog as it is.
        if (!"store_before_activity_curriculumns_frommon_key".equals(result.getApiNo())) {
            return;
        }
        LoadingDialog.dismissDialog();
        BeforeCookClassesActBean bean = GsonImplHelp.get().toObject(result.getResult(), BeforeCookClassesActBean.class);
        // Both lists are cleared before they are filled, so a null bean or null data leaves them
        // empty. Then the empty text shows.
        mActs.clear();
        mClasses.clear();
        if (bean != null && bean.getData() != null) {
            if (bean.getData().getActivityList() != null) {
                mActs.addAll(bean.getData().getActivityList());
            }
            if (bean.getData().getCurriculumnList() != null) {
                mClasses.addAll(bean.getData().getCurriculumnList());
            }
        }
        mActAdapter.notifyDataSetChanged();
        mClassAdapter.notifyDataSetChanged();
        // The empty text shows only when both lists are empty; one non-empty list hides it.
        findViewById(R.id.before_empty_tv).setVisibility(mActs.isEmpty() && mClasses.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void onEventMainThread(HttpRequestErrorEvent event) {
        if ("store_before_activity_curriculumns_frommon_key".equals(event.getResult().getApiNo())) {
            // An error with this apiNo only dismisses the dialog, so the lists keep their rows
            // while the label already shows the new month.
            LoadingDialog.dismissDialog();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Click listener that forwards to onBackClick on the activity it holds. That reference
     * keeps the activity alive for as long as any view keeps this listener.
     */
    @NBSInstrumented
    private static final class BackClickListener implements View.OnClickListener {
        private final BeforeCookClassesActActivity activity;

        private BackClickListener(BeforeCookClassesActActivity beforeCookClassesActActivity) {
            this.activity = beforeCookClassesActActivity;
        }

        private static View.OnClickListener create(BeforeCookClassesActActivity beforeCookClassesActActivity) {
            return new BackClickListener(beforeCookClassesActActivity);
        }

        public static View.OnClickListener of(BeforeCookClassesActActivity beforeCookClassesActActivity) {
            return new BackClickListener(beforeCookClassesActActivity);
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            // The enter and exit calls surround the forward, so the trace covers the onBackClick
            // call.
            NBSEventTraceEngine.onClickEventEnter(view, this);
            VdsAgent.onClick(this, view);
            this.activity.onBackClick(view);
            NBSEventTraceEngine.onClickEventExit();
        }
    }

    /**
     * Click listener that forwards to onMonthClick on the activity it holds. That reference
     * keeps the activity alive for as long as any view keeps this listener.
     */
    @NBSInstrumented
    private static final class MonthClickListener implements View.OnClickListener {
        private final BeforeCookClassesActActivity activity;

        private MonthClickListener(BeforeCookClassesActActivity beforeCookClassesActActivity) {
            this.activity = beforeCookClassesActActivity;
        }

        private static View.OnClickListener create(BeforeCookClassesActActivity beforeCookClassesActActivity) {
            return new MonthClickListener(beforeCookClassesActActivity);
        }

        public static View.OnClickListener of(BeforeCookClassesActActivity beforeCookClassesActActivity) {
            return new MonthClickListener(beforeCookClassesActActivity);
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            // Same bracket as BackClickListener.onClick, around onMonthClick.
            NBSEventTraceEngine.onClickEventEnter(view, this);
            VdsAgent.onClick(this, view);
            this.activity.onMonthClick(view);
            NBSEventTraceEngine.onClickEventExit();
        }
    }

    /**
     * Time picker callback that passes the chosen date unchanged to changeMonth on the
     * activity it holds. Unlike the click listeners, it has no tracing around the call.
     */
    private static final class MonthSelectListener implements TimePickerView.OnTimeSelectListener {
        private final BeforeCookClassesActActivity activity;

        private MonthSelectListener(BeforeCookClassesActActivity beforeCookClassesActActivity) {
            this.activity = beforeCookClassesActActivity;
        }

        private static TimePickerView.OnTimeSelectListener create(BeforeCookClassesActActivity beforeCookClassesActActivity) {
            return new MonthSelectListener(beforeCookClassesActActivity);
        }

        public static TimePickerView.OnTimeSelectListener of(BeforeCookClassesActActivity beforeCookClassesActActivity) {
            return new MonthSelectListener(beforeCookClassesActActivity);
        }

        @Override
        public void onTimeSelect(Date date) {
            this.activity.changeMonth(date);
        }
    }
}
