/*
 * Shows a water filter's state and sends its flush command. The device object comes from the base
 * activity in initDeviceData. update() copies the cached deviceMsg into the views at three points:
 * at initView, at each onResume after a fresh state request, and on every state event for this
 * device arriving over the EventBus. The static lives() turns raw cartridge values into
 * percentages. Taps either toggle flushing through WaterFilterCode or open the cartridge or flow
 * screens with the device's MAC.
 */
package com.fq.android.fangtai.ui.device.waterfilter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.manage.CmdManage;
import com.fq.android.fangtai.manage.devicecode.WaterFilterCode;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.Homes;
import com.fq.android.fangtai.ui.device.BaseDeviceActivity;
import com.fq.android.fangtai.ui.device.waterfilter.chipdetail.ChipDetailActivity;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.adapter.WaterFilterBgAdapter;

import de.greenrobot.event.EventBus;

/**
 * Main screen of the water filter (T4 type 9): the life left in each of its five cartridges, the
 * water quality (TDS, organics) and flushing; opens the cartridge details and the flow statistics.
 */
public class WaterFilterActivity2 extends BaseDeviceActivity {
    TitleBar titleBar;
    TextView topValue1, topValue2, topValue3, topValue4, topValue5;
    ListView detailVaule1Recycleview, detailVaule2Recycleview, detailVaule3Recycleview, detailVaule4Recycleview,
            detailVaule5Recycleview;
    LinearLayout detailLayout;
    ImageView centerImg;
    TextView topText, centerText, bottomText, centerTv1, centerTv2;
    LinearLayout waterQuantityLayout;
    LinearLayout cleanLayout;
    ImageView cleanImg;
    TextView cleanTv;

    /**
     * Set in initDeviceData. initView dereferences it without a null check, so the base class must
     * call initDeviceData before initView.
     */
    FotileDevice<WaterFilterMsg> fotileDevice;

    @Override
    protected int initContentView() {
        return R.layout.activity_water_filter2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onEventMainThread receives events for
        // the whole life of the screen, including while it is paused.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        fotileDevice = getFotileDevice();
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar.getRightImage().setImageResource(R.mipmap.nav_btn_more);
        titleBar.setOnClickRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow(titleBar);
            }
        });
        // The more menu is hidden but keeps its space (INVISIBLE) for anyone who is not the
        // current home's manager and for virtual devices.
        if (!Homes.getInstance().isCurHomeManager() || fotileDevice.isVirtual()) {
            titleBar.getRightItem().setVisibility(View.INVISIBLE);
        }
        update();
    }

    @Override
    public View getView() {
        return titleBar;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Unlike initView, this path checks for null. The state request is sent, but the update()
        // right after it draws the cached message; fresher values are drawn when onEventMainThread
        // sees a matching state event.
        if (fotileDevice != null) {
            CmdManage.getDeviceState(fotileDevice);
            update();
        }
    }

    /** The life left in the five cartridges (the last one is the UV light), in percent. */
    public static int[] lives(WaterFilterMsg msg) {
        // Raw values are divided by 100 with integer division, then clamped to 0..100: 8750 gives
        // 87, 12000 gives 120 then 100, and -250 gives -2 then 0.
        int[] real = {msg.chipOneRealLife, msg.chipTwoRealLife, msg.chipThreeRealLife, msg.chipFourRealLife,
                msg.chipFiveRealLife};
        for (int i = 0; i < real.length; i++) {
            real[i] = Math.max(0, Math.min(100, real[i] / 100));
        }
        return real;
    }

    void update() {
        WaterFilterMsg msg = fotileDevice.deviceMsg;
        titleBar.getCenterText().setText(fotileDevice.getName());
        int[] lives = lives(msg);
        // values, bars and lives are paired by index, so cartridge i feeds both its percentage
        // text and its bar.
        TextView[] values = {topValue1, topValue2, topValue3, topValue4, topValue5};
        ListView[] bars = {detailVaule1Recycleview, detailVaule2Recycleview, detailVaule3Recycleview,
                detailVaule4Recycleview, detailVaule5Recycleview};
        for (int i = 0; i < values.length; i++) {
            values[i].setText(lives[i] + "%");
            // A new adapter is built on every update and replaces the bar's previous one.
            bars[i].setAdapter(new WaterFilterBgAdapter(this, lives[i]));
        }
        // Virtual takes precedence over offline. Any state other than -3 shows the offline text,
        // and only -3 shows the TDS title.
        if (fotileDevice.isVirtual()) {
            topText.setText(R.string.virtual_disable);
        } else if (fotileDevice.state != -3) {
            topText.setText(R.string.device_off_line);
        } else {
            topText.setText(R.string.water_quality_tds);
        }
        // The readings below are written in every case, so an offline or virtual device still
        // shows its last cached values.
        centerText.setText(String.valueOf(msg.tdsData));
        centerTv1.setText(getString(R.string.water_organics, msg.organics));
        centerTv2.setText(getString(R.string.water_pure_flow, msg.pureFlow));
        bottomText.setText(getString(R.string.water_quantity, msg.waterQuantityData));
        // Only waterfilterState 1 counts as flushing; it selects the flush icon and switches its
        // label.
        boolean flushing = msg.waterfilterState == 1;
        cleanImg.setSelected(flushing);
        cleanTv.setText(flushing ? R.string.water_flushing : R.string.water_flush);
    }

    void clean() {
        // When showOffLineTips() returns true, no command is sent.
        if (showOffLineTips()) {
            return;
        }
        // Toggles from the cached state: 1 sends 0, and any other value, such as 0 or an
        // unexpected 2, sends 1.
        WaterFilterCode.getInstance(fotileDevice).setFlush(fotileDevice.deviceMsg.waterfilterState == 1 ? 0 : 1).send();
    }

    void openDetailAct() {
        open(ChipDetailActivity.class);
    }

    void openWaterquantity() {
        open(WaterFilterWorkDataCount.class);
    }

    private void open(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        // Each target screen gets the device's MAC under DEVICE_MAC, the same key that
        // WaterFilterQualityDetail.clickWaterQuality uses.
        intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
        startActivity(intent);
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        // The base handler runs first for every event. Only state events that
        // isCurDeviceStateEvent matches to this device trigger a redraw.
        if (fotileDevice != null && isCurDeviceStateEvent(event)) {
            update();
        }
    }
}
