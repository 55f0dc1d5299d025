/*
 * Shows the logged-in user's orders of one kind at a time. The index tab picks the order type and
 * the reply key from the parallel arrays ORDER_TYPES and KEYS. A tab click sets tab and calls
 * initData, which marks the selected tab and requests the first 50 orders. onEventMainThread turns
 * the reply for the current key into a fresh adapter of the kind for that tab. Replies to order
 * actions start the same request again, so the list refreshes after each one.
 */
package com.fq.android.fangtai.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.OrderListCookingClassBean;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.CoreHttpApiKey;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.view.adapter.BaseRecycleAdapter;
import com.fq.android.fangtai.view.adapter.OrderListCookingAdapter;
import com.fq.android.fangtai.view.adapter.OrderListPointAdapter;
import com.fq.android.fangtai.view.adapter.OrderOfflineActAdapter;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

/**
 * My course, activity and points orders (/order/orderListSimple by orderType), one tab each, with
 * the order adapters that cancel, pay, return, confirm or delete an order; after such a reply the
 * tab is loaded again. Opened after a course or activity order is made
 * (MIntentUtil.openMOrderListActivity).
 */
public class MOrderListActivity extends BaseActivity {
    /** orderType of each tab: courses, offline activities, points goods. */
    private static final int[] ORDER_TYPES = {1, 3, 2};
    /**
     * Index-aligned with ORDER_TYPES and the tabs array: index 1 is the offline-activity key,
     * paired with orderType 3.
     */
    private static final String[] KEYS = {CoreHttpApiKey.ORDER_LIST_COOKING_CLASS_KEY,
            CoreHttpApiKey.ORDER_LIST_OFFLINE_KEY, CoreHttpApiKey.ORDER_LIST_POINT_KEY};
    private final View.OnClickListener backClick = MOrderListActivityConstructorClickListener.of(this);
    private RecyclerView recyclerView;
    private TextView[] tabs;
    /**
     * Starts at 0, so the first load shows courses. It must stay within 0..2 because it indexes
     * three arrays.
     */
    private int tab;

    @Override
    protected int initContentView() {
        return R.layout.activity_m_order_list;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        findViewById(R.id.top_back_btn).setOnClickListener(backClick);
        ((TextView) findViewById(R.id.top_title_tv)).setText("我的订单");
        recyclerView = (RecyclerView) findViewById(R.id.m_order_list_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        tabs = new TextView[]{(TextView) findViewById(R.id.m_order_list_class_tab),
                (TextView) findViewById(R.id.m_order_list_act_tab), (TextView) findViewById(R.id.m_order_list_point_tab)};
        for (int i = 0; i < tabs.length; i++) {
            // Copied to a final local because the anonymous listener cannot capture the changing
            // loop variable.
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tab = index;
                    initData();
                }
            });
        }
    }

    @Override
    protected void initData() {
        // Guards calls made before initView has set tabs; nothing is requested then.
        if (tabs == null) {
            return;
        }
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == tab);
        }
        // Page "1" with size "50": only the first 50 orders of a kind are fetched, and no further
        // page is requested.
        CoreHttpApi.requestOrderListSimple(getAccountsTable().getId(), "1", "50", ORDER_TYPES[tab], KEYS[tab]);
    }

    void onBackClick(View view) {
        finish();
    }

    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult result = event.getResult();
        String apiNo = result.getApiNo();
        if (TextUtils.isEmpty(apiNo)) {
            return;
        }
        // Only the reply for the selected tab is shown. If the user switched tabs before a reply
        // came, its key no longer matches and it is dropped.
        if (apiNo.equals(KEYS[tab])) {
            OrderListCookingClassBean bean = GsonImplHelp.get().toObject(result.getResult(), OrderListCookingClassBean.class);
            ArrayList<OrderListCookingClassBean.DataBean> list = new ArrayList<>();
            if (bean != null && bean.getData() != null) {
                list.addAll(bean.getData());
            }
            String userId = getAccountsTable().getId();
            // Rebuilt on each reply rather than updated. Tab 0 uses the cooking adapter, tab 1 the
            // offline adapter on the same item layout, and tab 2 the points adapter with its own
            // layout.
            BaseRecycleAdapter adapter = tab == 0 ? new OrderListCookingAdapter(this, R.layout.item_order_list_cooking_class, list, userId)
                    : tab == 1 ? new OrderOfflineActAdapter(this, R.layout.item_order_list_cooking_class, list, userId)
                    : new OrderListPointAdapter(this, R.layout.item_order_list_point, list, userId);
            recyclerView.setAdapter(adapter);
        } else if (apiNo.startsWith("order_cancel_request_key") || apiNo.startsWith("order_return_request_key")
                || apiNo.startsWith("order_down_request_key") || apiNo.equals(CoreHttpApiKey.order_Delete)) {
            // Reloads the current tab so the changed order's new status is shown.
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
