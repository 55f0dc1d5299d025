/*
 * Shows the member card for the level passed in under VIP_LEVEL_KEY: a level name, the matching
 * badge icon and a list of benefits built by VipDataUtil. initView must call initHead first,
 * because loadData writes to the title view that initHead looks up. It also asks CoreHttpApi for
 * the current account's member info, and the reply reaches onEventMainThread, which only logs it.
 * The info button opens a web page that explains membership.
 */
package com.fq.android.fangtai.view;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.helper.WebViewActivityHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.manage.AccountManager;
import com.fq.android.fangtai.utils.VipDataUtil;
import com.fq.android.fangtai.view.adapter.VipCardAdapter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class VipCardActivity extends BaseActivity {
    /**
     * Intent extra key for the level string; values "1" to "5" pick a name and badge, and any
     * other value leaves both unset while the benefit list is still requested.
     */
    public static final String VIP_LEVEL_KEY = "vip_level_key";

    private TextView mTitleView;
    private String mVipLevel;

    /**
     * 会员名字
     */
    private TextView mVipNameTv;
    /**
     * 会员信息
     */
    private RecyclerView mVipInfoRecyclerView;

    /**
     * Badge views, one per level; loadData makes only the matching one visible and leaves the
     * others as the layout has them.
     */
    private View mVipPlatinumIv;
    private View mVipGoldIv;
    private View mVipCrownIv;
    private View mVipAssociateIv;
    private View mVipDiamondIv;

    @Override
    protected int initContentView() {
        return R.layout.activity_vip_card;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // Runs before loadData, which sets text on mTitleView.
        initHead();

        mVipNameTv = (TextView) findViewById(R.id.vip_name_tv);
        mVipInfoRecyclerView = (RecyclerView) findViewById(R.id.vip_info_recycler_view);

        mVipPlatinumIv = findViewById(R.id.vip_platinum_icon_iv);
        mVipGoldIv = findViewById(R.id.vip_gold_icon_iv);
        mVipCrownIv = findViewById(R.id.vip_crown_icon_iv);
        mVipAssociateIv = findViewById(R.id.vip_associate_icon_iv);
        mVipDiamondIv = findViewById(R.id.vip_diamond_icon_iv);

        findViewById(R.id.vip_info_bt).setOnClickListener(mClickInfoBtListenr);

        // Read after all views are found, since loadData uses them at once.
        mVipLevel = getIntent().getStringExtra(VIP_LEVEL_KEY);
        loadData();

        requestLoadVipInfo();

    }

    private void requestLoadVipInfo(){
        // Sends the current account id; the handler below only acts on replies tagged
        // mi_vip_info_key.
        String userId = AccountManager.getInstance().getAccount();
        CoreHttpApi.getMIVipInfoData(userId);
    }

    /**
     * 会员说明
     */
    private View.OnClickListener mClickInfoBtListenr = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            // Reports the click to VdsAgent before opening the page; the back button does the
            // same.
            VdsAgent.onClick(this, v);
            WebViewActivityHelper.startWebViewActivity(VipCardActivity.this
                    ,"https://h5.app.example/html/member-info.html","会员说明");
        }
    };

    private void loadData() {
        String vipName = "";
        // Each level string maps to one name and one badge; the string is compared exactly, so
        // "01" or " 1" matches nothing.
        if (mVipLevel.equals("1")) {//普卡
            vipName = "注册会员";
            mVipAssociateIv.setVisibility(View.VISIBLE);
        } else if (mVipLevel.equals("2")) {//金卡
            vipName = "金卡会员";
            mVipGoldIv.setVisibility(View.VISIBLE);
        } else if (mVipLevel.equals("3")) {//白金卡
            vipName = "白金会员";
            mVipPlatinumIv.setVisibility(View.VISIBLE);
        } else if (mVipLevel.equals("4")) {//钻石会员
            vipName = "钻石会员";
            mVipDiamondIv.setVisibility(View.VISIBLE);
        } else if (mVipLevel.equals("5")) {//皇冠会员
            vipName = "皇冠会员";
            mVipCrownIv.setVisibility(View.VISIBLE);
        }

        // Only level 1 switches the name text to white.
        if (mVipLevel.equals("1")){
            mVipNameTv.setTextColor(Color.parseColor("#ffffff"));
        }
        // Title and name change only for a recognized level; otherwise the header keeps the text
        // set in initHead.
        if (!TextUtils.isEmpty(vipName)) {
            mTitleView.setText("会员");
            mVipNameTv.setText(vipName);
        }

        //VIP信息

       List<VipCardAdapter.VipInfoBean> dataList = VipDataUtil.obtainVipInfoData(mVipLevel);
        // The benefit rows depend only on the level string; a null list leaves the RecyclerView
        // without data.
        if(dataList != null){
            VipDataUtil.showData(getActivity(), mVipInfoRecyclerView, dataList);
        }
    }

    /**
     * 顶部初始化
     */
    private void initHead() {
        mTitleView = (TextView) findViewById(R.id.top_title_tv);
        mTitleView.setText("会员信息");
        View backView = findViewById(R.id.top_back_btn);
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
    }

    /**
     * 设置当前消费
     * @param amount
     */
    private void setCurrentConsumption(String amount){

    }

    /**
     * 共计多少金额升级到XX级会员
     * @param amount
     */
    private void setUpgradeNeedAmount(String amount){

    }


    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        // Dismisses the loading dialog for every reply, before checking which request it answers.
        LoadingDialog.dismissDialog();
        switch (apiNo) {
            // The member info reply is only written to the log; nothing on screen changes.
            case "mi_vip_info_key":
                LogHelper.i("会员信息"+result);
                break;
        }
    }

}
