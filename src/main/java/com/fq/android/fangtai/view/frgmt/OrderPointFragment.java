/*
 * Shows the points orders (rows whose order type is "2") for the user id given to newInstance, in
 * a pull-to-refresh list loaded 20 at a time. A load starts from lazyLoad when the fragment
 * becomes visible, from either pull gesture, or from handler message 6, and every one sends a list
 * request tagged "orderList_all_point". The reply arrives through EventBus at onEventMainThread,
 * which passes it to updateView to fill the adapter. Order actions come in as messages on the
 * static mhandler: cancel, confirm receipt, refund and delete call the matching API, and a
 * status-200 reply reloads page 1. pageNum, STATUS, isPullUpRefresh and shownDatas are shared
 * between the code that sends requests and the code that handles replies.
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

import com.fq.android.fangtai.MyApplication;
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
import com.fq.android.fangtai.view.adapter.OrderPointAdapter;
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
 * 积分订单列表界面
 */
@NBSInstrumented
public class OrderPointFragment extends BaseFragment<OrderActivity> {
    @Bind(R.id.current_college_site_activities_scrl)
    PullToRefreshScrollView current_college_site_activities_scrl;
    @Bind(R.id.current_college_site_activities_list)
    RecyclerView current_college_site_activities_list;
    @Bind(R.id.msg_textview)
    TextView msg_textview;
    /**
     * Created empty in initView; updateView replaces its data after each list reply.
     */
    private OrderPointAdapter adapter;
    private boolean isVisible;//标记当前 fragment 是否可见
    /**
     * Both pull gestures set this flag, and the next list reply or list error clears it; while it
     * is true, that reply also stops the pull indicator and may step pageNum back.
     */
    private boolean isPullUpRefresh = false;
    /**
     * Pull-down, lazyLoad and a filter change reset it to 1; pull-up advances it, and an empty or
     * failed pull-up takes it back.
     */
    private int pageNum = 1;
    /**
     * Rows the adapter currently shows; a reply for a page above 1 is appended after them, and
     * then the merged list replaces this field.
     */
    private List<OrderAllModel> shownDatas = new ArrayList<>();
    /**
     * Sent as the page size with every list request.
     */
    private final int pageSize = 20;
    /**
     * Stays empty until lazyLoad copies the id from the arguments, so pulls or handler actions
     * before the first lazyLoad send an empty id.
     */
    private String UserId="";

    /**
     * 初始化Fragment并传递参数，Fragment不用在构造函数中添加参数
     */
    public static OrderPointFragment newInstance(String param1) {
        OrderPointFragment fragment = new OrderPointFragment();
        Bundle bundle = new Bundle();
        // lazyLoad reads the id back from the arguments under the same "UserId" key; Android keeps
        // arguments when it recreates the fragment.
        bundle.putString("UserId", param1);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int initLayoutID() {
        return R.layout.fragment_order_all;
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Registering makes the onEventMainThread methods receive HTTP results while the
            // fragment is started; any exception thrown by register is swallowed so onStart still
            // completes.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
        }
        // Points the static handler back at this instance every time it starts, so messages posted
        // to mhandler reach the fragment that started most recently.
        mhandler = ownHandler;
    }

    @Override
    public void onStop() {
        try {
            // After this call, list or action replies no longer reach this fragment until the next
            // onStart.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
        }
        super.onStop();
    }

    /**
     * 实现 setUserVisibleHint 为可见时的状态函数
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint is read back after super stores it, so every change to visible runs lazyLoad
        // and reloads page 1.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    /**
     * 实现 setUserVisibleHint 为可见时的回调接口
     */
    protected void onVisible() {
        lazyLoad();
    }

    /**
     * 实现 setUserVisibleHint 为不可见时的回调接口
     */
    protected void onInvisible() {
    }


    protected void lazyLoad() {
        // Requires the arguments set by newInstance.
        UserId=getArguments().getString("UserId");
        // Maps the numeric MyApplication.OrderStatus code to the server status string; for example
        // "4" gives "SHIP". A code that matches none of these branches leaves STATUS at its
        // previous value.
        if(MyApplication.OrderStatus.equals("")){
            STATUS="";
        }else{
            if(MyApplication.OrderStatus.equals("1")){
                STATUS="NEW";
            }else if(MyApplication.OrderStatus.equals("3")){
                STATUS="PAD";
            }else if(MyApplication.OrderStatus.equals("4")){
                STATUS="SHIP";
            }else if(MyApplication.OrderStatus.equals("5")){
                STATUS="DON";
            }else if(MyApplication.OrderStatus.equals("9")){
                STATUS="TK";
            }
        }
        // Resetting to 1 makes updateView replace the list instead of appending to it.
        pageNum = 1;
        // The page is always sent as "1" here, and pageSize+"" gives "20".
        CoreHttpApi.OrderList_All(UserId,"1",pageSize+"",STATUS,"orderList_all_point");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static handler is cleared only if it still points at this instance's handler, so a
        // newer instance's handler is left in place.
        if (mhandler == ownHandler) {
            mhandler = null;
        }
    }

    @Override
    protected void initData() {
        // mhandler is static and reassigned here and in onStart, so messages go to whichever
        // instance ran initData or started last; onDestroy clears its own. what codes: 1 cancel,
        // 2 confirm receipt, 3 refund, 4 delete, 5 open payment, 6 change the status filter.
        mhandler = ownHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        // msg.obj holds the order number; String.valueOf turns a null obj into the
                        // text "null".
                        String ordernumber = String.valueOf(msg.obj);
                        Log.d("FT", "取消订单号:" + ordernumber);
                        CoreHttpApi.Order_cancel(UserId, ordernumber);
                        break;
                    case 2:
                        String sqele_OrderNumber = String.valueOf(msg.obj);
                        CoreHttpApi.Order_OrderDown(UserId, sqele_OrderNumber);
                        break;
                    case 3:
                        String qr_OrderNumber = String.valueOf(msg.obj);
                        CoreHttpApi.Order_Return(UserId, qr_OrderNumber);
                        break;
                    case 4:
                        String OrderNumber = String.valueOf(msg.obj);
                        CoreHttpApi.Order_Delete(UserId, OrderNumber);
                        break;
                    case 5:
                        // Payment reads the order number and total from the message's Bundle, not
                        // from obj.
                        String order_number = msg.getData().getString("OrderNumber");
                        String total_price = msg.getData().getString("TotalPrice");
                        Intent intent = new Intent(getActivity(), ClientSDKActivity.class);
                        intent.putExtra("OrderNumber", order_number);
                        intent.putExtra("TotalPrice", total_price);
                        startActivity(intent);
                        break;
                    case 6:
                        // obj is stored as-is and sent as the status filter, unlike lazyLoad,
                        // which maps numeric codes to status strings.
                        STATUS= String.valueOf(msg.obj);
                        pageNum = 1;
                        CoreHttpApi.OrderList_All(UserId,"1",pageSize+"",STATUS,"orderList_all_point");
                        break;
                }
            }
        };
    }

    /**
     * Status filter sent with every list request, including both pulls, so it stays in effect
     * across paging.
     */
    private String STATUS="";
    /**
     * Public and static so code outside this fragment can post action messages to it; it holds the
     * handler of whichever instance assigned it last.
     */
    public static Handler mhandler;
    /**
     * This instance's own handler, used by onDestroy to decide whether to clear mhandler.
     */
    private Handler ownHandler;
    @Override
    protected void initView(View view) {
        // Shows a single loading dialog; any HTTP reply or error event dismisses it.
        if (!LoadingDialog.isDlgShow()) {
            LoadingDialog.showDialog(getActivity(), "加载中，请稍后");
        }
        current_college_site_activities_scrl.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                //下拉刷新
                isPullUpRefresh = true;
                // Pull-down reloads page 1 with the current STATUS, and updateView then replaces
                // the whole list.
                pageNum = 1;
                CoreHttpApi.OrderList_All(UserId,"1",pageSize+"",STATUS,"orderList_all_point");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                //上拉加载
                isPullUpRefresh = true;
                // pageNum is incremented before the request so it already names the page being
                // fetched; for example, pulling up while on page 2 requests page 3. The reply
                // handlers step it back if that page comes back empty or fails.
                pageNum++;
                CoreHttpApi.OrderList_All(UserId,String.valueOf(pageNum),String.valueOf(pageSize),STATUS,"orderList_all_point");
            }
        });
        // BOTH enables pull-down refresh and pull-up loading together.
        current_college_site_activities_scrl.setMode(PullToRefreshBase.Mode.BOTH);
        // The adapter starts empty until the first list reply reaches updateView.
        adapter = new OrderPointAdapter(getActivity(), new ArrayList<OrderAllModel>());
        current_college_site_activities_list.setLayoutManager(new NoScrollLinearLayoutManager(getActivity()));
        current_college_site_activities_list.setAdapter(adapter);


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onEventMainThread(HttpRequestEvent httpEvent) {
        // The apiNo tag given when the request was sent selects the branch below, and getResult
        // holds the response body.
        HttpResult result = httpEvent.getResult();
        String apiNo = result.getApiNo();
        String resultCode = result.getResult();
        // The dialog is dismissed before the switch, so every reply closes it whatever its tag.
        LoadingDialog.dismissDialog();
        switch (apiNo) {
            case "orderList_all_point":// 获取订单列表
                // If the body cannot be mapped to a bean, updateView returns early on the null
                // bean and leaves the list unchanged.
                OrderToPayBean orderAllBean = GsonImplHelp.get().toObject(resultCode, OrderToPayBean.class);
                LogHelper.i(apiNo + "订单列表积分" + resultCode);
                // Only pull-triggered loads stop the refresh indicator. An empty pull-up result
                // shows a notice and keeps the current list untouched.
                if (isPullUpRefresh) {
                    current_college_site_activities_scrl.onRefreshComplete();
                    isPullUpRefresh = false;
                    // Example: on page 2, a pull-up requests page 3, and an empty reply moves
                    // pageNum back to 2. On page 1 this check does not apply, so an empty
                    // pull-down reply goes on to updateView, which clears the list.
                    if (pageNum > 1 && (orderAllBean == null || orderAllBean.getData() == null || orderAllBean.getData().size() == 0)) {
                        pageNum--;
                        ToolsHelper.showInfo(getActivity(), "没有更多数据了");
                        break;
                    }
                }
                // Page 1 replaces the adapter's contents; later pages are appended.
                updateView(orderAllBean);
                break;
            case "order_Cancel":// 取消订单
                Log.d("FT", "取消订单" + resultCode);
                // status starts at 0, so a body that fails to parse or lacks an int "status"
                // counts as a failure.
                int status = 0;
                try {
                    JSONObject jsonObject = NBSJSONObjectInstrumentation.init(resultCode);
                    status = jsonObject.getInt("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(status==200){
                    ToolsHelper.showInfo(getActivity(), "订单取消成功");
                    // lazyLoad reloads page 1, but it also derives STATUS again from
                    // MyApplication.OrderStatus, so a filter set through message 6 can be replaced
                    // here.
                    lazyLoad();
                }else{
                    ToolsHelper.showInfo(getActivity(), "订单取消失败");
                }
                break;
            case "order_Down":// 确认收货
                Log.d("FT", "确认收货" + resultCode);
                // Confirm receipt follows the same parse, check-200 and reload steps as cancel.
                int down_status = 0;
                try {
                    JSONObject jsonObject = NBSJSONObjectInstrumentation.init(resultCode);
                    down_status = jsonObject.getInt("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(down_status==200){
                    ToolsHelper.showInfo(getActivity(), "确认收货成功");
                    lazyLoad();
                }else{
                    ToolsHelper.showInfo(getActivity(), "确认收货失败");
                }
                break;
            case "order_Return":// 申请退款
                Log.d("FT", "申请退款" + resultCode);
                // Refund uses the same parse, check-200 and reload steps.
                int return_status = 0;
                try {
                    JSONObject jsonObject = NBSJSONObjectInstrumentation.init(resultCode);
                    return_status = jsonObject.getInt("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(return_status==200){
                    ToolsHelper.showInfo(getActivity(), "申请退款成功");
                    lazyLoad();
                }else{
                    ToolsHelper.showInfo(getActivity(), "申请退款失败");
                }
                break;
            case "order_Delete":// 删除订单
                Log.d("FT", "删除订单" + resultCode);
                // Delete uses the same parse, check-200 and reload steps.
                int delete_status = 0;
                try {
                    JSONObject jsonObject = NBSJSONObjectInstrumentation.init(resultCode);
                    delete_status = jsonObject.getInt("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(delete_status==200){
                    ToolsHelper.showInfo(getActivity(), "删除订单成功");
                    lazyLoad();
                }else{
                    ToolsHelper.showInfo(getActivity(), "删除订单失败");
                }
                break;

            // Replies with other tags only close the dialog, which the step before the switch has
            // already done.
            default:
                LoadingDialog.dismissDialog();
                break;
        }
    }

    /**
     * Error counterpart of the reply handler: it dismisses the dialog and reports the failure for
     * each tag.
     */
    public void onEventMainThread(HttpRequestErrorEvent errorEvent) {
        HttpResult result = errorEvent.getResult();
        String apiNo = result.getApiNo();
        String resultCode = result.getResult();
        LoadingDialog.dismissDialog();
        switch (apiNo) {
            case "orderList_all_point":// 获取订单列表
                Log.d("FT", apiNo + "订单列表积分" + resultCode);
                // Only a list request started by a pull stops the indicator and steps the page
                // back. For example, a failed request for page 3 returns pageNum to 2; a failed
                // lazyLoad leaves it at 1.
                if (isPullUpRefresh) {
                    current_college_site_activities_scrl.onRefreshComplete();
                    isPullUpRefresh = false;
                    if (pageNum > 1) {
                        pageNum--;
                    }
                }
                // The raw error body is shown to the user as the notice text.
                ToolsHelper.showInfo(getActivity(), resultCode);
                break;
            case "order_Cancel":// 取消订单
                Log.d("FT", "取消订单error" + resultCode);
                ToolsHelper.showInfo(getActivity(), resultCode);
                break;
            case "order_Down":// 确认收货
                Log.d("FT", "确认收货error" + resultCode);
                ToolsHelper.showInfo(getActivity(), resultCode);
                break;
            case "order_Delete":// 删除订单
                Log.d("FT", "删除订单error" + resultCode);
                ToolsHelper.showInfo(getActivity(), resultCode);
                break;
            case "order_Return":// 申请退款
                Log.d("FT", "yfh申请退款error" + resultCode);
                // A refund error body is parsed again; if it still carries status 200, the refund
                // is reported as successful and the list reloads. Otherwise the "data" text is
                // appended to the failure notice, and that text is empty when parsing fails.
                int re_status = 0;
                String fail_msg = "";
                try {
                    JSONObject dataJson = NBSJSONObjectInstrumentation.init(resultCode);
                    re_status = dataJson.getInt("status");
                    fail_msg = dataJson.getString("data");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(re_status==200){
                    ToolsHelper.showInfo(getActivity(), "申请退款成功");
                    lazyLoad();
                }else{
                    ToolsHelper.showInfo(getActivity(), "申请退款失败,"+fail_msg);
                }
                break;
            default:
                LoadingDialog.dismissDialog();
                break;
        }
    }

    private void updateView(OrderToPayBean orderAllBean) {
        // Returns without changing the list only for a null bean or null data. An empty data list
        // continues, so on page 1 it clears the list and shows msg_textview.
        if(orderAllBean==null||orderAllBean.getData()==null||orderAllBean.getData().size()<0){
            return;
        }
        List<OrderAllModel> mdatas = new ArrayList<>();
        int DZF=0;//待支付
        int QX=0;//取消
        int DFH=0;//待发货
        int DSH=0;//待收货
        int YWC=0;//已完成
        int THZ=0;//退货中
        int YTH=0;//已退货
        for (int i = 0; i < orderAllBean.getData().size(); i++) {
            // Only rows of order type "2" become list entries; rows of other types are skipped but
            // are still counted below.
            if (orderAllBean.getData().get(i).getOrderType().equals("2")){
                OrderAllModel bean = new OrderAllModel();
                bean.setOrdernumber(orderAllBean.getData().get(i).getOrderNumber());
                bean.setType(orderAllBean.getData().get(i).getOrderType());
                bean.setStatus(orderAllBean.getData().get(i).getStatus());
                bean.setImg_url(orderAllBean.getData().get(i).getImagePath());
                bean.setName(orderAllBean.getData().get(i).getTitle());
                bean.setPrice(StringUtil.getDecimal_Str(orderAllBean.getData().get(i).getPrice()));
                bean.setNum(orderAllBean.getData().get(i).getNumber());
                bean.setInstruction("");
                bean.setCost(StringUtil.getDecimal_Str(orderAllBean.getData().get(i).getFreightPrice()));
                bean.setRate(StringUtil.getDecimal_Str(orderAllBean.getData().get(i).getDiscountPrice()));
                bean.setTotal_price(StringUtil.getDecimal_Str(orderAllBean.getData().get(i).getActuallyPrice()));
                mdatas.add(bean);
            }
            // NEW is checked separately from the else-if chain below; these counters only feed the
            // log line at the end and cover every row in the page.
            if(orderAllBean.getData().get(i).getStatus().equals("NEW")){
                DZF++;
            }
            if(orderAllBean.getData().get(i).getStatus().equals("PAD")){
                DFH++;
            }else if(orderAllBean.getData().get(i).getStatus().equals("SHIP")){
                DSH++;
            }else if(orderAllBean.getData().get(i).getStatus().equals("DON")){
                YWC++;
            }else if(orderAllBean.getData().get(i).getStatus().equals("CAL")){
                QX++;
            }else if(orderAllBean.getData().get(i).getStatus().equals("ING")){
                THZ++;
            }else if(orderAllBean.getData().get(i).getStatus().equals("RFD")){
                YTH++;
            }
        }
        LogHelper.i("积分A:" + mdatas.size());
        // Example: 20 rows already shown plus 15 type-"2" rows in a page-2 reply give 35 rows, old
        // ones first; on page 1 the new rows replace everything.
        if (pageNum > 1) {
            mdatas.addAll(0, shownDatas);
        }
        // The merged list becomes shownDatas so that the next page is appended after it.
        shownDatas = mdatas;
        adapter.setData(mdatas);
        adapter.notifyDataSetChanged();
        // An empty result hides the scroll view and shows msg_textview instead.
        if(mdatas.size()>0){
            current_college_site_activities_scrl.setVisibility(View.VISIBLE);
            ((TextView) msg_textview).setVisibility(View.GONE);
        }else{
            current_college_site_activities_scrl.setVisibility(View.GONE);
            ((TextView) msg_textview).setVisibility(View.VISIBLE);
        }
        // Logs the total row count together with the count for each status.
        Log.d("FT","总订单数:"+mdatas.size()+"  待支付:"+DZF+"  待发货:"+DFH+" 待收货:"+DSH+" 已完成:"+YWC+" 取消:"+QX+" 退货中:"+THZ+"  已退货:"+YTH);
    }

}
