/*
 * Shows the signed-in user's coupons in a list, lets the user pick one or none, and passes the
 * choice to AlterShoppingCartPopwindow through that class's static handler. initData sends the
 * coupon request and creates the static mhandler. Messages with what 1 on mhandler mark a single
 * row as chosen, and the toggle clears every row. The reply arrives through EventBus in
 * onEventMainThread, which fills mdatas1 and shows either the list or an empty message. Tapping
 * select_textview sends NAME, NUMBER and TYPE in a what 2 message and closes the screen.
 */
package com.fq.android.fangtai.view;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.CouponModel;
import com.fq.android.fangtai.data.CouponsBean;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.view.adapter.CouponSelectAdapter;
import com.fq.android.fangtai.view.widget.AlterShoppingCartPopwindow;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CouponSelectActivity extends BaseActivity implements View.OnClickListener {
    // 顶部标题栏
    @Bind(R.id.top_title_tv)
    TextView top_title_tv;
    @Bind(R.id.top_back_btn)
    Button top_back_btn;
    @Bind(R.id.top_bg_iv)
    ImageView top_bg_iv;
    @Bind(R.id.msg_textview)
            TextView msg_textview;


    @Bind(R.id.recyclerview1)
    RecyclerView recyclerview1;
    @Bind(R.id.togglebutton)
    ToggleButton togglebutton;
    @Bind(R.id.exchange_layout)
    RelativeLayout exchange_layout;

    @Bind(R.id.msg_layout1)
    LinearLayout msg_layout1;
    @Bind(R.id.select_textview)
    TextView select_textview;

    /**
     * Created in initRecycleview1. Every later change to the list goes through setData followed by
     * notifyDataSetChanged, so onEventMainThread and the handler both need this to exist already.
     */
    private CouponSelectAdapter adapter1;

    /**
     * The rows shown in the list. They come only from the get_coupons reply, which appends to this
     * list; a second reply adds its coupons after the existing ones instead of replacing them.
     */
    List<CouponModel> mdatas1=new ArrayList<>();
    /**
     * Static so that other classes can post to it through the class name. It is set in initData
     * and reset to null in onDestroy, so code that sends to it must check for null outside that
     * window.
     */
    public static Handler mhandler;
    /**
     * Details of the chosen coupon. They are filled from a what 1 message and forwarded when
     * select_textview is tapped. They start empty, and checking the toggle clears only NAME.
     */
    private String  NAME="";
    private String  NUMBER="";
    private String  TYPE="";


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

     /**
      * Registration happens here and unregistration in onStop, so HTTP replies reach this screen
      * only while it is started. The catch absorbs any exception from register, such as a refused
      * second registration.
      */
     protected void onStart() {
        super.onStart();
        try {
            EventBus.getDefault().register(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Removes pending messages before the static reference is dropped, so nothing already
        // queued runs against a destroyed activity.
        if (mhandler != null) {
            mhandler.removeCallbacksAndMessages(null);
            mhandler = null;
        }
        super.onDestroy();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_coupon_select;
    }

    @Override
    protected void initData() {
        // Asks for the current account's coupons; the reply is handled in onEventMainThread.
        CoreHttpApi.Get_Coupons( getAccountsTable().getId(),"1","5");

        mhandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Only what 1 is handled. Its bundle carries the coupon details, and arg1 carries
                // the row index, which must be valid for mdatas1.
                switch (msg.what) {
                    case 1:
                        NAME=msg.getData().getString("NAME");
                        NUMBER=msg.getData().getString("NUMBER");
                        TYPE=msg.getData().getString("TYPE");
                      int position=msg.arg1;
                        // Example: with 4 rows and arg1 = 2, all four flags are cleared, row 2 is
                        // set, and the toggle is unchecked so that "no coupon" stops being the
                        // current choice.
                        for(int i=0;i<mdatas1.size();i++){
                            mdatas1.get(i).setIs_checked(false);
                        }
                        mdatas1.get(position).setIs_checked(true);
                        togglebutton.setChecked(false);
                        adapter1.setData(mdatas1);
                        adapter1.notifyDataSetChanged();
                        break;
                }
            }
        };
    }

    @Override
    protected void initView() {
        init();
        initListener();
        initRecycleview1();
    }

    private void init() {
        top_title_tv.setText(getResources().getString(R.string.coupon_select_title));
        top_back_btn.setVisibility(View.VISIBLE);
        top_title_tv.setTextColor(getResources().getColor(R.color.white));
        top_back_btn.setBackgroundColor(getResources().getColor(R.color.white));
        // Removes the white background that the line above set, so the back button ends up with no
        // background at all.
        top_back_btn.setBackground(null);
        top_bg_iv.setBackgroundColor(getResources().getColor(R.color.top_black));
    }

    private void initListener() {
        top_back_btn.setOnClickListener(this);
        exchange_layout.setOnClickListener(this);
        select_textview.setOnClickListener(this);

        togglebutton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VdsAgent.onCheckedChanged(this, compoundButton, b);
                // Only checking the toggle has an effect: it clears NAME and every row flag, which
                // means no coupon is chosen. NUMBER and TYPE keep their last values, and
                // unchecking the toggle does nothing here.
                if(b){
                    NAME="";
                    for(int i=0;i<mdatas1.size();i++){
                        mdatas1.get(i).setIs_checked(false);
                    }
                    adapter1.setData(mdatas1);
                    adapter1.notifyDataSetChanged();
                }
            }
        });
    }

    private void initRecycleview1() {
        List<CouponModel> mdatas = new ArrayList<CouponModel>();
        adapter1 = new CouponSelectAdapter(CouponSelectActivity.this, new ArrayList<CouponModel>());
        recyclerview1.setLayoutManager(new LinearLayoutManager(CouponSelectActivity.this));
        // With no item animator, notifyDataSetChanged redraws the changed check marks without
        // change animations.
        recyclerview1.setItemAnimator(null);
        recyclerview1.setAdapter(adapter1);

        // The decoration leaves outRect as it is, so rows get no extra spacing.
        recyclerview1.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            }
        });
        recyclerview1.setAdapter(adapter1);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.exchange_layout:
                // Tapping the row around the toggle only checks it. The toggle's listener then
                // clears the selection.
                togglebutton.setChecked(true);
                break;
            case R.id.select_textview:
               Message msg=new Message();
                msg.what=2;
                Bundle bundle = new Bundle();
                // The outgoing keys are NAME, voucherNo and TYPE; the coupon number travels under
                // voucherNo, not under NUMBER as in the incoming message.
                // AlterShoppingCartPopwindow.mhandler must be non-null here, or sendMessage fails
                // before finish runs.
                bundle.putString("NAME",NAME);
                bundle.putString("voucherNo",NUMBER);
                bundle.putString("TYPE",TYPE);
                msg.setData(bundle);
                AlterShoppingCartPopwindow.mhandler.sendMessage(msg);
               finish();
                break;
            default:
                break;
        }
    }
    /**
     * EventBus calls this on the main thread for each HttpRequestEvent while the screen is
     * registered. The loading dialog is dismissed for any apiNo, but only get_coupons changes the
     * list.
     */
    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        LoadingDialog.dismissDialog();
        switch (apiNo) {
            case "get_coupons":
                //获取优惠券列表
                CouponsBean couponBean = GsonImplHelp.get().toObject(result, CouponsBean.class);
                // If the bean, its data or its normal voucher list is null, the loop is skipped
                // and the empty branch below runs. Otherwise, three vouchers become three
                // unchecked CouponModel rows.
                if(couponBean!=null && couponBean.getData()!=null && couponBean.getData().getVoucherListNormal()!=null)
                for(int i=0;i<couponBean.getData().getVoucherListNormal().size();i++) {
                    CouponModel model = new CouponModel();
                    model.setStatus(couponBean.getData().getVoucherListNormal().get(i).getStatus());
                    model.setTitle(couponBean.getData().getVoucherListNormal().get(i).getTitle());
                    model.setRemark(couponBean.getData().getVoucherListNormal().get(i).getDesc());
                    model.setVoucherNo(couponBean.getData().getVoucherListNormal().get(i).getVoucherNo());
                    model.setStartDate(couponBean.getData().getVoucherListNormal().get(i).getStartDate());
                    model.setEndDate(couponBean.getData().getVoucherListNormal().get(i).getEndDate());
                    model.setType(couponBean.getData().getVoucherListNormal().get(i).getType());
                    model.setIs_checked(false);
                    mdatas1.add(model);
                }


                adapter1.setData(mdatas1);
                adapter1.notifyDataSetChanged();
            // An empty list hides the RecyclerView, shows msg_layout1 and sets the "no coupons"
            // text. Any rows at all show the list instead.
            if(mdatas1.size()==0){
                recyclerview1.setVisibility(View.GONE);
                msg_layout1.setVisibility(View.VISIBLE);
            }else{
                recyclerview1.setVisibility(View.VISIBLE);
            }
            if(mdatas1.size()==0){
                msg_textview.setText("暂无优惠券");
                recyclerview1.setVisibility(View.GONE);
            }
                break;
        }
    }
    /**
     * Only closes the loading dialog; the list and the selection stay as they were.
     */
    public void onEventMainThread(HttpRequestErrorEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        LoadingDialog.dismissDialog();
    }
 }
