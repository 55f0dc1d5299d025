/*
 * Opens by requesting the class detail and, for a logged-in user, the list of usable experience
 * tickets. Both answers come back as EventBus events and are matched in onEventMainThread by api
 * key. The detail fills the name, store and price, and the ticket list fills mTickets. Each
 * refresh goes through makeChooseLL for the ticket row and showCount for the count and total. The
 * count buttons, the ticket dialog's callback and both answers all change the shared fields
 * mCount, mClass, mTicket and mTickets, then redraw through those two methods. Submitting needs a
 * login and a loaded class, and sends the count and the chosen ticket's voucher number with the
 * cash order.
 */
package com.fq.android.fangtai.view;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.ChooseConsumerCardBean;
import com.fq.android.fangtai.data.CookColleageBean;
import com.fq.android.fangtai.db.AccountsTable;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.manage.AccountManager;
import com.fq.android.fangtai.utils.MIntentUtil;
import com.fq.android.fangtai.view.dialog.OrderChooseExperienceTicketDialog;
import com.fq.android.fangtai.view.dialog.OrderChooseExperienceTicketDialog.OrderChooseExperienceTicketDialogCallBack;
import com.google.gson.JsonParser;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Books an offline cooking class (id in offline_class_make_order_id_key, see
 * MIntentUtil.openOfflineClassMakeOrderActivity): shows the class, lets the buyer choose how many
 * places and an experience ticket, and creates the cash order, after which the order list opens
 * for paying.
 */
public class OfflineClassMakeOrderActivity extends BaseActivity {

    /**
     * Class id from the launching intent. It forms part of the detail answer's api key and is sent
     * with the order.
     */
    private String mClassId;
    /**
     * Class detail. While null, the total is not shown and onAddClick puts no upper limit on the
     * count.
     */
    private CookColleageBean.DataBean.CurriculumnListBean mClass;
    /**
     * Tickets from the last voucher-list answer. The list is final and refilled in place rather
     * than replaced.
     */
    private final List<ChooseConsumerCardBean.DataBean> mTickets = new ArrayList<>();
    /**
     * Chosen ticket, or null for none. Its price comes off the total and its voucher number goes
     * with the order.
     */
    private ChooseConsumerCardBean.DataBean mTicket;
    /**
     * Position of the chosen ticket in mTickets, -1 while none is chosen. It is handed back to the
     * dialog each time it opens.
     */
    private int mTicketIndex = -1;
    /**
     * Places to book. It starts at 1, and onMinusClick never takes it below 1.
     */
    private int mCount = 1;
    private TextView mNameTv;
    private TextView mStoreTv;
    private TextView mPriceTv;
    private TextView mCountTv;
    private TextView mTicketTv;

    @Override
    protected int initContentView() {
        return R.layout.activity_offline_class_make_order;
    }

    @Override
    protected void initView() {
        // Subscribes the onEventMainThread handlers; it is paired with the unregister call in
        // onDestroy.
        EventBus.getDefault().register(this);
        mClassId = getIntent().getStringExtra("offline_class_make_order_id_key");
        ((TextView) findViewById(R.id.top_title_tv)).setText("课程报名");
        mNameTv = (TextView) findViewById(R.id.make_order_name_tv);
        mStoreTv = (TextView) findViewById(R.id.make_order_store_tv);
        mPriceTv = (TextView) findViewById(R.id.make_order_price_tv);
        mCountTv = (TextView) findViewById(R.id.make_order_count_tv);
        mTicketTv = (TextView) findViewById(R.id.make_order_ticket_tv);
        View back = findViewById(R.id.top_back_btn);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(BackClickListener.of(this));
        // Both count buttons change mCount and redraw through showCount.
        findViewById(R.id.make_order_count_minus_bt).setOnClickListener(MinusClickListener.of(this));
        findViewById(R.id.make_order_count_add_bt).setOnClickListener(AddClickListener.of(this));
        findViewById(R.id.make_order_submit_bt).setOnClickListener(SubmitClickListener.of(this));
        // Draws the starting state: the ticket row says there are none, the count shows 1, and the
        // price stays blank until the detail arrives.
        makeChooseLL();
        showCount();
    }

    @Override
    protected void initData() {
        LoadingDialog.showDialog(this, "加载中，请稍后");
        CoreHttpApi.requestCurriculumnDetail(mClassId);
        // Tickets are requested only for a logged-in user. Otherwise mTickets stays empty and the
        // row keeps saying there are none.
        AccountsTable account = AccountManager.getInstance().getAccountsTable();
        if (account != null) {
            // This request has no loading dialog of its own; the dialog opened above is closed
            // only by the detail answer or its error.
            CoreHttpApi.requestAvailableVoucherList(mClassId, account.getId());
        }
    }

    /** The ticket row: with no usable ticket a tap only says so, otherwise it opens the chooser. */
    private void makeChooseLL() {
        // Called on the first draw, after each ticket-list answer and after each pick, so the
        // row's text and listener follow the current list.
        View chooseLL = findViewById(R.id.make_order_ticket_ll);
        if (mTickets.isEmpty()) {
            mTicketTv.setText("暂无可用体验券");
            chooseLL.setOnClickListener(NoTicketClickListener.of());
        } else {
            // With 3 tickets and none chosen the row reads "3张可用"; once one is chosen it shows
            // that ticket's title.
            mTicketTv.setText(mTicket == null ? mTickets.size() + "张可用" : mTicket.getTitle());
            chooseLL.setOnClickListener(ChooseTicketClickListener.of(this));
        }
    }

    private void showCount() {
        // The count is shown at once, while the total waits for the class detail.
        mCountTv.setText(String.valueOf(mCount));
        if (mClass != null) {
            // E.g. price 50, count 3 and a ticket worth 30 give 150 - 30 = 120, shown as
            // "￥120.00".
            double total = mClass.getPrice() * mCount - (mTicket == null ? 0 : mTicket.getPrice());
            // A ticket worth more than the places is clamped: price 10, count 1 and ticket 30 give
            // -20, shown as "￥0.00".
            mPriceTv.setText("￥" + String.format("%.2f", Math.max(0, total)));
        }
    }

    void onBackClick(View view) {
        finish();
    }

    void onMinusClick(View view) {
        if (mCount > 1) {
            mCount--;
            showCount();
        }
    }

    void onAddClick(View view) {
        // No more places than the class still has.
        if (mClass == null || mCount < mClass.getTotalCount() - mClass.getCurrentCount()) {
            mCount++;
            showCount();
        } else {
            ToolsHelper.showInfo(this, "名额不足");
        }
    }

    void onSubmitClick(View view) {
        AccountsTable account = AccountManager.getInstance().getAccountsTable();
        if (account == null) {
            MIntentUtil.openLoginActivity(this);
            return;
        }
        // Without the detail the tap does nothing, not even a message.
        if (mClass == null) {
            return;
        }
        LoadingDialog.showDialog(this, "正在提交");
        // An empty voucher number is sent when no ticket is chosen. The answer arrives with api
        // key "order_create_by_cash_key".
        CoreHttpApi.requestCreateByCash(account.getNickName(), account.getId(), account.getTel(), "",
                String.valueOf(mCount), "", "", mClassId, "2", mTicket == null ? "" : mTicket.getVoucherNo());
    }

    /**
     * Static because it needs only the view's context, which lets NoTicketClickListener be one
     * shared instance.
     */
    static void onNoTicketClick(View view) {
        ToolsHelper.showInfo(view.getContext(), "暂无可用体验券");
    }

    void onChooseTicketClick(View view) {
        // The dialog gets the current list and index, and reports the pick through
        // TicketChosenCallBack.
        new OrderChooseExperienceTicketDialog(this, mTickets, mTicketIndex,
                TicketChosenCallBack.of(this)).show();
    }

    void onTicketChosen(ChooseConsumerCardBean.DataBean bean, int index) {
        // The pick is stored first, so the redraws below show its title and take its price off the
        // total.
        mTicket = bean;
        mTicketIndex = index;
        makeChooseLL();
        showCount();
    }

    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult result = event.getResult();
        String apiNo = result.getApiNo();
        // E.g. id "7" gives "curriculumn_detail_key7", so a detail answer for another class is not
        // taken for this one.
        if (("curriculumn_detail_key" + mClassId).equals(apiNo)) {
            LoadingDialog.dismissDialog();
            // Only the "data" member of the answer is turned into the bean.
            mClass = GsonImplHelp.get().toObject(new JsonParser().parse(result.getResult()).getAsJsonObject()
                    .get("data").toString(), CookColleageBean.DataBean.CurriculumnListBean.class);
            if (mClass != null) {
                mNameTv.setText(mClass.getCurriculumName());
                // A class without a store shows an empty store line.
                mStoreTv.setText(mClass.getStore() == null ? "" : mClass.getStore().getStoreName());
                // Redraws the total now that the price is known, keeping the count chosen earlier.
                showCount();
            }
        } else if ("available_voucherlist_key".equals(apiNo)) {
            // The voucher list is parsed from the whole answer, not from a "data" member, and has
            // no loading dialog to dismiss.
            ChooseConsumerCardBean bean = GsonImplHelp.get().toObject(result.getResult(), ChooseConsumerCardBean.class);
            // The list is cleared before refilling so a repeated answer does not duplicate
            // tickets. A null bean or null data leaves it empty.
            mTickets.clear();
            if (bean != null && bean.getData() != null) {
                mTickets.addAll(bean.getData());
            }
            makeChooseLL();
        } else if ("order_create_by_cash_key".equals(apiNo)) {
            LoadingDialog.dismissDialog();
            ToolsHelper.showInfo(this, "报名成功，请完成支付");
            MIntentUtil.openMOrderListActivity(this);
            finish();
        }
    }

    /**
     * Only detail and order errors are reported. A failed ticket list is ignored and keeps the
     * previous list.
     */
    public void onEventMainThread(HttpRequestErrorEvent event) {
        String apiNo = event.getResult().getApiNo();
        if (("curriculumn_detail_key" + mClassId).equals(apiNo) || "order_create_by_cash_key".equals(apiNo)) {
            LoadingDialog.dismissDialog();
            String msg = event.getResult().getResult();
            // An empty error body gives "请求失败" and any other body the longer text; the body itself
            // is never shown.
            ToolsHelper.showInfo(this, TextUtils.isEmpty(msg) ? "请求失败" : "请求失败，请稍后再试");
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
        private final OfflineClassMakeOrderActivity activity;

        private BackClickListener(OfflineClassMakeOrderActivity offlineClassMakeOrderActivity) {
            this.activity = offlineClassMakeOrderActivity;
        }

        private static OnClickListener create(OfflineClassMakeOrderActivity offlineClassMakeOrderActivity) {
            return new BackClickListener(offlineClassMakeOrderActivity);
        }

        public static OnClickListener of(OfflineClassMakeOrderActivity offlineClassMakeOrderActivity) {
            return new BackClickListener(offlineClassMakeOrderActivity);
        }

        @Instrumented
        public void onClick(View view) {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            VdsAgent.onClick(this, view);
            this.activity.onBackClick(view);
            NBSEventTraceEngine.onClickEventExit();
        }
    }

    /**
     * Click listener tied to one activity instance. Each click goes to that activity's
     * onMinusClick, wrapped in tracing calls. Both factories return a new listener on every
     * call, so no listener is shared between activities.
     */
    @NBSInstrumented
    private static final class MinusClickListener implements OnClickListener {
        private final OfflineClassMakeOrderActivity activity;

        private MinusClickListener(OfflineClassMakeOrderActivity offlineClassMakeOrderActivity) {
            this.activity = offlineClassMakeOrderActivity;
        }

        private static OnClickListener create(OfflineClassMakeOrderActivity offlineClassMakeOrderActivity) {
            return new MinusClickListener(offlineClassMakeOrderActivity);
        }

        public static OnClickListener of(OfflineClassMakeOrderActivity offlineClassMakeOrderActivity) {
            return new MinusClickListener(offlineClassMakeOrderActivity);
        }

        @Instrumented
        public void onClick(View view) {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            VdsAgent.onClick(this, view);
            // At count 1 the tap changes nothing, since onMinusClick keeps the count at least 1.
            this.activity.onMinusClick(view);
            NBSEventTraceEngine.onClickEventExit();
        }
    }

    /**
     * Click listener tied to one activity instance. Each click goes to that activity's
     * onAddClick, wrapped in tracing calls. Both factories return a new listener on every
     * call, so no listener is shared between activities.
     */
    @NBSInstrumented
    private static final class AddClickListener implements OnClickListener {
        private final OfflineClassMakeOrderActivity activity;

        private AddClickListener(OfflineClassMakeOrderActivity offlineClassMakeOrderActivity) {
            this.activity = offlineClassMakeOrderActivity;
        }

        private static OnClickListener create(OfflineClassMakeOrderActivity offlineClassMakeOrderActivity) {
            return new AddClickListener(offlineClassMakeOrderActivity);
        }

        public static OnClickListener of(OfflineClassMakeOrderActivity offlineClassMakeOrderActivity) {
            return new AddClickListener(offlineClassMakeOrderActivity);
        }

        @Instrumented
        public void onClick(View view) {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            VdsAgent.onClick(this, view);
            // The places check lives in onAddClick, so this listener forwards every tap.
            this.activity.onAddClick(view);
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
        private final OfflineClassMakeOrderActivity activity;

        private SubmitClickListener(OfflineClassMakeOrderActivity offlineClassMakeOrderActivity) {
            this.activity = offlineClassMakeOrderActivity;
        }

        private static OnClickListener create(OfflineClassMakeOrderActivity offlineClassMakeOrderActivity) {
            return new SubmitClickListener(offlineClassMakeOrderActivity);
        }

        public static OnClickListener of(OfflineClassMakeOrderActivity offlineClassMakeOrderActivity) {
            return new SubmitClickListener(offlineClassMakeOrderActivity);
        }

        @Instrumented
        public void onClick(View view) {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            VdsAgent.onClick(this, view);
            this.activity.onSubmitClick(view);
            NBSEventTraceEngine.onClickEventExit();
        }
    }

    /**
     * Listener for the ticket row when no ticket is usable. It holds no activity, so one static
     * instance serves every screen.
     */
    @NBSInstrumented
    private static final class NoTicketClickListener implements OnClickListener {
        private static final NoTicketClickListener instance = new NoTicketClickListener();

        private NoTicketClickListener() {
        }

        public static OnClickListener of() {
            return instance;
        }

        @Instrumented
        public void onClick(View view) {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            VdsAgent.onClick(this, view);
            // Calls the static handler, which needs only the clicked view's context.
            OfflineClassMakeOrderActivity.onNoTicketClick(view);
            NBSEventTraceEngine.onClickEventExit();
        }
    }

    /**
     * Click listener tied to one activity instance. Each click goes to that activity's
     * onChooseTicketClick, wrapped in tracing calls. Both factories return a new listener on every
     * call, so no listener is shared between activities.
     */
    @NBSInstrumented
    private static final class ChooseTicketClickListener implements OnClickListener {
        private final OfflineClassMakeOrderActivity activity;

        private ChooseTicketClickListener(OfflineClassMakeOrderActivity offlineClassMakeOrderActivity) {
            this.activity = offlineClassMakeOrderActivity;
        }

        private static OnClickListener create(OfflineClassMakeOrderActivity offlineClassMakeOrderActivity) {
            return new ChooseTicketClickListener(offlineClassMakeOrderActivity);
        }

        public static OnClickListener of(OfflineClassMakeOrderActivity offlineClassMakeOrderActivity) {
            return new ChooseTicketClickListener(offlineClassMakeOrderActivity);
        }

        @Instrumented
        public void onClick(View view) {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            VdsAgent.onClick(this, view);
            // makeChooseLL sets this listener on the row only while mTickets is not empty.
            this.activity.onChooseTicketClick(view);
            NBSEventTraceEngine.onClickEventExit();
        }
    }

    /**
     * Receives the ticket picked in the dialog and passes it, with its index, to the activity that
     * opened the dialog.
     */
    private static final class TicketChosenCallBack implements OrderChooseExperienceTicketDialogCallBack {
        private final OfflineClassMakeOrderActivity activity;

        private TicketChosenCallBack(OfflineClassMakeOrderActivity offlineClassMakeOrderActivity) {
            this.activity = offlineClassMakeOrderActivity;
        }

        private static OrderChooseExperienceTicketDialogCallBack create(OfflineClassMakeOrderActivity offlineClassMakeOrderActivity) {
            return new TicketChosenCallBack(offlineClassMakeOrderActivity);
        }

        public static OrderChooseExperienceTicketDialogCallBack of(OfflineClassMakeOrderActivity offlineClassMakeOrderActivity) {
            return new TicketChosenCallBack(offlineClassMakeOrderActivity);
        }

        /**
         * Called by the dialog with the chosen ticket and its position in the list it was given.
         */
        public void okFinish(ChooseConsumerCardBean.DataBean ticket, int index) {
            this.activity.onTicketChosen(ticket, index);
        }
    }
}
