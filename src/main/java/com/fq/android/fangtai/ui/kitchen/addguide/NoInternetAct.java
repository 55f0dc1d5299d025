package com.fq.android.fangtai.ui.kitchen.addguide;

import android.content.Intent;
import android.provider.Settings;

import butterknife.OnClick;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.utils.WifiUtils;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.TitleBar;

/**
 * Shown instead of the add guide while the phone has no Wi-Fi: opens the Wi-Fi settings, and goes
 * on with the picked product (PRODUCT_ID) once the phone is connected.
 */
public class NoInternetAct extends BaseActivity {

    TitleBar titleBar;

    @Override
    protected int initContentView() {
        return R.layout.act_no_internet;
    }

    @Override
    protected void initView() {
        titleBar.getCenterText().setText(getString(R.string.add_device));
    }

    @Override
    protected void initData() {
    }

    void clickOpen() {
        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    void clickContinueAdd() {
        if (!WifiUtils.getInstance().isWifiConnect(this)) {
            showDialogWithTips(getString(R.string.wifi_not_connected));
            return;
        }
        Intent intent = new Intent(this, SureConnectNetAct.class);
        intent.putExtra(ChooseDeviceAct.PRODUCT_ID, getIntent().getStringExtra(ChooseDeviceAct.PRODUCT_ID));
        startActivity(intent);
        finish();
    }
}
