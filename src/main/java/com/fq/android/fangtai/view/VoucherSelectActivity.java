/*
 * Shows the account's usable coupons in a list and passes the chosen one back to
 * WebViewHelpActivity. initData starts the coupon request and creates a static Handler; selection
 * messages posted to it record the coupon's name, number and type and check that item. The
 * EventBus reply for "get_coupons" fills mdatas1 with coupons whose status is "EBL", or shows an
 * empty message. The toggle marks no coupon chosen by clearing NAME and unchecking every item.
 * Confirming sends the held values through WebViewHelpActivity.mhandler and finishes. EventBus
 * registration spans onStart to onStop, and the static handler is dropped in onDestroy.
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
import com.fq.android.fangtai.view.adapter.VoucherSelectAdapter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 *  优惠卷界面
 * */

public class VoucherSelectActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_title_tv)
    TextView top_title_tv;//标题

    @Bind(R.id.top_back_btn)
    Button top_back_btn;//返回按钮

    @Bind(R.id.top_bg_iv)
    ImageView top_bg_iv;//标题背景

    @Bind(R.id.msg_textview)
    TextView msg_textview;//无优惠卷提示


    @Bind(R.id.recyclerview1)
    RecyclerView recyclerview1;//优惠卷列表

    @Bind(R.id.togglebutton)
    ToggleButton togglebutton;//选中按钮

    @Bind(R.id.exchange_layout)
    RelativeLayout exchange_layout;//点击选中切换按钮


    @Bind(R.id.msg_layout1)
    LinearLayout msg_layout1;//无优惠卷提示布局

    @Bind(R.id.select_textview)
    TextView select_textview;//确认选择


    private VoucherSelectAdapter adapter1;

    /**
     * Backing list shared by the adapter, the selection handler and the toggle listener; item
     * indexes here are the positions carried in selection messages.
     */
    private List<CouponModel> mdatas1 = new ArrayList<CouponModel>();


    /**
     * Current selection, empty until a selection message arrives; confirm sends whatever is held
     * at that moment.
     */
    private String NAME = "";
    private String NUMBER = "";
    private String TYPE = "";

    /**
     * Static so code outside this instance can post selections; it stays reachable only until
     * onDestroy clears it.
     */
    public static Handler mhandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // A failure here, such as registering an instance twice, is printed and ignored, so the
        // activity keeps running without stopping.
        try {
            EventBus.getDefault().register(VoucherSelectActivity.this);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(VoucherSelectActivity.this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The anonymous Handler holds this activity, so pending messages are removed and the
        // static reference is dropped to stop it outliving the screen.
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

        // The reply arrives later as an HttpRequestEvent with apiNo "get_coupons", handled in
        // onEventMainThread.
        CoreHttpApi.Get_Coupons(getAccountsTable().getId(), "1", "5");
        mhandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        NAME = msg.getData().getString("NAME"); //优惠卷标题
                        NUMBER = msg.getData().getString("NUMBER");//优惠卷编号
                        TYPE = msg.getData().getString("TYPE");//优惠卷使用范围

                        // arg1 must be a valid index into mdatas1 or get throws. With three
                        // coupons and arg1 = 2, items 0 and 1 are unchecked and item 2 is checked.
                        int position = msg.arg1;
                        for (int i = 0; i < mdatas1.size(); i++) {
                            mdatas1.get(i).setIs_checked(false);
                        }
                        mdatas1.get(position).setIs_checked(true);
                        // Unchecking the "no coupon" toggle fires its listener with false, which
                        // does nothing, so the new selection is kept.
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
        // Dismissed by whichever event handler receives the request's success or error reply.
        LoadingDialog.showDialog(this,"请稍后");
        //标题
        top_title_tv.setText(getResources().getString(R.string.coupon_select_title));
        //返回按钮
        top_back_btn.setVisibility(View.VISIBLE);
        top_title_tv.setTextColor(getResources().getColor(R.color.white));
        top_back_btn.setBackgroundColor(getResources().getColor(R.color.white));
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
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);

                // Only the checked state acts; unchecking, as the selection handler does, leaves
                // the list alone.
                if (isChecked) {
                    NAME = "";
                    for (int i = 0; i < mdatas1.size(); i++) {
                        mdatas1.get(i).setIs_checked(false);
                    }
                    adapter1.setData(mdatas1);
                    adapter1.notifyDataSetChanged();
                }
            }


        });
    }

    /**
     * 初始化优惠卷列表
     */
    private void initRecycleview1() {
        List<CouponModel> mdailydata = new ArrayList<CouponModel>();
        // Starts empty and is given mdatas1 once the coupon reply has been parsed.
        adapter1 = new VoucherSelectAdapter(VoucherSelectActivity.this, new ArrayList<CouponModel>());
        recyclerview1.setLayoutManager(new LinearLayoutManager(this));
        recyclerview1.setItemAnimator(null);
        recyclerview1.setAdapter(adapter1);

        recyclerview1.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            }
        });
        recyclerview1.setAdapter(adapter1);

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {

            case R.id.top_back_btn://返回按钮
                finish();
                break;
            case R.id.exchange_layout://选中切换按钮
                // Fires the toggle listener only when the state changes; if already checked,
                // nothing happens.
                togglebutton.setChecked(true);
                break;
            case R.id.select_textview://确认选择
                //发送handler

                Message message = new Message();
                Bundle bundle = new Bundle();
                message.what = 1;

                // The outgoing keys ("Voucher_Title" and so on) differ from the ones read from
                // incoming selection messages.
                bundle.putString("Voucher_Title", NAME);
                bundle.putString("Voucher_NUMBER",NUMBER);
                bundle.putString("Voucher_TYPE", TYPE);
                message.setData(bundle);
                // WebViewHelpActivity.mhandler must be non-null here, or a NullPointerException is
                // thrown before finish runs.
                WebViewHelpActivity.mhandler.sendMessage(message);
                finish();

                break;

            default:
                break;
        }
    }

    /**
     * 主线程返回数据
     */
    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        // Dismissed before checking apiNo, so a reply for any API closes the loading dialog.
        LoadingDialog.dismissDialog();
        switch (apiNo) {

            case "get_coupons":


                CouponsBean mCouponBean =  GsonImplHelp.get().toObject(result,CouponsBean.class);
                CouponModel mcouponModel = null;
                if (mCouponBean != null && mCouponBean.getData() != null && mCouponBean.getData().getVoucherListNormal() != null)
                for (int i = 0; i < mCouponBean.getData().getVoucherListNormal().size(); i++) {
                    // Keeps only entries with status "EBL"; for statuses EBL, other, EBL, two
                    // models are added. A null status would throw here.
                    if (mCouponBean.getData().getVoucherListNormal().get(i).getStatus().equals("EBL")){
                        mcouponModel = new CouponModel();
                        mcouponModel.setStatus(mCouponBean.getData().getVoucherListNormal().get(i).getStatus());//优惠卷状态
                        mcouponModel.setTitle(mCouponBean.getData().getVoucherListNormal().get(i).getTitle());//优惠卷名称
                        mcouponModel.setRemark(mCouponBean.getData().getVoucherListNormal().get(i).getDesc());//优惠卷描述
                        mcouponModel.setVoucherNo(mCouponBean.getData().getVoucherListNormal().get(i).getVoucherNo());//优惠卷编号
                        mcouponModel.setStartDate(mCouponBean.getData().getVoucherListNormal().get(i).getStartDate());//开始时间
                        mcouponModel.setEndDate(mCouponBean.getData().getVoucherListNormal().get(i).getEndDate());//到期时间
                        mcouponModel.setType(mCouponBean.getData().getVoucherListNormal().get(i).getType());//使用范围
                        mcouponModel.setIs_checked(false);
                        mdatas1.add(mcouponModel);
                    }
                }

                adapter1.setData(mdatas1);
                adapter1.notifyDataSetChanged();
                // When nothing was kept, the list is hidden and the empty-message layout is shown
                // in its place.
                if (mdatas1.size() == 0) {//无优惠卷数据
                    recyclerview1.setVisibility(View.GONE);
                    msg_layout1.setVisibility(View.VISIBLE);
                } else {
                    recyclerview1.setVisibility(View.VISIBLE);
                }
                if (mdatas1.size() == 0) {//无数据
                    msg_textview.setText("暂无优惠卷");
                    recyclerview1.setVisibility(View.GONE);
                }

                break;
        }
    }

    /**
     * On a failed request only the dialog is closed; the list stays empty and the empty-message
     * layout is not shown.
     */
    public void onEventMainThread(HttpRequestErrorEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        LoadingDialog.dismissDialog();

    }

}
