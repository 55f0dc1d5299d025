/*
 * Reads the added and failed lists from the extras and switches panels, icon and headline to
 * match. The failed list is kept in a field because the continue button depends on it. With
 * failures it is passed on to ContinueBindResAct; without any, the user goes back to choosing a
 * product.
 */
package com.fq.android.fangtai.ui.kitchen.addguide;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.TitleBar;

import io.xlink.wifi.sdk.XDevice;

import java.util.List;

/**
 * Outcome of adding several devices: those added (DEVICES) and those not (FAILED_DEVICES, with the
 * reasons for ERROR_CODE). Continue tries the failed ones again (ContinueBindResAct), or adds
 * another device when none failed.
 */
public class SubMoreDeviceResAct extends BaseActivity {

    TitleBar titleBar;
    TextView subResText;
    ImageView subResIcon;
    TextView addDeviceMore;
    TextView backToKitchen;
    TextView text6;
    TextView text7;
    TextView text8;
    View subFailLayout;
    TextView subscribePartFailText;
    RecyclerView partFailRecycleview;
    RecyclerView subDeviceRecycleView;
    RecyclerView otherDeviceRecycleView;
    View subResSuccessLayout;
    View subFailParentLayout;
    View otherDeviceLayout;

    /**
     * Set in initView; clickOne relies on it being read there first.
     */
    private List<XDevice> failed;

    @Override
    protected int initContentView() {
        return R.layout.act_sub_more_device_res;
    }

    @Override
    protected void initView() {
        titleBar.getCenterText().setText(getString(R.string.add_device));
        otherDeviceLayout.setVisibility(View.GONE);
        List<XDevice> added = ChooseDeviceAct.fromJson(getIntent().getStringExtra(ChooseDeviceAct.DEVICES));
        failed = ChooseDeviceAct.fromJson(getIntent().getStringExtra(ChooseDeviceAct.FAILED_DEVICES));
        // The success and failure sections are shown independently, so both can appear together.
        subResSuccessLayout.setVisibility(added.isEmpty() ? View.GONE : View.VISIBLE);
        subFailParentLayout.setVisibility(failed.isEmpty() ? View.GONE : View.VISIBLE);
        subFailLayout.setVisibility(failed.isEmpty() ? View.GONE : View.VISIBLE);
        subResIcon.setImageResource(failed.isEmpty() ? R.mipmap.search_euip_icon_hook : R.mipmap.add_euip_icon_warn);
        // Three outcomes: none added gives add_all_fail, none failed gives add_success, and a mix
        // gives configure_success. For example, 2 added and 1 failed shows the warn icon,
        // configure_success and a failed count of 1.
        subResText.setText(added.isEmpty() ? R.string.add_all_fail : failed.isEmpty() ? R.string.add_success : R.string.configure_success);
        ChooseDeviceAct.showDevices(subDeviceRecycleView, added);
        ChooseDeviceAct.showDevices(partFailRecycleview, failed);
        subscribePartFailText.setText(getString(R.string.add_part_fail_count, failed.size()));
        // The error code defaults to 0 when the extra is absent.
        ChooseDeviceAct.showFailTips(getIntent().getIntExtra(ChooseDeviceAct.ERROR_CODE, 0), null, text6, text7, text8);
    }

    @Override
    protected void initData() {
    }

    void clickOne() {
        // An empty failed list means nothing to retry, so the button starts a new add instead.
        if (failed.isEmpty()) {
            openActivity(ChooseDeviceAct.class);
        } else {
            Intent intent = new Intent(this, ContinueBindResAct.class);
            intent.putExtra(ChooseDeviceAct.FAILED_DEVICES, ChooseDeviceAct.toJson(failed));
            startActivity(intent);
        }
        finish();
    }

    void clickTwo() {
        ChooseDeviceAct.backToKitchen(this);
    }
}
