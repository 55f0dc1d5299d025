package com.fq.android.fangtai.view;

import android.view.View;
import android.widget.TextView;

import com.fq.android.fangtai.R;

/**
 * How consumer cards and gift vouchers are used: a fixed text with a back button.
 */
public class CardVoucherDescriptionActivity extends BaseActivity {

    @Override
    protected int initContentView() {
        return R.layout.activity_card_voucher_description;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.top_title_tv)).setText(R.string.card_voucher_description_title);
        findViewById(R.id.top_back_btn).setOnClickListener(CardVoucherDescriptionActivityListener1.lambdaFactory$(this));
    }

    @Override
    protected void initData() {
    }

    void _lambda$initView$0(View view) {
        finish();
    }
}
