/*
 * Shows a user's orders of every status in a pull-to-refresh list and sends order actions to the
 * server. Loading starts when the page becomes visible to the user or on a pull; each request
 * carries an api name, and the reply comes back on the main thread through EventBus, where
 * onEventMainThread routes it by that name. List replies go through updateView, which turns each
 * order into a row model and then either appends to or replaces the shown rows, depending on
 * pageNum. Order actions reach the fragment as messages on the shared static mhandler, and a
 * successful action reloads the first page. Replies are received only between onStart and onStop,
 * while the fragment is registered on the bus.
 */
package com.fq.android.fangtai.view.frgmt;

import android.annotation.SuppressLint;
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
import com.fq.android.fangtai.view.adapter.OrderAllAdapter;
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
 * 全部订单
 */
@NBSInstrumented
public class OrderAllFragment extends BaseFragment<OrderActivity> {

    /**
     * Set before a list request whose reply should end the refresh indicator; both pull directions
     * set it, and the reply or error handler clears it.
     */
    private boolean isPullUpRefresh = false;
    /**
     * Page 1 is the first page; every page-1 load resets it to 1 and each pull-up raises it before
     * asking (and lowers it again when that page comes back empty or fails), so with 45 orders the
     * requests go to pages 2 and 3.
     */
    private int pageNum = 1;
    /**
     * Only the pull-up request uses this; page-1 loads pass the same size as a literal string.
     */
    private final int pageSize = 20;

    @Bind(R.id.current_college_site_activities_scrl)
    PullToRefreshScrollView current_college_site_activities_scrl;
    @Bind(R.id.current_college_site_activities_list)
    RecyclerView current_college_site_activities_list;
    /**
     * Created empty in initView; updateView hands it the full row list on each non-empty reply.
     */
    private OrderAllAdapter adapter;
    /**
     * Rows now in the adapter, kept so that a later page can be appended after them; updateView
     * replaces the list rather than changing it in place.
     */
    private List<OrderAllModel> shownDatas = new ArrayList<OrderAllModel>();
    @Bind(R.id.msg_textview)
    TextView msg_textview;
    /**
     * Filled from the arguments only in lazyLoad, so an action message handled before the first
     * load sends an empty id.
     */
    private String UserId = "";
    private String STATUS = "";//查询所有订单就不需要传参数
    /**
     * Other classes post order actions to this Handler; it is replaced each time initData runs or
     * the fragment starts, and cleared when the fragment that set it is destroyed.
     */
    public static Handler mhandler;
    /**
     * The Handler this instance made; onDestroy compares it with mhandler so that only this
     * fragment's own handler is cleared from the static field.
     */
    private Handler ownHandler;

    /**
     * The user id is stored only in the arguments bundle, where lazyLoad reads it back.
     */
    public static OrderAllFragment newInstance(String UserId) {
        OrderAllFragment instance = new OrderAllFragment();
        Bundle bundle = new Bundle();
        bundle.putString("UserId", UserId);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected int initLayoutID() {
        return R.layout.fragment_order_all;
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Exceptions from register are swallowed, so a failed or repeated registration does
            // not stop onStart.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            // ignore
        }
        // Points the static handle back at this instance, since another instance running initData
        // may have replaced it.
        mhandler = ownHandler;
    }

    @Override
    public void onStop() {
        try {
            // From here on, list and action replies are no longer delivered to this fragment.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            // ignore
        }
        super.onStop();
    }

    /**
     * viewpager是否可见状态
     */
    private boolean isVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The list reloads from page 1 every time the page becomes visible, not just the first
        // time.
        if (getUserVisibleHint() == true) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    /**
     * 可见状态，懒加载
     */
    protected void onVisible() {
        lazyLoad();
    }

    /**
     * 不可见状态
     */
    protected void onInvisible() {

    }

    /**
     * 可见状态下的懒加载方法
     */
    protected void lazyLoad() {
        // getArguments must hold the bundle from newInstance; reading the id here also sets it for
        // the action Handler and the pull listeners.
        UserId = getArguments().getString("UserId");
        // With pageNum at 1, updateView replaces the shown rows instead of appending to them.
        pageNum = 1;
        //订单列表(已经分页)
        CoreHttpApi.OrderList_All(UserId, "1", "20", STATUS, "orderList_all_course");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (ownHandler != null) {
            // Drops pending action messages so that none is handled after this fragment is
            // destroyed.
            ownHandler.removeCallbacksAndMessages(null);
        }
        // The static field is cleared only while it still points here, so a newer instance's
        // handler stays in place.
        if (mhandler == ownHandler) {
            mhandler = null;
        }
    }


    @SuppressLint("HandlerLeak")
    @Override
    protected void initData() {
        // The same Handler goes into both fields; senders put an order number in obj for what 1 to
        // 4, and for what 5 they put the order number and total price in the message Bundle.
        mhandler = ownHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        // String.valueOf turns a null obj into the text "null", which is then sent
                        // as the order number.
                        String ordernumber = String.valueOf(msg.obj);
                        Log.d("FT", "取消订单号:" + ordernumber);
                        //取消订单
                        CoreHttpApi.Order_cancel(UserId, ordernumber);
                        break;
                    case 2:
                        String ordernumber_sh = String.valueOf(msg.obj);
                        //确认收货
                        CoreHttpApi.Order_OrderDown(UserId, ordernumber_sh);
                        break;
                    case 3:
                        String ordernumber_tk = String.valueOf(msg.obj);
                        //申请退款
                        CoreHttpApi.Order_Return(UserId, ordernumber_tk);
                        break;
                    case 4:
                        String ordernumber_del = String.valueOf(msg.obj);
                        //删除订单
                        CoreHttpApi.Order_Delete(UserId, ordernumber_del);
                        break;
                    case 5:
                        // Case 5 reads from the Bundle, not from obj, and passes both values on to
                        // ClientSDKActivity as extras with the same names.
                        String OrderNumber = msg.getData().getString("OrderNumber");
                        String TotalPrice = msg.getData().getString("TotalPrice");
                        Intent intent = new Intent(getActivity(), ClientSDKActivity.class);
                        intent.putExtra("OrderNumber", OrderNumber);
                        intent.putExtra("TotalPrice", TotalPrice);
                        startActivity(intent);
                        break;
                    default:
                }
            }
        };
    }

    @Override
    protected void initView(View view) {

        // Avoids a second dialog when one is already showing; the next reply or error for any api
        // dismisses it.
        if (!LoadingDialog.isDlgShow())
            LoadingDialog.showDialog(getActivity(), "加载中，请稍后");

        current_college_site_activities_scrl.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-down also sets the flag so that its reply ends the refresh; since pageNum
                // is then 1, an empty reply goes on to updateView and shows the empty message.
                isPullUpRefresh = true;
                pageNum = 1;
                CoreHttpApi.OrderList_All(UserId, "1", "20", STATUS, "orderList_all_course");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                isPullUpRefresh = true;
                // The pre-increment means pageNum already names the page in flight when the reply
                // arrives, which lets both handlers step it back.
                CoreHttpApi.OrderList_All(UserId, (++pageNum) + "", pageSize + "", STATUS, "orderList_all_course");
            }
        });
        // BOTH allows a pull down to reload page 1 and a pull up to load the next page.
        current_college_site_activities_scrl.setMode(PullToRefreshBase.Mode.BOTH);

        adapter = new OrderAllAdapter(getActivity(), new ArrayList<OrderAllModel>());
        current_college_site_activities_list.setLayoutManager(new NoScrollLinearLayoutManager(getActivity()));
        current_college_site_activities_list.setAdapter(adapter);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        // apiNo is the name sent with the request, and it decides which case handles the reply.
        HttpResult result = event.getResult();
        String apiNo = result.getApiNo();
        String str = result.getResult();
        LoadingDialog.dismissDialog();
        OrderToPayBean result_obj;
        switch (apiNo) {
            //查询用户全部订单
            case "orderList_all_course":
                // A null result_obj is handled the same as an empty list in the checks below.
                result_obj = (OrderToPayBean) GsonImplHelp.get().toObject(str, OrderToPayBean.class);

                LogHelper.i(apiNo + "订单列表全部22" + str);
                // On an empty pull-up reply the rows already shown stay and only a toast appears. An
                // empty reply to a page-1 load goes on to updateView, which shows the empty message.
                if (isPullUpRefresh) {
                    current_college_site_activities_scrl.onRefreshComplete();
                    isPullUpRefresh = false;
                    //判断下返回的list长度大于0再去更新列表
                    if (pageNum > 1 && (result_obj == null || result_obj.getData() == null || result_obj.getData().size() == 0)) {
                        // Stepping back makes the next pull-up ask for the same page again: after
                        // an empty page 3, pageNum returns to 2 and the next pull asks for 3.
                        pageNum--;
                        ToolsHelper.showInfo(getActivity(), "没有更多数据了");
                        break;
                    }
                }
                updateView(result_obj);

                break;
            //取消订单
            case "order_Cancel":
                Log.d("FT", "取消订单" + str);
                // status stays 0 when the reply is not JSON or lacks the field, so such replies
                // count as failures; only status 200 reloads, and the other three action cases
                // follow the same pattern.
                int status = 0;
                try {
                    status = NBSJSONObjectInstrumentation.init(str).getInt("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (status == 200) {
                    ToolsHelper.showInfo(getActivity(), "订单取消成功");
                    // lazyLoad resets pageNum to 1, so rows from later pages are dropped and the
                    // first page is shown fresh.
                    lazyLoad();
                } else {
                    ToolsHelper.showInfo(getActivity(), "订单取消失败");
                }

                break;
            //确认收货
            case "order_Down":
                Log.d("FT", "确认收货" + str);
                int status_sh = 0;
                try {
                    status_sh = NBSJSONObjectInstrumentation.init(str).getInt("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (status_sh == 200) {
                    ToolsHelper.showInfo(getActivity(), "确认收货成功");
                    lazyLoad();
                } else {
                    ToolsHelper.showInfo(getActivity(), "确认收货失败");
                }
                break;
            //申请退款
            case "order_Return":
                Log.d("FT", "申请退款" + str);
                int status_tk = 0;
                try {
                    status_tk = NBSJSONObjectInstrumentation.init(str).getInt("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (status_tk == 200) {
                    ToolsHelper.showInfo(getActivity(), "申请退款成功");
                    lazyLoad();
                } else {
                    ToolsHelper.showInfo(getActivity(), "申请退款失败");
                }
                break;
            //删除订单
            case "order_Delete":
                Log.d("FT", "删除订单" + str);
                int status_del = 0;
                try {
                    status_del = NBSJSONObjectInstrumentation.init(str).getInt("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (status_del == 200) {
                    ToolsHelper.showInfo(getActivity(), "删除订单成功");
                    lazyLoad();
                } else {
                    ToolsHelper.showInfo(getActivity(), "删除订单失败");
                }
                break;
            default:
                // Replies for apis not listed here only close the dialog.
                LoadingDialog.dismissDialog();
                break;
        }
    }


    public void onEventMainThread(HttpRequestErrorEvent event) {
        HttpResult result = event.getResult();
        String apiNo = result.getApiNo();
        String str = result.getResult();
        LoadingDialog.dismissDialog();
        switch (apiNo) {
            //查询用户全部订单
            case "orderList_all_course":
                Log.d("FT", apiNo + "订单列表全部ERROR" + str);
                // On a failed pull the refresh indicator is ended and a pull-up's page number is
                // stepped back, so the same page is asked for on the next pull; the rows shown
                // stay as they were.
                if (isPullUpRefresh) {
                    current_college_site_activities_scrl.onRefreshComplete();
                    isPullUpRefresh = false;
                    if (pageNum > 1) {
                        pageNum--;
                    }
                }
                // The error text from the result is shown to the user as it is.
                ToolsHelper.showInfo(getActivity(), str);
                break;
            //取消订单
            case "order_Cancel":
                Log.d("FT", "取消订单error" + str);
                ToolsHelper.showInfo(getActivity(), str);
                break;
            //确认收货
            case "order_Down":
                Log.d("FT", "确认收货error" + str);
                ToolsHelper.showInfo(getActivity(), str);
                break;
            //申请退款
            case "order_Return":
                Log.d("FT", "yfh申请退款error" + str);
                // A refund reply that arrives as an error is still parsed: a status of 200 in it
                // counts as success and reloads page 1, otherwise its data text is added to the
                // failure message; text that cannot be parsed leaves status 0 and data empty.
                int status = 0;
                String data = "";
                try {
                    JSONObject jsonObject = NBSJSONObjectInstrumentation.init(str);
                    status = jsonObject.getInt("status");
                    data = jsonObject.getString("data");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (status == 200) {
                    ToolsHelper.showInfo(getActivity(), "申请退款成功");
                    lazyLoad();
                } else {
                    ToolsHelper.showInfo(getActivity(), "申请退款失败," + data);
                }

                break;
            //删除订单
            case "order_Delete":
                Log.d("FT", "删除订单error" + str);
                ToolsHelper.showInfo(getActivity(), str);
                break;
            default:
                LoadingDialog.dismissDialog();
                break;
        }

    }


    private void updateView(OrderToPayBean orderToPayBean) {
        //一级列表总长度为0就显示暂无数据
        if (orderToPayBean == null || orderToPayBean.getData() == null || orderToPayBean.getData().size() <= 0) {
            current_college_site_activities_scrl.setVisibility(View.GONE);
            msg_textview.setVisibility(View.VISIBLE);
        } else {
            // A new list is built for each reply and handed to the adapter whole; a later page also keeps the rows already shown.
            List<OrderAllModel> mdatas = new ArrayList<OrderAllModel>();
            // These status counters are only written to the log below and do not affect the rows.
            int DZF = 0;//待支付
            int QX = 0;//取消
            int DFH = 0;//待发货
            int DSH = 0;//待收货
            int YWC = 0;//已完成
            int THZ = 0;//退货中
            int YTH = 0;//已退货
            for (int i = 0; i < orderToPayBean.getData().size(); i++) {
                OrderAllModel itemonly = new OrderAllModel();
                //这一层的相关赋值
                itemonly.setOrdernumber(orderToPayBean.getData().get(i).getOrderNumber());
                itemonly.setType(orderToPayBean.getData().get(i).getOrderType());
                itemonly.setStatus(orderToPayBean.getData().get(i).getStatus());
                itemonly.setImg_url(orderToPayBean.getData().get(i).getImagePath());
                itemonly.setName(orderToPayBean.getData().get(i).getTitle());
                // The price fields pass through StringUtil.getDecimal_Str before they are stored
                // as display text.
                itemonly.setPrice(StringUtil.getDecimal_Str(orderToPayBean.getData().get(i).getPrice()));
                itemonly.setNum(orderToPayBean.getData().get(i).getNumber());
                // Every row gets the same fixed instruction text.
                itemonly.setInstruction("说明1111");
                itemonly.setCost(StringUtil.getDecimal_Str(orderToPayBean.getData().get(i).getFreightPrice()));
                itemonly.setRate(StringUtil.getDecimal_Str(orderToPayBean.getData().get(i).getDiscountPrice()));
                itemonly.setTotal_price(StringUtil.getDecimal_Str(orderToPayBean.getData().get(i).getActuallyPrice()));
                mdatas.add(itemonly);
                //按订单状态计数
                if (orderToPayBean.getData().get(i).getStatus().equals("NEW")) {
                    DZF = DZF + 1;
                }
                if (orderToPayBean.getData().get(i).getStatus().equals("PAD")) {
                    DFH = DFH + 1;
                } else if (orderToPayBean.getData().get(i).getStatus().equals("SHIP")) {
                    DSH = DSH + 1;
                } else if (orderToPayBean.getData().get(i).getStatus().equals("DON")) {
                    YWC = YWC + 1;
                } else if (orderToPayBean.getData().get(i).getStatus().equals("CAL")) {
                    QX = QX + 1;
                } else if (orderToPayBean.getData().get(i).getStatus().equals("ING")) {
                    THZ = THZ + 1;
                } else if (orderToPayBean.getData().get(i).getStatus().equals("RFD")) {
                    YTH = YTH + 1;
                }
            }
            current_college_site_activities_scrl.setVisibility(View.VISIBLE);
            msg_textview.setVisibility(View.GONE);
            // For page 2 and later the earlier rows go in front, so 20 rows shown plus 20 new
            // gives 40; on page 1 the reply replaces everything.
            if (pageNum > 1) {
                mdatas.addAll(0, shownDatas);
            }
            shownDatas = mdatas;
            // The adapter gets the same list object that shownDatas now holds.
            adapter.setData(mdatas);
            adapter.notifyDataSetChanged();

            // The total is the size of the whole shown list, while the status counts cover only
            // this reply's page.
            Log.d("FT", "总订单数:" + mdatas.size()
                    + "  待支付:" + DZF
                    + "  待发货:" + DFH
                    + " 待收货:" + DSH
                    + " 已完成:" + YWC
                    + " 取消:" + QX
                    + " 退货中:" + THZ
                    + "  已退货:" + YTH
            );

        }
    }

}
