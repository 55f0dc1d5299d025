/*
 * Shows the user's orders awaiting receipt in a pull-to-refresh list and accepts cancel and
 * confirm-receipt requests for single orders. Requests go out through CoreHttpApi, and replies
 * return as EventBus events on the main thread, where apiNo sorts them into list, cancel and
 * confirm handling. The subscription is live only between onStart and onStop. pageNum,
 * isPullUpRefresh and loadedDatas carry the paging state from a request to its reply, and
 * updateView turns each reply into OrderAllModel rows for the adapter. Other code posts cancel and
 * confirm messages through the static mhandler, which initData creates and onDestroy clears.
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
import com.fq.android.fangtai.view.adapter.OrderToReceiveAdapter;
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
 * 订单待收货
 */
@NBSInstrumented
public class OrderToReceiveFragment extends BaseFragment<OrderActivity> {

    private boolean isVisible;
    private OrderToReceiveAdapter adapter;
    @Bind(R.id.current_college_site_activities_scrl)
    PullToRefreshScrollView current_college_site_activities_scrl;
    @Bind(R.id.current_college_site_activities_list)
    RecyclerView current_college_site_activities_list;
    @Bind(R.id.msg_textview)
    TextView msg_textview;
    /**
     * Marks that the next list reply answers a pull gesture, so its handler must stop the refresh
     * indicator. Both gestures set it, and the handler for either event clears it.
     */
    private boolean isPullUpRefresh = false;
    /**
     * Pages start at 1. lazyLoad and pull-down reset it to 1, and pull-up increments it before
     * sending. An empty or failed pull-up reply steps it back, so the next pull asks for the same
     * page again.
     */
    private int pageNum = 1; // 当前第多少页
    /**
     * Only the pull-up request sends this value; lazyLoad and pull-down pass the literal "5".
     */
    private final int pageSize = 5;// 每页显示的数量
    /**
     * Every row shown so far. updateView puts it in front of a later page's rows and then replaces
     * it with the combined list.
     */
    private List<OrderAllModel> loadedDatas = new ArrayList<OrderAllModel>(); // 已加载的订单

    /**
     * Filled from the "UserId" argument by lazyLoad; a request sent before that goes out with the
     * empty string.
     */
    private String UserId = "";
    /**
     * Static, so it is shared by all instances: whichever fragment last ran initData or onStart
     * receives the posted messages.
     */
    public static Handler mhandler;
    private Handler ownHandler;
    //新建实例
    public static OrderToReceiveFragment newInstance(String userId) {
        OrderToReceiveFragment fragment = new OrderToReceiveFragment();
        Bundle args = new Bundle();
        // lazyLoad reads the ID back under this same "UserId" key.
        args.putString("UserId",userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int initLayoutID() {
        return R.layout.fragment_order_to_receive;
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Any exception from register, such as one from registering the same subscriber twice,
            // is swallowed.
            EventBus.getDefault().register(this);
        } catch (Exception e) {

        }
        // Takes the shared handler back for this fragment when it starts again, in case another
        // instance replaced it in the meantime.
        mhandler = ownHandler;

    }
    @Override
    public void onStop() {
        try {
            // From here on, replies to requests still in flight are no longer delivered to this
            // fragment.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {

        }
        super.onStop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Each time the page becomes visible, lazyLoad runs, so switching to it always reloads
        // page 1.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    protected void onVisible() {
        lazyLoad();
    }

    protected void onInvisible() {
    }

    /**
     * Resets pageNum and requests page 1 with 5 rows. It leaves isPullUpRefresh alone, so the
     * reply is handled as a plain load that replaces the rows. The cancel and confirm handlers
     * call it after a success to refresh the list.
     */
    protected void lazyLoad() {
        // 加载Fragment数据
        UserId = getArguments().getString("UserId");
        pageNum = 1;
        CoreHttpApi.OrderList_ToReceive(UserId, "1", "5");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared handler only if no other instance has taken it over, so a newer
        // fragment keeps its messages.
        if (mhandler == ownHandler) {
            mhandler = null;
        }
    }

    @Override
    protected void initData() {

        // A new handler is created and stored in the static field each time initData runs; onStart
        // stores it again and onDestroy clears it if it is still this fragment's. what 1
        // cancels and what 2 confirms receipt for the order number taken from String.valueOf(obj),
        // and any other code is ignored.
        mhandler = ownHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {

                    case 1://1-取消
                        String ordernumber1 = String.valueOf(msg.obj);
                        CoreHttpApi.Order_cancel(UserId, ordernumber1);

                        break;
                    case 2://2-确认收货
                        String ordernumber2 = String.valueOf(msg.obj);
                        CoreHttpApi.Order_OrderDown(UserId, ordernumber2);
                        break;
                }
            }
        };
    }

    @Override
    protected void initView(View view) {
        // The dialog stays up until either event handler dismisses it on the first reply.
        if (!LoadingDialog.isDlgShow()) {
            LoadingDialog.showDialog(getActivity(), "加载中，请稍后");
        }
        // Both gestures set isPullUpRefresh, so the result handler stops the refresh indicator; an
        // empty reply to a pull-up is treated as "no more data".
        current_college_site_activities_scrl.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                isPullUpRefresh = true;
                pageNum = 1;
                CoreHttpApi.OrderList_ToReceive(UserId, "1", "5");

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                isPullUpRefresh = true;
                // The pre-increment asks for the next page. With pageNum at 1, this requests page
                // 2 of size 5 and leaves pageNum at 2 until the reply keeps it or steps it back.
                CoreHttpApi.OrderList_ToReceive(UserId, ++pageNum + "", pageSize + "");
            }
        });
        current_college_site_activities_scrl.setMode(PullToRefreshBase.Mode.BOTH);
        // The adapter starts empty; updateView later hands it rows through setData.
        adapter = new OrderToReceiveAdapter(getActivity(), new ArrayList());

        current_college_site_activities_list.setLayoutManager(new NoScrollLinearLayoutManager(getActivity()));
        current_college_site_activities_list.setAdapter(adapter);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onEventMainThread(HttpRequestEvent event) {

        // While registered, this handler sees every successful HTTP event, so apiNo selects the
        // case; replies for other APIs fall to default.
        HttpResult result1 = event.getResult();
        String apiNo = result1.getApiNo();
        String resultStr = result1.getResult();

        LoadingDialog.dismissDialog();
        switch (apiNo) {
            case "orderList_toReceive": {//订单列表
                Log.d("FT", apiNo + "订单列表待收货" + resultStr);
                OrderToPayBean orderAllBean = GsonImplHelp.get().toObject(resultStr, OrderToPayBean.class);
                Log.d("FT", apiNo + "订单列表待收货22" + resultStr);

                // After a pull-up, a null or empty reply steps pageNum back, leaves the current rows
                // untouched and only shows a toast. On a plain load or pull-down it reaches
                // updateView, which shows the empty message.
                if (isPullUpRefresh) {

                    current_college_site_activities_scrl.onRefreshComplete();
                    isPullUpRefresh = false;

                    //如果直接返回成功，且数据为空（应该是没有更多数据）
                    if (null == orderAllBean || null == orderAllBean.getData() || orderAllBean.getData().size() == 0 ) {
                        // Worked case: after an empty pull-down, pageNum is 1, so nothing is
                        // stepped back and the reply goes on to updateView. After an empty reply
                        // to a pull for page 3, pageNum returns to 2 and the break leaves the
                        // switch.
                        if (pageNum > 1) {
                            pageNum--;
                            ToolsHelper.showInfo(getActivity(), "没有更多数据了");
                            break;
                        }
                    }
                }

                updateView(orderAllBean);

            }
            break;

            case "order_Cancel": {//取消订单
                Log.d("FT", "取消订单" + resultStr);
                // status stays 0 if the reply isn't JSON or has no integer "status", and 0 counts
                // as failure.
                int status = 0;
                try {
                    status = NBSJSONObjectInstrumentation.init(resultStr).getInt("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Only 200 counts as success, and a success reloads page 1 from the server.
                if (status == 200) {
                    ToolsHelper.showInfo(getActivity(), "订单取消成功");
                    lazyLoad();//刷新数据
                } else {
                    ToolsHelper.showInfo(getActivity(), "订单取消失败");
                }

            }
            break;
            case "order_Down": {//确认收货
                Log.d("FT", "确认收货" + resultStr);
                int status = 0;
                try {
                    status = NBSJSONObjectInstrumentation.init(resultStr).getInt("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Same rule as cancel: 200 reloads page 1, and anything else, including the
                // unparsed 0, shows the failure toast.
                if (status == 200) {
                    ToolsHelper.showInfo(getActivity(), "确认收货成功");
                    lazyLoad();//刷新数据
                } else {
                    ToolsHelper.showInfo(getActivity(), "确认收货失败");
                }

            }
            break;
            default:
                LoadingDialog.dismissDialog();
                break;
        }


    }

    /**
     * Handles failed requests and shows the server's result text as a toast. For the list, it
     * stops a running pull and undoes the pull-up increment, so a retry asks for the same page.
     */
    public void onEventMainThread(HttpRequestErrorEvent event) {
        HttpResult result1 = event.getResult();
        String apiNo = result1.getApiNo();
        String resultStr = result1.getResult();

        LoadingDialog.dismissDialog();
        switch (apiNo) {
            case "orderList_toReceive": {
                if (isPullUpRefresh) {
                    current_college_site_activities_scrl.onRefreshComplete();
                    isPullUpRefresh = false;
                    // pageNum above 1 means the failed pull went upward. After a failed pull-down
                    // it is already 1 and stays there.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                }
                ToolsHelper.showInfo(getActivity(), resultStr);

                break;
            }
            case "order_Cancel": {
                ToolsHelper.showInfo(getActivity(), resultStr);

                break;
            }
            case "order_Down": {
                ToolsHelper.showInfo(getActivity(), resultStr);

                break;
            }
        }
    }

    /**
     * 更新ui
     *
     * @param orderToPayBean
     */
    private void updateView(OrderToPayBean orderToPayBean) {
        // Null, missing or empty data hides the list and shows msg_textview instead, leaving
        // loadedDatas and the adapter as they were.
        if (null != orderToPayBean && null!=orderToPayBean.getData() && orderToPayBean.getData().size() > 0) {


            List<OrderAllModel> mdatas = new ArrayList();
            Log.d("FT", "待支付数量Date.size:" + orderToPayBean.getData().size());
            // Copies each server order into a new model, with the price, freight, discount and
            // total each formatted by StringUtil.getDecimal_Str behind a "￥" prefix. The
            // instruction text is fixed.
            for (int i = 0; i < orderToPayBean.getData().size(); i++) {
                //创建一个存储
                OrderAllModel my = new OrderAllModel();
                my.setType(orderToPayBean.getData().get(i).getOrderType());
                my.setStatus(orderToPayBean.getData().get(i).getStatus());
                my.setImg_url(orderToPayBean.getData().get(i).getImagePath());
                my.setName(orderToPayBean.getData().get(i).getTitle());
                my.setPrice("￥" + StringUtil.getDecimal_Str(orderToPayBean.getData().get(i).getPrice()));
                my.setNum(orderToPayBean.getData().get(i).getNumber());
                my.setInstruction("说明");
                my.setCost("￥" + StringUtil.getDecimal_Str(orderToPayBean.getData().get(i).getFreightPrice()));
                my.setRate("￥" + StringUtil.getDecimal_Str(orderToPayBean.getData().get(i).getDiscountPrice()));//折扣
                my.setTotal_price("￥" + StringUtil.getDecimal_Str(orderToPayBean.getData().get(i).getActuallyPrice()));
                my.setOrdernumber(orderToPayBean.getData().get(i).getOrderNumber());//订单号
                mdatas.add(my);
            }
            //设置数据
            current_college_site_activities_scrl.setVisibility(View.VISIBLE);
            msg_textview.setVisibility(View.GONE);
            // Page 1 replaces the adapter's rows; later pages are appended to the rows already loaded.
            if (pageNum > 1) {
                // Worked case: with 5 rows loaded and a page 2 reply of 3, the 5 old rows go in at
                // index 0, giving 8 rows with the new page last.
                mdatas.addAll(0, loadedDatas);
            }
            // The combined list becomes both the loaded rows and the adapter's data, so the next
            // page builds on it.
            loadedDatas = mdatas;
            adapter.setData(mdatas);
            adapter.notifyDataSetChanged();
        } else {
            current_college_site_activities_scrl.setVisibility(View.GONE);
            msg_textview.setVisibility(View.VISIBLE);
        }

    }
}
