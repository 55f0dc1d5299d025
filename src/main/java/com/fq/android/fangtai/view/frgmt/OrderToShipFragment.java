/*
 * Shows the user's orders from the "orderList_toShip" API as a paged list inside a pull-to-refresh
 * scroll view, and sends refund requests for single orders. Requests start from lazyLoad whenever
 * the page becomes visible to the user and from the pull-down and pull-up gestures. Replies come
 * back as EventBus events on the main thread, handled only between onStart and onStop, and are
 * routed by API number. pageNum and isPullUpRefresh link each request to its reply: pull-up raises
 * pageNum before sending, and the reply or error handler lowers it again when that page brings
 * nothing. updateView turns reply items into OrderAllModel rows and collects them across pages in
 * allDatas.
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
import com.fq.android.fangtai.view.adapter.OrderToShipAdapter;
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

@NBSInstrumented
public class OrderToShipFragment extends BaseFragment<OrderActivity> {

    @Bind(R.id.current_college_site_activities_scrl)  PullToRefreshScrollView current_college_site_activities_scrl;
    @Bind(R.id.current_college_site_activities_list)
    RecyclerView current_college_site_activities_list;

    @Bind(R.id.msg_textview)
    TextView msg_textview;

    private OrderToShipAdapter adapter;
    
    /**
     * Set by both pull gestures, not only pull-up; lazyLoad leaves it alone. It tells the reply
     * handlers to end the refresh animation and to check for an empty extra page.
     */
    private boolean isPullUpRefresh = false;//是否刷新中
    /**
     * One-based number of the page last requested: lazyLoad and pull-down reset it to 1, pull-up
     * pre-increments it, and an empty or failed extra page decrements it.
     */
    private int pageNum = 1;
    /**
     * Rows from every page loaded so far; updateView clears it only when a page-1 reply with data
     * arrives.
     */
    private List<OrderAllModel> allDatas = new ArrayList<OrderAllModel>();
    /**
     * Only pull-up passes this; the page-1 requests send the literal "5", which matches it.
     */
    private final int pageSize = 5;

    private boolean isVisible;

    /**
     * Stays empty until lazyLoad reads the argument, and the pull gestures and the refund handler
     * send whatever value it holds at that moment.
     */
    private String UserId="";

    /**
     * Static, so one handler is shared by every instance; the last initData or onStart call wins,
     * and onDestroy clears it if it is still its own. Senders post what=1 with the order number as
     * obj.
     */
    public static Handler mhandler;//申请退款消息传递
    /**
     * This instance's own handler, kept so that onStart can publish it again and onDestroy can
     * tell whether the static field still points at it.
     */
    private Handler ownHandler;

    /**
     * lazyLoad reads "UserId" back through getArguments(), so a fragment built without these
     * arguments fails there.
     */
    public static OrderToShipFragment newInstance(String UserId) {

        OrderToShipFragment orderToShipFragment = new OrderToShipFragment();

        Bundle bundle = new Bundle();
        bundle.putString("UserId", UserId);

        orderToShipFragment.setArguments(bundle);

        return orderToShipFragment;
    }

    @Override
    protected int initLayoutID() {
        return R.layout.fragment_order_to_ship;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Any exception from register is swallowed, so a repeated onStart does not crash.
        try{
            EventBus.getDefault().register(this);
        }catch (Exception e){}
        // Gives refund messages back to this instance when it comes to the front again.
        mhandler = ownHandler;
    }

    @Override
    public void onStop() {
        // Replies posted while the fragment is stopped are not handled by it.
        try{
            EventBus.getDefault().unregister(this);
        }catch (Exception e){}
        super.onStop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);
        // Each change to visible sends a fresh page-1 request, so switching back to this page
        // reloads the list.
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

    protected void lazyLoad() {
        // Reads the user id again on every call, then restarts from page 1 without touching
        // isPullUpRefresh.
        UserId=getArguments().getString("UserId");
        pageNum = 1;
        CoreHttpApi.OrderList_ToShip(UserId, "1", "5");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any queued refund message so that none is sent after the fragment is destroyed.
        if (ownHandler != null) {
            ownHandler.removeCallbacksAndMessages(null);
        }
        // Clears the static field only while it is still this instance's handler, so a handler
        // published later by another instance is kept.
        if (mhandler == ownHandler) {
            mhandler = null;
        }
    }

    /**
     * Creates the refund handler and stores it both in ownHandler and in the shared static field;
     * a Handler made with no arguments runs on the looper of the thread that created it.
     */
    @Override
    protected void initData() {
        //申请退款
        mhandler = ownHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Any what value other than 1 is ignored.
                switch (msg.what) {
                    case 1://申请退款，obj 为订单号
                        // String.valueOf turns a null obj into the text "null", which is then sent
                        // as the order number; the reply comes back under "order_Return".
                        String ordernumber=String.valueOf(msg.obj);
                        CoreHttpApi.Order_Return(UserId,ordernumber);
                        break;
                }
            }
        };
    }

    @Override
    protected void initView(View view) {

        // Any reply or error event dismisses the dialog again.
        if (!LoadingDialog.isDlgShow()) {//如果为显示状态，不再显示
            LoadingDialog.showDialog(getActivity(), "加载中，请稍后");
        }
        current_college_site_activities_scrl
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
                    @Override
                    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                        // 刷新
                        isPullUpRefresh = true;
                        // Page 1 makes updateView replace allDatas rather than append to it.
                        pageNum = 1;
                        //取数据
                        CoreHttpApi.OrderList_ToShip(UserId, "1", "5");

                    }

                    @Override
                    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

                        // 加载更多
                        isPullUpRefresh = true;
                        // Pre-increment: from page 1 this sends page "2"; if that page comes back
                        // empty or fails, the handlers set pageNum back to 1.
                        CoreHttpApi.OrderList_ToShip(UserId, String.valueOf(++pageNum), String.valueOf(pageSize));

                    }
                });
        current_college_site_activities_scrl.setMode(PullToRefreshBase.Mode.BOTH);

        // The adapter starts empty; updateView later passes it copies of allDatas.
        adapter = new OrderToShipAdapter<>(getActivity(), new ArrayList<OrderAllModel>());
        current_college_site_activities_list.setLayoutManager(new NoScrollLinearLayoutManager(getActivity()));
        current_college_site_activities_list.setAdapter(adapter);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onEventMainThread(HttpRequestEvent event) {

        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();

        // Dismissed on every reply that reaches this subscriber, whatever its API number.
        LoadingDialog.dismissDialog();

        OrderToPayBean orderAllBean = null;
        // A switch on a String throws NullPointerException if apiNo is null.
        switch (apiNo) {
            case "orderList_toShip":   //订单列表
                Log.d("FT",apiNo+"订单列表待发货"+result);
                // The checks below treat a null bean like a reply with no items.
                orderAllBean = GsonImplHelp.get().toObject(result, OrderToPayBean.class);
                Log.d("FT",apiNo+"订单列表待发货22"+result);
                // After a pull-up, an empty or unparsable page leaves the current list untouched and
                // only shows a toast. An empty reply to a page-1 load hides the list instead.
                if (isPullUpRefresh) {
                    current_college_site_activities_scrl.onRefreshComplete();
                    isPullUpRefresh = false;

                    // For example, a pull-up that raised pageNum to 3 and got no items sets it
                    // back to 2, shows a toast and keeps the list. A pull-down has pageNum 1, so
                    // it skips this branch.
                    if (pageNum > 1 && (orderAllBean == null || orderAllBean.getData() == null || orderAllBean.getData().size() == 0)) {
                        pageNum--;
                        ToolsHelper.showInfo(getActivity(), "没有更多数据了");
                        break;
                    }
                }
                // Replies to lazyLoad arrive here directly, because isPullUpRefresh is false for
                // them.
                updateView(orderAllBean);
                break;
            case "order_Return":   //申请退款
                Log.d("FT","申请退款"+result);
                // Starts at 0, so a reply that cannot be parsed counts as a failed refund.
                int status=0;
                try {
                    JSONObject jsonObject=NBSJSONObjectInstrumentation.init(result);
                    status=jsonObject.getInt("status");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(status==200){
                    ToolsHelper.showInfo(getActivity(), "申请退款成功");
                    // After a successful refund, page 1 is reloaded so that the list shows the new
                    // state.
                    lazyLoad();
                }else{
                    ToolsHelper.showInfo(getActivity(), "申请退款失败");
                }
                break;
            default:
                LoadingDialog.dismissDialog();
                break;
        }
    }

    /**
     * On a failed list request only the pull state is undone; the list stays as it was and no
     * message is shown.
     */
    public void onEventMainThread(HttpRequestErrorEvent event) {

        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();

        LoadingDialog.dismissDialog();
        switch (apiNo) {
            case "orderList_toShip":   //订单列表
                if (isPullUpRefresh) {
                    current_college_site_activities_scrl.onRefreshComplete();
                    isPullUpRefresh = false;
                    // For example, a failed pull-up from page 1 had set pageNum to 2, and this
                    // sets it back to 1; after a failed pull-down it stays at 1.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                }
                break;
            case "order_Return":   //申请退款
                JSONObject jsonObject=null;
                int status=0;
                // Stays empty if "data" is missing; status is parsed first, so a body with status
                // 200 but no "data" still counts as success.
                String data="";
                try {
                    jsonObject=NBSJSONObjectInstrumentation.init(result);
                    status=jsonObject.getInt("status");
                    data=jsonObject.getString("data");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // An error event whose body still reports status 200 is treated as a successful
                // refund.
                if(status==200){
                    ToolsHelper.showInfo(getActivity(), "申请退款成功");
                    lazyLoad();
                }else{
                    ToolsHelper.showInfo(getActivity(), "申请退款失败,"+data);
                }
                break;
        }
    }
    /**
     * The adapter receives the items of this reply appended to earlier pages, unless this is page 1. Null, missing
     * or empty data shows msg_textview instead of the list.
     */
    private void updateView(OrderToPayBean orderToPayBean) {
        if (orderToPayBean != null && orderToPayBean.getData()!=null && orderToPayBean.getData().size() > 0) {
            // 创建临时的 新列表数据
            List<OrderAllModel> mdatas = new ArrayList<OrderAllModel>();
            Log.d("FT","待支付数量Date.size:"+orderToPayBean.getData().size());

            // Copies each reply item into a new row; the four money fields are formatted with
            // StringUtil.getDecimal_Str and get a "￥" prefix.
            for (int i = 0; i < orderToPayBean.getData().size(); i++) {
                OrderAllModel model = new OrderAllModel();

                model.setType(orderToPayBean.getData().get(i).getOrderType() );
                model.setStatus(orderToPayBean.getData().get(i).getStatus() );
                model.setImg_url(orderToPayBean.getData().get(i).getImagePath() );
                model.setName(orderToPayBean.getData().get(i).getTitle() );
                model.setPrice("￥"+ StringUtil.getDecimal_Str(orderToPayBean.getData().get(i).getPrice()) );
                model.setNum(orderToPayBean.getData().get(i).getNumber() );
                // Every row gets the same literal instruction text.
                model.setInstruction("说明");
                model.setCost("￥"+StringUtil.getDecimal_Str(orderToPayBean.getData().get(i).getFreightPrice()) );
                model.setRate("￥"+StringUtil.getDecimal_Str(orderToPayBean.getData().get(i).getDiscountPrice()) );
                model.setTotal_price("￥"+StringUtil.getDecimal_Str(orderToPayBean.getData().get(i).getActuallyPrice()) );
                model.setOrdernumber(orderToPayBean.getData().get(i).getOrderNumber() );
                model.setCanReturn(orderToPayBean.getData().get(i).getCanReturn() );
                mdatas.add(model);
            }
            current_college_site_activities_scrl.setVisibility(View.VISIBLE);
            msg_textview.setVisibility(View.GONE);
            // For example, page 1 with 5 items followed by page 2 with 3 items leaves 8 rows in
            // allDatas.
            if (pageNum == 1) {
                allDatas.clear();
            }
            allDatas.addAll(mdatas);
            // The adapter receives a new list, so later changes to allDatas reach it only through
            // the next setData call.
            adapter.setData(new ArrayList<OrderAllModel>(allDatas));
            adapter.notifyDataSetChanged();
        } else {
                // The whole scroll view is hidden, so neither gesture can be used until a later
                // reload with data shows it again.
                current_college_site_activities_scrl.setVisibility(View.GONE);
                msg_textview.setVisibility(View.VISIBLE);

        }

    }


}
