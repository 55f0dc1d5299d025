/*
 * Reuses the inherited search screen but shows the whole outcome here instead of moving on to a
 * result screen. The searching panel shows first. When the search ends with nothing, the failure
 * panel explains why. Otherwise the found devices are bound: the first added one is shown with a
 * success mark, or the failure panel appears when none was added. The buttons lead to choosing a
 * product again, back to the kitchen, or to the first add guide.
 */
package com.fq.android.fangtai.ui.kitchen.addguide;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.model.FotileDevice;

import io.xlink.wifi.sdk.XDevice;

import java.util.List;

/**
 * Searches the phone's network for a device of the product (PRODUCT_ID) that is already online,
 * adds what it finds to the current home and shows the outcome on the same screen.
 */
public class SearchDeviceActNew extends SearchDeviceAct {

    View searchingDeviceLayout;
    View subfailReasonLayout;
    View subResLayout;
    ImageView deviceImg;
    ImageView subResIcon;
    TextView subResText;
    TextView addDeviceMore;
    TextView backToKitchen;
    TextView deviceName;
    TextView failText1;
    TextView failText2;
    TextView failText3;
    TextView oldDmsText;
    TextView failReasonTv;

    @Override
    protected int initContentView() {
        return R.layout.act_search_device_new;
    }

    @Override
    protected void initView() {
        // Start in the searching state with both result panels hidden, before the inherited setup
        // runs.
        searchingDeviceLayout.setVisibility(View.VISIBLE);
        subResLayout.setVisibility(View.GONE);
        subfailReasonLayout.setVisibility(View.GONE);
        super.initView();
    }

    @Override
    protected void onSearchEnd(List<XDevice> devices) {
        searchingDeviceLayout.setVisibility(View.GONE);
        // An empty result skips binding and shows the failure panel with error code 0.
        if (devices.isEmpty()) {
            showFailure(getString(R.string.device_not_found), 0);
            return;
        }
        // The loading dialog stays up until the bind callback hides it.
        showLoading(null);
        ChooseDeviceAct.bindDevices(devices, new ChooseDeviceAct.BindCallback() {
            @Override
            public void onFinish(List<XDevice> added, List<XDevice> failed, int errorCode) {
                // The user may have left while binding ran, so the views of a closing screen are
                // left alone.
                if (isFinishing()) {
                    return;
                }
                hideWaitingDialog();
                if (added.isEmpty()) {
                    showFailure(getString(R.string.add_fail), errorCode);
                    return;
                }
                subResLayout.setVisibility(View.VISIBLE);
                // Only the first added device is shown, even when several were added.
                deviceImg.setImageResource(FotileDevice.getAddGuideIcon(added.get(0).getProductId()));
                deviceName.setText(FotileDevice.getDefaultName(added.get(0)));
                subResIcon.setImageResource(R.mipmap.search_euip_icon_hook);
                subResText.setText(getString(R.string.add_success));
            }
        });
    }

    private void showFailure(String reason, int errorCode) {
        subfailReasonLayout.setVisibility(View.VISIBLE);
        failReasonTv.setText(reason);
        // Error code 0 is passed when nothing was found; the bind's own code is passed when
        // nothing was added.
        ChooseDeviceAct.showFailTips(errorCode, null, failText1, failText2, failText3);
    }

    void clickOne() {
        openActivity(ChooseDeviceAct.class);
        finish();
    }

    void clickTwo() {
        ChooseDeviceAct.backToKitchen(this);
    }

    /** The older devices are added with the first add guide, which searches for all of them. */
    void clickOldDms() {
        openActivity(AddDeviceActivity.class);
        finish();
    }
}
