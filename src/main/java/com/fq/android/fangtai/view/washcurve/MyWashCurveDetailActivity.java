/*
 * Shows a curve from the intent: its name in the title, its picture, its description and its steps
 * through CleanDetailAdapter. The edit button opens EditWashCurveDetailActivity with the same
 * curve and the device's MAC address. Start is refused while offline or while working holds any
 * mode but No_Working. Otherwise it calls OfficialWashCurveDetailActivity.startCurve at middle
 * water level, returns RESULT_OK and closes.
 */
package com.fq.android.fangtai.view.washcurve;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.dishwasher.CleaningCurveBean;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.ui.device.BaseDeviceActivity;
import com.fq.android.fangtai.ui.device.q8dishwasher.Q8DishwasherCode;
import com.fq.android.fangtai.ui.device.q8dishwasher.Q8DishwasherMsg;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.adapter.CleanDetailAdapter;

/**
 * One of the user's own cleaning curves: its steps, edit it (EditWashCurveDetailActivity) or
 * start it, like OfficialWashCurveDetailActivity but without comments.
 */
public class MyWashCurveDetailActivity extends BaseDeviceActivity {
    ImageView image_cleancurve;
    RecyclerView rv_detail;
    TitleBar startClean;
    TextView txt_clean_info, txt_collect, txt_optional, txt_start_clean;

    FotileDevice<Q8DishwasherMsg> fotileDevice;
    CleaningCurveBean curve;
    /**
     * Read once in initDeviceData and never updated in this class, so it reflects the device mode
     * at the moment the screen opened.
     */
    int working;

    @Override
    protected int initContentView() {
        return R.layout.activity_my_wash_curve_detail;
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        fotileDevice = getFotileDevice();
        curve = getIntent().getParcelableExtra("CLEANING_CURVE_BEAN");
        // Without the extra this is No_Working, so a caller that sends nothing lets starting go
        // ahead.
        working = getIntent().getIntExtra("START_CLEAN", Q8DishwasherCode.WorkMode.No_Working);
    }

    @Override
    protected void initView() {
        super.initView();
        startClean.getCenterText().setText(curve.getName());
        Glide.with(this).load(curve.getPictureURL()).centerCrop().into(image_cleancurve);
        txt_clean_info.setText(curve.getDescription());
        CleanDetailAdapter adapter = new CleanDetailAdapter(this, curve.getStepList());
        adapter.setCleanType(curve.getType());
        rv_detail.setLayoutManager(new LinearLayoutManager(this));
        rv_detail.setAdapter(adapter);
        txt_optional.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyWashCurveDetailActivity.this, EditWashCurveDetailActivity.class)
                        .putExtra("CLEANING_CURVE_BEAN", curve)
                        .putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress()));
            }
        });
        txt_start_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An offline device stops here before the mode check, so only the offline tip
                // appears.
                if (showOffLineTips()) {
                    return;
                }
                if (working != Q8DishwasherCode.WorkMode.No_Working) {
                    showDialogWithTips(getString(R.string.other_mode_had_start));
                    return;
                }
                // Every curve starts at middle water level here, with no water-level screen.
                // startCurve applies the level only to type 0 curves.
                OfficialWashCurveDetailActivity.startCurve(fotileDevice, curve, Q8DishwasherCode.WaterLevel.MIDDLE);
                // The caller gets RESULT_OK only after the start command has been sent.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    public View getView() {
        return startClean;
    }
}
