/*
 * Reads the order from the intent in initView, fills the text fields from it and picks which of
 * the cancel, pay and return buttons are visible from its status. onCancelOrderClick and
 * onRefundClick send requests through CoreHttpApi with the account id and the order number.
 * onPayNowClick opens the client SDK screen with the order's fields instead. Replies come back on
 * the EventBus, which the screen joins in initView and leaves in onDestroy, and onEventMainThread
 * closes the screen for cancel and return replies.
 */
package com.fq.android.fangtai.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.OrderListCookingClassBean;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.utils.MIntentUtil;
import com.fq.android.fangtai.view.adapter.OrderListCookingAdapter;

import de.greenrobot.event.EventBus;

/**
 * One course, activity or points order (extras order_detail_info_key, the order, and
 * order_type_key, the pay type for ClientSDKActivity). An unpaid order ("NEW") can be cancelled or
 * paid, a paid one ("PAD") returned; after a cancel or return reply the screen closes.
 */
public class MOrderDetailActivity extends BaseActivity {
    private OrderListCookingClassBean.DataBean bean;

    @Override
    protected int initContentView() {
        return R.layout.activity_m_order_detail;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        findViewById(R.id.top_back_btn).setOnClickListener(MOrderDetailActivityInitViewClickListener.of(this));
        ((TextView) findViewById(R.id.top_title_tv)).setText("订单详情");
        bean = (OrderListCookingClassBean.DataBean) getIntent().getSerializableExtra("order_detail_info_key");
        // Without the extra, showData is skipped and the layout keeps its own texts and button
        // visibility.
        if (bean != null) {
            showData();
        }
    }

    @Override
    protected void initData() {
    }

    private void showData() {
        ((TextView) findViewById(R.id.m_order_detail_title_tv)).setText(bean.getTitle());
        ((TextView) findViewById(R.id.m_order_detail_number_tv)).setText(bean.getOrderNumber());
        ((TextView) findViewById(R.id.m_order_detail_state_tv)).setText(bean.getOrderStatus());
        ((TextView) findViewById(R.id.m_order_detail_address_tv)).setText(bean.getStoreAddress());
        ((TextView) findViewById(R.id.m_order_detail_price_tv)).setText("¥ " + bean.getActuallyPrice());
        View cancel = findViewById(R.id.m_order_detail_cancel_bt);
        View pay = findViewById(R.id.m_order_detail_pay_bt);
        View refund = findViewById(R.id.m_order_detail_refund_bt);
        // Cancel and pay appear only for status "NEW", and return only for "PAD" with
        // getCanReturn() equal to 1. An order with any other status shows none of the three.
        boolean unpaid = "NEW".equals(bean.getStatus());
        cancel.setVisibility(unpaid ? View.VISIBLE : View.GONE);
        pay.setVisibility(unpaid ? View.VISIBLE : View.GONE);
        refund.setVisibility("PAD".equals(bean.getStatus()) && bean.getCanReturn() == 1 ? View.VISIBLE : View.GONE);
        cancel.setOnClickListener(MOrderDetailActivityCancelOrderClickListener.of(this, bean));
        pay.setOnClickListener(MOrderDetailActivityPayNowClickListener.of(this, bean));
        refund.setOnClickListener(MOrderDetailActivityShowDataClickListener.of(this));
    }

    void onBackClick(View view) {
        finish();
    }

    void onRefundClick(View view) {
        // Asks for a return of this order for the logged-in account. The screen stays open until a
        // reply whose apiNo starts with "order_return_request_key" arrives.
        CoreHttpApi.requestOrderReturn(getAccountsTable().getId(), bean.getOrderNumber(), OrderListCookingAdapter.ORDER_TYPE);
    }

    void onCancelOrderClick(OrderListCookingClassBean.DataBean order, View view) {
        CoreHttpApi.requestOrderCancel(getAccountsTable().getId(), order.getOrderNumber(), OrderListCookingAdapter.ORDER_TYPE);
    }

    void onPayNowClick(OrderListCookingClassBean.DataBean order, View view) {
        // The pay type comes from the "order_type_key" extra, not from the bean. The price becomes
        // a string by concatenation with "", and the order's times and id go into the confirm
        // bean.
        MIntentUtil.openClientSDKActivity(this, getIntent().getStringExtra("order_type_key"),
                MIntentUtil.makeOrderConfirmBean(order.getOrderNumber(), "" + order.getActuallyPrice(), order.getTitle(),
                        order.getStoreName(), order.getStartTime(), order.getEndTime(), order.getId()), true);
    }

    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        String apiNo = event.getResult().getApiNo();
        // Matched by prefix. An empty or null apiNo, and every other reply, leaves the screen
        // open.
        if (!TextUtils.isEmpty(apiNo) && (apiNo.startsWith("order_cancel_request_key") || apiNo.startsWith("order_return_request_key"))) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before the base teardown so no further HttpRequestEvent reaches a destroyed
        // screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
