/*
 * Confirmation shown after a phone consultation is ordered; it displays the problem number and
 * phone number taken from the starting intent.
 */
package com.fq.android.fangtai.ui.health;

import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.TitleBarGreat;

/**
 * 电话咨询已下单：显示问题编号和医生将拨打的电话。Extras: "problem_id" (int), "phone".
 */
public class WaitPhoneActivity extends BaseActivity {
    ImageView pic;
    TextView doctorId;
    TextView userPhone;
    TextView phoneTips;
    TitleBarGreat waitPhoneTitlebar;

    @Override
    protected int initContentView() {
        return R.layout.activity_wait_phone;
    }

    @Override
    protected void initView() {
        waitPhoneTitlebar.getCenterText().setText(R.string.health_wait_phone_title);
        // A missing problem_id shows as 0.
        doctorId.setText("问题编号：" + getIntent().getIntExtra("problem_id", 0));
        // A missing phone extra gives null, which TextView shows as empty text.
        userPhone.setText(getIntent().getStringExtra("phone"));
        phoneTips.setText(R.string.health_wait_phone_tips);
    }

    @Override
    protected void initData() {
    }
}
