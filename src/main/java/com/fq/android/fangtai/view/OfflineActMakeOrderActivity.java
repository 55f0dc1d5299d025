/*
 * Loads one offline activity's detail when the screen opens and fills in its name, address, start
 * time and points price. On submit it creates an order paid in points, then opens the order list
 * and closes. All network work goes through CoreHttpApi requests whose answers come back as
 * EventBus events, and the two onEventMainThread handlers pick out this screen's answers by their
 * api key. The fields mAct, mPoint and mProductId stay empty until the detail answer arrives, and
 * the click handlers read them. Every view click goes through a small static listener class that
 * holds the activity and calls its package-private handler.
 */
package com.fq.android.fangtai.view;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.CookColleageBean;
import com.fq.android.fangtai.db.AccountsTable;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.helper.TimeHelper;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.manage.AccountManager;
import com.fq.android.fangtai.utils.DialogUtils;
import com.fq.android.fangtai.utils.MIntentUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import de.greenrobot.event.EventBus;

/**
 * Signs up for an offline activity (id in offline_class_make_order_id_key, see
 * MIntentUtil.openOfflineActMakeOrderActivity) paid with points: shows the activity, explains the
 * points it takes and creates the points order.
 */
public class OfflineActMakeOrderActivity extends BaseActivity {

    /**
     * Activity id from the launching intent. It forms part of the detail answer's api key and is
     * sent with the order.
     */
    private String mActId;
    /**
     * Parsed detail. It is null until the detail answer arrives, or if parsing gives null, and the
     * submit and detail handlers check it before use.
     */
    private CookColleageBean.DataBean.ActivityListBean mAct;
    /**
     * Points the sign-up takes, read from the detail's "integral" field. It is 0 until then, or
     * when the field is absent.
     */
    private long mPoint;
    /**
     * Product id sent with the points order. It starts empty and is set from the detail, falling
     * back to mActId.
     */
    private String mProductId = "";

    @Override
    protected int initContentView() {
        return R.layout.activity_offline_act_make_order;
    }

    @Override
    protected void initView() {
        // Subscribes the onEventMainThread handlers below; without this no request answer reaches
        // this screen. It is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        mActId = getIntent().getStringExtra("offline_class_make_order_id_key");
        ((TextView) findViewById(R.id.top_title_tv)).setText("活动报名");
        View back = findViewById(R.id.top_back_btn);
        back.setVisibility(View.VISIBLE);
        // Each listener keeps a reference to this activity and forwards the click to the matching
        // handler below.
        back.setOnClickListener(BackClickListener.of(this));
        findViewById(R.id.make_order_point_ll).setOnClickListener(PointClickListener.of(this));
        findViewById(R.id.make_order_act_detail_ll).setOnClickListener(ActDetailClickListener.of(this));
        findViewById(R.id.make_order_submit_bt).setOnClickListener(SubmitClickListener.of(this));
    }

    @Override
    protected void initData() {
        // The dialog stays up until the detail answer or its error event dismisses it.
        LoadingDialog.showDialog(this, "加载中，请稍后");
        // The answer comes back as an event whose api key is "activity_detail_key" followed by
        // this id.
        CoreHttpApi.requestActivityDetail(mActId);
    }

    void onBackClick(View view) {
        finish();
    }

    void onPointClick(View view) {
        // Passes mPoint as it stands, so a tap before the detail arrives shows 0.
        DialogUtils.showMakeOrderPointDeductionDialog(this, mPoint);
    }

    void onActDetailClick(View view) {
        // Does nothing until the detail has been loaded.
        if (mAct != null) {
            // A missing picture is passed as an empty path rather than null.
            MIntentUtil.openWebViewWithShare(this, mAct.getUrl(), mAct.getTitle(), mAct.getDesc(),
                    mAct.getPicture() == null ? "" : mAct.getPicture().getPath());
        }
    }

    void onSubmitClick(View view) {
        // Before the detail arrives there is nothing to sign up for, so the same text as a request
        // error is shown and no request is made.
        if (mAct == null) {
            ToolsHelper.showInfo(this, "请求失败，请稍后再试");
            return;
        }
        // Login is checked after the detail. A logged-out user is sent to the login screen, and no
        // loading dialog or request follows.
        AccountsTable account = AccountManager.getInstance().getAccountsTable();
        if (account == null) {
            MIntentUtil.openLoginActivity(this);
            return;
        }
        LoadingDialog.showDialog(this, "正在提交");
        // mProductId holds the detail's productId or the activity id. The answer arrives as an
        // event with api key "order_create_by_integral_key".
        CoreHttpApi.requestCreateByIntegral(account.getId(), "", mProductId, mActId);
    }

    /**
     * Receives every successful answer posted on the bus, on the main thread. It acts only on the
     * two api keys this screen asked for and ignores the rest.
     */
    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult result = event.getResult();
        String apiNo = result.getApiNo();
        // The detail key carries the id, e.g. id "12" gives "activity_detail_key12", so a detail
        // answer for another id is not taken for this one.
        if (("activity_detail_key" + mActId).equals(apiNo)) {
            LoadingDialog.dismissDialog();
            // The same "data" object feeds both the bean and the two extra fields read below.
            JsonObject data = new JsonParser().parse(result.getResult()).getAsJsonObject().getAsJsonObject("data");
            mAct = GsonImplHelp.get().toObject(data.toString(), CookColleageBean.DataBean.ActivityListBean.class);
            // With no "integral" field the price line reads "0积分".
            mPoint = data.has("integral") ? data.get("integral").getAsLong() : 0;
            // With no "productId" field the order is created with the activity id as its product
            // id.
            mProductId = data.has("productId") ? data.get("productId").getAsString() : mActId;
            // Views are filled only when parsing gave a bean. The points and product id above are
            // set either way.
            if (mAct != null) {
                ((TextView) findViewById(R.id.make_order_name_tv)).setText(mAct.getTitle());
                ((TextView) findViewById(R.id.make_order_store_tv)).setText(mAct.getAddress());
                ((TextView) findViewById(R.id.make_order_time_tv)).setText(
                        TimeHelper.getDateStringString(mAct.getStartDate(), "yyyy.MM.dd HH:mm"));
                ((TextView) findViewById(R.id.make_order_price_tv)).setText(mPoint + "积分");
            }
        } else if ("order_create_by_integral_key".equals(apiNo)) {
            // The order key has no id in it, so any points-order answer that arrives while this
            // screen is registered lands here.
            LoadingDialog.dismissDialog();
            ToolsHelper.showInfo(this, "报名成功");
            MIntentUtil.openMOrderListActivity(this);
            // Finishing after opening the order list leaves the list in place of this screen.
            finish();
        }
    }

    /**
     * An error for either of this screen's two keys dismisses the loading dialog and shows one
     * generic message. Errors for other keys are ignored.
     */
    public void onEventMainThread(HttpRequestErrorEvent event) {
        String apiNo = event.getResult().getApiNo();
        if (("activity_detail_key" + mActId).equals(apiNo) || "order_create_by_integral_key".equals(apiNo)) {
            LoadingDialog.dismissDialog();
            ToolsHelper.showInfo(this, "请求失败，请稍后再试");
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base class tears down, so no answer event is handled on a
        // destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Click listener tied to one activity instance. Each click goes to that activity's
     * onBackClick, wrapped in tracing calls. Both factories return a new listener on every
     * call, so no listener is shared between activities.
     */
    @NBSInstrumented
    private static final class BackClickListener implements OnClickListener {
        private final OfflineActMakeOrderActivity activity;

        private BackClickListener(OfflineActMakeOrderActivity offlineActMakeOrderActivity) {
            this.activity = offlineActMakeOrderActivity;
        }

        private static OnClickListener create(OfflineActMakeOrderActivity offlineActMakeOrderActivity) {
            return new BackClickListener(offlineActMakeOrderActivity);
        }

        public static OnClickListener of(OfflineActMakeOrderActivity offlineActMakeOrderActivity) {
            return new BackClickListener(offlineActMakeOrderActivity);
        }

        @Instrumented
        public void onClick(View view) {
            // The enter and exit calls bracket the activity's handler, so the traced click covers
            // its work.
            NBSEventTraceEngine.onClickEventEnter(view, this);
            VdsAgent.onClick(this, view);
            this.activity.onBackClick(view);
            NBSEventTraceEngine.onClickEventExit();
        }
    }

    /**
     * Click listener tied to one activity instance. Each click goes to that activity's
     * onPointClick, wrapped in tracing calls. Both factories return a new listener on every
     * call, so no listener is shared between activities.
     */
    @NBSInstrumented
    private static final class PointClickListener implements OnClickListener {
        private final OfflineActMakeOrderActivity activity;

        private PointClickListener(OfflineActMakeOrderActivity offlineActMakeOrderActivity) {
            this.activity = offlineActMakeOrderActivity;
        }

        private static OnClickListener create(OfflineActMakeOrderActivity offlineActMakeOrderActivity) {
            return new PointClickListener(offlineActMakeOrderActivity);
        }

        public static OnClickListener of(OfflineActMakeOrderActivity offlineActMakeOrderActivity) {
            return new PointClickListener(offlineActMakeOrderActivity);
        }

        @Instrumented
        public void onClick(View view) {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            VdsAgent.onClick(this, view);
            this.activity.onPointClick(view);
            NBSEventTraceEngine.onClickEventExit();
        }
    }

    /**
     * Click listener tied to one activity instance. Each click goes to that activity's
     * onActDetailClick, wrapped in tracing calls. Both factories return a new listener on every
     * call, so no listener is shared between activities.
     */
    @NBSInstrumented
    private static final class ActDetailClickListener implements OnClickListener {
        private final OfflineActMakeOrderActivity activity;

        private ActDetailClickListener(OfflineActMakeOrderActivity offlineActMakeOrderActivity) {
            this.activity = offlineActMakeOrderActivity;
        }

        private static OnClickListener create(OfflineActMakeOrderActivity offlineActMakeOrderActivity) {
            return new ActDetailClickListener(offlineActMakeOrderActivity);
        }

        public static OnClickListener of(OfflineActMakeOrderActivity offlineActMakeOrderActivity) {
            return new ActDetailClickListener(offlineActMakeOrderActivity);
        }

        @Instrumented
        public void onClick(View view) {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            VdsAgent.onClick(this, view);
            this.activity.onActDetailClick(view);
            NBSEventTraceEngine.onClickEventExit();
        }
    }

    /**
     * Click listener tied to one activity instance. Each click goes to that activity's
     * onSubmitClick, wrapped in tracing calls. Both factories return a new listener on every
     * call, so no listener is shared between activities.
     */
    @NBSInstrumented
    private static final class SubmitClickListener implements OnClickListener {
        private final OfflineActMakeOrderActivity activity;

        private SubmitClickListener(OfflineActMakeOrderActivity offlineActMakeOrderActivity) {
            this.activity = offlineActMakeOrderActivity;
        }

        private static OnClickListener create(OfflineActMakeOrderActivity offlineActMakeOrderActivity) {
            return new SubmitClickListener(offlineActMakeOrderActivity);
        }

        public static OnClickListener of(OfflineActMakeOrderActivity offlineActMakeOrderActivity) {
            return new SubmitClickListener(offlineActMakeOrderActivity);
        }

        @Instrumented
        public void onClick(View view) {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            VdsAgent.onClick(this, view);
            // The submit handler does its own loaded and login checks before any request is made.
            this.activity.onSubmitClick(view);
            NBSEventTraceEngine.onClickEventExit();
        }
    }
}
