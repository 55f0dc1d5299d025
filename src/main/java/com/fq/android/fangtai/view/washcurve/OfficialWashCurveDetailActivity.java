/*
 * Reads the curve and the device's current mode from the intent, fills the page from the curve,
 * and loads comments for the curve's id into the ListView. Collect and thumb-up each send a
 * request and mark their button selected only in onResponse. start checks the offline state and
 * the mode, then either sends a type 0 curve to CleanMarketFruitWaterChooseActivity for a water
 * level or runs the curve at once. startCurve is the static command builder also called by that
 * water-level screen and by MyWashCurveDetailActivity.
 */
package com.fq.android.fangtai.view.washcurve;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.dishwasher.CleaningCurveBean;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.ui.device.BaseDeviceActivity;
import com.fq.android.fangtai.ui.device.q8dishwasher.Q8DishwasherCode;
import com.fq.android.fangtai.ui.device.q8dishwasher.Q8DishwasherCode.DeviceState;
import com.fq.android.fangtai.ui.device.q8dishwasher.Q8DishwasherCode.WorkMode;
import com.fq.android.fangtai.ui.device.q8dishwasher.Q8DishwasherMsg;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.adapter.CleanDetailAdapter;
import com.fq.android.fangtai.view.comment.AllCommentActivity;

/**
 * An official cleaning curve of the clean market (CLEANING_CURVE_BEAN): picture, steps, thumb-ups
 * and comments; collect, thumb up, customize it (EditWashCurveDetailActivity) or start it. START_CLEAN
 * is the mode the dishwasher runs (8 when idle): starting is refused while it works.
 */
public class OfficialWashCurveDetailActivity extends BaseDeviceActivity {
    TextView cleancurve_thumbUpNumber;
    ImageView image_cleancurve;
    ListView rvComment;
    RecyclerView rv_detail;
    TitleBar startClean;
    TextView txt_all_comment, txt_clean_info, txt_collect, txt_optional, txt_praise, txt_start_clean, txt_washcurve_eye;

    FotileDevice<Q8DishwasherMsg> fotileDevice;
    CleaningCurveBean curve;
    int working;

    @Override
    protected int initContentView() {
        return R.layout.activity_official_wash_curve_detail;
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        fotileDevice = getFotileDevice();
        curve = getIntent().getParcelableExtra("CLEANING_CURVE_BEAN");
        // Without the extra this is No_Working, which start treats as idle.
        working = getIntent().getIntExtra("START_CLEAN", WorkMode.No_Working);
    }

    @Override
    protected void initView() {
        super.initView();
        startClean.getCenterText().setText(curve.getName());
        Glide.with(this).load(curve.getPictureURL()).centerCrop().into(image_cleancurve);
        txt_clean_info.setText(curve.getDescription());
        cleancurve_thumbUpNumber.setText(String.valueOf(curve.getThumbUpNumber()));
        CleanDetailAdapter adapter = new CleanDetailAdapter(this, curve.getStepList());
        adapter.setCleanType(curve.getType());
        rv_detail.setLayoutManager(new LinearLayoutManager(this));
        rv_detail.setAdapter(adapter);
        AllCommentActivity.loadComments(this, curve.getId(), rvComment, 3);
        txt_all_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(OfficialWashCurveDetailActivity.this, AllCommentActivity.class)
                        .putExtra("CLEANING_CURVE_ID", curve.getId()));
            }
        });
        txt_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is marked only after the server answers; tapping again sends another
                // request.
                CoreHttpApi.AddCleaningCurveDateCollect(String.valueOf(curve.getId()), new FotileRequestCallBack() {
                    @Override
                    public void onResponse(int responseCode, String response) {
                        txt_collect.setSelected(true);
                    }
                });
            }
        });
        txt_praise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CoreHttpApi.CleaningCurveDateLove(String.valueOf(curve.getId()), new FotileRequestCallBack() {
                    @Override
                    public void onResponse(int responseCode, String response) {
                        txt_praise.setSelected(true);
                        // The count is computed from curve, which is not updated, so 12 thumb-ups
                        // shows 13 after every successful tap, not 14 after the second.
                        cleancurve_thumbUpNumber.setText(String.valueOf(curve.getThumbUpNumber() + 1));
                    }
                });
            }
        });
        txt_optional.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Customizing an official curve opens the same edit screen as a user's own curve,
                // with this curve and the device's MAC address.
                startActivity(new Intent(OfficialWashCurveDetailActivity.this, EditWashCurveDetailActivity.class)
                        .putExtra("CLEANING_CURVE_BEAN", curve)
                        .putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress()));
            }
        });
        txt_start_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start();
            }
        });
    }

    @Override
    public View getView() {
        return startClean;
    }

    void start() {
        // An offline device stops here, before the mode check.
        if (showOffLineTips()) {
            return;
        }
        if (working != WorkMode.No_Working) {
            showDialogWithTips(getString(R.string.other_mode_had_start));
            return;
        }
        // For type 0 the water-level screen sends the command itself, so this branch sends
        // nothing. RESULT_OK is still returned on both paths.
        if (curve.getType() == 0) {
            startActivity(new Intent(this, CleanMarketFruitWaterChooseActivity.class)
                    .putExtra("CLEANING_CURVE_BEAN", curve)
                    .putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress()));
        } else {
            startCurve(fotileDevice, curve, Q8DishwasherCode.WaterLevel.MIDDLE);
        }
        setResult(RESULT_OK);
        finish();
    }

    /** Runs a cloud curve: bowls and dishes (type 1) or fruit and vegetables at a water level. */
    static void startCurve(FotileDevice<Q8DishwasherMsg> device, CleaningCurveBean curve, int waterLevel) {
        // The setters are chained on the object from getInstance: switch 1, WORKING state,
        // CLOUD_FRUIT for type 0 and CLOUD_DISH for any other type, and the curve id via
        // setCurrentCloudId.
        Q8DishwasherCode code = Q8DishwasherCode.getInstance(device).setSwitch(1).setState(DeviceState.WORKING)
                .setMode(curve.getType() == 0 ? WorkMode.CLOUD_FRUIT : WorkMode.CLOUD_DISH)
                .setCurrentCloudId(0, curve.getId());
        // The water level is set only for type 0, so the MIDDLE passed for other types is ignored.
        if (curve.getType() == 0) {
            code.setWaterLevel(waterLevel);
        }
        // send runs once, after the optional water level, so it covers every setter above.
        code.send();
    }
}
