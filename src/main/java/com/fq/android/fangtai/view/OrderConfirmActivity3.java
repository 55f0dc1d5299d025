/*
 * Confirms an order before payment. It shows the shop and items passed in the starting intent,
 * loads the user's delivery address, asks the server for the shipping cost and an order check,
 * gathers optional invoice choices and, once the check has passed, sends a create-order request.
 * Requests go out through CoreHttpApi, and replies come back as events that onEventMainThread
 * routes by API name. An address reply or handler message sets the region names, getCarriage_Check
 * then re-queries cost and check, and the check reply sets Order_Checked, which the pay click
 * reads. isBuyQuickly picks the buy-now request variants.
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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.AddressBean;
import com.fq.android.fangtai.data.OrderCreateBean;
import com.fq.android.fangtai.data.OrderTicketBean;
import com.fq.android.fangtai.data.OrderTicketModel;
import com.fq.android.fangtai.data.ShopCartDetailModel;
import com.fq.android.fangtai.data.ShoppingCartModel2;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.utils.StoreUtil;
import com.fq.android.fangtai.view.adapter.OrderConfirmAdapter2;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderConfirmActivity3 extends BaseActivity implements
        View.OnClickListener {

    @Bind(R.id.top_title_tv)
    TextView top_title_tv;
    @Bind(R.id.top_back_btn)
    Button top_back_btn;
    @Bind(R.id.top_bg_iv)
    ImageView top_bg_iv;
    /**
     * Acts as the pay button. It is enabled and colored red once an address reply or handler
     * message supplies a name or phone.
     */
    @Bind(R.id.pay_textview)
    TextView pay_textview; // 支付

    @Bind(R.id.name_textview)
    TextView name_textview; // 收货人姓名
    @Bind(R.id.tel_textview)
    TextView tel_textview; // 收货人电话
    @Bind(R.id.address_textview)
    TextView address_textview; // 地址
    @Bind(R.id.change_textview)
    TextView change_textview; // 地址切换

    @Bind(R.id.shopname_textview)
    TextView shopname_textview; // 店铺名称
    @Bind(R.id.total_price_textview)
    TextView total_price_textview; // 总价

    @Bind(R.id.cost_textview)
    TextView cost_textview; // 运费
    /**
     * Its trimmed text is sent as the order remark when pay is clicked.
     */
    @Bind(R.id.remark_edittext)
    TextView remark_edittext; // 备注
    @Bind(R.id.ticket_desc_imageview)
    ImageView ticket_desc_imageview; // 发票说明

    @Bind(R.id.address_layout)
    RelativeLayout address_layout;
    @Bind(R.id.ticket_msg_layout)
    LinearLayout ticket_msg_layout;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * When checked, the pay click copies the invoice codes and texts into the ticket model.
     */
    @Bind(R.id.togglebutton)
    ToggleButton togglebutton;
    /**
     * The invoice toggles come in three pairs. Each pair's listeners keep one button checked and
     * the other cleared, and write "1" or "2" into FPXS, FPLX or TTLX.
     */
    @Bind(R.id.invoice_form_togglebutton1)
    ToggleButton invoice_form_togglebutton1;
    @Bind(R.id.invoice_form_togglebutton2)
    ToggleButton invoice_form_togglebutton2;
    @Bind(R.id.ticket_type_togglebutton1)
    ToggleButton ticket_type_togglebutton1;
    @Bind(R.id.ticket_type_togglebutton2)
    ToggleButton ticket_type_togglebutton2;
    @Bind(R.id.rise_type_togglebutton1)
    ToggleButton rise_type_togglebutton1;
    @Bind(R.id.rise_type_togglebutton2)
    ToggleButton rise_type_togglebutton2;
    /**
     * Its trimmed text becomes the ticket title. Its label dwmc_textview switches between 姓名 and
     * 单位名称 with the rise_type pair.
     */
    @Bind(R.id.dwmc_edittext)
    EditText dwmc_edittext;
    /**
     * Sent as the tax number. It sits in nsr_layout, which is hidden while rise_type_togglebutton1
     * is checked.
     */
    @Bind(R.id.sbh_edittext)
    EditText sbh_edittext;
    @Bind(R.id.dwmc_textview)
    TextView dwmc_textview;
    @Bind(R.id.nsr_layout)
    RelativeLayout nsr_layout;

    private OrderConfirmAdapter2<ShoppingCartModel2> adapter;
    /**
     * The address fields start empty and are filled by the address reply or handler message 1.
     * getCarriage_Check sends whatever they hold, so a request made before either arrives goes out
     * with empty region names.
     */
    private String UserId = "";
    private String ShopUuid = "";
    private String ReceiptAddressId = "";
    private String ProvinceName = "";
    private String CityName = "";
    private String AreaName = "";
    /**
     * Replaced by the intent's list in initdata.
     */
    private List<ShoppingCartModel2> OrderList = new ArrayList<>();
    /**
     * The codes stay empty until a listener of the matching toggle pair runs. If neither button of
     * a pair ever changes, its code reaches the ticket model as an empty string.
     */
    private String FPXS = "";
    private String FPLX = "";
    private String TTLX = "";
    /**
     * Set to true only by a check reply with status 200, and forced false by other replies and by
     * check errors. Pay creates an order only while it is true.
     */
    private boolean Order_Checked = false;
    private boolean isBuyQuickly = false;
    /**
     * Built once in initdata from the intent lines using getShopdetail_uuid, and reused by every
     * cost and check request.
     */
    private List<ShopCartDetailModel> shoplist;

    /**
     * Boolean intent extra read in initView. When it is absent the value is false, which selects
     * the cart variants of the requests.
     */
    public static final String FROM_BUG_QUICKLY_KEY = "from_bug_quickly_key"; // 从立即购买进入

    public OrderConfirmActivity3() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // A registration failure is only printed. The activity then receives no replies, so
            // Order_Checked stays false and pay only shows the check-failed notice.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        // Pairs with the registration in onStart. Replies that arrive while the activity is
        // stopped are not delivered here.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_order_confirm3;
    }

    @Override
    protected void onDestroy() {
        // Pending messages are removed first, so none of them runs against a destroyed activity.
        // The static field is cleared only while it still points to this instance's handler, so a
        // newer instance that has since replaced it keeps its own.
        if (ownHandler != null) {
            ownHandler.removeCallbacksAndMessages(null);
            if (handler == ownHandler) {
                handler = null;
            }
            ownHandler = null;
        }
        super.onDestroy();
    }

    /**
     * This instance's handler, kept apart from the shared static field so onDestroy can tell
     * whether that field still belongs to it.
     */
    private Handler ownHandler;

    @Override
    protected void initData() {
        // Created here and published through the public static field, so code outside this class
        // can post to it. Only msg.what 1 is handled; any other code is ignored.
        handler = ownHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:// 修改地址后更新地址
                        // Message 1 carries the chosen address as Bundle strings. A missing key
                        // yields null, which setText shows as empty text and which is stored as is
                        // in the region fields and ReceiptAddressId.
                        String NAME = msg.getData().getString("NAME");
                        String PHONE = msg.getData().getString("PHONE");
                        String ID = msg.getData().getString("ID");
                        String Address = msg.getData().getString("Address");
                        ProvinceName = msg.getData().getString("ProvinceName");
                        CityName = msg.getData().getString("CityName");
                        AreaName = msg.getData().getString("AreaName");

                        name_textview.setText(NAME);
                        tel_textview.setText(PHONE);
                        address_textview.setText(Address);
                        ReceiptAddressId = ID;

                        // Pay is disabled only when both name and phone are blank after trimming.
                        // For example, name "A" with phone "" enables it.
                        if (name_textview.getText().toString().trim().equals("")
                                && tel_textview.getText().toString().trim().equals("")) {
                            pay_textview.setBackgroundColor(getResources().getColor(R.color.gray));
                            pay_textview.setEnabled(false);
                        } else {
                            pay_textview.setBackgroundColor(getResources().getColor(R.color.icon_red));
                            pay_textview.setEnabled(true);
                        }
                        // Re-queries cost and check because the region has just changed. Pay
                        // depends on the new check reply to set Order_Checked.
                        getCarriage_Check();
                        break;
                }
            }
        };
    }

    /**
     * Shared across instances. It is null before initData runs and after onDestroy of the instance
     * that set it.
     */
    public static Handler handler;

    @Override
    protected void initView() {
        // Read before initdata, which uses it to choose the request variants.
        isBuyQuickly = getIntent().getBooleanExtra(FROM_BUG_QUICKLY_KEY, false);
        init();
        initListener();
        // The adapter must exist before initdata calls setData on it, so init_recyclerview has to
        // run first.
        init_recyclerview();
        initdata();
    }

    private void init() {
        top_title_tv.setText(getResources().getString(R.string.order_confirm_title));
        top_back_btn.setVisibility(View.VISIBLE);
        top_title_tv.setTextColor(getResources().getColor(R.color.white));
        top_back_btn.setBackgroundColor(getResources().getColor(R.color.white));
        // Clearing the background after setting a color leaves the back button with no background
        // at all.
        top_back_btn.setBackground(null);
        top_bg_iv.setBackgroundColor(getResources().getColor(R.color.top_black));
    }

    private void initListener() {
        top_back_btn.setOnClickListener(this);
        pay_textview.setOnClickListener(this);
        change_textview.setOnClickListener(this);
        address_layout.setOnClickListener(this);

        invoice_form_togglebutton1
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                            boolean isChecked) {
                        // Checking button 1 clears button 2, whose listener then sets button 1
                        // checked; that does nothing, since it already is. The pair settles on
                        // FPXS "1". Unchecking button 1 checks button 2 instead, so FPXS becomes
                        // "2".
                        if (isChecked) {
                            invoice_form_togglebutton2.setChecked(false);
                            FPXS = "1";
                        } else {
                            invoice_form_togglebutton2.setChecked(true);
                            FPXS = "2";
                        }
                    }
                });

        invoice_form_togglebutton2
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                            boolean isChecked) {
                        if (isChecked) {
                            invoice_form_togglebutton1.setChecked(false);
                            FPXS = "2";
                        } else {
                            invoice_form_togglebutton1.setChecked(true);
                            FPXS = "1";
                        }
                    }
                });

        ticket_type_togglebutton1
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                            boolean isChecked) {
                        if (isChecked) {
                            ticket_type_togglebutton2.setChecked(false);
                            FPLX = "1";
                        } else {
                            ticket_type_togglebutton2.setChecked(true);
                            FPLX = "2";
                        }
                    }
                });

        ticket_type_togglebutton2
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                            boolean isChecked) {
                        if (isChecked) {
                            ticket_type_togglebutton1.setChecked(false);
                            FPLX = "2";
                        } else {
                            ticket_type_togglebutton1.setChecked(true);
                            FPLX = "1";
                        }
                    }
                });

        // Besides setting the code, this pair swaps the title label and shows the tax-number row
        // only for TTLX "2". For example, checking rise_type_togglebutton1 gives TTLX "1", the
        // label 姓名 and a hidden nsr_layout.
        rise_type_togglebutton1
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                            boolean isChecked) {
                        if (isChecked) {
                            TTLX = "1";
                            rise_type_togglebutton2.setChecked(false);
                            dwmc_textview.setText("姓名");
                            nsr_layout.setVisibility(View.GONE);
                        } else {
                            TTLX = "2";
                            rise_type_togglebutton2.setChecked(true);
                            dwmc_textview.setText("单位名称");
                            nsr_layout.setVisibility(View.VISIBLE);
                        }
                    }
                });

        rise_type_togglebutton2
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                            boolean isChecked) {
                        if (isChecked) {
                            TTLX = "2";
                            rise_type_togglebutton1.setChecked(false);
                            dwmc_textview.setText("单位名称");
                            nsr_layout.setVisibility(View.VISIBLE);
                        } else {
                            TTLX = "1";
                            rise_type_togglebutton1.setChecked(true);
                            dwmc_textview.setText("姓名");
                            nsr_layout.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void init_recyclerview() {
        // The adapter starts with an empty list; initdata fills it with the intent's lines.
        adapter = new OrderConfirmAdapter2<>(getActivity(),
                new ArrayList<ShoppingCartModel2>());
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With no item animator, changes are redrawn without animation.
        recyclerview.setItemAnimator(null);
        // getItemOffsets leaves outRect as it was passed in, so this decoration adds no spacing
        // between items.
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view,
                    RecyclerView parent, RecyclerView.State state) {
            }
        });
        recyclerview.setAdapter(adapter);
    }

    private void initdata() {
        // The account id keys both the address request and the create-order call.
        UserId = getAccountsTable().getId();
        Intent intent = getIntent();
        // The intent must carry OrderList, because the loop below reads its size. The unchecked
        // cast assumes the extra holds ShoppingCartModel2 items.
        OrderList = (List<ShoppingCartModel2>) getIntent().getSerializableExtra("OrderList");
        String ShopName = intent.getStringExtra("ShopName");
        ShopUuid = intent.getStringExtra("ShopUuid");
        String TotalPrice = intent.getStringExtra("TotalPrice");
        shopname_textview.setText(ShopName);
        // The total is shown exactly as passed, with a ￥ prefix; if the extra is missing, the
        // label shows ￥null.
        total_price_textview.setText("￥" + TotalPrice);
        adapter.setData(OrderList);
        // Turning the switch on requests the shop's invoice options each time and shows the
        // section; the reply decides which toggles are visible. Turning it off only hides the
        // section and leaves FPXS, FPLX and TTLX as they were.
        togglebutton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    CoreHttpApi.GetTicketMsg(ShopUuid);
                    ticket_msg_layout.setVisibility(View.VISIBLE);
                } else {
                    ticket_msg_layout.setVisibility(View.GONE);
                }
            }
        });
        // Asynchronous. Its reply fills the address and region and then calls getCarriage_Check
        // again.
        CoreHttpApi.GetAddress(UserId);

        shoplist = new ArrayList<>();
        // Each cart line becomes one entry holding its getShopdetail_uuid value, SKU and count.
        // For example, two lines give a two-entry list.
        for (int i = 0; i < OrderList.size(); i++) {
            ShopCartDetailModel model = new ShopCartDetailModel();
            model.setUuid(OrderList.get(i).getShopdetail_uuid());
            model.setSkuUuid(OrderList.get(i).getSkuUuid());
            model.setCount(OrderList.get(i).getNumber());
            shoplist.add(model);
        }
        // The first cost and check requests go out here, before the address reply, using whatever
        // the region fields hold at this point.
        if (isBuyQuickly) {
            CoreHttpApi.Get_Order_carriage_Buyquickly(AreaName, CityName, ProvinceName,
                    shoplist, ShopUuid);
            CoreHttpApi.Get_Order_Check_Buyquickly(AreaName, CityName, ProvinceName,
                    shoplist, ShopUuid);
        } else {
            getCarriage_Check();
        }
    }

    /**
     * Sends one cost request and one check request with the current region and shoplist. Their
     * replies arrive as get_order_carriage and get_order_check. It is called from initdata, from
     * the address reply and from handler message 1.
     */
    private void getCarriage_Check() {
        if (isBuyQuickly) { // lines bought at once are in no cart: they carry their goods and count
            CoreHttpApi.Get_Order_carriage_Buyquickly(AreaName, CityName, ProvinceName, shoplist, ShopUuid);
            CoreHttpApi.Get_Order_Check_Buyquickly(AreaName, CityName, ProvinceName, shoplist, ShopUuid);
            return;
        }
        CoreHttpApi.Get_Order_carriage(AreaName, CityName, ProvinceName,
                shoplist, ShopUuid);
        CoreHttpApi.Get_Order_Check(AreaName, CityName, ProvinceName,
                shoplist, ShopUuid);
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.top_back_btn:
                finish();
                break;

            case R.id.address_layout:
                intent = new Intent(OrderConfirmActivity3.this, AddressSelectActivity.class);
                intent.putExtra("FromType", "3");
                startActivity(intent);
                break;
            case R.id.pay_textview: // 点击支付创建订单
                // An order is created only after a check reply with status 200. Otherwise a notice
                // is shown and nothing is sent.
                if (Order_Checked) {
                    OrderTicketModel ticketModel = new OrderTicketModel();
                    // With the invoice switch off, all five invoice fields go out as empty
                    // strings, whatever the toggles and text boxes hold.
                    boolean withInvoice = togglebutton.isChecked();
                    ticketModel.setIndentInvoice(withInvoice ? FPXS : "");
                    ticketModel.setInvoiceHead(withInvoice ? TTLX : "");
                    ticketModel.setInvoiceType(withInvoice ? FPLX : "");
                    ticketModel.setTaxNumber(withInvoice ? sbh_edittext.getText().toString()
                            .trim() : "");
                    ticketModel.setTitle(withInvoice ? dwmc_edittext.getText().toString()
                            .trim() : "");
                    // This local list shadows the field and uses getUuid for each line, so the
                    // create call sends those values rather than the getShopdetail_uuid values
                    // held in the field.
                    List<ShopCartDetailModel> shoplist = new ArrayList<>();
                    for (int i = 0; i < OrderList.size(); i++) {
                        ShopCartDetailModel model = new ShopCartDetailModel();
                        model.setUuid(OrderList.get(i).getUuid());
                        model.setSkuUuid(OrderList.get(i).getSkuUuid());
                        model.setCount(OrderList.get(i).getNumber());
                        shoplist.add(model);
                    }
                    // Either call's reply comes back as create_ordernumber.
                    if (isBuyQuickly) {
                        CoreHttpApi.Create_OrderNumber_New_Buyquickly(ticketModel, ReceiptAddressId,
                                remark_edittext.getText().toString().trim(), shoplist, UserId);
                    } else {
                        CoreHttpApi.Create_OrderNumber_New(ticketModel, ReceiptAddressId,
                                remark_edittext.getText().toString().trim(), shoplist, UserId);
                    }
                } else {
                    ToolsHelper.showInfo(OrderConfirmActivity3.this, "订单校验未通过");
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onEventMainThread(final HttpRequestEvent event) {
        // Replies are routed by API name; any name not listed below is ignored.
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        JSONObject jo;
        switch (apiNo) {
            case "get_order_check":
                LogHelper.i("订单校验:" + result);
                // check_status starts empty, so unparsable JSON or a missing status leaves
                // Order_Checked false.
                String check_status = "";
                try {
                    jo = new JSONObject(result);
                    check_status = jo.getString("status");
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                if (check_status.equals("200")) {
                    Order_Checked = true;
                } else {
                    Order_Checked = false;
                }
                break;

            case "get_order_carriage":
                LogHelper.i("运费:" + result);
                // If parsing fails, data stays empty and the label shows only ￥.
                String data = "";
                try {
                    jo = new JSONObject(result);
                    data = jo.getString("data");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                cost_textview.setText("￥" + data);
                break;
            case "get_address": // 获取收货地址
                AddressBean addressBean = GsonImplHelp
                        .get().toObject(
                                result, AddressBean.class);
                LogHelper
                        .i("获取收货地址:" + result);
                // Every entry whose status is EBL overwrites the shown address and region, so when
                // there are several the last one wins. When there are none, the labels and fields
                // keep their earlier values.
                for (int i = 0; i < addressBean.getData().size(); i++) {
                    if (addressBean.getData().get(i).getStatus().equals("EBL")) {
                        name_textview.setText(addressBean.getData().get(i)
                                .getUserName());
                        tel_textview.setText(addressBean.getData().get(i)
                                .getTel());
                        address_textview.setText(addressBean.getData().get(i)
                                .getDetailAddress());
                        ReceiptAddressId = addressBean.getData().get(i).getId();
                        ProvinceName = addressBean.getData().get(i).getProvinceName();
                        CityName = addressBean.getData().get(i).getCityName();
                        AreaName = addressBean.getData().get(i).getAreaName();
                    }
                }

                if (name_textview.getText().toString().trim().equals("")
                        && tel_textview.getText().toString().trim()
                        .equals("")) {
                    pay_textview.setBackgroundColor(getResources().getColor(R.color.gray));
                    pay_textview.setEnabled(false);
                } else {
                    pay_textview.setBackgroundColor(getResources().getColor(R.color.icon_red));
                    pay_textview.setEnabled(true);
                }
                // Called after the loop, so cost and check use the region that was just found.
                getCarriage_Check();
                break;
            case "get_ticketmsg": // 根据店铺id获取发票信息
                LogHelper
                        .i("根据店铺id获取发票信息:" + result);
                OrderTicketBean ticketBean = GsonImplHelp.get().toObject(result,
                        OrderTicketBean.class);
                // Each of the three lists controls one toggle pair. Two entries show both buttons,
                // and one entry shows only the button matching its "1" or "2" code. An empty or
                // longer list hides both, and a single entry with any other code leaves visibility
                // unchanged. For example, invoice form ["2"] shows only
                // invoice_form_togglebutton2.
                if (ticketBean.getData().getInvoiceForm().size() == 2) { // 发票形式
                    invoice_form_togglebutton1.setVisibility(View.VISIBLE);
                    invoice_form_togglebutton2.setVisibility(View.VISIBLE);
                } else if (ticketBean.getData().getInvoiceForm().size() == 1) {
                    if (ticketBean.getData().getInvoiceForm().get(0)
                            .equals("1")) {
                        invoice_form_togglebutton1.setVisibility(View.VISIBLE);
                        invoice_form_togglebutton2.setVisibility(View.GONE);
                    } else if (ticketBean.getData().getInvoiceForm().get(0)
                            .equals("2")) {
                        invoice_form_togglebutton1.setVisibility(View.GONE);
                        invoice_form_togglebutton2.setVisibility(View.VISIBLE);
                    }
                } else {
                    invoice_form_togglebutton1.setVisibility(View.GONE);
                    invoice_form_togglebutton2.setVisibility(View.GONE);
                }

                // getInvoiceHead controls the ticket_type pair, whose listeners set FPLX.
                if (ticketBean.getData().getInvoiceHead().size() == 2) { // 发票种类
                    ticket_type_togglebutton1.setVisibility(View.VISIBLE);
                    ticket_type_togglebutton2.setVisibility(View.VISIBLE);
                } else if (ticketBean.getData().getInvoiceHead().size() == 1) {
                    if (ticketBean.getData().getInvoiceHead().get(0)
                            .equals("1")) {
                        ticket_type_togglebutton1.setVisibility(View.VISIBLE);
                        ticket_type_togglebutton2.setVisibility(View.GONE);
                    } else if (ticketBean.getData().getInvoiceHead().get(0)
                            .equals("2")) {
                        ticket_type_togglebutton1.setVisibility(View.GONE);
                        ticket_type_togglebutton2.setVisibility(View.VISIBLE);
                    }
                } else {
                    ticket_type_togglebutton1.setVisibility(View.GONE);
                    ticket_type_togglebutton2.setVisibility(View.GONE);
                }

                // getInvoice_type controls the rise_type pair, whose listeners set TTLX and the
                // title label.
                if (ticketBean.getData().getInvoice_type().size() == 2) { // 发票抬头类型
                    rise_type_togglebutton1.setVisibility(View.VISIBLE);
                    rise_type_togglebutton2.setVisibility(View.VISIBLE);
                } else if (ticketBean.getData().getInvoice_type().size() == 1) {
                    if (ticketBean.getData().getInvoice_type().get(0)
                            .equals("1")) {
                        rise_type_togglebutton1.setVisibility(View.VISIBLE);
                        rise_type_togglebutton2.setVisibility(View.GONE);
                    } else if (ticketBean.getData().getInvoice_type().get(0)
                            .equals("2")) {
                        rise_type_togglebutton1.setVisibility(View.GONE);
                        rise_type_togglebutton2.setVisibility(View.VISIBLE);
                    }
                } else {
                    rise_type_togglebutton1.setVisibility(View.GONE);
                    rise_type_togglebutton2.setVisibility(View.GONE);
                }
                break;

            case "create_ordernumber":
                LogHelper
                        .i("创建订单:" + result);

                OrderCreateBean orderCreateBean = GsonImplHelp.get().toObject(result, OrderCreateBean.class);
                // Status 200 opens the online payment list with the order's uuid, indent number
                // and shop id, plus the starting intent's pay_from_key extra, and then closes this
                // screen.
                if (orderCreateBean.getStatus().equals("200")) {
                    //跳转支付方式
                    String orderId = orderCreateBean.getData().getUuid(); // 该订单的id
                    String orderName = orderCreateBean.getData().getIndentNumber(); // 订单号
                    String shopId = orderCreateBean.getData().getShopUuid();
                    final String fromValue = getIntent().getStringExtra("pay_from_key");
                    StoreUtil.openPayOnlineListActivity(this, fromValue, orderId, orderName, shopId);
                    finish();
                } else {
                    ToolsHelper.showInfo(OrderConfirmActivity3.this, "订单失败");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 如果HTTP请求报错，则在这里处理，可不处理
     *
     * @param event
     */
    public void onEventMainThread(HttpRequestErrorEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        // The loading dialog is dismissed for every failed request, whatever its API.
        LoadingDialog.dismissDialog();
        switch (apiNo) {
            case "create_ordernumber":
                LogHelper.i("创建订单error:" + result);
                int status = 0;
                String errorMessage = "";
                // status starts at 0, so a body that is not JSON still shows the notice, with 0
                // and an empty message appended.
                try {
                    JSONObject jso = new JSONObject(result);
                    status = jso.getInt("status");
                    errorMessage = jso.getString("errorMessage");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A body status of 200 produces no notice here.
                if (status != 200) {
                    ToolsHelper.showInfo(OrderConfirmActivity3.this, "订单创建失败" + status + errorMessage);
                }
                break;
            case "get_ticketmsg": // 根据店铺id获取发票信息
                LogHelper
                        .i("根据店铺id获取发票信息ERROR:" + result);
                break;
            case "get_order_carriage": // 运费
                LogHelper.i("运费ERROR:" + result);
                break;
            case "get_order_check": // 订单校验
                LogHelper.i("订单校验ERROR:" + result);
                // A failed check forces Order_Checked false, so pay stays blocked until a later
                // check succeeds.
                Order_Checked = false;
                break;
        }
    }
}
