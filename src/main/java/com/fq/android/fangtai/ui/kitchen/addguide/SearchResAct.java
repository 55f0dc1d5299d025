/*
 * Shows one of three panels depending on how many devices the search passed in, then binds the
 * chosen ones. With one device it is used as is. With several, the user ticks them in a
 * three-column grid whose adapter shares the selects list, and beginConfigure reads the choice
 * from that list. The bind result, meaning the added and failed lists plus an error code, is
 * handed as extras to the result screen. With no device, the user can search again with the same
 * extras or go back to the Wi-Fi step with only the product id.
 */
package com.fq.android.fangtai.ui.kitchen.addguide;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.devicemsg.GeneralDeviceMsg;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.adapter.SelectDeviceAdapter;

import io.xlink.wifi.sdk.XDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * What the search found (DEVICES): nothing (search again, or set the Wi-Fi again), one device, or
 * several to choose from. Configuring adds the device(s) to the current home and shows the outcome
 * on SubOneDeviceResAct or SubMoreDeviceResAct.
 */
public class SearchResAct extends BaseActivity {

    TitleBar titleBar;
    View searchResMoreLayout;
    View onlyOneRes;
    View noResLayout;
    TextView tryMoreTextView;
    TextView configureTextView;
    RecyclerView deviceRecycleView;
    ImageView deviceImg;
    TextView deviceName;

    /**
     * Parsed from the DEVICES extra before initView, which depends on it being set.
     */
    private List<XDevice> devices;
    /**
     * Filled through the adapter when several devices are listed; unused for a single device.
     */
    private final List<FotileDevice> selects = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.act_search_res;
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        devices = ChooseDeviceAct.fromJson(getIntent().getStringExtra(ChooseDeviceAct.DEVICES));
    }

    @Override
    protected void initView() {
        titleBar.getCenterText().setText(getString(R.string.search_device));
        // Exactly one of the three panels is visible: size 0, size 1, or more than 1.
        noResLayout.setVisibility(devices.isEmpty() ? View.VISIBLE : View.GONE);
        onlyOneRes.setVisibility(devices.size() == 1 ? View.VISIBLE : View.GONE);
        searchResMoreLayout.setVisibility(devices.size() > 1 ? View.VISIBLE : View.GONE);
        if (devices.size() == 1) {
            deviceImg.setImageResource(FotileDevice.getAddGuideIcon(devices.get(0).getProductId()));
            deviceName.setText(FotileDevice.getDefaultName(devices.get(0)));
        } else if (devices.size() > 1) {
            List<FotileDevice> list = new ArrayList<>();
            for (XDevice xDevice : devices) {
                list.add(new FotileDevice<GeneralDeviceMsg>(xDevice));
            }
            deviceRecycleView.setLayoutManager(new GridLayoutManager(this, 3));
            deviceRecycleView.setAdapter(new SelectDeviceAdapter(list, selects));
        }
    }

    @Override
    protected void initData() {
    }

    /** Searches again with the same Wi-Fi. */
    void tryMore() {
        Intent intent = new Intent(this, SearchDeviceAct.class);
        // Copies every extra this screen was started with, so the new search gets the same input.
        intent.putExtras(getIntent());
        startActivity(intent);
        finish();
    }

    /** Back to entering the Wi-Fi. */
    void reConfigure() {
        Intent intent = new Intent(this, ConnectWlanAct.class);
        // Only the product id is carried back; other extras of this screen are dropped.
        intent.putExtra(ChooseDeviceAct.PRODUCT_ID, getIntent().getStringExtra(ChooseDeviceAct.PRODUCT_ID));
        startActivity(intent);
        finish();
    }

    void beginConfigure() {
        final List<XDevice> chosen = new ArrayList<>();
        // A single result needs no ticking; with several, only the ticked ones are bound.
        if (devices.size() == 1) {
            chosen.add(devices.get(0));
        } else {
            for (FotileDevice fotileDevice : selects) {
                chosen.add(fotileDevice.xDevice);
            }
        }
        // Several devices found but none ticked: a tip is shown and nothing is bound.
        if (chosen.isEmpty()) {
            showDialogWithTips(getString(R.string.select_device_empty));
            return;
        }
        showLoading(null);
        // The waiting dialog can't be dismissed while the bind runs.
        getWaitingDialog().setCancelable(false);
        ChooseDeviceAct.bindDevices(chosen, new ChooseDeviceAct.BindCallback() {
            @Override
            public void onFinish(List<XDevice> added, List<XDevice> failed, int errorCode) {
                if (isFinishing()) {
                    return;
                }
                hideWaitingDialog();
                // The target depends on how many were chosen, not how many were found: 3 found
                // with 1 ticked opens SubOneDeviceResAct.
                Intent intent = new Intent(SearchResAct.this, chosen.size() == 1 ? SubOneDeviceResAct.class : SubMoreDeviceResAct.class);
                intent.putExtra(ChooseDeviceAct.DEVICES, ChooseDeviceAct.toJson(added));
                intent.putExtra(ChooseDeviceAct.FAILED_DEVICES, ChooseDeviceAct.toJson(failed));
                intent.putExtra(ChooseDeviceAct.ERROR_CODE, errorCode);
                startActivity(intent);
                finish();
            }
        });
    }
}
