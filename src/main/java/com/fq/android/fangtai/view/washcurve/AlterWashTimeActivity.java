/*
 * Fills a non-cyclic wheel with the whole minutes 1 to 30. When the title bar's right button is
 * tapped, it sends back the picked value and closes. The same minutes list backs the wheel adapter
 * and the result lookup, so a wheel index always maps to index + 1 minutes.
 */
package com.fq.android.fangtai.view.washcurve;

import android.content.Intent;
import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.ui.device.BaseDeviceActivity;
import com.fq.android.fangtai.view.TitleBar;

import java.util.ArrayList;

/**
 * Picks the minutes of one step of a curve being edited (stepNum); returns "time" and "stepNum"
 * to EditWashCurveDetailActivity.
 */
public class AlterWashTimeActivity extends BaseDeviceActivity {
    private static final int MAX_MINUTES = 30;

    WheelView mViewMin;
    TitleBar startClean;

    private final ArrayList<Integer> minutes = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.activity_alter_wash_time;
    }

    @Override
    protected void initView() {
        super.initView();
        for (int i = 1; i <= MAX_MINUTES; i++) {
            minutes.add(i);
        }
        mViewMin.setCyclic(false);
        mViewMin.setAdapter(new ArrayWheelAdapter<>(minutes));
        mViewMin.setLabel(getString(R.string.minute));
        startClean.getCenterText().setText(R.string.dishwasher_step_time);
        startClean.getRightText().setText(R.string.enter);
        startClean.setOnClickRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                // getCurrentItem is an index into minutes, so index 4 sends back 5.
                data.putExtra("time", minutes.get(mViewMin.getCurrentItem()));
                // stepNum goes back unchanged, or 0 if the caller sent none, so the receiver knows
                // which step the time belongs to.
                data.putExtra("stepNum", getIntent().getIntExtra("stepNum", 0));
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }
}
