/*
 * Shows a one-item order built from an OrderConfirmModel2 passed in the launching intent, fills
 * the delivery contact and submits a cash order. initView sets up the header, click listeners and
 * list, then builds the row and asks the server for the user's addresses. Server replies come back
 * through EventBus: get_address fills the contact fields, and shoppingcreateByCash either opens
 * the order list or a payment screen, depending on the displayed total. A Handler kept in a public
 * static field can also overwrite the contact fields with msg.what 1. The pay button reads those
 * text fields back, so whichever source wrote them last is what gets submitted.
 */
package com.fq.android.fangtai.view;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.AddressBean;
import com.fq.android.fangtai.data.OrderAllModel;
import com.fq.android.fangtai.data.OrderConfirmModel2;
import com.fq.android.fangtai.data.OrderConfirmbean;
import com.fq.android.fangtai.data.ShoppingCreateModel;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.view.adapter.OrderConfirmAdapter;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单确认
 */
public class OrderConfirmActivity2 extends BaseActivity implements View.OnClickListener{


    @Bind(R.id.top_title_tv)
    TextView top_title_tv;

    @Bind(R.id.top_back_btn)
    Button top_back_btn;

    @Bind(R.id.top_bg_iv)
    ImageView top_bg_iv;

    @Bind(R.id.pay_textview)
    TextView pay_textview;

    @Bind(R.id.name_textview)
    TextView name_textview;

    @Bind(R.id.tel_textview)
    TextView tel_textview;

    @Bind(R.id.address_textview)
    TextView address_textview;

    @Bind(R.id.change_textview)
    TextView change_textview;

    @Bind(R.id.textview1)
    TextView textview1;

    @Bind(R.id.total_textview)
    TextView total_textview;

    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Holds the single product row. It is created empty in init_recyclerview and filled in
     * initdata.
     */
    private OrderConfirmAdapter adapter3;

    /**
     * Starts as an empty instance but is replaced in initdata by the intent extra. The pay click
     * and the total both read from that replacement.
     */
    private OrderConfirmModel2 orderConfirmModel = new OrderConfirmModel2();

    /**
     * Public and static so a message can be posted to the live screen without a reference to the
     * activity. onDestroy resets it to null.
     */
    public static Handler handler;

    /**
     * Remembers which handler this instance created, so onDestroy clears only its own one.
     */
    private Handler ownHandler;


    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    /**
     * Registration is paired with the unregister in onStop, so HTTP events are delivered only
     * while the screen is started. Any exception from register is printed rather than stopping
     * startup.
     */
    @Override
    protected void onStart() {
        super.onStart();
        try {
            EventBus.getDefault().register(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Responses that arrive after this point are not handled by this activity.
     */
    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Removes pending messages first, so none run against a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        if (ownHandler != null) {
            ownHandler.removeCallbacksAndMessages(null);
            // A newer instance may already have put its own handler in the static field. Clearing
            // it only when it is still ours keeps that newer handler usable.
            if (handler == ownHandler) {
                handler = null;
            }
            ownHandler = null;
        }
        super.onDestroy();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_order_confirm;

    }

    @Override
    protected void initData() {

        // The no-argument Handler constructor binds to the looper of the thread running initData.
        // The same object goes into both the static and the instance field.
        handler = ownHandler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        // Bundle keys are case-sensitive: the sender must use NAME, PHONE and
                        // Address exactly. A missing key yields null, which setText shows as
                        // empty.
                        String NAME = msg.getData().getString("NAME");

                        String PHONE = msg.getData().getString("PHONE");

                        String ID = msg.getData().getString("ID");

                        String Address = msg.getData().getString("Address");

                        name_textview.setText(NAME);

                        tel_textview.setText(PHONE);

                        address_textview.setText(Address);
                        break;
                }
            }
        };

    }


    /**
     * Order matters here. initdata calls adapter3.setData, so init_recyclerview must create the
     * adapter first. The header views must also be bound before init styles them.
     */
    @Override
    protected void initView() {
        init();
        initListener();
        init_recyclerview();
        //填充
        initdata();



    }

    private void init() {
        top_title_tv.setText(getResources().getString(R.string.order_confirm_title));
        top_back_btn.setVisibility(View.VISIBLE);
        top_title_tv.setTextColor(getResources().getColor(R.color.white));
        top_back_btn.setBackgroundColor(getResources().getColor(R.color.white));
        top_back_btn.setBackground(null);
        top_bg_iv.setBackgroundColor(getResources().getColor(R.color.top_black));


    }

    private void initListener() {
        top_back_btn.setOnClickListener(this);
        pay_textview.setOnClickListener(this);
        change_textview.setOnClickListener(this);
        textview1.setOnClickListener(this);
    }

    private void init_recyclerview() {
        // The adapter starts with an empty list so the RecyclerView can be attached before the
        // data exists.
        adapter3 = new OrderConfirmAdapter(getActivity(), new ArrayList());
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With no item animator, replacing the data redraws the row without change animations.
        recyclerview.setItemAnimator(null);

        // The decoration leaves outRect untouched, so rows get no extra spacing.
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            }
        });
        recyclerview.setAdapter(adapter3);
    }


    private void initdata() {
        String UserId = getAccountsTable().getId();
        // This call only starts the request. The address list arrives later as a get_address
        // HttpRequestEvent and fills the contact fields in onEventMainThread.
        CoreHttpApi.GetAddress(UserId);
        Intent intent =  getIntent();
        // The extra must be stored under the key "OrderConfirmModel". Every getter used below runs
        // on this object.
        orderConfirmModel = (OrderConfirmModel2) getIntent().getSerializableExtra("OrderConfirmModel");

        // The list always holds exactly one row built from the passed order. Type "1" and status
        // "NEW" are fixed values; cost and rate are left empty.
        List<OrderAllModel> mdatas = new ArrayList();
        OrderAllModel model = new OrderAllModel();
        model.setType("1");
        model.setStatus("NEW");
        model.setName(orderConfirmModel.getTitle());
        model.setImg_url(orderConfirmModel.getImagePath());
        model.setPrice(orderConfirmModel.getPrice());
        model.setNum(orderConfirmModel.getNumber());
        model.setStarttime(orderConfirmModel.getStatsTime());

        model.setAddress1(orderConfirmModel.getAddress1());
        model.setAddress2(orderConfirmModel.getAddress2());
        model.setCost("");
        model.setRate("");
        model.setTotal_price(orderConfirmModel.getNewPrice());

        mdatas.add(model);

        //计算总价
        int number = 0;
        // A null or empty count is treated as 0; otherwise the string is parsed as an int, so "3"
        // gives 3.
        if ((orderConfirmModel.getNumber()==null)||orderConfirmModel.getNumber().equals("")){
            number =  0;
        }
        else {
            number = Integer.parseInt(orderConfirmModel.getNumber());
        }

        double   price = 0;
        // The price is handled the same way: null or empty gives 0.0, and "12.50" parses to 12.5.
        if ((orderConfirmModel.getPrice()== null)||orderConfirmModel.getPrice().equals("")){
            price = 0.00;
        }
        else {
            price = Double.parseDouble(orderConfirmModel.getPrice());
        }


        double all_price = number*price;
        // The shown total is getNewPrice with a "￥" prefix. After a successful order, this text is
        // parsed back to choose between the free and the paid path.
        total_textview.setText("￥"+orderConfirmModel.getNewPrice());

        adapter3.setData(mdatas);

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO analytics agent before the app handles it.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            // textview1 behaves like the back button and simply closes the screen.
            case R.id.textview1:
                finish();
                break;
            case R.id.change_textview: //更换
                //跳转到地址选择界面
                Intent intent2 = new Intent(OrderConfirmActivity2.this, AddressSelectActivity.class);
                // Opens address selection with FromType "2". Any chosen contact only reaches this
                // screen if something updates the text fields, for example through the static
                // handler.
                intent2.putExtra("FromType","2");
                startActivity(intent2);
                break;
            case R.id.pay_textview:
                //提交订单
                String user_id = getAccountsTable().getId();

                // The order always contains one entry of type "1", with the count, product id and
                // voucher number copied from the passed model.
                List<ShoppingCreateModel> userShoppingCartList = new ArrayList();
                ShoppingCreateModel model = new ShoppingCreateModel();
                model.setCount(orderConfirmModel.getNumber());
                model.setRefId(orderConfirmModel.getProductId());
                model.setType("1");
                model.setVoucherNo(orderConfirmModel.getVoucherNumber());
                userShoppingCartList.add(model);

                // The contact is read from the visible text fields, trimmed, not from the address
                // response. Whatever they show at click time is what gets submitted.
                String userName = name_textview.getText().toString().trim();
                String tel = tel_textview.getText().toString().trim();
                String address = address_textview.getText().toString().trim();

                CoreHttpApi.ShoppingCart_createByCash(userShoppingCartList, user_id, address, tel, userName);
                break;

            default:
                break;
        }
    }

    @Override
    public void onEventMainThread(HttpRequestEvent event) {

        HttpResult httpResult = event.getResult();
        String tag_api = httpResult.getApiNo();

        String result = httpResult.getResult();
        // Replies are routed by the api tag set on the request. Tags not listed here are ignored.
        switch (tag_api) {
            case "shoppingcreateByCash":
                try {
                    Gson gson = new Gson();
                    OrderConfirmbean orderConfirmbean = gson.fromJson(result, OrderConfirmbean.class);
                    // The status is compared as the string "200", so a numeric 200 in the JSON
                    // must deserialize to that string.
                    if (orderConfirmbean.getStatus().equals("200")){


                        // Removes the currency sign before parsing: "￥0" gives 0 and takes the
                        // free path, while "￥12.5" gives 12.5 and opens the payment screen. Any
                        // parse failure falls into the catch below.
                        String all_price = total_textview.getText().toString().trim().replace("￥","");
                        // A total of zero or less counts as already paid: the user goes straight
                        // to the order list and this screen closes. On the paid path it stays open
                        // underneath.
                        if (Double.parseDouble(all_price)<=0){
                            ToolsHelper.showInfo(this, "支付成功");
                            Intent intent = new Intent(OrderConfirmActivity2.this, OrderActivity.class);
                            startActivity(intent);
                            finish();
                        }else {
                            Intent intent = new Intent(OrderConfirmActivity2.this, ClientSDKActivity.class);
                            // The whole parsed reply is passed on as the extra OrderList for the
                            // payment screen to use.
                            intent.putExtra("OrderList", orderConfirmbean);//将订单信息传过去
                            startActivity(intent);
                        }

                    }
                    else {
                        ToolsHelper.showInfo(this, "订单创建失败");

                    }
                } catch (Exception ex) {
                    // Logs both malformed JSON and missing fields, so neither closes the screen.
                    LogHelper.e("创建商品订单", ex);
                    ex.printStackTrace();
                }
                break;
            case "get_address":
                AddressBean addressBean = GsonImplHelp.get().toObject(result, AddressBean.class);
                // Every entry with status "EBL" overwrites the three fields. If two entries match,
                // the later one in the list is what stays shown.
                for (int i = 0 ; i<addressBean.getData().size();i++){
                    if (addressBean.getData().get(i).getStatus().equals("EBL")){
                            name_textview.setText(addressBean.getData().get(i).getUserName());
                            tel_textview.setText(addressBean.getData().get(i).getTel());
                            address_textview.setText(addressBean.getData().get(i).getDetailAddress());
                    }

                }



                break;


        }
    }

    public void onEventMainThread(HttpRequestErrorEvent event) {
        HttpResult httpResult = event.getResult();
        String tag_api = httpResult.getApiNo();
        String result = httpResult.getResult();
        // The loading dialog is dismissed for every failed request, whatever its tag.
        LoadingDialog.dismissDialog();

        switch (tag_api) {
            case "shoppingcreateByCash":
                // If the error body cannot be parsed, status stays 0 and the message stays empty.
                // The toast then reads "订单创建失败0".
                int status = 0;
                String errorMessage = "";
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    status = jsonObject.getInt("status");
                    errorMessage = jsonObject.getString("errorMessage");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Only a non-200 status produces a message. An error body that carries status 200
                // shows nothing.
                if (status != 200) {
                    ToolsHelper.showInfo(this, "订单创建失败" + status + errorMessage);
                }
                break;
        }
    }

}
