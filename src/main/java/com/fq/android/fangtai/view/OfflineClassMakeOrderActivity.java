package com.fq.android.fangtai.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.ChooseConsumerCardBean;
import com.fq.android.fangtai.data.CookColleageBean;
import com.fq.android.fangtai.db.AccountsTable;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.manage.AccountManager;
import com.fq.android.fangtai.utils.MIntentUtil;
import com.fq.android.fangtai.view.dialog.OrderChooseExperienceTicketDialog;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Books an offline cooking class (id in offline_class_make_order_id_key, see
 * MIntentUtil.openOfflineClassMakeOrderActivity): shows the class, lets the buyer choose how many
 * places and an experience ticket, and creates the cash order, after which the order list opens
 * for paying.
 */
public class OfflineClassMakeOrderActivity extends BaseActivity {

    private String mClassId;
    private CookColleageBean.DataBean.CurriculumnListBean mClass;
    private final List<ChooseConsumerCardBean.DataBean> mTickets = new ArrayList<>();
    private ChooseConsumerCardBean.DataBean mTicket;
    private int mTicketIndex = -1;
    private int mCount = 1;
    private TextView mNameTv;
    private TextView mStoreTv;
    private TextView mPriceTv;
    private TextView mCountTv;
    private TextView mTicketTv;

    @Override
    protected int initContentView() {
        return R.layout.activity_offline_class_make_order;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        mClassId = getIntent().getStringExtra("offline_class_make_order_id_key");
        ((TextView) findViewById(R.id.top_title_tv)).setText("课程报名");
        mNameTv = (TextView) findViewById(R.id.make_order_name_tv);
        mStoreTv = (TextView) findViewById(R.id.make_order_store_tv);
        mPriceTv = (TextView) findViewById(R.id.make_order_price_tv);
        mCountTv = (TextView) findViewById(R.id.make_order_count_tv);
        mTicketTv = (TextView) findViewById(R.id.make_order_ticket_tv);
        View back = findViewById(R.id.top_back_btn);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(OfflineClassMakeOrderActivity$$Lambda$1.lambdaFactory$(this));
        findViewById(R.id.make_order_count_minus_bt).setOnClickListener(OfflineClassMakeOrderActivity$$Lambda$2.lambdaFactory$(this));
        findViewById(R.id.make_order_count_add_bt).setOnClickListener(OfflineClassMakeOrderActivity$$Lambda$3.lambdaFactory$(this));
        findViewById(R.id.make_order_submit_bt).setOnClickListener(OfflineClassMakeOrderActivity$$Lambda$4.lambdaFactory$(this));
        makeChooseLL();
        showCount();
    }

    @Override
    protected void initData() {
        LoadingDialog.showDialog(this, "加载中，请稍后");
        CoreHttpApi.requestCurriculumnDetail(mClassId);
        AccountsTable account = AccountManager.getInstance().getAccountsTable();
        if (account != null) {
            CoreHttpApi.requestAvailableVoucherList(mClassId, account.getId());
        }
    }

    /** The ticket row: with no usable ticket a tap only says so, otherwise it opens the chooser. */
    private void makeChooseLL() {
        View chooseLL = findViewById(R.id.make_order_ticket_ll);
        if (mTickets.isEmpty()) {
            mTicketTv.setText("暂无可用体验券");
            chooseLL.setOnClickListener(OfflineClassMakeOrderActivity$$Lambda$5.lambdaFactory$());
        } else {
            mTicketTv.setText(mTicket == null ? mTickets.size() + "张可用" : mTicket.getTitle());
            chooseLL.setOnClickListener(OfflineClassMakeOrderActivity$$Lambda$6.lambdaFactory$(this));
        }
    }

    private void showCount() {
        mCountTv.setText(String.valueOf(mCount));
        if (mClass != null) {
            double total = mClass.getPrice() * mCount - (mTicket == null ? 0 : mTicket.getPrice());
            mPriceTv.setText("￥" + String.format("%.2f", Math.max(0, total)));
        }
    }

    void _lambda$initView$0(View view) {
        finish();
    }

    void _lambda$initView$1(View view) {
        if (mCount > 1) {
            mCount--;
            showCount();
        }
    }

    void _lambda$initView$2(View view) {
        // No more places than the class still has.
        if (mClass == null || mCount < mClass.getTotalCount() - mClass.getCurrentCount()) {
            mCount++;
            showCount();
        } else {
            ToolsHelper.showInfo(this, "名额不足");
        }
    }

    void _lambda$initView$3(View view) {
        AccountsTable account = AccountManager.getInstance().getAccountsTable();
        if (account == null) {
            MIntentUtil.openLoginActivity(this);
            return;
        }
        if (mClass == null) {
            return;
        }
        LoadingDialog.showDialog(this, "正在提交");
        CoreHttpApi.requestCreateByCash(account.getNickName(), account.getId(), account.getTel(), "",
                String.valueOf(mCount), "", "", mClassId, "2", mTicket == null ? "" : mTicket.getVoucherNo());
    }

    static void _lambda$makeChooseLL$4(View view) {
        ToolsHelper.showInfo(view.getContext(), "暂无可用体验券");
    }

    void _lambda$makeChooseLL$6(View view) {
        new OrderChooseExperienceTicketDialog(this, mTickets, mTicketIndex,
                OfflineClassMakeOrderActivity$$Lambda$7.lambdaFactory$(this)).show();
    }

    void _lambda$null$5(ChooseConsumerCardBean.DataBean bean, int index) {
        mTicket = bean;
        mTicketIndex = index;
        makeChooseLL();
        showCount();
    }

    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult result = event.getResult();
        String apiNo = result.getApiNo();
        if (("curriculumn_detail_key" + mClassId).equals(apiNo)) {
            LoadingDialog.dismissDialog();
            mClass = GsonImplHelp.get().toObject(new JsonParser().parse(result.getResult()).getAsJsonObject()
                    .get("data").toString(), CookColleageBean.DataBean.CurriculumnListBean.class);
            if (mClass != null) {
                mNameTv.setText(mClass.getCurriculumName());
                mStoreTv.setText(mClass.getStore() == null ? "" : mClass.getStore().getStoreName());
                showCount();
            }
        } else if ("available_voucherlist_key".equals(apiNo)) {
            ChooseConsumerCardBean bean = GsonImplHelp.get().toObject(result.getResult(), ChooseConsumerCardBean.class);
            mTickets.clear();
            if (bean != null && bean.getData() != null) {
                mTickets.addAll(bean.getData());
            }
            makeChooseLL();
        } else if ("order_create_by_cash_key".equals(apiNo)) {
            LoadingDialog.dismissDialog();
            ToolsHelper.showInfo(this, "报名成功，请完成支付");
            MIntentUtil.openMOrderListActivity(this);
            finish();
        }
    }

    public void onEventMainThread(HttpRequestErrorEvent event) {
        String apiNo = event.getResult().getApiNo();
        if (("curriculumn_detail_key" + mClassId).equals(apiNo) || "order_create_by_cash_key".equals(apiNo)) {
            LoadingDialog.dismissDialog();
            String msg = event.getResult().getResult();
            ToolsHelper.showInfo(this, TextUtils.isEmpty(msg) ? "请求失败" : "请求失败，请稍后再试");
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
