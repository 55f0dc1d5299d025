/*
 * Shows the result for a single device from the added and failed lists in the extras. The device
 * shown is the first added one, or the first failed one when none was added. Success hides the
 * failure reasons and offers the firmware line, which clickUpdate fills from the kept device.
 * Failure shows the tips for the error code instead.
 */
package com.fq.android.fangtai.ui.kitchen.addguide;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.TitleBar;

import io.xlink.wifi.sdk.XDevice;

import java.util.List;

/**
 * Outcome of adding one device: added (DEVICES, with its firmware version on request) or not
 * (FAILED_DEVICES, with the reasons for ERROR_CODE). Then add another device or go back to the
 * kitchen.
 */
public class SubOneDeviceResAct extends BaseActivity {

    TitleBar titleBar;
    ImageView deviceImg;
    TextView deviceName;
    TextView subResText;
    ImageView subResIcon;
    View otherDeviceLayout;
    View subFailReasonLayout;
    TextView updateTv1;
    TextView updateTv2;
    TextView text5;
    TextView text6;
    TextView text7;
    TextView text8;
    TextView addDeviceMore;
    TextView backToKitchen;
    RecyclerView otherDeviceRecycleview;

    /**
     * Kept for clickUpdate; null when both lists are empty.
     */
    private XDevice device;

    @Override
    protected int initContentView() {
        return R.layout.act_sub_one_device_res;
    }

    @Override
    protected void initView() {
        titleBar.getCenterText().setText(getString(R.string.add_device));
        otherDeviceLayout.setVisibility(View.GONE);
        List<XDevice> added = ChooseDeviceAct.fromJson(getIntent().getStringExtra(ChooseDeviceAct.DEVICES));
        List<XDevice> failed = ChooseDeviceAct.fromJson(getIntent().getStringExtra(ChooseDeviceAct.FAILED_DEVICES));
        boolean success = !added.isEmpty();
        // Chosen in order: first added, else first failed, else null. With null the image and name
        // are left as they are.
        device = success ? added.get(0) : failed.isEmpty() ? null : failed.get(0);
        if (device != null) {
            deviceImg.setImageResource(FotileDevice.getAddGuideIcon(device.getProductId()));
            deviceName.setText(FotileDevice.getDefaultName(device));
        }
        subResIcon.setImageResource(success ? R.mipmap.search_euip_icon_hook : R.mipmap.add_euip_icon_warn);
        subResText.setText(success ? R.string.add_success : R.string.add_fail);
        subFailReasonLayout.setVisibility(success ? View.GONE : View.VISIBLE);
        // The firmware rows are offered only after success.
        updateTv1.setVisibility(success ? View.VISIBLE : View.GONE);
        updateTv2.setVisibility(success ? View.VISIBLE : View.GONE);
        if (!success) {
            // Unlike the multi-device screen, the first tip view is passed here rather than null.
            ChooseDeviceAct.showFailTips(getIntent().getIntExtra(ChooseDeviceAct.ERROR_CODE, 0), text5, text6, text7, text8);
        }
    }

    @Override
    protected void initData() {
    }

    /** Shows the firmware version the added device reported. */
    void clickUpdate() {
        // Replaces the prompt with the version; the second line is hidden once shown.
        updateTv1.setText(getString(R.string.firmware_version, device.getMcuSoftVersion()));
        updateTv2.setVisibility(View.GONE);
    }

    void clickOne() {
        openActivity(ChooseDeviceAct.class);
        finish();
    }

    void clickTwo() {
        ChooseDeviceAct.backToKitchen(this);
    }
}
