/*
 * Shows one order's details: it asks the server for the order whose number arrives in the
 * launching Intent, then fills the header, buyer, price and product views from the reply. Replies
 * come back as EventBus events handled on the main thread. The orderDetail reply is parsed into an
 * OrderDetailBean and passed to updateOrderData. That method also picks the labels, visibility and
 * click actions of the cancel and pay buttons from the order type and status. Those actions send
 * cancel, refund or delete requests, or open the payment screen, using the order number and total
 * that updateOrderData stores in two fields; their results return through the same event handler
 * and are shown as short messages.
 */
package com.fq.android.fangtai.view;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.OrderAllModel;
import com.fq.android.fangtai.data.OrderDetailBean;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.utils.TimeUtil;
import com.fq.android.fangtai.view.adapter.OrderDetailAdapter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//订单详情
public class OrderDetailActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.top_title_tv)
    TextView top_title_tv;
    @Bind(R.id.top_back_btn)
    Button top_back_btn;
    @Bind(R.id.top_bg_iv)
    ImageView top_bg_iv;

    @Bind(R.id.textview_type)
    TextView textview_type;
    @Bind(R.id.textview_status)
    TextView textview_status;

    @Bind(R.id.textview_ordernumber)
    TextView textview_ordernumber;
    @Bind(R.id.textview_time)
    TextView textview_time;

    @Bind(R.id.name_textview)
    TextView name_textview;

    @Bind(R.id.tel_textview)
    TextView tel_textview;

    @Bind(R.id.cost_textview)
    TextView cost_textview;
    @Bind(R.id.coupon_textview)
    TextView coupon_textview;
    @Bind(R.id.total_textview)
    TextView total_textview;
    @Bind(R.id.address_textview)
    TextView address_textview;
    @Bind(R.id.cancel_textview)
    TextView cancel_textview;
    @Bind(R.id.pay_textview)
    TextView pay_textview;

    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Created in init_recyclerview. updateOrderData calls it on every reply without a null check,
     * so it must exist before an orderDetail reply is handled.
     */
    private OrderDetailAdapter adapter;

    /**
     * Holds the product rows given to the adapter. updateOrderData clears it and adds one row per
     * reply, then passes this same list to the adapter.
     */
    private List<OrderAllModel> mDatas = new ArrayList<OrderAllModel>();
    /**
     * Empty until an order detail reply is handled. The cancel, refund, delete and pay listeners
     * read it when clicked, not when attached, so they see the value stored later in
     * updateOrderData.
     */
    private String OrderNumber="";//订单编号
    /**
     * Set from the reply's actually paid price. It is shown in total_textview and passed to the
     * payment screen under the TotalPrice extra.
     */
    private String TotalPrice="";//订单总额


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registers for HTTP result events only while the activity is started. Any exception from
        // register is printed rather than rethrown, so the activity still starts.
        try{
            EventBus.getDefault().register(this);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        // Unregistering before super.onStop means replies that arrive while the screen is stopped
        // are not delivered here.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initData() {
        Intent myintent=getIntent();
        // Sends the detail request for the number passed under the OrderNumber extra. If the extra
        // is missing, null is passed on as is. The reply is handled in onEventMainThread under the
        // orderDetail case.
        String ordernumber=myintent.getStringExtra("OrderNumber");
        myintent.getStringExtra("Status");

        CoreHttpApi.OrderList_Detail(ordernumber);
    }

    @Override
    protected void initView() {
        // Sets up the title bar, the product list and the click listeners in that order. All three
        // use views filled by the binder.
        init();
        init_recyclerview();
        initListener();
    }

    //标题栏的初始化
    private void init() {
        top_title_tv.setText(getResources().getString(R.string.order_detail_title));
        top_back_btn.setVisibility(View.VISIBLE);
        top_title_tv.setTextColor(getResources().getColor(R.color.white));
        top_back_btn.setBackgroundColor(getResources().getColor(R.color.white));
        // Clearing the background after setting a color leaves the back button with no background
        // drawable.
        top_back_btn.setBackground(null);
        top_bg_iv.setBackgroundColor(getResources().getColor(R.color.top_black));
    }

    //商品列表
    private void init_recyclerview() {
        // The adapter starts with an empty list and receives mDatas later through setData.
        adapter=new OrderDetailAdapter(getActivity(),new ArrayList<OrderAllModel>());
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With no item animator, the list redraws without change animations when
        // notifyDataSetChanged runs.
        recyclerview.setItemAnimator(null);
        // The decoration leaves outRect untouched, so it adds no spacing between rows.
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            }
        });
        recyclerview.setAdapter(adapter);
    }
    //初始化 单击事件
    private void initListener() {
        // Cancel and pay start with this activity as their listener. updateOrderData replaces the
        // cancel listener for statuses NEW and DON, and the pay listener for NEW, PAD and DON.
        top_back_btn.setOnClickListener(this);
        cancel_textview.setOnClickListener(this);
        pay_textview.setOnClickListener(this);
    }
    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the analytics agent first. Only the back button has a case, so a
        // click on cancel or pay that still reaches this method does nothing more.
        VdsAgent.onClick(this, v);
        switch (v.getId()){
            case R.id.top_back_btn:
                this.finish();
                break;
        }
    }
    //处理后台返回的信息
    private void updateOrderData(OrderDetailBean orderDetailBean) {
        // With a null bean or null data, this skips straight to the adapter calls, so the list
        // keeps its previous rows. Inside the try, any exception, for example from a null type or
        // status, is logged and the remaining fields are left unset. By then mDatas has already
        // been cleared, so the list is shown empty.
        if(orderDetailBean!=null&&orderDetailBean.getData()!=null){
            mDatas.clear();
            try{
                OrderAllModel orderModel=new OrderAllModel();
                String type=orderDetailBean.getData().getOrderType();//订单类型
                String status=orderDetailBean.getData().getOrderStatus();//订单状态
                // Type codes: 1 is a course, 2 a points product, 3 a cash product; any other code
                // leaves textview_type unchanged. Points products hide the pay button before the
                // status branch runs, and no status branch shows it again.
                if(type.equals("1")){
                    textview_type.setText("课程");
                }else if(type.equals("2")){
                    textview_type.setText("积分商品");
                    pay_textview.setVisibility(View.GONE);
                }else if(type.equals("3")){
                    textview_type.setText("现金商品");
                }
                // Each status sets the label and both buttons. For example, NEW shows 待支付: cancel
                // sends a cancel request and pay opens ClientSDKActivity with the order number and
                // total. SHIP, ING, RFD, CAL and CLOSE hide both buttons. An unknown status
                // changes neither the label nor the buttons.
                if(status.equals("NEW")){
                    textview_status.setText("待支付");
                    cancel_textview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            String user_id=getAccountsTable().getId();
                            CoreHttpApi.Order_cancel(user_id,OrderNumber);
                        }
                    });
                    pay_textview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            Intent myIntent=new Intent(getActivity(),ClientSDKActivity.class);
                            myIntent.putExtra("OrderNumber",OrderNumber);
                            myIntent.putExtra("TotalPrice",TotalPrice);
                            startActivity(myIntent);
                        }
                    });
                }else if(status.equals("PAD")){
                    // Paid but not shipped: cancel is hidden and the pay button is relabelled to
                    // send a refund request.
                    textview_status.setText("待发货");
                    cancel_textview.setVisibility(View.GONE);
                    pay_textview.setText("申请退款");
                    pay_textview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            String user_id=getAccountsTable().getId();//用户ID
                            CoreHttpApi.Order_Return(user_id,OrderNumber);//申请退款
                        }
                    });
                }else if(status.equals("SHIP")){
                    textview_status.setText("待收货");
                    cancel_textview.setVisibility(View.GONE);
                    pay_textview.setVisibility(View.GONE);
                }else if(status.equals("DON")){
                    // Completed: cancel is relabelled to send a delete request. The pay button is
                    // relabelled and given a refund listener but hidden, so delete is the only
                    // action shown.
                    textview_status.setText("已完成");
                    cancel_textview.setText("删除订单");
                    pay_textview.setText("申请退款");
                    pay_textview.setVisibility(View.GONE);
                    cancel_textview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            String user_id=getAccountsTable().getId();//用户ID
                            CoreHttpApi.Order_Delete(user_id,OrderNumber);//删除订单
                        }
                    });
                    pay_textview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            String user_id=getAccountsTable().getId();//用户ID
                            CoreHttpApi.Order_Return(user_id,OrderNumber);//申请退款
                        }
                    });
                }else if(status.equals("ING")){
                    textview_status.setText("退货中");
                    cancel_textview.setVisibility(View.GONE);
                    pay_textview.setVisibility(View.GONE);
                }else if(status.equals("RFD")){
                    textview_status.setText("已退货");
                    cancel_textview.setVisibility(View.GONE);
                    pay_textview.setVisibility(View.GONE);
                }else if(status.equals("CAL")){
                    textview_status.setText("已取消");
                    cancel_textview.setVisibility(View.GONE);
                    pay_textview.setVisibility(View.GONE);
                }else if(status.equals("CLOSE")){
                    textview_status.setText("已关闭");
                    cancel_textview.setVisibility(View.GONE);
                    pay_textview.setVisibility(View.GONE);
                }

                // The creation timestamp is formatted by TimeUtil.stampToDate4 before display.
                String time= TimeUtil.stampToDate4(orderDetailBean.getData().getCreateTime());//创建时间

                // Stored in the fields so that the click listeners attached above use these values
                // when clicked.
                OrderNumber=orderDetailBean.getData().getOrderNumber();//订单编号
                TotalPrice=orderDetailBean.getData().getActuallyPrice();//订单总额
                textview_ordernumber.setText(OrderNumber);
                textview_time.setText(time);
                name_textview.setText(orderDetailBean.getData().getUserName());//购买人姓名
                tel_textview.setText(orderDetailBean.getData().getTelNumber());//购买人电话号码
                address_textview.setText(orderDetailBean.getData().getAddress());//购买人地址

                // Each amount is the reply's value with a leading ￥ sign; for example, a freight
                // price of 10.00 shows as ￥10.00.
                cost_textview.setText("￥"+orderDetailBean.getData().getFreightPrice());//运费
                coupon_textview.setText("￥"+orderDetailBean.getData().getDiscountPrice());//优惠
                total_textview.setText("￥"+TotalPrice);//总额

                // The order yields a single product row built from its image, title, price,
                // quantity and actually paid price.
                orderModel.setImg_url(orderDetailBean.getData().getImagePath());//商品图片地址
                orderModel.setName(orderDetailBean.getData().getProductTitle());//商品标题
                orderModel.setPrice(orderDetailBean.getData().getPrice());//商品价格
                orderModel.setNum(orderDetailBean.getData().getProductNum());//商品数量
                orderModel.setTotal_price(orderDetailBean.getData().getActuallyPrice());//商品总价
                mDatas.add(orderModel);
            }catch (Exception e){
                LogHelper.e("购物车A",e);
            }
        }
        // Runs on every call, including the null-bean case, and hands the adapter the same mDatas
        // list.
        adapter.setData(mDatas);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        switch (apiNo) {
            case "orderDetail"://订单详情
                try {
                    OrderDetailBean orderDetailBean = GsonImplHelp.get().toObject(result, OrderDetailBean.class);
                    updateOrderData(orderDetailBean);
                } catch (Exception e) {
                    LogHelper.e("订单详情A",e);
                }
                break;
            case "order_Cancel"://订单取消
                // Each action case reads the integer status field. It stays 0 when the body is not
                // JSON or lacks the field. Only a reply such as {"status":200} shows the success
                // message; anything else, for example {"status":500}, shows the failure message.
                int status_cancel = 0;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    status_cancel = jsonObject.getInt("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (status_cancel == 200) {//操作成功
                    ToolsHelper.showInfo(getActivity(), "订单取消成功");

                } else {
                    ToolsHelper.showInfo(getActivity(), "订单取消失败");
                }
                break;
            case "order_Down"://确认收货
                // The same status check reports the result of a confirm-receipt request.
                int status_get = 0;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    status_get = jsonObject.getInt("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (status_get == 200) {//操作成功
                    ToolsHelper.showInfo(getActivity(), "确认收货成功");

                } else {
                    ToolsHelper.showInfo(getActivity(), "确认收货失败");
                }
                break;
            case "order_Return"://申请退款
                int status_return = 0;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    status_return = jsonObject.getInt("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (status_return == 200) {//操作成功
                    ToolsHelper.showInfo(getActivity(), "申请退款成功");

                } else {
                    ToolsHelper.showInfo(getActivity(), "申请退款失败");
                }
                break;
            case "order_Delete"://删除订单
                int status_delete = 0;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    status_delete = jsonObject.getInt("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (status_delete == 200) {//操作成功
                    ToolsHelper.showInfo(getActivity(), "删除订单成功");

                } else {
                    ToolsHelper.showInfo(getActivity(), "删除订单失败");
                }
                break;

        }
    }

    /**
     * Handles failed requests the same way for every apiNo: the reply body's errorMessage is shown
     * as a short message.
     */
    public void onEventMainThread(HttpRequestErrorEvent event) {
        HttpResult httpResult = event.getResult();
        httpResult.getApiNo();
        String result = httpResult.getResult();
        // Stays the raw body if the body is not JSON or lacks "errorMessage", so the toast then
        // shows the raw body alone.
        String errorMessage=result;
        try {
            JSONObject jsonObject = new JSONObject(result);
            errorMessage=jsonObject.getString("errorMessage");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only the extracted message is shown when one is present.
        ToolsHelper.showInfo(this, errorMessage);
    }
}
