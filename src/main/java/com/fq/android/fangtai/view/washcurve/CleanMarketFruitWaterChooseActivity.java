/*
 * level is an index from 0 to 2 shared by the row listeners, show and the start button. The rows
 * and images are both ordered low, middle, high, and LEVELS turns the index into the device's
 * water-level code. Start hands the curve and that code to
 * OfficialWashCurveDetailActivity.startCurve and closes the screen at once. It does not wait for
 * the device to report a state.
 */
package com.fq.android.fangtai.view.washcurve;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.dishwasher.CleaningCurveBean;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.ui.device.BaseDeviceActivity;
import com.fq.android.fangtai.ui.device.q8dishwasher.Q8DishwasherCode.WaterLevel;
import com.fq.android.fangtai.ui.device.q8dishwasher.Q8DishwasherMsg;
import com.fq.android.fangtai.view.TitleBar;

/**
 * Before a fruit-and-vegetable curve (CLEANING_CURVE_BEAN) starts: pick the water level.
 */
public class CleanMarketFruitWaterChooseActivity extends BaseDeviceActivity {
    /**
     * Same order as the rows and images, so the index a row stores picks its code here.
     */
    private static final int[] LEVELS = {WaterLevel.LOW, WaterLevel.MIDDLE, WaterLevel.HIGH};

    ImageView img_high, img_low, img_middle;
    RelativeLayout rl_check_high, rl_check_low, rl_check_middle;
    TitleBar startClean;
    TextView txt_start_clean;

    FotileDevice<Q8DishwasherMsg> fotileDevice;
    CleaningCurveBean curve;
    /**
     * Index 1, so middle is marked when the screen opens.
     */
    private int level = 1;

    @Override
    protected int initContentView() {
        return R.layout.activity_clean_market_fruit_water_choose;
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        fotileDevice = getFotileDevice();
        curve = getIntent().getParcelableExtra("CLEANING_CURVE_BEAN");
    }

    @Override
    protected void initView() {
        super.initView();
        startClean.getCenterText().setText(R.string.dishwasher_water_level);
        // Tapping row i stores i and redraws the marks.
        View[] rows = {rl_check_low, rl_check_middle, rl_check_high};
        for (int i = 0; i < rows.length; i++) {
            final int index = i;
            rows[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    level = index;
                    show();
                }
            });
        }
        txt_start_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When showOffLineTips returns true nothing is sent and the screen stays open.
                if (!showOffLineTips()) {
                    OfficialWashCurveDetailActivity.startCurve(fotileDevice, curve, LEVELS[level]);
                    finish();
                }
            }
        });
        // Run once here so the default level is marked before any tap.
        show();
    }

    @Override
    public View getView() {
        return startClean;
    }

    void show() {
        ImageView[] images = {img_low, img_middle, img_high};
        for (int i = 0; i < images.length; i++) {
            images[i].setSelected(i == level);
        }
    }
}
