/*
 * Draws a C2 water heater's state from its cached deviceMsg and sends power and set-temperature
 * commands through WaterHeaterCode. update() runs at initView, after the state request in
 * onResume, and on each state event for this device received through the EventBus, which stays
 * registered for the activity's life. On create the activity also starts the guide data request in
 * C2RecipesListHelper and a RecipeInfoPoller on a new thread; HTTP error events are passed back to
 * that helper. Other taps open the preheat and usage log screens with the device's MAC, or open
 * the guide menus.
 */
package com.fq.android.fangtai.ui.device.waterheater;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.configure.FotileConstants;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.manage.CmdManage;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.Homes;
import com.fq.android.fangtai.ui.device.BaseDeviceActivity;
import com.fq.android.fangtai.ui.device.communal.C2RecipesListHelper;
import com.fq.android.fangtai.ui.device.waterheater.activity.ModeSelectActivity;
import com.fq.android.fangtai.ui.device.waterheater.activity.UseLogActivity;
import com.fq.android.fangtai.ui.device.waterheater.view.SeekBar;
import com.fq.android.fangtai.utils.MIntentUtil;
import com.fq.android.fangtai.view.RotationImageView;
import com.fq.android.fangtai.view.TitleBar;

import de.greenrobot.event.EventBus;

/**
 * The C2 water heater (T4 type 7): power, the set temperature (slider and +/-), burning, fan and
 * gas state, faults, preheating (ModeSelectActivity), the usage log (UseLogActivity), and the
 * product and life guides.
 */
public class WaterHeaterActivity extends BaseDeviceActivity {
    static final String PID = "1d665fd46a36432faab3e42477ef7b09";
    /**
     * Both ends are inclusive. The slider maps onto this 30-degree span, and setTemp clamps every
     * request into it.
     */
    static final int MIN_TEMP = 35, MAX_TEMP = 65;

    TitleBar mTitleBar;
    TextView topText;
    LinearLayout errorLayout, noErrorLayout;
    TextView errorCode, errorCodeMessage;
    ImageView errorImage;
    TextView findGoodJob;
    ImageView addImg, subImg;
    TextView circlePreHeatingText;
    ImageView circularImage;
    ImageView coImg, fireImg, uImg, wImg, windIng;
    TextView curTmpText, preTmpText;
    TextView heaterLifeGuide, heaterProductGuide;
    LinearLayout smallIconsLineLay;
    ImageView switchImg;
    TextView usingRecordText;
    SeekBar seekBar;
    TextView workStateText;

    FotileDevice<WaterHeaterMsg> fotileDevice;
    /** Read and set by RecipeInfoPoller. */
    C2RecipesListHelper c2RecipesListHelper;
    boolean recipesDataOk = false;
    int requstTimes = 0;

    @Override
    protected int initContentView() {
        return R.layout.activity_water_heater;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // PID and the two guide keys configure the helper. The same guide keys are passed to the
        // menu screens in productGuideOnClick and lifeGuideOnClick.
        c2RecipesListHelper = new C2RecipesListHelper(this, FotileConstants.WHATERHEATER_PROTERT, FotileConstants.WHATERHEATER_LIFE, PID, "");
        c2RecipesListHelper.startRecipesDataRequst();
        // Started after the helper exists, because the poller works with c2RecipesListHelper.
        new Thread(new RecipeInfoPoller(this)).start();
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
        mTitleBar.getRightImage().setImageResource(R.mipmap.nav_btn_more);
        mTitleBar.setOnClickRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow(mTitleBar);
            }
        });
        // The more menu is hidden but keeps its space for anyone who is not the current home's
        // manager and for virtual devices.
        if (!Homes.getInstance().isCurHomeManager() || fotileDevice.isVirtual()) {
            mTitleBar.getRightItem().setVisibility(View.INVISIBLE);
        }
        seekBar.setSeekBarChangeListener(new SeekBar.SeekBarChange() {
            @Override
            public void onProgressChanged(float progress) {
                // Maps slider progress 0..1 onto 35..65 with rounding: 0.5 gives 35 + 15 = 50, and
                // 0.51 gives 35 + round(15.3) = 50.
                setTemp(MIN_TEMP + Math.round(progress * (MAX_TEMP - MIN_TEMP)));
            }
        });
        update();
    }

    @Override
    public View getView() {
        return mTitleBar;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (fotileDevice != null) {
            CmdManage.getDeviceState(fotileDevice);
            update();
        }
    }

    void update() {
        WaterHeaterMsg msg = fotileDevice.deviceMsg;
        mTitleBar.getCenterText().setText(fotileDevice.getName());
        // Only POWER_ON counts as on; any other switchState draws the heater as off.
        boolean on = msg.switchState == WaterHeaterMsg.POWER_ON;
        switchImg.setSelected(on);
        preTmpText.setText(String.valueOf(msg.preTmp));
        curTmpText.setText(String.valueOf(msg.outTmp));
        // The inverse of the slider mapping, clamped so that a set temperature outside 35..65 pins
        // the thumb to an end: 50 gives 0.5, and 70 gives 1.
        seekBar.setSeekNum(Math.max(0f, Math.min(1f, (msg.preTmp - MIN_TEMP) / (float) (MAX_TEMP - MIN_TEMP))));
        // Each icon is INVISIBLE rather than GONE when its flag is 0, so the icon row keeps its
        // layout.
        fireImg.setVisibility(msg.fireState != 0 ? View.VISIBLE : View.INVISIBLE);
        windIng.setVisibility(msg.windState != 0 ? View.VISIBLE : View.INVISIBLE);
        coImg.setVisibility(msg.gasState != 0 ? View.VISIBLE : View.INVISIBLE);
        // The error and normal layouts swap on any non-zero errorState. The code text is set even
        // when there is no error, in which case it reads E0.
        boolean error = msg.errorState != 0;
        errorLayout.setVisibility(error ? View.VISIBLE : View.GONE);
        noErrorLayout.setVisibility(error ? View.GONE : View.VISIBLE);
        errorCode.setText("E" + msg.errorState);
        // Virtual takes precedence over offline, and only state -3 reaches the power text. Burning
        // needs both power on and a non-zero fireState.
        if (fotileDevice.isVirtual()) {
            workStateText.setText(R.string.virtual_disable);
        } else if (fotileDevice.state != -3) {
            workStateText.setText(R.string.device_off_line);
        } else {
            workStateText.setText(on ? (msg.fireState != 0 ? R.string.heater_burning : R.string.heater_standby) : R.string.heater_off);
        }
        // Selected for any pump state other than PRE_HEAT_NULL, so every preheat mode lights the
        // same label.
        circlePreHeatingText.setSelected(msg.circlePumpState != WaterHeaterMsg.PRE_HEAT_NULL);
    }

    private void setTemp(int temp) {
        if (showOffLineTips()) {
            return;
        }
        // An offline device stops the request. Otherwise the value is clamped, so + at 65 resends
        // 65 and - at 35 resends 35.
        WaterHeaterCode.getInstance(fotileDevice).setPreTmp(Math.max(MIN_TEMP, Math.min(MAX_TEMP, temp))).send();
    }

    void addImgOnClick() {
        // Steps from the device's last reported set temperature, not from the value just sent, so
        // rapid taps before a state update send the same value.
        setTemp(fotileDevice.deviceMsg.preTmp + 1);
    }

    void subImgOnClick() {
        setTemp(fotileDevice.deviceMsg.preTmp - 1);
    }

    void switchImgOnClick() {
        if (!showOffLineTips()) {
            // Toggles from the cached state: POWER_ON becomes POWER_OFF, and any other value
            // becomes POWER_ON.
            int on = fotileDevice.deviceMsg.switchState == WaterHeaterMsg.POWER_ON ? WaterHeaterMsg.POWER_OFF : WaterHeaterMsg.POWER_ON;
            WaterHeaterCode.getInstance(fotileDevice).setSwitchState(on).send();
        }
    }

    private void open(Class<?> cls) {
        startActivity(new Intent(this, cls).putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress()));
    }

    void circlePreHeatingOnClick() {
        open(ModeSelectActivity.class);
    }

    void usingGuideOnClick() {
        open(UseLogActivity.class);
    }

    void productGuideOnClick() {
        MIntentUtil.openMenuListActivity(this, getString(R.string.heater_product_guide), FotileConstants.WHATERHEATER_PROTERT);
    }

    void lifeGuideOnClick() {
        MIntentUtil.openMenuListActivity(this, getString(R.string.heater_life_guide), FotileConstants.WHATERHEATER_LIFE);
    }

    void setFindGoodJobClilk() {
        showDialogWithTips(getString(R.string.heater_service_tips));
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        if (fotileDevice != null && isCurDeviceStateEvent(event)) {
            update();
        }
    }

    /**
     * Every HTTP error event is handed to the helper, with no check that it belongs to this
     * screen's request.
     */
    public void onEventMainThread(HttpRequestErrorEvent event) {
        c2RecipesListHelper.requestFailDataParse(event);
    }
}
