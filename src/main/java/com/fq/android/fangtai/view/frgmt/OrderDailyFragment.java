/*
 * Shows one user's order list as a scrolling stack of cards, one card per order, loaded ten orders
 * per page. Every load calls CoreHttpApi.Order_List_New with the tag orderList_new_daily. The
 * reply comes back as an EventBus event, and the fragment receives it only between onStart and
 * onStop. Page 1 replaces all cards, while a pull-up appends the next page. pageNum and
 * isPullUpRefresh are shared between the request side and the response side, and on a failed or
 * empty pull-up they are rolled back. The buttons on each card open logistics, after-sales or
 * detail screens, or send cancel or confirm requests. A successful cancel or confirm reloads page
 * 1 through lazyLoad.
 */
package com.fq.android.fangtai.view.frgmt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.fq.android.fangtai.MyApplication;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.OrderListFreshBean;
import com.fq.android.fangtai.data.ShoopingCartItemModel;
import com.fq.android.fangtai.data.ShoppingCartFreshModel;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.view.BaseFragment;
import com.fq.android.fangtai.view.LogisticsInfoActivity;
import com.fq.android.fangtai.view.OrderDetailActivity2;
import com.fq.android.fangtai.view.ReturnBackActivity;
import com.fq.android.fangtai.view.ShoppingCartActivity2;
import com.fq.android.fangtai.view.adapter.OrderFreshItemAdapter;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshBase;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshScrollView;
import com.fq.android.fangtai.view.recyclerview.layoutmanager.NoScrollLinearLayoutManager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 1.页面内容 订单内容 日用类
 * 2.点击Item 进入订单详情
 * 3.订单状态：待付款、支付中、已付款/待发货、已发货/待收货、已收货/已完成 、已取消、已关闭、已删除 可能存在
 */
@NBSInstrumented
public class OrderDailyFragment extends BaseFragment<ShoppingCartActivity2> {

    /**
     * Vertical container that receives one inflated card per order. updateView empties it before
     * page 1 is shown.
     */
    @Bind(R.id.life_log_container)
    LinearLayout life_log_container;
    /**
     * Made visible when a page-1 result has orders and hidden when it has none. The pull listeners
     * installed in initRecyclerView belong to this view.
     */
    @Bind(R.id.shopping_cart_refresh_view)
    PullToRefreshScrollView shopping_cart_refresh_view;
    /**
     * Made visible instead of the refresh view when a result holds no orders.
     */
    @Bind(R.id.empty_layout)
    LinearLayout empty_layout;
    /**
     * Static so a message can reach this page without a reference to the fragment. Each initData
     * replaces it, so only the most recently created instance answers; onDestroy clears its own.
     */
    public static Handler mhandler;
    /**
     * Holds the Handler this instance published to mhandler, so that onDestroy clears the static
     * only if a newer instance has not already replaced it.
     */
    private Handler ownHandler;
    /**
     * One model per card, in the same order as the children of life_log_container. Card click
     * handlers look up their order by its index in this list.
     */
    private List<ShoppingCartFreshModel> datas = new ArrayList<>();
    /**
     * Replaced for every card built, so afterwards it refers only to the adapter of the last card.
     */
    private OrderFreshItemAdapter adapter;

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Stays empty until lazyLoad reads it from the arguments, so any request sent earlier carries
     * an empty user ID.
     */
    private String UserId = "";
    /**
     * Both pull gestures set this to true, not only pull-up. The response and error handlers then
     * stop the refresh indicator and check whether pageNum must be rolled back.
     */
    private boolean isPullUpRefresh = false;
    /**
     * Pull-up pre-increments this, so the first pull-up asks for page 2; an empty or failed pull-up
     * takes it back. Page 1 requests pass "1" directly and reset this value to 1.
     */
    private int pageNum = 1;
    /**
     * Sent as the string "10" with every list request.
     */
    private final int pageSize = 10;
    /**
     * Copied from MyApplication.OrderStatus in lazyLoad and sent with every pull request.
     */
    private String Order_Status = "";

    public OrderDailyFragment() {
    }

    /**
     * Stores UserId in the arguments, where lazyLoad reads it back. Creating the fragment through
     * this method is what gives it a user ID.
     */
    public static OrderDailyFragment newInstance(String UserId) {
        OrderDailyFragment fragment = new OrderDailyFragment();
        Bundle args = new Bundle();
        args.putString("UserId", UserId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int initLayoutID() {
        return R.layout.fragment_order_fresh;
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // A failure to register is ignored, and in that case no list, cancel or confirm reply
            // reaches this fragment.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onStop() {
        try {
            // Unregistering here means a reply that arrives while the fragment is stopped is
            // dropped. The matching cards are not updated and the refresh indicator is not
            // stopped.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Clears the static only when it still holds this instance's Handler, so a newer
        // fragment's Handler is left alone.
        if (mhandler == ownHandler) {
            mhandler = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {
        mContext = getActivity();
        mInflater = LayoutInflater.from(mContext);
        // Lets other code trigger a reload by sending what=1 with the order status as obj. For
        // example, obj "3" asks for page 1 with status "3".
        mhandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        // If obj is null, String.valueOf produces the text "null", and that text
                        // is sent as the status.
                        String status = String.valueOf(msg.obj);
                        LogHelper.i("刷新日用:" + status);
                        pageNum = 1;
                        // Order_Status is left unchanged here, so later pulls still send the
                        // status stored by lazyLoad. isPullUpRefresh stays false, so the reply
                        // goes straight to updateView as page 1.
                        CoreHttpApi.Order_List_New(UserId, "2", status, "1", String.valueOf(pageSize), "orderList_new_daily");
                        break;
                }
            }
        };
        ownHandler = mhandler;
    }


    private void initRecyclerView() {
        shopping_cart_refresh_view.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // 延迟2秒后重新加载第一页
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        switch (msg.what) {
                            case 1000:
                                // Setting the flag makes the reply stop the refresh indicator.
                                // Because pageNum is 1, an empty reply skips the "no more data"
                                // path and reaches updateView, which shows the empty layout.
                                isPullUpRefresh = true;
                                pageNum = 1;
                                CoreHttpApi.Order_List_New(UserId, "2", Order_Status, "1", String.valueOf(pageSize), "orderList_new_daily");
                                break;
                        }
                    }
                }.sendEmptyMessageDelayed(1000, 2000);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                isPullUpRefresh = true;
                // The page number is advanced before the request is sent. For example, pageNum 1
                // becomes 2 and "2" is requested. An empty or failed reply moves it back to 1.
                CoreHttpApi.Order_List_New(UserId, "2", Order_Status, String.valueOf(++pageNum), String.valueOf(pageSize), "orderList_new_daily");
            }
        });
        //设置刷新模式，可下拉、可上拉、可上拉下拉刷新
        shopping_cart_refresh_view.setMode(PullToRefreshBase.Mode.BOTH);
        // 设置下拉刷新文本
        shopping_cart_refresh_view.setPullLabel("努力加载中...", PullToRefreshBase.Mode.BOTH);
        // 设置最后刷新时间
        shopping_cart_refresh_view.setLastUpdatedLabel("1分钟前");

        new ArrayList<>();
    }


    @Override
    protected void initView(View view) {
        initRecyclerView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    private boolean isVisible;

    protected void onInvisible() {
    }

    protected void onVisible() {
        lazyLoad();
    }

    /**
     * Called each time the fragment becomes visible to the user. It re-reads the status and user
     * ID and then requests page 1.
     */
    protected void lazyLoad() {
        Order_Status = MyApplication.OrderStatus;
        UserId = getArguments().getString("UserId");
        // Resetting pageNum here makes updateView clear the old cards instead of appending to
        // them.
        pageNum = 1;
        CoreHttpApi.Order_List_New(UserId, "2", Order_Status, "1", String.valueOf(pageSize), "orderList_new_daily");
    }

    private void updateView(OrderListFreshBean orderListFreshBean) {
        //防止重复addView,先清空之前的Data数据和清空life_log_container
        // Page 1 replaces everything shown; a later page is appended to the cards already shown.
        if (pageNum == 1) {
            datas.clear();
            life_log_container.removeAllViews();
        }
        // An empty reply reaches this point only as page 1, because an empty later page returns
        // before updateView is called.
        if (orderListFreshBean.getData().size() <= 0) {
            shopping_cart_refresh_view.setVisibility(View.GONE);
            empty_layout.setVisibility(View.VISIBLE);
        } else {
            shopping_cart_refresh_view.setVisibility(View.VISIBLE);
            empty_layout.setVisibility(View.GONE);
        }
        // Builds a model and a card for each order in reply order. All orders are appended after
        // any cards already present from earlier pages.
        for (int i = 0; i < orderListFreshBean.getData().size(); i++) {
            ShoppingCartFreshModel model = new ShoppingCartFreshModel();
            List<ShoopingCartItemModel> item_datas = new ArrayList<>();
            //data 赋值
            model.setShopname(orderListFreshBean.getData().get(i).getShop().getName());
            model.setShopuuid(orderListFreshBean.getData().get(i).getShop().getUuid());
            model.setIndentuuid(orderListFreshBean.getData().get(i).getUuid());
            model.setIndentNumber(orderListFreshBean.getData().get(i).getIndentNumber());
            model.setStatus(orderListFreshBean.getData().get(i).getStatus());
            model.setCarriage(orderListFreshBean.getData().get(i).getCarriage());
            model.setPay_price(orderListFreshBean.getData().get(i).getPayPrice());
            //详情列表for循环赋值
            for (int j = 0; j < orderListFreshBean.getData().get(i).getIndentDetailList().size(); j++) {
                // Each line of an order becomes one item, taking its price, product name, count
                // and SKU image.
                ShoopingCartItemModel itemModel = new ShoopingCartItemModel();
                //itemModel 赋值
                itemModel.setPrice(orderListFreshBean.getData().get(i).getIndentDetailList().get(j).getPrice());
                itemModel.setProductName(orderListFreshBean.getData().get(i).getIndentDetailList().get(j).getProduct().getName());
                itemModel.setNumber(orderListFreshBean.getData().get(i).getIndentDetailList().get(j).getCount());
                itemModel.setImgurl(orderListFreshBean.getData().get(i).getIndentDetailList().get(j).getSku().getImage());
                item_datas.add(itemModel);
            }
            //订单里LIST设置数据源
            model.setMdatas(item_datas);
            datas.add(model);

            // Inflated with no parent, so the card is attached only when addView is called further
            // down. Every order gets its own views and RecyclerView.
            final LinearLayout lifeLinearLayout = (LinearLayout) mInflater.inflate(R.layout.item_shoppingcart_fresh, null, false);
            RecyclerView recyclerview = (RecyclerView) lifeLinearLayout.findViewById(R.id.recyclerview);
            TextView shop_name_textview = (TextView) lifeLinearLayout.findViewById(R.id.shop_name_textview);
            TextView status_textview = (TextView) lifeLinearLayout.findViewById(R.id.status_textview);
            TextView carriage_textview = (TextView) lifeLinearLayout.findViewById(R.id.carriage_textview);
            TextView pay_price_textview = (TextView) lifeLinearLayout.findViewById(R.id.pay_price_textview);
            final TextView left_textview = (TextView) lifeLinearLayout.findViewById(R.id.left_textview);
            final TextView right_textview = (TextView) lifeLinearLayout.findViewById(R.id.right_textview);
            recyclerview.setLayoutManager(new NoScrollLinearLayoutManager(getActivity()));
            // Index into datas at build time. The click handlers read datas through it, and that
            // stays valid because datas is cleared and appended together with these views.
            final int num = datas.size() - 1;
            shop_name_textview.setText(datas.get(num).getShopname());
            carriage_textview.setText("￥" + datas.get(num).getCarriage());
            pay_price_textview.setText("￥" + datas.get(num).getPay_price());
            // The status string decides both the label and which action buttons appear. For
            // example, "4" shows 查看物流 on the left and 确认收货 on the right. A status outside "1" to
            // "8" sets neither the label nor the buttons, so the card keeps what the layout
            // defines.
            if (datas.get(num).getStatus().equals("1")) {
                //待付款
                status_textview.setText("待支付");
                left_textview.setVisibility(View.VISIBLE);
                right_textview.setVisibility(View.VISIBLE);
                left_textview.setText("取消订单");
                right_textview.setText("立即支付");
            } else if (datas.get(num).getStatus().equals("2")) {
                //支付中
                status_textview.setText("支付中");
                left_textview.setVisibility(View.GONE);
                right_textview.setVisibility(View.GONE);
            } else if (datas.get(num).getStatus().equals("3")) {
                //已付款/待发货
                status_textview.setText("已付款/待发货");
                left_textview.setVisibility(View.GONE);
                right_textview.setVisibility(View.VISIBLE);
                right_textview.setText("申请退款");
            } else if (datas.get(num).getStatus().equals("4")) {
                //已发货/待收货
                status_textview.setText("已发货/待收货");
                left_textview.setVisibility(View.VISIBLE);
                right_textview.setVisibility(View.VISIBLE);
                left_textview.setText("查看物流");
                right_textview.setText("确认收货");
            } else if (datas.get(num).getStatus().equals("5")) {
                //已收货/已完成
                status_textview.setText("已收货/已完成");
                left_textview.setVisibility(View.VISIBLE);
                right_textview.setVisibility(View.VISIBLE);
                left_textview.setText("查看物流");
                right_textview.setText("申请售后");
            } else if (datas.get(num).getStatus().equals("6")) {
                //已取消
                status_textview.setText("已取消");
                left_textview.setVisibility(View.GONE);
                right_textview.setVisibility(View.GONE);
            } else if (datas.get(num).getStatus().equals("7")) {
                //已关闭
                status_textview.setText("已关闭");
                left_textview.setVisibility(View.GONE);
                right_textview.setVisibility(View.GONE);
            } else if (datas.get(num).getStatus().equals("8")) {
                //已删除
                status_textview.setText("已删除");
                left_textview.setVisibility(View.GONE);
                right_textview.setVisibility(View.GONE);
            }
            // Dispatches on the button's current text, so these labels must match the strings set
            // in the status chain above. The text is toasted first on every tap.
            left_textview.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    VdsAgent.onClick(this, v);
                    ToolsHelper.showInfo(getActivity(), left_textview.getText().toString().trim());
                    // Opens the logistics screen, keyed by the order number of the card this
                    // button belongs to.
                    if (left_textview.getText().toString().trim().equals("查看物流")) {
                        Intent intent = new Intent(getActivity(), LogisticsInfoActivity.class);
                        intent.putExtra("indentNumber", datas.get(num).getIndentNumber());
                        startActivity(intent);
                    } else if (left_textview.getText().toString().trim().equals("取消订单")) {
                        //订单取消
                        CoreHttpApi.Order_Cancel_New(datas.get(num).getIndentNumber());
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            right_textview.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    VdsAgent.onClick(this, v);
                    ToolsHelper.showInfo(getActivity(), right_textview.getText().toString().trim());
                    // 申请售后 and 申请退款 both open ReturnBackActivity with the order UUID and SKU UID.
                    // 确认收货 sends Order_Done_New, whose reply is handled in the order_Done case.
                    if (!right_textview.getText().toString().trim().equals("立即支付")) {
                        if (right_textview.getText().toString().trim().equals("申请售后") || right_textview.getText().toString().trim().equals("申请退款")) {
                            //申请售后、申请退款
                            Intent intent = new Intent(getActivity(), ReturnBackActivity.class);
                            intent.putExtra("IndentUuid", datas.get(num).getIndentuuid());
                            intent.putExtra("SkuUid", datas.get(num).getSkuuid());
                            startActivity(intent);
                        } else if (right_textview.getText().toString().trim().equals("确认收货")) {
                            //确认收货
                            CoreHttpApi.Order_Done_New(datas.get(num).getIndentNumber());
                        }
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            //mdatas赋值
            adapter = new OrderFreshItemAdapter(mContext, datas.get(num).getMdatas());
            recyclerview.setAdapter(adapter);
            adapter.setData(datas.get(num).getMdatas());
            adapter.notifyDataSetChanged();
            life_log_container.addView(lifeLinearLayout);
            // A tap on any product line opens the order detail screen, passing the order number
            // and status of the whole card rather than details of the tapped item.
            adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @Instrumented
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    NBSEventTraceEngine.onItemClickEnter(view, position, this);
                    VdsAgent.onItemClick(this, parent, view, position, id);
                    LogHelper.i("订单详情:" + num + "  " + datas.get(num).getStatus());
                    ToolsHelper.showInfo(getActivity(), "订单详情");
                    Intent intent = new Intent(getActivity(), OrderDetailActivity2.class);
                    intent.putExtra("indentNumber", datas.get(num).getIndentNumber());
                    intent.putExtra("status", datas.get(num).getStatus());
                    startActivity(intent);
                    NBSEventTraceEngine.onItemClickExit();
                }
            });
        }

    }

    /**
     * EventBus delivers this on the main thread, so the code here can change views directly. The
     * case is chosen by the apiNo tag carried in the reply.
     */
    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        // The loading dialog is closed for every reply, whatever its tag.
        LoadingDialog.dismissDialog();
        switch (apiNo) {
            case "orderList_new_daily":
                final OrderListFreshBean orderListFreshBean = GsonImplHelp.get().toObject(result, OrderListFreshBean.class);
                // A pull-up that returns null or no data only shows a toast, and the current cards
                // stay. Other loads pass a non-null bean with a data list to updateView.
                if (isPullUpRefresh) {
                    shopping_cart_refresh_view.onRefreshComplete();
                    isPullUpRefresh = false;
                    // For example, pull-up requests page 3 and receives no orders, so pageNum goes
                    // back to 2, a toast says there is no more data, and the cards already shown
                    // stay. An empty pull-down has pageNum 1 and falls through to updateView.
                    if (pageNum > 1 && (orderListFreshBean == null || orderListFreshBean.getData() == null || orderListFreshBean.getData().size() == 0)) {
                        pageNum--;
                        ToolsHelper.showInfo(getActivity(), "没有更多数据了");
                        return;
                    }
                }
                // A reply that parses to null or has a null data list leaves the current cards
                // untouched.
                if (orderListFreshBean == null || orderListFreshBean.getData() == null) {
                    break;
                }
                updateView(orderListFreshBean);
                LogHelper.i("订单列表:" + result);
                break;
            case "orderCancel_new":
                //订单取消
                int status = 0;
                try {
                    status = NBSJSONObjectInstrumentation.init(result).getInt("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (status == 200) {
                    ToolsHelper.showInfo(mContext, "取消订单成功");
                    // Reloads page 1, so the cancelled order is shown again with its new status.
                    lazyLoad();
                } else {
                    ToolsHelper.showInfo(mContext, "取消订单失败");
                }
                LogHelper.i("取消订单:" + result);
                break;
            case "order_Done":
                //确认收货
                int s = 0;
                try {
                    s = NBSJSONObjectInstrumentation.init(result).getInt("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (s == 200) {
                    ToolsHelper.showInfo(mContext, "确认收货成功");
                    // Reloads page 1 so that the confirmed order appears with its new status and
                    // buttons.
                    lazyLoad();
                } else {
                    ToolsHelper.showInfo(mContext, "确认收货失败");
                }
                LogHelper.i("确认收货:" + result);
                break;
            default:
                LoadingDialog.dismissDialog();
                break;
        }

    }

    /**
     * Error counterpart of the handler above, delivered on the main thread with the same apiNo
     * routing.
     */
    public void onEventMainThread(HttpRequestErrorEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        LoadingDialog.dismissDialog();
        switch (apiNo) {
            case "orderList_new_daily":
                LogHelper.i(apiNo + "订单列表全部ERROR" + result);
                if (isPullUpRefresh) {
                    shopping_cart_refresh_view.onRefreshComplete();
                    isPullUpRefresh = false;
                    // Undoes the pre-increment from pull-up, so a retry asks for the same page
                    // again. Page 1 is never decremented below 1.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                }
                // Shows the raw error body as the toast text for any failed list request, whether
                // or not a pull was in progress.
                ToolsHelper.showInfo(getActivity(), result);
                break;
            case "orderCancel_new":
                LogHelper.i("取消订单ERROR:" + result);
                try {
                    // Shows the server's errorMessage. If the body is not JSON or lacks the key,
                    // a generic failure message is shown.
                    String errorMessage = NBSJSONObjectInstrumentation.init(result).getString("errorMessage");
                    ToolsHelper.showInfo(mContext, errorMessage);
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToolsHelper.showInfo(mContext, "取消订单失败");
                }
                break;
            case "order_Done":
                LogHelper.i("确认收货ERROR:" + result);
                try {
                    // Same handling as in the cancel case: the server's errorMessage is shown, or
                    // a generic failure toast appears if it cannot be read.
                    String errorMessage = NBSJSONObjectInstrumentation.init(result).getString("errorMessage");
                    ToolsHelper.showInfo(mContext, errorMessage);
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToolsHelper.showInfo(mContext, "确认收货失败");
                }
                break;
            default:
                LoadingDialog.dismissDialog();
                break;
        }
    }
}
