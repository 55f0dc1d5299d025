/*
 * chosen holds the row index, 0 soft, 1 standard or 2 strengthened. choose updates the marks and
 * the minutes shown, and start sends a bowl-wash command with the matching strength. The screen is
 * registered on EventBus from initDeviceData until onDestroy. While registered, onEventMainThread
 * closes it when the device reports WORKING after a start. The inherited isClick flag links the
 * two: start sets it and the handler clears it, so a WORKING report with no tap here does not
 * close the page.
 */
package com.fq.android.fangtai.view.washstyle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.ui.device.BaseDeviceActivity;
import com.fq.android.fangtai.ui.device.q8dishwasher.Q8DishwasherCode;
import com.fq.android.fangtai.ui.device.q8dishwasher.Q8DishwasherCode.DeviceState;
import com.fq.android.fangtai.ui.device.q8dishwasher.Q8DishwasherCode.Strength;
import com.fq.android.fangtai.ui.device.q8dishwasher.Q8DishwasherCode.WorkMode;
import com.fq.android.fangtai.ui.device.q8dishwasher.Q8DishwasherMsg;
import com.fq.android.fangtai.view.TitleBar;

import de.greenrobot.event.EventBus;

/**
 * Washing bowls and dishes on the Q8 dishwasher: pick soft, standard or strengthened washing and
 * start; the screen closes when the device reports that it washes.
 */
public class BowlWashStateActivity extends BaseDeviceActivity {
    /** Soft, standard and strengthened, in the order of the rows; minutes of each. */
    static final int[] STRENGTHS = {Strength.SMALL, Strength.MIDDLE, Strength.STRONG};
    /**
     * FruitsWashStateActivity also reads this array and divides each entry by 3.
     */
    static final int[] MINUTES = {45, 60, 75};

    TitleBar startClean;
    ImageView check_soft, check_standard, check_strengthen;
    LinearLayout lin_soft, lin_standard, lin_strengthen;
    TextView txt_clean_time;
    TextView txt_soft_f, txt_soft_s, txt_soft_u;
    TextView txt_standard_f, txt_standard_s, txt_standard_u;
    TextView txt_strengthen_f, txt_strengthen_s, txt_strengthen_u;
    TextView txt_start_clean;

    FotileDevice<Q8DishwasherMsg> fotileDevice;
    /**
     * Index 1, standard, is the choice shown when the screen opens.
     */
    private int chosen = 1;

    @Override
    protected int initContentView() {
        return R.layout.activity_bowl_wash_state;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered here to match the registration in initDeviceData, so events stop once the
        // screen is gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        fotileDevice = getFotileDevice();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        super.initView();
        startClean.getCenterText().setText(R.string.dishwasher_bowl_clean);
        LinearLayout[] rows = {lin_soft, lin_standard, lin_strengthen};
        for (int i = 0; i < rows.length; i++) {
            final int index = i;
            rows[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    choose(index);
                }
            });
        }
        txt_start_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start();
            }
        });
        // Marks the default choice and shows its minutes before any tap.
        choose(chosen);
    }

    @Override
    public View getView() {
        return startClean;
    }

    void choose(int index) {
        chosen = index;
        ImageView[] checks = {check_soft, check_standard, check_strengthen};
        for (int i = 0; i < checks.length; i++) {
            checks[i].setSelected(i == index);
        }
        // Index 2 puts 75 into the minutes string.
        txt_clean_time.setText(getString(R.string.dishwasher_clean_minutes, MINUTES[index]));
    }

    void start() {
        if (showOffLineTips()) {
            return;
        }
        // Set before sending so the event handler only reacts to reports that follow this tap.
        isClick = true;
        // The loading stays up until onEventMainThread hides it on a WORKING report.
        showOperationLoading();
        // A bowl wash sends no water level, unlike the fruit screens.
        Q8DishwasherCode.getInstance(fotileDevice).setSwitch(1).setState(DeviceState.WORKING)
                .setMode(WorkMode.BOWL_CLEAN).setStrength(STRENGTHS[chosen]).send();
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        // All four checks must pass. The null check covers events before initDeviceData ran, and
        // isCurDeviceStateEvent limits this to this device's state reports.
        if (fotileDevice != null && isCurDeviceStateEvent(event) && isClick
                && fotileDevice.deviceMsg.bigState == DeviceState.WORKING) {
            isClick = false;
            hideWaitingDialog();
            finish();
        }
    }
}
