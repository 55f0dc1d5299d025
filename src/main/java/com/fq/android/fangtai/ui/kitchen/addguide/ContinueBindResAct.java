/*
 * Tries again to bind the devices from FAILED_DEVICES, starting as soon as the view is set up,
 * behind a waiting dialog that cannot be cancelled. show then fills in the result. failed keeps
 * the devices that still failed. clickOne uses it to open a fresh copy of this screen with only
 * those devices, or to go back to choosing a device once nothing failed.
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
 * Adds again the devices that could not be added (FAILED_DEVICES) and shows which are now in the
 * home and which still failed; continue tries the rest once more.
 */
public class ContinueBindResAct extends BaseActivity {

    TitleBar titleBar;
    TextView textView1;
    TextView textView2;
    RecyclerView deviceRecycleView;
    View subpartFailLayout;
    TextView subPartFailText;
    ImageView subPartFailIcon;
    TextView subscribeRes;
    ImageView subResIcon;
    RecyclerView partFailRecycleview;
    View subFailLayout;
    TextView text5;
    TextView text6;
    TextView text7;
    TextView text8;

    /**
     * Null until the binding has answered; clickOne treats null the same as empty.
     */
    private List<XDevice> failed;

    @Override
    protected int initContentView() {
        return R.layout.act_continue_bind_res;
    }

    @Override
    protected void initView() {
        titleBar.getCenterText().setText(getString(R.string.add_device));
        subpartFailLayout.setVisibility(View.GONE);
        subFailLayout.setVisibility(View.GONE);
        showLoading(null);
        // Cannot be cancelled, so the dialog stays up until bindDevices has answered for every
        // device.
        getWaitingDialog().setCancelable(false);
        // A missing extra gives an empty list from fromJson, and bindDevices then calls back at
        // once with nothing added and nothing failed.
        ChooseDeviceAct.bindDevices(ChooseDeviceAct.fromJson(getIntent().getStringExtra(ChooseDeviceAct.FAILED_DEVICES)),
                new ChooseDeviceAct.BindCallback() {
                    @Override
                    public void onFinish(List<XDevice> added, List<XDevice> stillFailed, int errorCode) {
                        // The answer can come after the user has left; a finishing screen's views
                        // are not touched.
                        if (!isFinishing()) {
                            hideWaitingDialog();
                            show(added, stillFailed, errorCode);
                        }
                    }
                });
    }

    @Override
    protected void initData() {
    }

    private void show(List<XDevice> added, List<XDevice> stillFailed, int errorCode) {
        failed = stillFailed;
        subResIcon.setImageResource(failed.isEmpty() ? R.mipmap.search_euip_icon_hook : R.mipmap.add_euip_icon_warn);
        // Three results: 0 added gives all-failed, for example 3 added and 0 failed gives success,
        // and 2 added with 1 failed gives the partial text.
        subscribeRes.setText(added.isEmpty() ? R.string.add_all_fail : failed.isEmpty() ? R.string.add_success : R.string.configure_success);
        ChooseDeviceAct.showDevices(deviceRecycleView, added);
        // Both failure sections stay hidden, as set in initView, unless at least one device
        // failed.
        if (!failed.isEmpty()) {
            subpartFailLayout.setVisibility(View.VISIBLE);
            subFailLayout.setVisibility(View.VISIBLE);
            subPartFailIcon.setImageResource(R.mipmap.add_euip_icon_warn);
            subPartFailText.setText(getString(R.string.add_part_fail_count, failed.size()));
            ChooseDeviceAct.showDevices(partFailRecycleview, failed);
            // errorCode is the code of the last failure reported; 4001191 picks the other-home
            // tips, and text5 takes the headline.
            ChooseDeviceAct.showFailTips(errorCode, text5, text6, text7, text8);
        }
    }

    void clickOne() {
        if (failed == null || failed.isEmpty()) {
            openActivity(ChooseDeviceAct.class);
        } else {
            // Another round opens a new instance of this screen carrying only the devices that
            // still failed.
            Intent intent = new Intent(this, ContinueBindResAct.class);
            intent.putExtra(ChooseDeviceAct.FAILED_DEVICES, ChooseDeviceAct.toJson(failed));
            startActivity(intent);
        }
        // Finishes in both branches, so going back skips this result screen.
        finish();
    }

    void clickTwo() {
        ChooseDeviceAct.backToKitchen(this);
    }
}
