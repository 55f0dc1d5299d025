/*
 * Shows a minute wheel and returns the chosen count to the screen that started it for a result.
 * initView sets the wheel from 1 to 60 minutes, starting at 5. clickSetConfirm reads it through
 * C2ModeConfig.value, puts it under ADD_TIME_MIN with RESULT_OK and finishes.
 */
package com.fq.android.fangtai.ui.device.imperial_steamer;

import android.content.Intent;
import android.view.View;

import com.bigkoo.pickerview.lib.WheelView;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.ui.device.BaseDeviceActivity;
import com.fq.android.fangtai.ui.device.c2imicrosteam.C2ModeConfig;
import com.fq.android.fangtai.view.TitleBar;

/**
 * After a finished program: how many more minutes to run it. Answers ADD_TIME_MIN.
 */
public class ImperialAddTimeActivity extends BaseDeviceActivity {
    TitleBar imperial_setting_title;
    WheelView time_select_data;

    @Override
    protected int initContentView() {
        return R.layout.activity_imperial_add_time;
    }

    @Override
    protected void initView() {
        super.initView();
        imperial_setting_title.getLeftImage().setImageResource(R.mipmap.topbar_icon_back_white);
        imperial_setting_title.getCenterText().setText(getString(R.string.add_time));
        C2ModeConfig.wheel(time_select_data, 1, 60, getString(R.string.minute), 5);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    void clickSetConfirm() {
        Intent intent = new Intent();
        // The caller gets this extra only on confirm. Leaving with the back key returns no data,
        // so the caller sees no ADD_TIME_MIN.
        intent.putExtra("ADD_TIME_MIN", C2ModeConfig.value(time_select_data));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public View getView() {
        return imperial_setting_title;
    }
}
