/*
 * Pre-fills wheels with the running program's values and hands the picked values back to the
 * caller. The temperature range depends on the product id: three listed ids use
 * C2iSteamerConfigActivity.tempRange for the mode, and every other id gets 30 to 250. The
 * hasDownTemp flag, set in initView, decides both whether the lower wheel is shown and whether
 * clickSetConfirm returns a lower temperature. The screen only reads and returns values; it sends
 * no command itself.
 */
package com.fq.android.fangtai.ui.device.c2isteamer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.ui.device.BaseDeviceActivity;
import com.fq.android.fangtai.ui.device.c2imicrosteam.C2ModeConfig;
import com.fq.android.fangtai.view.TitleBar;

import de.greenrobot.event.EventBus;

/**
 * Changes the temperature and remaining minutes of a running program. Extras: DEVICE_MAC,
 * ACTIVITY_TYPE (product id), ACTIVITY_WORK_MODE, ACTIVITY_TEMP, ACTIVITY_TIME (seconds left) and,
 * for an oven with a lower element, ACTIVITY_DOWN_TEMP. The choice comes back as
 * WORK_SETTING_TEMP, WORK_SETTING_MIN (and WORK_SETTING_DOWN_TEMP), result code 18.
 */
public class C2iChangeSettingActivity extends BaseDeviceActivity {
    TitleBar c2device_setting_title;
    TextView txtTopTitle;
    WheelView temp_select_data1;
    WheelView temp_select_data2;
    WheelView time_select_data;
    TextView txt_up_temp;
    TextView txt_down_temp;
    TextView txt_time;
    TextView mTvSetConfirm;

    /**
     * This flag is written once in initView and read in clickSetConfirm, so the result carries a
     * lower temperature only when the caller supplied one.
     */
    private boolean hasDownTemp;

    @Override
    protected int initContentView() {
        return R.layout.activity_c2i_change_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering lets onEventMainThread check device events for this screen until onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        super.initView();
        Intent intent = getIntent();
        String pid = intent.getStringExtra("ACTIVITY_TYPE");
        int mode = intent.getIntExtra("ACTIVITY_WORK_MODE", 0);
        // The range is {lowest, highest, fallback}. The fallback is used only when ACTIVITY_TEMP
        // or ACTIVITY_DOWN_TEMP is missing from the intent.
        int[] range = "1607d4b3e0a204381607d4b3e0a24801".equals(pid) || "e6add2a573234a9691fe9e6b9297e092".equals(pid)
                || "44373fc5fe3d4cf0853266c3f8c771b5".equals(pid)
                ? C2iSteamerConfigActivity.tempRange(mode) : new int[]{30, 250, 180};
        c2device_setting_title.getLeftImage().setImageResource(R.mipmap.topbar_icon_back_white);
        c2device_setting_title.getCenterText().setText(getString(R.string.change_setting));
        txtTopTitle.setText(getString(R.string.change_setting));
        C2ModeConfig.wheel(temp_select_data1, range[0], range[1], getString(R.string.degrees_celsius),
                intent.getIntExtra("ACTIVITY_TEMP", range[2]));
        // Only the presence of the extra counts, so a caller that passes 0 still gets the lower
        // wheel.
        hasDownTemp = intent.hasExtra("ACTIVITY_DOWN_TEMP");
        temp_select_data2.setVisibility(hasDownTemp ? View.VISIBLE : View.GONE);
        txt_down_temp.setVisibility(hasDownTemp ? View.VISIBLE : View.GONE);
        if (hasDownTemp) {
            C2ModeConfig.wheel(temp_select_data2, range[0], range[1], getString(R.string.degrees_celsius),
                    intent.getIntExtra("ACTIVITY_DOWN_TEMP", range[2]));
        }
        // Seconds are rounded up to whole minutes: 61 s gives (61+59)/60 = 2, and 60 s gives 1. A
        // missing or zero time gives 0, which Math.max raises to 1, the bottom of the 1 to 300
        // wheel.
        int minutes = (intent.getIntExtra("ACTIVITY_TIME", 0) + 59) / 60;
        C2ModeConfig.wheel(time_select_data, 1, 300, getString(R.string.minute), Math.max(1, minutes));
    }

    @Override
    protected void initData() {
        super.initData();
    }

    void clickSetConfirm() {
        Intent intent = new Intent();
        intent.putExtra("WORK_SETTING_TEMP", C2ModeConfig.value(temp_select_data1));
        intent.putExtra("WORK_SETTING_MIN", C2ModeConfig.value(time_select_data));
        if (hasDownTemp) {
            intent.putExtra("WORK_SETTING_DOWN_TEMP", C2ModeConfig.value(temp_select_data2));
        }
        // The caller matches on request code 18 and on data not being null. Leaving by the back
        // button returns no data, so nothing is changed.
        setResult(18, intent);
        finish();
    }

    @Override
    public View getView() {
        return c2device_setting_title;
    }

    @Override
    public void onEventMainThread(BaseEvent baseEvent) {
        super.onEventMainThread(baseEvent);
        isCurDeviceStateEvent(baseEvent);
    }
}
