/*
 * Shows a paged list of orders fetched through CoreHttpApi inside a pull-to-refresh scroll view,
 * and sends refund and delete requests that are posted to a static handler. Becoming visible loads
 * page 1, pulling down reloads page 1, and pulling up asks for the next page. Replies come back as
 * EventBus events on the main thread and are routed by API name. This fragment receives them only
 * between onStart and onStop. List pages pass through updateView into shownDatas and the adapter,
 * while a successful refund or delete reloads page 1. isPullUpRefresh marks a pending pull, so its
 * reply can end the refresh animation and roll pageNum back.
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
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.utils.StringUtil;
import com.fq.android.fangtai.view.BaseFragment;
import com.fq.android.fangtai.view.OrderActivity;
import com.fq.android.fangtai.view.adapter.OrderFinishedAdapter;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshBase;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshScrollView;
import com.fq.android.fangtai.view.recyclerview.layoutmanager.NoScrollLinearLayoutManager;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * class：订单界面已完成的fragment
 */
@NBSInstrumented
public class OrderFinishedFragment extends BaseFragment<OrderActivity> {

    /**
     * The view binder fills these fields, and binding fails if any of the ids is missing from the
     * layout.
     */
    @Bind(R.id.current_college_site_activities_scrl)
    PullToRefreshScrollView current_college_site_activities_scrl;
    @Bind(R.id.current_college_site_activities_list)
    RecyclerView current_college_site_activities_list;
    @Bind(R.id.msg_textview)
    TextView msg_textview;

    //是否处于下拉或上拉刷新中
    private boolean isPullUpRefresh = false;

    /**
     * initView creates it with an empty list, and updateView replaces its data with a copy of
     * shownDatas.
     */
    private OrderFinishedAdapter adapter;

    /**
     * Holds every order currently displayed across all loaded pages. A first-page result clears
     * it, and later pages append to it.
     */
    private final List<OrderAllModel> shownDatas = new ArrayList<OrderAllModel>();




    /**
     * Mirrors the last user-visible hint.
     */
    private boolean isVisible;

    /**
     * pageNum starts at 1. Every page-1 load resets it to 1, and pull-up increments it before the
     * request is sent (and takes it back when that page comes back empty or fails).
     */
    private int pageNum = 1;
    private final int pageSize = 3;

    /**
     * Filled from the "UserId" argument each time lazyLoad runs, and sent with every request in
     * this class.
     */
    private String User_Id = "";

    /**
     * Stores the id under the "UserId" argument key that lazyLoad reads back.
     */
    public static OrderFinishedFragment newInstance(String UserId) {
        OrderFinishedFragment f = new OrderFinishedFragment();
        Bundle bundle = new Bundle();
        bundle.putString("UserId", UserId);
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected int initLayoutID() {
        return R.layout.fragment_order_ended;
    }


    @Override
    public void onStart() {
        super.onStart();
        try {
            // Any exception from registering is ignored.
            EventBus.getDefault().register(this);
        } catch (Exception e) {

        }
        // mhandler is static and shared, so another instance may have replaced it while this one
        // was stopped, and this line points it back at this fragment's handler.
        mhandler = ownHandler;
    }



    @Override
    public void onStop() {
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {

        }
        super.onStop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);
        // Each true hint calls lazyLoad, so every time the fragment becomes visible it reloads
        // page 1.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    /**
     * 可见
     */
    protected void onVisible() {
        lazyLoad();
    }

    /**
     * 不可见
     */
    protected void onInvisible() {

    }

    /**
     * 延迟加载
     */
    protected void lazyLoad() {
        //Bundle里的值
        User_Id = getArguments().getString("UserId");
        //HTTP
        pageNum = 1;
        // pageNum is reset before the request so that updateView treats the reply as a first page
        // and replaces the list instead of appending to it.
        CoreHttpApi.OrderList_Ended(User_Id, "1", "3");


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing pending messages stops a queued refund or delete from running after
        // destruction. mhandler is cleared only while it still points at this fragment's handler,
        // which leaves another instance's handler in place.
        if (ownHandler != null) {
            ownHandler.removeCallbacksAndMessages(null);
        }
        if (mhandler == ownHandler) {
            mhandler = null;
        }

    }

    /**
     * 处理Activity传来的handler
     */

    public static Handler mhandler;
    private Handler ownHandler;

    @Override
    protected void initData() {
        // The handler is static so other classes can post to it; onStart sets it back to this
        // fragment's. Message what 1 requests a refund and 2 deletes the order. In both cases obj
        // becomes the order number through String.valueOf.
        mhandler = ownHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Messages with any other what value are ignored.
                switch (msg.what) {
                    case 1: {
                        // String.valueOf turns a null obj into the text "null" instead of
                        // throwing.
                        final String ordernumber = String.valueOf(msg.obj);
                        //申请退款
                        CoreHttpApi.Order_Return(User_Id, ordernumber);
                        break;
                    }
                    case 2: {
                        final String ordernumber = String.valueOf(msg.obj);
                        //删除订单
                        CoreHttpApi.Order_Delete(User_Id, ordernumber);
                        break;
                    }
                }
            }
        };
    }

    @Override
    protected void initView(View view) {

        // Every success or error event dismisses this dialog.
        if (!LoadingDialog.isDlgShow()) {
            LoadingDialog.showDialog(getActivity(), "加载中，请稍后");
        }
        current_college_site_activities_scrl.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {

                // The flag lets the reply end the refresh animation, and resetting pageNum makes
                // the result replace the list.
                isPullUpRefresh = true;
                pageNum = 1;
                CoreHttpApi.OrderList_Ended(User_Id, String.valueOf(pageNum), "3");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

                isPullUpRefresh = true;
                // pageNum advances before sending, and the event handlers subtract one again when
                // the page is empty or fails. For example, with pages 1 and 2 shown, a pull asks
                // for page 3, and an empty reply sets pageNum back to 2.
                pageNum = pageNum + 1;
                CoreHttpApi.OrderList_Ended(User_Id, String.valueOf(pageNum), String.valueOf(pageSize));

            }
        });
        // BOTH enables the pull-down and pull-up gestures.
        current_college_site_activities_scrl.setMode(PullToRefreshBase.Mode.BOTH);


        adapter = new OrderFinishedAdapter(getActivity(), new ArrayList<OrderAllModel>());
        current_college_site_activities_list.setLayoutManager(new NoScrollLinearLayoutManager(getActivity()));

        current_college_site_activities_list.setAdapter(adapter);


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 请求数据成功监听
     *
     * @param event
     */
    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        // A reply whose API name matches no case falls to default, which only dismisses the
        // dialog.
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        LoadingDialog.dismissDialog();
        int status = 0;
        switch (apiNo) {
            case "orderList_Ended": {
                Log.d("FT", apiNo + "订单列表已完成" + result);
                OrderToPayBean orderAllBean = GsonImplHelp.get().toObject(result, OrderToPayBean.class);
                Log.d("FT", apiNo + "订单列表已完成22" + result);
                // After a pull-up, missing or empty data shows a toast and returns before updateView,
                // so the list already on screen stays. On a page-1 load, empty data reaches
                // updateView and shows the empty message instead.
                if (isPullUpRefresh) {
                    current_college_site_activities_scrl.onRefreshComplete();
                    isPullUpRefresh = false;
                    // A pull is accepted when pageNum is 1, meaning a pull-down, or when the page
                    // has items. For example, a pull-up to page 2 that returns an empty list sets
                    // pageNum to 1, shows the toast and leaves shownDatas as it was.
                    if (pageNum <= 1 || orderAllBean != null && orderAllBean.getData() != null && orderAllBean.getData().size() != 0) {

                    } else {
                        pageNum = pageNum - 1;
                        ToolsHelper.showInfo(getActivity(), "没有更多数据了");
                        return;
                    }

                }
                updateView(orderAllBean);
                break;
            }
            case "order_Return": {
                Log.d("FT", "申请退款" + result);
                try {
                    // status stays 0 if the body is not JSON or lacks the key, and 0 counts as
                    // failure below.
                    status = NBSJSONObjectInstrumentation.init(result).getInt("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (status == 200) {
                    ToolsHelper.showInfo(getActivity(), "申请退款成功");
                    // On success page 1 is reloaded, so the list reflects the changed order.
                    lazyLoad();
                } else {
                    ToolsHelper.showInfo(getActivity(), "申请退款失败");
                }
                break;
            }
            case "order_Delete": {
                Log.d("FT", "删除订单" + result);
                try {
                    status = NBSJSONObjectInstrumentation.init(result).getInt("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (status == 200) {
                    ToolsHelper.showInfo(getActivity(), "删除订单成功");
                    lazyLoad();
                } else {
                    ToolsHelper.showInfo(getActivity(), "删除订单失败");
                }
                break;
            }
            default:
                LoadingDialog.dismissDialog();
                break;
        }


    }

    /**
     * 请求数据失败监听
     *
     * @param event
     */
    public void onEventMainThread(HttpRequestErrorEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        LoadingDialog.dismissDialog();
        switch (apiNo) {
            case "orderList_Ended": {
                Log.d("FT", "已完成Error:" + result);
                ToolsHelper.showInfo(getActivity(), result);
                // After a failed pull this ends the refresh and undoes the pull-up increment.
                // pageNum never drops below 1, so a failed pull-down stays on page 1.
                if (isPullUpRefresh) {
                    current_college_site_activities_scrl.onRefreshComplete();
                    isPullUpRefresh = false;
                    if (pageNum > 1) {
                        pageNum = pageNum - 1;
                    }
                }

                break;
            }
            case "order_Return": {
                Log.d("FT", "申请退款Error:" + result);
                break;
            }
            case "order_Delete": {
                Log.d("FT", "删除订单Error:" + result);
                // The raw error result is shown to the user as the toast text.
                ToolsHelper.showInfo(getActivity(), result);
                break;
            }
            default:
                break;
        }
    }


    /**
     * 已完成
     **/
    private void updateView(OrderToPayBean orderToPayBean) {
        // A null bean, a null list or an empty list all hide the scroll view and show the message
        // text, and shownDatas is left unchanged.
        if (orderToPayBean != null && orderToPayBean.getData() != null && orderToPayBean.getData().size() > 0) {
            List<OrderAllModel> mdatas = new ArrayList<OrderAllModel>();

            Log.d("FT", "待支付数量Date.size:" + orderToPayBean.getData().size());
            for (int i = 0; i < orderToPayBean.getData().size(); i++) {
                OrderAllModel model = new OrderAllModel();
                model.setType(orderToPayBean.getData().get(i).getOrderType());
                model.setStatus(orderToPayBean.getData().get(i).getStatus());


                model.setImg_url(orderToPayBean.getData().get(i).getImagePath());
                model.setName(orderToPayBean.getData().get(i).getTitle());
                // Each money field is formatted by StringUtil.getDecimal_Str and prefixed with the
                // ￥ sign.
                model.setPrice("￥" + StringUtil.getDecimal_Str(orderToPayBean.getData().get(i).getPrice()));
                model.setNum(orderToPayBean.getData().get(i).getNumber());
                model.setInstruction("说明");
                model.setCost("￥" + StringUtil.getDecimal_Str(orderToPayBean.getData().get(i).getFreightPrice()));
                model.setRate("￥" + StringUtil.getDecimal_Str(orderToPayBean.getData().get(i).getDiscountPrice()));
                model.setTotal_price("￥" + StringUtil.getDecimal_Str(orderToPayBean.getData().get(i).getActuallyPrice()));

                model.setOrdernumber(orderToPayBean.getData().get(i).getOrderNumber());

                mdatas.add(model);
            }
            current_college_site_activities_scrl.setVisibility(View.VISIBLE);
            msg_textview.setVisibility(View.GONE);
            // Page 1 replaces the shown items, later pages are appended, and the adapter is redrawn.
            if (pageNum <= 1) {
                shownDatas.clear();
            }
            shownDatas.addAll(mdatas);
            // The adapter gets a copy, so later changes to shownDatas reach it only through this
            // call. For example, page 1 with 3 items followed by page 2 with 2 items shows 5
            // items, and a pull-down then cuts the list back to page 1's items.
            adapter.setData(new ArrayList<OrderAllModel>(shownDatas));
            adapter.notifyDataSetChanged();
        } else {
            current_college_site_activities_scrl.setVisibility(View.GONE);
            msg_textview.setVisibility(View.VISIBLE);
        }
    }
}
