package com.fq.android.fangtai.view;

import android.view.View;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.CookColleageBean;
import com.fq.android.fangtai.db.AccountsTable;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.helper.TimeHelper;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.manage.AccountManager;
import com.fq.android.fangtai.utils.DialogUtils;
import com.fq.android.fangtai.utils.MIntentUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.greenrobot.event.EventBus;

/**
 * Signs up for an offline activity (id in offline_class_make_order_id_key, see
 * MIntentUtil.openOfflineActMakeOrderActivity) paid with points: shows the activity, explains the
 * points it takes and creates the points order.
 */
public class OfflineActMakeOrderActivity extends BaseActivity {

    private String mActId;
    private CookColleageBean.DataBean.ActivityListBean mAct;
    private long mPoint;
    private String mProductId = "";

    @Override
    protected int initContentView() {
        return R.layout.activity_offline_act_make_order;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        mActId = getIntent().getStringExtra("offline_class_make_order_id_key");
        ((TextView) findViewById(R.id.top_title_tv)).setText("活动报名");
        View back = findViewById(R.id.top_back_btn);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(OfflineActMakeOrderActivity$$Lambda$1.lambdaFactory$(this));
        findViewById(R.id.make_order_point_ll).setOnClickListener(OfflineActMakeOrderActivity$$Lambda$2.lambdaFactory$(this));
        findViewById(R.id.make_order_act_detail_ll).setOnClickListener(OfflineActMakeOrderActivity$$Lambda$3.lambdaFactory$(this));
        findViewById(R.id.make_order_submit_bt).setOnClickListener(OfflineActMakeOrderActivity$$Lambda$4.lambdaFactory$(this));
    }

    @Override
    protected void initData() {
        LoadingDialog.showDialog(this, "加载中，请稍后");
        CoreHttpApi.requestActivityDetail(mActId);
    }

    void _lambda$initView$0(View view) {
        finish();
    }

    void _lambda$initView$1(View view) {
        DialogUtils.showMakeOrderPointDeductionDialog(this, mPoint);
    }

    void _lambda$initView$2(View view) {
        if (mAct != null) {
            MIntentUtil.openWebViewWithShare(this, mAct.getUrl(), mAct.getTitle(), mAct.getDesc(),
                    mAct.getPicture() == null ? "" : mAct.getPicture().getPath());
        }
    }

    void _lambda$initView$3(View view) {
        if (mAct == null) {
            ToolsHelper.showInfo(this, "请求失败，请稍后再试");
            return;
        }
        AccountsTable account = AccountManager.getInstance().getAccountsTable();
        if (account == null) {
            MIntentUtil.openLoginActivity(this);
            return;
        }
        LoadingDialog.showDialog(this, "正在提交");
        CoreHttpApi.requestCreateByIntegral(account.getId(), "", mProductId, mActId);
    }

    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult result = event.getResult();
        String apiNo = result.getApiNo();
        if (("activity_detail_key" + mActId).equals(apiNo)) {
            LoadingDialog.dismissDialog();
            JsonObject data = new JsonParser().parse(result.getResult()).getAsJsonObject().getAsJsonObject("data");
            mAct = GsonImplHelp.get().toObject(data.toString(), CookColleageBean.DataBean.ActivityListBean.class);
            mPoint = data.has("integral") ? data.get("integral").getAsLong() : 0;
            mProductId = data.has("productId") ? data.get("productId").getAsString() : mActId;
            if (mAct != null) {
                ((TextView) findViewById(R.id.make_order_name_tv)).setText(mAct.getTitle());
                ((TextView) findViewById(R.id.make_order_store_tv)).setText(mAct.getAddress());
                ((TextView) findViewById(R.id.make_order_time_tv)).setText(
                        TimeHelper.getDateStringString(mAct.getStartDate(), "yyyy.MM.dd HH:mm"));
                ((TextView) findViewById(R.id.make_order_price_tv)).setText(mPoint + "积分");
            }
        } else if ("order_create_by_integral_key".equals(apiNo)) {
            LoadingDialog.dismissDialog();
            ToolsHelper.showInfo(this, "报名成功");
            MIntentUtil.openMOrderListActivity(this);
            finish();
        }
    }

    public void onEventMainThread(HttpRequestErrorEvent event) {
        String apiNo = event.getResult().getApiNo();
        if (("activity_detail_key" + mActId).equals(apiNo) || "order_create_by_integral_key".equals(apiNo)) {
            LoadingDialog.dismissDialog();
            ToolsHelper.showInfo(this, "请求失败，请稍后再试");
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
