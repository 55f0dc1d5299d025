/*
 * Shows the details of one order. On start it reads the order number, the status code and the
 * origin tag from the launching Intent, styles the title bar and prepares an empty list. It then
 * requests the user's addresses and the order detail through CoreHttpApi and sets up to three
 * action buttons according to the status. Responses come back as EventBus events on the main
 * thread, keyed by an api name, and fill the address, header, item list, carriage and total. A
 * public static handler lets other code push an address into the screen, and a broadcast with the
 * action finish_order_info closes it. Going back first opens the cart or the order list when the
 * origin tag names one of them.
 */
package com.fq.android.fangtai.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.AddressBean;
import com.fq.android.fangtai.data.OrderDetailNewBean;
import com.fq.android.fangtai.data.ShoppingCartModel2;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.utils.TimeUtil;
import com.fq.android.fangtai.view.adapter.OrderDetailAdapter2;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener, so the title bar button and the other wired views all
 * arrive in one onClick.
 */
public class OrderDetailActivity2 extends BaseActivity implements View.OnClickListener
{
    /**
     * Public and static so code outside this activity can post to the current screen. It holds the
     * handler made in initData and is cleared in onDestroy only if it still belongs to this
     * instance.
     */
    public static Handler handler;
    /**
     * These fields are filled by the generated ViewBinder when the layout is bound and are null
     * before binding and after unbinding.
     */
    @Bind(R.id.top_title_tv)
    TextView top_title_tv;
    @Bind(R.id.top_back_btn)
    Button top_back_btn;
    @Bind(R.id.top_bg_iv)
    ImageView top_bg_iv;
    @Bind(R.id.name_textview)
    TextView name_textview;
    @Bind(R.id.tel_textview)
    TextView tel_textview;
    @Bind(R.id.address_textview)
    TextView address_textview;
    @Bind(R.id.change_textview)
    TextView change_textview;
    @Bind(R.id.status_textview)
    TextView status_textview;
    @Bind(R.id.number_textview)
    TextView number_textview;
    @Bind(R.id.createtime_textview)
    TextView createtime_textview;
    @Bind(R.id.remark_textview)
    TextView remark_textview;
    @Bind(R.id.shopname_textview)
    TextView shopname_textview;
    @Bind(R.id.cost_textview)
    TextView cost_textview;
    @Bind(R.id.total_price_textview)
    TextView total_price_textview;
    @Bind(R.id.address_layout)
    RelativeLayout address_layout;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.right_textview)
    TextView right_textview;
    @Bind(R.id.center_textview)
    TextView center_textview;
    @Bind(R.id.left_textview)
    TextView left_textview;
    /**
     * Origin tag from the pay_from_key extra. clickBack reads it to choose a screen to open before
     * finishing, and it is null when the extra is absent.
     */
    private String mFromValue;
    /**
     * Created empty in init_recyclerview and refilled by updateView each time an order detail
     * response arrives.
     */
    private OrderDetailAdapter2 adapter;
    /**
     * Kept so that onDestroy unregisters exactly the receiver that initView registered. It stays
     * null if that registration never ran, and unRegisterFinishReceiver checks for this.
     */
    private FinishReceiver mFinishReceiver;
    /**
     * Private reference to the same handler, so onDestroy can tell whether the static field still
     * points at this instance's handler.
     */
    private Handler mOwnHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        try
        {
            // The exception is printed and swallowed, so a failed registration, such as a second
            // register call on the same instance, does not stop the activity from starting.
            EventBus.getDefault().register(this);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onStop()
    {
        // After this call, HttpRequestEvent and HttpRequestErrorEvent posts are no longer
        // delivered here, so a response that arrives while the screen is stopped is not shown.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected int initContentView()
    {
        // This layout must contain all 19 ids the ViewBinder looks up, or binding throws.
        return R.layout.activity_order_detail2;
    }

    @Override
    protected void initData()
    {
        // A single chained assignment makes the static handler and mOwnHandler the same object,
        // which onDestroy relies on. A later instance overwrites the static field with its own
        // handler.
        handler = mOwnHandler = new Handler()
        {
            @Override
            public void handleMessage(Message msg)
            {
                switch (msg.what)
                {

                    // A message whose what is 1 carries the address in its Bundle under NAME,
                    // PHONE and Address. The strings go straight into the contact views, and a
                    // missing key yields null, which is passed to setText as it is.
                    case 1: // 获取默认地址
                        String NAME = msg.getData().getString("NAME");
                        String PHONE = msg.getData().getString("PHONE");
                        msg.getData().getString("ID");
                        String Address = msg.getData().getString("Address");

                        name_textview.setText(NAME);
                        tel_textview.setText(PHONE);
                        address_textview.setText(Address);
                        break;


                    default:
                        break;
                }
            }
        };
    }

    @Override
    protected void initView()
    {
        // The origin is read first. The views are then styled and wired, and the adapter is built
        // before initdata sends the request whose detail response fills it. The finish receiver is
        // registered last.
        Intent intent = getIntent();
        mFromValue = intent.getStringExtra("pay_from_key");
        init();
        initListener();
        init_recyclerview();
        initdata();
        registerFinishReceiver();
    }

    @Override
    protected void onDestroy()
    {
        unRegisterFinishReceiver();
        // The shared handler is cleared only while it is still this instance's own. If another
        // instance has replaced it since, it is left alone so that instance keeps receiving
        // messages.
        if (handler == mOwnHandler)
        {
            handler = null;
        }
        super.onDestroy();
    }

    private void init()
    {
        // Title bar styling: white title text, a visible back button with its background removed,
        // and top_bg_iv painted top_black behind both.
        top_title_tv.setText("订单详情");
        top_back_btn.setVisibility(View.VISIBLE);
        top_title_tv.setTextColor(getResources().getColor(R.color.white));
        top_back_btn.setBackgroundColor(getResources().getColor(R.color.white));
        top_back_btn.setBackground(null);
        top_bg_iv.setBackgroundColor(getResources().getColor(R.color.top_black));
    }

    private void initListener()
    {
        // change_textview and address_layout also route to onClick, but its switch acts only on
        // top_back_btn, so taps on them fall into the default branch and have no effect.
        top_back_btn.setOnClickListener(this);
        change_textview.setOnClickListener(this);
        address_layout.setOnClickListener(this);
    }

    private void init_recyclerview()
    {
        // The adapter starts with an empty list so it can be attached before any data arrives.
        adapter = new OrderDetailAdapter2(getActivity(), new ArrayList<ShoppingCartModel2>());

        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With no item animator, replacing the list in updateView redraws the rows without change
        // animations.
        recyclerview.setItemAnimator(null);
        // getItemOffsets leaves outRect as it is passed in, so the rows get no extra spacing.
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration()
        {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
            {
            }
        });
        recyclerview.setAdapter(adapter);

    }


    private void initdata()
    {
        // The account id identifies the user whose addresses are requested.
        String UserId = getAccountsTable().getId();
        Intent intent = getIntent();
        String indentNumber = intent.getStringExtra("indentNumber");
        // The status extra is required: it is dereferenced below without a null check, so the
        // launching code must pass it.
        String status = intent.getStringExtra("status");//1待付款，2支付中，3已付款，4已发货，5已完成，6已取消，7已关闭，8已删除

        LogHelper.i("订单号:" + indentNumber);
        // Both requests go out together, and their answers come back as separate events in either
        // order. get_address fills the contact views and orderdetail_new fills the rest.
        CoreHttpApi.GetAddress(UserId);
        CoreHttpApi.OrderDetailNew(indentNumber);


        // Each branch sets the status label and configures the right, center and left buttons, and
        // hides with GONE any button that status does not use. A status outside 1 to 8 matches no
        // branch, so the label and buttons keep their layout defaults. For example, status 2 shows
        // only the right button, which is labelled for contacting customer service.
        if (status.equals("1")) //1待付款
        {
            status_textview.setText("状态:待支付");

            right_textview.setText("立即支付");
            right_textview.setTextColor(getResources().getColor(R.color.white));
            right_textview.setBackground(getResources().getDrawable(R.drawable.btn_radius_bg_red5));
            // Outside status 6, every button listener only reports the tap through
            // VdsAgent.onClick and shows a short message naming the action with
            // ToolsHelper.showInfo.
            right_textview.setOnClickListener(new View.OnClickListener()
            {
                @Override
                @Instrumented
                public void onClick(View v)
                {
                    VdsAgent.onClick(this, v);
                    ToolsHelper.showInfo(OrderDetailActivity2.this, "立即支付");
                }
            });

            center_textview.setText("取消订单");
            center_textview.setTextColor(getResources().getColor(R.color.black));
            center_textview.setBackground(getResources().getDrawable(R.drawable.btn_radius_bg_gray3));
            center_textview.setOnClickListener(new View.OnClickListener()
            {
                @Override
                @Instrumented
                public void onClick(View v)
                {
                    VdsAgent.onClick(this, v);
                    ToolsHelper.showInfo(OrderDetailActivity2.this, "取消订单");

                }
            });

            left_textview.setText("联系客服");
            left_textview.setTextColor(getResources().getColor(R.color.black));
            left_textview.setBackground(getResources().getDrawable(R.drawable.btn_radius_bg_gray3));
            left_textview.setOnClickListener(new View.OnClickListener()
            {
                @Override
                @Instrumented
                public void onClick(View v)
                {
                    VdsAgent.onClick(this, v);
                    ToolsHelper.showInfo(OrderDetailActivity2.this, "联系客服");
                }
            });
        }
        else if (status.equals("2")) //2支付中
        {
            status_textview.setText("状态:支付中");

            right_textview.setText("联系客服");
            right_textview.setTextColor(getResources().getColor(R.color.black));
            right_textview.setBackground(getResources().getDrawable(R.drawable.btn_radius_bg_gray3));
            right_textview.setOnClickListener(new View.OnClickListener()
            {
                @Override
                @Instrumented
                public void onClick(View v)
                {
                    VdsAgent.onClick(this, v);
                    ToolsHelper.showInfo(OrderDetailActivity2.this, "联系客服");
                }
            });

            // GONE rather than empty text, so the two unused buttons take no space in the row.
            center_textview.setVisibility(View.GONE);
            left_textview.setVisibility(View.GONE);
        }
        else if (status.equals("3")) //  3已付款/待发货
        {
            status_textview.setText("状态:已付款/待发货");

            right_textview.setText("申请退款");
            right_textview.setTextColor(getResources().getColor(R.color.black));
            right_textview.setBackground(getResources().getDrawable(R.drawable.btn_radius_bg_gray3));
            right_textview.setOnClickListener(new View.OnClickListener()
            {
                @Override
                @Instrumented
                public void onClick(View v)
                {
                    VdsAgent.onClick(this, v);
                    ToolsHelper.showInfo(OrderDetailActivity2.this, "申请退款");
                }
            });

            center_textview.setText("联系客服");
            center_textview.setTextColor(getResources().getColor(R.color.black));
            center_textview.setBackground(getResources().getDrawable(R.drawable.btn_radius_bg_gray3));
            center_textview.setOnClickListener(new View.OnClickListener()
            {
                @Override
                @Instrumented
                public void onClick(View v)
                {
                    VdsAgent.onClick(this, v);
                    ToolsHelper.showInfo(OrderDetailActivity2.this, "联系客服");
                }
            });

            left_textview.setVisibility(View.GONE);
        }
        else if (status.equals("4")) // 4已发货/待收货
        {
            status_textview.setText("状态:已发货/待收货");

            right_textview.setText("确认收货");
            right_textview.setTextColor(getResources().getColor(R.color.white));
            right_textview.setBackground(getResources().getDrawable(R.drawable.btn_radius_bg_red5));
            right_textview.setOnClickListener(new View.OnClickListener()
            {
                @Override
                @Instrumented
                public void onClick(View v)
                {
                    VdsAgent.onClick(this, v);
                    ToolsHelper.showInfo(OrderDetailActivity2.this, "确认收货");
                }
            });

            center_textview.setText("查看物流");
            center_textview.setTextColor(getResources().getColor(R.color.black));
            center_textview.setBackground(getResources().getDrawable(R.drawable.btn_radius_bg_gray3));
            center_textview.setOnClickListener(new View.OnClickListener()
            {
                @Override
                @Instrumented
                public void onClick(View v)
                {
                    VdsAgent.onClick(this, v);
                    ToolsHelper.showInfo(OrderDetailActivity2.this, "查看物流");
                }
            });

            left_textview.setText("联系客服");
            left_textview.setTextColor(getResources().getColor(R.color.black));
            left_textview.setBackground(getResources().getDrawable(R.drawable.btn_radius_bg_gray3));
            left_textview.setOnClickListener(new View.OnClickListener()
            {
                @Override
                @Instrumented
                public void onClick(View v)
                {
                    VdsAgent.onClick(this, v);
                    ToolsHelper.showInfo(OrderDetailActivity2.this, "联系客服");
                }
            });
        }
        else if (status.equals("5")) //5已收货/已完成
        {
            status_textview.setText("状态:已收货/已完成");

            right_textview.setText("申请售后");
            right_textview.setTextColor(getResources().getColor(R.color.white));
            right_textview.setBackground(getResources().getDrawable(R.drawable.btn_radius_bg_red5));
            right_textview.setOnClickListener(new View.OnClickListener()
            {
                @Override
                @Instrumented
                public void onClick(View v)
                {
                    VdsAgent.onClick(this, v);
                    ToolsHelper.showInfo(OrderDetailActivity2.this, "申请售后");
                }
            });

            center_textview.setText("查看物流");
            center_textview.setTextColor(getResources().getColor(R.color.black));
            center_textview.setBackground(getResources().getDrawable(R.drawable.btn_radius_bg_gray3));
            center_textview.setOnClickListener(new View.OnClickListener()
            {
                @Override
                @Instrumented
                public void onClick(View v)
                {
                    VdsAgent.onClick(this, v);
                    ToolsHelper.showInfo(OrderDetailActivity2.this, "查看物流");
                }
            });

            left_textview.setText("联系客服");
            left_textview.setTextColor(getResources().getColor(R.color.black));
            left_textview.setBackground(getResources().getDrawable(R.drawable.btn_radius_bg_gray3));
            left_textview.setOnClickListener(new View.OnClickListener()
            {
                @Override
                @Instrumented
                public void onClick(View v)
                {
                    VdsAgent.onClick(this, v);
                    ToolsHelper.showInfo(OrderDetailActivity2.this, "联系客服");
                }
            });
        }
        else if (status.equals("6")) //6已取消
        {
            status_textview.setText("状态:已取消");

            right_textview.setText("申请退款");
            right_textview.setTextColor(getResources().getColor(R.color.black));
            right_textview.setBackground(getResources().getDrawable(R.drawable.btn_radius_bg_gray3));
            right_textview.setOnClickListener(new View.OnClickListener()
            {
                @Override
                @Instrumented
                public void onClick(View v)
                {
                    VdsAgent.onClick(this, v);
                    ToolsHelper.showInfo(OrderDetailActivity2.this, "申请退款");

                    // In the cancelled state both buttons open ReturnBackActivity after the
                    // message. No extra is attached, so that screen receives no order number from
                    // here.
                    Intent intent = new Intent(OrderDetailActivity2.this, ReturnBackActivity.class);
                    startActivity(intent);
                }
            });

            center_textview.setText("联系客服");
            center_textview.setTextColor(getResources().getColor(R.color.black));
            center_textview.setBackground(getResources().getDrawable(R.drawable.btn_radius_bg_gray3));
            center_textview.setOnClickListener(new View.OnClickListener()
            {
                @Override
                @Instrumented
                public void onClick(View v)
                {
                    VdsAgent.onClick(this, v);
                    ToolsHelper.showInfo(OrderDetailActivity2.this, "联系客服");

                    Intent intent = new Intent(OrderDetailActivity2.this, ReturnBackActivity.class);
                    startActivity(intent);
                }
            });

            left_textview.setVisibility(View.GONE);
        }
        else if (status.equals("7")) //7已关闭
        {
            status_textview.setText("状态:已关闭");

            right_textview.setText("联系客服");
            right_textview.setTextColor(getResources().getColor(R.color.black));
            right_textview.setBackground(getResources().getDrawable(R.drawable.btn_radius_bg_gray3));
            right_textview.setOnClickListener(new View.OnClickListener()
            {
                @Override
                @Instrumented
                public void onClick(View v)
                {
                    VdsAgent.onClick(this, v);
                    ToolsHelper.showInfo(OrderDetailActivity2.this, "联系客服");
                }
            });

            center_textview.setVisibility(View.GONE);
            left_textview.setVisibility(View.GONE);
        }
        else if (status.equals("8")) //8已删除
        {
            status_textview.setText("状态:已删除");

            right_textview.setText("联系客服");
            right_textview.setTextColor(getResources().getColor(R.color.black));
            right_textview.setBackground(getResources().getDrawable(R.drawable.btn_radius_bg_gray3));
            right_textview.setOnClickListener(new View.OnClickListener()
            {
                @Override
                @Instrumented
                public void onClick(View v)
                {
                    VdsAgent.onClick(this, v);
                    ToolsHelper.showInfo(OrderDetailActivity2.this, "联系客服");
                }
            });

            center_textview.setVisibility(View.GONE);
            left_textview.setVisibility(View.GONE);
        }
    }

    @Override
    @Instrumented
    public void onClick(View v)
    {
        // Only the back button is handled. Every other view registered in initListener reaches the
        // default branch and does nothing.
        VdsAgent.onClick(this, v);
        switch (v.getId())
        {
            case R.id.top_back_btn:
                clickBack();
                break;

            default:
                break;
        }
    }

    @Override
    public void onBackPressed()
    {
        // The system back key takes the same path as the title bar button, so both reopen the
        // origin screen when one is set. super is not called because clickBack finishes the
        // activity itself.
        clickBack();
    }

    private void clickBack()
    {
        // For example, pay_from_shop_care_value opens ShoppingCartActivity2 and
        // pay_from_order_value opens OrderActivity2. An empty tag or any other value opens
        // nothing, and in every case this screen then finishes.
        if (!TextUtils.isEmpty(mFromValue))
        {
            if (mFromValue.equals("pay_from_shop_care_value"))
            {
                Intent intent = new Intent();
                intent.setClass(this, ShoppingCartActivity2.class);
                startActivity(intent);
            }
            else if (mFromValue.equals("pay_from_order_value"))
            {
                Intent intent = new Intent();
                intent.setClass(this, OrderActivity2.class);
                startActivity(intent);
            }
        }
        finish();
    }


    private void updateView(OrderDetailNewBean orderListFreshBean) // 订单详情4.1
    {
        // Converts the server response into the adapter's model and fills the header, the list,
        // the carriage and the total. It expects getData, getShop and each detail's sku and
        // product to be non-null.
        List<ShoppingCartModel2> orderList = new ArrayList<>();


        //时间转换
        String create_time = TimeUtil.stampToDate4(orderListFreshBean.getData().getCreatedTime());

        shopname_textview.setText(orderListFreshBean.getData().getShop().getName());
        number_textview.setText(orderListFreshBean.getData().getIndentNumber());
        createtime_textview.setText(create_time);
        remark_textview.setText(orderListFreshBean.getData().getRemark());


        // One ShoppingCartModel2 is built per detail entry, copying the count, sku image and name,
        // price, product name, status and both uuids. An empty detail list gives an empty adapter.
        for (int i = 0; i < orderListFreshBean.getData().getIndentDetailList().size(); i++)
        {
            ShoppingCartModel2 model2 = new ShoppingCartModel2();

            model2.setNumber(orderListFreshBean.getData().getIndentDetailList().get(i).getCount());
            model2.setImg_url(orderListFreshBean.getData().getIndentDetailList().get(i).getSku().getImage());
            model2.setPrice(orderListFreshBean.getData().getIndentDetailList().get(i).getPrice());
            model2.setProduct_name(orderListFreshBean.getData().getIndentDetailList().get(i).getProduct().getName());
            model2.setDescription(orderListFreshBean.getData().getIndentDetailList().get(i).getSku().getName());
            model2.setStatus(orderListFreshBean.getData().getIndentDetailList().get(i).getStatus());
            model2.setIndentUuid(orderListFreshBean.getData().getIndentDetailList().get(i).getIndentUuid());
            model2.setSkuUuid(orderListFreshBean.getData().getIndentDetailList().get(i).getSkuUuid());

            orderList.add(model2);
        }

        // setData is handed a new list, so a second detail response replaces the rows rather than
        // adding to them.
        adapter.setData(orderList);

        //运费
        cost_textview.setText("￥" + String.valueOf(orderListFreshBean.getData().getCarriage()));
        //支付总价
        double payprice = Double.parseDouble(orderListFreshBean.getData().getPayPrice()) / 100;
        // payPrice arrives as a string and is divided by 100 before display. For example, "12345"
        // becomes 123.45 and shows as ￥123.45, while "100" shows as ￥1.0 because String.valueOf
        // prints the double. A non-numeric string makes parseDouble throw. The carriage above is
        // shown as received.
        total_price_textview.setText("￥" + String.valueOf(payprice));
    }


    // /////////////////////////////////////////////////////////////////////////
    //
    // 网络请求返回
    //
    // /////////////////////////////////////////////////////////////////////////
    @Override
    public void onEventMainThread(HttpRequestEvent event)
    {
        // Every successful response arrives here. apiNo selects the branch and result is the raw
        // JSON body that the branch parses.
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        switch (apiNo)
        {
            case "orderdetail_new":// 订单详情4.1

                // Parsing runs on the main thread, and updateView then writes to the views
                // directly, which is allowed because this handler runs on that thread.
                OrderDetailNewBean orderListFreshBean = GsonImplHelp.get().toObject(result, OrderDetailNewBean.class);
                LogHelper.i("订单详情4.1:" + result);
                updateView(orderListFreshBean);
                break;

            case "get_address": //获取收货地址

                AddressBean address = GsonImplHelp.get().toObject(result, AddressBean.class);
                // Each entry whose status is EBL is written into the contact views. If several
                // match, the last one wins; if none match, the views keep what they showed before,
                // such as an address pushed through handler.
                for (int i = 0; i < address.getData().size(); i++)
                {
                    if (address.getData().get(i).getStatus().equals("EBL"))
                    {
                        name_textview.setText(address.getData().get(i).getUserName());
                        tel_textview.setText(address.getData().get(i).getTel());
                        address_textview.setText(address.getData().get(i).getDetailAddress());
                    }
                }

                break;
            case "get_order_carriage": // 订单运费

                LogHelper.i("运费:" + result);

                // data stays empty when the body does not parse or has no data key, because
                // getString throws in that case. The cost view then shows only the currency sign.
                String data = "";
                try
                {
                    JSONObject jsonObject = new JSONObject(result);
                    data = jsonObject.getString("data");
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }

                cost_textview.setText("￥" + data);


                break;

            // These two api names are only logged here.
            case "get_order_check":
                LogHelper.i("订单校验:" + result);
                break;
            case "get_ticketmsg":

                LogHelper.i("根据店铺id获取发票信息:" + result);

                break;


            default:
                break;
        }
    }

    public void onEventMainThread(HttpRequestErrorEvent event)
    {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        // Any failure dismisses the loading dialog before logging, including failures for api
        // names not listed below.
        LoadingDialog.dismissDialog();
        switch (apiNo)
        {
            case "orderdetail_new": //订单详情4.1
                LogHelper.i("订单详情4.1ERROR:" + result);
                break;
            case "get_ticketmsg": // 根据店铺id获取发票信息
                LogHelper.i("根据店铺id获取发票信息ERROR:" + result);
                break;
            case "get_order_carriage": // 运费
                LogHelper.i("运费ERROR:" + result);
                break;
            case "get_order_check": // 订单校验
                LogHelper.i("订单校验ERROR:" + result);
                break;
            default:
                break;
        }

    }

    /**
     * Closes this screen when a broadcast with the action finish_order_info arrives, which lets
     * other code dismiss the order detail.
     */
    private class FinishReceiver extends BroadcastReceiver
    {

        @Override
        public void onReceive(Context context, Intent intent)
        {
            String action = intent.getAction();
            // The isEmpty test guards against a null action before the string comparison.
            if (!TextUtils.isEmpty(action) && action.equals("finish_order_info"))
            {
                finish();
            }
        }
    }

    private void registerFinishReceiver()
    {
        mFinishReceiver = new FinishReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("finish_order_info");
        // The receiver is registered on the activity, so it must be unregistered in onDestroy,
        // which unRegisterFinishReceiver does.
        registerReceiver(mFinishReceiver, filter);
    }

    private void unRegisterFinishReceiver()
    {
        // The null check covers a destroy that happens before initView has registered anything.
        if (null != mFinishReceiver)
        {
            unregisterReceiver(mFinishReceiver);
        }
    }

}
