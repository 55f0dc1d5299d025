/*
 * Shows the filter's TDS and organics from the cached device message and rates the water by its
 * TDS, with a link to the flow statistics screen. Values are filled at initView and again at every
 * onResume. There is no event subscription, so the values do not change while the screen stays
 * open.
 */
package com.fq.android.fangtai.ui.device.waterfilter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.ui.device.BaseDeviceActivity;
import com.fq.android.fangtai.view.TitleBar;

/**
 * The water quality of the filter: TDS and organics; the flow statistics open from here.
 */
public class WaterFilterQualityDetail extends BaseDeviceActivity {
    TitleBar titleBar;
    ImageView qualityImg;
    TextView tdsContent, organicsContent, waterqualityText;
    TextView dataCount;

    FotileDevice<WaterFilterMsg> fotileDevice;

    @Override
    protected int initContentView() {
        return R.layout.activity_water_filter_quality_detail;
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        fotileDevice = getFotileDevice();
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar.getCenterText().setText(R.string.water_quality);
        update();
    }

    @Override
    public View getView() {
        return titleBar;
    }

    void update() {
        tdsContent.setText(String.valueOf(fotileDevice.deviceMsg.tdsData));
        organicsContent.setText(String.valueOf(fotileDevice.deviceMsg.organics));
        // A TDS of 50 or less rates as good, so 50 gives good and 51 gives normal.
        waterqualityText.setText(fotileDevice.deviceMsg.tdsData <= 50 ? R.string.water_quality_good : R.string.water_quality_normal);
    }

    void clickWaterQuality() {
        startActivity(new Intent(this, WaterFilterWorkDataCount.class).putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        update();
    }
}
