package com.fq.android.fangtai.ui.kitchen.addguide;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.TitleBar;

/**
 * First step of the add guide for one product (PRODUCT_ID): the device is shown, then either its
 * Wi-Fi is set up (ConnectWlanAct) or, for a device already on the phone's network, it is bound
 * directly (SureSameNetAct).
 */
public class SureConnectNetAct extends BaseActivity {

    TitleBar titleBar;
    TextView textView1;
    TextView textView2;
    ImageView mIvDeviceType;
    TextView bt2;
    TextView bt1;

    private String productId;

    @Override
    protected int initContentView() {
        return R.layout.act_sure_connect_net;
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        productId = getIntent().getStringExtra(ChooseDeviceAct.PRODUCT_ID);
    }

    @Override
    protected void initView() {
        titleBar.getCenterText().setText(getString(R.string.add_device));
        mIvDeviceType.setImageResource(FotileDevice.getAddGuideIcon(productId));
        textView1.setText(FotileDevice.getDefaultName(productId));
        textView2.setText(getString(R.string.configure_tips_3));
    }

    @Override
    protected void initData() {
    }

    void clickTwo() {
        next(ConnectWlanAct.class);
    }

    void noScreenDirectBind() {
        next(SureSameNetAct.class);
    }

    private void next(Class<?> step) {
        Intent intent = new Intent(this, step);
        intent.putExtra(ChooseDeviceAct.PRODUCT_ID, productId);
        startActivity(intent);
    }
}
