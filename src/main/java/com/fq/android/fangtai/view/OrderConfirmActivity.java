/*
 * Shows the cart items passed in by intent, lets the user confirm or change the delivery contact,
 * and submits a cash order. On view setup it renders the list and total from the intent and
 * requests the user's addresses. HTTP replies arrive as EventBus events only between onStart and
 * onStop, and the get_address reply fills the contact fields from an enabled address. A public
 * static Handler lets other screens replace those fields by message. Tapping pay sends the items
 * plus the displayed contact text to the order API. A successful reply either skips payment for a
 * zero total or opens the payment screen.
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
import com.fq.android.fangtai.data.OrderConfirmbean;
import com.fq.android.fangtai.data.ShoppingCartModel;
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

public class OrderConfirmActivity extends BaseActivity implements View.OnClickListener {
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
     * Created in init_recyclerview, and it must exist before initdata calls setData on it.
     */
    private OrderConfirmAdapter adapter;

    /**
     * Shared entry point for pushing a chosen address into this screen. It points at the handler
     * of the most recently initialised instance and is set to null when that instance is
     * destroyed.
     */
    public static Handler handler;

    /**
     * This instance's own handler. It is kept so onDestroy can drop pending messages and clear the
     * static reference only when that reference still points here.
     */
    private Handler ownHandler;


    /**
     * Replaced by the DATAS intent extra in initdata and read again on pay, so the displayed rows
     * and the order request are built from the same items.
     */
    private List<ShoppingCartModel> Order_Datas = new ArrayList<ShoppingCartModel>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 绑定eventbus
        try {
            // Any exception from registering, such as a repeat registration, is printed and
            // ignored, so onStart still completes.
            EventBus.getDefault().register(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        // 解绑eventbus
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (ownHandler != null) {
            // Pending messages are removed first, so none reaches the text views of a destroyed
            // activity.
            ownHandler.removeCallbacksAndMessages(null);
            // Another instance may have replaced the static handler since; it is cleared only
            // while it is still this instance's.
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
        // Receives the address chosen in the address selection screen
        handler = ownHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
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


    @Override
    protected void initView() {
        // Order matters: initdata calls setData on the adapter that init_recyclerview creates, so
        // running it first would hit a null adapter.
        init();
        initListener();
        init_recyclerview();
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
        // Starts with an empty list; the rows are supplied by initdata.
        adapter = new OrderConfirmAdapter(getActivity(), new ArrayList<OrderAllModel>());
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setItemAnimator(null);
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            }
        });
        recyclerview.setAdapter(adapter);
    }

    private void initdata() {

        String UserId = getAccountsTable().getId();

        // Sends an asynchronous request. The reply comes back as a get_address event in
        // onEventMainThread.
        CoreHttpApi.GetAddress(UserId);

        getIntent();

        // The intent must carry the DATAS list, because both the loop below and the pay action
        // call size() on it.
        Order_Datas = (List<ShoppingCartModel>) getIntent().getSerializableExtra("DATAS");

        String total_price = getIntent().getStringExtra("TOTAL_PRICE");

        // The total is shown with a ￥ prefix; for example, TOTAL_PRICE 25.5 shows ￥25.5. The
        // success handler strips this prefix again to decide whether payment is needed.
        total_textview.setText("￥" + total_price);


        List<OrderAllModel> mdatas = new ArrayList<OrderAllModel>();
        // Each cart item becomes a display row with status NEW. Cost, rate and total_price are set
        // to empty strings.
        for (int i = 0; i < Order_Datas.size(); i++) {
            OrderAllModel model = new OrderAllModel();
            model.setType(Order_Datas.get(i).getType());
            model.setStatus("NEW");
            model.setName(Order_Datas.get(i).getName());
            model.setImg_url(Order_Datas.get(i).getImg_url());
            model.setPrice(Order_Datas.get(i).getPrice());
            model.setNum(Order_Datas.get(i).getNum());
            model.setCost("");
            model.setRate("");
            model.setTotal_price("");
            model.setStarttime(Order_Datas.get(i).getStarttime());
            model.setAddress1(Order_Datas.get(i).getAddress1());
            model.setAddress2(Order_Datas.get(i).getAddress2());
            mdatas.add(model);
        }


        adapter.setData(mdatas);

    }


    @Override
    @Instrumented
    public void onClick(View view) {
        // Reports the click to the GrowingIO analytics agent before handling it.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.textview1:
                finish();
                break;
            case R.id.change_textview:

                Intent intent2 = new Intent(OrderConfirmActivity.this, AddressSelectActivity.class);
                // FromType is set to 1 for the picker. This activity receives a new address only
                // through the static handler's what 1 message.
                intent2.putExtra("FromType", "1");


                startActivity(intent2);

                break;

            case R.id.pay_textview:
                // Builds one create entry per cart item, using its count, refId and type, with its
                // coupon number as the voucher.
                String user_id = getAccountsTable().getId();

                List<ShoppingCreateModel> userShoppingCartList = new ArrayList<ShoppingCreateModel>();


                for (int i = 0; i < Order_Datas.size(); i++) {
                    ShoppingCreateModel model2 = new ShoppingCreateModel();
                    model2.setCount(Order_Datas.get(i).getNum());
                    model2.setRefId(Order_Datas.get(i).getRefId());
                    model2.setType(Order_Datas.get(i).getType());
                    model2.setVoucherNo(Order_Datas.get(i).getCoupons_no());

                    userShoppingCartList.add(model2);
                }

                // Contact details are taken from the text on screen: the enabled address from
                // get_address, or the last one pushed through the handler. If neither has arrived
                // yet, they are the layout's initial text.
                String userName = name_textview.getText().toString().trim();
                String tel = tel_textview.getText().toString().trim();
                String address = address_textview.getText().toString().trim();

                // The reply arrives as a shoppingcreateByCash HttpRequestEvent, or as an
                // HttpRequestErrorEvent on failure.
                CoreHttpApi.ShoppingCart_createByCash(userShoppingCartList, user_id, address, tel, userName);
                break;
            default:
                break;
        }
    }

    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        switch (apiNo) {
            case "shoppingcreateByCash":
                try {
                    Gson gson = new Gson();
                    OrderConfirmbean orderConfirmbean = gson.fromJson(result, OrderConfirmbean.class);
                    LogHelper.i("创建商品订单:" + result);
                    // Status is compared as a string. A null status or malformed JSON throws and
                    // lands in the catch, which only logs and shows nothing to the user.
                    if (orderConfirmbean.getStatus().equals("200")) {
                        // Nothing to pay: skip the payment screen
                        String all_price = total_textview.getText().toString().trim().toString().replace("￥", "");
                        if (Double.parseDouble(all_price) <= 0) {
                            ToolsHelper.showInfo(OrderConfirmActivity.this, "支付成功");
                            Intent intent = new Intent(OrderConfirmActivity.this, OrderActivity2.class);
                            startActivity(intent);
                            finish();


                        } else {
                            Intent intent = new Intent(this, ClientSDKActivity.class);
                            // Passes the whole parsed reply to the payment screen. This activity
                            // is not finished and stays open underneath.
                            intent.putExtra("OrderList", orderConfirmbean);
                            startActivity(intent);
                        }
                    } else {
                        ToolsHelper.showInfo(OrderConfirmActivity.this, "订单创建失败");
                    }
                } catch (Exception e) {
                    LogHelper.e("创建商品订单", e);
                    e.printStackTrace();
                }
                break;
            case "get_address":
                // Every entry with status EBL writes all three fields, so if several match, the
                // last one wins. If none matches, the fields are left as they were.
                final AddressBean address = GsonImplHelp.get().toObject(result, AddressBean.class);

                for (int j = 0; j < address.getData().size(); j++) {
                    if (address.getData().get(j).getStatus().equals("EBL")) {

                        name_textview.setText(address.getData().get(j).getUserName());
                        tel_textview.setText(address.getData().get(j).getTel());
                        address_textview.setText(address.getData().get(j).getDetailAddress());
                    }
                }
                break;
            default:
                break;
        }
    }

    public void onEventMainThread(HttpRequestErrorEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        // The loading dialog is dismissed for every failed request, whatever its apiNo.
        LoadingDialog.dismissDialog();
        switch (apiNo) {
            case "shoppingcreateByCash":
                // If parsing fails before status is read, status stays 0 and the message reports
                // status 0. If only errorMessage is missing, the parsed status is kept with an
                // empty message.
                int status = 0;
                String errorMessage = "";
                try {
                    JSONObject jsonObject;
                    jsonObject = new JSONObject(result);
                    status = jsonObject.getInt("status");

                    errorMessage = jsonObject.getString("errorMessage");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // An error reply whose status is 200 shows no message.
                if (status != 200) {
                    ToolsHelper.showInfo(OrderConfirmActivity.this, "订单创建失败" + status + " , " + errorMessage);
                }

                break;
            default:
                break;
        }
    }
}
