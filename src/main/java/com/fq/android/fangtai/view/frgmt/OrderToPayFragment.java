/*
 * Shows the user's unpaid orders in a pull-to-refresh list and handles cancel, pay and
 * receipt-confirmation actions. Requests go out through CoreHttpApi from three places: lazyLoad
 * when the fragment becomes visible, the pull listeners set in initView, and the handler built in
 * initData. Responses return as EventBus events to the two onEventMainThread methods, which switch
 * on apiNo. List responses pass through page bookkeeping and then updateView, which turns each
 * server item into an OrderAllModel row. pageNum, isPullUpRefresh and shownDatas carry state from
 * the request side to these callbacks, and events arrive only between onStart and onStop.
 */
package com.fq.android.fangtai.view.frgmt;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.OrderAllModel;
import com.fq.android.fangtai.data.OrderToPayBean;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.utils.StringUtil;
import com.fq.android.fangtai.view.BaseFragment;
import com.fq.android.fangtai.view.ClientSDKActivity;
import com.fq.android.fangtai.view.OrderActivity;
import com.fq.android.fangtai.view.adapter.OrderToPayAdapter;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshBase;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshScrollView;
import com.fq.android.fangtai.view.recyclerview.layoutmanager.NoScrollLinearLayoutManager;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the signed-in user's unpaid orders five at a time, reloading the first page whenever the
 * fragment becomes visible or an order is cancelled or received.
 */
@NBSInstrumented
public class OrderToPayFragment extends BaseFragment<OrderActivity> {
    /**
     * Package-visible rather than private, because the generated ViewBinder in this package
     * assigns this field and the other bound fields directly.
     */
    @Bind(R.id.current_college_site_activities_scrl)
    PullToRefreshScrollView current_college_site_activities_scrl;
    @Bind(R.id.current_college_site_activities_list)
    RecyclerView current_college_site_activities_list;
    private boolean isVisible;
    /**
     * Set by both the pull-down and pull-up listeners and cleared by the next list response or
     * list error. It tells those callbacks to end the refresh animation and apply the empty-page
     * rollback.
     */
    private boolean isPullUpRefresh = false;//是否上拉刷新
    /**
     * Number of the last page requested by a pull-up; pull-down and lazyLoad reset it to 1, and an
     * empty or failed pull-up takes it back.
     */
    private int pageNum = 1;
    /**
     * Sent as the page size by both pull listeners, while lazyLoad passes the literal "5".
     */
    private final int pageSize = 5;
    /**
     * Empty until lazyLoad reads it from the arguments, so any request made before the first
     * lazyLoad sends an empty user id.
     */
    private String UserId = "";
    private OrderToPayAdapter adapter;
    /**
     * Static, so whichever instance ran initData or started last receives the cancel and pay
     * messages; onDestroy clears its own.
     */
    public static Handler mhandler;
    /**
     * Kept apart from the static mhandler, so onStart can republish this instance's handler and
     * onDestroy can tell whether the static still points at it.
     */
    private Handler ownHandler;
    @Bind(R.id.msg_textview)
    TextView msg_textview;
    /**
     * The rows currently held by the adapter; updateView puts them in front of each later page.
     */
    private List<OrderAllModel> shownDatas = new ArrayList<>();

    /**
     * lazyLoad reads UserId back from the arguments Bundle, so instances must be created here to
     * have arguments at all.
     */
    public static OrderToPayFragment newInstance(String UserId) {
        OrderToPayFragment f = new OrderToPayFragment();
        Bundle args = new Bundle();
        args.putString("UserId", UserId);
        f.setArguments(args);
        return f;
    }

    @Override
    protected int initLayoutID() {
        return R.layout.fragment_order_to_pay;
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Any exception from registering, such as for an object already registered, is
            // ignored.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
        }
        // Retakes the static handler, so action messages go to whichever instance started most
        // recently.
        mhandler = ownHandler;
    }

    @Override
    public void onStop() {
        try {
            // Paired with the registration in onStart; responses posted after this point are not
            // delivered to this fragment.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
        }
        super.onStop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every switch to visible calls lazyLoad, so returning to this page always reloads page 1.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    /***
     * 可见
     */
    protected void onVisible() {
        lazyLoad();
    }

    /***
     * 不可见
     */
    protected void onInvisible() {
    }

    /***
     * 延迟加载
     */
    protected void lazyLoad() {
        // Always requests the first page with page size 5 and resets pageNum to match.
        UserId = getArguments().getString("UserId");
        // Resetting pageNum makes updateView replace the shown rows instead of appending to them.
        pageNum = 1;
        CoreHttpApi.OrderList_ToPay2(UserId, "1", "5");
    }

    @Override
    public void onDestroy() {
        if (ownHandler != null) {
            // Dropping pending messages keeps queued cancel, pay or receipt actions from running
            // after the fragment is destroyed.
            ownHandler.removeCallbacksAndMessages(null);
        }
        // Only clears the static if it is still this instance's handler, so a newer instance that
        // took it over in onStart keeps it.
        if (mhandler == ownHandler) {
            mhandler = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {
        mhandler = ownHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // what 1 carries the order number in obj and cancels it; what 2 carries
                // OrderNumber and TotalPrice in the data Bundle and opens the payment screen;
                // what 3 carries the order number in obj and confirms its receipt.
                switch (msg.what) {
                    case 1:
                        String ordernumber = String.valueOf(msg.obj);
                        // Uses the UserId stored by lazyLoad; the reply arrives as apiNo
                        // "order_Cancel".
                        CoreHttpApi.Order_cancel(UserId, ordernumber);
                        break;
                    case 2:
                        String OrderNumber = msg.getData().getString("OrderNumber");
                        String TotalPrice = msg.getData().getString("TotalPrice");
                        Intent intent = new Intent(getActivity(), ClientSDKActivity.class);
                        intent.putExtra("OrderNumber", OrderNumber);
                        intent.putExtra("TotalPrice", TotalPrice);
                        startActivity(intent);
                        break;
                    case 3:
                        // The reply arrives as apiNo "order_Down".
                        CoreHttpApi.Order_OrderDown(UserId, String.valueOf(msg.obj));
                        break;
                }
            }
        };
    }

    @Override
    protected void initView(View parent) {
        // The dialog is dismissed by the first HTTP success or error event of any apiNo.
        if (!LoadingDialog.isDlgShow()) {
            LoadingDialog.showDialog(getActivity(), "加载中，请稍后");
        }
        current_college_site_activities_scrl.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Also sets the flag, so the callback ends the animation. Because pageNum is 1, an
                // empty reply skips the rollback and reaches updateView, which shows msg_textview.
                isPullUpRefresh = true;
                pageNum = 1;
                CoreHttpApi.OrderList_ToPay2(UserId, "1", String.valueOf(pageSize));
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                isPullUpRefresh = true;
                // The pre-increment advances pageNum before the request: from 1 it becomes 2 and
                // "2" is sent. The list callback takes it back to 1 if that page is empty or
                // fails.
                CoreHttpApi.OrderList_ToPay2(UserId, String.valueOf(++pageNum), String.valueOf(pageSize));
            }
        });
        // Enables both the pull-down and pull-up gestures.
        current_college_site_activities_scrl.setMode(PullToRefreshBase.Mode.BOTH);
        // Starts empty; rows arrive only through updateView.
        adapter = new OrderToPayAdapter(getActivity(), new ArrayList<>());
        current_college_site_activities_list.setLayoutManager(new NoScrollLinearLayoutManager(getActivity()));
        current_college_site_activities_list.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult result = event.getResult();
        String apiNo = result.getApiNo();
        String results = result.getResult();
        // Stays 0 when the body cannot be parsed or has no status, so those cases take the failure
        // branch.
        int status = 0;
        // Dismissed for every response, whatever its apiNo.
        LoadingDialog.dismissDialog();
        switch (apiNo) {

            case "orderList_toPay":
                Log.d("FT", apiNo + "订单列表待支付" + results);
                OrderToPayBean orderToPayBean = null;
                try {
                    // A parse failure leaves the bean null, which the code below treats as an
                    // empty page.
                    orderToPayBean = GsonImplHelp.get().toObject(results, OrderToPayBean.class);
                } catch (Exception e) {
                    LogHelper.e("待支付E", e);
                }
                //刷新逻辑
                if (isPullUpRefresh) {
                    // After a pull-up, an empty page shows a toast and skips updateView, so the rows
                    // already shown stay visible.
                    current_college_site_activities_scrl.onRefreshComplete();
                    isPullUpRefresh = false;
                    // Example: a pull-up from page 2 requests page 3; if it comes back empty,
                    // pageNum returns to 2 and a toast is shown. The next pull-up then asks for
                    // page 3 again.
                    if (pageNum > 1 && (orderToPayBean == null || orderToPayBean.getData() == null || orderToPayBean.getData().size() == 0)) {
                        pageNum--;
                        ToolsHelper.showInfo(getActivity(), "没有更多数据了");
                        break;
                    }
                }
                updateView(orderToPayBean);
                break;
            case "order_Cancel":
                Log.d("FT", "取消订单" + results);
                try {
                    JSONObject jsonObject = NBSJSONObjectInstrumentation.init(results);
                    // getInt throws JSONException when status is missing or not numeric, leaving
                    // status at 0.
                    status = jsonObject.getInt("status");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (status == 200) {
                    ToolsHelper.showInfo(getActivity(), "订单取消成功");
                    // Reloads page 1 so the list reflects the change.
                    lazyLoad();
                } else {
                    ToolsHelper.showInfo(getActivity(), "订单取消失败");
                }
                break;
            case "order_Down":
                Log.d("FT", "确认收货" + results);
                try {
                    // Same parsing as the cancel branch, so a missing status also counts as
                    // failure.
                    status = NBSJSONObjectInstrumentation.init(results).getInt("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (status == 200) {
                    ToolsHelper.showInfo(getActivity(), "确认收货成功");
                    lazyLoad();
                } else {
                    ToolsHelper.showInfo(getActivity(), "确认收货失败");
                }
                break;
            default:
                // The dialog is already dismissed above; other apiNo values are otherwise ignored.
                LoadingDialog.dismissDialog();
                break;
        }
    }

    /**
     * Error counterpart of the success callback. For the list, it ends a pending pull, undoes the
     * page advance and toasts the error text.
     */
    public void onEventMainThread(HttpRequestErrorEvent event) {
        HttpResult result = event.getResult();
        String apiNo = result.getApiNo();
        String results = result.getResult();
        LoadingDialog.dismissDialog();
        switch (apiNo) {
            case "orderList_toPay":
                Log.d("FT", apiNo + "订单列表待支付ERROR" + results);
                if (isPullUpRefresh) {
                    current_college_site_activities_scrl.onRefreshComplete();
                    isPullUpRefresh = false;
                    // Example: a failed pull-up to page 3 sets pageNum back to 2. A failed
                    // pull-down leaves it at 1.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                }
                ToolsHelper.showInfo(getActivity(), results);
                break;
            case "order_Cancel":
                Log.d("FT", "取消订单error" + results);
                // Cancel errors are only logged, with no toast; other apiNo errors, including
                // order_Down, reach the default branch.
                break;
            default:
                LoadingDialog.dismissDialog();
                break;
        }
    }

    private void updateView(OrderToPayBean orderToPayBean) {
        // A null bean, null data or an empty list hides the scroll view and shows msg_textview
        // instead of changing the adapter.
        if (orderToPayBean != null && orderToPayBean.getData() != null && orderToPayBean.getData().size() > 0) {
            List<OrderAllModel> mdatas = new ArrayList<>();
            Log.d("FT", "待支付数量Date.size:" + orderToPayBean.getData().size());
            // Each server item becomes one row. Price, freight, discount and actual price are
            // formatted through StringUtil.getDecimal_Str.
            for (int i = 0; i < orderToPayBean.getData().size(); i++) {
                OrderAllModel mdata = new OrderAllModel();
                mdata.setType(orderToPayBean.getData().get(i).getOrderType());
                mdata.setStatus(orderToPayBean.getData().get(i).getStatus());
                mdata.setImg_url(orderToPayBean.getData().get(i).getImagePath());
                mdata.setName(orderToPayBean.getData().get(i).getTitle());
                mdata.setPrice(StringUtil.getDecimal_Str(orderToPayBean.getData().get(i).getPrice()));
                mdata.setNum(orderToPayBean.getData().get(i).getNumber());
                mdata.setInstruction("说明");
                mdata.setCost(StringUtil.getDecimal_Str(orderToPayBean.getData().get(i).getFreightPrice()));
                mdata.setRate(StringUtil.getDecimal_Str(orderToPayBean.getData().get(i).getDiscountPrice()));
                mdata.setTotal_price(StringUtil.getDecimal_Str(orderToPayBean.getData().get(i).getActuallyPrice()));
                mdata.setOrdernumber(orderToPayBean.getData().get(i).getOrderNumber());
                mdatas.add(mdata);
            }
            current_college_site_activities_scrl.setVisibility(View.VISIBLE);
            msg_textview.setVisibility(View.GONE);
            // Page 1 replaces the adapter's rows; a later page is appended to them.
            if (pageNum > 1) {
                // Example: with 5 rows shown, a page 2 of 3 items yields 8 rows, the older 5
                // first.
                mdatas.addAll(0, shownDatas);
            }
            // The combined list becomes the new shownDatas, so the following page is appended
            // after all of these rows.
            shownDatas = mdatas;
            adapter.setData(mdatas);
            adapter.notifyDataSetChanged();
        } else {
            current_college_site_activities_scrl.setVisibility(View.GONE);
            msg_textview.setVisibility(View.VISIBLE);
        }

    }

}
