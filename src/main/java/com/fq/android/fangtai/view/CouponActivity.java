/*
 * Shows the signed-in user's coupons in two lists, usable and expired, and lets the user delete
 * one or open the exchange screen. initData requests the coupons and installs a static handler
 * that turns a message into a delete request. Replies arrive as EventBus events on the
 * onEventMainThread methods, and only while the activity is between onStart and onStop. A
 * get_coupons reply is split into two new lists for the two adapters, and it decides which
 * headers, lists and dividers are visible. A successful delete reply requests the coupons again,
 * so the same path refreshes the screen.
 */
package com.fq.android.fangtai.view;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.CouponModel;
import com.fq.android.fangtai.data.CouponsBean;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.view.adapter.CouponAdapter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 优惠券页面
 */
public class CouponActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.top_title_tv)
    TextView top_title_tv;
    @Bind(R.id.top_back_btn)
    Button top_back_btn;//返回键
    @Bind(R.id.top_bg_iv)
    ImageView top_bg_iv;//状态栏和头部空间
    @Bind(R.id.coupon_textview)
    TextView coupon_textview;//优惠券textview
    @Bind(R.id.coupon_textview2)
    TextView coupon_textview2;//优惠券textview2
    @Bind(R.id.msg_textview)
    TextView msg_textview;//无数据提示
    @Bind(R.id.recyclerview1)
    RecyclerView recyclerview1;
    @Bind(R.id.recyclerview2)
    RecyclerView recyclerview2;
    @Bind(R.id.line0)
    View line0;
    @Bind(R.id.line1)
    View line1;
    @Bind(R.id.line2)
    View line2;
    @Bind(R.id.line3)
    View line3;
    @Bind(R.id.exchange_layout)
    RelativeLayout exchange_layout;//兑换优惠券
    @Bind(R.id.msg_layout1)
    LinearLayout msg_layout1;//空页面导航布局

    private CouponAdapter adapter1;
    private CouponAdapter adapter2;
    /**
     * Static so that code outside this instance can reach it. It is set in initData and cleared in
     * onDestroy, so it is null before initData runs and after destruction.
     */
    public static Handler mhandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // Registration makes this activity receive HttpRequestEvent and HttpRequestErrorEvent.
            // Any exception it throws is printed and ignored, so onStart still completes.
            EventBus.getDefault().register(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        // Once unregistered, replies that arrive while the activity is stopped are not delivered
        // to it.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (mhandler != null) {
            // Queued delete messages are discarded, and the static field no longer points at a
            // handler created by this activity.
            mhandler.removeCallbacksAndMessages(null);
            mhandler = null;
        }
        super.onDestroy();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void initData() {
        // The two string arguments are passed as given. The reply comes back later as a
        // get_coupons event, not as a return value.
        CoreHttpApi.Get_Coupons(getAccountsTable().getId(),"1","5");
        //删除优惠券监听
        mhandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        String id = String.valueOf(msg.obj);
                        CoreHttpApi.My_coupon_Delete(id);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    @Override
    protected void initView() {
        // init shows the loading dialog before the lists are set up. The dialog stays up until
        // onEventMainThread receives any reply or error.
        init();
        initListener();
        initRecycleview1();
        initRecycleview2();
    }

    /**
     * 基础布局
     */
    private void init() {
        LoadingDialog.showDialog(this, "请稍后");
        top_title_tv.setText(getResources().getString(R.string.coupon_title));
        top_back_btn.setVisibility(View.VISIBLE);
        top_title_tv.setTextColor(getResources().getColor(R.color.white));
        // The white background set here is replaced at once by setBackground(null), which leaves
        // the button with no background.
        top_back_btn.setBackgroundColor(getResources().getColor(R.color.white));
        top_back_btn.setBackground(null);
        top_bg_iv.setBackgroundColor(getResources().getColor(R.color.top_black));
    }

    /**
     * 注册监听器
     */
    private void initListener() {
        top_back_btn.setOnClickListener(this);
        exchange_layout.setOnClickListener(this);
    }

    /**
     * 与可用优惠券表关联所需要的方法
     */
    private void initRecycleview1() {
        // Starts with an empty list. Real data is swapped in later through setData when the
        // get_coupons reply arrives.
        List<CouponModel> mdatas = new ArrayList<>();
        adapter1 = new CouponAdapter(this, mdatas);
        recyclerview1.setLayoutManager(new LinearLayoutManager(this));
        // With no item animator, notifyDataSetChanged redraws rows without change animations.
        recyclerview1.setItemAnimator(null);
        recyclerview1.setAdapter(adapter1);
        // The decoration leaves outRect untouched, so rows get no extra offsets.
        recyclerview1.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            }
        });
        recyclerview1.setAdapter(adapter1);
    }

    /**
     * 与不可用优惠券表关联所需要的方法
     */
    private void initRecycleview2() {
        // Same setup as the usable list, but with its own adapter, which receives the expired
        // coupons.
        List<CouponModel> mdatas = new ArrayList<>();
        adapter2 = new CouponAdapter(this, mdatas);
        recyclerview2.setLayoutManager(new LinearLayoutManager(this));
        recyclerview2.setItemAnimator(null);
        recyclerview2.setAdapter(adapter2);
        recyclerview2.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            }
        });
        recyclerview2.setAdapter(adapter2);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // VdsAgent is told of the click before the screen's own handling.
        VdsAgent.onClick(this, view);
        Intent intent = null;
        // View ids other than the two cases match nothing and are ignored.
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();//返回键
                break;
            case R.id.exchange_layout://兑换优惠券
                intent = new Intent(this, CouponExchangeActivity.class);
                startActivity(intent);
        }
    }

    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        // The dialog is dismissed before the apiNo check, so a reply for any API closes it.
        LoadingDialog.dismissDialog();
        // Switching on a String needs apiNo to be non-null. Unknown apiNo values match no case.
        switch (apiNo) {
            case "get_coupons":
                Log.d("FT", apiNo + "优惠券页面" + result);
                // The raw JSON is parsed into CouponsBean. The loops below read getData and both
                // voucher lists without null checks, so the reply must contain them.
                CouponsBean couponBean = GsonImplHelp.get().toObject(result, CouponsBean.class);
                Log.d("FT", apiNo + "优惠券页面2" + result);
                List<CouponModel> mdatas1 = new ArrayList<>();
                List<CouponModel> mdatas2 = new ArrayList<>();
                int i;
                // Only normal vouchers whose status equals EBL go to the usable list. For example,
                // three normal vouchers with statuses EBL, EBL and another value yield two usable
                // rows.
                for (i = 0; i < couponBean.getData().getVoucherListNormal().size(); i++) {
                    if (couponBean.getData().getVoucherListNormal().get(i).getStatus().equals("EBL")) {//可用状态
                        CouponModel model = new CouponModel();
                        model.setId(couponBean.getData().getVoucherListNormal().get(i).getId());
                        model.setStatus(couponBean.getData().getVoucherListNormal().get(i).getStatus());
                        model.setTitle(couponBean.getData().getVoucherListNormal().get(i).getTitle());
                        model.setRemark(couponBean.getData().getVoucherListNormal().get(i).getDesc());
                        model.setVoucherNo(couponBean.getData().getVoucherListNormal().get(i).getVoucherNo());
                        model.setStartDate(couponBean.getData().getVoucherListNormal().get(i).getStartDate());
                        model.setEndDate(couponBean.getData().getVoucherListNormal().get(i).getEndDate());
                        mdatas1.add(model);
                    }
                }
                // Every expired voucher is copied without filtering, with desc stored as the
                // model's remark as in the loop above.
                for (i = 0; i < couponBean.getData().getVoucherListExpired().size(); i++) {
                    CouponModel mode2 = new CouponModel();
                    mode2.setId(couponBean.getData().getVoucherListExpired().get(i).getId());
                    mode2.setStatus(couponBean.getData().getVoucherListExpired().get(i).getStatus());
                    mode2.setTitle(couponBean.getData().getVoucherListExpired().get(i).getTitle());
                    mode2.setRemark(couponBean.getData().getVoucherListExpired().get(i).getDesc());
                    mode2.setVoucherNo(couponBean.getData().getVoucherListExpired().get(i).getVoucherNo());
                    mode2.setStartDate(couponBean.getData().getVoucherListExpired().get(i).getStartDate());
                    mode2.setEndDate(couponBean.getData().getVoucherListExpired().get(i).getEndDate());
                    mdatas2.add(mode2);
                }
                Log.d("FT", "优惠券可用数量:" + mdatas1.size() + "   优惠券失效数量:" + mdatas2.size());
                // Both adapters get freshly built lists, so each reply replaces the whole contents
                // rather than appending.
                adapter1.setData(mdatas1);
                adapter2.setData(mdatas2);
                adapter1.notifyDataSetChanged();
                adapter2.notifyDataSetChanged();
                // A section whose list is empty hides its header text and list, and a non-empty
                // one shows both. For example, 2 usable and 0 expired shows only the first
                // section.
                if (mdatas1.size() == 0) {
                    coupon_textview.setVisibility(View.GONE);
                    recyclerview1.setVisibility(View.GONE);
                } else {
                    coupon_textview.setVisibility(View.VISIBLE);
                    recyclerview1.setVisibility(View.VISIBLE);
                }
                if (mdatas2.size() == 0) {
                    coupon_textview2.setVisibility(View.GONE);
                    recyclerview2.setVisibility(View.GONE);
                } else {
                    coupon_textview2.setVisibility(View.VISIBLE);
                    recyclerview2.setVisibility(View.VISIBLE);
                }
                // With 0 usable and 0 expired, the empty-state text is shown and all four dividers
                // are hidden as well as both sections.
                if (mdatas1.size() == 0 && mdatas2.size() == 0) {
                    msg_textview.setText("暂无优惠券");
                    msg_textview.setVisibility(View.VISIBLE);
                    coupon_textview.setVisibility(View.GONE);
                    recyclerview1.setVisibility(View.GONE);
                    coupon_textview2.setVisibility(View.GONE);
                    recyclerview2.setVisibility(View.GONE);
                    line0.setVisibility(View.GONE);
                    line1.setVisibility(View.GONE);
                    line2.setVisibility(View.GONE);
                    line3.setVisibility(View.GONE);
                }
                break;
            case "my_Coupon_Delete":
                Log.d("FT", "删除优惠券:" + result);
                // status stays 0 when the reply is not JSON or lacks an int status, and that case
                // takes the failure branch.
                int status = 0;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    status = jsonObject.getInt("status");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (status == 200) {
                    ToolsHelper.showInfo(this, "删除成功");
                    // Fetching again reruns the get_coupons branch, which rebuilds both lists from
                    // the new reply.
                    CoreHttpApi.Get_Coupons(getAccountsTable().getId(),"1","5");
                } else {
                    ToolsHelper.showInfo(this, "删除失败");
                }
                break;
        }
    }

    /**
     * 优惠券数据页面失败处理
     */
    public void onEventMainThread(HttpRequestErrorEvent event) {
        // Errors from any API only close the dialog and log. The lists and visibility keep their
        // previous state.
        LoadingDialog.dismissDialog();
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        Log.d("FT", apiNo + "优惠券页面error" + result);
    }
}
