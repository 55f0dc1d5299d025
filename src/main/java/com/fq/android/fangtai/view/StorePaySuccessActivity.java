/*
 * Shows the payment result for a store order and controls where the user goes next. The source
 * value and order number arrive as intent extras. The view-order button broadcasts
 * "finish_order_info", opens order info with "3" and closes. Back, from the button or the system,
 * depends on the source.
 */
package com.fq.android.fangtai.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.pay.PayCallBackHelp;
import com.fq.android.fangtai.utils.StoreUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * @Description : 支付结果界面
 */
public class StorePaySuccessActivity extends Activity {

    //-- Intent数据交换Key
    public static final String INDENT_DATA_KEY = "indent_data_key";


    //-- 支付来源,订单号
    private String mFromValue;
    /**
     * Set from INDENT_DATA_KEY and passed to the order-info screen.
     */
    private String mIndentNumber;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_pay_state);
        initView();

    }

    private void initView() {
        Intent intent = getIntent();
        mFromValue = intent.getStringExtra("pay_from_key");
        mIndentNumber = intent.getStringExtra(INDENT_DATA_KEY);

        TextView titleTv = (TextView)findViewById(R.id.top_title_tv);
        titleTv.setText("支付结果");
        View backBt = findViewById(R.id.top_back_btn);
        backBt.setVisibility(View.VISIBLE);
        backBt.setOnClickListener(mBackListener);
        View orderInfobt = findViewById(R.id.store_pay_ck_order_bt);
        orderInfobt.setOnClickListener(mOpenOrderInfoListener);
    }


    private View.OnClickListener mOpenOrderInfoListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            // The "finish_order_info" broadcast is sent before a new order-info screen is started.
            sendBroadcast(new Intent("finish_order_info"));
            StoreUtil.openOrderInfoActivity(StorePaySuccessActivity.this,"",mIndentNumber,"3");
            finish();
        }
    };
    private View.OnClickListener mBackListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            clickBack();
        }
    };

    @Override
    public void onBackPressed() {
        clickBack();
    }

    /**
     * "pay_from_shop_care_value" opens ShoppingCartActivity2. "pay_from_order_value" sends the
     * finish broadcast and opens OrderActivity2. An empty or any other source just finishes. After
     * the cart branch, the second check still runs, so its else calls finish() again.
     */
    private void clickBack(){
        if(!TextUtils.isEmpty(mFromValue)){


            if (mFromValue.equals("pay_from_shop_care_value")) {
                Intent intent = new Intent();
                intent.setClass(this,ShoppingCartActivity2.class);
                startActivity(intent);
                finish();
            }
            if (mFromValue.equals("pay_from_order_value")) {
                PayCallBackHelp.sendBackFinish(this);
                Intent intent = new Intent();
                intent.setClass(this,  OrderActivity2.class);
                startActivity(intent);
                finish();
            }else {

                finish();
            }
        }
        else {
            finish();
        }
    }
}
