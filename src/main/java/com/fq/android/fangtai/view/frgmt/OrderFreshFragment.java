/*
 * Shows a user's orders as a pull-to-refresh scroll of inflated cards, one per order, each with
 * its product rows in a RecyclerView. Every list request goes through CoreHttpApi with the tag
 * "orderList_new_fresh", and replies come back through EventBus to onEventMainThread, which is
 * registered only between onStart and onStop. Loads start when the page becomes visible
 * (lazyLoad), from both pull gestures, and when other code posts message 1 to the static mhandler.
 * pageNum and isPullUpRefresh are shared by the request side and both event handlers: a page-1
 * reply replaces the cards, a later page appends, and a failed or empty pull-up rolls the page
 * back. Cancelling an order or confirming receipt sends its own request, and a success reply
 * reloads page 1.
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

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单列表
 */
public class OrderFreshFragment extends BaseFragment<ShoppingCartActivity2> {

    @Bind(R.id.life_log_container)
    LinearLayout life_log_container;
    @Bind(R.id.shopping_cart_refresh_view)
    PullToRefreshScrollView shopping_cart_refresh_view;
    @Bind(R.id.empty_layout)
    LinearLayout empty_layout;
    private boolean isVisible;
    private LayoutInflater mInflater;
    /**
     * Static so other code can post a reload to the live instance; message 1 carries the order
     * status in obj. Each initData replaces it, so only the most recently initialised fragment
     * receives messages.
     */
    public static Handler mhandler;
    /**
     * The handler this instance installed, kept so onDestroy clears mhandler only if no newer
     * fragment has replaced it.
     */
    private Handler ownHandler;
    private OrderFreshItemAdapter adapter;
    private Context mContext;
    private List<ShoppingCartFreshModel> datas = new ArrayList<>();
    /**
     * Empty until lazyLoad reads it from the arguments, so a reload through mhandler before the
     * first visible load sends an empty user id.
     */
    private String UserId = "";
    /**
     * Despite the name, set by both pull-down and pull-up; true while a gesture's request is
     * outstanding, and both handlers use it to end the refresh animation and then clear it.
     */
    private boolean isPullUpRefresh = false;
    /**
     * Incremented before each pull-up request, so the first pull-up asks for page 2; an empty or
     * failed pull-up takes it back, and every page-1 load resets it to 1.
     */
    private int pageNum = 1;
    private final int pageSize = 10;
    /**
     * Copied from MyApplication.OrderStatus in lazyLoad and reused by both pull gestures.
     */
    private String Order_Status = "";

    /**
     * The user id goes into the fragment arguments, which the framework keeps when it recreates
     * the fragment; lazyLoad reads it back from there.
     */
    public static OrderFreshFragment newInstance(String UserId) {
        OrderFreshFragment fragment = new OrderFreshFragment();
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
        // Exceptions from registering are swallowed, so a failed registration goes unnoticed and
        // no replies reach this fragment.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {

        }
    }

    @Override
    public void onStop() {
        try {
            // Unregistering here means replies that arrive while the fragment is stopped are not
            // delivered to it, and the cards are not updated for them.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {

        }
        super.onStop();

    }

    @Override
    public void onDestroy() {
        if (mhandler == ownHandler) {
            mhandler = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {
        mContext = getActivity();
        mInflater = LayoutInflater.from(mContext);
        // Message 1 reloads page 1 with the status in msg.obj (String.valueOf turns a null obj
        // into "null"). It does not store that status in Order_Status, so later pulls still use
        // the status read by the last lazyLoad.
        mhandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        String orderStatus = String.valueOf(msg.obj);
                        LogHelper.i("刷新A:" + orderStatus);
                        // Resetting to 1 makes updateView clear and replace the cards instead of
                        // appending.
                        pageNum = 1;
                        CoreHttpApi.Order_List_New(UserId, "1", orderStatus, "1", String.valueOf(pageSize), "orderList_new_fresh");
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
                // The pull-down reload waits 2000 ms, using a one-off Handler that posts message
                // 1000 to itself; pageNum is reset only when that message fires, not when the
                // gesture starts.
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        switch (msg.what) {
                            case 1000:
                                // Set so the reply also ends the pull-down animation; with pageNum
                                // at 1 an empty reply is not treated as "no more data".
                                isPullUpRefresh = true;
                                pageNum = 1;
                                CoreHttpApi.Order_List_New(UserId, "1", Order_Status, "1", String.valueOf(pageSize), "orderList_new_fresh");
                                break;
                            default:
                                break;
                        }
                    }
                }.sendEmptyMessageDelayed(1000, 2000);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                isPullUpRefresh = true;
                // The pre-increment advances the page before the request, so from page 1 this asks
                // for page 2. The reply handlers decrement it again if that page is empty or
                // fails.
                CoreHttpApi.Order_List_New(UserId, "1", Order_Status, String.valueOf(++pageNum), String.valueOf(pageSize), "orderList_new_fresh");
            }
        });
        // Both gestures are enabled: pulling down reloads page 1, pulling up loads the next page.
        shopping_cart_refresh_view.setMode(PullToRefreshBase.Mode.BOTH);
        shopping_cart_refresh_view.setPullLabel("努力加载中...", PullToRefreshBase.Mode.BOTH);
        shopping_cart_refresh_view.setLastUpdatedLabel("1分钟前");
    }

    @Override
    protected void initView(View view) {
        initRecyclerView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getUserVisibleHint returns the value just passed to super. Each change to visible calls
        // lazyLoad, with no check for an earlier load, so every time the page is shown it reloads
        // page 1.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    protected void onInvisible() {

    }

    protected void onVisible() {
        lazyLoad();
    }

    protected void lazyLoad() {
        // Status and user id are read again on every call, so a status changed in MyApplication
        // applies to this load and to later pulls.
        Order_Status = MyApplication.OrderStatus;
        UserId = getArguments().getString("UserId");
        // Reset before the request so the reply replaces the cards rather than appending them.
        pageNum = 1;
        CoreHttpApi.Order_List_New(UserId, "1", Order_Status, "1", String.valueOf(pageSize), "orderList_new_fresh");
    }

    /**
     * On page 1 both the model list and all order cards are cleared, so the response replaces
     * what was shown; later pages are appended. getData() must not be null, and an empty list hides
     * the scroll view and shows empty_layout.
     */
    private void updateView(OrderListFreshBean orderListFreshBean) {

        if (pageNum == 1) {
            datas.clear();
            life_log_container.removeAllViews();
        }

        // The check uses only this reply's rows. An empty pull-up page is stopped in
        // onEventMainThread before it gets here, so the cards shown before it stay visible.
        if (orderListFreshBean.getData().size() <= 0) {
            shopping_cart_refresh_view.setVisibility(View.GONE);
            empty_layout.setVisibility(View.VISIBLE);
        } else {
            shopping_cart_refresh_view.setVisibility(View.VISIBLE);
            empty_layout.setVisibility(View.GONE);
        }

        // Each order becomes one ShoppingCartFreshModel appended to datas and one card appended to
        // life_log_container. Its detail rows become ShoopingCartItemModel entries shown in that
        // card's RecyclerView.
        for (int i = 0; i < orderListFreshBean.getData().size(); i++) {
            ShoppingCartFreshModel model = new ShoppingCartFreshModel();
            List<ShoopingCartItemModel> item_datas = new ArrayList<>();
            model.setShopname(orderListFreshBean.getData().get(i).getShop().getName());
            model.setShopuuid(orderListFreshBean.getData().get(i).getShop().getUuid());
            model.setIndentuuid(orderListFreshBean.getData().get(i).getUuid());
            model.setIndentNumber(orderListFreshBean.getData().get(i).getIndentNumber());
            model.setStatus(orderListFreshBean.getData().get(i).getStatus());
            model.setCarriage(orderListFreshBean.getData().get(i).getCarriage());
            model.setPay_price(orderListFreshBean.getData().get(i).getPayPrice());

            // getIndentDetailList, and getProduct and getSku for each of its rows, must be
            // non-null, or building the card throws.
            for (int j = 0; j < orderListFreshBean.getData().get(i).getIndentDetailList().size(); j++) {
                ShoopingCartItemModel itemModel = new ShoopingCartItemModel();
                itemModel.setPrice(orderListFreshBean.getData().get(i).getIndentDetailList().get(j).getPrice());
                itemModel.setProductName(orderListFreshBean.getData().get(i).getIndentDetailList().get(j).getProduct().getName());
                itemModel.setNumber(orderListFreshBean.getData().get(i).getIndentDetailList().get(j).getCount());
                itemModel.setImgurl(orderListFreshBean.getData().get(i).getIndentDetailList().get(j).getSku().getImage());
                item_datas.add(itemModel);
            }
            model.setMdatas(item_datas);
            datas.add(model);


            // Inflated without a parent; the card is attached only by the addView call at the end
            // of this iteration.
            LinearLayout lifeLinearLayout = (LinearLayout) mInflater.inflate(R.layout.item_shoppingcart_fresh, null, false);
            RecyclerView recyclerview = (RecyclerView) lifeLinearLayout.findViewById(R.id.recyclerview);
            TextView shop_name_textview = (TextView) lifeLinearLayout.findViewById(R.id.shop_name_textview);
            TextView status_textview = (TextView) lifeLinearLayout.findViewById(R.id.status_textview);
            TextView carriage_textview = (TextView) lifeLinearLayout.findViewById(R.id.carriage_textview);
            TextView pay_price_textview = (TextView) lifeLinearLayout.findViewById(R.id.pay_price_textview);
            final TextView left_textview = (TextView) lifeLinearLayout.findViewById(R.id.left_textview);
            final TextView right_textview = (TextView) lifeLinearLayout.findViewById(R.id.right_textview);

            // Each card needs its own layout manager, because one LayoutManager instance cannot be
            // attached to two RecyclerViews.
            recyclerview.setLayoutManager(new NoScrollLinearLayoutManager(getActivity()));


            // The model's position in datas for the listeners. It stays valid because datas and
            // the cards are cleared and appended together.
            final int num = datas.size() - 1;
            shop_name_textview.setText(datas.get(num).getShopname());
            carriage_textview.setText("￥" + datas.get(num).getCarriage());
            pay_price_textview.setText("￥" + datas.get(num).getPay_price());
            // Status codes "1" to "8" set the label, which action buttons show and what they say;
            // the click handlers below choose their action from that text. For example, "4" shows
            // 查看物流 on the left and 确认收货 on the right. Any other code leaves the label and buttons
            // as inflated, and a null status throws here.
            if (datas.get(num).getStatus().equals("1")) {
                //未付款
                status_textview.setText("待支付");
                left_textview.setVisibility(View.VISIBLE);
                right_textview.setVisibility(View.VISIBLE);
                left_textview.setText("取消订单");
                right_textview.setText("立即支付");
            } else if (datas.get(num).getStatus().equals("2")) {
                status_textview.setText("支付中");
                left_textview.setVisibility(View.GONE);
                right_textview.setVisibility(View.GONE);
            } else if (datas.get(num).getStatus().equals("3")) {
                status_textview.setText("已付款/待发货");
                left_textview.setVisibility(View.GONE);
                right_textview.setVisibility(View.VISIBLE);
                right_textview.setText("申请退款");
            } else if (datas.get(num).getStatus().equals("4")) {
                //已发货
                status_textview.setText("已发货/待收货");
                left_textview.setVisibility(View.VISIBLE);
                right_textview.setVisibility(View.VISIBLE);
                left_textview.setText("查看物流");
                right_textview.setText("确认收货");
            } else if (datas.get(num).getStatus().equals("5")) {
                //已收货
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
                status_textview.setText("已删除");
                left_textview.setVisibility(View.GONE);
                right_textview.setVisibility(View.GONE);
            }

            // The left button acts on its current text: 查看物流 opens LogisticsInfoActivity with the
            // order number, and 取消订单 sends a cancel request whose reply arrives under the tag
            // "orderCancel_new".
            left_textview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToolsHelper.showInfo(getActivity(), left_textview.getText().toString().trim());
                    if (left_textview.getText().toString().trim().equals("查看物流")) {

                        Intent intent = new Intent(getActivity(), LogisticsInfoActivity.class);
                        intent.putExtra("indentNumber", datas.get(num).getIndentNumber());
                        startActivity(intent);

                    } else if (left_textview.getText().toString().trim().equals("取消订单")) {
                        CoreHttpApi.Order_Cancel_New(datas.get(num).getIndentNumber());
                    }
                }
            });

            // The right button also acts on its text: 申请售后 and 申请退款 open ReturnBackActivity with
            // the order uuid and the model's sku uid, and 确认收货 sends a request whose reply arrives
            // under the tag "order_Done".
            right_textview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToolsHelper.showInfo(getActivity(), right_textview.getText().toString().trim());
                    if (right_textview.getText().toString().trim().equals("立即支付")) {
                        ShoppingCartFreshModel mode = datas.get(num);
                    } else if (right_textview.getText().toString().trim().equals("申请售后") || right_textview.getText().toString().trim().equals("申请退款")) {

                        Intent intent = new Intent(getActivity(), ReturnBackActivity.class);
                        intent.putExtra("IndentUuid", datas.get(num).getIndentuuid());
                        intent.putExtra("SkuUid", datas.get(num).getSkuuid());
                        startActivity(intent);

                    } else if (right_textview.getText().toString().trim().equals("确认收货")) {
                        CoreHttpApi.Order_Done_New(datas.get(num).getIndentNumber());
                    }
                }
            });

            // The adapter field is replaced for each card, so after the loop it refers only to the
            // last card's adapter; each earlier card keeps its own adapter through its
            // RecyclerView.
            adapter = new OrderFreshItemAdapter(mContext, datas.get(num).getMdatas());
            recyclerview.setAdapter(adapter);
            adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int subPosition, long l) {
                    ToolsHelper.showInfo(getActivity(), "订单详情");

                    // Any product row opens the order it belongs to
                    Intent intent = new Intent(getActivity(), OrderDetailActivity2.class);
                    intent.putExtra("indentNumber", datas.get(num).getIndentNumber());
                    intent.putExtra("status", datas.get(num).getStatus());
                    startActivity(intent);
                }
            });
            adapter.setData(datas.get(num).getMdatas());
            adapter.notifyDataSetChanged();
            life_log_container.addView(lifeLinearLayout);

        }
    }

    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        // The loading dialog is closed for every reply, before the tag is checked.
        LoadingDialog.dismissDialog();
        switch (apiNo) {
            case "orderList_new_fresh":
                OrderListFreshBean orderListFreshBean = GsonImplHelp.get().toObject(result, OrderListFreshBean.class);
                // During a pull gesture the refresh animation is ended first. An empty or
                // unparsable pull-up result then keeps the current cards and only shows "no more data".
                if (isPullUpRefresh) {
                    shopping_cart_refresh_view.onRefreshComplete();
                    isPullUpRefresh = false;
                    // Example: after pull-ups have loaded up to page 2, a pull-up asks for page 3;
                    // if page 3 is empty, pageNum goes back to 2, so the next pull-up asks for
                    // page 3 again.
                    if (pageNum > 1 && (orderListFreshBean == null || orderListFreshBean.getData() == null || orderListFreshBean.getData().size() == 0)) {
                        ToolsHelper.showInfo(getActivity(), "没有更多数据了");
                        pageNum--;
                        break;
                    }
                }
                // Outside the pull-up case, a null bean or data list is ignored, and the current
                // cards and pageNum stay as they are.
                if (orderListFreshBean == null || orderListFreshBean.getData() == null) {
                    break;
                }
                updateView(orderListFreshBean);
                LogHelper.i("订单列表:" + result);
                break;
            case "orderCancel_new":
                // status stays 0 when the body is not JSON or has no int "status", and 0 is
                // treated as a failure.
                int status = 0;
                try {
                    status = new JSONObject(result).getInt("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (status == 200) {
                    ToolsHelper.showInfo(mContext, "取消订单成功");
                    // Reloads page 1 with the current status so the cancelled order shows its new
                    // state.
                    lazyLoad();
                } else {
                    ToolsHelper.showInfo(mContext, "取消订单失败");
                }
                LogHelper.i("取消订单:" + result);
                break;
            case "order_Done":
                int status1 = 0;
                try {
                    status1 = new JSONObject(result).getInt("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (status1 == 200) {
                    ToolsHelper.showInfo(mContext, "确认收货成功");
                    // Same reload as after a cancel, so the order shows as received.
                    lazyLoad();
                } else {
                    ToolsHelper.showInfo(mContext, "确认收货失败");
                }
                LogHelper.i("确认收货:" + result);
                break;
            // Replies for other tags are only acknowledged by closing the dialog.
            default:
                LoadingDialog.dismissDialog();
                break;
        }
    }

    /**
     * The list error shows the raw result text. Cancel and confirm errors show the "errorMessage"
     * field, or a generic failure message when it is missing or the body is not JSON.
     */
    public void onEventMainThread(HttpRequestErrorEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        LoadingDialog.dismissDialog();
        switch (apiNo) {
            case "orderList_new_fresh":
                LogHelper.i(apiNo + "订单列表全部ERROR" + result);
                // Same rollback as in the success handler: a failed pull-up returns pageNum to the
                // last loaded page, and a failed pull-down leaves it at 1. A failed load that did
                // not come from a pull leaves the animation and pageNum untouched.
                if (isPullUpRefresh) {
                    shopping_cart_refresh_view.onRefreshComplete();
                    isPullUpRefresh = false;
                    if (pageNum > 1) {
                        pageNum--;
                    }
                }
                ToolsHelper.showInfo(getActivity(), result);
                break;
            case "orderCancel_new":
                LogHelper.i("取消订单ERROR:" + result);
                try {
                    String errorMessage = new JSONObject(result).getString("errorMessage");
                    ToolsHelper.showInfo(mContext, errorMessage);
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToolsHelper.showInfo(mContext, "取消订单失败");
                }
                break;
            case "order_Done":
                LogHelper.i("确认收货ERROR:" + result);
                try {
                    String errorMessage = new JSONObject(result).getString("errorMessage");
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
