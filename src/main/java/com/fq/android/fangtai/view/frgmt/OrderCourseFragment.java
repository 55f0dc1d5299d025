/*
 * Shows a user's course orders in a paged pull-to-refresh list and runs actions on those orders.
 * List loads go through CoreHttpApi with the tag "orderList_all_course". Replies arrive as
 * EventBus events in the two onEventMainThread methods, which are registered only between onStart
 * and onStop. Order actions arrive as messages on the static handler and each starts an HTTP call;
 * on success the fragment reloads page 1. Cancel and refund also remove the course's calendar
 * reminder, using the model saved when the message came in. pageNum, isPullUpRefresh and STATUS
 * are shared between the request side and the reply side.
 */
package com.fq.android.fangtai.view.frgmt;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.fq.android.fangtai.utils.CalendarUtil;
import com.fq.android.fangtai.utils.StringUtil;
import com.fq.android.fangtai.view.BaseFragment;
import com.fq.android.fangtai.view.ClientSDKActivity;
import com.fq.android.fangtai.view.OrderActivity;
import com.fq.android.fangtai.view.adapter.OrderCourseAdapter;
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
 * 课程订单
 */
@NBSInstrumented
public class OrderCourseFragment extends BaseFragment<OrderActivity> {
    /**
     * The three view fields are assigned by OrderCourseFragment$$ViewBinder and nulled by its
     * unbind, so they are only valid between those two calls.
     */
    @Bind(R.id.current_college_site_activities_scrl)
    PullToRefreshScrollView current_college_site_activities_scrl;
    @Bind(R.id.current_college_site_activities_list)
    RecyclerView current_college_site_activities_list;
    @Bind(R.id.msg_textview)
    TextView msg_textview;

    private OrderCourseAdapter adapter;
    /**
     * Holds every course row shown so far, in page order. It is cleared when a page-1 reply is
     * applied and appended to for later pages.
     */
    private final List<OrderAllModel> mShownDatas = new ArrayList<>();
    /**
     * Set by both pull-down and pull-up. It tells the list reply to end the refresh animation and
     * allows pageNum to be rolled back.
     */
    private boolean isPullUpRefresh = false;
    /**
     * Pages start at 1. Every page-1 load resets it to 1, and pull-up adds 1 before requesting (and
     * takes it back when that page comes back empty or fails), so after two pull-ups the request
     * asks for page 3 with 20 rows.
     */
    private int pageNum = 1;
    /**
     * Only the pull handlers read this field; lazyLoad and message 6 pass the literal "20"
     * instead.
     */
    private final int pageSize = 20;
    private boolean isVisible;
    /**
     * Refilled from the "UserId" argument each time lazyLoad runs. The action calls in the handler
     * send whatever value it holds at that moment.
     */
    private String UserId = "";
    /**
     * The status filter sent with every list request; "" means no filter. It is set by lazyLoad
     * from MyApplication.OrderStatus or by handler message 6.
     */
    private String STATUS = "";

    /**
     * Static so other classes can post order actions without a reference to this fragment.
     * initData and onStart replace it, so messages reach the most recently initialised or started
     * instance; it is cleared when the fragment that set it is destroyed.
     */
    public static Handler mhandler;
    /**
     * This instance's own handler. onStart can republish it, and onDestroy clears mhandler only
     * while mhandler still points at it.
     */
    private Handler ownHandler;
    /**
     * Set by messages 1 and 3 from the bundle key "DATA_KEK", and consumed by
     * deleteCancelledCourseReminder.
     */
    private OrderAllModel mCancleCollegeOrderAllModel;

    /**
     * The user id is stored under "UserId" and lazyLoad reads it back, so the fragment needs that
     * argument to load.
     */
    public static OrderCourseFragment newInstance(String userId) {
        OrderCourseFragment fragment = new OrderCourseFragment();
        Bundle args = new Bundle();
        args.putString("UserId", userId);
        fragment.setArguments(args);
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
            // Subscribes both onEventMainThread methods. Any exception from registering is
            // ignored.
            EventBus.getDefault().register(this);
        } catch (Exception e) {

        }
        // Republishing here means that when several instances exist, the one most recently started
        // receives the action messages.
        mhandler = ownHandler;
    }

    @Override
    public void onStop() {
        try {
            // While stopped, HTTP replies are no longer delivered here. Any exception from
            // unregistering is ignored.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {

        }
        super.onStop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every time the fragment becomes visible, lazyLoad runs and page 1 is reloaded.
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
        UserId = getArguments().getString("UserId");
        // Maps the numeric status to the server's code; for example "3" becomes "PAD". A value not
        // listed here leaves STATUS at its previous value, such as one set by message 6.
        if (MyApplication.OrderStatus.equals("")){
            STATUS = "";
        }else if(MyApplication.OrderStatus.equals("1")) {//NEW
            STATUS="NEW";
        }else if(MyApplication.OrderStatus.equals("3")) {//PAD
            STATUS="PAD";
        }else if(MyApplication.OrderStatus.equals("4")) {//SHIP
            STATUS="SHIP";
        }else if(MyApplication.OrderStatus.equals("5")) {//DON
            STATUS="DON";
        }else if(MyApplication.OrderStatus.equals("9")) {//TK
            STATUS="TK";
        }
        // Resetting pageNum before the request makes updateView clear the list when the reply
        // arrives, so page 1 replaces what is shown.
        pageNum = 1;
        CoreHttpApi.OrderList_All(UserId,"1","20",STATUS,"orderList_all_course");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static handler only if it is still this fragment's, so a handler set by
        // another instance is left in place.
        if (mhandler == ownHandler) {
            mhandler = null;
        }
    }

    @Override
    protected void initData() {
        // Dispatches on msg.what: 1 cancel, 2 confirm receipt, 3 refund, 4 delete, 5 pay, 6 change
        // filter. For 1 to 4, msg.obj carries the order number.
        mhandler = ownHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what){
                    case 1://取消订单
                        String ordernumber = String.valueOf(msg.obj);
                        Log.d("FT","取消订单号:"+ordernumber);
                        // The order model is saved before the request so that a successful reply
                        // can remove that course's calendar reminder.
                        Bundle bundle = msg.getData();
                        if (bundle != null) {
                            mCancleCollegeOrderAllModel = (OrderAllModel) bundle.getSerializable("DATA_KEK");
                        }
                        CoreHttpApi.Order_cancel(UserId,ordernumber);
                        break;
                    case 2://确认收货
                        ordernumber = String.valueOf(msg.obj);
                        // No model is saved for 2 or 4, because their replies remove no reminder.
                        CoreHttpApi.Order_OrderDown(UserId,ordernumber);
                        break;
                    case 3://申请退款
                        ordernumber = String.valueOf(msg.obj);
                        Bundle data = msg.getData();
                        if (data != null) {
                            mCancleCollegeOrderAllModel = (OrderAllModel) data.getSerializable("DATA_KEK");
                        }
                        CoreHttpApi.Order_Return(UserId,ordernumber);
                        break;
                    case 4://删除订单
                        ordernumber = String.valueOf(msg.obj);
                        CoreHttpApi.Order_Delete(UserId,ordernumber);
                        break;
                    case 5://支付
                        // Payment takes the order number and total price from the message data
                        // rather than obj, and opens the payment screen without an HTTP call.
                        String OrderNumber = msg.getData().getString("OrderNumber");
                        String TotalPrice = msg.getData().getString("TotalPrice");
                        Intent intent = new Intent(getActivity(), ClientSDKActivity.class);
                        intent.putExtra("OrderNumber", OrderNumber);//订单号
                        intent.putExtra("TotalPrice", TotalPrice);//订单总价
                        startActivity(intent);
                        break;
                    case 6:
                        // msg.obj becomes the status filter unchanged, for example "PAD", and page
                        // 1 is reloaded with it.
                        STATUS = String.valueOf(msg.obj);
                        pageNum = 1;
                        CoreHttpApi.OrderList_All(UserId,"1","20",STATUS,"orderList_all_course");
                        break;
                    default:
                        break;
                }
            }
        };
    }

    @Override
    protected void initView(View view) {
        // The dialog is shown only if none is already showing. The next HTTP reply or error, of
        // any kind, dismisses it.
        if (!LoadingDialog.isDlgShow()) {
            LoadingDialog.showDialog(getActivity(), "加载中，请稍后");
        }
        current_college_site_activities_scrl.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Marks a pull so the reply ends the animation. pageNum 1 makes the reply replace
                // the list.
                isPullUpRefresh = true;
                pageNum = 1;
                CoreHttpApi.OrderList_All(UserId,"1", String.valueOf(pageSize),STATUS,"orderList_all_course");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                isPullUpRefresh = true;
                // Requests the next page; for example, pageNum 2 becomes 3 and the call sends "3"
                // and "20". An empty or failed reply subtracts the 1 again.
                pageNum = pageNum + 1;
                CoreHttpApi.OrderList_All(UserId, String.valueOf(pageNum), String.valueOf(pageSize),STATUS,"orderList_all_course");
            }
        });
        // Enables both pull-down and pull-up.
        current_college_site_activities_scrl.setMode(PullToRefreshBase.Mode.BOTH);

        // The adapter starts empty; updateView hands it the rows to show.
        adapter = new OrderCourseAdapter(getActivity(), new ArrayList<OrderAllModel>());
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
        // Dismissed for every reply before the switch, whatever its apiNo.
        LoadingDialog.dismissDialog();
        switch (apiNo) {
            case "orderList_all_course": {//订单列表 课程
                // The parsed bean may be null. Both the check below and updateView handle that.
                OrderToPayBean orderAllBean = GsonImplHelp.get().toObject(result, OrderToPayBean.class);
                LogHelper.i(apiNo + "订单列表课程" + result);
                // Only after a pull: end the refresh animation. If a pulled-up page came back empty,
                // keep the rows already shown and only show a message.
                if (isPullUpRefresh) {
                    current_college_site_activities_scrl.onRefreshComplete();
                    isPullUpRefresh = false;
                    // Example: pull-up to pageNum 3 returns no rows, so pageNum goes back to 2, a
                    // message is shown and the list is left unchanged. An empty page 1 still
                    // reaches updateView.
                    if (pageNum > 1 && (orderAllBean == null || orderAllBean.getData() == null || orderAllBean.getData().size() == 0)) {
                        pageNum = pageNum - 1;
                        ToolsHelper.showInfo(getActivity(), "没有更多数据了");
                        break;
                    }
                }
                // Reached by non-pull loads, pull-downs and pull-ups that returned rows.
                updateView(orderAllBean);
            }
            break;

            case "order_Cancel": {//取消订单
                LogHelper.i("取消订单" + result);
                JSONObject jsonObject = null;
                // status starts at 0, so a body that fails to parse is reported as a failure. The
                // other action cases work the same way.
                int status = 0;
                try {
                    jsonObject = NBSJSONObjectInstrumentation.init(result);
                    status = jsonObject.getInt("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (status == 200) {
                    ToolsHelper.showInfo(getActivity(), "订单取消成功");
                    // lazyLoad re-derives STATUS from MyApplication.OrderStatus before reloading
                    // page 1.
                    lazyLoad();

                    // 取消课程订单后删除课程的日历提醒
                    deleteCancelledCourseReminder();

                } else {
                    ToolsHelper.showInfo(getActivity(), "订单取消失败");
                }
            }
            break;

            case "order_Down": {//确认收货
                LogHelper.i("确认收货" + result);
                JSONObject jsonObject = null;
                int status = 0;
                try {
                    jsonObject = NBSJSONObjectInstrumentation.init(result);
                    status = jsonObject.getInt("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (status == 200) {
                    ToolsHelper.showInfo(getActivity(), "确认收货成功");
                    // Same reload as after a cancel, but no reminder is removed.
                    lazyLoad();
                } else {
                    ToolsHelper.showInfo(getActivity(), "确认收货失败");
                }
            }
            break;

            case "order_Return": {//申请退款
                LogHelper.i("申请退款" + result);
                JSONObject jsonObject = null;
                int status = 0;
                try {
                    jsonObject = NBSJSONObjectInstrumentation.init(result);
                    status = jsonObject.getInt("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (status == 200) {
                    ToolsHelper.showInfo(getActivity(), "申请退款成功");
                    lazyLoad();

                    // 申请退款后删除课程的日历提醒
                    deleteCancelledCourseReminder();

                } else {
                    ToolsHelper.showInfo(getActivity(), "申请退款失败");
                }
            }
            break;

            case "order_Delete": {//删除订单
                LogHelper.i("删除订单" + result);
                JSONObject jsonObject = null;
                int status = 0;
                try {
                    jsonObject = NBSJSONObjectInstrumentation.init(result);
                    status = jsonObject.getInt("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (status == 200) {
                    ToolsHelper.showInfo(getActivity(), "删除订单成功");
                    // Reloads page 1 so the deleted order leaves the list.
                    lazyLoad();
                } else {
                    ToolsHelper.showInfo(getActivity(), "删除订单失败");
                }
            }
            break;

            default:
             // Replies with any other apiNo only dismiss the loading dialog.
             LoadingDialog.dismissDialog();
                break;
        }
    }

    /**
     * Removes the calendar reminder of the course held in mCancleCollegeOrderAllModel, only when
     * the order has a name. The model is then cleared, so a later response cannot remove a
     * reminder again.
     */
    private void deleteCancelledCourseReminder() {
        if (mCancleCollegeOrderAllModel != null) {
            String collegeName = mCancleCollegeOrderAllModel.getName();
            String orderId = mCancleCollegeOrderAllModel.getOrderId();
            if (!TextUtils.isEmpty(collegeName)) {
                CalendarUtil.deleteCalendarEvent(getActivity(), collegeName, orderId);
            }
            mCancleCollegeOrderAllModel = null;
        }
    }

    /**
     * The error counterpart of the reply handler, registered and unregistered with it. It
     * dismisses the dialog first for every apiNo.
     */
    public void onEventMainThread(HttpRequestErrorEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        LoadingDialog.dismissDialog();
        switch (apiNo) {
            case "orderList_all_course":
                LogHelper.i(apiNo + "订单列表课程ERROR" + result);
                // A failed pull-up gives its page back; for example, pageNum 3 becomes 2, so the
                // next pull-up asks for page 3 again. pageNum 1 is never lowered.
                if (isPullUpRefresh) {
                    current_college_site_activities_scrl.onRefreshComplete();
                    isPullUpRefresh = false;
                    if (pageNum > 1) {
                        pageNum = pageNum - 1;
                    }
                }
                // Shows the raw error text from the result.
                ToolsHelper.showInfo(getActivity(), result);
                break;

            case "order_Cancel":
                LogHelper.i("取消订单error" + result);
                ToolsHelper.showInfo(getActivity(), result);
                break;

            case "order_Down":
                LogHelper.i("确认收货error" + result);
                ToolsHelper.showInfo(getActivity(), result);
                break;

            case "order_Delete":
                LogHelper.i("删除订单error" + result);
                ToolsHelper.showInfo(getActivity(), result);
                break;

            case "order_Return":
                // The error body is parsed for status and data. Status 200 is handled like a
                // successful refund, with a reload and reminder removal. Otherwise data is
                // appended to the failure message; if parsing fails, status stays 0 and data stays
                // "".
                LogHelper.i("abc申请退款error" + result);
                JSONObject jsonObject = null;
                int status = 0;
                String data="";
                try {
                    jsonObject = NBSJSONObjectInstrumentation.init(result);
                    status = jsonObject.getInt("status");
                     data = jsonObject.getString("data");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (status == 200) {
                    ToolsHelper.showInfo(getActivity(), "申请退款成功");
                    lazyLoad();
                    deleteCancelledCourseReminder();
                } else {
                    ToolsHelper.showInfo(getActivity(), "申请退款失败,"+data);
                }
                break;

            default:
                LoadingDialog.dismissDialog();
                break;
        }
    }

    /**
     * Turns the reply into course rows: only entries with orderType "1" become models. It then
     * applies them to mShownDatas depending on pageNum and toggles between the list and the
     * message view.
     */
    private void updateView(OrderToPayBean orderToPayBean) {
        if (orderToPayBean == null || orderToPayBean.getData() == null || orderToPayBean.getData().size() < 0) {
            return;
        }
        List<OrderAllModel> mdatas = new ArrayList<>();
        int DZF = 0;
        int QX = 0;
        int DFH = 0;
        int DSH = 0;
        int YWC = 0;
        int THZ = 0;
        int YTH = 0;
        for (int i = 0; i < orderToPayBean.getData().size(); i++) {
            if (orderToPayBean.getData().get(i).getOrderType().equals("1")) {//订单类型：   1课程   2商品
                OrderAllModel orderAllModel = new OrderAllModel();
                orderAllModel.setOrdernumber(orderToPayBean.getData().get(i).getOrderNumber());//	String
                orderAllModel.setType(orderToPayBean.getData().get(i).getOrderType());//	String	1课程  2商品
                orderAllModel.setStatus(orderToPayBean.getData().get(i).getStatus());
                orderAllModel.setImg_url(orderToPayBean.getData().get(i).getImagePath());//String
                orderAllModel.setName(orderToPayBean.getData().get(i).getTitle());//	String
                orderAllModel.setPrice(StringUtil.getDecimal_Str(orderToPayBean.getData().get(i).getPrice()));//	String	价格
                orderAllModel.setNum(orderToPayBean.getData().get(i).getNumber());//String
                orderAllModel.setInstruction("");//	String	说明
                orderAllModel.setCost(StringUtil.getDecimal_Str(orderToPayBean.getData().get(i).getFreightPrice()));//String	运费
                orderAllModel.setRate(StringUtil.getDecimal_Str(orderToPayBean.getData().get(i).getDiscountPrice()));//	String	优惠
                orderAllModel.setTotal_price(StringUtil.getDecimal_Str(orderToPayBean.getData().get(i).getActuallyPrice()));//	String	总价
                // If reading the id throws, orderId is left unset and the row is still added.
                try {
                    orderAllModel.setOrderId(orderToPayBean.getData().get(i).getId());
                } catch (Exception e) {
                }
                mdatas.add(orderAllModel);
            }
            if (orderToPayBean.getData().get(i).getStatus().equals("NEW")) {//待支付
                DZF++;
            }
            if (orderToPayBean.getData().get(i).getStatus().equals("PAD")) {//待发货
                DFH++;
            } else if (orderToPayBean.getData().get(i).getStatus().equals("SHIP")) {//待收货
                DSH++;
            } else if (orderToPayBean.getData().get(i).getStatus().equals("DON")) {//订单完成
                YWC++;
            } else if (orderToPayBean.getData().get(i).getStatus().equals("CAL")) {//取消
                QX++;
            } else if (orderToPayBean.getData().get(i).getStatus().equals("ING")) {//退货中
                THZ++;
            } else if (orderToPayBean.getData().get(i).getStatus().equals("RFD")) {//已退货
                YTH++;
            }
        }

        LogHelper.i("长度:" + mdatas.size());
        // Page 1 replaces the shown rows and later pages append. Example: page 1 has 20 entries,
        // 15 of them courses, so 15 rows are shown; page 2 with 8 courses brings the total to 23.
        if (pageNum == 1) {
            mShownDatas.clear();
        }
        mShownDatas.addAll(mdatas);
        // The adapter receives a new list copied from mShownDatas, so later changes to mShownDatas
        // do not reach it until the next update.
        adapter.setData(new ArrayList<OrderAllModel>(mShownDatas));
        adapter.notifyDataSetChanged();

        // With no rows at all, the scroll view is hidden and msg_textview is shown instead.
        if (mShownDatas.size() > 0) {
            current_college_site_activities_scrl.setVisibility(View.VISIBLE);
            msg_textview.setVisibility(View.GONE);
        } else {
            current_college_site_activities_scrl.setVisibility(View.GONE);
            msg_textview.setVisibility(View.VISIBLE);
        }
    }
}
