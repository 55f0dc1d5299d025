package com.fq.android.fangtai.ui.kitchen.addguide;

import android.content.Intent;
import android.widget.ImageView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.TitleBar;

/**
 * For a device (PRODUCT_ID) that is already on the phone's network: asks to keep the two on the
 * same network, then searches for it and adds it (SearchDeviceActNew).
 */
public class SureSameNetAct extends BaseActivity {

    TitleBar titleBar;
    ImageView mIvDeviceType;

    @Override
    protected int initContentView() {
        return R.layout.act_sure_same_net;
    }

    @Override
    protected void initView() {
        titleBar.getCenterText().setText(getString(R.string.add_device));
        mIvDeviceType.setImageResource(FotileDevice.getAddGuideIcon(getIntent().getStringExtra(ChooseDeviceAct.PRODUCT_ID)));
    }

    @Override
    protected void initData() {
    }

    void configureDevice() {
        Intent intent = new Intent(this, SearchDeviceActNew.class);
        intent.putExtra(ChooseDeviceAct.PRODUCT_ID, getIntent().getStringExtra(ChooseDeviceAct.PRODUCT_ID));
        startActivity(intent);
        finish();
    }
}
